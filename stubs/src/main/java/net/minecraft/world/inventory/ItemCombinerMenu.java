// Stand-in for Minecraft's ItemCombinerMenu: two input stacks and a result.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected final List<ItemStack> inputSlots;

    protected ItemCombinerMenu(ItemStack first, ItemStack second) { inputSlots = List.of(first, second); }
    public abstract void onTake(Player player, ItemStack stack);
}
