// Stand-in for the game itself: an integrated server with one client, driven by one typed line at a time
// on standard input and printing what the player would see. The README lists the verbs.
package net.minecraft.client.main;

import com.google.gson.*;
import com.mojang.authlib.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.client.item.v1.*;
import net.fabricmc.fabric.api.entity.event.v1.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.input.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

/**
 * Unlike the game's entry point, which opens the client window, this runs one server and one
 * client in a single process and drives them from standard input. It first loads each mod's
 * English language file into Component.LANGUAGE and joins Steve. It then runs one verb per line
 * until it reads stop or the input ends, printing any runtime error instead of exiting, and
 * finally saves the level's data.
 */
public final class Main {
    private static final MinecraftServer server = new MinecraftServer();
    private static final ServerLevel level = server.getLevel(Level.OVERWORLD);
    private static final Minecraft client = new Minecraft();
    private static final AbstractFurnaceBlockEntity furnace = new AbstractFurnaceBlockEntity();
    private static final Map<String, ServerPlayer> players = new HashMap<>();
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
            // The LEAVE listeners fire only when the named player was still in the list, so a
            // second leave prints nothing. The player stays in players, so joining again with the
            // same name reuses the same object.
            case "leave" -> { if (server.getPlayerList().getPlayers().remove(players.get(a[1]))) ServerPlayerEvents.LEAVE.listeners.forEach(l -> l.onLeave(players.get(a[1]))); }
            case "give" -> {
                ItemStack stack = new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                for (int i = 3; i < a.length; i++) stack.enchant(a[i].split("=")[0], a[i].contains("=") ? Integer.parseInt(a[i].split("=")[1]) : 1);
                inventory.add(stack);
            }
            case "select" -> inventory.selected = Integer.parseInt(a[1]);
            case "pass" -> players.get(a[1]).getInventory().add(inventory.getItem(inventory.selected).split(64));
            case "tp" -> player.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "tick" -> {
                // Each round ticks the server first (its tick count, game time and END_SERVER_TICK
                // listeners), then the client level's game time, then the END_CLIENT_TICK
                // listeners; "tick 3" runs three such rounds.
                for (int i = 0, n = Integer.parseInt(a[1]); i < n; i++) {
                    server.tickServer();
                    client.level.gameTime++;
                    ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(client));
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
                if (a[0].equals("hit")) ServerLivingEntityEvents.AFTER_DAMAGE.listeners.forEach(l -> l.afterDamage(entity, source, Float.parseFloat(a[2]), Float.parseFloat(a[2]), false));
                else ServerLivingEntityEvents.AFTER_DEATH.listeners.forEach(l -> l.afterDeath(entity, source));
            }
            case "damage", "mend" -> player.getMainHandItem().hurtAndBreak(Integer.parseInt(a[1]) * (a[0].equals("mend") ? -1 : 1), level, player, item -> System.out.println(item.getName().getString() + " broke"));
            case "craft" -> {
                List<ItemStack> grid = new ArrayList<>();
                for (int i = 2; i < a.length; i++) grid.add(slot(a[i]).split(1));
                ItemStack result = new ItemStack(item(a[1]), 1);
                new ResultSlot(grid).onTake(player, result);
                inventory.add(result);
            }
            case "smelt" -> {
                furnace.items.set(0, slot(a[1]).split(1));
                if (!AbstractFurnaceBlockEntity.burn(new ItemStack(item(a[2]), 1), furnace.items)) inventory.add(furnace.items.set(0, ItemStack.EMPTY));
            }
            case "furnace" -> inventory.add(furnace.items.set(2, ItemStack.EMPTY));
            case "anvil" -> {
                AnvilMenu menu = new AnvilMenu(slot(a[1]), a[2].equals("-") ? ItemStack.EMPTY : slot(a[2]));
                take(menu, menu.createResult(a.length > 3 ? String.join(" ", Arrays.copyOfRange(a, 3, a.length)) : null));
            }
            case "smith" -> {
                SmithingMenu menu = new SmithingMenu(slot(a[1]), slot(a[2]));
                take(menu, menu.createResult(item(a[3])));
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
                ItemTooltipCallback.EVENT.listeners.forEach(l -> l.getTooltip(client.player.getMainHandItem(), null, null, lines));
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

    private static void take(ItemCombinerMenu menu, ItemStack result) {
        menu.onTake(player, result);
        player.getInventory().add(result);
    }

    private static void join(String name) {
        // The UUID is built from the name's UTF-8 bytes, so a given name always gets the same
        // UUID.
        player = players.computeIfAbsent(name, n -> new ServerPlayer(level, new GameProfile(UUID.nameUUIDFromBytes(n.getBytes(StandardCharsets.UTF_8)), n)));
        if (!server.getPlayerList().getPlayers().contains(player)) server.getPlayerList().getPlayers().add(player);
        client.player = new LocalPlayer(client.level, player);
    }

    private static ItemStack slot(String slot) { return player.getInventory().getItem(Integer.parseInt(slot)); }

    private static Item item(String id) { return BuiltInRegistries.ITEM.getValue(Identifier.parse(id)); }

    private static String read(InputStream in) throws IOException { try (in) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); } }
}
