// Stand-in for Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;
import java.util.*;
import java.util.function.*;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Command<S> command;
    public Predicate<S> requirement = source -> true;

    public T then(ArgumentBuilder<S, ?> child) { children.add(child); return self(); }
    public T executes(Command<S> command) { this.command = command; return self(); }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return self(); }
    @SuppressWarnings("unchecked") private T self() { return (T) this; }
}
