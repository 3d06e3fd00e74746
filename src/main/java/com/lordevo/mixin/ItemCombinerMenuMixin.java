package com.lordevo.mixin;

import com.lordevo.history.HistoryManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({AnvilMenu.class, SmithingMenu.class})
public abstract class ItemCombinerMenuMixin extends ItemCombinerMenu {
	private ItemCombinerMenuMixin() { super(null, null); }

	// Runs before the inputs are used up: the anvil reforges, the smithing table upgrades.
	@Inject(method = "onTake", at = @At("HEAD"))
	private void lordevo$reforge(Player player, ItemStack stack, CallbackInfo ci) {
		if (player instanceof ServerPlayer serverPlayer) HistoryManager.reforge(stack, inputSlots.get(0), inputSlots.get(1), serverPlayer, (Object) this instanceof AnvilMenu ? "REFORGED" : "UPGRADED");
	}
}
