/*
 * Immutable event asking the shipper home to select the page with this index.
 */
package com.altetro.cityband.bean.event;

/**
 * 货主首页选中指定页签
 */
public class MainSelectEvent {
    private int pageNum;

    public MainSelectEvent(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }
}
