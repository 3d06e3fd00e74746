/*
 * Keeps a world-wide archive of item histories as encoded strings in the overworld's saved-data
 * storage, so it is saved with the world. Callers get the shared instance through get, which
 * throws if the overworld is not loaded, and then add histories or read them back decoded.
 */
package com.lordevo.archive;

import com.lordevo.Lordevo;
import com.lordevo.history.History;
import com.lordevo.history.HistoryCodec;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/**
 * add decodes every stored entry to look for the same identity, and entries that fail to decode
 * are skipped there and dropped from entries(). After appending, the oldest entries are removed
 * until at most 100 remain, so a 101st entry evicts index 0.
 */
public final class ArchiveData extends SavedData { private static final Codec<ArchiveData> CODEC = Codec.STRING.listOf().xmap(ArchiveData::new, data -> data.entries); public static final SavedDataType<ArchiveData> TYPE = new SavedDataType<>(Lordevo.id("archive"), ArchiveData::new, CODEC, null); private final List<String> entries; public ArchiveData() { this.entries = new ArrayList<>(); } private ArchiveData(List<String> entries) { this.entries = new ArrayList<>(entries); } public static ArchiveData get(MinecraftServer server) { ServerLevel level = server.getLevel(ServerLevel.OVERWORLD); if (level == null) throw new IllegalStateException("Overworld not loaded"); return level.getDataStorage().computeIfAbsent(TYPE); } public void add(History history) { if (entries.stream().map(HistoryCodec::decode).anyMatch(x -> x != null && x.identity.equals(history.identity))) return; entries.add(HistoryCodec.encode(history)); while (entries.size() > 100) entries.remove(0); setDirty(); } public List<History> entries() { return entries.stream().map(HistoryCodec::decode).filter(x -> x != null).toList(); } }
