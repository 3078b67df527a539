package com.dy.laiwan.money.bean.data;

import java.util.List;

/**
 * 首页推荐赚钱游戏
 */
public class HomeEarnOneBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int advert_id;
        private String icon;
        private String name;
        private String sur;
        private PlayBean play;
        private RechargeBean recharge;
        private List<String> tag;

        public int getAdvert_id() {
            return advert_id;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getSur() {
            return sur;
        }

        public PlayBean getPlay() {
            return play;
        }

        public RechargeBean getRecharge() {
            return recharge;
        }

        public List<String> getTag() {
            return tag;
        }

        public static class PlayBean {

            private String title;
            private String sur;

            public String getTitle() {
                return title;
            }

            public String getSur() {
                return sur;
            }
        }

        public static class RechargeBean {

            private String title;
            private String sur;

            public String getTitle() {
                return title;
            }

            public String getSur() {
                return sur;
            }
        }
    }
}
