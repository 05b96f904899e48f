/*
 * Query for the driver's goods hall: authority, user id, goods-number and status filters, and
 * paging. Only setters exist, so the fields go out exactly as assigned.
 */
package com.altetro.cityband.bean;

/**
 * 货源列表请求体（司机抢单大厅）
 */
public class SupplyListApiKeyBean {
    private Authority authority;
    private String userId;
    private String goodsNum;
    /**
     * The status is a String here, unlike the Integer dispatchStatus of SchedulListBeanReq.
     */
    private String goodStatus;
    private int pageIndex;
    private int pageSize;

    public void setAuthority(Authority authority) {
        this.authority = authority;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodStatus(String goodStatus) {
        this.goodStatus = goodStatus;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Empty AuthorityBean subtype that adds nothing. RelatedApiKeyBean and SupplyCarListApiKeyBean
     * also type their authority with it, so one instance fits all three requests.
     */
    public static class Authority extends AuthorityBean {
    }
}
