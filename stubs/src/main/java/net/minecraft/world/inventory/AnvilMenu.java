// Stand-in for Minecraft's AnvilMenu: renames, repairs with the same item, adds the second stack's enchantments.
package net.minecraft.world.inventory;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class AnvilMenu extends ItemCombinerMenu {
    public AnvilMenu(ItemStack first, ItemStack second) { super(first, second); }

    /**
     * There is no experience cost and no 12% repair bonus, and equal enchantment levels never rise
     * by one as they do in Minecraft.
     */
    public ItemStack createResult(String name) {
        ItemStack first = inputSlots.get(0), second = inputSlots.get(1), result = first.copy();
        if (name != null) result.setCustomName(Component.literal(name));
        if (!second.isEmpty() && second.getItem() == first.getItem()) result.setDamageValue(Math.max(0, first.getDamageValue() - (second.getMaxDamage() - second.getDamageValue())));
        second.getEnchantments().levels().forEach(result::enchant);
        return result;
    }

    @Override public void onTake(Player player, ItemStack stack) { for (ItemStack input : inputSlots) input.shrink(input.getCount()); }
}
