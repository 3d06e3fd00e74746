// Stand-in for Minecraft's PlayerAdvancements: grants each advancement once and announces it.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;

public class PlayerAdvancements {
    private final ServerPlayer player;
    private final Set<Identifier> done = new HashSet<>();

    public PlayerAdvancements(ServerPlayer player) { this.player = player; }

    /**
     * One known criterion completes the advancement here, while Minecraft waits until all of its
     * requirements are met.
     */
    public boolean award(AdvancementHolder advancement, String criterion) {
        if (!advancement.value().getAsJsonObject("criteria").has(criterion) || !done.add(advancement.id())) return false;
        String title = advancement.value().getAsJsonObject("display").getAsJsonObject("title").get("translate").getAsString();
        System.out.println(player.getGameProfile().name() + " has made the advancement [" + Component.translatable(title).getString() + "]");
        return true;
    }
}
