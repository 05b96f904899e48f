/*
 * Immutable event carrying the shipper's search text, fixed at construction.
 */
package com.altetro.cityband.bean.event;

/**
 * 货主运单搜索
 */
public class CompanyWaybillEvent {
    private String search;

    public CompanyWaybillEvent(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }
}
