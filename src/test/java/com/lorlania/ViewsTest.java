package com.lorlania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_266;
import net.minecraft.class_268;
import net.minecraft.class_332;
import net.minecraft.class_4597;
import net.minecraft.class_640;
import net.minecraft.class_7439;
import net.minecraft.class_897;

import org.junit.jupiter.api.Test;

/** What a player sees through the game's own calls, with the mixins applied as the classes load. */
class ViewsTest extends ClientTest {
    /**
     * Sends a server game message packet to the network handler, then reads the newest chat HUD
     * line.
     */
    static String serverChat(String line) {
        client.method_1562().method_43596(new class_7439(class_2561.method_43470(line)));
        List<class_2561> chat = client.hud.chatHud().messages();
        return chat.get(chat.size() - 1).getString();
    }

    /**
     * Returns the stored Text itself rather than its string, so tests can check styles and object
     * identity.
     */
    static class_2561 chatHud(class_2561 message) {
        client.hud.chatHud().method_44811(message);
        List<class_2561> chat = client.hud.chatHud().messages();
        return chat.get(chat.size() - 1);
    }

    /**
     * Finds the entry by its profile name and asks the tab list HUD for its display name; a name
     * not on the list fails the test.
     */
    static String tabName(String name) {
        for (class_640 entry : client.method_1562().method_2880()) {
            if (entry.method_2966().name().equals(name)) {
                return client.hud.playerListHud().method_1918(entry).getString();
            }
        }
        throw new AssertionError(name + " is not on the tab list");
    }

    static String nameTag(String name) {
        class_4597 consumers = new class_4597();
        new class_897().method_3926(class_2561.method_43470(name), consumers);
        return consumers.drawn.get(0).getString();
    }

    /** The sidebar's drawn lines: the title, then each holder. */
    static List<String> sidebar(class_266 objective) {
        // Uses a fresh context the size of the window, so drawnTexts holds only this sidebar.
        class_332 context = new class_332(client.width, client.height);
        client.hud.method_55803(context, objective);
        return context.drawnTexts.stream().map(class_2561::getString).toList();
    }

    static class_268 team(String displayName, String prefix, String suffix) {
        return new class_268(class_2561.method_43470(displayName), class_2561.method_43470(prefix), class_2561.method_43470(suffix));
    }

    @Test
    void serverChatHidesOwnOtherNamesAndServerId() {
        config.hideOtherNames = true;
        // Bob becomes Player03 and Bobby Player02, so the numbers do not follow the order in which
        // the names appear here, and the Bob inside Bobby is not replaced on its own.
        assertEquals("User met Player03 and Player02 on hidden", serverChat("Alice met Bob and Bobby on mini12A"));
    }

    @Test
    void chatHudNodeThatIsTheOwnNameIsNumberedKeepingStyle() {
        class_2561 open = class_2561.method_43470("<");
        class_2561 rest = class_2561.method_43470("> hi");
        class_2583 red = class_2583.field_24360.method_10977(class_124.RED);
        class_2561 shown = chatHud(class_2561.method_43473().method_10852(open)
                .method_10852(class_2561.method_43470("Alice").method_10862(red)).method_10852(rest));

        List<class_2561> parts = shown.method_10855();
        // The red Alice node becomes Player01 and keeps its style. The nodes before and after it
        // are the same objects, so only the own-name node is rebuilt.
        assertEquals("<Player01> hi", shown.getString());
        assertEquals("red", parts.get(1).method_10866().method_10973().method_27721());
        assertSame(open, parts.get(0));
        assertSame(rest, parts.get(2));
    }

    @Test
    void tabListNameTagSidebarTitleAndTeamNameHideTheOwnName() {
        assertEquals("User", tabName("Alice"));
        assertEquals("User", nameTag("Alice"));
        class_266 objective = new class_266(class_2561.method_43470("Alice's Island"));
        assertEquals("User's Island", sidebar(objective).get(0));
        // The objective's own getter also gives the replaced title, not only the drawn sidebar.
        assertEquals("User's Island", objective.method_1114().getString());
        assertEquals("User team", team("Alice team", "", "").method_1140().getString());
    }

    @Test
    void sidebarLinesWithServerIdsAreDrawnEmpty() {
        // Neither "Server: mi" nor "ni12A" holds a whole id; only the prefix and suffix together
        // make "Server: mini12A". Even so, the line is blanked and both parts read empty.
        class_268 split = team("lines", "Server: mi", "ni12A");
        class_266 objective = new class_266(class_2561.method_43470("SKYBLOCK"));
        objective.addHolder("§1", split);
        objective.addHolder("lobby3", null);
        objective.addHolder("Purse: 5", null);

        // "lobby3" is drawn as an empty line, while "§1" and "Purse: 5" are kept.
        assertEquals(List.of("SKYBLOCK", "§1", "", "Purse: 5"), sidebar(objective));
        assertEquals("", split.method_1144().getString());
        assertEquals("", split.method_1136().getString());
    }

    @Test
    void enabledOffLeavesEveryViewUnchanged() {
        // enabled false wins over hideOtherNames true: every view below gives its input back
        // unchanged, and the chat HUD returns the very same object.
        config.enabled = false;
        config.hideOtherNames = true;
        class_2561 own = class_2561.method_43470("Alice");
        class_268 split = team("Alice team", "Server: mi", "ni12A");
        class_266 objective = new class_266(class_2561.method_43470("Alice's Island"));
        objective.addHolder("lobby3", null);

        assertEquals("Alice met Bob on mini12A", serverChat("Alice met Bob on mini12A"));
        assertSame(own, chatHud(own));
        assertEquals("Alice", tabName("Alice"));
        assertEquals("Alice", nameTag("Alice"));
        assertEquals(List.of("Alice's Island", "lobby3"), sidebar(objective));
        assertEquals("Alice team", split.method_1140().getString());
        // method_1198 wraps a text in the team's prefix and suffix, here giving the joined id
        // unhidden.
        assertEquals("Server: mini12A", split.method_1198(class_2561.method_43473()).getString());
    }
}
