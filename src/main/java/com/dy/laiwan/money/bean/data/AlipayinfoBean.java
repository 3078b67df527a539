package com.dy.laiwan.money.bean.data;

/**
 * 支付宝账号信息
 */
public class AlipayinfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nick_name;
        private String avatar;

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
