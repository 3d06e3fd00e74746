// Stand-in for Minecraft's ServerPlayerGameMode: a player breaking a block with the held item.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    /**
     * No before-break event fires, unlike with Fabric, and the after-break listeners always get a
     * null block entity.
     */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.level();
        BlockState state = level.blocks.remove(pos);
        if (state == null) return false;
        player.getMainHandItem().hurtAndBreak(1, level, player, item -> {});
        state.getBlock().playerDestroy(level, pos);
        for (PlayerBlockBreakEvents.After listener : PlayerBlockBreakEvents.AFTER.listeners) listener.afterBlockBreak(level, player, pos, state, null);
        return true;
    }
}
