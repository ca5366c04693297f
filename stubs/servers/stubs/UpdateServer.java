package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the content update server at Constant.API_UPDATE_BASE_URL, which can't be had. It
 * answers POST update, whose form fields (chapter, topic, video, gate, interview, book) carry the
 * app's table versions, from the content in update.json: one content entry for each kind there
 * whose version is newer than the one sent, with success true, its version and its rows; with
 * nothing newer, an empty content list.
 * Start: mvn -q test-compile exec:java@update-server (port 8090), from the project's folder,
 * then set Constant.API_UPDATE_BASE_URL to http://127.0.0.1:8090/ and API_UPDATE_ONLINE to true.
 */
public class UpdateServer {

    /** Each kind in update.json, with the form field that carries the app's version of it. */
    private static final String[][] KINDS = {{"chapters", "chapter"}, {"topics", "topic"}, {"videos", "video"},
            {"gate", "gate"}, {"books", "book"}};

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), "stubs/servers/update.json");
    }

    public static HttpServer start(int port, String contentFile) throws IOException {
        JsonObject content = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(contentFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/update", exchange -> {
            Map<String, String> sent = new HashMap<>();
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2) {
                    sent.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair[1], "UTF-8"));
                }
            }
            JsonArray entries = new JsonArray();
            for (String[] kind : KINDS) {
                JsonElement table = content.get(kind[0]);
                String version = sent.get(kind[1]);
                if (table != null && (version == null || table.getAsJsonObject().get("version").getAsInt() > Integer.parseInt(version))) {
                    JsonObject answer = table.getAsJsonObject().deepCopy();
                    answer.addProperty("success", true);
                    JsonObject entry = new JsonObject();
                    entry.add(kind[0], answer);
                    entries.add(entry);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("content", entries);
            IPApiServer.sendJson(exchange, reply);
        });
        server.start();
        return server;
    }
}
