/*
 * Plays scripted lines through Launcher.run and checks the text it returns: "cancelled" or "not
 * cancelled", plus the stack's count when an item is named. The config is written before
 * Launcher.start builds the mod. All tests share one process, so they share ModConfig's static
 * fields, the config file and Launcher's players. An operator made in one test stays an operator
 * in later ones.
 */
package net.nortator.itemsanitizer;

import static launcher.Launcher.run;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import org.junit.jupiter.api.*;

class ItemSanitizerTest {
    static final Path FILE = Path.of("config", "itemsanitizer.json");
    /**
     * Steve has no whitelist entry, so tnt counts as blacklisted for him but not for Alex. Dirt is
     * listed for no one.
     */
    static final String CONFIG = "{blacklistedItems: ['minecraft:tnt'], playersWhitelist: {Alex: ['minecraft:tnt']}}";

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, CONFIG);
        launcher.Launcher.start();
    }

    @Test
    void equipEmptiesOnlyABlacklistedStack() {
        // Equipping is not cancelled. Instead the blacklisted stack is expected to drop to count
        // 0, while dirt keeps its 1.
        assertEquals("not cancelled, count 0", run("Steve equip minecraft:tnt"));
        assertEquals("not cancelled, count 1", run("Steve equip minecraft:dirt"));
    }

    @Test
    void useIsCancelledUnlessWhitelistedOrAnExemptOperator() {
        assertEquals("cancelled, count 1", run("Steve use minecraft:tnt"));
        assertEquals("not cancelled, count 1", run("Alex use minecraft:tnt"));
        // The swing event can't be canceled, so the result stays "not cancelled" even for Steve.
        assertEquals("not cancelled, count 1", run("Steve swing minecraft:tnt"));
        run("Op op");
        assertEquals("not cancelled, count 1", run("Op use minecraft:tnt"));
        // With the exemption off, level 4 no longer helps. The flag is then set back so that later
        // tests see the default.
        ModConfig.allowOpsUseBlacklistedItems = false;
        assertEquals("cancelled, count 1", run("Op use minecraft:tnt"));
        ModConfig.allowOpsUseBlacklistedItems = true;
    }

    @Test
    void tossIsCancelled() {
        assertEquals("cancelled, count 1", run("Steve toss minecraft:tnt"));
    }

    @Test
    void tooltipEmptiesTheStack() {
        assertEquals("not cancelled, count 0", run("Steve tooltip minecraft:tnt"));
    }

    @Test
    void reloadNeedsLevelFourAndKeepsValuesOnABadFile() throws Exception {
        // Turns the whitelist into {Bob: [], Alex: ['minecraft:tnt']}, so a successful reload
        // shows up as a Bob key.
        Files.writeString(FILE, CONFIG.replace("{A", "{Bob: [], A"));
        // Steve is still level 0, so the command's requirement fails, the dispatcher returns -1
        // and run prints "refused".
        assertEquals("refused", run("Steve /itemsanitizer reload"));
        run("Admin op");
        assertEquals("result 1", run("Admin /itemsanitizer reload"));
        var loaded = ModConfig.playersWhitelist;
        // A lone brace can't be parsed, so this load fails and the values from the reload above
        // should stay.
        Files.writeString(FILE, "{");
        run("Admin /itemsanitizer reload");
        // As at login, a new map object is expected after the reload, yet it must still hold Bob
        // from the file parsed before.
        assertNotSame(loaded, ModConfig.playersWhitelist);
        assertTrue(ModConfig.playersWhitelist.containsKey("Bob"));
    }

    @Test
    void loginSendsTheSettingsToTheClient() {
        var sent = ModConfig.playersWhitelist;
        run("Steve login");
        // A new map equal to the old one is expected. The channel here delivers the login settings
        // in this same process, and they come back decoded into ModConfig.
        assertNotSame(sent, ModConfig.playersWhitelist);
        assertEquals(sent, ModConfig.playersWhitelist);
    }
}
