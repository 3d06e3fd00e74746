// Stand-in for Minecraft's MinecraftServer: one overworld, its players, ticks and commands.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.commands.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.*;

public class MinecraftServer {
    public final Commands commands = new Commands();
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(this, Level.OVERWORLD);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private int tickCount;

    public int getTickCount() { return tickCount; }
    public PlayerList getPlayerList() { return playerList; }
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return dimension.equals(overworld.dimension()) ? overworld : null; }
    public ServerAdvancementManager getAdvancements() { return advancements; }

    /**
     * This takes no time budget and ticks no entities; it advances only the counter and the
     * overworld's game time, then runs the END_SERVER_TICK listeners.
     */
    public void tickServer() {
        tickCount++;
        overworld.gameTime++;
        for (ServerTickEvents.EndTick listener : ServerTickEvents.END_SERVER_TICK.listeners) listener.onEndTick(this);
    }
}
