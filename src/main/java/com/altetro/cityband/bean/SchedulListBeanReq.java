/*
 * Shipper's paged dispatch-list query: authority, optional status and goods filters, and a page
 * position. Only setters exist here.
 */
package com.altetro.cityband.bean;

/**
 * 派单列表请求体（货主）
 */
public class SchedulListBeanReq {
    private AuthorityBean authority;
    /**
     * Integer rather than int, so it can stay null when no status filter is set, unlike pageIndex
     * and pageSize, which default to 0.
     */
    private Integer dispatchStatus;
    private String goodsId;
    private String goodsNum;
    private int pageIndex;
    private int pageSize;

    public void setAuthority(AuthorityBean authority) {
        this.authority = authority;
    }

    public void setDispatchStatus(Integer dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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
