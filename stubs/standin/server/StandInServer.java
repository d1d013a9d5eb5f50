package standin.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's back-end servers (not the real service): one small HTTP server on
 * loopback that does their work from the data files under {@code stubs/data}. The app reaches it
 * through the setting {@code gallevio.server} ({@code ServerSetting}): a url
 * {@code https://host/path} arrives here as {@code /host/path}. Each part's endpoints are one
 * {@link Endpoints} class, listed in {@link #ENDPOINTS}. Every request is recorded.
 */
public final class StandInServer {

    /** A group of endpoints: registers its handlers under their host's path prefix. */
    public interface Endpoints {
        void register(StandInServer server);
    }

    /** One request as it arrived. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final byte[] body;
        public final Headers headers;

        Request(String method, String path, String query, byte[] body, Headers headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    /** The endpoint groups that the server starts with: one line for each part. */
    private static final Endpoints[] ENDPOINTS = {
            new AdServerEndpoints(),
            new OrionEndpoints(),
            new CrashEndpoints(),
            new CmAdEndpoints(),
            new ResourceEndpoints(),
            new TemplateEndpoints(),
            new CloudEndpoints(),
            new ImagelibEndpoints(),
            new StoreEndpoints(),
            new UploadEndpoints(),
    };

    private final HttpServer server;
    private final File dataDir;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Runnable> stopActions = new ArrayList<>();

    private StandInServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /**
     * Starts the server on loopback ({@code port} 0 picks a free one) and points the app's
     * setting at it.
     */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        StandInServer standIn = new StandInServer(http,
                new File(System.getProperty("gallevio.stubs.data", "stubs/data")));
        for (Endpoints endpoints : ENDPOINTS) {
            endpoints.register(standIn);
        }
        http.start();
        System.setProperty("gallevio.server", standIn.origin());
        return standIn;
    }

    public void stop() {
        server.stop(0);
        for (Runnable action : stopActions) {
            action.run();
        }
        stopActions.clear();
        if (origin().equals(System.getProperty("gallevio.server"))) {
            System.clearProperty("gallevio.server");
        }
    }

    public String origin() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":"
                + server.getAddress().getPort();
    }

    public File dataDir() {
        return dataDir;
    }

    /** What has arrived so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Runs {@code action} when the server first stops (an endpoint group's clean-up). */
    public void onStop(Runnable action) {
        stopActions.add(action);
    }

    /** Serves {@code prefix} (for example {@code /api.example/conf}) with {@code handler}. */
    public void handle(String prefix, HttpHandler handler) {
        server.createContext(prefix, exchange -> {
            byte[] body = readAll(exchange.getRequestBody());
            Request request = new Request(exchange.getRequestMethod(),
                    exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery(), body,
                    exchange.getRequestHeaders());
            requests.add(request);
            System.out.println("[stand-in server] " + request);
            exchange.setAttribute("body", body);
            try {
                handler.handle(exchange);
            } catch (RuntimeException | IOException e) {
                respond(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
    }

    /** The request body that {@link #handle} read before the handler ran. */
    public static byte[] body(HttpExchange exchange) {
        return (byte[]) exchange.getAttribute("body");
    }

    public static void respond(HttpExchange exchange, int code, String type, byte[] data)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
    }

    /** The request's query parameters, decoded. */
    public static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> values = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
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

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server on its own: {@code StandInServer [port]}. */
    public static void main(String[] args) throws IOException {
        StandInServer standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + standIn.origin());
    }
}
