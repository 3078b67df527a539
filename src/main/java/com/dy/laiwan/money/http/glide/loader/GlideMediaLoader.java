package com.dy.laiwan.money.http.glide.loader;

import com.bumptech.glide.request.RequestOptions;

/**
 * 九宫格等网络图片的 Glide 加载配置
 */
public final class GlideMediaLoader {

    /** 居中裁剪，加载中和失败时显示透明 */
    public static RequestOptions getRequestOptions() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(com.dy.base.R.color.transparent)
                .error(com.dy.base.R.color.transparent);
    }
}
