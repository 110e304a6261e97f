package net.minecraft;

import java.util.Arrays;

/**
 * Stand-in for the game's text style: a colour and the five flags (obfuscated, bold,
 * strikethrough, underline, italic, in the order of class_124). null means unset.
 */
public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, new Boolean[5]);

    private final class_5251 color;
    private final Boolean[] flags;

    private class_2583(class_5251 color, Boolean[] flags) {
        this.color = color;
        this.flags = flags;
    }

    public class_5251 method_10973() {
        return color;
    }

    public boolean method_10987() {
        return flags[0] == Boolean.TRUE;
    }

    public boolean method_10984() {
        return flags[1] == Boolean.TRUE;
    }

    public boolean method_10986() {
        return flags[2] == Boolean.TRUE;
    }

    public boolean method_10965() {
        return flags[3] == Boolean.TRUE;
    }

    public boolean method_10966() {
        return flags[4] == Boolean.TRUE;
    }

    /** Adds a formatting: a colour replaces the colour, a style flag is set, reset clears all. */
    public class_2583 method_10977(class_124 formatting) {
        return with(formatting, false);
    }

    /** Like method_10977, but a colour also turns every style flag off. */
    public class_2583 method_27706(class_124 formatting) {
        return with(formatting, true);
    }

    private class_2583 with(class_124 formatting, boolean exclusive) {
        if (formatting == class_124.field_1070) {
            return field_24360;
        }
        Boolean[] next = flags.clone();
        if (formatting.method_543()) {
            if (exclusive) {
                Arrays.fill(next, Boolean.FALSE);
            }
            return new class_2583(new class_5251(formatting), next);
        }
        next[formatting.ordinal() - class_124.OBFUSCATED.ordinal()] = Boolean.TRUE;
        return new class_2583(color, next);
    }

    /** This style with what it leaves unset taken from the parent. */
    class_2583 withParent(class_2583 parent) {
        Boolean[] merged = flags.clone();
        for (int i = 0; i < merged.length; i++) {
            if (merged[i] == null) {
                merged[i] = parent.flags[i];
            }
        }
        return new class_2583(color != null ? color : parent.color, merged);
    }
}
