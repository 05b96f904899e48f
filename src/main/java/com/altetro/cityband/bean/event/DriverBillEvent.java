/*
 * Immutable pair of tab type and search text. DriverBillFragment posts it with a null type, and
 * with null text when the search box is cleared.
 */
package com.altetro.cityband.bean.event;

/**
 * 司机运单搜索：type 为 null 时作用于全部页签
 */
public class DriverBillEvent {
    private String type;
    private String filterText;

    public DriverBillEvent(String type, String filterText) {
        this.type = type;
        this.filterText = filterText;
    }

    public String getType() {
        return type;
    }

    public String getFilterText() {
        return filterText;
    }
}
