// Stand-in for Minecraft's SavedDataType.
package net.minecraft.world.level.saveddata;

import com.mojang.serialization.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.util.datafix.*;

public record SavedDataType<T extends SavedData>(Identifier id, Supplier<T> constructor, Codec<T> codec, DataFixTypes dataFixType) {}
