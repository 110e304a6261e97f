package com.lorlania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlania.gui.StreamerModeScreen;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The settings screen at the stand-in window's 854 x 480: its panel spans x 237 to 617 from y 20. */
class ScreenTest extends ClientTest {
    @BeforeEach
    void open() {
        // Each test gets a fresh screen, so typed text, focus and scroll from an earlier test do
        // not carry over.
        client.method_1507(new StreamerModeScreen());
    }

    void addWord(String word) {
        // Both x 260 and x 560 are on the blacklist input's row at y 218. The first click focuses
        // the input, the word is typed, and the second click adds it.
        client.field_1755.mouseClicked(260, 218);
        client.field_1755.charTyped(word);
        client.field_1755.mouseClicked(560, 218);
    }

    @Test
    void commandOpensTheScreen() {
        client.method_1507(null);
        assertTrue(client.typeCommand("streamermode"));
        // The command's screen is only expected to appear after a tick.
        client.tick();
        assertInstanceOf(StreamerModeScreen.class, client.field_1755);
    }

    @Test
    void backslashOpensTheScreenAtTickEndOnlyWhenNoneIsOpen() {
        class_437 other = new class_437(class_2561.method_43470("Other")) {};
        client.method_1507(other);
        // 92 is GLFW's key code for backslash; with another screen open, the press must leave that
        // screen in place.
        client.pressKey(92);
        client.tick();
        assertSame(other, client.field_1755);

        client.method_1507(null);
        client.pressKey(92);
        client.tick();
        assertInstanceOf(StreamerModeScreen.class, client.field_1755);
        int ticks = client.gameTicks;
        client.tick();
        // After the screen opens, one more tick still advances gameTicks by exactly one.
        assertEquals(ticks + 1, client.gameTicks);
    }

    @Test
    void togglesFieldsAndResetAreSaved() throws Exception {
        // y 100 flips hideOtherNames from its false default, y 180 focuses the name field, and y
        // 140 clears the number Bob was just given.
        client.field_1755.mouseClicked(260, 100);
        assertTrue(config.hideOtherNames);
        assertTrue(saved().hideOtherNames);

        client.field_1755.mouseClicked(260, 180);
        client.field_1755.charTyped("X");
        // Typing appends to the default "User", giving "UserX".
        assertEquals("UserX", config.nameReplacement);
        assertEquals("UserX", saved().nameReplacement);

        config.getFormattedOtherName("Bob");
        client.field_1755.mouseClicked(260, 140);
        assertTrue(config.playerIdMap.isEmpty());
    }

    @Test
    void blacklistAddIgnoresBlankAndRepeatAndXRemoves() throws Exception {
        // "  Bob " is trimmed and lowercased to "bob"; the blank word and the repeat in other case
        // are dropped.
        addWord("  Bob ");
        addWord("   ");
        addWord("BOB");
        assertEquals(List.of("bob"), config.blacklist);
        assertEquals(List.of("bob"), saved().blacklist);

        // x 580 on the first list row, at y 255, is that row's remove button.
        client.field_1755.mouseClicked(580, 255);
        assertEquals(List.of(), saved().blacklist);
    }

    @Test
    void wheelBringsTheFifthWordIntoViewWithItsRemoveButton() {
        for (String word : List.of("a", "b", "c", "d", "e")) {
            addWord(word);
        }
        // Three wheel steps down, with the pointer over the list, bring "e" to y 291, where its
        // remove button is clicked.
        client.field_1755.method_25401(400, 280, 0, -1);
        client.field_1755.method_25401(400, 280, 0, -1);
        client.field_1755.method_25401(400, 280, 0, -1);
        client.field_1755.mouseClicked(580, 291);
        assertEquals(List.of("a", "b", "c", "d"), config.blacklist);
    }

    @Test
    void doneCloses() {
        // x 427 is the middle of the 854-wide window, and y 456 is near its bottom at 480.
        client.field_1755.mouseClicked(427, 456);
        assertNull(client.field_1755);
    }

    @Test
    void thePanelIsPainted() {
        int pixel = client.renderScreen(0, 0).image.getRGB(427, 340);
        // The panel colour 0x1A1A28 is split into red, green and blue. Each channel may differ by
        // up to 4, so slight blending still passes.
        int[] panel = {0x1A, 0x1A, 0x28};
        int[] seen = {pixel >> 16 & 0xFF, pixel >> 8 & 0xFF, pixel & 0xFF};
        for (int i = 0; i < 3; i++) {
            assertTrue(Math.abs(panel[i] - seen[i]) <= 4, "pixel " + Integer.toHexString(pixel));
        }
    }
}
