/*
 * Confirmation page shown after company authentication that returns to the goods main page, either
 * when a countdown of about 3.5 s ends or when the close control is tapped. The timer starts as
 * soon as the layout is set and updates the label on each tick. Both exit paths share doFinish.
 */
package com.altetro.cityband.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altetro.cityband.R;
import com.altetro.cityband.activity.goods.MainGoodsActivity;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.event.MainSelectEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业认证完成页面
 */
public class CompanyAuthenticationFinishActivity extends BaseActivity {

    @BindView(R.id.tv_time_down)
    TextView tvTimeDown;

    //倒计时工具
    CountDownTimer countDownTimer = new CountDownTimer(3500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 2500 ms left shows "2s后".
            tvTimeDown.setText((millisUntilFinished / 1000) + "s后");
        }

        @Override
        public void onFinish() {
            doFinish();
        }
    };

    @Override
    protected void setContentView() {
        setView(R.layout.activity_company_authentication_finish);
        countDownTimer.start();
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        doFinish();
    }

    /**
     * 跳转到主页并关闭当前页面
     */
    private void doFinish() {
        startActivity(new Intent(this, MainGoodsActivity.class));
        // Posts a MainSelectEvent carrying 3 to EventBus subscribers before this page finishes.
        EventBus.getDefault().post(new MainSelectEvent(3));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from launching the main page again after a tap has
        // already closed this one.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
