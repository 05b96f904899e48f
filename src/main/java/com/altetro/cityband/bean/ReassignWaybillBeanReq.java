/*
 * Request for reassigning one waybill, by id, to a new car and driver under the caller's
 * authority. It has setters only, and nothing in this class reads the fields back.
 */
package com.altetro.cityband.bean;

/**
 * 运单改派请求体
 */
public class ReassignWaybillBeanReq {
    private AuthorityBean authority;
    private String id;
    private String carId;
    private String driverId;

    public void setAuthority(AuthorityBean authority) {
        this.authority = authority;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
