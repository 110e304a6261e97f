package com.lorlania;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class StreamerModeConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("hypixel-streamer-mode.json");
    
    public boolean enabled = true;
    
    // Hide current player name (your own username)
    public boolean hideName = true;
    
    // Hide other players' names (everyone except you)
    public boolean hideOtherNames = false;
    
    public boolean hideServerId = true;
    public String playerName = ""; // The player's name to hide
    public String nameReplacement = "User"; // Replacement for hidden name
    public String othersNameFormat = "Player"; // Format for other players (Player01, Player02, etc.)
    public String serverIdReplacement = "hidden"; // Replacement for server IDs
    
    // Players to hide from chat (replaced with ID format)
    public List<String> blacklist = new ArrayList<>();
    public String blacklistReplacement = "hidden"; // Fallback replacement
    
    // Player ID mapping - stores usernames and their assigned IDs
    public transient Map<String, Integer> playerIdMap = new HashMap<>();
    public transient int nextPlayerId = 1;
    
    // Generic pattern to match server IDs (mini123, mega456, etc.)
    // Only matches words that START with mini/mega or are like m90a
    // Excludes things like m4, m8, m30
    // Must be preceded/followed by word boundaries to avoid matching usernames
    // Also matches: lobbyX, legacylobbyX, limboX, straea variants
    public String serverIdPattern = "(?i)(?<![\\w@])(mini\\d+[A-Za-z]?|mega\\d+[A-Za-z]?|m\\d{2,}[A-Za-z]{1,2}|lobby\\d+|legacylobby\\d+|limbo\\d*|[A-Za-z]*straea)(?![\\w])";
    
    // The current server ID detected from "Sending to server" message
    public String currentServerId = "";
    
    public int getPlayerIdFor(String playerName) {
        // Keys are lowercased, so "Bob" and "bob" share one ID. IDs are given out in first-seen
        // order and are not reused before resetPlayerIds.
        if (!playerIdMap.containsKey(playerName.toLowerCase())) {
            playerIdMap.put(playerName.toLowerCase(), nextPlayerId++);
        }
        return playerIdMap.get(playerName.toLowerCase());
    }
    
    public String getFormattedOtherName(String originalName) {
        int id = getPlayerIdFor(originalName);
        // %02d only pads, so ID 3 gives "Player03" and ID 123 gives "Player123".
        return othersNameFormat + String.format("%02d", id);
    }
    
    // Reset player IDs
    public void resetPlayerIds() {
        playerIdMap.clear();
        nextPlayerId = 1;
    }
    
    public static StreamerModeConfig load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                String json = Files.readString(CONFIG_PATH);
                StreamerModeConfig config = GSON.fromJson(json, StreamerModeConfig.class);
                // An empty file parses to null and falls through to writing a fresh default.
                if (config != null) {
                    return config;
                }
            } catch (IOException | JsonParseException e) {
                LorlaNia.LOGGER.error("Failed to load config", e);
            }
        }
        // This is also reached after a read or parse error, and the default is then saved over the
        // existing file.
        StreamerModeConfig config = new StreamerModeConfig();
        config.save();
        return config;
    }
    
    public void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            // Failures are only logged, so callers never learn that the save did not happen.
            Files.writeString(CONFIG_PATH, GSON.toJson(this));
        } catch (IOException e) {
            LorlaNia.LOGGER.error("Failed to save config", e);
        }
    }
    
    // Add a word to the blacklist
    public void addToBlacklist(String word) {
        // Entries are stored lowercased. ChatProcessor lowercases both sides when matching, so
        // input case never matters.
        if (!blacklist.contains(word.toLowerCase())) {
            blacklist.add(word.toLowerCase());
            save();
        }
    }
    
    // Remove a word from the blacklist
    public void removeFromBlacklist(String word) {
        blacklist.remove(word.toLowerCase());
        // The file is saved even when nothing was removed.
        save();
    }
}
