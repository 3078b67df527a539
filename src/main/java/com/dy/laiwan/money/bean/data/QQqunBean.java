package com.dy.laiwan.money.bean.data;

/**
 * app初始化返回（QQ群）
 */
public class QQqunBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String qq_group_url;
        private String qq_group;

        public String getQq_group_url() {
            return qq_group_url;
        }

        public String getQq_group() {
            return qq_group;
        }
    }
}
