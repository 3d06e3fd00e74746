package com.lordevo;

import static org.junit.jupiter.api.Assertions.*;

import com.lordevo.config.LordevoConfig;
import com.lordevo.history.History;
import com.lordevo.history.HistoryCodec;
import com.lordevo.history.LineageMerger;
import com.lordevo.material.Materials;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on, called directly. */
class RulesTest {
    @BeforeEach void defaults() { Lordevo.CONFIG = new LordevoConfig(); }

    static String material(String id) { return Materials.of(new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(id)), 1)); }

    static History born(String lineage) { History h = new History(); h.ancestry.add(new History.Lineage(lineage, "iron", 1, "", "", "", 0)); return h; }

    @Test void materialsFollowFlagsAndAdditionalMaterials() {
        assertEquals("netherite", material("ancient_debris"));
        assertEquals("gold", material("golden_sword"));
        assertEquals("", material("stick"));
        Lordevo.CONFIG.trackIron = false;
        assertEquals("", material("iron_pickaxe"));
        Lordevo.CONFIG.additionalMaterials = List.of(new LordevoConfig.MaterialDefinition("minecraft:stick", true, "wood"), new LordevoConfig.MaterialDefinition("minecraft:diamond", false, "gem"));
        assertEquals("wood", material("stick"));
        assertEquals("", material("diamond"));
    }

    @Test void codecRoundTripsAndRejectsBadData() {
        History h = born("a");
        h.changeOwner("Steve", 10);
        History back = HistoryCodec.decode(HistoryCodec.encode(h));
        assertEquals(h.identity, back.identity);
        assertEquals(h.ancestry, back.ancestry);
        assertEquals(1, back.totalOwners);
        assertNull(HistoryCodec.decode("{\"lordevoDataVersion\":2}"));
        assertNull(HistoryCodec.decode("{\"itemId\":\"" + "x".repeat(32767) + "\"}"));
        assertNull(HistoryCodec.decode("{\"owners\":null}"));
        assertNull(HistoryCodec.decode("{"));
    }

    @Test void lineageWeighsFoldsAndRejects() {
        assertEquals(0.75, LineageMerger.mergeWeighted(List.of(born("a"), born("b")), new double[] {3, 1}, 8).get(0).weight(), 1e-9);
        List<History.Lineage> folded = LineageMerger.merge(List.of(born("a"), born("b"), born("c"), born("d")), 3);
        assertEquals(List.of("a", "b", "aggregate"), folded.stream().map(History.Lineage::id).toList());
        assertEquals(0.5, folded.get(2).weight(), 1e-9);
        assertEquals(List.of(), LineageMerger.mergeWeighted(List.of(born("a")), new double[] {1, 1}, 8));
        assertEquals(List.of(), LineageMerger.mergeWeighted(List.of(born("a")), new double[] {0}, 8));
        assertEquals(List.of(), LineageMerger.merge(List.of(born("a")), 1));
    }

    @Test void scoreTierAndTraits() {
        History h = new History();
        h.generation = 2; h.blocksMined = 5000; h.mobsKilled = 30; h.totalOwners = 2;
        assertEquals(280, h.score(400));
        assertEquals("historic", h.tier(400));
        assertEquals(List.of("ancient", "unbroken"), h.traits(400));
        h.originPosition = "3, -40, 5"; h.repairs = 1; h.dragon = true;
        assertEquals(List.of("ancient", "dragonforged", "deepborn"), h.traits(400));
        assertEquals("legendary", h.tier(400));
    }

    @Test void ownersAndEvents() {
        History h = new History();
        for (String owner : List.of("A", "B", "C", "A")) h.changeOwner(owner, 2);
        assertEquals(List.of("C", "A"), h.owners);
        assertEquals(3, h.totalOwners);
        h.addEvent(new History.Event("X", 1, "", "", "", 5), 2);
        h.addEvent(new History.Event("Y", 0, "", "", "", 5), 2);
        h.addEvent(new History.Event("Z", 2, "", "", "", 9), 2);
        assertEquals(List.of("X", "Z"), h.events.stream().map(History.Event::type).toList());
    }
}
