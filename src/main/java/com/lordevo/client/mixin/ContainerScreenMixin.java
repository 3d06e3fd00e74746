/*
 * Lets the history key open the history screen for the hovered slot's item while a container
 * screen is open.
 */
package com.lordevo.client.mixin;

import com.lordevo.client.LordevoClient;
import com.lordevo.client.gui.HistoryScreen;
import com.lordevo.history.HistoryManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractContainerScreen.class)
public abstract class ContainerScreenMixin {
	@Inject(
			method = "keyPressed",
			at = @At("HEAD"),
			cancellable = true
	)
	private void lordevo$inspect(KeyEvent event, CallbackInfoReturnable<Boolean> cir) {
		// HISTORY_KEY is null until client initialization registers it, so any key press before
		// then is ignored here.
		if (LordevoClient.HISTORY_KEY == null || !LordevoClient.HISTORY_KEY.matches(event)) {
			return;
		}

		Slot slot = ((ContainerScreenAccess) this).lordevo$getHoveredSlot();
		if (slot != null && HistoryManager.read(slot.getItem()) != null) {
			Minecraft.getInstance().gui.setScreen(new HistoryScreen(slot.getItem().copy()));
			// Setting the return value cancels the rest of keyPressed for this press; when the
			// hovered slot has no history item, the key goes on to normal handling.
			cir.setReturnValue(true);
		}
	}
}
