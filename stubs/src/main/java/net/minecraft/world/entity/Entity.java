// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    protected UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private final Level level;
    /**
     * Starts at 0.5, 64, 0.5, while a Minecraft entity starts at the origin.
     */
    private Vec3 position = new Vec3(0.5, 64, 0.5);

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public Vec3 position() { return position; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public double getX() { return position.x(); }
    public double getY() { return position.y(); }
    public double getZ() { return position.z(); }
    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
}
