// Stand-in for Minecraft's AbstractContainerScreen: E closes it.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.*;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected Slot hoveredSlot;

    protected AbstractContainerScreen(Component title) { super(title); }
    public void hover(Slot slot) { hoveredSlot = slot; }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Only E closes the screen, where Minecraft checks the inventory key mapping.
        if (event.key() != 'E') return false;
        minecraft.gui.setScreen(null);
        return true;
    }
}
