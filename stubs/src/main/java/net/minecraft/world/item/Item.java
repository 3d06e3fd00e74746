// Stand-in for Minecraft's Item: name and durability come from its id.
package net.minecraft.world.item;

import java.util.*;
import java.util.stream.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;

public class Item {
    public int getMaxDamage() {
        String path = BuiltInRegistries.ITEM.getKey(this).getPath();
        if (!path.matches(".*_(sword|pickaxe|axe|shovel|hoe|helmet|chestplate|leggings|boots)")) return 0;
        // Armor gets its material's tool value here, unlike Minecraft's own armor durabilities.
        return path.startsWith("netherite") ? 2031 : path.startsWith("diamond") ? 1561 : path.startsWith("iron") ? 250 : path.startsWith("copper") ? 190 : path.startsWith("gold") ? 32 : 59;
    }

    public Component getName() {
        return Component.literal(Arrays.stream(BuiltInRegistries.ITEM.getKey(this).getPath().split("_")).map(w -> Character.toUpperCase(w.charAt(0)) + w.substring(1)).collect(Collectors.joining(" ")));
    }

    public interface TooltipContext {}
}
