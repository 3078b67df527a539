package com.dy.laiwan.money.bean.data;

/**
 * 轮播图
 */
public class BannerItem {

    private String url;

    public String getUrl() {
        return url;
    }
}
