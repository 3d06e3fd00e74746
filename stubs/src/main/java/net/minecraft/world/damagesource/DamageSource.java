// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public record DamageSource(Entity entity, Entity directEntity) {
    public Entity getEntity() { return entity; }
    public Entity getDirectEntity() { return directEntity; }
}
