package com.dy.laiwan.money.bean.data;

import java.util.List;

/**
 * 奖励记录列表
 */
public class RewardZhuanBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RewardBean> list;
        private List<BannerItem> banner;

        public List<RewardBean> getList() {
            return list;
        }

        public List<BannerItem> getBanner() {
            return banner;
        }
    }
}
