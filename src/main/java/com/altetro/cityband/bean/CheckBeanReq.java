/*
 * Carries the fields of an acceptance request as a mutable object filled through setters. Nothing
 * is validated, so any field left unset stays null.
 */
package com.altetro.cityband.bean;

/**
 * @className: CheckBeanReq
 * @description: 入账请求体
 */
public class CheckBeanReq {
    private String checkById;//验收人Id
    /**
     * This is a boxed Integer, so an unset result stays null. Unboxing getCheckResult into an int
     * before setCheckResult has been called throws NullPointerException.
     */
    private Integer checkResult;//验收结果
    /**
     * The amount is a String, so any numeric formatting or parsing must happen outside this class.
     */
    private String driverFreight;//司机费用
    private String id;//运单Id
    private String moneyFlowById;//资金流向
    private String remark;//备注

    public String getCheckById() {
        return checkById;
    }

    public void setCheckById(String checkById) {
        this.checkById = checkById;
    }

    public Integer getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(Integer checkResult) {
        this.checkResult = checkResult;
    }

    public String getDriverFreight() {
        return driverFreight;
    }

    public void setDriverFreight(String driverFreight) {
        this.driverFreight = driverFreight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoneyFlowById() {
        return moneyFlowById;
    }

    public void setMoneyFlowById(String moneyFlowById) {
        this.moneyFlowById = moneyFlowById;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
