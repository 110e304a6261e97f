package net.minecraft;

import java.util.Locale;

/** Stand-in for the game's formatting codes: sixteen colours, five styles and the reset. */
public enum class_124 {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    OBFUSCATED('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), field_1070('r');

    private final char code;

    class_124(char code) {
        this.code = code;
    }

    /** The formatting of that name ("red", "bold", "reset"), or null. */
    public static class_124 method_533(String name) {
        for (class_124 formatting : values()) {
            if (formatting.getName().equals(name)) {
                return formatting;
            }
        }
        return null;
    }

    /** The formatting of that code character, either case, or null. */
    public static class_124 method_544(char code) {
        for (class_124 formatting : values()) {
            if (formatting.code == Character.toLowerCase(code)) {
                return formatting;
            }
        }
        return null;
    }

    public char method_36145() {
        return code;
    }

    /** True for the sixteen colours. */
    public boolean method_543() {
        return ordinal() < OBFUSCATED.ordinal();
    }

    public String getName() {
        return this == field_1070 ? "reset" : name().toLowerCase(Locale.ROOT);
    }
}
