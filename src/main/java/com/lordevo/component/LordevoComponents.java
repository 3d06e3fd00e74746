/*
 * Registers one item data component holding an item's history as a string, saved with the item and
 * synced to clients as UTF-8.
 */
package com.lordevo.component;

import com.lordevo.Lordevo;
import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;

/**
 * init has an empty body; calling it loads the class so the static registration runs.
 */
public final class LordevoComponents { private LordevoComponents(){} public static final DataComponentType<String> HISTORY=Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,Lordevo.id("history"),DataComponentType.<String>builder().persistent(Codec.STRING).networkSynchronized(ByteBufCodecs.STRING_UTF8).build()); public static void init(){}}
