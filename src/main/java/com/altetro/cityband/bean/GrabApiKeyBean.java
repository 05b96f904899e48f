/*
 * Request body for grabbing an order: authority, the user, the order id, the chosen car and
 * driver, and times and each counts. These counts share their names with the fields of
 * DispatchBeanReq.DispatchInfo.
 */
package com.altetro.cityband.bean;

/**
 * 抢单请求体
 */
public class GrabApiKeyBean {
    private SupplyListApiKeyBean.Authority authority;
    private String userId;
    private String id;
    private String carId;
    private String driverId;
    /**
     * times and each are ints that stay 0 unless set.
     */
    private int times;
    private int each;

    public void setAuthority(SupplyListApiKeyBean.Authority authority) {
        this.authority = authority;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public void setTimes(int times) {
        this.times = times;
    }

    public void setEach(int each) {
        this.each = each;
    }
}
