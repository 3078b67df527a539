package com.dy.laiwan.money.ui.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * 游戏搜索：打开带签名的多游搜索页
 */
public final class SearchActivity extends WebPageActivity {

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
