/*
 * Shows one item's history in a paged panel with four tabs: overview, events, ancestry and
 * statistics. The history is read once, when the screen is built. After that, the buttons only
 * change the tab and page fields, and each frame rebuilds the current tab's lines and draws the
 * eight on the current page. If the stack has no history, only the header with the item and its
 * name is drawn.
 */
package com.lordevo.client.gui;

import com.lordevo.Lordevo;
import com.lordevo.history.History;
import com.lordevo.history.HistoryManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Choosing a tab resets the page to 0, and any tab value other than 0 to 2 shows statistics. A
 * page holds 8 lines, and the page count is (lines + 7) / 8 with a minimum of 1, so 17 lines give
 * 3 pages. The start index is capped at the line count, so paging past the end draws no lines and
 * never indexes out of range. Events are listed newest first by walking the list backwards.
 * Ancestry weights are shown as rounded percentages, so 0.375 shows as 38. The origin position
 * appears only when trackCoordinates is enabled.
 */
public final class HistoryScreen extends Screen { private final ItemStack stack; private final History history; private int tab; private int page; public HistoryScreen(ItemStack stack) { super(Component.translatable("lordevo.history.title")); this.stack = stack; this.history = HistoryManager.read(stack); } @Override protected void init() { int x = width / 2 - 145; String[] keys = {"overview", "history", "ancestry", "statistics"}; for (int i = 0; i < keys.length; i++) { int selected = i; addRenderableWidget(Button.builder(Component.translatable("lordevo.tab." + keys[i]), b -> { tab = selected; page = 0; }).bounds(x + i * 74, height / 2 - 76, 72, 20).build()); } addRenderableWidget(Button.builder(Component.literal("<"), b -> page = Math.max(0, page - 1)).bounds(width / 2 - 142, height / 2 + 80, 20, 20).build()); addRenderableWidget(Button.builder(Component.literal(">"), b -> page++).bounds(width / 2 + 122, height / 2 + 80, 20, 20).build()); } @Override public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) { this.extractTransparentBackground(graphics); int left = width / 2 - 150; int top = height / 2 - 110; graphics.fill(left, top, left + 300, top + 220, 0xE0101010); graphics.fill(left + 2, top + 2, left + 298, top + 28, 0xFF303030); graphics.item(stack, left + 8, top + 6); graphics.text(font, stack.getHoverName(), left + 32, top + 10, 0xFFE6D5A8); super.extractRenderState(graphics, mouseX, mouseY, delta); if (history == null) return; List<Component> lines = lines(); int from = Math.min(page * 8, lines.size()); for (int i = from; i < Math.min(lines.size(), from + 8); i++) graphics.text(font, lines.get(i), left + 12, top + 66 + (i - from) * 15, 0xFFE0E0E0); graphics.centeredText(font, Component.literal((page + 1) + " / " + Math.max(1, (lines.size() + 7) / 8)), width / 2, top + 193, 0xFF999999); } private List<Component> lines() { List<Component> out = new ArrayList<>(); long day = minecraft.level == null ? history.bornDay : minecraft.level.getGameTime() / 24000L; if (tab == 0) { out.add(Component.translatable("lordevo.generation", history.generation)); out.add(Component.translatable("lordevo.legacy", Component.translatable("lordevo.tier." + history.tier(day)))); out.add(Component.translatable("lordevo.origin", Component.translatable("lordevo.origin." + history.originType.toLowerCase()))); out.add(Component.translatable("lordevo.owner", history.originalOwner)); out.add(Component.literal(history.originDimension)); if (Lordevo.CONFIG.trackCoordinates) out.add(Component.literal(history.originPosition)); for (String trait : history.traits(day)) out.add(Component.translatable("lordevo.trait." + trait)); } else if (tab == 1) { for (int i = history.events.size() - 1; i >= 0; i--) { var e = history.events.get(i); out.add(Component.translatable("lordevo.event", e.day(), Component.translatable("lordevo.event." + e.type().toLowerCase()), e.detail())); } } else if (tab == 2) { for (var ancestor : history.ancestry) out.add(Component.translatable("lordevo.ancestry.entry", Math.round(ancestor.weight() * 100.0), ancestor.material())); } else { out.add(Component.translatable("lordevo.stat.age", Math.max(0, day - history.bornDay))); out.add(Component.translatable("lordevo.stat.blocks", history.blocksMined)); out.add(Component.translatable("lordevo.stat.mobs", history.mobsKilled)); out.add(Component.translatable("lordevo.stat.players", history.playersKilled)); out.add(Component.translatable("lordevo.stat.damage", history.damageDealt)); out.add(Component.translatable("lordevo.stat.repairs", history.repairs)); out.add(Component.translatable("lordevo.stat.owners", history.totalOwners)); out.add(Component.translatable("lordevo.stat.distance", history.distance)); out.add(Component.translatable("lordevo.stat.enchantments", history.enchantments)); } return out; } }
