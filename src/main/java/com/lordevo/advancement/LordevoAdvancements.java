package com.lordevo.advancement;

import com.lordevo.Lordevo;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.server.level.ServerPlayer;

/**
 * Grants the criterion named "lordevo" on this mod's advancement of that name; an unknown name
 * does nothing.
 */
public final class LordevoAdvancements { private LordevoAdvancements() {} public static void award(ServerPlayer player, String name) { AdvancementHolder advancement = player.level().getServer().getAdvancements().get(Lordevo.id(name)); if (advancement != null) player.getAdvancements().award(advancement, "lordevo"); } }
