package com.dralato.release.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the SDK's server (and the game's own session check, cp/checktoken): an in-process HTTP server
 * on 127.0.0.1 that makes itself the JVM's http proxy, so the hosts the code names reach it unchanged.
 * Replies are JSON, code 0 = ok, else with msg. It keeps every request it got.
 */
public class SdkServer {

    /** a request as the server got it: its path and its form or query parameters */
    public static class Received {
        public final String path;
        public final Map<String, String> params;

        Received(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }

    private static SdkServer instance;
    public final List<Received> requests = new CopyOnWriteArrayList<>();
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final AtomicInteger orders = new AtomicInteger();

    public static synchronized SdkServer start() throws IOException {
        if (instance == null) {
            final SdkServer server = new SdkServer();
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", exchange -> server.handle(exchange));
            http.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
            instance = server;
        }
        return instance;
    }

    /** the last request to path, or null */
    public Received last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        // MLYCheckWallow's URL has a doubled "/"
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        String query = "GET".equals(exchange.getRequestMethod())
                ? exchange.getRequestURI().getRawQuery() : read(exchange.getRequestBody());
        Map<String, String> params = parse(query);
        requests.add(new Received(path, params));
        byte[] body;
        try {
            body = reply(path, params).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject reply(String path, Map<String, String> p) throws JSONException {
        switch (path) {
            case "/platform/miliyou/session":
                // the channel signs its login with md5(username + logintime)
                if (p.get("sign") == null || !p.get("sign").equals(md5(p.get("username") + p.get("logintime")))) {
                    return fail("渠道登录校验失败");
                }
                return ok();
            case "/platform/miliyou/wallow":
            case "/account/token":
                if (!has(p, "platformId")) {
                    return fail("参数错误");
                }
                String token = UUID.randomUUID().toString();
                sessions.add(token);
                return ok().put("token", token);
            case "/account/loginfilter":
            case "/account/role/establish":
            case "/account/role/updatelevel":
                return has(p, "appId", "platformId", "uid") ? ok() : fail("参数错误");
            case "/account/login":
                return has(p, "appId", "platformId", "uid")
                        ? ok().put("loginTime", String.valueOf(System.currentTimeMillis() / 1000)) : fail("参数错误");
            case "/account/order/generate":
                if (!has(p, "appId", "platformId", "uid", "amount") || !p.get("amount").matches("\\d+")) {
                    return fail("订单参数错误");
                }
                return ok().put("orderId", "YY" + orders.incrementAndGet());
            case "/cp/checktoken":
                return sessions.contains(p.get("sessionId")) ? ok() : fail("token无效");
            default:
                return fail("not found: " + path);
        }
    }

    private static boolean has(Map<String, String> params, String... keys) {
        for (String key : keys) {
            if (params.get(key) == null || params.get(key).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("code", 0);
    }

    private static JSONObject fail(String msg) throws JSONException {
        return new JSONObject().put("code", 1).put("msg", msg);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
