/*
 * Shipper's paged waybill-list query: authority, a type code, optional free-text filter and
 * paging. It has setters only.
 */
package com.altetro.cityband.bean;

/**
 * 运单列表请求体（货主）
 */
public class WaybillListBeanReq {
    private AuthorityBean authority;
    /**
     * A plain int, so an unset type is sent as 0 rather than left out.
     */
    private int type;
    private String filterText;
    private int pageIndex;
    private int pageSize;

    public void setAuthority(AuthorityBean authority) {
        this.authority = authority;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
