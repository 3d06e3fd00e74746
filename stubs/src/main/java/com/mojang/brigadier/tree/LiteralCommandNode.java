// Stand-in for Brigadier's LiteralCommandNode: the registered literal tree.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.builder.*;

public record LiteralCommandNode<S>(LiteralArgumentBuilder<S> builder) {}
