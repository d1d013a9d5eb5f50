package standin.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for the crash-report server (not the real service): {@code crash.example} and
 * {@code crash-alt.example} take {@code POST /upload?kind=..&dks=..}, a multipart form whose file
 * part is a zip of logs. A readable zip is answered 200 with the names of its entries, one a line;
 * anything else 400. The server records each request.
 */
final class CrashEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        for (String host : new String[] {"/crash.example/upload", "/crash-alt.example/upload"}) {
            server.handle(host, this::upload);
        }
    }

    private void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        List<String> entries = new ArrayList<>();
        if ("POST".equals(exchange.getRequestMethod()) && at >= 0) {
            byte[] zip = filePart(StandInServer.body(exchange), type.substring(at + 9));
            if (zip != null) {
                try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
                    for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                        entries.add(entry.getName());
                    }
                }
            }
        }
        if (entries.isEmpty()) {
            StandInServer.respond(exchange, 400, "text/plain",
                    "no zip file part".getBytes(StandardCharsets.UTF_8));
        } else {
            StandInServer.respond(exchange, 200, "text/plain",
                    String.join("\n", entries).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The content of the first part that carries a filename, or null. */
    private static byte[] filePart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start + 1);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                return Arrays.copyOfRange(body, headersEnd + 4, next);
            }
            start = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
