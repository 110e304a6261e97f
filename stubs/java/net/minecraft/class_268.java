package net.minecraft;

/** Stand-in for the game's scoreboard team: a display name, and a prefix and suffix around its members' names. */
public class class_268 {
    private final class_2561 displayName;
    private final class_2561 prefix;
    private final class_2561 suffix;

    public class_268(class_2561 displayName, class_2561 prefix, class_2561 suffix) {
        this.displayName = displayName;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public class_2561 method_1140() {
        return displayName;
    }

    public class_2561 method_1144() {
        return prefix;
    }

    public class_2561 method_1136() {
        return suffix;
    }

    /** A member's name as the team shows it: prefix, name, suffix. */
    public class_2561 method_1198(class_2561 name) {
        return class_2561.method_43473().method_10852(method_1144()).method_10852(name).method_10852(method_1136());
    }
}
