// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }
    /**
     * Always empty, unlike Minecraft's held stack.
     */
    public ItemStack getMainHandItem() { return ItemStack.EMPTY; }
}
