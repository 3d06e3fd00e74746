/*
 * Sets up the client: it registers the history key, checks it each client tick to open a history
 * screen for the held item, and adds a history summary to item tooltips while Shift is held. Both
 * paths read the item's history through HistoryManager, and HISTORY_KEY is also checked by the
 * container-screen mixin.
 */
package com.lordevo.client;

import com.lordevo.Lordevo;
import com.lordevo.client.gui.HistoryScreen;
import com.lordevo.history.History;
import com.lordevo.history.HistoryManager;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class LordevoClient implements ClientModInitializer {
    /**
     * Assigned in onInitializeClient and null before that, which is why the container mixin checks
     * for null.
     */
    public static KeyMapping HISTORY_KEY;

    @Override
    public void onInitializeClient() {
        KeyMapping.Category category = KeyMapping.Category.register(Lordevo.id("controls"));
        // A single-character config value becomes the key code through its uppercase character,
        // because keyboard letter codes equal uppercase ASCII. Any other value falls back to H, the default.
        int key = Lordevo.CONFIG.historyKey != null && Lordevo.CONFIG.historyKey.length() == 1
                ? Character.toUpperCase(Lordevo.CONFIG.historyKey.charAt(0))
                : 'H';

        HISTORY_KEY = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.lordevo.history", InputConstants.Type.KEYBOARD, key, category));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Drains every queued press this tick, and presses made without a player or while a
            // screen is open are discarded, not kept for later.
            while (HISTORY_KEY.consumeClick()) {
                if (client.player == null || client.gui.screen() != null) {
                    continue;
                }

                ItemStack stack = client.player.getMainHandItem();
                if (HistoryManager.read(stack) != null) {
                    // The screen gets a copy of the stack, so it shows a snapshot of the stack at
                    // the moment the key was pressed.
                    client.gui.setScreen(new HistoryScreen(stack.copy()));
                } else {
                    // Shows the message in the overlay rather than opening a screen when the held
                    // item has no history.
                    client.player.sendOverlayMessage(Component.translatable("lordevo.command.no_history"));
                }
            }
        });

        ItemTooltipCallback.EVENT.register((stack, context, flag, lines) -> {
            History history = HistoryManager.read(stack);
            if (history == null || !Lordevo.CONFIG.showTooltip || !Minecraft.getInstance().options.keyShift.isDown()) {
                return;
            }

            lines.add(Component.translatable("lordevo.tooltip.label").withStyle(ChatFormatting.DARK_AQUA));
            lines.add(Component.translatable("lordevo.generation", history.generation).withStyle(ChatFormatting.GRAY));

            // The day is game time divided by 24000 ticks, so game time 48000 gives day 2; with no
            // level loaded bornDay is used, which makes the shown age 0.
            long day = Minecraft.getInstance().level == null
                    ? history.bornDay
                    : Minecraft.getInstance().level.getGameTime() / 24000L;

            // The age is clamped at 0, so a bornDay later than the current day never shows as
            // negative.
            lines.add(Component.translatable(
                    "lordevo.tooltip.summary",
                    Math.max(0, day - history.bornDay),
                    history.totalOwners,
                    Component.translatable("lordevo.tier." + history.tier(day))
            ).withStyle(ChatFormatting.GRAY));

            // Only the first trait is shown in the tooltip; the history screen lists all of them.
            if (!history.traits(day).isEmpty()) {
                lines.add(Component.translatable("lordevo.trait." + history.traits(day).getFirst()).withStyle(ChatFormatting.GOLD));
            }

            // The hint names whatever key is currently bound, so it stays correct after the player
            // rebinds it.
            lines.add(Component.translatable("lordevo.tooltip.history", HISTORY_KEY.getTranslatedKeyMessage()).withStyle(ChatFormatting.DARK_GRAY));
        });
    }
}
