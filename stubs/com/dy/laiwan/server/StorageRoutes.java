/*
 * Stand-in for the app's Aliyun OSS storage and its STS token service, on the API server stand-in.
 * oss/ali_oss_token hands out fresh temporary credentials (kept for an hour). An object PUT
 * (raw body, any path) is stored when its Authorization names a key handed out and its
 * x-oss-security-token is that key's token, else refused with OSS's XML error; a GET of a stored
 * object's path serves its bytes back (the app's public URL is host + "/" + object key); DELETE
 * removes it. The bucket is not in the URL (the app reaches the storage by IP), so objects are
 * kept by path only.
 * The OSS SDK addresses an IP endpoint as http://ip:port//key, a request target the JDK's
 * HttpServer refuses (400) before any handler runs, and OkHttp asks the ProxySelector about the
 * host only; so register() installs a ProxySelector that sends every http request for this
 * server's host and port to the server itself as an HTTP proxy: the request line then carries
 * the absolute URL, which the HttpServer accepts (same path and query; ApiServer collapses "//").
 */
package com.dy.laiwan.server;

import com.dy.laiwan.money.other.AppConfig;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class StorageRoutes {

    /** AccessKeyId -> {secret, security token, expiry} */
    private static final Map<String, String[]> KEYS = new HashMap<>();
    /** path (no leading "/") -> {content type, bytes} */
    private static final Map<String, Object[]> OBJECTS = new HashMap<>();

    static void register() {
        ProxySelector system = ProxySelector.getDefault();
        URI host = URI.create(AppConfig.getHostUrl());
        Proxy self = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host.getHost(), host.getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if ("http".equals(uri.getScheme()) && host.getHost().equals(uri.getHost()) && host.getPort() == uri.getPort()) {
                    return List.of(self);
                }
                return system == null ? List.of(Proxy.NO_PROXY) : system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                if (system != null) {
                    system.connectFailed(uri, address, e);
                }
            }
        });
        ApiServer.route("oss/ali_oss_token", req -> {
            String id = "STS." + random();
            Instant expiry = Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS);
            String[] key = {random(), random() + random(), expiry.toString()};
            synchronized (KEYS) {
                KEYS.put(id, key);
            }
            return ApiServer.obj("StatusCode", 200, "AccessKeyId", id, "AccessKeySecret", key[0],
                    "SecurityToken", key[1], "Expiration", key[2]);
        });
    }

    /** Stores an object the server publishes itself (a release package). */
    static void put(String path, String type, byte[] bytes) {
        synchronized (OBJECTS) {
            OBJECTS.put(path, new Object[]{type, bytes});
        }
    }

    /** Answers object requests (PUT, DELETE, GET of a stored object); false leaves the request to ApiServer. */
    static boolean serve(HttpExchange exchange, String path) throws IOException {
        String method = exchange.getRequestMethod();
        if ("GET".equals(method)) {
            Object[] object;
            synchronized (OBJECTS) {
                object = OBJECTS.get(path);
            }
            if (object == null) {
                return false;
            }
            byte[] bytes = (byte[]) object[1];
            exchange.getResponseHeaders().set("Content-Type", (String) object[0]);
            send(exchange, 200, bytes);
            return true;
        }
        if (!"PUT".equals(method) && !"DELETE".equals(method)) {
            return false;
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String refused = refused(exchange);
        if (refused != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/xml");
            send(exchange, 403, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + refused
                    + "</Code><Message>" + refused + "</Message><RequestId>" + random() + "</RequestId></Error>")
                    .getBytes(StandardCharsets.UTF_8));
            return true;
        }
        exchange.getResponseHeaders().set("x-oss-request-id", random());
        synchronized (OBJECTS) {
            if ("DELETE".equals(method)) {
                OBJECTS.remove(path);
                send(exchange, 204, null);
                return true;
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            OBJECTS.put(path, new Object[]{type == null ? "application/octet-stream" : type, body});
        }
        exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
        send(exchange, 200, null);
        return true;
    }

    /** Why the request's credentials are refused, or null. */
    private static String refused(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("OSS ") || auth.indexOf(':') < 0) {
            return "AccessDenied";
        }
        String[] key;
        synchronized (KEYS) {
            key = KEYS.get(auth.substring(4, auth.indexOf(':')));
        }
        if (key == null) {
            return "InvalidAccessKeyId";
        }
        if (!key[1].equals(exchange.getRequestHeaders().getFirst("x-oss-security-token"))) {
            return "InvalidSecurityToken";
        }
        return Instant.now().isAfter(Instant.parse(key[2])) ? "SecurityTokenExpired" : null;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
