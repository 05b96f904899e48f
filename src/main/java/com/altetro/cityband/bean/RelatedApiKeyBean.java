/*
 * Request linking a car by id. Its authority must be the SupplyListApiKeyBean.Authority subtype,
 * not a plain AuthorityBean.
 */
package com.altetro.cityband.bean;

/**
 * 关联车辆请求体
 */
public class RelatedApiKeyBean {
    private SupplyListApiKeyBean.Authority authority;
    private String carId;

    public void setAuthority(SupplyListApiKeyBean.Authority authority) {
        this.authority = authority;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }
}
