// Stand-in for the app's outside feeds and web services (the real hosts are not reachable here).
package mk.amsm.stubs;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small HTTP server used as an HTTP proxy by the app under test. Requests such as
 * {@code GET http://www.example.mk/rss/rss_all.asp} are answered from the file
 * {@code <stubs.dir>/feeds/www.example.mk/rss/rss_all.asp} (query string ignored for files),
 * or by a {@link Service} registered in code for that host and path.
 */
public final class StandInServer {

    /** A computed answer for one host + path. */
    public interface Service {
        /**
         * @param method HTTP method (GET, HEAD, POST)
         * @param uri    full request URI (scheme, host, path, query)
         * @param body   request body (empty for GET/HEAD)
         * @return response body, or {@code null} for 404
         */
        byte[] answer(String method, URI uri, byte[] body) throws IOException;
    }

    /** A service registered for a host and path, with its content type. */
    private static final class Registration {
        final String contentType;
        final Service service;

        Registration(String contentType, Service service) {
            this.contentType = contentType;
            this.service = service;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Registration> services = new ConcurrentHashMap<>();
    private final File feedsDir;

    private StandInServer(HttpServer server, ExecutorService executor, File feedsDir) {
        this.server = server;
        this.executor = executor;
        this.feedsDir = feedsDir;
    }

    /** Starts a server on a free loopback port (127.0.0.1). */
    public static StandInServer start() throws IOException {
        return start(0);
    }

    /** Starts a server on the given loopback port (0 = any free port). */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService ex = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        File base = new File(System.getProperty("stubs.dir", "stubs"));
        StandInServer s = new StandInServer(http, ex, new File(base, "feeds"));
        s.register(PatariniEvropaService.HOST, PatariniEvropaService.PATH, "text/xml; charset=utf-8", new PatariniEvropaService());
        // the jam reports' DefaultHttpClient comes straight here (Constant.JAMBUSTER_SERVICE_LOCATION)
        s.register("127.0.0.1", JamBusterService.PATH, JamBusterService.CONTENT_TYPE, new JamBusterService());
        http.createContext("/", s::handle);
        http.setExecutor(ex);
        http.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Registers a computed service for host + path (path starting with "/"). */
    public void register(String host, String path, String contentType, Service s) {
        services.put(key(host, path), new Registration(contentType, s));
    }

    /**
     * Makes the JVM's plain-HTTP connections go through the given server. {@code http.nonProxyHosts}
     * is set to the empty string (not removed): when it is absent the JDK falls back to its default
     * exclusions (localhost, 127.*, ...), when it is empty nothing is excluded.
     */
    public static void useAsProxy(StandInServer s) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(s.port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer s = start(port);
        System.out.println(s.port());
    }

    private static String key(String host, String path) {
        return host.toLowerCase(Locale.ROOT) + path;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            byte[] body = ex.getRequestBody().readAllBytes();
            URI uri = fullUri(ex);
            String host = uri.getHost() == null ? "" : uri.getHost();
            String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getPath();

            Registration reg = services.get(key(host, path));
            if (reg != null) {
                byte[] answer = reg.service.answer(method, uri, body);
                if (answer == null) {
                    notFound(ex, method);
                } else {
                    send(ex, method, 200, reg.contentType, answer);
                }
                return;
            }

            File f = new File(feedsDir, host.toLowerCase(Locale.ROOT) + path);
            if (!f.isFile()) {
                notFound(ex, method);
                return;
            }
            send(ex, method, 200, contentType(f.getName()), Files.readAllBytes(f.toPath()));
        } catch (RuntimeException | IOException e) {
            try {
                send(ex, "GET", 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException ignored) {
                // response already started or connection gone
            }
        } finally {
            ex.close();
        }
    }

    /** Absolute-form request lines keep scheme + host; origin-form ones get the Host header. */
    private static URI fullUri(HttpExchange ex) {
        URI u = ex.getRequestURI();
        if (u.getHost() != null) {
            return u;
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "localhost";
        }
        String raw = u.getRawPath() == null || u.getRawPath().isEmpty() ? "/" : u.getRawPath();
        String q = u.getRawQuery();
        try {
            return new URI("http://" + host + raw + (q != null ? "?" + q : ""));
        } catch (URISyntaxException e) {
            return u;
        }
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        int dot = n.lastIndexOf('.');
        String ext = dot < 0 ? "" : n.substring(dot + 1);
        switch (ext) {
            case "xml":
            case "asp":
            case "aspx":
            case "rss":
                return "text/xml; charset=utf-8";
            case "json":
                return "application/json; charset=utf-8";
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "pdf":
                return "application/pdf";
            case "html":
            case "htm":
                return "text/html; charset=utf-8";
            case "sqlite":
            default:
                return "application/octet-stream";
        }
    }

    private static void notFound(HttpExchange ex, String method) throws IOException {
        send(ex, method, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String method, int status, String contentType, byte[] body)
            throws IOException {
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", contentType);
        if (method.equals("HEAD")) {
            h.set("Content-Length", Integer.toString(body.length));
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            }
        }
    }
}
