/*
 * Request revoking one waybill, by id, under the caller's authority. It has setters only.
 */
package com.altetro.cityband.bean;

/**
 * 运单撤单请求体
 */
public class WaybillRevokeBeanReq {
    private AuthorityBean authority;
    private String id;

    public void setAuthority(AuthorityBean authority) {
        this.authority = authority;
    }

    public void setId(String id) {
        this.id = id;
    }
}
