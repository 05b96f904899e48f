/*
 * Immutable event with one flag, fixed at construction, that receivers read through isRegister.
 */
package com.altetro.cityband.bean.event;

/**
 * 车辆注册/编辑/关联完成，刷新车辆列表
 */
public class CarRegisterEvent {
    private boolean register;

    public CarRegisterEvent(boolean register) {
        this.register = register;
    }

    public boolean isRegister() {
        return register;
    }
}
