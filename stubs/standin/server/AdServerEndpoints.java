package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the ad SDK's server {@code api.anative.example} (not the real service), serving
 * from {@code stubs/data/nativesdk}: {@code apps/<package>.json} holds an app's id and config,
 * {@code ads/<source id>.json} the ads of an app wall source.
 * <ul>
 * <li>{@code /v1/appid?pkg=} the app id of the package, and {@code /v1/config?pkg=} its config,
 * both encrypted the way the SDK reads them (AES-CBC, zero iv, key the MD5 of an 8-character
 * prefix and the SDK's salt; the prefix leads the Base64 text);</li>
 * <li>{@code /v1/appwall?tsid=&limit=&page=&category=&exclude_cids=} one page of the source's ads,
 * those of the category when one is named; the ads whose campaign ids {@code exclude_cids} lists
 * (comma-separated: those the app shows) are left out, and the page is then the first of the rest;</li>
 * <li>{@code /v1/gp?gpid=&gpurl=} the store url that an ad's click resolved to, recorded with the
 * other requests (400 without both);</li>
 * <li>the other reports, each answered 200 when it names what the data holds:
 * {@code /v1/click?tsid=&cid=} (a click on an ad of the source), {@code /v1/notice?cid=} (an ad's
 * notice url) and {@code /v1/impression?tsid=&adlist=} (every listed ad is one of the source's).</li>
 * </ul>
 * An unknown package or source gets 404, a report of something else 400. The click tracker
 * {@code click.anative.example/c/<campaign id>} sends a click where {@code clicks.txt} says: a 302
 * to the url given there, or, for {@code -}, no answer until {@link #HOLD_MS} has passed.
 */
public final class AdServerEndpoints implements StandInServer.Endpoints {
    private static final String PREFIX = "/api.anative.example/v1/";
    private static final String SALT = "SALT_PLACEHOLDER";
    /** How long the click tracker holds a click that leads nowhere before it answers 504. */
    private static final long HOLD_MS = 120000;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private File dataDir;

    @Override
    public void register(StandInServer server) {
        dataDir = new File(server.dataDir(), "nativesdk");
        server.handle(PREFIX + "appid", exchange -> {
            JsonObject app = app(exchange);
            if (app != null) {
                JsonObject answer = new JsonObject();
                answer.add("appId", app.get("appId"));
                respondEncrypted(exchange, answer);
            }
        });
        server.handle(PREFIX + "config", exchange -> {
            JsonObject app = app(exchange);
            if (app != null) {
                JsonObject answer = new JsonObject();
                answer.add("data", app.get("config"));
                respondEncrypted(exchange, answer);
            }
        });
        server.handle(PREFIX + "appwall", this::appwall);
        server.handle(PREFIX + "gp", this::gpReport);
        server.handle(PREFIX + "click", exchange -> {
            Map<String, String> query = query(exchange);
            report(exchange, ad(query.get("tsid"), query.get("cid")) != null);
        });
        server.handle(PREFIX + "notice", exchange -> {
            String cid = query(exchange).get("cid");
            boolean known = false;
            for (JsonElement ad : allAds()) {
                known |= ad.getAsJsonObject().get("campaignID").getAsString().equals(cid);
            }
            report(exchange, known);
        });
        server.handle(PREFIX + "impression", exchange -> {
            Map<String, String> query = query(exchange);
            boolean listed = !query.getOrDefault("adlist", "").isEmpty() && query.get("impid") != null;
            for (String cid : query.getOrDefault("adlist", "").split(",")) {
                listed &= ad(query.get("tsid"), cid) != null;
            }
            report(exchange, listed);
        });
        server.handle("/click.anative.example/c/", this::click);
    }

    /** The click tracker: where {@code clicks.txt} sends the campaign's click. */
    private void click(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String cid = path.substring(path.lastIndexOf('/') + 1);
        for (String line : Files.readAllLines(new File(dataDir, "clicks.txt").toPath(), StandardCharsets.UTF_8)) {
            String[] link = line.trim().split("\\s+");
            if (line.startsWith("#") || link.length != 2 || !link[0].equals(cid)) {
                continue;
            }
            if (link[1].equals("-")) {
                try {
                    Thread.sleep(HOLD_MS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                StandInServer.respond(exchange, 504, "text/plain", bytes("no answer"));
            } else {
                exchange.getResponseHeaders().set("Location", link[1]);
                StandInServer.respond(exchange, 302, "text/plain", new byte[0]);
            }
            return;
        }
        StandInServer.respond(exchange, 404, "text/plain", bytes("no click " + cid));
    }

    /** The ad of {@code source} with campaign id {@code cid}, or null. */
    private JsonObject ad(String source, String cid) throws IOException {
        for (JsonElement ad : ads(source)) {
            if (ad.getAsJsonObject().get("campaignID").getAsString().equals(cid)) {
                return ad.getAsJsonObject();
            }
        }
        return null;
    }

    /** The ads of {@code source}; none for an unknown one. */
    private JsonArray ads(String source) throws IOException {
        File file = new File(dataDir, "ads/" + source + ".json");
        if (source == null || source.contains("/") || !file.isFile()) {
            return new JsonArray();
        }
        return gson.fromJson(read(file), JsonArray.class);
    }

    /** The ads of every source. */
    private JsonArray allAds() throws IOException {
        JsonArray all = new JsonArray();
        for (String name : new File(dataDir, "ads").list()) {
            all.addAll(ads(name.replace(".json", "")));
        }
        return all;
    }

    private static void report(HttpExchange exchange, boolean readable) throws IOException {
        StandInServer.respond(exchange, readable ? 200 : 400, "text/plain", bytes(readable ? "ok" : "unknown"));
    }

    /** The app named by the request's {@code pkg}, or null after answering 404. */
    private JsonObject app(HttpExchange exchange) throws IOException {
        String pkg = query(exchange).get("pkg");
        File file = new File(dataDir, "apps/" + pkg + ".json");
        if (pkg == null || pkg.contains("/") || !file.isFile()) {
            StandInServer.respond(exchange, 404, "text/plain", bytes("unknown app " + pkg));
            return null;
        }
        return gson.fromJson(read(file), JsonObject.class);
    }

    private void appwall(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String source = query.get("tsid");
        JsonArray all = ads(source);
        if (all.size() == 0) {
            StandInServer.respond(exchange, 404, "text/plain", bytes("unknown source " + source));
            return;
        }
        String category = query.getOrDefault("category", "");
        List<String> excluded = Arrays.asList(query.getOrDefault("exclude_cids", "").split(","));
        JsonArray matching = new JsonArray();
        for (JsonElement ad : all) {
            JsonElement adCategory = ad.getAsJsonObject().get("appCategory");
            if ((category.isEmpty() || (adCategory != null && adCategory.getAsString().contains(category)))
                    && !excluded.contains(ad.getAsJsonObject().get("campaignID").getAsString())) {
                matching.add(ad);
            }
        }
        int limit = number(query.get("limit"), matching.size());
        int page = excluded.get(0).isEmpty() ? Math.max(1, number(query.get("page"), 1)) : 1;
        JsonArray ads = new JsonArray();
        for (int i = (page - 1) * limit; i < matching.size() && i < page * limit; i++) {
            ads.add(matching.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("ads", ads);
        StandInServer.respond(exchange, 200, "application/json", bytes(answer.toString()));
    }

    private void gpReport(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String id = query.getOrDefault("gpid", "");
        boolean complete = id.matches("[1-9][0-9]*") && query.get("gpurl") != null;
        StandInServer.respond(exchange, complete ? 200 : 400, "text/plain", new byte[0]);
    }

    private void respondEncrypted(HttpExchange exchange, JsonObject answer) throws IOException {
        StandInServer.respond(exchange, 200, "text/plain", bytes(encrypt(answer.toString())));
    }

    /** The text as the SDK's config reader takes it apart: prefix, then the Base64 cipher text. */
    private String encrypt(String text) {
        String prefix = Base64.getEncoder().encodeToString(
                String.valueOf(100000 + random.nextInt(900000)).getBytes(StandardCharsets.UTF_8));
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(bytes(prefix + SALT));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(new byte[16]));
            return prefix + Base64.getEncoder().encodeToString(cipher.doFinal(bytes(text)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
