/*
 * Request body to confirm taking an order: authority plus the id of the item to confirm.
 */
package com.altetro.cityband.bean;

/**
 * 确认接单请求体
 */
public class ConfirmApiKeyBean {
    private SupplyListApiKeyBean.Authority authority;
    private String id;

    public void setAuthority(SupplyListApiKeyBean.Authority authority) {
        this.authority = authority;
    }

    public void setId(String id) {
        this.id = id;
    }
}
