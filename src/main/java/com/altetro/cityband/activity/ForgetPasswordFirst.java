/*
 * Runs the first step of a password reset: the user enters a phone number, asks for an SMS code,
 * types it, and the server checks it before ForgetPasswordSecond opens. A tap on the get-code
 * button first asks the server whether the account exists (IS_EXISTS). Only a "true" reply leads
 * to the code request (GET_CODE); any other reply shows a prompt to register instead. The Next
 * button does local checks and then sends the verification request (IS_VERIFICATION), whose "true"
 * reply opens the next step. Every reply comes back through onSuccess or onErr, keyed by these
 * request codes. The text watcher and the 60-second timer both read isCountDown and isMobile to
 * decide the get-code button's label and enabled state.
 */
package com.altetro.cityband.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.CodeResponseBean;
import com.altetro.cityband.bean.ResponseBean;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.StringUtil;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.utils.ViewEnableChangeUtil;
import com.altetro.cityband.view.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * 忘记密码第一步
 */
public class ForgetPasswordFirst extends BaseActivity {

    /**
     * Request codes are passed to httpDao and handed back to onSuccess/onErr, which is the only
     * way the shared callbacks tell the three server calls apart.
     */
    private static final int GET_CODE = 1;//获取验证码
    private static final int IS_EXISTS = 2;//判断用户是否存在
    private static final int IS_VERIFICATION = 3;//校验验证码

    /**
     * Only an input of exactly 11 characters is checked as a mobile number; any other length
     * counts as not a phone number.
     */
    private static final int PHONE_LENGTH = 11;//手机号长度
    private static final int CODE_LENGTH = 6;//验证码长度

    @BindView(R.id.ed_phone_numb)
    ClearEditText edPhoneNumb;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.ed_code_numb)
    ClearEditText edCodeNumb;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Set to true when a code is sent and back to false in onFinish; while true, phone edits must
     * not re-enable or relabel the get-code button mid countdown.
     */
    private boolean isCountDown = false;//是否正在倒计时
    /**
     * True only when the phone field holds 11 characters accepted by StringUtil.isMobile; read by
     * tryCanGoNext and by the timer's onFinish.
     */
    private boolean isMobile = false;//是否是手机号


    @Override
    protected void setContentView() {
        setView(R.layout.activity_forget_first);
        setTitle("忘记密码");
    }

    /**
     * Runs after every edit of the phone field. Example: when the 11th digit of a valid number is
     * typed and no countdown runs, the get-code button becomes enabled. If one digit is deleted,
     * isMobile becomes false and the button is disabled; its label is reset only when no countdown
     * runs, so a "42s" label survives the edit.
     */
    @OnTextChanged(value = R.id.ed_phone_numb, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPhoneChanged(Editable e) {
        setBtnNextCanChecked();
        if (e.length() == PHONE_LENGTH) {
            isMobile = StringUtil.isMobile(e.toString());
            if (!isCountDown && isMobile) {
                ViewEnableChangeUtil.setTextViewEnable(this, btnGetCode, true);
            }

        } else {
            isMobile = false;
            if (!isCountDown)
                btnGetCode.setText("获取验证码");
            ViewEnableChangeUtil.setTextViewEnable(this, btnGetCode, false);
        }
    }

    @OnTextChanged(value = R.id.ed_code_numb, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterCodeChanged(Editable e) {
        setBtnNextCanChecked();
    }


    /**
     * The fast-double-click check comes first, so a quick second tap sends no duplicate request.
     */
    @OnClick({R.id.btn_get_code, R.id.btn_next})
    public void onClick(View view) {
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_get_code://点击获取验证码
                isUserExists();
                break;
            case R.id.btn_next:// 点击下一步
                if (tryCanGoNext()) {
                    verifyCode();
                }
                break;
        }

    }

    /**
     * 尝试按钮能不能点击
     */
    private void setBtnNextCanChecked() {
        // Next is enabled as soon as both fields are non-empty; the format checks are deferred to
        // tryCanGoNext, so an enabled button does not mean valid input.
        if (edCodeNumb.getText().length() > 0 && edPhoneNumb.getText().length() > 0) {
            ViewEnableChangeUtil.setViewEnable(this, btnNext, true);
        } else {
            ViewEnableChangeUtil.setViewEnable(this, btnNext, false);
        }
    }

    /**
     * 尝试下一步
     */
    private boolean tryCanGoNext() {
        // The trimmed number must pass CommonUtil.isPhoneNumber, and the isMobile flag from
        // StringUtil must also be set; failing either shows the same message. A code of 6 or more
        // characters passes the length check.
        if (!CommonUtil.isPhoneNumber(edPhoneNumb.getText().toString().trim())) {
            ToastUtils.showToasts("请输入正确格式的手机号码");
            return false;
        }
        if (!isMobile) {
            ToastUtils.showToasts("请输入正确格式的手机号码");
            return false;
        }
        if (edCodeNumb.getText().length() < CODE_LENGTH) {
            ToastUtils.showToasts("请输入正确的验证码");
            return false;
        }
        return true;
    }

    /**
     * 验证验证码  https://地址/v1/api/member/verification/{phone}
     */
    private void verifyCode() {
        // The trimmed phone number is appended to the path and the typed code goes as the "code"
        // parameter; the reply is handled under IS_VERIFICATION.
        String url = "https://member-api.example:10010/v1/api/member/verification/" + edPhoneNumb.getText().toString().trim();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("code", edCodeNumb.getText().toString());
        showProgressDialog();
        httpDao.get(url, paramMap, IS_VERIFICATION);
    }


    /**
     * 进入设置新密码页面
     */
    private void goNext() {
        // Phone and code are passed untrimmed as extras for the reset request; finish() removes
        // this screen so Back does not return to it.
        Intent intent = new Intent(this, ForgetPasswordSecond.class);
        intent.putExtra("phone", edPhoneNumb.getText().toString());
        intent.putExtra("code", edCodeNumb.getText().toString());
        startActivity(intent);
        finish();
    }


    /**
     * 验证账户是否存在 https://地址/v1/api/member/{phone}
     */
    private void isUserExists() {
        // The progress dialog shown here is dismissed in onSuccess or onErr; a "true" reply chains
        // into doGetCode.
        showProgressDialog();
        String url = "https://member-api.example:10010/v1/api/member/" + edPhoneNumb.getText().toString().trim();
        httpDao.get(url, null, IS_EXISTS);
    }

    /**
     * 获取验证码  https://地址/v1/api/member/verificationCode/{phone}
     */
    private void doGetCode() {
        showProgressDialog();
        // Clearing focus on the code field before the request keeps the cursor out of it while the
        // SMS is awaited.
        edCodeNumb.clearFocus();
        String url = "https://member-api.example:10010/v1/api/member/verificationCode/" + edPhoneNumb.getText().toString();

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("type", "2");

        httpDao.get(url, paramMap, GET_CODE);
    }


    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        // The reply is parsed as CodeResponseBean before the switch for every request code;
        // IS_EXISTS and IS_VERIFICATION parse it again as ResponseBean and compare its data to the
        // string "true".
        CodeResponseBean responseBean = new Gson().fromJson(result, CodeResponseBean.class);
        switch (requestCode) {
            case GET_CODE:
                dismissProgressDialog();
                if (responseBean.isSuccess()) {
                    // isCountDown is set before the timer starts so the phone watcher leaves the
                    // button disabled from the first tick.
                    isCountDown = true;
                    countDownTimer.start();
                    ToastUtils.showToasts("验证码已发送,请注意查收");
                } else {
                    ToastUtils.showToasts(responseBean.getMessage());
                }
                break;

            case IS_EXISTS:
                dismissProgressDialog();
                ResponseBean resultBean = new Gson().fromJson(result, ResponseBean.class);
                // TextUtils.equals is false for null, so a missing data field also leads to the
                // register prompt rather than a code request.
                if (TextUtils.equals("true", resultBean.getData())) {
                    doGetCode();
                } else {
                    showRegisterHintDialog();
                }
                break;

            case IS_VERIFICATION:
                dismissProgressDialog();
                ResponseBean booleanBean = new Gson().fromJson(result, ResponseBean.class);
                // Only the exact string "true" passes; any other data shows the wrong-code toast
                // and the user stays on this screen.
                if (TextUtils.equals("true", booleanBean.getData())) {
                    goNext();
                } else {
                    ToastUtils.showToasts("请输入正确验证码");
                }
                break;
        }
    }

    /**
     * Counts 60 s in 1 s steps; the label shows whole seconds by integer division, e.g. 42 300 ms
     * left shows "42s".
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            // Disables the button on the first tick, even if the phone watcher had enabled it.
            if (btnGetCode.isEnabled()) {
                ViewEnableChangeUtil.setTextViewEnable(ForgetPasswordFirst.this, btnGetCode, false);
            }
            btnGetCode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // At the end the label depends on the current phone: with a valid number it reads
            // "重新获取" and is enabled; otherwise it resets to "获取验证码" and stays disabled.
            isCountDown = false;
            if (isMobile) {
                btnGetCode.setText("重新获取");
                ViewEnableChangeUtil.setTextViewEnable(ForgetPasswordFirst.this, btnGetCode, true);
            } else {
                btnGetCode.setText("获取验证码");
                ViewEnableChangeUtil.setTextViewEnable(ForgetPasswordFirst.this, btnGetCode, false);
            }

        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops later ticks from touching this screen's views after it is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onErr(String tip, int requestCode) {
        // Any failed request, whatever its code, dismisses the dialog and shows the tip; the
        // countdown is not started.
        dismissProgressDialog();
        ToastUtils.showToasts(tip);
    }


    /**
     * 去注册的提示
     */
    private void showRegisterHintDialog() {
        // A centered popup that closes on an outside touch; cancel does nothing further, while OK
        // finishes this screen and opens SelectIdentityActivity.
        QuickPopupBuilder.with(this)
                .contentView(R.layout.pop_go_register)
                .config(
                        new QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                                .dismissOnOutSideTouch(true)
                                .withClick(R.id.btn_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                }, true)
                                .withClick(R.id.btn_ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                        startActivity(SelectIdentityActivity.class);
                                    }
                                }, true)
                ).show();
    }
}
