/*
 * Holds a single shared message constant for other code to reference.
 */
package com.altetro.cityband.bean;

public class ErrorMessageBean {
    public static final String NOT_SUCCESS = "网络出错,请稍后再试";
}
