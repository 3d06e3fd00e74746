package com.lordevo.mixin;

import com.lordevo.events.MiningContext;
import com.lordevo.history.HistoryManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Block.class)
public abstract class BlockMixin {
	// A tracked drop of a block a player breaks is born where the block stood.
	@Inject(method = "popResource", at = @At("HEAD"))
	private static void lordevo$mined(Level level, BlockPos pos, ItemStack stack, CallbackInfo ci) {
		ServerPlayer player = MiningContext.PLAYER.get();
		if (player != null) HistoryManager.ensureAt(stack, player, "MINED", pos);
	}
}
