// Stand-in for Minecraft's Block: an ore drops its raw metal or gem, any other block itself.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Block {
    /**
     * Drops follow the block id, not loot tables, so Silk Touch and Fortune have no effect.
     */
    public void playerDestroy(Level level, BlockPos pos) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(this);
        String ore = id.getPath().replace("deepslate_", "").replace("_ore", "");
        String drop = !id.getPath().endsWith("_ore") ? id.getPath() : ore.matches("iron|gold|copper") ? "raw_" + ore : ore;
        popResource(level, pos, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(id.namespace(), drop)), 1));
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) { if (level instanceof ServerLevel server) server.drops.add(stack); }
}
