package com.dy.laiwan.money.bean.data;

import java.util.List;

/**
 * 消息列表
 */
public class MessageBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int types;
        private int status;
        private String title;
        private String content;
        private String time_format;
        private String web_url;
        private String pic_url;

        public int getTypes() {
            return types;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime_format() {
            return time_format;
        }

        public String getWeb_url() {
            return web_url;
        }

        public String getPic_url() {
            return pic_url;
        }
    }
}
