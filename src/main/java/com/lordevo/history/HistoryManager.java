/*
 * Creates, combines and carries item histories stored as a JSON string in the stack's HISTORY
 * component, where every change must end in a write to persist. ensureAt starts a history for a
 * fresh item, and merge builds one for a crafted result from its ingredients. transform carries
 * one to a smelted or recycled output, and reforge carries the first input's history across a
 * two-item operation. Copies are made by an encode-then-decode round trip, so edits never reach an
 * input's history.
 */
package com.lordevo.history;

import com.lordevo.Lordevo;
import com.lordevo.advancement.LordevoAdvancements;
import com.lordevo.component.LordevoComponents;
import com.lordevo.material.Materials;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public final class HistoryManager {
    private HistoryManager() {}

    /**
     * Null for an empty stack, a missing component or data that decode rejects.
     */
    public static History read(ItemStack stack) { return stack.isEmpty() ? null : HistoryCodec.decode(stack.get(LordevoComponents.HISTORY)); }
    public static void write(ItemStack stack, History history) { if (!stack.isEmpty()) stack.set(LordevoComponents.HISTORY, HistoryCodec.encode(history)); }

    public static History ensure(ItemStack stack, ServerPlayer player, String origin) {
        return ensureAt(stack, player, origin, player.blockPosition());
    }

    /**
     * Returns an existing history unchanged. Returns null when there is none and Materials.of
     * gives no material, so only items with a material get a history.
     */
    public static History ensureAt(ItemStack stack, ServerPlayer player, String origin, BlockPos position) {
        History existing = read(stack);
        if (existing != null || Materials.of(stack).isEmpty()) return existing;
        History history = new History();
        history.itemId = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
        history.bornDay = player.level().getGameTime() / 24000L;
        history.originType = origin;
        history.originDimension = player.level().dimension().identifier().toString();
        history.originPosition = Lordevo.CONFIG.trackCoordinates ? position.toShortString() : "";
        if (Lordevo.CONFIG.trackOwners) {
            // Going through changeOwner makes the player originalOwner and sets totalOwners to 1.
            history.changeOwner(player.getGameProfile().name(), Lordevo.CONFIG.maxOwners);
            history.originalOwnerId = player.getUUID().toString();
            history.currentOwnerId = history.originalOwnerId;
        }
        history.lastKnownDamage = stack.getDamageValue();
        history.ancestry.add(new History.Lineage(UUID.randomUUID().toString(), Materials.of(stack), 1, history.originalOwner, history.originDimension, history.originPosition, history.bornDay));
        write(stack, history);
        LordevoAdvancements.award(player, "story_begins");
        return history;
    }

    /**
     * With no ingredient history this falls back to ensure, using type as the origin. Otherwise
     * the result gets a new history with the earliest bornDay, one generation past the highest
     * input (inputs 1 and 3 give 4) and origin fields from the oldest input. It also takes summed
     * counters and boss flags, equally weighted lineages and every input event through the cap.
     */
    public static void merge(ItemStack result, List<ItemStack> ingredients, ServerPlayer player, String type) {
        if (result.isEmpty() || Materials.of(result).isEmpty()) return;
        List<History> inputs = ingredients.stream().map(HistoryManager::read).filter(Objects::nonNull).toList();
        if (inputs.isEmpty()) { ensure(result, player, type); return; }
        History history = new History();
        history.itemId = BuiltInRegistries.ITEM.getKey(result.getItem()).toString();
        history.bornDay = inputs.stream().mapToLong(x -> x.bornDay).min().orElse(player.level().getGameTime() / 24000L);
        history.generation = inputs.stream().mapToInt(x -> x.generation).max().orElse(0) + 1;
        History oldest = inputs.stream().min((a, b) -> Long.compare(a.bornDay, b.bornDay)).orElseThrow();
        history.originalOwner = oldest.originalOwner;
        history.originalOwnerId = oldest.originalOwnerId;
        history.originDimension = oldest.originDimension;
        history.originPosition = oldest.originPosition;
        history.originType = oldest.originType;
        // Because this runs before the input owners are replayed, the player becomes originalOwner
        // only when the oldest input had none.
        if (Lordevo.CONFIG.trackOwners) { history.changeOwner(player.getGameProfile().name(), Lordevo.CONFIG.maxOwners); history.currentOwnerId = player.getUUID().toString(); }
        history.ancestry.addAll(LineageMerger.merge(inputs, Lordevo.CONFIG.maxDetailedLineages));
        for (History input : inputs) {
            history.blocksMined += input.blocksMined; history.mobsKilled += input.mobsKilled; history.playersKilled += input.playersKilled;
            history.damageDealt += input.damageDealt; history.repairs += input.repairs; history.distance += input.distance; history.carriedTicks += input.carriedTicks;
            history.dragon |= input.dragon; history.wither |= input.wither; history.warden |= input.warden;
            // Each input owner goes through changeOwner, so totalOwners is counted anew here
            // rather than adding the inputs' totals.
            if (Lordevo.CONFIG.trackOwners) for (String owner : input.owners) history.changeOwner(owner, Lordevo.CONFIG.maxOwners);
            for (History.Event event : input.events) history.addEvent(event, Lordevo.CONFIG.maxMajorEvents);
        }
        // Repeated after the replay because an input owner may have become currentOwner. This
        // leaves the crafting player as current owner and last in owners.
        if (Lordevo.CONFIG.trackOwners) { history.changeOwner(player.getGameProfile().name(), Lordevo.CONFIG.maxOwners); history.currentOwnerId = player.getUUID().toString(); }
        // The craft event has importance 5 and records the result's item id as its detail.
        history.addEvent(new History.Event(type, player.level().getGameTime() / 24000L, history.itemId, player.level().dimension().identifier().toString(), Lordevo.CONFIG.trackCoordinates ? player.blockPosition().toShortString() : "", 5), Lordevo.CONFIG.maxMajorEvents);
        write(result, history);
        if (history.generation >= 2) LordevoAdvancements.award(player, "reforged");
        if (history.generation >= 5) LordevoAdvancements.award(player, "theseus");
    }

    /**
     * Does nothing when the result has no material or the input has no history. An output without
     * a history gets a copy of the source one generation later. An output that already has one,
     * such as a growing stack, keeps its own fields and only blends lineage and raises generation.
     */
    public static void transform(ItemStack result, ItemStack input) {
        if (result.isEmpty() || Materials.of(result).isEmpty()) return;
        History source = read(input);
        if (source == null) return;
        History target = read(result);
        if (target == null) {
            target = HistoryCodec.decode(HistoryCodec.encode(source));
            if (target == null) return;
            target.itemId = BuiltInRegistries.ITEM.getKey(result.getItem()).toString();
            target.generation++;
        } else {
            // blend the new source into the existing stack, weighted by how many items were already there
            History previous = HistoryCodec.decode(HistoryCodec.encode(target));
            target.ancestry.clear();
            // With a result count of 4 the old stack weighs 3 against the new source's 1, so the
            // source lineage gets a quarter. A count of 1 or 2 gives equal halves.
            target.ancestry.addAll(LineageMerger.mergeWeighted(List.of(source, previous), new double[] { 1, Math.max(1, result.getCount() - 1) }, Lordevo.CONFIG.maxDetailedLineages));
            target.generation = Math.max(target.generation, source.generation + 1);
        }
        // A plain substring test on the item id, so "axe" also matches any id containing it.
        String event = source.itemId.contains("pickaxe") || source.itemId.contains("sword") || source.itemId.contains("axe") || source.itemId.contains("helmet") || source.itemId.contains("chestplate") || source.itemId.contains("leggings") || source.itemId.contains("boots") ? "RECYCLED" : "SMELTED";
        // Each of the two kinds is recorded at most once, with day 0, no place and importance 3.
        if (target.events.stream().noneMatch(e -> e.type().equals(event))) target.addEvent(new History.Event(event, 0, target.itemId, "", "", 3), Lordevo.CONFIG.maxMajorEvents);
        write(result, target);
    }

    /**
     * Returns without writing when the first item has no history. A history on the second item
     * blends lineage, 0.8 to 0.2 for UPGRADED and half each otherwise, and adds its events, but
     * its counters and owners are not taken.
     */
    public static void reforge(ItemStack result, ItemStack first, ItemStack second, ServerPlayer player, String type) {
        History base = read(first);
        if (base == null) return;
        History history = HistoryCodec.decode(HistoryCodec.encode(base));
        if (history == null) return;
        History addition = read(second);
        if (addition != null) {
            history.ancestry.clear();
            history.ancestry.addAll(LineageMerger.mergeWeighted(List.of(base, addition), type.equals("UPGRADED") ? new double[] { 0.8, 0.2 } : new double[] { 0.5, 0.5 }, Lordevo.CONFIG.maxDetailedLineages));
            for (History.Event event : addition.events) history.addEvent(event, Lordevo.CONFIG.maxMajorEvents);
        }
        history.itemId = BuiltInRegistries.ITEM.getKey(result.getItem()).toString();
        // An upgrade counts as a new generation. Any other operation counts as a repair only when
        // the result is less damaged than the first item.
        if (type.equals("UPGRADED")) history.generation++;
        else if (result.getDamageValue() < first.getDamageValue()) history.repairs++;
        // Only a custom name, given, changed or cleared, is a rename; a new item type's own name is not.
        if ((first.getCustomName() != null || result.getCustomName() != null) && !first.getHoverName().getString().equals(result.getHoverName().getString())) {
            history.addEvent(new History.Event("RENAMED", player.level().getGameTime() / 24000L, first.getHoverName().getString() + " → " + result.getHoverName().getString(), player.level().dimension().identifier().toString(), "", 4), Lordevo.CONFIG.maxMajorEvents);
            // Keeps at most maxRenameHistory rename events, removing the one with the earliest day
            // on each pass.
            while (history.events.stream().filter(e -> e.type().equals("RENAMED")).count() > Lordevo.CONFIG.maxRenameHistory)
                history.events.remove(history.events.stream().filter(e -> e.type().equals("RENAMED")).min((a,b)->Long.compare(a.day(), b.day())).orElseThrow());
        }
        if (!first.getEnchantments().equals(result.getEnchantments())) {
            history.enchantments++;
            history.addEvent(new History.Event("ENCHANTED", player.level().getGameTime() / 24000L, "", player.level().dimension().identifier().toString(), "", 4), Lordevo.CONFIG.maxMajorEvents);
        }
        history.lastKnownDamage = result.getDamageValue();
        if (Lordevo.CONFIG.trackOwners) { history.changeOwner(player.getGameProfile().name(), Lordevo.CONFIG.maxOwners); history.currentOwnerId = player.getUUID().toString(); }
        // At importance 6 this event outranks the other events this class adds, so addEvent evicts
        // those first.
        history.addEvent(new History.Event(type, player.level().getGameTime() / 24000L, history.itemId, player.level().dimension().identifier().toString(), Lordevo.CONFIG.trackCoordinates ? player.blockPosition().toShortString() : "", 6), Lordevo.CONFIG.maxMajorEvents);
        write(result, history);
        if (history.generation >= 5) LordevoAdvancements.award(player, "theseus");
    }
}
