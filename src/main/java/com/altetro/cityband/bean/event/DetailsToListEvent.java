/*
 * Immutable event whose fields are fixed at construction. Receivers tell the grab list from the
 * dispatch list by type.
 */
package com.altetro.cityband.bean.event;

/**
 * 详情页操作完成后刷新列表：type 0抢单 1派单
 */
public class DetailsToListEvent {
    private int type;
    private boolean refresh;

    public DetailsToListEvent(int type, boolean refresh) {
        this.type = type;
        this.refresh = refresh;
    }

    public int getType() {
        return type;
    }
}
