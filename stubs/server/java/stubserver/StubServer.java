// Stand-in for the app's backend host and the outside services it reaches (image captcha, SMS gateway, WeChat OAuth,
// Qiniu form upload and file host, QR images): plain HTTP on 127.0.0.1, over the in-memory Store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static StubServer running;
    private static final Gson OUT = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Store store;
    private final Api api;
    private final Random rnd = new Random();
    public final String base;

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + port + "/";
        store = Store.load(base);
        api = new Api(store);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
    }

    public static synchronized StubServer start() {
        if (running == null) {
            try {
                StubServer s = new StubServer(Integer.getInteger("stub.port", 18080));
                // started from a daemon thread, so the server's own threads are daemons and never hold the JVM open
                Thread t = new Thread(s.http::start);
                t.setDaemon(true);
                t.start();
                t.join();
                running = s;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    public void stop() {
        synchronized (StubServer.class) {
            http.stop(0);
            if (running == this) running = null;
        }
    }

    public Store store() {
        return store;
    }

    public String smsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    public void markOrderPaid(String orderId) {
        synchronized (store) {
            api.paid(orderId);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes();
            Api.Params p = new Api.Params();
            form(p, ex.getRequestURI().getRawQuery());
            // pictures need no store: drawn outside the lock, so an app's many parallel image loads don't queue up
            if (path.startsWith("/img/")) {
                String n = path.substring(5).replace(".png", "");
                png(ex, image(p.i("w", 300), p.i("h", 300), 0x202020 | n.hashCode() & 0x9F9F9F, 0xFFFFFF, n, false));
                return;
            } else if (path.startsWith("/school/get")) {
                png(ex, qr((path.contains("QuestionBank") ? "pages/questionBank/questionBank?scene=" : "pages/schoolDetails/schoolDetails?scene=")
                        + p.s("userId")));
                return;
            }
            synchronized (store) {
                if (type.startsWith("multipart/")) {
                    upload(ex, type, body);
                    return;
                }
                String text = new String(body, UTF_8).trim();
                if (text.startsWith("{")) {
                    for (Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
                        if (!e.getValue().isJsonNull())
                            p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                } else {
                    form(p, text);
                }
                String token = ex.getRequestHeaders().getFirst("token");
                if (path.equals("/api/imgCode")) {
                    String code = "";
                    for (int i = 0; i < 4; i++) code += "ABCDEFGHJKMNPQRSTUVWXY3456789".charAt(rnd.nextInt(29));
                    store.imgCodes.put(p.s("time"), code);
                    png(ex, image(120, 44, 0xEEF2F7, 0x2C5AA0, code, true));
                } else if (path.startsWith("/api/")) {
                    json(ex, api.reply(path.substring(5), p, token != null ? token : p.s("token")));
                } else if (path.startsWith("/files/") && store.files.containsKey(path.substring(7))) {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream",
                            store.files.get(path.substring(7)));
                } else if (path.equals("/sns/oauth2/access_token")) {
                    String code = p.s("code");
                    json(ex, Api.o("access_token", "AT_" + code, "expires_in", 7200, "refresh_token", "RT_" + code,
                            "openid", "oStub" + Integer.toHexString(code.hashCode()), "scope", "snsapi_userinfo"));
                } else if (path.equals("/sns/userinfo")) {
                    String id = p.s("openid");
                    json(ex, Api.o("openid", id, "nickname", "微信用户" + id.substring(Math.max(0, id.length() - 4)), "sex", 0,
                            "headimgurl", base + "img/wx_" + id + ".png?w=132&h=132", "unionid", "uStub" + id));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    // Qiniu form upload: multipart fields token, key, file (and crc32, ignored)
    private void upload(HttpExchange ex, String type, byte[] body) throws Exception {
        Map<String, String> f = new HashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n"), n = part.indexOf("name=\"");
            if (h > 0 && n > 0) f.put(part.substring(n + 6, part.indexOf('"', n + 6)), part.substring(h + 4, part.length() - 2));
        }
        ex.getResponseHeaders().set("X-Reqid", "stub" + System.nanoTime());
        if (!store.qiniuTokens.contains(f.getOrDefault("token", ""))) {
            send(ex, 401, "application/json", "{\"error\":\"invalid token\"}".getBytes(UTF_8));
            return;
        }
        byte[] file = f.getOrDefault("file", "").getBytes(ISO_8859_1);
        String hash = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(file));
        String key = f.containsKey("key") ? new String(f.get("key").getBytes(ISO_8859_1), UTF_8) : hash;
        store.files.put(key, file);
        json(ex, Api.o("key", key, "hash", hash));
    }

    private static void form(Api.Params p, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            String[] a = kv.split("=", 2);
            p.put(URLDecoder.decode(a[0], UTF_8), a.length > 1 ? URLDecoder.decode(a[1], UTF_8) : "");
        }
    }

    private static BufferedImage image(int w, int h, int bg, int fg, String text, boolean noise) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(bg));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(fg));
        for (int i = 0; noise && i < 6; i++) g.drawLine(i * 20, 0, w - i * 15, h);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, Math.min(h * 2 / 3, w * 3 / 2 / Math.max(text.length(), 1)))));
        g.drawString(text, (w - g.getFontMetrics().stringWidth(text)) / 2, (h + g.getFontMetrics().getAscent()) / 2 - 2);
        g.dispose();
        return img;
    }

    private static BufferedImage qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++)
            for (int y = 0; y < 300; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        return img;
    }

    private static void png(HttpExchange ex, BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static void json(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", OUT.toJson(o).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }
}
