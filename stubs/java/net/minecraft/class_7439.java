package net.minecraft;

/** Stand-in for the game's system chat packet: the message a server sends. */
public record class_7439(class_2561 comp_763) {
}
