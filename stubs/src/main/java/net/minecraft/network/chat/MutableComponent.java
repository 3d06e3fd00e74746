// Stand-in for Minecraft's MutableComponent: a key with its args, or literal text; %s in the translation takes the args in order.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;

public final class MutableComponent implements Component {
    private final String key;
    private final Object[] args;

    MutableComponent(String key, Object... args) { this.key = key; this.args = args; }

    public MutableComponent withStyle(ChatFormatting format) { return this; }

    public String getString() {
        if (key == null) return (String) args[0];
        String format = LANGUAGE.get(key);
        return format == null ? key : String.format(format, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray());
    }
}
