package com.dy.vestbag.http.data;

import java.util.List;

/**
 * 积分商品列表
 */
public class GoodsListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String price;
        private String icon;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getIcon() {
            return icon;
        }
    }
}
