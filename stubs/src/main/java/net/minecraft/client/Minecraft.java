// Stand-in for Minecraft's Minecraft client.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;

public class Minecraft {
    private static Minecraft instance;
    public final Gui gui = new Gui(this);
    public final Options options = new Options();
    public LocalPlayer player;
    public ClientLevel level;

    /**
     * Unlike Minecraft, construction opens no window and only records this object as the instance.
     */
    public Minecraft() { instance = this; }
    public static Minecraft getInstance() { return instance; }
}
