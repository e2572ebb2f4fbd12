// Stand-in for the shop's REST backend: a small working server (JDK HttpServer + Gson) run on its own or in-process by tests.
package com.zennonor.lisha.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;

/** Usage: java ... StubServer [port]. Tests: StubServer.start(0) returns the port; StubServer.stop(). */
public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static HttpServer server;
    static Properties props = new Properties();
    static String imgPrefix = "/img/";
    static Shop shop;

    public static void main(String[] args) throws IOException {
        loadProps();
        int port = args.length > 0 ? Integer.parseInt(args[0]) : URI.create(props.getProperty("api.url", "http://127.0.0.1:8686/")).getPort();
        System.out.println("Stub server on http://127.0.0.1:" + start(port < 0 ? 8686 : port) + "/");
    }

    public static synchronized int start(int port) throws IOException {
        stop();
        System.setProperty("java.awt.headless", "true");
        loadProps();
        String img = props.getProperty("img.url");
        if (img != null) imgPrefix = URI.create(img).getPath();
        String data = System.getProperty("stubserver.data", "stubs/server/data.json");
        try (Reader r = new InputStreamReader(new FileInputStream(data), StandardCharsets.UTF_8)) {
            shop = new Shop(JsonParser.parseReader(r).getAsJsonObject(), props);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    static void loadProps() throws IOException {
        props = new Properties();
        try (Reader r = new InputStreamReader(new FileInputStream(System.getProperty("stubserver.props", "src/main/assets/app.properties")), StandardCharsets.UTF_8)) {
            props.load(r);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(imgPrefix)) {
                image(ex, path.substring(imgPrefix.length()));
                return;
            }
            String p = path.substring(1);
            if (p.equals(Shop.s(shop.version, "link"))) { // the update package of the version check, as many bytes as its fileSize says
                // The package is only zero bytes, so unlike a real update it cannot be installed;
                // only its length matches fileSize.
                send(ex, 200, "application/vnd.android.package-archive", new byte[Shop.i(shop.version, "fileSize")]);
                return;
            }
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes();
            JsonObject res;
            if (p.equals("im/pull") || p.equals("place/search")) {
                res = shop.call(p, parse(body), null);
            } else if (!signOk(ex)) {
                res = Shop.reply(403, "签名错误", null);
            } else if (ct.startsWith("multipart/")) {
                res = shop.call(p, new JsonObject(), multipart(body, ct));
            } else {
                res = shop.call(p, parse(body), null);
            }
            send(ex, res == null ? 404 : 200, "application/json;charset=utf-8",
                    GSON.toJson(res == null ? Shop.reply(404, "接口不存在", null) : res).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", GSON.toJson(Shop.reply(500, "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject parse(byte[] body) {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        JsonElement e = s.isEmpty() ? null : JsonParser.parseString(s);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    // sign = MD5(ConfigCommon.getSignBuild(nonce) + timestamp + appKey) = MD5(appId + nonce + timestamp + appKey), see TokenInterceptor
    static boolean signOk(HttpExchange ex) {
        String appId = props.getProperty("app.id"), appKey = props.getProperty("app.key");
        var h = ex.getRequestHeaders();
        String nonce = h.getFirst("nonceStr"), ts = h.getFirst("timestamp"), sign = h.getFirst("sign");
        if (appId == null || appKey == null || nonce == null || ts == null || sign == null || !appId.equals(h.getFirst("appId"))) return false;
        return sign.equalsIgnoreCase(md5(signBuild(appId, nonce) + ts + appKey));
    }

    static String signBuild(String appId, String nonce) {
        return appId + nonce;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns {filename: bytes} of the part named "file". */
    private static Map<String, byte[]> multipart(byte[] body, String ct) {
        Map<String, byte[]> out = new HashMap<>();
        byte[] sep = ("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2, next = indexOf(body, sep, start);
            if (next < 0) break;
            int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String hdr = new String(body, start, Math.max(0, hdrEnd - start), StandardCharsets.UTF_8);
            if (hdrEnd > 0 && hdr.matches("(?is).*name=\"file\".*")) {
                String fn = hdr.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1");
                byte[] data = new byte[Math.max(0, next - 2 - (hdrEnd + 4))];
                System.arraycopy(body, hdrEnd + 4, data, 0, data.length);
                out.put(fn.equals(hdr) ? "file" : fn, data);
            }
            at = next;
        }
        return out;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Uploaded files are served back; any other path gets a plain placeholder PNG in a colour of its own. */
    private static void image(HttpExchange ex, String path) throws IOException {
        byte[] up = shop.uploads.get(path);
        if (up != null) {
            send(ex, 200, Files.probeContentType(Paths.get(path)) == null ? "application/octet-stream" : Files.probeContentType(Paths.get(path)), up);
            return;
        }
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        send(ex, 200, "image/png", bo.toByteArray());
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
