package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for baselib's resource host and the Tenor GIF API (not the real services), from
 * {@code data/baselib}. {@code cdn.example/resources/list} serves the resource list
 * ({@code resources.json}); {@code cdn.example/resources/archive/<name>.zip} zips the folder
 * {@code archives/<name>} when asked; {@code cdn.example/resources/broken/<name>.zip} sends the
 * same zip cut short, an archive that won't open. {@code api.tenor.com/v1/search} answers the GIFs
 * of {@code tenor.json} that carry the keyword {@code q} as a tag, {@code v1/trending} all of
 * them (at most {@code limit} each), and {@code v1/registershare} takes the share of a known id
 * (404 for an unknown one).
 */
final class ResourceEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        server.handle("/cdn.example/resources/list", exchange -> list(server, exchange));
        server.handle("/cdn.example/resources/archive/", exchange -> archive(server, exchange, false));
        server.handle("/cdn.example/resources/broken/", exchange -> archive(server, exchange, true));
        server.handle("/api.tenor.com/v1/", exchange -> tenor(server, exchange));
    }

    private static void list(StandInServer server, HttpExchange exchange) throws IOException {
        File list = new File(server.dataDir(), "baselib/resources.json");
        StandInServer.respond(exchange, 200, "application/json", Files.readAllBytes(list.toPath()));
    }

    private static void archive(StandInServer server, HttpExchange exchange, boolean broken)
            throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        File folder = name.endsWith(".zip")
                ? new File(server.dataDir(), "baselib/archives/" + name.substring(0, name.length() - 4))
                : null;
        if (folder == null || !name.matches("[A-Za-z0-9_.-]+") || !folder.isDirectory()) {
            StandInServer.respond(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] zip = zip(folder);
        StandInServer.respond(exchange, 200, "application/zip",
                broken ? Arrays.copyOf(zip, zip.length / 2) : zip);
    }

    /** The folder zipped, its files under their paths inside it. */
    static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            add(out, folder, "");
        }
        return bytes.toByteArray();
    }

    private static void add(ZipOutputStream out, File folder, String prefix) throws IOException {
        File[] files = folder.listFiles();
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                out.putNextEntry(new ZipEntry(prefix + file.getName() + "/"));
                out.closeEntry();
                add(out, file, prefix + file.getName() + "/");
            } else {
                out.putNextEntry(new ZipEntry(prefix + file.getName()));
                out.write(Files.readAllBytes(file.toPath()));
                out.closeEntry();
            }
        }
    }

    private static void tenor(StandInServer server, HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring("/api.tenor.com/v1/".length());
        Map<String, String> query = StandInServer.query(exchange);
        JsonArray all = JsonParser.parseString(new String(Files.readAllBytes(
                new File(server.dataDir(), "baselib/tenor.json").toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("results");
        if ("registershare".equals(call)) {
            boolean known = false;
            for (JsonElement gif : all) {
                known |= gif.getAsJsonObject().get("id").getAsString().equals(query.get("id"));
            }
            reply(exchange, known ? 200 : 404, known ? "{}" : "{\"error\":\"unknown id\"}");
            return;
        }
        if (!"search".equals(call) && !"trending".equals(call)) {
            reply(exchange, 404, "{\"error\":\"unknown call\"}");
            return;
        }
        String keyword = query.get("q");
        if ("search".equals(call) && keyword == null) {
            reply(exchange, 400, "{\"error\":\"q is missing\"}");
            return;
        }
        int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
        JsonArray results = new JsonArray();
        for (JsonElement gif : all) {
            if (results.size() < limit && (keyword == null || hasTag(gif.getAsJsonObject(), keyword))) {
                results.add(gif);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        reply(exchange, 200, answer.toString());
    }

    private static boolean hasTag(JsonObject gif, String keyword) {
        String wanted = keyword.trim().toLowerCase(Locale.ROOT);
        for (JsonElement tag : gif.getAsJsonArray("tags")) {
            if (tag.getAsString().toLowerCase(Locale.ROOT).equals(wanted)) {
                return true;
            }
        }
        return false;
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        StandInServer.respond(exchange, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }
}
