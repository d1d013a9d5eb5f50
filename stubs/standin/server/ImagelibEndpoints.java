package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * Stand-in for imagelib's servers (not the real services), from {@code data/imagelib}: the
 * filter-pack list ({@code cdn.example/filters/list}, paged by {@code pos} and {@code count}),
 * the face-sticker list ({@code sticker-cdn.example/v1/wow}) and the music list
 * ({@code sticker-cdn.example/v1/music}), both paged by {@code page} and {@code pagesize}. Each
 * list entry of {@code filters.json}, {@code stickers.json} or {@code music.json} is sent with the
 * url of its archive, the archive's size and its icon's url; an archive is the entry's folder
 * ({@code filters/<pkgName>}, {@code stickers/<identifier>}, {@code music/<identifier>}) zipped
 * when asked, and the icon is that folder's {@code icon.png}.
 */
final class ImagelibEndpoints implements StandInServer.Endpoints {

    /** One list: its url prefix, data file and folder, and the key that names an entry's folder. */
    private static final class Kind {
        final String prefix;
        final String folder;
        final String nameKey;

        Kind(String prefix, String folder, String nameKey) {
            this.prefix = prefix;
            this.folder = folder;
            this.nameKey = nameKey;
        }
    }

    private static final Kind FILTERS = new Kind("/cdn.example/filters/", "filters", "pkgName");
    private static final Kind STICKERS = new Kind("/sticker-cdn.example/v1/wow/", "stickers", "identifier");
    private static final Kind MUSIC = new Kind("/sticker-cdn.example/v1/music/", "music", "identifier");

    @Override
    public void register(StandInServer server) {
        server.handle("/cdn.example/filters/list", exchange -> list(server, exchange, FILTERS, "pos", "count"));
        server.handle("/sticker-cdn.example/v1/wow", exchange -> list(server, exchange, STICKERS, "page", "pagesize"));
        server.handle("/sticker-cdn.example/v1/music", exchange -> list(server, exchange, MUSIC, "page", "pagesize"));
        for (Kind kind : new Kind[] {FILTERS, STICKERS, MUSIC}) {
            server.handle(kind.prefix + "archive/", exchange -> file(server, exchange, kind, ".zip"));
            server.handle(kind.prefix + "icon/", exchange -> file(server, exchange, kind, ".png"));
        }
    }

    /**
     * The page of the list that the query asks for: filters count from the entry {@code pos},
     * stickers and music from page {@code page} (0 first) of {@code pagesize} entries.
     */
    private static void list(StandInServer server, HttpExchange exchange, Kind kind, String startKey,
            String sizeKey) throws IOException {
        Map<String, String> query = StandInServer.query(exchange);
        int size = Integer.parseInt(query.getOrDefault(sizeKey, "20"));
        int start = Integer.parseInt(query.getOrDefault(startKey, "0"));
        if (kind != FILTERS) {
            start *= size;
        }
        JsonArray all = JsonParser.parseString(new String(Files.readAllBytes(
                new File(server.dataDir(), "imagelib/" + kind.folder + ".json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("packages");
        JsonArray page = new JsonArray();
        for (int i = start; i < all.size() && i < start + size; i++) {
            JsonObject entry = all.get(i).getAsJsonObject().deepCopy();
            String name = entry.get(kind.nameKey).getAsString();
            String base = "https:/" + kind.prefix;
            String icon = base + "icon/" + name + ".png";
            int zipSize = ResourceEndpoints.zip(folder(server, kind, name)).length;
            if (kind == FILTERS) {
                entry.addProperty("icon", icon);
            } else {
                JsonObject icons = new JsonObject();
                icons.addProperty("url_165", icon);
                icons.addProperty("url_225", icon);
                entry.add("icons", icons);
            }
            entry.addProperty("path", base + "archive/" + name + ".zip");
            entry.addProperty(kind == FILTERS ? "pkg_size" : "zip_size", zipSize);
            page.add(entry);
        }
        respondPackages(exchange, page);
    }

    /** Answers a page of a list as {@code {"code":0,"data":{"packages":[..]}}}. */
    static void respondPackages(HttpExchange exchange, JsonArray page) throws IOException {
        JsonObject data = new JsonObject();
        data.add("packages", page);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", data);
        StandInServer.respond(exchange, 200, "application/json",
                answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** An entry's archive (its folder zipped) or icon; 404 for a name that has no folder. */
    private static void file(StandInServer server, HttpExchange exchange, Kind kind, String suffix)
            throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        File folder = name.matches("[A-Za-z0-9_-]+\\" + suffix)
                ? folder(server, kind, name.substring(0, name.length() - suffix.length())) : null;
        File icon = folder == null ? null : new File(folder, "icon.png");
        if (folder == null || !folder.isDirectory() || (".png".equals(suffix) && !icon.isFile())) {
            StandInServer.respond(exchange, 404, "text/plain", new byte[0]);
        } else if (".zip".equals(suffix)) {
            StandInServer.respond(exchange, 200, "application/zip", ResourceEndpoints.zip(folder));
        } else {
            StandInServer.respond(exchange, 200, "image/png", Files.readAllBytes(icon.toPath()));
        }
    }

    private static File folder(StandInServer server, Kind kind, String name) {
        return new File(server.dataDir(), "imagelib/" + kind.folder + "/" + name);
    }
}
