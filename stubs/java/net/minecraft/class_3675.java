package net.minecraft;

/** Stand-in for the game's input utilities: the kind of key a binding listens to. */
public final class class_3675 {
    public enum class_307 {
        field_1668
    }
}
