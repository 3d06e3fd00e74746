// Stand-in for Minecraft's ItemEnchantments.
package net.minecraft.world.item.enchantment;

import java.util.*;

public record ItemEnchantments(Map<String, Integer> levels) { public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of()); }
