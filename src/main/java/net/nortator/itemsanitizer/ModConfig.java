/*
 * Keeps the blacklist settings in public static fields. isBlacklisted reads these fields, and load
 * replaces them from a JSON file. load parses the whole file before it assigns any field, so a
 * failed read leaves all three unchanged. A successful read puts in new list and map objects
 * rather than editing the old ones.
 */
package net.nortator.itemsanitizer;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Settings from config/itemsanitizer.json; a client gets the server's through BlacklistSyncPacket.
 */
public class ModConfig {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final Path FILE = Path.of("config", "itemsanitizer.json");

    public static boolean allowOpsUseBlacklistedItems = true;
    public static List<String> blacklistedItems = new ArrayList<>();
    public static Map<String, List<String>> playersWhitelist = new HashMap<>();

    // The file's keys, each with its default.
    private static class Values {
        /**
         * Keys missing from the file keep these defaults, so a file without
         * allowOpsUseBlacklistedItems resets that field to true.
         */
        boolean allowOpsUseBlacklistedItems = true;
        List<String> blacklistedItems = new ArrayList<>();
        Map<String, List<String>> playersWhitelist = new HashMap<>();
    }

    // A missing file, or one that can't be read or parsed, leaves the values in force.
    public static void load() {
        if (!Files.exists(FILE)) return;
        try (Reader reader = Files.newBufferedReader(FILE)) {
            // An empty file gives null here, so the next line throws before any field changes.
            Values values = new Gson().fromJson(reader, Values.class);
            allowOpsUseBlacklistedItems = values.allowOpsUseBlacklistedItems;
            blacklistedItems = values.blacklistedItems;
            playersWhitelist = values.playersWhitelist;
        } catch (Exception e) {
            LOGGER.error("Could not load {}: {}", FILE, e.toString());
        }
    }

    public static boolean isBlacklisted(String itemId, String playerName) {
        // Example: if tnt is blacklisted and whitelisted only for Alex, the result is true for
        // Steve and false for Alex. A player with no whitelist entry gets an empty list.
        return blacklistedItems.contains(itemId)
                && !playersWhitelist.getOrDefault(playerName, List.of()).contains(itemId);
    }
}
