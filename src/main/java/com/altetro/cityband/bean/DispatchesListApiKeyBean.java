/*
 * Request body for the driver's dispatch list: authority, dispatch type and status filters, a
 * driver id, an optional goods-number search, and paging.
 */
package com.altetro.cityband.bean;

/**
 * 司机派单列表请求体
 */
public class DispatchesListApiKeyBean {
    private SupplyListApiKeyBean.Authority authority;
    /**
     * dispatchType and dispatchStatus are plain ints. Unlike MyCarListApiKeyBean.auditStatus they
     * cannot be null, so both are sent as 0 when left unset.
     */
    private int dispatchType;
    private int dispatchStatus;
    private String driverId;
    /**
     * Stays null when no goods-number search is given.
     */
    private String goodsNum;
    private int pageIndex;
    private int pageSize;

    public void setAuthority(SupplyListApiKeyBean.Authority authority) {
        this.authority = authority;
    }

    public void setDispatchType(int dispatchType) {
        this.dispatchType = dispatchType;
    }

    public void setDispatchStatus(int dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
