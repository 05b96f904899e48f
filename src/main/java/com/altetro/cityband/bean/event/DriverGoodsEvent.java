package com.altetro.cityband.bean.event;

/**
 * 货源大厅按货源编号搜索：tabNum 0抢单 1派单
 */
public class DriverGoodsEvent {
    private int tabNum;
    private String goodsId;

    public DriverGoodsEvent(int tabNum, String goodsId) {
        this.tabNum = tabNum;
        this.goodsId = goodsId;
    }

    public int getTabNum() {
        return tabNum;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
