// Stand-in for Minecraft's DimensionDataStorage: one JSON file per saved data, read on first use, written on save.
package net.minecraft.world.level.storage;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
    private final Path folder;
    private final Map<SavedDataType<?>, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path folder) { this.folder = folder; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        return (T) cache.computeIfAbsent(type, t -> {
            try { return Files.exists(file(type)) ? type.codec().decode(JsonParser.parseString(Files.readString(file(type)))) : type.constructor().get(); }
            catch (IOException e) { throw new UncheckedIOException(e); }
        });
    }

    /**
     * Writes JSON and leaves the dirty flag set, whereas Minecraft writes compressed NBT and
     * clears the flag after saving.
     */
    @SuppressWarnings("unchecked")
    public void saveAndJoin() throws IOException {
        for (Map.Entry<SavedDataType<?>, SavedData> entry : cache.entrySet()) if (entry.getValue().isDirty()) {
            Files.createDirectories(file(entry.getKey()).getParent());
            Files.writeString(file(entry.getKey()), ((Codec<SavedData>) entry.getKey().codec()).encode(entry.getValue()).toString());
        }
    }

    private Path file(SavedDataType<?> type) { return folder.resolve(type.id().namespace()).resolve(type.id().getPath() + ".json"); }
}
