/*
 * Immutable auth event. The ID-card step posts step 1 once the server accepts the ID number.
 */
package com.altetro.cityband.bean.event;

/**
 * 司机认证切换步骤
 */
public class StepMessageEvent {
    private int step;

    public StepMessageEvent(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
