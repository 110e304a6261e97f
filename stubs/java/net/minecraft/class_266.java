package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the game's scoreboard objective: a title, and the holders listed under it with their teams. */
public class class_266 {
    private final class_2561 displayName;
    private final List<String> holders = new ArrayList<>();
    private final Map<String, class_268> teams = new HashMap<>();

    public class_266(class_2561 displayName) {
        this.displayName = displayName;
    }

    public class_2561 method_1114() {
        return displayName;
    }

    /** Lists a holder, in a team or, with null, in none. */
    public void addHolder(String holder, class_268 team) {
        holders.add(holder);
        if (team != null) {
            teams.put(holder, team);
        }
    }

    public List<String> holders() {
        return holders;
    }

    public class_268 teamOf(String holder) {
        return teams.get(holder);
    }
}
