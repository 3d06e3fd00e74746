// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

/**
 * Operator status is a plain public field here, unlike Minecraft.
 */
public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);
    public boolean op;

    public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }
    @Override public ServerLevel level() { return (ServerLevel) super.level(); }
    public PlayerAdvancements getAdvancements() { return advancements; }
}
