package com.zalvatro.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

/** The top-level fields of a JSON object body, as text (Gson reads it). */
final class JsonFields {
    private JsonFields() {
    }

    static Map<String, String> of(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        JsonObject o = JsonParser.parseString(body).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            m.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        return m;
    }
}
