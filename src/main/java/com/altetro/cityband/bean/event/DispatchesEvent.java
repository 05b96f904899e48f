/*
 * Immutable click event pairing a dispatch id with the button code. The field name says goods, but
 * the value is the dispatch id.
 */
package com.altetro.cityband.bean.event;

/**
 * 派单列表点击：btnType 0拒单 1接单，goodsId 为派单id
 */
public class DispatchesEvent {
    private String goodsId;
    private int btnType;

    public DispatchesEvent(String goodsId, int btnType) {
        this.goodsId = goodsId;
        this.btnType = btnType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getBtnType() {
        return btnType;
    }
}
