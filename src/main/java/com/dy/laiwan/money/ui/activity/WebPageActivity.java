package com.dy.laiwan.money.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dy.laiwan.money.common.MyActivity;

/**
 * 网页：用 WebView 打开传入的地址（协议、H5 活动页等）
 */
public class WebPageActivity extends MyActivity {

    private static final String INTENT_KEY_URL = "url";

    private WebView mWebView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(INTENT_KEY_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接在这里打开，不跳到浏览器
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(getUrl());
    }

    /** 要打开的地址：启动时传入的 url */
    protected String getUrl() {
        return getString(INTENT_KEY_URL);
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
