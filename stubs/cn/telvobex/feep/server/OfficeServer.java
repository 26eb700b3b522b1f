// Replacement office server (package cn.telvobex.feep.server, under stubs/): the company's server is not available,
// so this small HTTP server on 127.0.0.1 answers the app in the wire format of core.network.AppEnvironment, from
// in-memory state seeded from src/main/resources/cn/telvobex/feep/server/seed.json.
//
// Start and point the app at it through the app's own server setting:
//   int port = OfficeServer.start(0);                       // 0 = any free port; returns the bound port
//   new AppEnvironment.Builder(context).setServerAddress("127.0.0.1").setServerPort(String.valueOf(port))
//           .setHttps(false).build();
//   OfficeServer.stop();
// The port also answers HTTPS, with the certificate of the keystore it serves at /keystore/FEKey.keystore.
//
// Adding a handler: write a class (one an area, e.g. MessageHandlers) with
//   static void register(OfficeServer server) {
//       server.handle("WorkPlanRequest", "awoke", call -> { ...; return response; });   // method null = any method
//   }
// and add a line calling it to registerHandlers() below. A handler reads the request with call.body() /
// call.string(name), the state with call.store().table(name), the logged-in user with call.user(); it returns the
// response body (any object Gson writes; a JsonObject without errorCode gets errorCode "0"), or Call.refuse(code,
// message) for a refusal the app reads in onCompleted, or throws Failure(code, message) for an error that reaches
// onFailure. Seed data: a part's register() calls server.store.seed("seed-<part>.json") for its own file beside seed.json
// (each top-level array is a table); call.store().table(name) is it, mutable.
package cn.telvobex.feep.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OfficeServer {

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An error the app receives in onFailure (code != 0 in the envelope). */
    public static class Failure extends RuntimeException {
        final int code;
        final boolean outLineTime;

        public Failure(int code, String message) {
            this(code, message, false);
        }

        Failure(int code, String message, boolean outLineTime) {
            super(message);
            this.code = code;
            this.outLineTime = outLineTime;
        }
    }

    static final Gson GSON = new Gson();
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static OfficeServer running;

    final Store store = new Store();
    final Sessions sessions = new Sessions();
    private final Map<String, Handler> handlers = new HashMap<>();
    final HttpServer http;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final ServerSocket listener;
    private ServerSocket tlsListener;
    private final ExecutorService connections = Executors.newCachedThreadPool();

    private OfficeServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/servlet/mobileServlet", exchange -> serve(exchange, false));
        http.createContext("/servlet/mobileUploadServlet", exchange -> serve(exchange, true));
        http.createContext("/servlet/mobileAttachmentServlet", this::download);
        http.setExecutor(executor);
        registerHandlers();
        serveModulePages();
        http.start();
        listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        connections.execute(() -> accept(listener, false));
    }

    // The port the app reaches answers HTTP and, with the keystore it serves, HTTPS: a connection that opens with
    // a TLS handshake goes on to the TLS listener, which hands it on decrypted; all reach the HTTP server.
    private void accept(ServerSocket on, boolean decrypted) {
        while (!on.isClosed()) {
            try {
                Socket client = on.accept();
                try {
                    connections.execute(() -> connect(client, decrypted));
                } catch (RejectedExecutionException stopped) {
                    client.close();
                    return;
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    private void connect(Socket client, boolean decrypted) {
        try (Socket outer = client) {
            int first = decrypted ? -2 : outer.getInputStream().read();
            if (first == -1) return;
            int to = first == 0x16 ? tlsListener().getLocalPort() : http.getAddress().getPort();
            try (Socket inner = new Socket(InetAddress.getLoopbackAddress(), to)) {
                if (first >= 0) inner.getOutputStream().write(first);
                connections.execute(() -> {
                    try {
                        outer.getInputStream().transferTo(inner.getOutputStream());
                        inner.shutdownOutput();
                    } catch (IOException ignored) {
                        // the connection closed
                    }
                });
                inner.getInputStream().transferTo(outer.getOutputStream());
            }
        } catch (Exception ignored) {
            // the connection closed or its handshake failed
        }
    }

    private synchronized ServerSocket tlsListener() throws Exception {
        if (tlsListener == null) {
            tlsListener = AuthHandlers.tls().getServerSocketFactory().createServerSocket(0, 50, InetAddress.getLoopbackAddress());
            connections.execute(() -> accept(tlsListener, true));
        }
        return tlsListener;
    }

    private void registerHandlers() {
        CoreHandlers.register(this);
        AuthHandlers.register(this);
        ContactsHandlers.register(this);
        OfficeHandlers.register(this);
        HomeHandlers.register(this);
        CollabHandlers.register(this);
        LocationHandlers.register(this);
    }

    // A web module's page at the address its module gives: a plain page with the module's name.
    private void serveModulePages() {
        for (JsonObject module : store.table("modules")) {
            String url = module.get("url").getAsString();
            if (url.isEmpty()) continue;
            String name = module.get("name").getAsString();
            byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                    + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            http.createContext(url, exchange -> {
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                send(exchange, 200, page);
            });
        }
    }

    /** Starts a server with fresh seeded state (stopping one still running) and returns its port. */
    public static synchronized int start(int port) {
        stop();
        try {
            running = new OfficeServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Office server cannot listen on port " + port, e);
        }
        return running.listener.getLocalPort();
    }

    public static synchronized void stop() {
        if (running == null) return;
        try {
            running.listener.close();
            if (running.tlsListener != null) running.tlsListener.close();
        } catch (IOException ignored) {
            // already closed
        }
        running.http.stop(0);
        running.executor.shutdownNow();
        running.connections.shutdownNow();
        running = null;
    }

    /** The running server's state. */
    public static synchronized Store store() {
        return running.store;
    }

    /** Registers on the running server (for handlers a test brings). */
    public static synchronized void register(String namespace, String method, Handler handler) {
        running.handle(namespace, method, handler);
    }

    public void handle(String namespace, String method, Handler handler) {
        handlers.put(namespace + "#" + (method == null ? "" : method), handler);
    }

    private void serve(HttpExchange exchange, boolean upload) throws IOException {
        JsonObject envelope = new JsonObject();
        try {
            Call call = upload ? uploadCall(exchange) : requestCall(exchange);
            envelope.addProperty("code", 0);
            envelope.addProperty("message", "");
            envelope.add("body", dispatch(call));
        } catch (Failure f) {
            envelope.addProperty("code", f.code);
            envelope.addProperty("message", f.getMessage());
            envelope.addProperty("outLineTime", f.outLineTime);
        } catch (Exception e) {
            envelope.addProperty("code", 500);
            envelope.addProperty("message", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Call requestCall(HttpExchange exchange) throws IOException {
        JsonObject envelope = JsonParser.parseString(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement namespace = envelope.get("namespace");
        JsonElement body = envelope.get("body");
        return new Call(this, exchange, namespace == null || namespace.isJsonNull() ? null : namespace.getAsString(),
                body == null || !body.isJsonObject() ? new JsonObject() : body.getAsJsonObject(), new HashMap<>(), new ArrayList<>());
    }

    // Stores the files of the upload under its attachmentGUID, then runs the request that came with them.
    private Call uploadCall(HttpExchange exchange) throws IOException {
        Matcher boundary = BOUNDARY.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
        if (!boundary.find()) throw new Failure(400, "Upload is not multipart/form-data");
        Map<String, String> form = new HashMap<>();
        List<JsonObject> uploads = new ArrayList<>();
        List<Multipart.Part> parts = Multipart.parse(readAll(exchange.getRequestBody()), boundary.group(1));
        for (Multipart.Part part : parts) {
            if (part.filename == null) form.put(part.name, new String(part.data, StandardCharsets.UTF_8));
        }
        String guid = form.containsKey("attachmentGUID") ? form.get("attachmentGUID") : store.newId();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        for (Multipart.Part part : parts) {
            if (part.filename == null) continue;
            String id = store.newId();
            int dot = part.filename.lastIndexOf('.');
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("guid", guid);
            row.addProperty("name", part.filename);
            row.addProperty("ext_name", dot < 0 ? "" : part.filename.substring(dot + 1).toLowerCase(Locale.ROOT));
            row.addProperty("type", row.get("ext_name").getAsString());
            row.addProperty("length", part.data.length);
            row.addProperty("size", String.valueOf(part.data.length));
            row.addProperty("time", time);
            row.addProperty("href", "/servlet/mobileAttachmentServlet?fileGuid=" + id);
            if (form.containsKey("updateType")) row.addProperty("updateType", form.get("updateType"));
            if (form.containsKey("audioTime")) row.addProperty("audioTime", form.get("audioTime"));
            store.table("attachments").add(row);
            store.files.put(id, part.data);
            uploads.add(row);
        }
        String body = form.get("body");
        return new Call(this, exchange, form.get("namespace"),
                body == null ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject(), form, uploads);
    }

    private JsonElement dispatch(Call call) throws Exception {
        Object result;
        if (call.namespace() == null || call.namespace().isEmpty()) {
            // No request: the connection test, or an upload alone, which answers with the stored files.
            JsonObject answer = new JsonObject();
            answer.add("atts", GSON.toJsonTree(call.uploads()));
            // and, for a web page's upload, the stored files' records under iq.query
            JsonArray records = new JsonArray();
            for (JsonObject row : call.uploads()) {
                JsonObject record = new JsonObject();
                record.add("guid", row.get("guid"));
                record.add("master_key", row.get("id"));
                record.add("time", row.get("time"));
                records.add(record);
            }
            JsonObject query = new JsonObject();
            query.add("attaItems", records);
            JsonObject iq = new JsonObject();
            iq.add("query", query);
            answer.add("iq", iq);
            result = answer;
        } else {
            Handler handler = handlers.get(call.namespace() + "#" + (call.method() == null ? "" : call.method()));
            if (handler == null) handler = handlers.get(call.namespace() + "#");
            if (handler == null) throw new Failure(404, "No handler for " + call.namespace() + (call.method() == null ? "" : "/" + call.method()));
            result = handler.handle(call);
        }
        JsonElement json = result == null ? new JsonObject() : GSON.toJsonTree(result);
        if (json.isJsonObject() && !json.getAsJsonObject().has("errorCode")) json.getAsJsonObject().addProperty("errorCode", "0");
        return json;
    }

    private void download(HttpExchange exchange) throws IOException {
        String guid = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("fileGuid=")) guid = URLDecoder.decode(pair.substring(9), "UTF-8");
            if (pair.startsWith("attachPK=")) guid = URLDecoder.decode(pair.substring(9), "UTF-8");
        }
        byte[] data = guid == null ? null : store.files.get(guid);
        if (data == null) {
            send(exchange, 404, new byte[0]);
            return;
        }
        String name = "";
        for (JsonObject row : store.table("attachments")) {
            if (guid.equals(row.get("id").getAsString())) name = row.get("name").getAsString();
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename*=UTF-8''" + URLEncoder.encode(name, "UTF-8"));
        Matcher range = RANGE.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
        if (!range.matches()) {
            send(exchange, 200, data);
            return;
        }
        int from = Integer.parseInt(range.group(1));
        int to = range.group(2).isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(range.group(2)), data.length - 1);
        if (from > to) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            send(exchange, 416, new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        send(exchange, 206, Arrays.copyOfRange(data, from, to + 1));
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private static void send(HttpExchange exchange, int status, byte[] data) throws IOException {
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** multipart/form-data as OkHttp writes it. */
    static final class Multipart {
        static final class Part {
            String name;
            String filename;
            byte[] data;
        }

        private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
        private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

        static List<Part> parse(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            List<Part> parts = new ArrayList<>();
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headersEnd = indexOf(body, headerEnd, start);
                int next = indexOf(body, delimiter, headersEnd + 4);
                if (headersEnd < 0 || next < 0) break;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                Part part = new Part();
                Matcher name = NAME.matcher(headers);
                part.name = name.find() ? name.group(1) : "";
                Matcher filename = FILENAME.matcher(headers);
                part.filename = filename.find() ? filename.group(1) : null;
                part.data = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                parts.add(part);
                at = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
