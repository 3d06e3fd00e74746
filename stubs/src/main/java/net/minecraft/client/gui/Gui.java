// Stand-in for Minecraft's Gui: holds the open screen.
package net.minecraft.client.gui;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;

public class Gui {
    private final Minecraft minecraft;
    private Screen screen;

    public Gui(Minecraft minecraft) { this.minecraft = minecraft; }
    public Screen screen() { return screen; }
    /**
     * Screens always open at 640 by 360, not at the window's scaled size.
     */
    public void setScreen(Screen screen) { this.screen = screen; if (screen != null) screen.init(minecraft, 640, 360); }
}
