package com.dy.laiwan.money.bean.data;

import java.util.List;

/**
 * 首页数据
 */
public class HomeDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<Entry4Bean> entry4;
        private List<NowPlayBean> now_play;
        private List<FastEarnBean> fast_earn;
        private List<HotBean> hot;
        private List<NewGameBean> new_game;
        private List<NiuPersonBean> niu_person;
        private NiuPersonTipsBean niu_person_tips;

        public List<Entry4Bean> getEntry4() {
            return entry4;
        }

        public List<NowPlayBean> getNow_play() {
            return now_play;
        }

        public List<FastEarnBean> getFast_earn() {
            return fast_earn;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        public List<NewGameBean> getNew_game() {
            return new_game;
        }

        public List<NiuPersonBean> getNiu_person() {
            return niu_person;
        }

        public NiuPersonTipsBean getNiu_person_tips() {
            return niu_person_tips;
        }

        public static class Entry4Bean {

            private String id;
            private String icon;
            private String title;
            private String tips;
            private String status;
            private String advert_id;

            public String getId() {
                return id;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getTips() {
                return tips;
            }

            public String getStatus() {
                return status;
            }

            public String getAdvert_id() {
                return advert_id;
            }
        }

        public static class NowPlayBean {

            private String icon;
            private String name;
            private String sur;
            private String advert_id;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getSur() {
                return sur;
            }

            public String getAdvert_id() {
                return advert_id;
            }
        }

        public static class FastEarnBean {

            private String icon;
            private String name;
            private String sur;
            private String advert_id;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getSur() {
                return sur;
            }

            public String getAdvert_id() {
                return advert_id;
            }
        }

        public static class HotBean {

            private String color;
            private String big_banner;
            private String icon;
            private String name;
            private String person;
            private String sur;
            private List<String> headpicarr;
            private String advert_id;

            public String getColor() {
                return color;
            }

            public String getBig_banner() {
                return big_banner;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getPerson() {
                return person;
            }

            public String getSur() {
                return sur;
            }

            public List<String> getHeadpicarr() {
                return headpicarr;
            }

            public String getAdvert_id() {
                return advert_id;
            }
        }

        public static class NewGameBean {

            private String icon;
            private String name;
            private String sur;
            private String advert_id;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getSur() {
                return sur;
            }

            public String getAdvert_id() {
                return advert_id;
            }
        }

        public static class NiuPersonBean {

            private String headerpic;
            private String gamelogo;
            private String nickname;
            private String tag;
            private String content;
            private String member_income;
            private String advert_id;

            public String getHeaderpic() {
                return headerpic;
            }

            public String getGamelogo() {
                return gamelogo;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTag() {
                return tag;
            }

            public String getContent() {
                return content;
            }

            public String getMember_income() {
                return member_income;
            }

            public String getAdvert_id() {
                return advert_id;
            }
        }

        public static class NiuPersonTipsBean {

            private String percent;
            private String max_income;

            public String getPercent() {
                return percent;
            }

            public String getMax_income() {
                return max_income;
            }
        }
    }
}
