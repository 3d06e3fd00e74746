// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);
    public boolean op;

    public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }
    @Override public ServerLevel level() { return (ServerLevel) super.level(); }
    public PlayerAdvancements getAdvancements() { return advancements; }
}
