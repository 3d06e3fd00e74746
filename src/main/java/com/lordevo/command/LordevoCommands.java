/*
 * Registers the /lordevo command tree and answers each subcommand with translatable chat lines.
 * The answers come either from the history on the player's main-hand item or from the server-wide
 * archive. The held-item handlers share one lookup that reports a failure when no history exists.
 * The archive and top handlers read the archive list and show at most ten entries. Game time
 * divided by 24000 gives the day number passed to tier and score.
 */
package com.lordevo.command;

import com.lordevo.archive.ArchiveData;
import com.lordevo.history.History;
import com.lordevo.history.HistoryManager;
import com.mojang.brigadier.context.CommandContext;

import java.util.Comparator;
import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.item.ItemStack;

public final class LordevoCommands {
 private LordevoCommands() {}
 /**
  * Bare /lordevo prints help. archive, top and the debug subtree need COMMANDS_ADMIN. "debug
  * item" reuses the inspect handler and "debug lineage" the lineage handler. Handlers return 1 on
  * success and 0 when the held item has no history.
  */
 public static void register(){CommandRegistrationCallback.EVENT.register((dispatcher,buildContext,selection)->dispatcher.register(Commands.literal("lordevo").executes(c->{say(c,Component.translatable("lordevo.command.help"));return 1;}).then(Commands.literal("inspect").executes(c->inspect(c,false))).then(Commands.literal("history").executes(c->inspect(c,true))).then(Commands.literal("lineage").executes(LordevoCommands::lineage)).then(Commands.literal("archive").requires(s->s.permissions().hasPermission(Permissions.COMMANDS_ADMIN)).executes(LordevoCommands::archive)).then(Commands.literal("top").requires(s->s.permissions().hasPermission(Permissions.COMMANDS_ADMIN)).executes(LordevoCommands::top)).then(Commands.literal("debug").requires(s->s.permissions().hasPermission(Permissions.COMMANDS_ADMIN)).then(Commands.literal("item").executes(c->inspect(c,false))).then(Commands.literal("lineage").executes(LordevoCommands::lineage)).then(Commands.literal("score").executes(LordevoCommands::score)))));}
 /**
  * Returns null with no message when the source is not a player, so the handler returns 0
  * silently; only a player whose held item has no history gets the no_history failure.
  */
 private static History held(CommandContext<CommandSourceStack> c){ if(c.getSource().getPlayer()==null) return null; ItemStack s=c.getSource().getPlayer().getMainHandItem(); History h=HistoryManager.read(s); if(h==null)c.getSource().sendFailure(Component.translatable("lordevo.command.no_history")); return h;}
 // 24000 ticks make one in-game day
 private static int inspect(CommandContext<CommandSourceStack> c,boolean verbose){History h=held(c);if(h==null)return 0;long d=c.getSource().getLevel().getGameTime()/24000L;say(c,Component.translatable("lordevo.command.summary",h.itemId,h.generation,Component.translatable("lordevo.tier."+h.tier(d)))); if(verbose)for(History.Event e:h.events)say(c,Component.translatable("lordevo.event",e.day(),Component.translatable("lordevo.event."+e.type().toLowerCase()),e.detail()));return 1;}
 /**
  * Prints one line per ancestry entry with its weight as a whole percent, e.g. weight 0.375 gives
  * Math.round(37.5) = 38; an empty ancestry prints nothing but still returns 1.
  */
 private static int lineage(CommandContext<CommandSourceStack> c){History h=held(c);if(h==null)return 0;for(History.Lineage l:h.ancestry)say(c,Component.translatable("lordevo.ancestry.entry",Math.round(l.weight()*100.0),l.material()));return 1;}
 /**
  * Reports the full archive size, then lists only the first ten entries in stored order as item id
  * and original owner.
  */
 private static int archive(CommandContext<CommandSourceStack> c){List<History> list=ArchiveData.get(c.getSource().getServer()).entries();say(c,Component.translatable("lordevo.command.archive_count",list.size()));list.stream().limit(10).forEach(h->say(c,Component.literal(h.itemId+" — "+h.originalOwner)));return 1;}
 /**
  * Sorts archived histories by their score for the current day, highest first, and prints the top
  * ten; score is computed again for the printed value with the same day.
  */
 private static int top(CommandContext<CommandSourceStack> c){long d=c.getSource().getLevel().getGameTime()/24000L;ArchiveData.get(c.getSource().getServer()).entries().stream().sorted(Comparator.<History>comparingLong(h->h.score(d)).reversed()).limit(10).forEach(h->say(c,Component.translatable("lordevo.command.top_entry",h.itemId,h.score(d))));return 1;}
 /**
  * Uses the same day as inspect, so game time 48000 scores the item as of day 2.
  */
 private static int score(CommandContext<CommandSourceStack> c){History h=held(c);if(h==null)return 0;say(c,Component.translatable("lordevo.command.score",h.score(c.getSource().getLevel().getGameTime()/24000L)));return 1;}
 /**
  * The false flag keeps the feedback from being broadcast to other operators; only the command
  * source sees it.
  */
 private static void say(CommandContext<CommandSourceStack> c,Component m){c.getSource().sendSuccess(()->m,false);}
}
