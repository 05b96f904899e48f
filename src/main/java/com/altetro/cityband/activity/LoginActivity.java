/*
 * Logs a user in with phone and password through two chained requests that share one progress
 * dialog. The token request stores an Authorization value, then the user-info request fills the
 * preferences that other screens read. The request code routes onSuccess: LOGIN only saves the
 * token and fires GET_INFO, and any other code is treated as the info reply. The stored type picks
 * the home screen: MainGoodsActivity for 1, MainDriverActivity for any other value. A JSON parse
 * failure at either step closes the dialog and shows a generic failure toast.
 */
package com.altetro.cityband.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.altetro.cityband.R;
import com.altetro.cityband.activity.goods.MainGoodsActivity;
import com.altetro.cityband.api.Interface;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录: the token from APILOGIN, then the user's details from base/info, stored in the preferences
 * the rest of the app reads; then the role's home (1 货主, 2 司机).
 */
public class LoginActivity extends BaseActivity {
    private static final int LOGIN = 1;
    private static final int GET_INFO = 2;

    private EditText edPhoneNumb;
    private EditText edPassword;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_login, false);
        edPhoneNumb = findViewById(R.id.ed_phone_numb);
        edPassword = findViewById(R.id.ed_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            // The double-click guard runs before validation, so a quick second tap is dropped
            // before any toast or request.
            if (!CommonUtil.isFastDoubleClick() && tryCanLogin()) {
                doLogin();
            }
        });
        findViewById(R.id.tv_forget_password).setOnClickListener(v -> startActivity(ForgetPasswordFirst.class));
        findViewById(R.id.tv_register).setOnClickListener(v -> startActivity(SelectIdentityActivity.class));
    }

    private boolean tryCanLogin() {
        if (!CommonUtil.isPhoneNumber(edPhoneNumb.getText().toString().trim())) {
            ToastUtils.showToasts("请输入正确格式的手机号码");
            return false;
        }
        // Only emptiness is checked here, not a format.
        if (TextUtils.isEmpty(edPassword.getText())) {
            ToastUtils.showToasts("请输入密码");
            return false;
        }
        return true;
    }

    private void doLogin() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("grant_type", "password");
        map.put("username", edPhoneNumb.getText().toString().trim());
        // The phone is trimmed but the password is sent exactly as typed, so spaces in it count.
        map.put("password", edPassword.getText().toString());
        // Sent as the form fields of a password grant, with no extra headers.
        httpDao.postMapHeader(Interface.APILOGIN, map, null, LOGIN);
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        try {
            JSONObject json = new JSONObject(result);
            if (requestCode == LOGIN) {
                // Type and token are joined by a space; for example, "Bearer" and "t1" are stored
                // as "Bearer t1".
                SharePreferenceUtils.putString(this, "Authorization",
                        json.getString("token_type") + " " + json.getString("access_token"));
                // The dialog is left open on purpose, since the GET_INFO reply closes it.
                httpDao.get(Interface.GET_INFO, null, GET_INFO);
                return;
            }
            dismissProgressDialog();
            if (!json.optBoolean("success")) {
                ToastUtils.showToasts(json.optString("message"));
                return;
            }
            saveUser(json.getJSONObject("data"));
            // Read back from the value saveUser has just written.
            int type = SharePreferenceUtils.getInt(this, "type");
            startActivity(type == 1 ? MainGoodsActivity.class : MainDriverActivity.class);
            finish();
        } catch (JSONException e) {
            dismissProgressDialog();
            ToastUtils.showToasts("登录失败");
        }
    }

    /**
     * Missing string fields are stored as empty strings through optString, but type and authority
     * are required. If either is missing, a JSONException reaches onSuccess's catch after the
     * earlier keys are stored, and isLogin is not set.
     */
    private void saveUser(JSONObject data) throws JSONException {
        for (String key : new String[]{"id", "name", "loginName", "companyId", "companyName", "roleId", "driverId", "driverName"}) {
            SharePreferenceUtils.putString(this, key, data.optString(key));
        }
        SharePreferenceUtils.putInt(this, "type", data.getInt("type"));
        SharePreferenceUtils.putInt(this, "auditStatus", data.optInt("auditStatus"));
        SharePreferenceUtils.putBoolean(this, "isLeader", data.optBoolean("isLeader"));
        SharePreferenceUtils.putBoolean(this, "isLogin", true);
        // The authority object is kept as JSON text under "data"; ChooseSchedulerActivity parses
        // it back into its request body.
        SharePreferenceUtils.putString(this, "data", data.getJSONObject("authority").toString());
    }

    @Override
    public void onErr(String error, int requestCode) {
        if (requestCode == LOGIN) {
            // A refused login shows the server's own message.
            dismissProgressDialog();
            ToastUtils.showToasts(error);
        } else {
            // Any other failure, including GET_INFO, falls to the base handling; by then the token
            // is already stored.
            super.onErr(error, requestCode);
        }
    }
}
