// Stand-in for Fabric API's ItemTooltipCallback.
package net.fabricmc.fabric.api.client.item.v1;

import java.util.*;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public interface ItemTooltipCallback {
    Event<ItemTooltipCallback> EVENT = new Event<>();

    void getTooltip(ItemStack stack, Item.TooltipContext context, TooltipFlag flag, List<Component> lines);
}
