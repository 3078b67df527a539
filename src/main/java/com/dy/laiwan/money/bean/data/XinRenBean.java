package com.dy.laiwan.money.bean.data;

import java.util.List;

/**
 * 新人红包
 */
public class XinRenBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String money;
        private String pre3status;
        private List<ListBean> list;

        public String getMoney() {
            return money;
        }

        public String getPre3status() {
            return pre3status;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int bag;
            private int status;
            private double award;
            private int comp_time;
            private int condition;

            public int getBag() {
                return bag;
            }

            public int getStatus() {
                return status;
            }

            public double getAward() {
                return award;
            }

            public int getComp_time() {
                return comp_time;
            }

            public int getCondition() {
                return condition;
            }
        }
    }
}
