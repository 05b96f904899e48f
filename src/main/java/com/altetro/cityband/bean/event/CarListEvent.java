package com.altetro.cityband.bean.event;

/**
 * 抢单车辆列表加载完成：type 为 true 表示刷新，pageSize 为本页条数
 */
public class CarListEvent {
    private boolean type;
    private int pageSize;

    public CarListEvent(boolean type, int pageSize) {
        this.type = type;
        this.pageSize = pageSize;
    }

    public boolean isType() {
        return type;
    }

    public int getPageSize() {
        return pageSize;
    }
}
