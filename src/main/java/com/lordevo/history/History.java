/*
 * Holds the recorded life of one item as public fields that HistoryCodec turns to and from JSON:
 * origin, owners, usage counters, boss flags, a weighted ancestry and a capped list of events.
 * addEvent and changeOwner are the only mutators that enforce limits, and callers change the
 * counters and flags directly. score folds the counters into one capped number, and tier ranks
 * that number against configured thresholds. traits tests the same fields against separate
 * configured limits.
 */
package com.lordevo.history;

import com.lordevo.Lordevo;
import com.lordevo.config.LordevoConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public final class History {
    public int lordevoDataVersion = 1;
    public String itemId = "";
    public String identity = UUID.randomUUID().toString();
    /**
     * Day number, which HistoryManager sets as game time divided by 24000. score and traits
     * compare it with the current day.
     */
    public long bornDay;
    public String originalOwner = "";
    public String originalOwnerId = "";
    public String currentOwner = "";
    public String currentOwnerId = "";
    public int totalOwners;
    public String originDimension = "";
    public String originPosition = "";
    public String originType = "UNKNOWN";
    public int generation = 1;
    public long blocksMined;
    public long mobsKilled;
    public long playersKilled;
    public long damageDealt;
    public long repairs;
    public long enchantments;
    public long distance;
    public long carriedTicks;
    public int lastKnownDamage;
    public long lastMendTick;
    public boolean dragon;
    public boolean wither;
    public boolean warden;
    public final List<Lineage> ancestry = new ArrayList<>();
    public final List<Event> events = new ArrayList<>();
    public final List<String> owners = new ArrayList<>();

    public record Lineage(String id, String material, double weight, String originOwner, String originDimension, String originPosition, long bornDay) {}
    public record Event(String type, long day, String detail, String dimension, String position, int importance) {}

    /**
     * Appends first, then drops the event with the lowest importance once the list is over max,
     * taking the earliest day among equals. The dropped event may be the one just added. With max
     * 2 holding importances 5 and 3, adding a 4 removes the 3. Only one event goes per call, so a
     * list already over max stays over.
     */
    public void addEvent(Event event, int max) {
        events.add(event);
        if (events.size() > max) {
            Event least = events.stream().min(Comparator.comparingInt(Event::importance).thenComparingLong(Event::day)).orElse(event);
            events.remove(least);
        }
    }

    /**
     * Moves owner to the end of owners and trims from the front, so the list keeps the most recent
     * max names. totalOwners rises only for a name not in the list, and never again for the
     * original owner once counted. A then B gives 2, and A again stays 2 even after A was trimmed
     * out.
     */
    public void changeOwner(String owner, int max) {
        if (owner == null || owner.isBlank() || owner.equals(currentOwner)) return;
        if (originalOwner.isBlank()) originalOwner = owner;
        if (!owners.contains(owner) && !(owner.equals(originalOwner) && totalOwners != 0)) totalOwners++;
        currentOwner = owner;
        owners.remove(owner);
        owners.add(owner);
        while (owners.size() > max) owners.remove(0);
    }

    /**
     * Sums capped parts: age up to 250, 30 per extra generation, blocks up to 100, kills up to
     * 200, distance up to 100 and 40 per extra owner, plus boss bonuses. Born on day 0 and scored
     * at day 400, with generation 2, 50 mobs and 3 owners, this gives 100+30+100+80 = 310, which
     * is historic with the built-in thresholds.
     */
    public long score(long day) {
        long age = Math.max(0, day - bornDay);
        return Math.min(age, 1000) / 4
            + Math.max(0, generation - 1) * 30L
            + Math.min(blocksMined / 100, 100)
            + Math.min(mobsKilled * 2, 200)
            + Math.min(distance / 1000, 100)
            + Math.max(0, totalOwners - 1) * 40L
            + (dragon ? 500 : 0)
            + (wither ? 300 : 0)
            + (warden ? 300 : 0);
    }

    /**
     * Thresholds are tested highest first. Built-in defaults apply while Lordevo.CONFIG is
     * null, and with them 280 is "historic".
     */
    public String tier(long day) {
        long score = score(day);
        LordevoConfig config = Lordevo.CONFIG;
        int mythic = config == null ? 1100 : config.mythicScore;
        int legendary = config == null ? 600 : config.legendaryScore;
        int historic = config == null ? 250 : config.historicScore;
        int notable = config == null ? 75 : config.notableScore;
        return score >= mythic ? "mythic"
            : score >= legendary ? "legendary"
            : score >= historic ? "historic"
            : score >= notable ? "notable"
            : "ordinary";
    }

    /**
     * Unlike tier, this reads Lordevo.CONFIG with no null check. Traits come in a fixed order.
     * A blank or malformed originPosition only skips "deepborn".
     */
    public List<String> traits(long day) {
        if (!Lordevo.CONFIG.enableLegacyTraits) return List.of();
        List<String> traits = new ArrayList<>();
        if (day - bornDay >= Lordevo.CONFIG.ancientDays) traits.add("ancient");
        if (dragon) traits.add("dragonforged");
        if (mobsKilled >= Lordevo.CONFIG.bloodiedKills) traits.add("bloodied");
        if (distance >= Lordevo.CONFIG.wandererDistance) traits.add("wanderer");
        if (generation >= Lordevo.CONFIG.reforgedGenerations) traits.add("reforged");
        if (totalOwners >= Lordevo.CONFIG.heirloomOwners) traits.add("heirloom");
        // Both dimension tests match on the identifier's suffix, and end_touched looks at every
        // recorded event rather than at the origin.
        if (originDimension.endsWith("the_nether")) traits.add("nether_touched");
        if (events.stream().anyMatch(e -> e.dimension().endsWith("the_end"))) traits.add("end_touched");
        if (day - bornDay >= Lordevo.CONFIG.ancientDays && repairs == 0) traits.add("unbroken");
        // originPosition is "x, y, z"; the y value decides whether the item was born deep underground
        try { if (!originPosition.isBlank() && Integer.parseInt(originPosition.split(",")[1].trim()) <= Lordevo.CONFIG.deepbornY) traits.add("deepborn"); } catch (RuntimeException ignored) {}
        return traits;
    }
}
