package com.zalvatro.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

/**
 * Stand-in for the app's live TV endpoints, computed from data/canales.json (the channel lists by tipo):
 * canales.php?tipo=T answers list T (each channel without its server-side "live_url"); live_url.php
 * ({cve, deviceid}) looks the channel up and answers its live_url, or refuses a channel that has none.
 */
final class LiveTvEndpoints {
    private LiveTvEndpoints() {
    }

    static void register(StubServer server) {
        server.on("canales", (params, body) -> {
            JsonObject list = lists(server).getAsJsonObject(params.getOrDefault("tipo", ""));
            if (list == null) return null;
            for (JsonElement cat : list.getAsJsonArray("categorias")) {
                for (JsonElement ch : cat.getAsJsonObject().getAsJsonArray("contenido")) {
                    ch.getAsJsonObject().remove("live_url");
                }
            }
            list.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return list.toString();
        });
        server.on("live_url", (params, body) -> {
            String cve = params.getOrDefault("cve", "");
            JsonObject answer = new JsonObject();
            answer.addProperty("deviceid", params.getOrDefault("deviceid", ""));
            JsonObject ch = find(lists(server), cve);
            if (ch != null && ch.has("live_url") && !params.getOrDefault("deviceid", "").isEmpty()) {
                answer.addProperty("status", "success");
                answer.addProperty("cve", Integer.parseInt(cve));
                answer.addProperty("url_video", ch.get("live_url").getAsString());
                answer.add("error", null);
            } else {
                answer.addProperty("status", "error");
                answer.addProperty("error", ch == null ? "Canal no encontrado" : "Canal no autorizado");
            }
            return answer.toString();
        });
    }

    private static JsonObject lists(StubServer server) throws IOException {
        return JsonParser.parseString(server.data("canales")).getAsJsonObject();
    }

    private static JsonObject find(JsonObject lists, String cve) {
        for (String tipo : lists.keySet()) {
            for (JsonElement cat : lists.getAsJsonObject(tipo).getAsJsonArray("categorias")) {
                for (JsonElement ch : cat.getAsJsonObject().getAsJsonArray("contenido")) {
                    if (ch.getAsJsonObject().get("cve").getAsString().equals(cve)) return ch.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
