/*
 * Stand-in for the school-education backend (the app's HTTP API, which cannot be had): a server on
 * the JDK's com.sun.net.httpserver at 127.0.0.1. It answers /index.php/api/<module>/<name>[/key/value...]
 * (compared case-insensitively) from an in-memory Store seeded by seed.json, serves placeholder and
 * uploaded files under /files/ and short pages under /privacy/. Area classes add their endpoints
 * with route(); AREAS lists them.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {
    /** One endpoint: answers a parsed request. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    /** The area classes; each has a static register(BackendServer) that calls route(). Add yours here. */
    private static final List<Consumer<BackendServer>> AREAS = Arrays.asList(
            LoginApi::register, HomeApi::register, PayApi::register, CourseApi::register, ShopApi::register, TikuApi::register, MyApi::register);

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store = new Store();
    private final HttpServer http;
    private final String origin;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        origin = "http://127.0.0.1:" + http.getAddress().getPort();
        AREAS.forEach(area -> area.accept(this));
    }

    /** Starts a server on the port (0 = any free port) with the seed loaded. */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String origin() {
        return origin;
    }

    public Store store() {
        return store;
    }

    /** Reloads the seed and forgets uploads and SMS codes. */
    public void reset() {
        store.load();
    }

    /** Registers the handler of /index.php/api/{name}, name being "module/name" in any case. */
    public void route(String name, Handler handler) {
        routes.put(name.toLowerCase(), handler);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.origin());
        Thread.currentThread().join();
    }

    /** A reply: status, content type and body. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final JsonElement json;

        private Reply(int status, String type, byte[] body, JsonElement json) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.json = json;
        }

        /** A JSON reply as given (paths under /files/ and /privacy/ become URLs on the origin). */
        public static Reply json(JsonElement json) {
            return new Reply(200, "application/json; charset=utf-8", null, json);
        }

        /** A whole HTML page around the body. */
        public static Reply page(String body) {
            return bytes(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>" + body + "</body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        }

        static Reply bytes(int status, String type, byte[] body) {
            return new Reply(status, type, body, null);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) { // the certificate page's URL in the app has no /index.php
                path = "/index.php" + path;
            }
            if (path.startsWith("/index.php/api/")) {
                reply = api(ex, path);
            } else if (path.startsWith("/files/")) {
                System.out.println(ex.getRequestMethod() + " " + path);
                reply = file(path.substring(7));
            } else if (path.startsWith("/privacy/")) {
                System.out.println(ex.getRequestMethod() + " " + path);
                String page = Store.str(store.root().getAsJsonObject("pages"), path.substring(9));
                reply = page.isEmpty() ? notFound() : Reply.page(page);
            } else {
                reply = notFound();
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.bytes(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        byte[] body = reply.json != null ? GSON.toJson(absolute(reply.json)).getBytes(StandardCharsets.UTF_8) : reply.body;
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply api(HttpExchange ex, String path) throws Exception {
        String[] seg = path.substring("/index.php/api/".length()).split("/");
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Req.Upload> files = new LinkedHashMap<>();
        Map<String, String> pathParams = new HashMap<>();
        for (int i = 2; i + 1 < seg.length; i += 2) {
            pathParams.put(seg[i], seg[i + 1]);
        }
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), params, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Handler handler = seg.length < 2 ? null : routes.get((seg[0] + "/" + seg[1]).toLowerCase());
        StringBuilder log = new StringBuilder(ex.getRequestMethod()).append(' ').append(path).append(' ').append(params);
        files.forEach((k, f) -> log.append(' ').append(k).append("=<").append(f.filename).append(", ")
                .append(f.bytes.length).append(" bytes>"));
        System.out.println(log + (handler == null ? " -> 404" : ""));
        if (handler == null) {
            return notFound();
        }
        Req req = new Req(store, params, files, pathParams);
        synchronized (store) {
            try {
                return handler.handle(req);
            } catch (Req.Fail f) {
                JsonObject o = new JsonObject();
                o.addProperty("code", f.code);
                o.addProperty("msg", f.getMessage());
                return Reply.json(o);
            }
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body into text fields and file parts. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, Req.Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delim, 0);
        while (start >= 0) {
            int headStart = start + delim.length + 2; // past the CRLF after the delimiter
            int next = indexOf(body, delim, headStart);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=\"")) {
                    files.put(name, new Req.Upload(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), content));
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Reply notFound() {
        return Reply.bytes(404, "text/plain", "404 not found".getBytes(StandardCharsets.UTF_8));
    }

    /** Copies the tree, turning server paths (/files/..., /privacy/...) into URLs on the origin. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), absolute(en.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absolute(x)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            return new JsonPrimitive(s.startsWith("/files/") || s.startsWith("/privacy/") ? origin + s : s);
        }
        return e;
    }

    /** An uploaded file, else a placeholder made from the name's extension. */
    private Reply file(String name) {
        byte[] uploaded = store.file(name);
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png":
            case "jpg":
            case "jpeg":
                return Reply.bytes(200, "image/" + (uploaded != null && !ext.equals("png") ? "jpeg" : "png"),
                        uploaded != null ? uploaded : png(name.hashCode()));
            case "mp4":
                return Reply.bytes(200, "video/mp4", uploaded != null ? uploaded : MP4);
            case "pdf":
                return Reply.bytes(200, "application/pdf", uploaded != null ? uploaded : pdf(name));
            default:
                return uploaded != null ? Reply.bytes(200, "application/octet-stream", uploaded) : notFound();
        }
    }

    /** The start of an MP4 file (an ftyp box): enough for the stand-in player. */
    private static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    /** A 64x64 PNG in one colour taken from the seed. */
    static byte[] png(int seed) {
        int size = 64;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int p = y * (1 + size * 3) + 1 + x * 3;
                raw[p] = (byte) (0x40 | seed);
                raw[p + 1] = (byte) (0x80 | seed >> 8);
                raw[p + 2] = (byte) (0xc0 | seed >> 16);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length];
        byte[] idat = Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(head);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A one-page PDF naming the file. */
    static byte[] pdf(String name) {
        String text = "BT /F1 20 Tf 72 720 Td (Document " + name.replaceAll("[^A-Za-z0-9._-]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = b.length();
        b.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
