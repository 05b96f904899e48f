/*
 * Confirms a submitted car and returns to the car list when the button is pressed.
 */
package com.altetro.cityband.activity;

import android.content.Intent;

import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseActivity;

/**
 * 车辆提交成功页面
 */
public class RegisterSuccessActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setView(R.layout.activity_register_success);
        setTitle("车辆认证");
        findViewById(R.id.btn_car_list).setOnClickListener(v -> doFinish());
    }

    /**
     * 回到我的车辆并关闭当前页面
     */
    private void doFinish() {
        Intent intent = new Intent(this, MyCarListActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MyCarListActivity, closing the screens
        // above it, instead of stacking a new list.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
