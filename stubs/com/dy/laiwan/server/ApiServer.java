/*
 * Stand-in for the app's API server, which can't be had: a small in-memory HTTP server (the JDK's
 * HttpServer) on the host that AppConfig's setting points at (127.0.0.1:8787 by default). It
 * answers {code, message, data} computed from each request and the state it keeps; the rules are
 * those the client's code implies. Tests and the start commands start it with ApiServer.start().
 */
package com.dy.laiwan.server;

import com.dy.laiwan.money.other.AppConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public final class ApiServer {

    private static final Gson GSON = new Gson();

    /** The QQ group the app's support and "join group" buttons use (server configuration). */
    static final String QQ_GROUP = "716387241";
    static final String QQ_GROUP_URL = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26k%3Dlaiwan";

    private static HttpServer server;

    /** path (no leading "/") -> handler */
    private static final Map<String, Function<Req, JsonObject>> ROUTES = new HashMap<>();
    /** users by the headerInfo of the device they logged in from, and by token */
    static final Map<String, User> USERS_BY_DEVICE = new HashMap<>();
    static final Map<String, User> USERS_BY_TOKEN = new HashMap<>();
    private static int nextUid = 10001;

    static {
        route("login/basic", ApiServer::loginBasic);
        route("app/init", req -> ok(obj("qq_group_url", QQ_GROUP_URL, "qq_group", QQ_GROUP)));
        MainRoutes.register();
        LoginRoutes.register();
        StorageRoutes.register();
        VestRoutes.register();
        RedbagRoutes.register();
        AccountRoutes.register();
    }

    /** Answers a path (no leading "/") with a handler; each area of the app registers its own. */
    static void route(String path, Function<Req, JsonObject> handler) {
        ROUTES.put(path, handler);
    }

    /** Starts the server once; a second call (or one from another class loader) finds it running. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        URI host = URI.create(AppConfig.getHostUrl());
        try {
            server = HttpServer.create(new InetSocketAddress(host.getHost(), host.getPort()), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/", ApiServer::handle);
        server.start();
    }

    /** A request: its form/query parameters and the device header. */
    static final class Req {
        final Map<String, String> params;
        final String headerInfo;

        Req(Map<String, String> params, String headerInfo) {
            this.params = params;
            this.headerInfo = headerInfo == null ? "" : headerInfo;
        }

        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The user whose token this request carries, or null. */
        User user() {
            return USERS_BY_TOKEN.get(get("token"));
        }
    }

    /** A user of the app. */
    static final class User {
        final String uid = String.valueOf(nextUid++);
        String token;
        String nickname = "来玩用户" + uid;
        String mobile = "";
        String step = "0";
        String headerpic = "";
        double money;
        double todayMoney;
        double totalMoney;
        double totalWithdraw;
        /** the invite code of who invited this user, "" when none */
        String inviter = "";
        String wxName = "";
        String wxHeaderpic = "";
        String zfbName = "";
        String zfbAvatar = "";
        /** games this user took part in (game_list type 4) and reward records (type 5) */
        final List<JsonObject> played = new ArrayList<>();
        final List<JsonObject> rewards = new ArrayList<>();
        /** messages: {types, status (1 unread), title, time_format, content, web_url, pic_url} */
        final List<JsonObject> messages = new ArrayList<>();

        /** "1" when this user may withdraw: withdrawals go to the bound WeChat account */
        String status() {
            return wxName.isEmpty() ? "0" : "1";
        }

        long unread() {
            return messages.stream().filter(m -> m.get("status").getAsInt() == 1).count();
        }
    }

    private static JsonObject loginBasic(Req req) {
        if (req.headerInfo.isEmpty()) {
            return answer(10001, "缺少设备信息");
        }
        User user = USERS_BY_DEVICE.computeIfAbsent(req.headerInfo, k -> new User());
        return ok(login(user));
    }

    /** The user with this uid (one who has logged in), or null. */
    static User byUid(String uid) {
        return USERS_BY_TOKEN.values().stream().filter(u -> u.uid.equals(uid)).findFirst().orElse(null);
    }

    /** Ends a user's sessions, as when a login expires: its tokens answer 10002 from now on (tests call it). */
    public static synchronized void expire(String uid) {
        USERS_BY_TOKEN.values().removeIf(u -> u.uid.equals(uid));
    }

    /** LoginBean's data for a user, with a fresh token. */
    static JsonObject login(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        USERS_BY_TOKEN.put(user.token, user);
        return obj("access_token", user.token, "pwd_set", "0", "uid", user.uid, "nickname", user.nickname,
                "mobile", user.mobile, "alipayname", "", "ali_avatar", "", "step", user.step);
    }

    static JsonObject ok(Object data) {
        JsonObject answer = answer(200, "success");
        answer.add("data", GSON.toJsonTree(data));
        return answer;
    }

    static JsonObject answer(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    /** A JSON object from name, value pairs. */
    static JsonObject obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return GSON.toJsonTree(map).getAsJsonObject();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        // paths may arrive as "//login/send_code": collapse repeated slashes
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        if (StorageRoutes.serve(exchange, path)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        Function<Req, JsonObject> route = ROUTES.get(path);
        JsonObject answer;
        int status = 200;
        if (route == null) {
            status = 404;
            answer = answer(404, "no such api: " + path);
        } else {
            synchronized (ApiServer.class) {
                answer = route.apply(new Req(params, exchange.getRequestHeaders().getFirst("headerInfo")));
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
