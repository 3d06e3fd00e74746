// Stand-in for Minecraft's KeyMapping: counts presses of its key until they are consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;
import java.util.*;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final int key;
    private int clicks;
    private boolean down;

    /**
     * The constructor keeps only the key code and never adds the mapping to ALL, unlike Minecraft,
     * whose constructor registers every mapping.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) { this.key = key; }

    public static void click(int key) { for (KeyMapping mapping : ALL) if (mapping.key == key) mapping.clicks++; }
    public boolean consumeClick() { if (clicks == 0) return false; clicks--; return true; }
    public boolean matches(KeyEvent event) { return event.key() == key; }
    public Component getTranslatedKeyMessage() { return Component.literal(String.valueOf((char) key)); }
    public boolean isDown() { return down; }
    public void setDown(boolean down) { this.down = down; }

    public record Category(Identifier id) { public static Category register(Identifier id) { return new Category(id); } }
}
