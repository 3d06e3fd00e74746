// Stand-in for Minecraft's Registry: ids both ways; a factory makes an unknown id's entry on first look-up.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<Identifier, T> byId = new HashMap<>();
    private final Map<T, Identifier> keys = new HashMap<>();
    private final Function<Identifier, T> factory;

    public Registry(Function<Identifier, T> factory) { this.factory = factory; }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) { registry.byId.put(id, value); registry.keys.put(value, id); return value; }
    public Identifier getKey(T value) { return keys.get(value); }
    public T getValue(Identifier id) { T value = byId.get(id); return value != null || factory == null ? value : register(this, id, factory.apply(id)); }
}
