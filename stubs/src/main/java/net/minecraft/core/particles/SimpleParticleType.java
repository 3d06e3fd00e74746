// Stand-in for Minecraft's SimpleParticleType.
package net.minecraft.core.particles;

public record SimpleParticleType(String id) implements ParticleOptions { @Override public String toString() { return id; } }
