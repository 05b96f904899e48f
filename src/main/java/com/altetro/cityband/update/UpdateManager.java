/*
 * Checks the server for a newer app version and offers to download it. checkUpdate sends a GET
 * with this object as the callback. onSuccess needs "success" to be true and a "data" object, then
 * compares data's versionCode with the installed one. When the server's is higher, it shows a
 * dialog whose download button opens downloadUrl with ACTION_VIEW. Unparsable replies and network
 * errors offer nothing.
 */
package com.altetro.cityband.update;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.altetro.cityband.api.HttpDao;
import com.altetro.cityband.api.Interface;
import com.altetro.cityband.api.NetCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for the latest app version and, when it is newer than the installed one,
 * offers its download.
 */
public class UpdateManager implements NetCallBack {
    /**
     * Passed as the request id; both callbacks ignore the id they get back.
     */
    private static final int VERSION = 0x51;
    private final Activity mActivity;

    public UpdateManager(Activity activity) {
        mActivity = activity;
    }

    public void checkUpdate() {
        new HttpDao(this).get(Interface.APPVERSION, null, VERSION);
    }

    @Override
    public void onSuccess(String result, int id) {
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.optJSONObject("data");
            if (!json.optBoolean("success") || data == null) {
                return;
            }
            PackageInfo info = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            // Example: a server versionCode of 12 over an installed 11 shows the dialog, while 11
            // or a missing versionCode (read as 0) does not. An activity that is finishing gets no
            // dialog.
            if (data.optInt("versionCode") > info.versionCode && !mActivity.isFinishing()) {
                showUpdateDialog(data, info.versionName);
            }
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            // no usable answer: no update offered
        }
    }

    private void showUpdateDialog(JSONObject data, String currentName) {
        String url = data.optString("downloadUrl");
        new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本 " + data.optString("versionName"))
                .setMessage("当前版本：" + currentName + "\n" + data.optString("updateContent"))
                .setPositiveButton("立即下载", (dialog, which) ->
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .setNegativeButton("以后再说", null)
                .show();
    }

    /**
     * A failed request shows nothing, so the check stays silent.
     */
    @Override
    public void onErr(String errorMsg, int id) {
    }
}
