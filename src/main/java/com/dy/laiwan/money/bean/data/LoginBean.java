package com.dy.laiwan.money.bean.data;

/**
 * 登录返回
 */
public class LoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String access_token;
        private String pwd_set;
        private String uid;
        private String nickname;
        private String mobile;
        private String alipayname;
        private String ali_avatar;
        private String step;

        public String getAccess_token() {
            return access_token;
        }

        public String getPwd_set() {
            return pwd_set;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAlipayname() {
            return alipayname;
        }

        public String getAli_avatar() {
            return ali_avatar;
        }

        public String getStep() {
            return step;
        }
    }
}
