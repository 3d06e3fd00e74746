// Stand-in for Brigadier's CommandDispatcher: walks the literal tree word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.tree.*;
import java.util.*;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) { roots.add(command); return new LiteralCommandNode<>(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<ArgumentBuilder<S, ?>> level = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.trim().split(" +")) {
            node = level.stream().filter(n -> ((LiteralArgumentBuilder<S>) n).literal.equals(word) && n.requirement.test(source)).findFirst().orElse(null);
            if (node == null) break;
            level = node.children;
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source));
    }
}
