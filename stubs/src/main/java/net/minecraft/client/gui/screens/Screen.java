// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.*;

public class Screen {
    public final List<Button> renderables = new ArrayList<>();
    protected final Component title;
    protected int width, height;
    protected Font font;
    protected Minecraft minecraft;

    protected Screen(Component title) { this.title = title; }

    public void init(Minecraft minecraft, int width, int height) { this.minecraft = minecraft; this.width = width; this.height = height; font = new Font(); renderables.clear(); init(); }
    protected void init() {}
    public Component getTitle() { return title; }
    /**
     * This always returns false, so Escape does not close a screen as it does in Minecraft.
     */
    public boolean keyPressed(KeyEvent event) { return false; }
    public void extractTransparentBackground(GuiGraphicsExtractor graphics) {}
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) { for (Button b : renderables) System.out.println("button [" + b.message.getString() + "] at " + b.x + "," + b.y); }
    protected Button addRenderableWidget(Button button) { renderables.add(button); return button; }
}
