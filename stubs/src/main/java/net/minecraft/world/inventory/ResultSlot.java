// Stand-in for Minecraft's ResultSlot: taking the result uses up one of each crafting grid stack.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class ResultSlot {
    private final List<ItemStack> craftSlots;

    public ResultSlot(List<ItemStack> craftSlots) { this.craftSlots = craftSlots; }
    public void onTake(Player player, ItemStack carried) { for (ItemStack stack : craftSlots) stack.shrink(1); }
}
