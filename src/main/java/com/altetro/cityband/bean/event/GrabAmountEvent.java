/*
 * Immutable event carrying the goods id of the row tapped for grabbing.
 */
package com.altetro.cityband.bean.event;

/**
 * 货源列表点击抢单
 */
public class GrabAmountEvent {
    private String goodsId;

    public GrabAmountEvent(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
