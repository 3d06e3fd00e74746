// Stand-in for Minecraft's ItemStack: per-stack components, count, damage, name and enchantments.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.enchantment.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse("air")), 0);
    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private int count, damage;
    private Component customName;
    private ItemEnchantments enchantments = ItemEnchantments.EMPTY;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    /**
     * Only the count decides here, while Minecraft also treats an air stack as empty.
     */
    public boolean isEmpty() { return count <= 0; }
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public void setCount(int count) { if (this != EMPTY) this.count = count; }
    public void grow(int amount) { setCount(count + amount); }
    public void shrink(int amount) { setCount(count - amount); }
    public ItemStack split(int amount) { ItemStack part = copy(); part.setCount(Math.min(amount, count)); shrink(part.count); return part; }

    @SuppressWarnings("unchecked") public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    @SuppressWarnings("unchecked") public <T> T set(DataComponentType<T> type, T value) { return (T) components.put(type, value); }

    /**
     * Read from the item's id here, not from a max-damage component as in Minecraft.
     */
    public int getMaxDamage() { return item.getMaxDamage(); }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public int getDamageValue() { return damage; }
    public void setDamageValue(int damage) { this.damage = damage; }

    /**
     * Unbreaking and creative mode are ignored here, unlike in Minecraft.
     */
    public void hurtAndBreak(int amount, ServerLevel level, ServerPlayer player, Consumer<Item> onBreak) {
        if (!isDamageableItem()) return;
        damage = Math.max(0, damage + amount);
        if (damage >= getMaxDamage()) { onBreak.accept(item); shrink(1); }
    }

    public Component getHoverName() { return customName != null ? customName : item.getName(); }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component name) { customName = name; }
    public ItemEnchantments getEnchantments() { return enchantments; }
    public void enchant(String enchantment, int level) { Map<String, Integer> levels = new HashMap<>(enchantments.levels()); levels.merge(enchantment, level, Math::max); enchantments = new ItemEnchantments(levels); }

    public ItemStack copy() { return isEmpty() ? EMPTY : transmuteCopy(item); }

    public ItemStack transmuteCopy(Item to) {
        ItemStack copy = new ItemStack(to, count);
        copy.components.putAll(components);
        copy.damage = damage;
        copy.customName = customName;
        copy.enchantments = enchantments;
        return copy;
    }
}
