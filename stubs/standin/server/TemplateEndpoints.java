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
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for cloudlib's template servers (not the real service), from {@code data/cloudlib}.
 * {@code cdn.example/v1/poster/lite} serves the catalogue of {@code templates.json} as
 * {@code {"data":{"packages":[..]}}}; {@code api.example/ga/web/cdn.php} with
 * {@code path=/templete/getTemplateFromPicNum} the templates for {@code picnum} photos, a
 * {@code page} (from 1) of {@code pagesize} at a time, with {@code isend} on the last page;
 * {@code cdn.example/templates/<id>.zip} zips the folder {@code templates/<id>} when asked (a
 * bundle folder, one holding {@code bundle.json}, gets each sub-folder as its own zip inside);
 * {@code cdn.example/templates/images/<name>.png} the template images.
 */
final class TemplateEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        server.handle("/cdn.example/v1/poster/lite", exchange -> catalogue(server, exchange));
        server.handle("/api.example/ga/web/cdn.php", exchange -> byPictureCount(server, exchange));
        server.handle("/cdn.example/templates/images/", exchange -> image(server, exchange));
        server.handle("/cdn.example/templates/", exchange -> archive(server, exchange));
    }

    /** The catalogue's entries, without the picture count that only this server reads. */
    private static JsonArray templates(StandInServer server, Integer picnum) throws IOException {
        JsonArray all = JsonParser.parseString(new String(Files.readAllBytes(
                new File(server.dataDir(), "cloudlib/templates.json").toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("templates");
        JsonArray chosen = new JsonArray();
        for (JsonElement element : all) {
            JsonObject template = element.getAsJsonObject();
            if (picnum == null || template.get("picnum").getAsInt() == picnum) {
                template.remove("picnum");
                chosen.add(template);
            }
        }
        return chosen;
    }

    private static void catalogue(StandInServer server, HttpExchange exchange) throws IOException {
        JsonObject data = new JsonObject();
        data.add("packages", templates(server, null));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        reply(exchange, 200, answer.toString());
    }

    private static void byPictureCount(StandInServer server, HttpExchange exchange) throws IOException {
        Map<String, String> query = StandInServer.query(exchange);
        if (!"/templete/getTemplateFromPicNum".equals(query.get("path")) || query.get("picnum") == null) {
            reply(exchange, 404, "{\"error\":\"unknown path\"}");
            return;
        }
        JsonArray found = templates(server, Integer.parseInt(query.get("picnum")));
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(query.getOrDefault("pagesize", "20")));
        JsonArray shown = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            shown.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", shown);
        answer.addProperty("isend", page * size >= found.size());
        reply(exchange, 200, answer.toString());
    }

    private static void image(StandInServer server, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        File file = new File(server.dataDir(), "cloudlib/images/" + name);
        if (!name.matches("[A-Za-z0-9_.-]+") || !file.isFile()) {
            StandInServer.respond(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        StandInServer.respond(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
    }

    private static void archive(StandInServer server, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        File folder = name.matches("[0-9]+\\.zip")
                ? new File(server.dataDir(), "cloudlib/templates/" + name.substring(0, name.length() - 4))
                : null;
        if (folder == null || !folder.isDirectory()) {
            StandInServer.respond(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        if (!new File(folder, "bundle.json").isFile()) {
            StandInServer.respond(exchange, 200, "application/zip", ResourceEndpoints.zip(folder));
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            File[] files = folder.listFiles();
            Arrays.sort(files);
            for (File file : files) {
                boolean sub = file.isDirectory();
                out.putNextEntry(new ZipEntry(sub ? file.getName() + ".zip" : file.getName()));
                out.write(sub ? ResourceEndpoints.zip(file) : Files.readAllBytes(file.toPath()));
                out.closeEntry();
            }
        }
        StandInServer.respond(exchange, 200, "application/zip", bytes.toByteArray());
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        StandInServer.respond(exchange, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }
}
