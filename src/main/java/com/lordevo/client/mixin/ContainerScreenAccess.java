/*
 * Mixin accessor that exposes the container screen's hovered slot, so the key handler can find the
 * item under the cursor.
 */
package com.lordevo.client.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractContainerScreen.class) public interface ContainerScreenAccess { @Accessor("hoveredSlot") Slot lordevo$getHoveredSlot(); }
