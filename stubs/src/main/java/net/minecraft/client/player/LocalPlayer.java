// Stand-in for Minecraft's LocalPlayer: shares the inventory of the server player it plays.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, ServerPlayer player) { super(level, player.getGameProfile()); inventory = player.getInventory(); }
    public void sendOverlayMessage(Component message) { System.out.println("[overlay] " + message.getString()); }
}
