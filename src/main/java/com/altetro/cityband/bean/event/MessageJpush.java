/*
 * Immutable push-arrival event whose message string is fixed at construction.
 */
package com.altetro.cityband.bean.event;

/**
 * 极光推送到达，通知首页切换（message 为 "jpush_flag"）
 */
public class MessageJpush {
    private String message;

    public MessageJpush(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
