package com.zalvatro.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.Normalizer;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for the server's catalogue and search endpoints, computed from data/catalogo.json (the
 * catalogue's categories, each naming the subsections it belongs to in "subsecciones"):
 * catalogo.php?cve=SUBSECTION answers that subsection's categories (MovieCatalogResponse), and
 * buscar.php?query=Q&limit=N answers the catalogue's titles containing Q (SearchResponse).
 */
final class CatalogEndpoints {
    private CatalogEndpoints() {
    }

    static void register(StubServer server) {
        server.on("catalogo", (params, body) -> catalogue(server, params.getOrDefault("cve", "")));
        server.on("buscar", (params, body) -> search(server, params.getOrDefault("query", ""),
                Integer.parseInt(params.getOrDefault("limit", "50"))));
    }

    private static JsonObject data(StubServer server) throws java.io.IOException {
        return JsonParser.parseString(server.data("catalogo")).getAsJsonObject();
    }

    private static String catalogue(StubServer server, String cve) throws java.io.IOException {
        JsonObject all = data(server);
        JsonArray categories = new JsonArray();
        for (JsonElement e : all.getAsJsonArray("categorias")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (c.remove("subsecciones").getAsJsonArray().contains(new com.google.gson.JsonPrimitive(cve))) {
                categories.add(c);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("tipo", all.get("tipo"));
        answer.add("timestamp", all.get("timestamp"));
        answer.add("categorias", categories);
        return answer.toString();
    }

    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static String search(StubServer server, String query, int limit) throws java.io.IOException {
        String q = fold(query.trim());
        JsonArray results = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonElement e : data(server).getAsJsonArray("categorias")) {
            for (JsonElement i : e.getAsJsonObject().getAsJsonArray("contenido")) {
                JsonObject item = i.getAsJsonObject();
                String title = item.get("titulo_latino").getAsString();
                if (q.isEmpty() || !fold(title).contains(q) || !seen.add(item.get("cve").getAsString())
                        || results.size() >= limit) {
                    continue;
                }
                boolean serie = "serie".equals(item.get("type").getAsString());
                JsonArray videos = item.getAsJsonArray("videos");
                JsonObject r = new JsonObject();
                r.addProperty("id", Long.parseLong(item.get("cve").getAsString()));
                r.addProperty("type", item.get("type").getAsString());
                r.addProperty("title", title);
                r.addProperty("release_year", Integer.parseInt(item.get("anio").getAsString().substring(0, 4)));
                for (String f : new String[] {"poster", "fondo", "clasificacion", "pais", "director", "duracion", "reparto", "sinopsis"}) {
                    r.add(f, item.get(f));
                }
                r.addProperty("cve_cat_tipo_contenido", serie ? 2 : 1);
                r.addProperty("content_type_description", serie ? "serie" : "pelicula");
                r.addProperty("url_video", videos.size() > 0 ? videos.get(0).getAsJsonObject().get("url").getAsString() : "");
                results.add(r);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("status_description", results.size() > 0 ? "OK" : "Sin resultados");
        answer.addProperty("query", query);
        answer.addProperty("count", results.size());
        answer.add("results", results);
        return answer.toString();
    }
}
