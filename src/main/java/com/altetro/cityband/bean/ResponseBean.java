/*
 * Read-only result holder: no constructor or setter here assigns data or message, so both start
 * null.
 */
package com.altetro.cityband.bean;

/**
 * 通用返回体，data 以文本读取（"true" 为成功）
 */
public class ResponseBean {
    private String data;
    private String message;

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
