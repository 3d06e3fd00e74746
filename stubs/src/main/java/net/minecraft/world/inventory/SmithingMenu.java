// Stand-in for Minecraft's SmithingMenu: the base becomes the result item, keeping its components.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class SmithingMenu extends ItemCombinerMenu {
    public SmithingMenu(ItemStack base, ItemStack addition) { super(base, addition); }

    public ItemStack createResult(Item result) { return inputSlots.get(0).transmuteCopy(result); }
    @Override public void onTake(Player player, ItemStack stack) { for (ItemStack input : inputSlots) input.shrink(1); }
}
