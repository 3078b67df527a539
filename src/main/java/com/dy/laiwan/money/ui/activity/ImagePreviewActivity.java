package com.dy.laiwan.money.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.dy.laiwan.money.R;
import com.dy.laiwan.money.common.MyActivity;
import com.dy.laiwan.money.http.glide.GlideApp;

/**
 * 全屏查看一张图片，点击关闭
 */
public final class ImagePreviewActivity extends MyActivity {

    private static final String INTENT_KEY_URL = "url";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(INTENT_KEY_URL, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private ImageView image_preview_iv;

    @Override
    protected int getLayoutId() {
        return R.layout.image_preview_activity;
    }

    @Override
    protected void initView() {
        image_preview_iv = findViewById(R.id.image_preview_iv);
        image_preview_iv.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        GlideApp.with(this).load(getString(INTENT_KEY_URL)).into(image_preview_iv);
    }
}
