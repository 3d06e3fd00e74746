// Stand-in for Minecraft's AbstractFurnaceBlockEntity: slot 0 input, 2 output.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.world.item.*;

public class AbstractFurnaceBlockEntity extends BlockEntity {
    public final List<ItemStack> items = new ArrayList<>(List.of(ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY));

    /**
     * Ignores fuel and the output's stack limit, both of which Minecraft checks.
     */
    public static boolean burn(ItemStack result, List<ItemStack> items) {
        ItemStack input = items.get(0), output = items.get(2);
        if (input.isEmpty()) return false;
        if (output.isEmpty()) items.set(2, result.copy());
        else if (output.getItem() == result.getItem()) output.grow(result.getCount());
        else return false;
        input.shrink(1);
        return true;
    }
}
