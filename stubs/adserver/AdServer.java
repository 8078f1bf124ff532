// Stand-in for the ad server (an ad service, not rebuilt here): a small JDK HTTP server that answers
// ad requests with the ads of a JSON file and prints each event it receives.
//
//   java -cp target/classes:<android-all jar for org.json> adserver.AdServer ads.json [port]
//
// The file: {"placements": {"<placement id>": {"ads": [...], "meta": {...}}}}. An ad request (a form
// POST with PLACEMENT_ID) gets {"type": "ads", "ads": [...], "meta": {...}}; a placement the file
// lacks gets {"type": "error", "code": 1001, "message": "No fill"}. A form POST with "event" is an
// ad event: it is printed and kept in events.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdServer {
    public final List<Map<String, String>> events = Collections.synchronizedList(new ArrayList<>());
    private final JSONObject placements;
    private final HttpServer server;

    public AdServer(String adsFile, int port) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(adsFile)), StandardCharsets.UTF_8);
        try {
            placements = new JSONObject(json).getJSONObject("placements");
        } catch (Exception e) {
            throw new IOException("Not an ads file: " + adsFile, e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String answer;
        try {
            if (fields.containsKey("event")) {
                events.add(fields);
                System.out.println("event " + fields.get("event") + " " + fields.get("id") + " " + fields.get("data"));
                answer = "{}";
            } else {
                JSONObject placement = placements.optJSONObject(String.valueOf(fields.get("PLACEMENT_ID")));
                JSONObject response = new JSONObject();
                if (placement == null) {
                    response.put("type", "error").put("code", 1001).put("message", "No fill");
                } else {
                    response.put("type", "ads").put("ads", placement.optJSONArray("ads"));
                    response.putOpt("meta", placement.optJSONObject("meta"));
                }
                answer = response.toString();
            }
        } catch (Exception e) {
            answer = "{\"type\": \"error\", \"code\": 1203, \"message\": \"" + e + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: AdServer ads.json [port]");
            System.exit(2);
        }
        AdServer server = new AdServer(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Ad server at " + server.url() + " (set the system property ads.server.url to it)");
    }
}
