// Stand-in for Minecraft's InventoryScreen: draws the player's items.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class InventoryScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    private final Inventory inventory;

    /**
     * This takes the inventory itself, where Minecraft's InventoryScreen takes the player.
     */
    public InventoryScreen(Inventory inventory) { super(Component.literal("Inventory")); this.inventory = inventory; }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        for (int i = 0; i < inventory.getContainerSize(); i++) if (!inventory.getItem(i).isEmpty()) graphics.item(inventory.getItem(i), i % 9 * 18 + 8, i / 9 * 18 + 84);
    }
}
