// Stand-in for Fabric API's ServerPlayerEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.level.*;

public final class ServerPlayerEvents {
    public static final Event<Leave> LEAVE = new Event<>();

    public interface Leave { void onLeave(ServerPlayer player); }
}
