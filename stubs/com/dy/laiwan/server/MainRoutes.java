/*
 * Part of the API server stand-in (see ApiServer): the main app's home, "me" and game-list
 * endpoints, computed from the user's state and the game catalogue seeded from games.json.
 */
package com.dy.laiwan.server;

import com.dy.laiwan.money.other.AppConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class MainRoutes {

    /** The game catalogue: {id, name, price_desc, cid, days (left to serve), types (game_list types), sur} */
    static final List<JsonObject> GAMES = new ArrayList<>();

    static void register() {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                MainRoutes.class.getResourceAsStream("games.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement game : seed.getAsJsonArray("games")) {
            GAMES.add(game.getAsJsonObject());
        }
        ApiServer.route("user/index", req -> withUser(req, MainRoutes::userIndex));
        ApiServer.route("home/index", req -> withUser(req, user -> ApiServer.ok(homeIndex(user))));
        ApiServer.route("make_money/game_list", req -> withUser(req, user -> gameList(req, user)));
        // the new-user guide's progress: later logins return it as step
        ApiServer.route("step", req -> withUser(req, user -> {
            user.step = req.get("step");
            return ApiServer.answer(200, "引导进度已保存");
        }));
        ApiServer.route("withdraw/check", req -> withUser(req, user -> "1".equals(user.status())
                ? ApiServer.ok(null) : ApiServer.answer(20110, "请先绑定微信后再提现")));
    }

    /** Answers for a logged-in user only. */
    static JsonObject withUser(ApiServer.Req req, java.util.function.Function<ApiServer.User, JsonObject> then) {
        ApiServer.User user = req.user();
        return user == null ? ApiServer.answer(10002, "登录已失效，请重新登录") : then.apply(user);
    }

    private static JsonObject userIndex(ApiServer.User u) {
        return ApiServer.ok(ApiServer.obj("member_id", u.uid, "nickname", u.nickname, "headerpic", u.headerpic,
                "money", money(u.money), "today_money", money(u.todayMoney), "total_money", money(u.totalMoney),
                "total_withdraw", money(u.totalWithdraw), "status", u.status(), "show_invite", u.inviter.isEmpty() ? "1" : "0",
                "red_point", u.unread() > 0 ? "1" : "0", "bind_mobile", u.mobile.isEmpty() ? "0" : "1",
                "bind_wx", u.wxName.isEmpty() ? "0" : "1", "bind_zfb", u.zfbName.isEmpty() ? "0" : "1",
                "wechetname", u.wxName, "wx_headerpic", u.wxHeaderpic, "zfb_nickname", u.zfbName, "zfb_headerpic", u.zfbAvatar,
                "qq_group_url", ApiServer.QQ_GROUP_URL, "qq", ApiServer.QQ_GROUP));
    }

    /*
     * What the DuoYou task wall reports to the server about a user (by uid): the games the user played,
     * the rewards and the balance. The SDK can't be seen here: a test or a run reports them with these,
     * as RedbagRoutes.progress does for the red bags' game tasks.
     */

    /** The user took part in the catalogue's game {@code gameId} (最近在玩, 参与记录). */
    public static void played(String uid, int gameId) {
        synchronized (ApiServer.class) {
            ApiServer.byUid(uid).played.add(game(gameId));
        }
    }

    /** The user was rewarded {@code price} yuan for game {@code gameId} at {@code created}, unix seconds (奖励记录). */
    public static void reward(String uid, int gameId, double price, long created) {
        synchronized (ApiServer.class) {
            JsonObject g = game(gameId);
            ApiServer.byUid(uid).rewards.add(ApiServer.obj("created", String.valueOf(created), "price", price,
                    "product_name", g.get("name").getAsString(), "product_icon", icon(g), "cid", g.get("cid").getAsString()));
        }
    }

    /** The user's balance and today's income, yuan. */
    public static void income(String uid, double balance, double today) {
        synchronized (ApiServer.class) {
            ApiServer.User user = ApiServer.byUid(uid);
            user.money = balance;
            user.todayMoney = today;
        }
    }

    private static JsonObject game(int id) {
        return GAMES.stream().filter(g -> g.get("id").getAsInt() == id).findFirst().get();
    }

    static String money(double yuan) {
        return String.format(java.util.Locale.ROOT, "%.2f", yuan);
    }

    static String icon(JsonObject game) {
        return AppConfig.getHostUrl() + "img/" + game.get("id").getAsString() + ".png";
    }

    /** Games of a game_list type, in catalogue order. */
    static List<JsonObject> ofType(int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject game : GAMES) {
            for (JsonElement t : game.getAsJsonArray("types")) {
                if (t.getAsInt() == type) {
                    list.add(game);
                }
            }
        }
        return list;
    }

    private static JsonObject homeIndex(ApiServer.User user) {
        JsonArray entry4 = new JsonArray();
        // 第一个入口：新人红包；第二个：签到；其余：游戏
        entry4.add(ApiServer.obj("id", "0", "icon", "", "title", "新人红包", "tips", "最高88元", "status", "1", "advert_id", 0));
        entry4.add(ApiServer.obj("id", "1", "icon", "", "title", "每日签到", "tips", "", "status", "2", "advert_id", 0));
        JsonArray nowPlay = new JsonArray(), fastEarn = new JsonArray(), hot = new JsonArray(), newGame = new JsonArray(), niu = new JsonArray();
        for (JsonObject g : ofType(7)) {
            entry4.add(ApiServer.obj("id", g.get("id").getAsString(), "icon", icon(g), "title", g.get("name").getAsString(), "tips", "", "status", "1", "advert_id", g.get("id").getAsInt()));
        }
        // 最近在玩：这个用户参与过的游戏
        for (JsonObject g : user.played) {
            nowPlay.add(card(g));
        }
        for (JsonObject g : ofType(6)) {
            fastEarn.add(card(g));
        }
        for (JsonObject g : ofType(3)) {
            newGame.add(card(g));
            JsonObject h = card(g);
            h.addProperty("color", "#FF6519");
            h.addProperty("big_banner", icon(g));
            h.addProperty("person", String.valueOf(100 + g.get("id").getAsInt() % 100 * 7));
            h.add("headpicarr", new JsonArray());
            hot.add(h);
            niu.add(ApiServer.obj("headerpic", "", "gamelogo", icon(g), "nickname", "玩家" + g.get("id").getAsString(), "tag", "大神",
                    "content", "玩" + g.get("name").getAsString() + "赚了", "member_income", g.get("sur").getAsString(), "advert_id", g.get("id").getAsInt()));
        }
        while (entry4.size() > 4) {
            entry4.remove(entry4.size() - 1);
        }
        // 跑马灯：今日收入领先的用户占比，和今日单人最高收入
        java.util.Set<ApiServer.User> users = new java.util.HashSet<>(ApiServer.USERS_BY_TOKEN.values());
        long behind = users.stream().filter(u -> u.todayMoney < user.todayMoney).count();
        double max = users.stream().mapToDouble(u -> u.todayMoney).max().orElse(0);
        return ApiServer.obj("entry4", entry4, "now_play", nowPlay, "fast_earn", fastEarn, "hot", hot, "new_game", newGame,
                "niu_person", niu, "niu_person_tips", ApiServer.obj("percent", behind * 100 / users.size() + "%", "max_income", money(max)));
    }

    private static JsonObject card(JsonObject g) {
        return ApiServer.obj("icon", icon(g), "name", g.get("name").getAsString(), "sur", g.get("sur").getAsString(), "advert_id", g.get("id").getAsInt());
    }

    /** make_money/game_list: types 1-3, 6, 7 from the catalogue; 4 the user's participation records; 5 the user's rewards. */
    private static JsonObject gameList(ApiServer.Req req, ApiServer.User user) {
        int type = Integer.parseInt(req.get("type"));
        int page = Integer.parseInt(req.get("page"));
        int size = Integer.parseInt(req.get("size"));
        // 游戏在第 days 天（今天为第 0 天）结束时下线
        java.time.ZonedDateTime today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault());
        JsonArray list = new JsonArray();
        List<JsonObject> source = type == 4 ? user.played : type == 5 ? user.rewards : ofType(type);
        for (int i = (page - 1) * size; i < Math.min(source.size(), page * size); i++) {
            JsonObject g = source.get(i);
            if (type == 5) {
                list.add(g);
                continue;
            }
            list.add(ApiServer.obj("id", g.get("id").getAsString(), "product_name", g.get("name").getAsString(), "product_icon", icon(g),
                    "price_desc", g.get("price_desc").getAsString(), "cid", g.get("cid").getAsString(),
                    "serve_end", String.valueOf(today.plusDays(g.get("days").getAsLong() + 1).toEpochSecond() - 1)));
        }
        JsonArray banner = new JsonArray();
        banner.add(ApiServer.obj("url", "http://server.example/lw/#/invite", "imgUrl", AppConfig.getHostUrl() + "img/banner.png"));
        return ApiServer.ok(ApiServer.obj("list", list, "banner", banner));
    }
}
