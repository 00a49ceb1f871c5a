/*
 * Stand-in for the travel app's API server (the real server cannot be had). It serves the paths
 * the app calls (api/*.java with CommonUtils.buildUrl) on 127.0.0.1 with the JDK's
 * com.sun.net.httpserver: it reads the form body of POSTs, the query of GETs and the text parts of
 * the multipart avatar upload, refuses a missing or wrong "sign" (CommonUtils.sign), and answers
 * {"rc":0,"msg":...,"data":...} in the JSON names of the app's beans. The work itself, with state
 * seeded from seed.json at every start, is in TravelService.
 *
 * Run alone: java -cp <classes>:<gson.jar> apiserver.ApiServer [port]   (default port 8080)
 * In-process: ApiServer server = ApiServer.start(0); ... server.baseUrl() ... server.stop();
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ApiServer {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String SEED_RESOURCE = "/apiserver/seed.json";

    private final HttpServer server;
    private final ExecutorService executor;
    private final TravelService service;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private ApiServer(HttpServer server, ExecutorService executor, TravelService service) {
        this.server = server;
        this.executor = executor;
        this.service = service;
    }

    /**
     * Starts a server on 127.0.0.1 with fresh state from seed.json. Port 0 takes a free port.
     */
    public static ApiServer start(int port) {
        TravelService service = new TravelService(readSeed());
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "apiserver");
                    thread.setDaemon(true);
                    return thread;
                }
            });
            http.setExecutor(executor);
            final ApiServer apiServer = new ApiServer(http, executor, service);
            http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    apiServer.handle(exchange);
                }
            });
            http.start();
            return apiServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * The last reset code made for the mobile (it is also printed on the console), or null.
     */
    public String lastCode(String mobile) {
        return service.lastCode(mobile);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = start(port);
        System.out.println("API server stand-in listening on " + server.baseUrl());
    }

    private static String readSeed() {
        try {
            InputStream in = ApiServer.class.getResourceAsStream(SEED_RESOURCE);
            try {
                return new String(readAll(in), UTF_8);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException("seed.json unreadable as resource " + SEED_RESOURCE, e);
        }
    }

    // ---------------------------------------------------------------- requests

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(method) && path.startsWith(TravelService.AVATAR_PATH)) {
                byte[] image = service.avatar(path.substring(TravelService.AVATAR_PATH.length()));
                if (image == null) {
                    sendJson(exchange, 404, TravelService.failure(404, "图片不存在"));
                } else {
                    send(exchange, 200, "image/png", image);
                }
                return;
            }
            String expected = TravelService.methodOf(path);
            if (expected == null) {
                sendJson(exchange, 404, TravelService.failure(404, "接口不存在"));
                return;
            }
            if (!expected.equals(method)) {
                sendJson(exchange, 405, TravelService.failure(405, "请求方式错误"));
                return;
            }
            Map<String, String> params;
            byte[] upload = null;
            if ("GET".equals(method)) {
                params = parseForm(exchange.getRequestURI().getRawQuery());
            } else {
                byte[] body = readAll(exchange.getRequestBody());
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                    Multipart multipart = Multipart.parse(body, contentType);
                    params = multipart.fields;
                    upload = multipart.files.get("upload");
                } else {
                    params = parseForm(new String(body, UTF_8));
                }
            }
            Object reply;
            String signError = checkSign(params);
            if (signError != null) {
                reply = TravelService.failure(TravelService.RC_SIGN, signError);
            } else {
                params.remove("sign");
                reply = service.call(path, params, upload, baseUrl());
            }
            sendJson(exchange, 200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, 500, TravelService.failure(500, "服务器内部错误"));
        } finally {
            exchange.close();
        }
    }

    /**
     * Null when the "sign" param is the lowercase hex MD5 (UTF-8) of the other params in key order,
     * joined as key=value with "&" (raw values), as CommonUtils.sign makes it; else the message.
     */
    static String checkSign(Map<String, String> params) {
        String sign = params.get("sign");
        if (sign == null || sign.isEmpty()) {
            return "缺少签名";
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            if ("sign".equals(entry.getKey())) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return md5(text.toString()).equals(sign.toLowerCase(Locale.ROOT)) ? null : "签名错误";
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * application/x-www-form-urlencoded (also a query string), UTF-8; a later key wins.
     */
    static Map<String, String> parseForm(String text) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (text == null || text.isEmpty()) {
            return params;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    private void sendJson(HttpExchange exchange, int status, Object reply) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A multipart/form-data body: text parts (UTF-8) by name and file parts' bytes by name.
     */
    static final class Multipart {
        final Map<String, String> fields = new LinkedHashMap<String, String>();
        final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();

        static Multipart parse(byte[] body, String contentType) {
            Multipart result = new Multipart();
            String boundary = null;
            for (String piece : contentType.split(";")) {
                String p = piece.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    boundary = p.substring("boundary=".length()).replace("\"", "");
                }
            }
            if (boundary == null) {
                return result;
            }
            byte[] delimiter = ("--" + boundary).getBytes(UTF_8);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                int next = indexOf(body, delimiter, start);
                if (next < 0) {
                    break;
                }
                int end = next;
                if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                    end -= 2;
                }
                if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') {
                    start += 2;
                }
                result.addPart(body, start, end);
                at = next;
            }
            return result;
        }

        private void addPart(byte[] body, int start, int end) {
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(UTF_8), start);
            if (headerEnd < 0 || headerEnd > end) {
                return;
            }
            String name = null;
            boolean file = false;
            for (String line : new String(body, start, headerEnd - start, UTF_8).split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    file = attribute(line, "filename") != null;
                }
            }
            if (name == null) {
                return;
            }
            int contentStart = headerEnd + 4;
            byte[] content = new byte[Math.max(0, end - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            if (file) {
                files.put(name, content);
            } else {
                fields.put(name, new String(content, UTF_8));
            }
        }

        private static String attribute(String header, String key) {
            for (String piece : header.split(";")) {
                String p = piece.trim();
                if (p.startsWith(key + "=")) {
                    return p.substring(key.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
