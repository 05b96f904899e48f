/*
 * Immutable event. DriverGoodsFragment posts two per search, tab 0 then tab 1, with the same goods
 * number, which is null for an empty box.
 */
package com.altetro.cityband.bean.event;

/**
 * 货源大厅按货源编号搜索：tabNum 0抢单 1派单
 */
public class DriverGoodsEvent {
    private int tabNum;
    private String goodsNum;

    public DriverGoodsEvent(int tabNum, String goodsNum) {
        this.tabNum = tabNum;
        this.goodsNum = goodsNum;
    }

    public int getTabNum() {
        return tabNum;
    }

    public String getGoodsNum() {
        return goodsNum;
    }
}
