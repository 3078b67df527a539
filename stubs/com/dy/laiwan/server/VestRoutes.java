/*
 * The API server stand-in's vest-bag endpoints (vest/*) and the reward video's server check
 * (back/advert, where EasyHttp's stand-in sends AdvertBackApi's rewards.example host). Answers are
 * computed from each request and the state kept per user: points, the sign-in record, the
 * articles liked and favourited, browse history and the points log. Articles and goods are seeded
 * from vest-seed.json beside this file; like/favourite counts change with the users' actions.
 */
package com.dy.laiwan.server;

import com.blankj.utilcode.util.EncryptUtils;
import com.dy.laiwan.money.other.AppConfig;
import com.dy.laiwan.server.ApiServer.Req;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class VestRoutes {

    /** Points one daily sign-in gives. */
    static final int SIGN_POINTS = 10;
    /** The secret the reward callback's sign is made with (the client's placeholder value). */
    static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    static final class Article {
        String id;
        String type;
        String title;
        String time_str;
        String content;
        List<String> img_url;
        int favorites_count;
        int like_count;
    }

    static final class Goods {
        String id;
        String name;
        int price;
        String icon;
    }

    private static final class Seed {
        List<Article> articles;
        List<Goods> goods;
    }

    /** One user's vest state. */
    private static final class Vest {
        int integral;
        LocalDate lastSign;
        /** day of the 7-day cycle last signed, and days signed in a row */
        int signNo;
        int continueDays;
        /** 点赞 (type 1) and 喜欢 (type 2) article ids, in the order given */
        final LinkedHashSet<String> zan = new LinkedHashSet<>();
        final LinkedHashSet<String> favorites = new LinkedHashSet<>();
        /** viewed article ids, most recent first */
        final LinkedList<String> history = new LinkedList<>();
        /** points log, most recent first */
        final LinkedList<JsonObject> logs = new LinkedList<>();
    }

    private static final Map<String, Vest> VESTS = new HashMap<>();
    private static final Seed SEED = loadSeed();

    static void register() {
        ApiServer.route("vest/article", signedIn((req, vest) ->
                ApiServer.ok(page(req, SEED.articles.stream().filter(a -> a.type.equals(req.get("type")))
                        .map(a -> json(a, vest)).collect(Collectors.toList())))));
        ApiServer.route("vest/article_detail", signedIn(VestRoutes::articleDetail));
        ApiServer.route("vest/like_favorites", signedIn(VestRoutes::likeFavorites));
        ApiServer.route("vest/favorites_list", signedIn((req, vest) -> {
            List<String> ids = new ArrayList<>(vest.favorites);
            Collections.reverse(ids);
            return ApiServer.ok(page(req, articles(ids, vest)));
        }));
        ApiServer.route("vest/browse_record", signedIn((req, vest) -> ApiServer.ok(page(req, articles(vest.history, vest)))));
        ApiServer.route("vest/index_sign", signedIn(VestRoutes::indexSign));
        ApiServer.route("vest/sign", signedIn(VestRoutes::sign));
        ApiServer.route("vest/goods_list", signedIn((req, vest) -> ApiServer.ok(SEED.goods.stream()
                .map(g -> ApiServer.obj("id", g.id, "name", g.name, "price", g.price, "icon", AppConfig.getHostUrl() + g.icon))
                .collect(Collectors.toList()))));
        ApiServer.route("vest/exchange_integral", signedIn(VestRoutes::exchange));
        ApiServer.route("vest/integral_logs", signedIn((req, vest) ->
                ApiServer.ok(ApiServer.obj("integral", vest.integral, "logs", page(req, vest.logs)))));
        ApiServer.route("back/advert", req -> ApiServer.ok(ApiServer.obj("isValid",
                sha256(SIGN_SECRET + ":" + req.get("trans_id")).equals(req.get("sign")))));
    }

    /** A day passes for the user: today's sign-in becomes yesterday's (tests call it). */
    public static void dayPassed(String uid) {
        synchronized (ApiServer.class) {
            Vest vest = VESTS.get(uid);
            vest.lastSign = vest.lastSign.minusDays(1);
        }
    }

    /** The server drops the user's vest records (likes, history, points and their log), as a clean-up would. */
    public static void forget(String uid) {
        synchronized (ApiServer.class) {
            VESTS.remove(uid);
        }
    }

    /** A handler for a signed-in user: refuses an unknown token. */
    private static Function<Req, JsonObject> signedIn(BiFunction<Req, Vest, JsonObject> handler) {
        return req -> MainRoutes.withUser(req, user -> handler.apply(req, VESTS.computeIfAbsent(user.uid, k -> new Vest())));
    }

    private static JsonObject articleDetail(Req req, Vest vest) {
        Article article = find(req.get("id"));
        if (article == null) {
            return ApiServer.answer(20001, "文章不存在");
        }
        vest.history.remove(article.id);
        vest.history.addFirst(article.id);
        return ApiServer.ok(json(article, vest));
    }

    /** type 1 (点赞) counts in like_count, type 2 (喜欢) in favorites_count, as the flags like_has and favorites_has. */
    private static JsonObject likeFavorites(Req req, Vest vest) {
        Article article = find(req.get("id"));
        if (article == null) {
            return ApiServer.answer(20001, "文章不存在");
        }
        switch (req.get("type")) {
            case "1":
                if (!vest.zan.add(article.id)) {
                    return ApiServer.answer(20002, "已经点过赞了");
                }
                article.like_count++;
                return ApiServer.answer(200, "点赞成功");
            case "2":
                if (!vest.favorites.add(article.id)) {
                    return ApiServer.answer(20003, "已经喜欢过了");
                }
                article.favorites_count++;
                return ApiServer.answer(200, "已添加到我的喜欢");
            default:
                return ApiServer.answer(20004, "参数错误");
        }
    }

    /** The current 7-day cycle: list holds one {status:1} per day signed in it (none once a day is missed). */
    private static JsonObject indexSign(Req req, Vest vest) {
        boolean kept = vest.lastSign != null && !vest.lastSign.isBefore(LocalDate.now().minusDays(1));
        int signNo = kept ? vest.signNo : 0;
        List<JsonObject> list = new ArrayList<>();
        for (int day = 1; day <= signNo; day++) {
            list.add(ApiServer.obj("day", day, "status", 1));
        }
        return ApiServer.ok(ApiServer.obj("sign_no", signNo, "continue", kept ? vest.continueDays : 0, "list", list));
    }

    private static JsonObject sign(Req req, Vest vest) {
        LocalDate today = LocalDate.now();
        if (today.equals(vest.lastSign)) {
            return ApiServer.answer(20005, "今天已经签到过了，明天再来吧");
        }
        boolean kept = today.minusDays(1).equals(vest.lastSign);
        vest.signNo = kept ? vest.signNo % 7 + 1 : 1;
        vest.continueDays = kept ? vest.continueDays + 1 : 1;
        vest.lastSign = today;
        vest.integral += SIGN_POINTS;
        log(vest, "每日签到", "+" + SIGN_POINTS);
        return ApiServer.answer(200, "签到成功，积分+" + SIGN_POINTS);
    }

    private static JsonObject exchange(Req req, Vest vest) {
        Goods goods = SEED.goods.stream().filter(g -> g.id.equals(req.get("id"))).findFirst().orElse(null);
        if (goods == null) {
            return ApiServer.answer(20006, "商品不存在");
        }
        if (vest.integral < goods.price) {
            return ApiServer.answer(20007, "积分不足，还差" + (goods.price - vest.integral) + "积分");
        }
        vest.integral -= goods.price;
        log(vest, "兑换" + goods.name, "-" + goods.price);
        return ApiServer.answer(200, "兑换成功");
    }

    private static void log(Vest vest, String title, String changes) {
        vest.logs.addFirst(ApiServer.obj("title", title, "changes", changes,
                "sign_time_str", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
    }

    /** An article as a list item or detail, with this user's flags and the images' full URLs. */
    private static JsonObject json(Article a, Vest vest) {
        List<String> images = a.img_url.stream().map(u -> AppConfig.getHostUrl() + u).collect(Collectors.toList());
        return ApiServer.obj("id", a.id, "title", a.title, "time_str", a.time_str, "content", a.content,
                "favorites_count", a.favorites_count, "like_count", a.like_count,
                "favorites_has", vest.favorites.contains(a.id) ? 1 : 0, "like_has", vest.zan.contains(a.id) ? 1 : 0,
                "img_url", images);
    }

    private static List<JsonObject> articles(List<String> ids, Vest vest) {
        return ids.stream().map(VestRoutes::find).map(a -> json(a, vest)).collect(Collectors.toList());
    }

    private static Article find(String id) {
        return SEED.articles.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }

    /** The 0-based page the request asks for (pageSize, 10 by default). */
    private static <T> List<T> page(Req req, List<T> all) {
        int size = parse(req.get("pageSize"), 10);
        int from = Math.min(all.size(), parse(req.get("page"), 0) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int parse(String value, int fallback) {
        try {
            return Math.max(0, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String sha256(String text) {
        return EncryptUtils.encryptSHA256ToString(text).toLowerCase(Locale.ROOT);
    }

    private static Seed loadSeed() {
        return new Gson().fromJson(new InputStreamReader(VestRoutes.class.getResourceAsStream("vest-seed.json"), StandardCharsets.UTF_8), Seed.class);
    }
}
