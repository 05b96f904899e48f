/*
 * Wraps a car-details response: a success flag that reads false unless set, and a payload whose
 * type is reused from AddCarVerificationBean's nested DetailsData.
 */
package com.altetro.cityband.bean;

/**
 * 车辆详情返回体
 */
public class CarDetailsBean {
    private boolean success;
    private AddCarVerificationBean.VerificationData.DetailsData data;

    public boolean isSuccess() {
        return success;
    }

    public AddCarVerificationBean.VerificationData.DetailsData getData() {
        return data;
    }
}
