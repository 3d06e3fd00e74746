// Stand-in for Fabric API's PlayerBlockBreakEvents.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public final class PlayerBlockBreakEvents {
    public static final Event<After> AFTER = new Event<>();

    public interface After { void afterBlockBreak(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity); }
}
