// Stand-in for DataFixerUpper's Codec: encodes a value to Gson JSON and decodes it back.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        public JsonElement encode(String value) { return new JsonPrimitive(value); }
        public String decode(JsonElement json) { return json.getAsString(); }
    };

    JsonElement encode(A value);
    A decode(JsonElement json);

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            public JsonElement encode(List<A> value) { JsonArray array = new JsonArray(); value.forEach(x -> array.add(element.encode(x))); return array; }
            public List<A> decode(JsonElement json) { List<A> list = new ArrayList<>(); json.getAsJsonArray().forEach(x -> list.add(element.decode(x))); return list; }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> inner = this;
        return new Codec<>() {
            public JsonElement encode(S value) { return inner.encode(from.apply(value)); }
            public S decode(JsonElement json) { return to.apply(inner.decode(json)); }
        };
    }
}
