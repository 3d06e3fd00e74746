// Stand-in for Minecraft's AbstractContainerScreen: E closes it.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected Slot hoveredSlot;

    protected AbstractContainerScreen(Component title) { super(title); }
    public void hover(Slot slot) { hoveredSlot = slot; }

    @Override
    public boolean keyPressed(KeyEvent event) {
        if (event.key() != 'E') return false;
        minecraft.gui.setScreen(null);
        return true;
    }
}
