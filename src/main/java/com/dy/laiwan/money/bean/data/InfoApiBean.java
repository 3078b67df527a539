package com.dy.laiwan.money.bean.data;

/**
 * 个人资料
 */
public class InfoApiBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String headerpic;
        private String nickname;
        private int gender;
        private String birthday;
        private String address;

        public String getHeaderpic() {
            return headerpic;
        }

        public String getNickname() {
            return nickname;
        }

        public int getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAddress() {
            return address;
        }
    }
}
