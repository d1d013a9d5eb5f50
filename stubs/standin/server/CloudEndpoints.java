package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for cloudlib's SNS hosts (not the real services), from {@code data/cloudlib_sns}.
 * {@code cdn.app.example/v1/wow} pages the camera-sticker catalogue ({@code stickers.json}) to
 * callers that say who they are ({@code X-UniqueID}). On {@code api.app.example} every call must be
 * signed the way the app signs: {@code X-AuthKey} is characters 6 to 38 of the hex HMAC-SHA256 of
 * {@code time + "^$^" + endpoint + "fu#$#" + mcc + deviceId} under the key of {@code auth.json}; the server computes
 * it from the request and refuses (403) any other. {@code api/ip_lookup} answers the country of the
 * caller's address ({@code ip_countries.json}, by prefix); {@code v1/user/profile} answers the
 * profile of {@code profiles.json} whose uid and token the call carries (401 otherwise), active now.
 */
final class CloudEndpoints implements StandInServer.Endpoints {

    private static final String API_HOST = "/api.app.example";

    @Override
    public void register(StandInServer server) {
        server.handle("/cdn.app.example/v1/wow", exchange -> stickers(server, exchange));
        server.handle(API_HOST + "/api/ip_lookup", exchange -> {
            if (signed(server, exchange)) {
                ipLookup(server, exchange);
            }
        });
        server.handle(API_HOST + "/v1/user/profile", exchange -> {
            if (signed(server, exchange)) {
                profile(server, exchange);
            }
        });
    }

    private static void stickers(StandInServer server, HttpExchange exchange) throws IOException {
        Map<String, String> query = StandInServer.query(exchange);
        String uniqueId = exchange.getRequestHeaders().getFirst("X-UniqueID");
        if (uniqueId == null || uniqueId.isEmpty()) {
            reply(exchange, 400, "{\"code\":400,\"error\":\"X-UniqueID is missing\"}");
            return;
        }
        if (!"8".equals(query.get("ml"))) {
            reply(exchange, 400, "{\"code\":400,\"error\":\"unknown ml\"}");
            return;
        }
        JsonObject catalogue = read(server, "stickers.json").getAsJsonObject();
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int pageSize = Integer.parseInt(query.getOrDefault("pagesize", "20"));
        JsonArray all = catalogue.getAsJsonArray("packages");
        JsonArray packages = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < all.size() && i < page * pageSize; i++) {
            packages.add(all.get(i));
        }
        catalogue.add("packages", packages);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", catalogue);
        reply(exchange, 200, answer.toString());
    }

    /**
     * Checks the call's signature; a call that fails the check is answered 403 here.
     */
    private static boolean signed(StandInServer server, HttpExchange exchange) throws IOException {
        Headers headers = exchange.getRequestHeaders();
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String endpoint = path.substring(API_HOST.length()) + (query != null ? "?" + query : "");
        String time = headers.getFirst("X-RequestTime");
        String mcc = headers.getFirst("X-MCC");
        String deviceId = headers.getFirst("X-DeviceID");
        String authKey = headers.getFirst("X-AuthKey");
        String key = read(server, "auth.json").getAsJsonObject().get("signKey").getAsString();
        if (time != null && mcc != null && deviceId != null && authKey != null
                && authKey.equals(hmac(time + "^$^" + endpoint + "fu#$#" + mcc + deviceId, key).substring(6, 38))) {
            return true;
        }
        reply(exchange, 403, "{\"code\":403,\"error\":\"bad signature\"}");
        return false;
    }

    private static void ipLookup(StandInServer server, HttpExchange exchange) throws IOException {
        String address = exchange.getRemoteAddress().getAddress().getHostAddress();
        for (JsonElement range : read(server, "ip_countries.json").getAsJsonArray()) {
            if (address.startsWith(range.getAsJsonObject().get("prefix").getAsString())) {
                JsonObject data = new JsonObject();
                data.addProperty("countryCode", range.getAsJsonObject().get("country").getAsString());
                JsonObject answer = new JsonObject();
                answer.add("data", data);
                reply(exchange, 200, answer.toString());
                return;
            }
        }
        reply(exchange, 404, "{\"error\":\"unknown address " + address + "\"}");
    }

    private static void profile(StandInServer server, HttpExchange exchange) throws IOException {
        String uid = StandInServer.query(exchange).get("uid");
        String token = exchange.getRequestHeaders().getFirst("X-SessionToken");
        for (JsonElement element : read(server, "profiles.json").getAsJsonArray()) {
            JsonObject profile = element.getAsJsonObject();
            JsonObject self = profile.getAsJsonObject("selfInfo");
            if (self.get("uid").getAsString().equals(uid) && profile.get("token").getAsString().equals(token)) {
                self.addProperty("activeTime", System.currentTimeMillis() / 1000);
                reply(exchange, 200, profile.toString());
                return;
            }
        }
        reply(exchange, 401, "{\"code\":401,\"error\":\"not signed in\"}");
    }

    private static String hmac(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement read(StandInServer server, String name) throws IOException {
        File file = new File(server.dataDir(), "cloudlib_sns/" + name);
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        StandInServer.respond(exchange, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }
}
