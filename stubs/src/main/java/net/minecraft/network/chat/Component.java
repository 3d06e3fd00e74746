// Stand-in for Minecraft's Component: text shown in English from the mods' language files.
package net.minecraft.network.chat;

import java.util.*;

public interface Component {
    Map<String, String> LANGUAGE = new HashMap<>();

    String getString();
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
    static MutableComponent literal(String text) { return new MutableComponent(null, text); }
}
