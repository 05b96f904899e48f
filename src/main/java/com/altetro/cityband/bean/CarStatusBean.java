/*
 * Immutable filter option that pairs an audit status with the name shown for it.
 */
package com.altetro.cityband.bean;

/**
 * 车辆审核状态筛选项，auditStatus 为 null 表示全部
 */
public class CarStatusBean {
    /**
     * Boxed Integer so it can hold null; a primitive int field could not represent that case.
     */
    private Integer auditStatus;
    private String name;

    public CarStatusBean(Integer auditStatus, String name) {
        this.auditStatus = auditStatus;
        this.name = name;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public String getName() {
        return name;
    }
}
