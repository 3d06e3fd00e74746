// Stand-in for Minecraft's Inventory: 36 slots and the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];
    public int selected;

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    /**
     * Only fills the first empty slot, while Minecraft merges into matching stacks first.
     */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.length; i++) if (items[i].isEmpty()) { items[i] = stack; return true; }
        return false;
    }
}
