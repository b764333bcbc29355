/*
 * Stand-in for the app's backend (sportsonline.example, scores-api.example, ads-config.example,
 * adhost.example), which this machine cannot reach: a small HTTP server on this machine that answers
 * from the JSON files under stubs/data/<host>/<path>.json. A file is either the reply itself, or
 * {"$by": "<body field>", "$replies": {"<value>": reply, ...}}, where the request body's field picks
 * the reply (the match or article url). No file, or a value the file does not list, gets 404.
 * The original host comes in the X-Forwarded-Host header that the host side's URL handler adds.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Backend {
    private static final String MISSING = "";
    private final Path data;
    private final HttpServer server;
    private final Map<String, String> overrides = new ConcurrentHashMap<>();

    public Backend(Path data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "standin-backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** Replaces the reply for "host/path" (null: answered with 404); a null key drops every override. */
    public void override(String key, String reply) {
        if (key == null) overrides.clear();
        else overrides.put(key, reply == null ? MISSING : reply);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("X-Forwarded-Host");
        if (host == null) host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
        // The request line's own text: a path starting "//" would read as an authority in a URI.
        String path = exchange.getRequestURI().toString().replaceFirst("[?#].*", "");
        String key = host + "/" + path.replaceAll("/+", "/").replaceFirst("^/", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply = overrides.containsKey(key) ? overrides.get(key) : read(key);
        if (reply != null && reply.contains("\"$by\"")) reply = pick(JsonParser.parseString(reply).getAsJsonObject(), body);
        if (reply == null || reply.equals(MISSING)) send(exchange, 404, "{\"error\":\"no data for " + key + "\"}");
        else send(exchange, 200, reply);
    }

    private String read(String key) throws IOException {
        Path file = data.resolve(key + ".json").normalize();
        return file.startsWith(data) && Files.isRegularFile(file) ? Files.readString(file) : null;
    }

    private static String pick(JsonObject file, String body) {
        try {
            JsonElement value = JsonParser.parseString(body).getAsJsonObject().get(file.get("$by").getAsString());
            JsonElement reply = value == null ? null : file.getAsJsonObject("$replies").get(value.getAsString());
            return reply == null ? null : reply.toString();
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in on its own: java standin.Backend [port] [data folder]. */
    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(Paths.get(args.length > 1 ? args[1] : "stubs/data").toAbsolutePath(),
                args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in backend on " + backend.address());
    }
}
