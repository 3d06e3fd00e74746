package com.lordevo.mixin;

import com.lordevo.history.HistoryManager;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractFurnaceBlockEntity.class)
public abstract class AbstractFurnaceBlockEntityMixin {
	// Where the input shrinks: the output (slot 2) has already grown, the input (slot 0) still holds its history.
	@Inject(method = "burn", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;shrink(I)V"))
	private static void lordevo$smelt(ItemStack result, List<ItemStack> items, CallbackInfoReturnable<Boolean> cir) {
		HistoryManager.transform(items.get(2), items.get(0));
	}
}
