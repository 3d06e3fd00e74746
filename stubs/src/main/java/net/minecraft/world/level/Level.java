// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.resources.*;

/**
 * Game time is a plain public field here, unlike Minecraft.
 */
public class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.parse("overworld"));
    public long gameTime;
    private final ResourceKey<Level> dimension;

    public Level(ResourceKey<Level> dimension) { this.dimension = dimension; }
    public long getGameTime() { return gameTime; }
    public ResourceKey<Level> dimension() { return dimension; }
}
