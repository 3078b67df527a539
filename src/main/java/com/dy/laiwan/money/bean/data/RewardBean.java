package com.dy.laiwan.money.bean.data;

/**
 * 奖励记录
 */
public class RewardBean {

    private String created;
    private String time;
    private String total_sum;
    private String product_name;
    private String product_icon;
    private double price;
    private String cid;

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotal_sum() {
        return total_sum;
    }

    public void setTotal_sum(String total_sum) {
        this.total_sum = total_sum;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_icon() {
        return product_icon;
    }

    public double getPrice() {
        return price;
    }

    public String getCid() {
        return cid;
    }
}
