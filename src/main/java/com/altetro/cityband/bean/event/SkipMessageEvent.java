/*
 * Immutable auth event. The ID-card step posts state 10 when its skip link is tapped.
 */
package com.altetro.cityband.bean.event;

/**
 * 司机认证：10跳过 11提交 12完成
 */
public class SkipMessageEvent {
    private int state;

    public SkipMessageEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
