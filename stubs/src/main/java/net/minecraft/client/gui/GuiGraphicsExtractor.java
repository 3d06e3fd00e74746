// Stand-in for Minecraft's GuiGraphicsExtractor: draws to text, one line per item or text.
package net.minecraft.client.gui;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public class GuiGraphicsExtractor {
    /**
     * fill draws nothing, and item and text print a line instead of drawing.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {}
    public void item(ItemStack stack, int x, int y) { System.out.println("item " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount() + " at " + x + "," + y); }
    public void text(Font font, Component text, int x, int y, int color) { System.out.println("text " + x + "," + y + ": " + text.getString()); }
    public void centeredText(Font font, Component text, int x, int y, int color) { text(font, text, x, y, color); }
}
