/*
 * Request body for the driver selection list. It has the same shape as CarListBeanReq but filters
 * by driver name instead of plate number.
 */
package com.altetro.cityband.bean;

/**
 * 选择司机列表请求体
 */
public class DriverBeanReq {
    private AuthorityBean authority;
    private int pageIndex;
    private int pageSize;
    /**
     * Stays null when no name filter is set; page fields read 0 until set.
     */
    private String driverName;

    public void setAuthority(AuthorityBean authority) {
        this.authority = authority;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }
}
