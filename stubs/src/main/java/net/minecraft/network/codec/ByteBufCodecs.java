// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.*;

/**
 * This codec reads and writes nothing.
 */
public final class ByteBufCodecs { public static final StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>() {}; }
