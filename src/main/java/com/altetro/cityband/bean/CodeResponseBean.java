/*
 * Result of a verification-code request: a success flag, false unless set, and a message string.
 */
package com.altetro.cityband.bean;

/**
 * 获取验证码返回体
 */
public class CodeResponseBean {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
