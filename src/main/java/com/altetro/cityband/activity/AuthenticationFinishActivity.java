/*
 * Shows a submission-complete page that sends the driver to MainDriverActivity when a countdown
 * ends, or at once on close, clearing the whole task on the way.
 */
package com.altetro.cityband.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseActivity;

/**
 * 司机认证提交完成页面: counts down, then returns to the driver home.
 */
public class AuthenticationFinishActivity extends BaseActivity {

    private TextView tvTimeDown;

    //倒计时工具
    CountDownTimer countDownTimer = new CountDownTimer(3500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvTimeDown.setText((millisUntilFinished / 1000) + "s后");
        }

        @Override
        public void onFinish() {
            doFinish();
        }
    };

    @Override
    protected void setContentView() {
        setView(R.layout.activity_authentication_finish);
        tvTimeDown = findViewById(R.id.tv_time_down);
        findViewById(R.id.tv_close).setOnClickListener(v -> doFinish());
        countDownTimer.start();
    }

    /**
     * 回到司机首页，并关闭认证流程的页面
     */
    private void doFinish() {
        Intent intent = new Intent(this, MainDriverActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task first, so the authentication screens beneath
        // are closed and the home becomes the only screen in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so a pending onFinish cannot start the home screen again after the page
        // is gone, for example after tv_close was tapped.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
