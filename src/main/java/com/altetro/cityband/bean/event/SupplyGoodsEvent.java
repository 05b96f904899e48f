/*
 * Immutable event carrying the shipper's goods search text, fixed at construction.
 */
package com.altetro.cityband.bean.event;

/**
 * 货主货源搜索
 */
public class SupplyGoodsEvent {
    private String search;

    public SupplyGoodsEvent(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }
}
