// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    protected Inventory inventory = new Inventory();
    private final GameProfile profile;

    public Player(Level level, GameProfile profile) { super(BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse("player")), level); this.profile = profile; uuid = profile.id(); }
    public GameProfile getGameProfile() { return profile; }
    public Inventory getInventory() { return inventory; }
    @Override public ItemStack getMainHandItem() { return inventory.getItem(inventory.selected); }
}
