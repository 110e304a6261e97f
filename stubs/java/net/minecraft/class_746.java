package net.minecraft;

/** Stand-in for the game's client player: the joined player's name. */
public record class_746(class_2561 method_5477) {
}
