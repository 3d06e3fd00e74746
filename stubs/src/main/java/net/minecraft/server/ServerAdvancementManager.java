// Stand-in for Minecraft's ServerAdvancementManager: reads the mods' advancement files from the class path.
package net.minecraft.server;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.*;

public class ServerAdvancementManager {
    private final Map<Identifier, AdvancementHolder> loaded = new HashMap<>();

    public AdvancementHolder get(Identifier id) {
        // Each file is read on first lookup, not at data pack reload as in Minecraft.
        return loaded.computeIfAbsent(id, key -> {
            InputStream in = getClass().getClassLoader().getResourceAsStream("data/" + key.namespace() + "/advancement/" + key.getPath() + ".json");
            if (in == null) return null;
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) { return new AdvancementHolder(key, JsonParser.parseReader(reader).getAsJsonObject()); }
            catch (IOException e) { throw new UncheckedIOException(e); }
        });
    }
}
