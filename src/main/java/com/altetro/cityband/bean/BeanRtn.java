/*
 * A generic reply whose data is an untyped Object, so each caller must cast it to the type it
 * expects.
 */
package com.altetro.cityband.bean;

/**
 * 通用返回体，data 为操作结果（如 Boolean）
 */
public class BeanRtn {
    private boolean success;
    private String message;
    private Object data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
