// Stand-in for Fabric API's ServerLivingEntityEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public final class ServerLivingEntityEvents {
    public static final Event<AfterDamage> AFTER_DAMAGE = new Event<>();
    public static final Event<AfterDeath> AFTER_DEATH = new Event<>();

    public interface AfterDamage { void afterDamage(LivingEntity entity, DamageSource source, float baseDamageTaken, float damageTaken, boolean blocked); }
    public interface AfterDeath { void afterDeath(LivingEntity entity, DamageSource source); }
}
