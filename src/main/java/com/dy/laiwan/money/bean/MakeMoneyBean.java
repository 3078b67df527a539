package com.dy.laiwan.money.bean;

public class MakeMoneyBean {
    /**
     * 标题
     */
    private String title;
    /* 是否显示  显示一个，其余的不显示*/
    private Boolean display;
    /* 是否选中*/
    private Boolean select;

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDisplay(Boolean display) {
        this.display = display;
    }

    public Boolean getSelect() {
        return select;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getDisplay() {
        return display;
    }
}
