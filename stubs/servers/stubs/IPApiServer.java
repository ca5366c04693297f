package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Stand-in for the IP API at Constant.API_IPINFO_BASE_URL, which can't be reached here. It answers
 * any GET as ApiRoutes.getIPInfo reads it: the caller's address as query, and the isp, city, zip,
 * regionName and country of the first range in ranges.csv that holds it, with status "success";
 * status "fail" when no range holds it.
 * Start: mvn -q test-compile exec:java@ip-api (port 8089), from the project's folder,
 * then point Constant.API_IPINFO_BASE_URL at http://127.0.0.1:8089/json/.
 */
public class IPApiServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), "stubs/servers/ranges.csv");
    }

    public static HttpServer start(int port, String rangesFile) throws IOException {
        List<String> ranges = Files.readAllLines(Paths.get(rangesFile));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            InetAddress caller = exchange.getRemoteAddress().getAddress();
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "fail");
            answer.addProperty("query", caller.getHostAddress());
            for (String line : ranges) {
                String[] fields = line.split(",");
                if (!line.startsWith("#") && fields.length == 6 && holds(fields[0], caller)) {
                    answer.addProperty("status", "success");
                    answer.addProperty("isp", fields[1]);
                    answer.addProperty("city", fields[2]);
                    answer.addProperty("zip", fields[3]);
                    answer.addProperty("regionName", fields[4]);
                    answer.addProperty("country", fields[5]);
                    break;
                }
            }
            sendJson(exchange, answer);
        });
        server.start();
        return server;
    }

    /** Answers the request with the JSON object; the update stand-in answers through it too. */
    static void sendJson(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Whether the IPv4 range in CIDR form, such as 10.0.0.0/8, holds the address. */
    static boolean holds(String cidr, InetAddress address) throws IOException {
        byte[] network = InetAddress.getByName(cidr.split("/")[0]).getAddress();
        byte[] bytes = address.getAddress();
        if (bytes.length != network.length) {
            return false;
        }
        int prefix = Integer.parseInt(cidr.split("/")[1]);
        for (int bit = 0; bit < prefix; bit++) {
            int mask = 0x80 >> (bit % 8);
            if ((bytes[bit / 8] & mask) != (network[bit / 8] & mask)) {
                return false;
            }
        }
        return true;
    }
}
