/*
 * Checks the config file round trip. Defaults are written when the client starts with no file, a
 * valid file is read back, and an empty or malformed file is replaced. Blacklist edits reach the
 * file as soon as they are made.
 */
package com.lorlania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class LoadTest extends ClientTest {
    @Test
    void loadingTheModWritesTheDefaults() throws Exception {
        // Reads the file on disk with Gson rather than the config the mod holds in memory.
        StreamerModeConfig saved = saved();
        assertTrue(saved.enabled && saved.hideName && saved.hideServerId && !saved.hideOtherNames);
        assertEquals("User", saved.nameReplacement);
        assertEquals(List.of(), saved.blacklist);
    }

    @Test
    void existingFileIsReadBackAndEmptyOrMalformedFileReplacedByDefaults() throws Exception {
        Files.writeString(CONFIG, "{\"enabled\": false, \"blacklist\": [\"bob\"]}");
        StreamerModeConfig loaded = StreamerModeConfig.load();
        assertFalse(loaded.enabled);
        assertEquals(List.of("bob"), loaded.blacklist);

        Files.writeString(CONFIG, "");
        assertTrue(StreamerModeConfig.load().enabled);
        // saved() shows the defaults were also written back over the empty file.
        assertTrue(saved().enabled);

        // A truncated object fails to parse and ends the same way as the empty file.
        Files.writeString(CONFIG, "{\"enabled\": false,");
        assertTrue(StreamerModeConfig.load().enabled);
        assertTrue(saved().enabled);
    }

    @Test
    void blacklistChangesAreStoredLowerCaseAndSaved() throws Exception {
        // "BoB" is stored as "bob", and removing "BOB" still finds it; each change is on disk
        // without a separate save call.
        config.addToBlacklist("BoB");
        assertEquals(List.of("bob"), saved().blacklist);
        config.removeFromBlacklist("BOB");
        assertEquals(List.of(), saved().blacklist);
    }
}
