package standin.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the CM ad SDK's servers (not the real service). The report server
 * ({@code https://ad-report.example/rp/}) takes each ad event report, which the server records
 * like every request, and answers 200. The click tracker ({@code https://ad-click.example/l/NAME})
 * redirects each short link that {@code data/cmad/links.txt} names (302; an unknown one is 404),
 * and {@code https://ad-click.example/p/NAME} serves the landing page {@code data/cmad/pages/NAME}.
 */
public final class CmAdEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(final StandInServer server) {
        server.handle("/ad-report.example/rp/", exchange ->
                StandInServer.respond(exchange, 200, "text/plain", new byte[0]));
        server.handle("/ad-click.example/l/", exchange -> redirect(server, exchange));
        server.handle("/ad-click.example/p/", exchange -> page(server, exchange));
    }

    private static void redirect(StandInServer server, HttpExchange exchange) throws IOException {
        String name = lastSegment(exchange);
        File links = new File(server.dataDir(), "cmad/links.txt");
        for (String line : Files.readAllLines(links.toPath(), StandardCharsets.UTF_8)) {
            String[] link = line.trim().split("\\s+");
            if (link.length == 2 && !line.startsWith("#") && link[0].equals(name)) {
                exchange.getResponseHeaders().set("Location", link[1]);
                StandInServer.respond(exchange, 302, "text/plain", new byte[0]);
                return;
            }
        }
        StandInServer.respond(exchange, 404, "text/plain", ("no link " + name).getBytes(StandardCharsets.UTF_8));
    }

    private static void page(StandInServer server, HttpExchange exchange) throws IOException {
        String name = lastSegment(exchange);
        File page = new File(server.dataDir(), "cmad/pages/" + name);
        if (name.isEmpty() || name.startsWith(".") || !page.isFile()) {
            StandInServer.respond(exchange, 404, "text/plain", ("no page " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        StandInServer.respond(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(page.toPath()));
    }

    private static String lastSegment(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
