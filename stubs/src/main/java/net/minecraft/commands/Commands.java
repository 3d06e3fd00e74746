// Stand-in for Minecraft's Commands: builds the dispatcher through CommandRegistrationCallback.
package net.minecraft.commands;

import com.mojang.brigadier.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.exceptions.*;
import net.fabricmc.fabric.api.command.v2.*;
import net.minecraft.network.chat.*;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /**
     * Registration gets null for the build context and always the INTEGRATED selection.
     */
    public Commands() { for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners) callback.register(dispatcher, null, CommandSelection.INTEGRATED); }
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }

    public void performCommand(String command, CommandSourceStack source) {
        try { dispatcher.execute(command, source); } catch (CommandSyntaxException e) { source.sendFailure(Component.literal(e.getMessage())); }
    }

    public enum CommandSelection { INTEGRATED }
}
