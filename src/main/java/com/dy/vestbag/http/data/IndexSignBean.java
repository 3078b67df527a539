package com.dy.vestbag.http.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 签到信息
 */
public class IndexSignBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sign_no;
        @SerializedName("continue")
        private String continueX;
        private List<ListBean> list;

        public String getSign_no() {
            return sign_no;
        }

        public String getContinueX() {
            return continueX;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int status;

            public int getStatus() {
                return status;
            }
        }
    }
}
