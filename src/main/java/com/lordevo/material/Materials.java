package com.lordevo.material;

import com.lordevo.Lordevo;
import com.lordevo.config.LordevoConfig;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/**
 * The material a tracked item is made of, "" when it is not tracked. An additionalMaterials entry
 * naming the item id wins; otherwise the first word of the id's path that names a material decides,
 * while that material's track flag is on.
 */
public final class Materials {
    private Materials() {}

    public static String of(ItemStack stack) {
        LordevoConfig config = Lordevo.CONFIG;
        Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        for (LordevoConfig.MaterialDefinition definition : config.additionalMaterials)
            if (id.toString().equals(definition.material())) return definition.tracked() ? definition.category() : "";
        String path = id.getPath();
        if (path.contains("netherite") || path.contains("ancient_debris")) return config.trackNetherite ? "netherite" : "";
        if (path.contains("diamond")) return config.trackDiamond ? "diamond" : "";
        if (path.contains("gold")) return config.trackGold ? "gold" : "";
        if (path.contains("copper")) return config.trackCopper ? "copper" : "";
        if (path.contains("iron")) return config.trackIron ? "iron" : "";
        return "";
    }
}
