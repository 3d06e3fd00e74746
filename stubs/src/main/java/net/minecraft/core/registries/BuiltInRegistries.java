// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public final class BuiltInRegistries {
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>(null);
    /**
     * An unknown id makes a new entry, where Minecraft returns the registry's default entry.
     */
    public static final Registry<Item> ITEM = new Registry<>(id -> new Item());
    public static final Registry<Block> BLOCK = new Registry<>(id -> new Block());
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(id -> new EntityType<>());
}
