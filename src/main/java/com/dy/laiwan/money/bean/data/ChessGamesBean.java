package com.dy.laiwan.money.bean.data;

/**
 * 棋牌游戏排行
 */
public class ChessGamesBean {

    public static class DataBean {

        public static class RankBean {

            private String icon;
            private String name;
            private String compliance_value;
            private String award_value;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getCompliance_value() {
                return compliance_value;
            }

            public String getAward_value() {
                return award_value;
            }
        }
    }
}
