/*
 * Request body for an evaluation: a score, an app type, the company, driver and waybill ids, and a
 * free-text message, all set through setters.
 */
package com.altetro.cityband.bean;

/**
 * 评价请求体
 */
public class EvaluateBeanReq {
    /**
     * appScore and appType are ints that read 0 until set; no range is enforced here.
     */
    private int appScore;
    private int appType;
    private String companyId;
    private String driverId;
    /**
     * Stays null unless setWayBillId is called.
     */
    private String wayBillId;
    private String message;

    public void setAppScore(int appScore) {
        this.appScore = appScore;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setWayBillId(String wayBillId) {
        this.wayBillId = wayBillId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
