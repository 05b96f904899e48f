/*
 * Immutable event with two fields fixed at construction. It tells the grab dialog whether a page
 * of cars reset the list and how many rows that page held.
 */
package com.altetro.cityband.bean.event;

/**
 * 抢单车辆列表加载完成：refresh 为 true 表示刷新，pageSize 为本页条数
 */
public class CarListEvent {
    private boolean refresh;
    private int pageSize;

    public CarListEvent(boolean refresh, int pageSize) {
        this.refresh = refresh;
        this.pageSize = pageSize;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public int getPageSize() {
        return pageSize;
    }
}
