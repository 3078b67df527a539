package com.dy.vestbag.http.data;

import java.util.List;

/**
 * 文章列表
 */
public class BagRecommendBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String time_str;
        private String content;
        private int favorites_count;
        private int like_count;
        private int favorites_has;
        private int like_has;
        private List<String> img_url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime_str() {
            return time_str;
        }

        public String getContent() {
            return content;
        }

        public int getFavorites_count() {
            return favorites_count;
        }

        public void setFavorites_count(int favorites_count) {
            this.favorites_count = favorites_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getFavorites_has() {
            return favorites_has;
        }

        public void setFavorites_has(int favorites_has) {
            this.favorites_has = favorites_has;
        }

        public int getLike_has() {
            return like_has;
        }

        public void setLike_has(int like_has) {
            this.like_has = like_has;
        }

        public List<String> getImg_url() {
            return img_url;
        }
    }
}
