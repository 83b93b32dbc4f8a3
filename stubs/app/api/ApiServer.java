// Stand-in for the app's API server: answers ApiService's paths on 127.0.0.1 in the app's wire format, from the data files beside it.
package app.api;

import com.elrolix.SafeCipher;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Every request body is gzip(encrypt(JSON)), and every answer is the same with HTTP 200 and no
 * Content-Encoding header. The data files hold the "data" part of each answer; IP lookups answer
 * from ips.json by the caller's address; uploads are kept in {@link #uploads}.
 */
public final class ApiServer {
    /** The JSON bodies of uploadServers ("server/upload") and uploadStatus ("status/upload"), by path. */
    public static final Map<String, List<JsonObject>> uploads = new ConcurrentHashMap<>();
    /** Answers a test puts in place of a path's own (a failing server, say), by path. */
    public static final Map<String, HttpHandler> overrides = new ConcurrentHashMap<>();
    private static String baseUrl;

    /** Starts the server once, on a free port of 127.0.0.1, and returns its base URL (ending in "/"). */
    public static synchronized String start() throws IOException {
        if (baseUrl == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ApiServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "api-stand-in");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return baseUrl;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        HttpHandler override = overrides.get(path);
        if (override != null) {
            override.handle(exchange);
            return;
        }
        JsonElement data;
        try {
            JsonObject request = JsonParser.parseString(new String(SafeCipher.decryptAESData(
                    gunzip(exchange.getRequestBody().readAllBytes())), StandardCharsets.UTF_8)).getAsJsonObject();
            switch (path) {
                case "ip/info":
                case "ip/query":
                    String address = exchange.getRemoteAddress().getAddress().getHostAddress();
                    JsonObject place = read("ips.json").getAsJsonObject().getAsJsonObject(address);
                    if (place == null) {
                        answer(exchange, "{\"code\":404,\"msg\":\"unknown address\"}");
                        return;
                    }
                    place.addProperty("address", address);
                    data = place;
                    break;
                case "app/data":
                    data = read("appdata.json");
                    break;
                case "server/list":
                    data = read("servers.json");
                    break;
                case "vp/config":
                    data = read("vpconfig.json");
                    break;
                case "server/upload":
                    uploads.computeIfAbsent(path, key -> new CopyOnWriteArrayList<>()).add(request);
                    answer(exchange, "\"success\"");  // uploadServers reads a String
                    return;
                case "status/upload":
                    uploads.computeIfAbsent(path, key -> new CopyOnWriteArrayList<>()).add(request);
                    data = null;
                    break;
                default:
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
            }
        } catch (RuntimeException | IOException e) {  // not gzip, not our cipher, or not JSON
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 200);
        envelope.addProperty("msg", "success");
        if (data != null) {
            envelope.add("data", data);
        }
        answer(exchange, envelope.toString());
    }

    public static void answer(HttpExchange exchange, String json) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (OutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(SafeCipher.encryptAESData(json.getBytes(StandardCharsets.UTF_8)));
        }
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream body = exchange.getResponseBody()) {
            bytes.writeTo(body);
        }
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return in.readAllBytes();
        }
    }

    private static JsonElement read(String file) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream(file)) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
