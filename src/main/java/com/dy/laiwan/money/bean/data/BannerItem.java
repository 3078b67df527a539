package com.dy.laiwan.money.bean.data;

/**
 * 轮播图
 */
public class BannerItem {

    private String url;
    private String imgUrl;

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
