/*
 * Holds one dispatch id plus authority, with setters only and no field read back inside this
 * class.
 */
package com.altetro.cityband.bean;

/**
 * 货主确认/拒绝派单请求体
 */
public class SchedulConfirmBeanReq {
    private AuthorityBean authority;
    private String id;

    public void setAuthority(AuthorityBean authority) {
        this.authority = authority;
    }

    public void setId(String id) {
        this.id = id;
    }
}
