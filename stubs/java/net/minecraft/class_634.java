package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for the game's connection to a server: its tab list and the chat it receives. */
public class class_634 {
    private final List<class_640> playerList = new ArrayList<>();

    public Collection<class_640> method_2880() {
        return playerList;
    }

    /** The server lists a player on the tab list. */
    public class_640 addPlayer(String name) {
        class_640 entry = new class_640(new GameProfile(name));
        playerList.add(entry);
        return entry;
    }

    /** A system chat message arrives and is added to the chat HUD. */
    public void method_43596(class_7439 packet) {
        class_310.method_1551().hud.chatHud().method_44811(packet.comp_763());
    }
}
