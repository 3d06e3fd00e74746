// Stand-in for Minecraft's CommandSourceStack: a player typing a command.
package net.minecraft.commands;

import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.permissions.*;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) { this.player = player; }
    public ServerPlayer getPlayer() { return player; }
    public ServerLevel getLevel() { return player.level(); }
    public MinecraftServer getServer() { return player.level().getServer(); }
    /**
     * A permission check passes exactly when the player is op; there are no permission levels.
     */
    public PermissionSet permissions() { return permission -> player.op; }
    public void sendSuccess(Supplier<Component> message, boolean broadcast) { System.out.println(message.get().getString()); }
    public void sendFailure(Component message) { System.out.println(message.getString()); }
}
