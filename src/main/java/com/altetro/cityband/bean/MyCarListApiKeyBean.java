/*
 * Request body for paging the car list: authority, an optional audit status, main-driver name and
 * plate filters, and page index and size.
 */
package com.altetro.cityband.bean;

/**
 * 车辆分页请求体
 */
public class MyCarListApiKeyBean {
    private SupplyListApiKeyBean.Authority authority;
    /**
     * Boxed Integer, so the value from CarStatusBean.getAuditStatus, null included, can be passed
     * straight to setAuditStatus.
     */
    private Integer auditStatus;
    private String mainDriverName;
    private String plateNumber;
    /**
     * pageIndex and pageSize are ints that read 0 until set.
     */
    private int pageIndex;
    private int pageSize;

    public void setAuthority(SupplyListApiKeyBean.Authority authority) {
        this.authority = authority;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setMainDriverName(String mainDriverName) {
        this.mainDriverName = mainDriverName;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
