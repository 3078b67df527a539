package com.dy.laiwan.money.bean.data;

/**
 * 版本更新
 */
public class VersionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String vername;
        private int remind;
        private String content;
        private String newsite;
        /** 安装包的 MD5，下载后校验 */
        private String md5;

        public String getVername() {
            return vername;
        }

        public int getRemind() {
            return remind;
        }

        public String getContent() {
            return content;
        }

        public String getNewsite() {
            return newsite;
        }

        public String getMd5() {
            return md5;
        }
    }
}
