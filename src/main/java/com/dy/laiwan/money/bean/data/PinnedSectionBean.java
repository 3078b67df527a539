package com.dy.laiwan.money.bean.data;

import com.dy.laiwan.money.helper.CalcUtils;
import com.dy.laiwan.money.helper.TimeManagement;
import com.dy.laiwan.money.helper.TimeUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PinnedSectionBean {
    public static final int ITEM = 0;//item
    public static final int SECTION = 1;//分区
    public final int type;
    public final RewardBean reward;
    public int sectionPosition;
    public int listPosition;

    public int getSectionPosition() {
        return sectionPosition;
    }

    public void setSectionPosition(int sectionPosition) {
        this.sectionPosition = sectionPosition;
    }

    public RewardBean getReward() {
        return reward;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public int getType() {
        return type;
    }

    public PinnedSectionBean(int type, RewardBean item) {
        this.type = type;
        this.reward = item;
    }

    public PinnedSectionBean(int type, RewardBean item, int sectionPosition, int listPosition) {
        this.type = type;
        this.reward = item;
        this.sectionPosition = sectionPosition;
        this.listPosition = listPosition;
    }


    @Override
    public String toString() {
        return reward.getCreated();
    }


    public static ArrayList<PinnedSectionBean> getData(List<RewardBean> list) {
        ArrayList<PinnedSectionBean> result = new ArrayList<>();

        TimeManagement timeManagement = new TimeManagement();

        //根据日期分组
        Map<RewardBean, List<RewardBean>> groups = new LinkedHashMap();
        RewardBean news = new RewardBean();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setTime(TimeUtils.getTime(Long.parseLong(list.get(i).getCreated())));

            try {

                String s = TimeManagement.exchangeStringDate(TimeUtils.getDateTime(Long.parseLong(list.get(i).getCreated())));
                if (news.getCreated() != null && !"".equals(news.getCreated())) {
                    if (!s.equals(news.getCreated())) {
                        news = new RewardBean();
                    }
                }

                news.setCreated(s);
                List<RewardBean> GroupList = groups.get(news);
                if (GroupList == null) {
                    GroupList = new ArrayList<>();
                }
                String s1 = timeManagement.exchangeStringTime(list.get(i).getCreated());
                list.get(i).setCreated(s1);
                GroupList.add(list.get(i));
                groups.put(news, GroupList);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        for (Map.Entry<RewardBean, List<RewardBean>> entry : groups.entrySet()) {
            RewardBean v = entry.getKey();
            PinnedSectionBean item0 = new PinnedSectionBean(SECTION, v);
            double sums = 0;
            List<RewardBean> list1 = entry.getValue();
            for (RewardBean json : list1) {
                //获取当前分组下的总计
                sums = CalcUtils.add(json.getPrice(), sums);
            }
            item0.reward.setTotal_sum(sums + "");
            result.add(item0);

            for (RewardBean json : list1) {
                PinnedSectionBean item = new PinnedSectionBean(ITEM, json);
                result.add(item);

            }

        }


        return result;
    }

    public static Map<RewardBean, List<RewardBean>> sortMapByKey(Map<RewardBean, List<RewardBean>> groups) {
        if (groups == null || groups.isEmpty()) {
            return null;
        }
        Map<RewardBean, List<RewardBean>> sortMap = new TreeMap<RewardBean, List<RewardBean>>(new MapKeyComparator());
        sortMap.putAll(groups);
        return sortMap;

    }

    static class MapKeyComparator implements Comparator<RewardBean> {

        @Override
        public int compare(RewardBean objectList1, RewardBean objectList2) {
            return objectList1.getCreated().compareTo(objectList2.getCreated());
        }
    }
}
