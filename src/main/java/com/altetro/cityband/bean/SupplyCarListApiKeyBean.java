/*
 * Paged car-list query for the grab dialog. It takes the SupplyListApiKeyBean.Authority subtype,
 * and pageIndex and pageSize stay 0 unless set.
 */
package com.altetro.cityband.bean;

/**
 * 抢单选择车辆请求体
 */
public class SupplyCarListApiKeyBean {
    private SupplyListApiKeyBean.Authority authority;
    private int pageIndex;
    private int pageSize;

    public void setAuthority(SupplyListApiKeyBean.Authority authority) {
        this.authority = authority;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
