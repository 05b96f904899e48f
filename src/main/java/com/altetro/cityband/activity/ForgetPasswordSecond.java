/*
 * Runs the second step of a password reset, using the phone and code passed in the starting
 * intent. The Finish button is enabled only while RegularUtils.tryPasswordRegular accepts the
 * typed password. The eye icon switches between masked and visible text. Finish sends a PUT with
 * phone, verCode and password; a "true" data reply shows a success toast and closes the screen,
 * while any other reply shows the server message.
 */
package com.altetro.cityband.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.ResponseBean;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.RegularUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.utils.ViewEnableChangeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码第二步
 */
public class ForgetPasswordSecond extends BaseActivity {
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.iv_eyes)
    ImageView ivEyes;

    String phone;//手机号
    String code;//验证码

    @Override
    protected void setContentView() {
        setView(R.layout.activity_forget_second);
        setTitle("忘记密码");

        // If the extras are absent, phone and code stay null and are sent as null values in the
        // reset request.
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
            code = intent.getStringExtra("code");
        }
    }

    /**
     * The password rule is re-checked after every edit, so the button follows the current text
     * exactly.
     */
    @OnTextChanged(value = R.id.ed_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPasswordChanged(Editable e) {
        //按钮变换颜色
        ViewEnableChangeUtil.setViewEnable(this, btnFinish, RegularUtils.tryPasswordRegular(e.toString()));

    }


    @OnClick({R.id.btn_finish, R.id.iv_eyes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish://点击完成
                // Only Finish is guarded against fast double clicks; taps on the eye icon are
                // never dropped.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                doRetrievePassword();
                break;
            case R.id.iv_eyes://点击查看密码
                togglePasswordVisibility();
                // Moves the cursor to the end of the text after the input type changes, so typing
                // continues after the last character.
                edPassword.setSelection(edPassword.getText().length());
                break;
        }
    }

    /**
     * 查看密码的处理
     */
    private void togglePasswordVisibility() {
        // An exact match with CLASS_TEXT|VARIATION_PASSWORD means the text is masked, and the
        // field switches to the value without the class bits. Any other type counts as visible and
        // is set back to the masked value.
        if (edPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            edPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivEyes.setImageResource(R.drawable.image_eye_open);
        } else {
            edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivEyes.setImageResource(R.drawable.image_eye_close);
        }
    }

    /**
     * 找回密码
     * PUT https://地址/v1/api/member/password
     */
    private void doRetrievePassword() {
        showProgressDialog();
        // Sized for the three keys put below; request code 0 is used because this screen sends a
        // single kind of request.
        Map<String, String> objectMap = new HashMap<>(3);
        objectMap.put("phone", phone);
        objectMap.put("verCode", code);
        objectMap.put("password", edPassword.getText().toString());
        httpDao.put("https://member-api.example:10010/v1/api/member/password", objectMap, 0);
    }


    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        dismissProgressDialog();
        Log.i("TAG", result);
        ResponseBean bean = new Gson().fromJson(result, ResponseBean.class);
        // Success is judged only by the data string equal to "true"; any other value shows the
        // server message and keeps the screen open for another try.
        if (TextUtils.equals("true", bean.getData())) {
            ToastUtils.showToasts("修改密码成功");
            finish();
        } else {
            ToastUtils.showToasts(bean.getMessage());
        }
    }
}
