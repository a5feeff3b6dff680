// Stand-in for the game's server (not part of this SDK; the real one is run by the game's maker).
// A small HTTPS server on 127.0.0.1 with a certificate made at start, which this JVM is told to
// trust. Each endpoint answers from the request and from what it keeps in memory. The config's
// purchaseInfo.gameUrl points at gameUrl(). Paths and keys are the SDK's own fields.
package gameserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.teltero.base.util.StadiumStrings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class GameServer {
    /** Setting: whether the init endpoint tells the caller it is in the EEA. */
    public static volatile boolean european = false;

    private static final String LOOPBACK = "127.0.0.1";
    private static GameServer running;

    private HttpsServer server;
    /** Handlers by path; a request is served by the handler of the longest path that ends its URL path. */
    private final Map<String, Function<Call, String>> handlers = new LinkedHashMap<>();

    /** One request as a handler sees it. */
    public static class Call {
        public final String path;
        public final String query;
        public final String body;
        public final String remoteAddress;

        Call(HttpExchange exchange, String body) {
            this.path = exchange.getRequestURI().getRawPath();
            this.query = exchange.getRequestURI().getRawQuery();
            this.body = body;
            this.remoteAddress = exchange.getRemoteAddress().getAddress().getHostAddress();
        }
    }

    /** Starts the server once per JVM and returns it. */
    public static synchronized GameServer start() throws IOException {
        if (running == null) {
            running = new GameServer();
            running.listen();
        }
        return running;
    }

    /** host:port of the running server, as the config's gameUrl. */
    public String gameUrl() {
        return LOOPBACK + ":" + server.getAddress().getPort();
    }

    public void handle(String path, Function<Call, String> handler) {
        handlers.put(path, handler);
    }

    private GameServer() {
        handle(StadiumStrings.api_init, this::init);
        PaymentEndpoints.register(this);
    }

    /** The start-up call: whether the caller is in the EEA and the address it came from. */
    private String init(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty(StadiumStrings.is_european, european);
        data.addProperty(StadiumStrings.ip, call.remoteAddress);
        JsonObject body = new JsonObject();
        body.add(StadiumStrings.data, data);
        return body.toString();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody(); OutputStream out = exchange.getResponseBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            Call call = new Call(exchange, body.toString(StandardCharsets.UTF_8));
            String matched = null;
            for (String path : handlers.keySet()) {
                if (call.path.endsWith(path) && (matched == null || path.length() > matched.length())) {
                    matched = path;
                }
            }
            if (matched == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = handlers.get(matched).apply(call).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            out.write(bytes);
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        }
    }

    private void listen() throws IOException {
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName(LOOPBACK)
                .addSubjectAlternativeName("localhost")
                .build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        trust(certificate);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(LOOPBACK), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverCertificates.sslContext()));
        server.createContext("/", this::serve);
        server.start();
    }

    /** Makes this JVM's default trust store the server's certificate, as a device would trust the real one. */
    private static void trust(HeldCertificate certificate) throws IOException {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("game-server", certificate.certificate());
            File file = File.createTempFile("game-server", ".p12");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                store.store(out, "changeit".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
