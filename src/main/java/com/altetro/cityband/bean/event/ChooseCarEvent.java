/*
 * Immutable carrier of the chosen car's audit status, id and plate number. All three are set once
 * in the constructor and have no setters.
 */
package com.altetro.cityband.bean.event;

/**
 * 抢单弹窗中选定的车辆
 */
public class ChooseCarEvent {
    private int auditStatus;
    private String id;
    private String plateNumber;

    public ChooseCarEvent(int auditStatus, String id, String plateNumber) {
        this.auditStatus = auditStatus;
        this.id = id;
        this.plateNumber = plateNumber;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getId() {
        return id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }
}
