package com.zalvatro.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for the server's home endpoints that need more than a data file (get_sections.php,
 * destacado.php and homecat.php are data/NAME.json): temporada.php?cve_serie=ID answers the
 * episodes of that series in data/episodios.json (status 1, or 0 when it has none).
 */
final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(StubServer server) {
        server.on("temporada", (params, body) -> {
            String serie = params.getOrDefault("cve_serie", "");
            JsonArray episodes = new JsonArray();
            for (JsonElement e : JsonParser.parseString(server.data("episodios")).getAsJsonArray()) {
                JsonObject episode = e.getAsJsonObject().deepCopy();
                if (episode.remove("cve_serie").getAsString().equals(serie)) {
                    episodes.add(episode);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", episodes.isEmpty() ? 0 : 1);
            answer.addProperty("count", episodes.size());
            answer.add("data", episodes);
            return answer.toString();
        });
    }
}
