/*
 * Shipper's paged goods query: authority, status and goods-number filters, page index and size. It
 * has setters only.
 */
package com.altetro.cityband.bean;

/**
 * 货源分页请求体（货主）
 */
public class SupplyPageBeanReq {
    private Authority authority;
    private String goodStatus;
    private String goodsNum;
    private int pageIndex;
    private int pageSize;

    public void setAuthority(Authority authority) {
        this.authority = authority;
    }

    public void setGoodStatus(String goodStatus) {
        this.goodStatus = goodStatus;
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

    /**
     * A separate empty AuthorityBean subtype. It is not interchangeable with
     * SupplyListApiKeyBean.Authority in setters, even though both add nothing.
     */
    public static class Authority extends AuthorityBean {
    }
}
