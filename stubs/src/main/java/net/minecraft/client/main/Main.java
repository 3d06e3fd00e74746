// Stand-in for the game itself: an integrated server with one client, driven by one typed line at a time
// on standard input and printing what the player would see. The README lists the verbs.
package net.minecraft.client.main;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class Main {
    private static final MinecraftServer server = new MinecraftServer();
    private static final ServerLevel level = server.getLevel(Level.OVERWORLD);
    private static final Minecraft client = new Minecraft();
    private static final AbstractFurnaceBlockEntity furnace = new AbstractFurnaceBlockEntity();
    private static ServerPlayer player;

    public static void main(String[] args) throws IOException {
        for (URL mod : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            String id = JsonParser.parseString(read(mod.openStream())).getAsJsonObject().get("id").getAsString();
            InputStream lang = Main.class.getClassLoader().getResourceAsStream("assets/" + id + "/lang/en_us.json");
            if (lang != null) JsonParser.parseString(read(lang)).getAsJsonObject().entrySet().forEach(e -> Component.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        }
        client.level = new ClientLevel(Level.OVERWORLD);
        join("Steve");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try { if (!line.isBlank()) run(line.trim(), line.trim().split(" +")); }
            catch (RuntimeException e) { System.out.println("Error: " + e); }
        }
        level.getDataStorage().saveAndJoin();
    }

    private static void run(String line, String[] a) {
        Inventory inventory = player.getInventory();
        Screen screen = client.gui.screen();
        switch (a[0]) {
            case "op", "deop" -> player.op = a[0].equals("op");
            case "player" -> join(a[1]);
            case "leave" -> server.getPlayerList().getPlayers().stream().filter(p -> p.getGameProfile().name().equals(a[1])).toList().forEach(p -> {
                for (ServerPlayerEvents.Leave listener : ServerPlayerEvents.LEAVE.listeners) listener.onLeave(p);
                server.getPlayerList().getPlayers().remove(p);
            });
            case "give" -> {
                ItemStack stack = new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                for (int i = 3; i < a.length; i++) stack.enchant(a[i].split("=")[0], a[i].contains("=") ? Integer.parseInt(a[i].split("=")[1]) : 1);
                inventory.add(stack);
            }
            case "select" -> inventory.selected = Integer.parseInt(a[1]);
            case "pass" -> server.getPlayerList().getPlayers().stream().filter(p -> p.getGameProfile().name().equals(a[1])).findFirst().orElseThrow()
                    .getInventory().add(inventory.getItem(inventory.selected).split(64));
            case "tp" -> player.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "tick" -> {
                for (int i = 0; i < Integer.parseInt(a[1]); i++) {
                    server.tickServer();
                    client.level.gameTime++;
                    for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(client);
                }
            }
            case "mine" -> {
                BlockPos pos = new BlockPos(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
                level.blocks.put(pos, new BlockState(BuiltInRegistries.BLOCK.getValue(Identifier.parse(a[1]))));
                player.gameMode.destroyBlock(pos);
                level.drops.forEach(inventory::add);
                level.drops.clear();
            }
            case "hit", "kill" -> {
                LivingEntity entity = a[1].equals("player") ? new Player(level, new GameProfile(UUID.randomUUID(), "Alex")) : new LivingEntity(BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(a[1])), level);
                DamageSource source = new DamageSource(player, player);
                if (a[0].equals("hit")) for (ServerLivingEntityEvents.AfterDamage listener : ServerLivingEntityEvents.AFTER_DAMAGE.listeners) listener.afterDamage(entity, source, Float.parseFloat(a[2]), Float.parseFloat(a[2]), false);
                else for (ServerLivingEntityEvents.AfterDeath listener : ServerLivingEntityEvents.AFTER_DEATH.listeners) listener.afterDeath(entity, source);
            }
            case "damage", "mend" -> player.getMainHandItem().hurtAndBreak(Integer.parseInt(a[1]) * (a[0].equals("mend") ? -1 : 1), level, player, item -> System.out.println(item.getName().getString() + " broke"));
            case "craft" -> {
                List<ItemStack> grid = new ArrayList<>();
                for (int i = 2; i < a.length; i++) grid.add(inventory.getItem(Integer.parseInt(a[i])).split(1));
                ItemStack result = new ItemStack(item(a[1]), 1);
                new ResultSlot(grid).onTake(player, result);
                inventory.add(result);
            }
            case "smelt" -> {
                furnace.items.set(0, inventory.getItem(Integer.parseInt(a[1])).split(1));
                if (!AbstractFurnaceBlockEntity.burn(new ItemStack(item(a[2]), 1), furnace.items)) inventory.add(furnace.items.set(0, ItemStack.EMPTY));
            }
            case "furnace" -> inventory.add(furnace.items.set(2, ItemStack.EMPTY));
            case "anvil" -> {
                AnvilMenu menu = new AnvilMenu(inventory.getItem(Integer.parseInt(a[1])), a[2].equals("-") ? ItemStack.EMPTY : inventory.getItem(Integer.parseInt(a[2])));
                ItemStack result = menu.createResult(a.length > 3 ? String.join(" ", Arrays.copyOfRange(a, 3, a.length)) : null);
                menu.onTake(player, result);
                inventory.add(result);
            }
            case "smith" -> {
                SmithingMenu menu = new SmithingMenu(inventory.getItem(Integer.parseInt(a[1])), inventory.getItem(Integer.parseInt(a[2])));
                ItemStack result = menu.createResult(item(a[3]));
                menu.onTake(player, result);
                inventory.add(result);
            }
            case "key" -> {
                int key = Character.toUpperCase(a[1].charAt(0));
                if (screen != null) screen.keyPressed(new KeyEvent(key));
                else KeyMapping.click(key);
            }
            case "shift" -> {
                client.options.keyShift.setDown(!client.options.keyShift.isDown());
                System.out.println(client.options.keyShift.isDown() ? "Shift held" : "Shift released");
            }
            case "tooltip" -> {
                List<Component> lines = new ArrayList<>(List.of(client.player.getMainHandItem().getHoverName()));
                for (ItemTooltipCallback listener : ItemTooltipCallback.EVENT.listeners) listener.getTooltip(client.player.getMainHandItem(), null, null, lines);
                lines.forEach(c -> System.out.println(c.getString()));
            }
            case "screen" -> {
                System.out.println(screen == null ? "No screen open" : "Screen: " + screen.getTitle().getString());
                if (screen != null) screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
            }
            case "click" -> screen.renderables.stream().filter(b -> b.message.getString().equals(line.substring(6))).findFirst().ifPresent(Button::onPress);
            case "close" -> client.gui.setScreen(null);
            case "inventory" -> client.gui.setScreen(new InventoryScreen(inventory));
            case "hover" -> ((AbstractContainerScreen<?>) screen).hover(new Slot(inventory, Integer.parseInt(a[1])));
            default -> {
                if (!line.startsWith("/")) System.out.println("Unknown verb: " + a[0]);
                else server.commands.performCommand(line.substring(1), new CommandSourceStack(player));
            }
        }
    }

    private static void join(String name) {
        player = server.getPlayerList().getPlayers().stream().filter(p -> p.getGameProfile().name().equals(name)).findFirst().orElseGet(() -> {
            ServerPlayer joined = new ServerPlayer(level, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name));
            server.getPlayerList().getPlayers().add(joined);
            return joined;
        });
        client.player = new LocalPlayer(client.level, player);
    }

    private static Item item(String id) { return BuiltInRegistries.ITEM.getValue(Identifier.parse(id)); }

    private static String read(InputStream in) throws IOException { try (in) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); } }
}
