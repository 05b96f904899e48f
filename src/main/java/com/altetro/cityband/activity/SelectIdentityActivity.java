/*
 * Registers a new account in two requests. The code request sends a verification code to the
 * phone, and the register request posts phone, code, password and the chosen role. Both replies go
 * through onSuccess, which closes the dialog and shows the server message on failure. On success
 * it starts the 60-second resend countdown after a code request, or finishes the screen after
 * registration. The countdown keeps the code button disabled until it ends.
 */
package com.altetro.cityband.activity;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.altetro.cityband.R;
import com.altetro.cityband.api.Interface;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.CodeResponseBean;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.RegularUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.utils.ViewEnableChangeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册: choose goods owner (type 1) or driver (type 2), then phone, verification code and password.
 */
public class SelectIdentityActivity extends BaseActivity {
    private static final int GET_CODE = 1;
    private static final int CREATE = 2;
    /**
     * Minimum code length; only length is checked, so a longer entry also passes.
     */
    private static final int CODE_LENGTH = 6;

    private RadioGroup rgIdentity;
    private EditText edPhoneNumb;
    private EditText edCodeNumb;
    private EditText edPassword;
    private TextView btnGetCode;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_select_identity);
        setTitle("注册");
        rgIdentity = findViewById(R.id.rg_identity);
        edPhoneNumb = findViewById(R.id.ed_phone_numb);
        edCodeNumb = findViewById(R.id.ed_code_numb);
        edPassword = findViewById(R.id.ed_password);
        btnGetCode = findViewById(R.id.btn_get_code);
        btnGetCode.setOnClickListener(v -> {
            if (!CommonUtil.isPhoneNumber(getPhone())) {
                ToastUtils.showToasts("请输入正确格式的手机号码");
                return;
            }
            showProgressDialog();
            Map<String, String> paramMap = new HashMap<>();
            // type 1 is sent with every code request, whichever role is checked.
            paramMap.put("type", "1");
            // The phone is appended to GET_CODE, so the number travels in the path and only type
            // is a query parameter.
            httpDao.get(Interface.GET_CODE + getPhone(), paramMap, GET_CODE);
        });
        findViewById(R.id.btn_register).setOnClickListener(v -> {
            if (!CommonUtil.isFastDoubleClick() && tryCanRegister()) {
                doRegister();
            }
        });
    }

    private String getPhone() {
        return edPhoneNumb.getText().toString().trim();
    }

    private boolean tryCanRegister() {
        if (!CommonUtil.isPhoneNumber(getPhone())) {
            ToastUtils.showToasts("请输入正确格式的手机号码");
            return false;
        }
        if (edCodeNumb.getText().length() < CODE_LENGTH) {
            ToastUtils.showToasts("请输入正确的验证码");
            return false;
        }
        if (!RegularUtils.tryPasswordRegular(edPassword.getText().toString())) {
            ToastUtils.showToasts("密码为6-16位字母和数字的组合");
            return false;
        }
        return true;
    }

    private void doRegister() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("phone", getPhone());
        map.put("verCode", edCodeNumb.getText().toString());
        map.put("password", edPassword.getText().toString());
        // rb_goods maps to type 1; any other checked id, including -1 when none is checked, maps
        // to 2.
        map.put("type", rgIdentity.getCheckedRadioButtonId() == R.id.rb_goods ? "1" : "2");
        httpDao.post(Interface.CREATE, map, CREATE);
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        dismissProgressDialog();
        // Success is decided by the body's success flag. A false flag leaves the timer idle, so
        // the user can ask for a code again at once.
        CodeResponseBean responseBean = JsonUtils.json2Class(result, CodeResponseBean.class);
        if (!responseBean.isSuccess()) {
            ToastUtils.showToasts(responseBean.getMessage());
        } else if (requestCode == GET_CODE) {
            ToastUtils.showToasts("验证码已发送,请注意查收");
            // The countdown starts only after the server confirms the code was sent.
            countDownTimer.start();
        } else {
            ToastUtils.showToasts("注册成功，请登录");
            finish();
        }
    }

    /**
     * Runs 60000 ms in 1000 ms steps; each tick disables the button and shows whole seconds left,
     * so 42300 ms reads "42s". onFinish restores the label and enables the button again.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            ViewEnableChangeUtil.setTextViewEnable(SelectIdentityActivity.this, btnGetCode, false);
            btnGetCode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            btnGetCode.setText("重新获取");
            ViewEnableChangeUtil.setTextViewEnable(SelectIdentityActivity.this, btnGetCode, true);
        }
    };
}
