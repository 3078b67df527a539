package com.dy.laiwan.money.bean.data;

/**
 * 支付宝授权参数
 */
public class AlipayauthBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String authString;

        public String getAuthString() {
            return authString;
        }
    }
}
