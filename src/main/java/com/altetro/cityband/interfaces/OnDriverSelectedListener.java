/*
 * Callback receiving the driver record chosen from a list.
 */
package com.altetro.cityband.interfaces;

import com.altetro.cityband.bean.DriverListBeanRtn;

/**
 * 选择的司机回调
 */
public interface OnDriverSelectedListener {
    void onDriverSelected(DriverListBeanRtn.Record record);
}
