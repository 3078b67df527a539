/*
 * Part of the API server stand-in (see ApiServer): the new-user red bags (redbag/index, /advert,
 * /openred) and binding a WeChat account to the user (user/wxbind), computed from each user's
 * state. Opening a bag pays its award out to the user's bound WeChat account.
 */
package com.dy.laiwan.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class RedbagRoutes {

    /** The four bags in order: award (yuan) and condition (bag 1: reward videos; bags 2-4: game tasks) */
    static final double[] AWARD = {0.3, 1, 2, 5};
    static final int[] CONDITION = {1, 1, 1, 3};

    /**
     * The payout is a WeChat Pay transfer from the server to the user's bound WeChat, which isn't here:
     * transfers succeed unless a test sets why WeChat Pay refuses them (null: they succeed).
     */
    public static volatile String wechatPayError;

    /** Each user's progress (comp_time) and claimed flag per bag, by uid */
    private static final Map<String, int[]> PROGRESS = new HashMap<>();
    private static final Map<String, boolean[]> CLAIMED = new HashMap<>();

    static void register() {
        ApiServer.route("redbag/index", req -> MainRoutes.withUser(req, user -> ApiServer.ok(index(user))));
        // 看完一个激励视频：第一个红包的进度加 1
        ApiServer.route("redbag/advert", req -> MainRoutes.withUser(req, user -> {
            if (!"1".equals(req.get("type"))) {
                return ApiServer.answer(20101, "任务类型错误");
            }
            progress(user.uid, 1, 1);
            return ApiServer.answer(200, "视频观看完成");
        }));
        ApiServer.route("redbag/openred", req -> MainRoutes.withUser(req, user -> open(req.get("bag"), user)));
        ApiServer.route("user/wxbind", req -> MainRoutes.withUser(req, user -> {
            // 微信按 unionid（没有时按 openid）认人，和 login/loginwx 一样
            String wechat = req.get("union_id").isEmpty() ? req.get("open_id") : req.get("union_id");
            if (wechat.isEmpty()) {
                return ApiServer.answer(20111, "微信授权失败，请重试");
            }
            if (LoginRoutes.WECHAT_USERS.getOrDefault(wechat, user) != user) {
                return ApiServer.answer(20112, "该微信已绑定其他账号");
            }
            user.wxName = req.get("name");
            user.wxHeaderpic = req.get("headerpic");
            LoginRoutes.WECHAT_USERS.put(wechat, user);
            return ApiServer.answer(200, "微信绑定成功");
        }));
    }

    /**
     * Adds {@code done} to a bag's progress, at most up to its condition. Bag 1 moves with redbag/advert;
     * bags 2-4 move with the game tasks the DuoYou SDK reports to the server, which can't be seen here:
     * tests report them with this.
     */
    public static void progress(String uid, int bag, int done) {
        synchronized (ApiServer.class) {
            int[] p = PROGRESS.computeIfAbsent(uid, k -> new int[4]);
            p[bag - 1] = Math.min(CONDITION[bag - 1], p[bag - 1] + done);
        }
    }

    /** 1 = claimable (done, and the bags before it claimed), 2 = claimed, 0 = in progress or locked */
    private static int status(String uid, int i) {
        boolean[] claimed = CLAIMED.computeIfAbsent(uid, k -> new boolean[4]);
        if (claimed[i]) {
            return 2;
        }
        boolean unlocked = i == 0 || claimed[i - 1];
        return unlocked && PROGRESS.computeIfAbsent(uid, k -> new int[4])[i] >= CONDITION[i] ? 1 : 0;
    }

    /** XinRenBean's data: list[0] is the lowest unclaimed bag (bag 1 when all are claimed), then the others in order */
    private static JsonObject index(ApiServer.User user) {
        int current = 0;
        while (current < 3 && status(user.uid, current) == 2) {
            current++;
        }
        if (status(user.uid, current) == 2) {
            current = 0;
        }
        JsonArray list = new JsonArray();
        list.add(bag(user.uid, current));
        for (int i = 0; i < 4; i++) {
            if (i != current) {
                list.add(bag(user.uid, i));
            }
        }
        double total = 0;
        for (double award : AWARD) {
            total += award;
        }
        boolean pre3 = status(user.uid, 0) == 2 && status(user.uid, 1) == 2 && status(user.uid, 2) == 2;
        return ApiServer.obj("money", MainRoutes.money(total), "pre3status", pre3 ? "1" : "0", "list", list);
    }

    private static JsonObject bag(String uid, int i) {
        return ApiServer.obj("bag", i + 1, "status", status(uid, i), "award", AWARD[i],
                "comp_time", PROGRESS.computeIfAbsent(uid, k -> new int[4])[i], "condition", CONDITION[i]);
    }

    /**
     * Opens a claimable bag and pays its award to the bound WeChat account: not claimable (task not
     * done, locked or already claimed) 20105; no WeChat bound 20110; WeChat Pay refusing the transfer 20113.
     */
    private static JsonObject open(String bag, ApiServer.User user) {
        int i = "1234".contains(bag) && bag.length() == 1 ? Integer.parseInt(bag) - 1 : -1;
        if (i < 0) {
            return ApiServer.answer(20101, "红包不存在");
        }
        if (status(user.uid, i) != 1) {
            return ApiServer.answer(20105, "还不能领取这个红包，先去完成任务吧");
        }
        if (!"1".equals(user.status())) {
            return ApiServer.answer(20110, "请先绑定微信，红包将提现到微信");
        }
        if (wechatPayError != null) {
            return ApiServer.answer(20113, "提现失败：" + wechatPayError);
        }
        CLAIMED.get(user.uid)[i] = true;
        user.totalMoney += AWARD[i];
        user.totalWithdraw += AWARD[i];
        return ApiServer.answer(200, "红包已提现到微信");
    }
}
