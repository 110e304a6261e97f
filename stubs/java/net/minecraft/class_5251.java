package net.minecraft;

/** Stand-in for the game's text colour, known by its formatting name. */
public final class class_5251 {
    private final String name;

    public class_5251(class_124 formatting) {
        this.name = formatting.getName();
    }

    public String method_27721() {
        return name;
    }
}
