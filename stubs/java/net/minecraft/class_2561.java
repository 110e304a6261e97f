package net.minecraft;

import java.util.List;

/** Stand-in for the game's text component: a node with a style and siblings. */
public interface class_2561 {
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }

    class_2583 method_10866();

    List<class_2561> method_10855();

    /** The node's own text followed by its siblings' strings. */
    String getString();
}
