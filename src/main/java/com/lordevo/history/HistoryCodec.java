/*
 * Converts a History to JSON and back with Gson, with HTML escaping off. decode returns null
 * rather than throwing for absent, oversized, newer-version or malformed data.
 */
package com.lordevo.history;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class HistoryCodec {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private HistoryCodec() {}
    public static String encode(History history) { return GSON.toJson(history); }
    public static History decode(String json) {
        try {
            if (json == null || json.length() > 32767) return null;
            History history = GSON.fromJson(json, History.class);
            // JSON that sets any list to null is rejected.
            if (history == null || history.lordevoDataVersion > 1 || history.ancestry == null || history.events == null || history.owners == null) return null;
            if (history.lordevoDataVersion < 1) history.lordevoDataVersion = 1;
            // Older data without an owner count takes it from the owners list size.
            if (history.totalOwners == 0 && !history.owners.isEmpty()) history.totalOwners = history.owners.size();
            return history;
        } catch (RuntimeException ignored) {
            return null;
        }
    }
}
