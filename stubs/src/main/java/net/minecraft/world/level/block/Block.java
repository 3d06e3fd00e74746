// Stand-in for Minecraft's Block: an ore drops its raw metal or gem, any other block itself.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Block {
    public void playerDestroy(Level level, BlockPos pos) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(this);
        String ore = id.getPath().replace("deepslate_", "").replace("_ore", "");
        String drop = !id.getPath().endsWith("_ore") ? id.getPath() : ore.matches("iron|gold|copper") ? "raw_" + ore : ore;
        popResource(level, pos, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(id.namespace(), drop)), 1));
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) { if (level instanceof ServerLevel server) server.drops.add(stack); }
}
