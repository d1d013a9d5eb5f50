package standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for cloudlib's photo upload host (not the real service): {@code POST
 * upload.app.example/v1/photos?name=<file name>} with the photo's bytes as the body. Each photo is
 * stored, as received, in a temporary folder of this server ({@code <n>_<name>}), removed with its
 * photos when the server stops, and answered with where it went; an empty body or a missing name is
 * refused (400).
 */
final class UploadEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        File store;
        try {
            store = Files.createTempDirectory("standin-uploads").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.handle("/upload.app.example/v1/photos", exchange -> upload(store, exchange));
        server.onStop(() -> {
            for (File photo : store.listFiles()) {
                photo.delete();
            }
            store.delete();
        });
    }

    private static void upload(File store, HttpExchange exchange) throws IOException {
        String name = StandInServer.query(exchange).get("name");
        byte[] photo = StandInServer.body(exchange);
        if (!"POST".equals(exchange.getRequestMethod()) || name == null || name.isEmpty()
                || name.contains("/") || photo.length == 0) {
            reply(exchange, 400, "{\"code\":400,\"error\":\"a photo and its name are needed\"}");
            return;
        }
        File saved;
        synchronized (UploadEndpoints.class) {
            saved = new File(store, store.list().length + "_" + name);
            Files.write(saved.toPath(), photo);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("file", saved.getPath());
        answer.addProperty("size", photo.length);
        reply(exchange, 200, answer.toString());
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        StandInServer.respond(exchange, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }
}
