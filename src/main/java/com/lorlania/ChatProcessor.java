package com.lorlania;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_5250;
import net.minecraft.class_640;

public class ChatProcessor {
    // Pattern to detect "Sending to server XXX..." message
    private static final Pattern SENDING_TO_SERVER_PATTERN = Pattern.compile("Sending to server (.+?)\\.\\.\\.", Pattern.CASE_INSENSITIVE);
    
    // Pattern to detect server IDs (mini123A, mega456B, m90Z, M20Apple, etc.)
    // Also matches custom formats like 12/24/25 or a/b/c
    private static final Pattern SERVER_ID_PATTERN = Pattern.compile(
        "(?i)(mini\\d+[A-Za-z]?|mega\\d+[A-Za-z]?|(?<!\\w)m\\d+[A-Za-z]*|" +
        "lobby\\d+|legacylobby\\d+|" +
        "limbo\\d*|" +  // limbo1, limbo2, limbo, etc
        "[A-Za-z]*straea|" +  // straea, Sstraea, TRIplestraea, Cstraea, reCstraea, etccstraea
        // Direct patterns (no Server: required)
        "[A-Za-z]+/[A-Za-z0-9]+/[A-Za-z0-9]+|" +  // pylon/aoab/whatever
        "\\d{2}/\\d{2}/\\d{2})" // 12/24/25
    );
    
    /**
     * Handles plain strings: your own name becomes nameReplacement, while tab-list and blacklisted
     * names get numbered IDs. Each step works on the previous step's output.
     */
    public static String processMessage(String message) {
        StreamerModeConfig config = LorlaNia.getInstance().getConfig();
        
        if (!config.enabled) {
            return message;
        }
        
        // Check for "Sending to server XXX..." message to capture server ID
        checkForServerIdMessage(message, config);
        
        // The server ID is captured from the raw message before anything is replaced, so a
        // "Sending to server ..." line already has that ID hidden below.
        String result = message;
        
        // Hide configured player name with the name replacement
        if (config.hideName && !config.playerName.isEmpty()) {
            // String.replace is literal and case-sensitive, and it also hits the name inside
            // longer words.
            result = result.replace(config.playerName, config.nameReplacement);
        }
        
        // Check for the current player's username dynamically
        if (config.hideName) {
            String currentPlayer = getCurrentPlayerName();
            if (currentPlayer != null && !currentPlayer.isEmpty()) {
                result = result.replace(currentPlayer, config.nameReplacement);
            }
        }
        
        // Hide other player names if enabled
        if (config.hideOtherNames) {
            // Your own name is already replaced above, and this step skips it as well, so it never
            // gets a numbered ID here.
            result = hideOtherPlayerNames(result, config);
        }
        
        // Hide blacklisted player names
        result = hideBlacklistedPlayerNames(result, config);
        
        // Hide server IDs
        if (config.hideServerId) {
            // Only replace EXACT detected server IDs - don't generate random replacements
            if (!config.currentServerId.isEmpty()) {
                // The exact captured ID goes first. The generic pattern then also catches IDs in
                // other formats or ones never captured.
                result = result.replace(config.currentServerId, config.serverIdReplacement);
            }
            
            // Try to match generic patterns
            try {
                // This literal is what gets applied, not config.serverIdPattern, and it adds a
                // "Server:" alternative. "Server: mini12A" becomes "hidden" with the label
                // included. "m4" and "m30" stay because m needs two or more digits and a letter,
                // and "@mini1" stays because of the lookbehind.
                String serverIdPattern = "(?i)(Server:\\s*\\S+|(?<![\\w@])(mini\\d+[A-Za-z]?|mega\\d+[A-Za-z]?|m\\d{2,}[A-Za-z]{1,2}|lobby\\d+|legacylobby\\d+|limbo\\d*|[A-Za-z]*straea)(?![\\w]))";
                Pattern pattern = Pattern.compile(serverIdPattern);
                Matcher matcher = pattern.matcher(result);
                // quoteReplacement keeps $ and \ in serverIdReplacement as plain text.
                result = matcher.replaceAll(Matcher.quoteReplacement(config.serverIdReplacement));
            } catch (Exception e) {
                // skip
            }
        }
        
        return result;
    }
    
    /**
     * Chat variant: your own and the configured name get numbered IDs instead of nameReplacement,
     * and other-name and blacklist hiding are not applied.
     */
    public static String processChatMessage(String message) {
        StreamerModeConfig config = LorlaNia.getInstance().getConfig();
        
        if (!config.enabled) {
            return message;
        }
        
        // Check for "Sending to server XXX..." message to capture server ID
        checkForServerIdMessage(message, config);
        
        String result = message;
        
        // Hide configured player name with ID format (Player01, Player02, etc.)
        if (config.hideName && !config.playerName.isEmpty()) {
            // Get the player's ID and format it
            String replacement = config.getFormattedOtherName(config.playerName);
            // getFormattedOtherName registers the name on first use, and that ID stays until
            // resetPlayerIds.
            result = result.replace(config.playerName, replacement);
        }
        
        // Hide the current player's name with ID format
        if (config.hideName) {
            String currentPlayer = getCurrentPlayerName();
            if (currentPlayer != null && !currentPlayer.isEmpty()) {
                String replacement = config.getFormattedOtherName(currentPlayer);
                result = result.replace(currentPlayer, replacement);
            }
        }
        
        // Hide server IDs - only exact captured ID or generic patterns
        if (config.hideServerId) {
            // Only replace EXACT detected server IDs - don't generate random replacements
            if (!config.currentServerId.isEmpty()) {
                result = result.replace(config.currentServerId, config.serverIdReplacement);
            }
            
            // Try to match generic patterns
            try {
                String serverIdPattern = "(?i)(Server:\\s*\\S+|(?<![\\w@])(mini\\d+[A-Za-z]?|mega\\d+[A-Za-z]?|m\\d{2,}[A-Za-z]{1,2}|lobby\\d+|legacylobby\\d+|limbo\\d*|[A-Za-z]*straea)(?![\\w]))";
                Pattern pattern = Pattern.compile(serverIdPattern);
                Matcher matcher = pattern.matcher(result);
                result = matcher.replaceAll(Matcher.quoteReplacement(config.serverIdReplacement));
            } catch (Exception e) {
                // skip
            }
        }
        
        return result;
    }
    
    // Hide player names in the blacklist with ID format (Player01, Player02, etc.)
    private static String hideBlacklistedPlayerNames(String message, StreamerModeConfig config) {
        // This runs whether or not hideOtherNames is set. Only names in the tab list are
        // considered, so a blacklisted name that isn't listed stays visible.
        if (config.blacklist.isEmpty()) {
            return message;
        }
        
        String result = message;
        
        class_310 mc = class_310.method_1551();
        if (mc.method_1562() != null) {
            String currentPlayer = getCurrentPlayerName();
            
            List<class_640> players = tabListLongestFirst(mc);
            for (class_640 entry : players) {
                String playerName = entry.method_2966().name();
                
                // Skip if null or empty
                if (playerName == null || playerName.isEmpty()) {
                    continue;
                }
                
                // Skip if it's your own username
                if (playerName.equals(currentPlayer)) {
                    continue;
                }
                
                // Check if player is in blacklist
                for (String blacklisted : config.blacklist) {
                    // Matching is a case-insensitive substring test on the tab name, so entry "ab"
                    // hides "Crabby". The message replacement itself is case-sensitive on the
                    // exact tab name. The break gives each player one lookup.
                    if (blacklisted != null && !blacklisted.isEmpty() && playerName.toLowerCase().contains(blacklisted.toLowerCase())) {
                        String replacement = config.getFormattedOtherName(playerName);
                        result = result.replace(playerName, replacement);
                        break;
                    }
                }
            }
        }
        
        return result;
    }
    
    // Check if the message contains "Sending to server XXX..." and capture the server ID
    private static void checkForServerIdMessage(String message, StreamerModeConfig config) {
        // The lazy group stops at the first "...", so "Sending to server mini12A..." gives
        // "mini12A". Matching ignores case and can occur anywhere in the message.
        Matcher matcher = SENDING_TO_SERVER_PATTERN.matcher(message);
        if (matcher.find()) {
            String serverId = matcher.group(1).trim();
            if (!serverId.isEmpty()) {
                // The ID is kept until another such message arrives, and a blank group leaves the
                // previous one. Capture happens even when hideServerId is off.
                config.currentServerId = serverId;
            }
        }
    }
    
    private static String hideOtherPlayerNames(String message, StreamerModeConfig config) {
        // Get all online player names from the tab list
        String result = message;
        
        class_310 mc = class_310.method_1551();
        // With no method_1562 there is no tab list to read, and the message comes back unchanged.
        if (mc.method_1562() != null) {
            String currentPlayer = getCurrentPlayerName();
            
            // Collect all other player names
            List<class_640> players = tabListLongestFirst(mc);
            for (class_640 entry : players) {
                String playerName = entry.method_2966().name();
                
                // Skip if null or empty
                if (playerName == null || playerName.isEmpty()) {
                    continue;
                }
                
                // Don't hide your own name
                if (playerName.equals(currentPlayer)) {
                    continue;
                }
                
                // Get formatted name (e.g., Player01, Player02)
                String replacement = config.getFormattedOtherName(playerName);
                
                // Replace in message (case-sensitive)
                result = result.replace(playerName, replacement);
            }
        }
        
        return result;
    }
    
    // The tab list with longer names first, so a name that is part of another can't cut into it
    private static List<class_640> tabListLongestFirst(class_310 mc) {
        List<class_640> players = new ArrayList<>(mc.method_1562().method_2880());
        players.sort(Comparator.comparingInt(entry -> -String.valueOf(entry.method_2966().name()).length()));
        return players;
    }
    
    /**
     * Returns null while mc.field_1724 is null. Every caller treats null or empty as nothing to
     * replace.
     */
    private static String getCurrentPlayerName() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 != null) {
            return mc.field_1724.method_5477().getString();
        }
        return null;
    }
    
    // Check if a sidebar line contains server ID information that should be hidden
    public static boolean shouldHideSidebarLine(String text) {
        StreamerModeConfig config = LorlaNia.getInstance().getConfig();
        if (!config.enabled || !config.hideServerId) {
            return false;
        }
        
        // Strip formatting codes for checking
        String stripped = text.replaceAll("§.", "");
        
        // Check if it matches server ID pattern - if so, hide it
        Matcher matcher = SERVER_ID_PATTERN.matcher(stripped);
        // "§" and the character after it are stripped first, so "§7mini12A" is tested as
        // "mini12A". This pattern has no word guards except before m, so "mini1" inside any word,
        // any letters/x/y text, or "m4" hides the whole line.
        return matcher.find();
    }
    
    // Process a Text component to hide specific player names with proper formatting
    public static class_2561 processTextMessage(class_2561 message) {
        StreamerModeConfig config = LorlaNia.getInstance().getConfig();
        // Only your own and the configured name are handled for components, with numbered IDs.
        // Other-name and blacklist hiding do not apply here.
        if (!config.enabled || !config.hideName) {
            return message;
        }
        
        String playerName = config.playerName;
        String currentPlayer = getCurrentPlayerName();
        
        // Quick check if we even need to process this message
        String msgStr = message.getString();
        boolean hasPlayerName = !playerName.isEmpty() && msgStr.contains(playerName);
        boolean hasCurrentPlayer = currentPlayer != null && !currentPlayer.isEmpty() && msgStr.contains(currentPlayer);
        
        // The flattened text only decides whether to walk the tree. Returning the same instance
        // otherwise leaves the component untouched.
        if (!hasPlayerName && !hasCurrentPlayer) {
            // No player names to replace, return original unchanged
            return message;
        }
        
        // Walk through the entire component tree and replace player names
        return processTextNode(message, config, playerName, currentPlayer);
    }
    
    // Process a single text node and its siblings/style to replace player names
    private static class_2561 processTextNode(class_2561 text, StreamerModeConfig config, String playerName, String currentPlayer) {
        // Get the raw string content for this single node
        String content = "";
        // A node's own text is its full string minus the total length of its siblings' strings, so
        // own text is taken to come before the siblings. For example, "Hi Bob!" with siblings
        // "Bob" and "!" gives "Hi ". If the siblings are longer than the full string, content
        // stays "".
        String full = text.getString();
        int siblingsLen = 0;
        for (class_2561 sibling : text.method_10855()) {
            siblingsLen += sibling.getString().length();
        }
        if (full.length() >= siblingsLen) {
            content = full.substring(0, full.length() - siblingsLen);
        }
        
        // Process all siblings and check if any changed
        List<class_2561> newSiblings = new ArrayList<>();
        boolean siblingsChanged = false;
        for (class_2561 sibling : text.method_10855()) {
            class_2561 processed = processTextNode(sibling, config, playerName, currentPlayer);
            newSiblings.add(processed);
            // Unchanged subtrees come back as the same instance, so a reference comparison is
            // enough to detect a change.
            if (processed != sibling) siblingsChanged = true;
        }
        
        // Determine the player name to replace (if any)
        String nameToReplace = null;
        // Only a node whose own text equals the name exactly is replaced. A single node "Hi Bob"
        // passes the quick check in processTextMessage but is left as it is.
        if (!playerName.isEmpty() && content.equals(playerName)) {
            nameToReplace = playerName;
        } else if (currentPlayer != null && !currentPlayer.isEmpty() && content.equals(currentPlayer)) {
            nameToReplace = currentPlayer;
        }
        
        // If nothing changed, return the original component to preserve everything
        if (nameToReplace == null && !siblingsChanged) {
            return text;
        }
        
        // Something changed - rebuild the component
        class_5250 result;
        if (nameToReplace != null) {
            String replacement = config.getFormattedOtherName(nameToReplace);
            result = class_2561.method_43470(replacement).method_10862(text.method_10866());
        } else {
            result = class_2561.method_43470(content).method_10862(text.method_10866());
        }
        
        // Add all the processed siblings
        for (class_2561 sibling : newSiblings) {
            result.method_10852(sibling);
        }
        
        return result;
    }
    
    /**
     * Writes "§" codes in the form parseFormattedText reads back.
     */
    public static String textToFormattedString(class_2561 text) {
        StringBuilder sb = new StringBuilder();
        appendFormattedText(text, sb, class_2583.field_24360);
        return sb.toString();
    }
    
    private static void appendFormattedText(class_2561 text, StringBuilder sb, class_2583 parentStyle) {
        class_2583 style = text.method_10866();
        int codesStart = sb.length();
        
        // Append color code
        if (style.method_10973() != null) {
            String colorName = style.method_10973().method_27721();
            class_124 formatting = class_124.method_533(colorName);
            // A color name that method_533 can't resolve adds no code.
            if (formatting != null) {
                sb.append("§").append(formatting.method_36145());
            }
        }
        
        // Apply formatting
        if (style.method_10984() && !parentStyle.method_10984()) sb.append("§l");
        if (style.method_10966() && !parentStyle.method_10966()) sb.append("§o");
        if (style.method_10965() && !parentStyle.method_10965()) sb.append("§n");
        if (style.method_10986() && !parentStyle.method_10986()) sb.append("§m");
        if (style.method_10987() && !parentStyle.method_10987()) sb.append("§k");
        String codes = sb.substring(codesStart);
        
        // Extract this node's own text (getString() includes the siblings)
        String content = "";
        // This is the same own-text derivation as in processTextNode. Any failure leaves this
        // node's text empty instead of aborting.
        try {
            String full = text.getString();
            int siblingsLen = 0;
            for (class_2561 sibling : text.method_10855()) {
                siblingsLen += sibling.getString().length();
            }
            if (full.length() >= siblingsLen) {
                content = full.substring(0, full.length() - siblingsLen);
            }
        } catch (Exception e) {
            content = "";
        }
        sb.append(content);
        
        int mark = sb.length();
        for (class_2561 sibling : text.method_10855()) {
            // A sibling with no color of its own would keep the codes the one before it wrote, so
            // those are reset and this node's own codes written again.
            if (sibling.method_10866().method_10973() == null && sb.indexOf("§", mark) >= 0) {
                sb.append("§r").append(codes);
            }
            mark = sb.length();
            // Each sibling is compared against this node's style, not the root's.
            appendFormattedText(sibling, sb, style);
        }
    }
    
    /**
     * Every code ends the current run, and only non-empty runs become children of the method_43473
     * component.
     */
    public static class_2561 parseFormattedText(String text) {
        class_5250 result = class_2561.method_43473();
        StringBuilder current = new StringBuilder();
        class_2583 currentStyle = class_2583.field_24360;
        
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A "§" as the last character is kept as text. Otherwise it and the next character are
            // always consumed, and an unrecognized code is dropped.
            if (c == '§' && i + 1 < text.length()) {
                // Save current accumulated text
                if (current.length() > 0) {
                    result.method_10852(class_2561.method_43470(current.toString()).method_10862(currentStyle));
                    current = new StringBuilder();
                }
                
                // Parse formatting code
                char code = text.charAt(i + 1);
                class_124 formatting = class_124.method_544(code);
                if (formatting != null) {
                    // field_1070 resets to field_24360, and a code with method_543() true starts
                    // from field_24360 with only that code. Any other code is added to the current
                    // style.
                    if (formatting == class_124.field_1070) {
                        currentStyle = class_2583.field_24360;
                    } else if (formatting.method_543()) {
                        currentStyle = class_2583.field_24360.method_10977(formatting);
                    } else {
                        currentStyle = currentStyle.method_27706(formatting);
                    }
                }
                i++;
            } else {
                current.append(c);
            }
        }
        
        // Add remaining text
        if (current.length() > 0) {
            result.method_10852(class_2561.method_43470(current.toString()).method_10862(currentStyle));
        }
        
        return result;
    }
}
