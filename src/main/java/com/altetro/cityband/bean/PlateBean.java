/*
 * Holds the plate number and colour code picked when adding a vehicle. It is Serializable so it
 * can be passed through Java serialization, and plateColor stays 0 until it is set.
 */
package com.altetro.cityband.bean;

import java.io.Serializable;

/**
 * 新增车辆时选定的车牌号与车牌颜色
 */
public class PlateBean implements Serializable {
    private String plateNumber;
    private int plateColor;//1蓝 2黄 3黑 4绿 5黄绿 6白 7其他

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public int getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(int plateColor) {
        this.plateColor = plateColor;
    }
}
