// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class Slot {
    private final Inventory container;
    private final int index;

    public Slot(Inventory container, int index) { this.container = container; this.index = index; }
    public ItemStack getItem() { return container.getItem(index); }
}
