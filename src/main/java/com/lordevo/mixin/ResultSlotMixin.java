package com.lordevo.mixin;

import com.lordevo.history.HistoryManager;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ResultSlot.class)
public abstract class ResultSlotMixin {
	@Shadow @Final private List<ItemStack> craftSlots;

	// Runs before the grid is used up, while the ingredients still hold their histories.
	@Inject(method = "onTake", at = @At("HEAD"))
	private void lordevo$craft(Player player, ItemStack stack, CallbackInfo ci) {
		if (player instanceof ServerPlayer serverPlayer) HistoryManager.merge(stack, craftSlots, serverPlayer, "CRAFTED");
	}
}
