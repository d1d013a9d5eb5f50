package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Orion ad SDK's servers (not the real service). The media host
 * ({@code media.picks.example/<name>}) serves the ads' images, VAST documents and videos,
 * {@code data/orion/media/<name>} (404 when there is none). The picks ad server
 * ({@code ad.picks.example/b}) answers a placement's ads, {@code {"code":0,"ads":[...]}}: the
 * first {@code adn} ads of {@code data/orion/<posid>.json} (a JSON array; none when the file is
 * missing). The report server ({@code report.picks.example/rp}) takes a report, a form body that
 * ends in {@code &attach=[...]}, a JSON list: 200 when it reads, else 400. The tracking host
 * ({@code track.picks.example}) takes the pings of the ads' tracking urls. The click server
 * ({@code click.picks.example/c?posid=..&aid=..}) sends a click on to where the ad leads: a 302
 * to the {@code landing_page} of that ad in {@code data/orion/<posid>.json}, else 404.
 */
final class OrionEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        server.handle("/media.picks.example/", exchange -> media(server, exchange));
        server.handle("/ad.picks.example/b", exchange -> picks(server, exchange));
        server.handle("/report.picks.example/rp", OrionEndpoints::report);
        server.handle("/track.picks.example/", exchange -> StandInServer.respond(exchange, 204, "text/plain", new byte[0]));
        server.handle("/click.picks.example/c", exchange -> click(server, exchange));
    }

    private static void click(StandInServer server, HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String posid = query.getOrDefault("posid", "");
        File data = new File(server.dataDir(), "orion/" + posid + ".json");
        if (posid.matches("[A-Za-z0-9_.-]+") && data.isFile()) {
            JsonArray all = JsonParser.parseString(
                    new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
            for (JsonElement ad : all) {
                JsonObject fields = ad.getAsJsonObject();
                if (fields.has("aid") && fields.get("aid").getAsString().equals(query.get("aid"))
                        && fields.has("landing_page")) {
                    exchange.getResponseHeaders().set("Location", fields.get("landing_page").getAsString());
                    StandInServer.respond(exchange, 302, "text/plain", new byte[0]);
                    return;
                }
            }
        }
        StandInServer.respond(exchange, 404, "text/plain", new byte[0]);
    }

    private static void picks(StandInServer server, HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String posid = query.getOrDefault("posid", "");
        if (!posid.matches("[A-Za-z0-9_.-]+")) {
            reply(exchange, 400, "{\"code\":400}");
            return;
        }
        int count = Math.max(1, Integer.parseInt(query.getOrDefault("adn", "1")));
        File data = new File(server.dataDir(), "orion/" + posid + ".json");
        JsonArray ads = new JsonArray();
        if (data.isFile()) {
            JsonArray all = JsonParser.parseString(
                    new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
            for (int i = 0; i < all.size() && ads.size() < count; i++) {
                ads.add(all.get(i));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("ads", ads);
        reply(exchange, 200, answer.toString());
    }

    private static void report(HttpExchange exchange) throws IOException {
        String body = new String(StandInServer.body(exchange), StandardCharsets.UTF_8);
        int attach = body.indexOf("&attach=");
        boolean readable = attach > 0 && body.substring(0, attach).contains("pos=");
        if (readable) {
            try {
                JsonElement list = JsonParser.parseString(body.substring(attach + "&attach=".length()));
                readable = list.isJsonArray() && list.getAsJsonArray().size() > 0;
            } catch (RuntimeException e) {
                readable = false;
            }
        }
        reply(exchange, readable ? 200 : 400, "{\"code\":" + (readable ? 0 : 400) + "}");
    }

    private static void media(StandInServer server, HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media.picks.example/".length());
        File file = new File(server.dataDir(), "orion/media/" + name);
        if (!name.matches("[A-Za-z0-9_.-]+") || !file.isFile()) {
            StandInServer.respond(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".xml") ? "application/xml"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        StandInServer.respond(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static Map<String, String> form(String raw) throws UnsupportedEncodingException {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return values;
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        StandInServer.respond(exchange, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }
}
