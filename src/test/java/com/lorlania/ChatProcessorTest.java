/*
 * Checks the text rules ChatProcessor applies and the config's player numbering by calling them
 * directly. Each test starts from ClientTest's default config and its tab list of Alice, Bob,
 * Carol and Bobby.
 */
package com.lorlania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2583;

import org.junit.jupiter.api.Test;

/** The rules the views rest on, with Alice joined beside Bob and Carol. */
class ChatProcessorTest extends ClientTest {
    @Test
    void capturedServerIdIsHiddenInLaterLines() {
        // The two calls run in this order, so the second line, which names xyz7 without the
        // wording of the first, is processed after the first has shown that id.
        assertEquals("Sending to server hidden...", ChatProcessor.processMessage("Sending to server xyz7..."));
        assertEquals("You are on hidden", ChatProcessor.processMessage("You are on xyz7"));
    }

    @Test
    void genericServerIdPatterns() {
        // The third argument is the failure message, so a failing case names its id; "Server: abc"
        // expects the label and the id to be hidden together.
        for (String id : List.of("mini12A", "mega3B", "m12ab", "lobby4", "legacylobby2", "limbo", "Cstraea", "Server: abc")) {
            assertEquals("on hidden", ChatProcessor.processMessage("on " + id), id);
        }
        for (String kept : List.of("m4", "m30", "@mini1")) {
            assertEquals("on " + kept, ChatProcessor.processMessage("on " + kept), kept);
        }
    }

    @Test
    void blacklistMatchesTabNamesAsCaseInsensitiveSubstrings() {
        // "AR" matches Carol, who is on the tab list, and she gets Player01 as the first name
        // numbered. Darla also contains "ar" but is kept because she is not on the tab list, and
        // Bob stays because other names are shown by default.
        config.blacklist = List.of("AR");
        assertEquals("Player01, Bob and Darla", ChatProcessor.processMessage("Carol, Bob and Darla"));
    }

    @Test
    void numberingFollowsFirstSightIgnoresCaseAndRestartsAfterReset() {
        // Bob is seen first and gets 01, then carol gets 02. BOB maps back to Bob's 01, and after
        // the reset Carol starts again at 01.
        assertEquals("Player01", config.getFormattedOtherName("Bob"));
        assertEquals("Player02", config.getFormattedOtherName("carol"));
        assertEquals("Player01", config.getFormattedOtherName("BOB"));
        config.resetPlayerIds();
        assertEquals("Player01", config.getFormattedOtherName("Carol"));
    }

    @Test
    void chatMessageNumbersTheOwnName() {
        // Here the own name is numbered rather than given the "User" replacement, and it gets 01
        // because numbering starts fresh in each test.
        assertEquals("Player01 wins", ChatProcessor.processChatMessage("Alice wins"));
    }

    @Test
    void sidebarLinesWithIdsOrDatesAreHidden() {
        assertTrue(ChatProcessor.shouldHideSidebarLine("§7mini12A"));
        assertTrue(ChatProcessor.shouldHideSidebarLine("12/24/25"));
        assertFalse(ChatProcessor.shouldHideSidebarLine("Purse: 5"));
    }

    @Test
    void formattedTextKeepsColourAndBold() {
        class_2561 parsed = ChatProcessor.parseFormattedText("§cRed §lBold");
        // Child 1 is the "Bold" run, which keeps red from §c and adds bold from §l.
        class_2583 bold = parsed.method_10855().get(1).method_10866();
        assertEquals("red", bold.method_10973().method_27721());
        assertTrue(bold.method_10984());
        // When written back, each run repeats its whole style, so §c comes again before §l; §r
        // ends the style, and "Plain" gets no codes.
        assertEquals("§cRed §c§lBold", ChatProcessor.textToFormattedString(parsed));
        assertEquals("§cRed §c§lBold§rPlain", ChatProcessor.textToFormattedString(ChatProcessor.parseFormattedText("§cRed §lBold§rPlain")));
    }
}
