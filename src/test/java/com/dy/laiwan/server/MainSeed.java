package com.dy.laiwan.server;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

/**
 * Seeds the API server's state of the logged-in user where the real input can't be seen here:
 * the DuoYou SDK's participation and reward records, income, a bound WeChat.
 */
public final class MainSeed {

    /** The user of the token the app stored at login. */
    private static ApiServer.User user() {
        return ApiServer.USERS_BY_TOKEN.get(SPUtils.getInstance().getString("ACCESS_TOKEN"));
    }

    private static JsonObject game(int id) {
        return MainRoutes.GAMES.stream().filter(g -> g.get("id").getAsInt() == id).findFirst().get();
    }

    /** The user took part in the catalogue's game {@code id}. */
    public static void played(int id) {
        user().played.add(game(id));
    }

    /** The user was rewarded {@code price} yuan for game {@code id} at {@code created} (unix seconds). */
    public static void reward(int id, double price, long created) {
        JsonObject g = game(id);
        user().rewards.add(ApiServer.obj("created", String.valueOf(created), "price", price, "product_name", g.get("name").getAsString(),
                "product_icon", MainRoutes.icon(g), "cid", g.get("cid").getAsString()));
    }

    public static void income(double balance, double today) {
        user().money = balance;
        user().todayMoney = today;
    }

    public static void bindWeChat(String name) {
        user().wxName = name;
    }

    public static String step() {
        return user().step;
    }
}
