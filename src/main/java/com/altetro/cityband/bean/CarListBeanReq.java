/*
 * Request body for the car selection list, filled only through setters: authority, page index and
 * size, and an optional plate-number filter.
 */
package com.altetro.cityband.bean;

/**
 * 选择车辆列表请求体
 */
public class CarListBeanReq {
    private AuthorityBean authority;
    /**
     * pageIndex and pageSize hold 0 until their setters are called, and plateNumber stays null
     * when no filter is given.
     */
    private int pageIndex;
    private int pageSize;
    private String plateNumber;

    public void setAuthority(AuthorityBean authority) {
        this.authority = authority;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
