package com.zalvatro.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's server, which can't be had here: a small HTTP server on this machine.
 * Under /API/ it answers each endpoint the app calls, computed from the JSON files in stubs/data
 * (an endpoint with no handler of its own answers with data/NAME.json, NAME being the file name
 * without ".php"); under /media/ it serves the placeholder images and the short video in stubs/media.
 * The app is pointed at it by the system property zalvatro.base_url (ApiConstants).
 */
public final class StubServer {

    /** One endpoint: the query (and form or JSON body fields) in, the JSON text out; null gives 404. */
    public interface Handler {
        String handle(Map<String, String> params, String body) throws IOException;
    }

    private static StubServer shared;

    private final HttpServer server;
    private final Path dir;
    private final Map<String, Handler> handlers = new HashMap<>();
    /** Every request, as "METHOD /path?query body", in order: tests read what the app sent (safe to iterate while the server adds). */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** How long each API answer waits, as on a slow network (0 unless a test sets it). */
    public volatile long delayMs;

    public StubServer(int port, Path dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/API/", this::api);
        server.createContext("/media/", this::media);
        CoreEndpoints.register(this);
        HomeEndpoints.register(this);
        LiveTvEndpoints.register(this);
        CatalogEndpoints.register(this);
        server.start();
    }

    /**
     * The server of this JVM, started on first use on the port of the system property
     * zalvatro.base_url (which the test run sets), serving stubs.dir (default "stubs").
     * Call it before the app's classes first read ApiConstants.
     */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            String base = System.getProperty("zalvatro.base_url", "http://127.0.0.1:18080/API/");
            int port = java.net.URI.create(base).getPort();
            Path dir = Paths.get(System.getProperty("stubs.dir", "stubs"));
            try {
                shared = new StubServer(port, dir);
            } catch (java.net.BindException e) {
                // Another Robolectric sandbox of this JVM holds that port with its own copy of this
                // class: serve on a free port and point the app classes that load from now on at it.
                shared = new StubServer(0, dir);
                System.setProperty("zalvatro.base_url", shared.baseUrl());
            }
        }
        return shared;
    }

    public void on(String name, Handler handler) {
        handlers.put(name, handler);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/API/";
    }

    public String mediaUrl(String file) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/media/" + file;
    }

    /** The text of data/NAME.json. */
    public String data(String name) throws IOException {
        return new String(Files.readAllBytes(dir.resolve("data").resolve(name + ".json")), StandardCharsets.UTF_8)
                .replace("{MEDIA}", mediaUrl("").replaceAll("/$", ""));
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/API/".length());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        requests.add(ex.getRequestMethod() + " /API/" + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body));
        Map<String, String> params = parse(query);
        if (body.startsWith("{")) {
            params.putAll(JsonFields.of(body));
        } else {
            params.putAll(parse(body));
        }
        String name = path.endsWith(".php") ? path.substring(0, path.length() - 4) : path;
        String answer;
        try {
            Thread.sleep(delayMs);
            Handler h = handlers.get(name);
            answer = h != null ? h.handle(params, body)
                    : Files.exists(dir.resolve("data").resolve(name + ".json")) ? data(name) : null;
        } catch (IOException | RuntimeException | InterruptedException e) {
            send(ex, 500, "application/json", ("{\"error\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (answer == null) {
            send(ex, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void media(HttpExchange ex) throws IOException {
        String file = ex.getRequestURI().getPath().substring("/media/".length());
        requests.add(ex.getRequestMethod() + " /media/" + file);
        Path p = dir.resolve("media").resolve(file).normalize();
        if (!p.startsWith(dir.resolve("media").normalize()) || !Files.isRegularFile(p)) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = file.endsWith(".png") ? "image/png" : file.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(p));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(code, -1);
        } else {
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    static Map<String, String> parse(String query) {
        Map<String, String> m = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return m;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Starts the server on the port given (default 18080) until the process ends. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer s = new StubServer(port, Paths.get(System.getProperty("stubs.dir", "stubs")));
        System.out.println("stub server at " + s.baseUrl());
    }
}
