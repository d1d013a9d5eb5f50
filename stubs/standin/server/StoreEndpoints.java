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
 * Stand-in for the collage store's sticker and background catalogues (not the real service), from
 * {@code data/photogrid}: {@code cdn.example/v1/sticker/lite} and
 * {@code cdn.example/v1/background/lite} serve the packs of {@code stickers.json} and
 * {@code backgrounds.json}, a {@code page} (0 first) of {@code pagesize} at a time, as
 * {@code {"data":{"packages":[..]}}}; each pack is sent with the urls of its archive, icon and
 * banner and its archive's size. A pack's archive is its folder ({@code stickers/<pkgName>},
 * {@code backgrounds/<pkgName>}) zipped when asked; its icon and banner are that folder's
 * {@code icon.png} and {@code banner.png}.
 */
final class StoreEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        for (String kind : new String[] {"sticker", "background"}) {
            String prefix = "/cdn.example/v1/" + kind + "/";
            server.handle(prefix + "lite", exchange -> list(server, exchange, kind));
            server.handle(prefix + "archive/", exchange -> file(server, exchange, kind, ".zip"));
            server.handle(prefix + "icon/", exchange -> file(server, exchange, kind, ".png"));
            server.handle(prefix + "banner/", exchange -> file(server, exchange, kind, ".png"));
        }
    }

    private static void list(StandInServer server, HttpExchange exchange, String kind) throws IOException {
        Map<String, String> query = StandInServer.query(exchange);
        int size = Integer.parseInt(query.getOrDefault("pagesize", "20"));
        int start = Integer.parseInt(query.getOrDefault("page", "0")) * size;
        JsonArray all = JsonParser.parseString(new String(Files.readAllBytes(
                new File(server.dataDir(), "photogrid/" + kind + "s.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("packages");
        JsonArray page = new JsonArray();
        for (int i = start; i < all.size() && i < start + size; i++) {
            JsonObject entry = all.get(i).getAsJsonObject().deepCopy();
            String name = entry.get("pkgName").getAsString();
            String base = "https://cdn.example/v1/" + kind + "/";
            entry.addProperty("icon", base + "icon/" + name + ".png");
            entry.addProperty("banner", base + "banner/" + name + ".png");
            entry.addProperty("path", base + "archive/" + name + ".zip");
            entry.addProperty("pkg_size", ResourceEndpoints.zip(folder(server, kind, name)).length);
            page.add(entry);
        }
        ImagelibEndpoints.respondPackages(exchange, page);
    }

    /** A pack's archive, icon or banner; 404 for a name that has no folder or file. */
    private static void file(StandInServer server, HttpExchange exchange, String kind, String suffix)
            throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        File folder = name.matches("[A-Za-z0-9_-]+\\" + suffix)
                ? folder(server, kind, name.substring(0, name.length() - suffix.length())) : null;
        String image = path.contains("/banner/") ? "banner.png" : "icon.png";
        if (folder == null || !folder.isDirectory()
                || (".png".equals(suffix) && !new File(folder, image).isFile())) {
            StandInServer.respond(exchange, 404, "text/plain", new byte[0]);
        } else if (".zip".equals(suffix)) {
            StandInServer.respond(exchange, 200, "application/zip", ResourceEndpoints.zip(folder));
        } else {
            StandInServer.respond(exchange, 200, "image/png",
                    Files.readAllBytes(new File(folder, image).toPath()));
        }
    }

    private static File folder(StandInServer server, String kind, String name) {
        return new File(server.dataDir(), "photogrid/" + kind + "s/" + name);
    }
}
