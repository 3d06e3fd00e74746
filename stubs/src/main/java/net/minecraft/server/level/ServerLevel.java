// Stand-in for Minecraft's ServerLevel: its blocks, items dropped on the ground, and saved data under ./world.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<ItemStack> drops = new ArrayList<>();
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage(Path.of("world", "data"));

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(dimension); this.server = server; }
    public MinecraftServer getServer() { return server; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.println("particle " + type + " x" + count + " at " + x + ", " + y + ", " + z);
        return count;
    }
}
