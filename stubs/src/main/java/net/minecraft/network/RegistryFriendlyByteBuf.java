// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public abstract class RegistryFriendlyByteBuf extends ByteBuf {}
