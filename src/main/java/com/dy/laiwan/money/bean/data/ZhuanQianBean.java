package com.dy.laiwan.money.bean.data;

import java.util.List;

/**
 * 赚钱游戏列表
 */
public class ZhuanQianBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private List<BannerItem> banner;

        public List<ListBean> getList() {
            return list;
        }

        public List<BannerItem> getBanner() {
            return banner;
        }

        public static class ListBean {

            private String id;
            private String product_name;
            private String product_icon;
            private String price_desc;
            private String cid;
            private String serve_end;
            private int type;

            public String getId() {
                return id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getProduct_icon() {
                return product_icon;
            }

            public String getPrice_desc() {
                return price_desc;
            }

            public String getCid() {
                return cid;
            }

            public String getServe_end() {
                return serve_end;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
