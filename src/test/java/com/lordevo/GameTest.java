package com.lordevo;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job, typed into the stand-in game started by the stand-in loader, as in the README. */
class GameTest {
    @TempDir Path dir;

    String play(String... lines) throws Exception {
        String cp = Path.of("target/classes").toAbsolutePath() + File.pathSeparator + Files.readString(Path.of("target/classpath.txt")).trim();
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", cp, "net.fabricmc.loader.impl.Launch")
                .directory(dir.toFile()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = game.getOutputStream()) { in.write((String.join("\n", lines) + "\nstop\n").getBytes(StandardCharsets.UTF_8)); }
        return new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    void config(String json) throws Exception { Files.createDirectories(dir.resolve("config")); Files.writeString(dir.resolve("config/lordevo.json"), json); }

    static void has(String out, String... parts) { for (String part : parts) assertTrue(out.contains(part), () -> part + " is not in:\n" + out); }

    static int count(String out, String part) { return out.split(Pattern.quote(part), -1).length - 1; }

    /** Opens the held item's history on its statistics tab. */
    static final String STATISTICS = "key h\ntick 1\nclick Statistics\nscreen";

    @Test void firstUseGivesTrackedItemsTheirHistory() throws Exception {
        String out = play("give iron_pickaxe", "give wooden_pickaxe", "mine stone 1 2 3", "/lordevo inspect", "select 1", "mine stone 1 2 4", "/lordevo inspect", "select 0", "key h", "tick 1", "screen");
        has(out, "Steve has made the advancement [The Story Begins]", "minecraft:iron_pickaxe, generation 1, Ordinary", "This item has no history", "Origin: Found", "Original owner: Steve", "0, 64, 0");
    }

    @Test void miningCountsBlocksAndFirstFindsOnce() throws Exception {
        String out = play("give diamond_pickaxe", "mine diamond_ore 0 0 0", "mine deepslate_diamond_ore 0 0 1", "mine ancient_debris 0 0 2", "mine ancient_debris 0 0 3", "/lordevo history", STATISTICS);
        assertEquals(1, count(out, "First Diamond"));
        assertEquals(1, count(out, "First Ancient Debris"));
        has(out, "Blocks mined: 4");
    }

    @Test void hitsAndKillsCountWithoutPlayersWhenOff() throws Exception {
        config("{\"trackPlayerKills\": false}");
        has(play("give iron_sword", "hit zombie 6.6", "kill zombie", "kill player", "kill warden", "/lordevo history", STATISTICS),
                "Damage dealt: 7", "Mobs killed: 2", "Players killed: 0", "Slew the Warden");
    }

    @Test void bossesSetTheirEventsAndTheDragonAwards() throws Exception {
        has(play("give iron_sword", "kill ender_dragon", "kill wither", "/lordevo history"), "[Dragonforged]", "Slew the Ender Dragon", "Slew the Wither");
    }

    @Test void anOwnerChangeIsRecorded() throws Exception {
        has(play("player Alex", "player Steve", "give golden_sword", "tick 200", "pass Alex", "tick 200", "player Alex", "/lordevo history"),
                "Alex has made the advancement [Heirloom]", "Changed Hands Alex");
    }

    @Test void travelIsCappedAndNotCountedAcrossALeave() throws Exception {
        has(play("give iron_sword", "tick 200", "tp 30.5 64 0.5", "tick 200", "tp 1000 64 0.5", "tick 200", "leave Steve", "player Steve", "tp 0.5 64 0.5", "tick 200", STATISTICS),
                "Distance travelled: 130");
    }

    @Test void repairsAreMended() throws Exception {
        has(play("give iron_pickaxe", "damage 10", "tick 200", "mend 4", "tick 200", "/lordevo history", STATISTICS), "Mended", "Repairs: 1");
    }

    @Test void aHundredDaysGiveALongHistory() throws Exception {
        has(play("give iron_sword", "tick 2400000"), "[A Long History]");
    }

    @Test void mythicItemsSendParticlesWhenOn() throws Exception {
        config("{\"enableParticles\": true}");
        has(play("give iron_sword", "kill ender_dragon", "kill wither", "kill warden", "tick 200"), "particle minecraft:enchant");
    }

    @Test void commandsForAnyoneAndForAdmins() throws Exception {
        String out = play("/lordevo", "/lordevo inspect", "/lordevo archive", "give iron_sword", "hit zombie 1", "/lordevo lineage", "/lordevo debug score", "op", "/lordevo debug score", "/lordevo debug item");
        has(out, "/lordevo inspect | history", "This item has no history", "Unknown or incomplete command: lordevo archive", "100% iron", "Unknown or incomplete command: lordevo debug score", "Score: 0", "minecraft:iron_sword, generation 1");
    }

    @Test void brokenLegendaryItemsStayInTheArchive() throws Exception {
        has(play("op", "give diamond_sword", "kill ender_dragon", "kill wither", "damage 2000", "give iron_pickaxe", "hit zombie 1", "damage 300", "/lordevo archive"), "Diamond Sword broke", "Iron Pickaxe broke", "Archived items: 1");
        has(play("op", "/lordevo archive", "/lordevo top"), "Archived items: 1", "minecraft:diamond_sword: 804");
    }

    @Test void configIsClampedAndWrittenBackAndUnreadableGivesDefaults() throws Exception {
        config("{\"maxOwners\": 99, \"historicScore\": 50}");
        play();
        String saved = Files.readString(dir.resolve("config/lordevo.json"));
        has(saved, "\"maxOwners\": 20", "\"historicScore\": 76");
        config("{");
        has(play("give iron_sword", "hit zombie 1", "/lordevo inspect"), "minecraft:iron_sword, generation 1");
        assertEquals("{", Files.readString(dir.resolve("config/lordevo.json")));
    }

    @Test void craftingMergesTheIngredients() throws Exception {
        has(play("mine diamond_ore 0 0 0", "mine diamond_ore 0 0 1", "give stick 2", "craft diamond_pickaxe 0 1 2", "/lordevo inspect", "/lordevo lineage", "/lordevo history", "give iron_ingot", "craft iron_sword 1 2", "select 1", "key h", "tick 1", "screen"),
                "[Reforged]", "minecraft:diamond_pickaxe, generation 2", "50% diamond", "Crafted minecraft:diamond_pickaxe", "Origin: Crafted");
    }

    @Test void smeltingCarriesTheInputsHistory() throws Exception {
        String out = play("mine iron_ore 0 0 0", "mine iron_ore 0 0 1", "smelt 0 iron_ingot", "smelt 1 iron_ingot", "furnace", "/lordevo inspect", "/lordevo lineage", "/lordevo history");
        has(out, "minecraft:iron_ingot, generation 2", "Smelted");
        assertEquals(2, count(out, "50% iron"));
    }

    @Test void theAnvilReforges() throws Exception {
        has(play("give iron_sword", "hit zombie 1", "damage 100", "give iron_sword", "give enchanted_book 1 sharpness=3", "anvil 0 1", "anvil 0 2 Excalibur", "/lordevo history", STATISTICS, "click >", "screen"),
                "Renamed Iron Sword", "Excalibur", "Enchanted", "Reforged", "Repairs: 1", "Enchantings: 1");
    }

    @Test void smithingUpgrades() throws Exception {
        String out = play("give diamond_sword", "hit zombie 1", "mine ancient_debris 0 0 0", "smith 0 1 netherite_sword", "/lordevo inspect", "/lordevo lineage", "/lordevo history");
        has(out, "minecraft:netherite_sword, generation 2", "80% diamond", "20% netherite", "Upgraded");
        assertFalse(out.contains("Renamed"), out);
    }

    @Test void minedDropsAreBornWhereTheBlockStood() throws Exception {
        String out = play("mine stone 0 0 0", "mine iron_ore 3 -40 5", "/lordevo inspect", "select 1", "key h", "tick 1", "screen");
        has(out, "This item has no history", "Origin: Mined", "3, -40, 5");
    }

    @Test void theHistoryKeyOpensTheScreenOrSaysThereIsNone() throws Exception {
        config("{\"historyKey\": \"j\"}");
        String out = play("give iron_sword", "key j", "tick 1", "hit zombie 1", "key h", "key j", "key j", "tick 1", "screen");
        assertEquals(1, count(out, "[overlay] This item has no history"));
        has(out, "Screen: Item History");
    }

    @Test void theTooltipNeedsShift() throws Exception {
        String out = play("give iron_sword", "hit zombie 1", "tooltip", "shift", "tooltip");
        assertEquals(1, count(out, "Legacy\n"));
        has(out, "Generation 1", "0 days old, 1 owners, Ordinary", "Press H for its history");
    }

    @Test void theScreenHasTabsAndPages() throws Exception {
        has(play("give iron_sword", "hit zombie 1", "key h", "tick 1", "click Statistics", "click >", "screen", "click Ancestry", "screen"),
                "button [Statistics]", "Enchantings: 0", "2 / 2", "100% iron", "1 / 1");
    }

    @Test void theKeyOverTheInventoryOpensAHoveredHistory() throws Exception {
        String out = play("give iron_sword", "hit zombie 1", "give stick", "inventory", "hover 1", "key h", "screen", "key e", "screen", "inventory", "hover 0", "key h", "screen");
        has(out, "Screen: Inventory", "No screen open", "Screen: Item History");
    }
}
