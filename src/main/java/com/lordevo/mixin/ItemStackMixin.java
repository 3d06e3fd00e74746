package com.lordevo.mixin;

import com.lordevo.Lordevo;
import com.lordevo.archive.ArchiveData;
import com.lordevo.history.History;
import com.lordevo.history.HistoryManager;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin {
	// Just before a breaking stack empties, a legendary or mythic history goes to the server's archive.
	@Inject(method = "hurtAndBreak", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;shrink(I)V"))
	private void lordevo$archive(int amount, ServerLevel level, ServerPlayer player, Consumer<Item> onBreak, CallbackInfo ci) {
		if (!Lordevo.CONFIG.archiveDestroyedLegendaryItems) return;
		History history = HistoryManager.read((ItemStack) (Object) this);
		if (history == null) return;
		String tier = history.tier(level.getGameTime() / 24000L);
		if (tier.equals("legendary") || tier.equals("mythic")) ArchiveData.get(level.getServer()).add(history);
	}
}
