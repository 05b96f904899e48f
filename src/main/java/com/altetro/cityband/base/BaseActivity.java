/*
 * Gives the app's activities a shared base. On creation it registers the activity with AppManager,
 * makes an HttpDao that reports back to this activity, and then asks the subclass to build its
 * screen; that should go through setView, so the title-bar fields get set and ButterKnife binds
 * once the layout exists. Network callbacks arrive through NetCallBack, and onErr turns the HTTP
 * code into a toast, sends an expired session to the login screen and posts an error report built
 * from the given HttpDao's request. Screens also use its helpers: a progress dialog, a two-button
 * tip dialog, a last-location store, a start/end date-picker pair sharing startDateInfo,
 * endDateInfo and start, and image-file checks.
 */
package com.altetro.cityband.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.altetro.cityband.R;
import com.altetro.cityband.activity.LoginActivity;
import com.altetro.cityband.api.HttpDao;
import com.altetro.cityband.api.NetCallBack;
import com.altetro.cityband.application.AppContext;
import com.altetro.cityband.application.AppManager;
import com.altetro.cityband.interfaces.DialogListener;
import com.altetro.cityband.utils.FileSizeUtil;
import com.altetro.cityband.utils.NetUtil;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.StringUtil;
import com.altetro.cityband.view.SafeTextView;
import com.altetro.cityband.view.SuperTextView;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the base for the app's activities, the twin of BaseFragment. Subclasses build their
 * screen in setContentView() through setView, over the base layout with the title bar. Network
 * failures are handled centrally in onErr, for the fragments too.
 */
public abstract class BaseActivity extends AppCompatActivity implements NetCallBack {

    /**
     * Set to this activity in onCreate, so it is null until then.
     */
    protected Context mContext;
    /**
     * Created in onCreate with this activity as its callback; onErr(String, int) reads the error
     * code from it.
     */
    protected HttpDao httpDao;
    protected ImageView leftImag;
    protected TextView tvJump;
    protected SafeTextView tvTitle;
    protected View baseTitleTop;//标题布局
    /**
     * The "yyyy-MM-dd" ends of the last range chosen in the end picker; the next getSelectedDate
     * call reuses them as the picker bounds.
     */
    protected String startDateInfo;
    protected String endDateInfo;
    /**
     * Both pickers are rebuilt on every getSelectedDate call.
     */
    protected TimePickerView pvEndTime;//结束时间选择
    protected TimePickerView pvStartTime;//开始时间选择
    /**
     * Holds the last date picked in the start picker; the end picker's callback reads it to form
     * the range text.
     */
    protected Date start = new Date();
    protected Date end = new Date();
    /**
     * Built on the first showProgressDialog call and reused afterwards.
     */
    private Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // httpDao and mContext are set before setContentView() runs, so a subclass can use them
        // while it builds its screen.
        super.onCreate(savedInstanceState);
        mContext = this;
        httpDao = new HttpDao(this, this);
        // Registered here and removed in onDestroy, so finishAllActivity can reach every screen
        // that is still open.
        AppManager.getAppManager().addActivity(this);
        setContentView();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so AppManager no longer hands out an activity that is
        // being torn down.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * The subclass builds its screen here, through one of the setView variants.
     */
    protected abstract void setContentView();

    public void setView(int layoutResID) {
        setView(layoutResID, true);
    }

    /**
     * 设置布局文件id
     *
     * @param canBack false hides the whole title bar, as in BaseFragment
     */
    public void setView(int layoutResID, boolean canBack) {
        // The base layout with the title bar is inflated without a parent; the subclass layout
        // goes into its body container.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        LinearLayout bodyLayout = rootView.findViewById(R.id.view_baseactivity_framelayout);
        // Inflated with attachToRoot false so the layout keeps its own root, then added to fill
        // the body in both directions.
        bodyLayout.addView(LayoutInflater.from(this).inflate(layoutResID, bodyLayout, false),
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // This is Activity.setContentView(View), not the abstract no-argument method the subclass
        // implements.
        setContentView(rootView);
        baseTitleTop = rootView.findViewById(R.id.layout_top);
        leftImag = rootView.findViewById(R.id.image_left);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvJump = rootView.findViewById(R.id.tvJump);
        if (!canBack) {
            baseTitleTop.setVisibility(View.GONE);
        }
        // Bound only after the content view is set, because the subclass's bound views must
        // already exist in the hierarchy.
        ButterKnife.bind(this);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Before setView has run tvTitle is null, so setTitle only reaches the system title.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public Activity getActivity() {
        return this;
    }

    protected void startActivity(Class<?> targetActivity) {
        startActivity(new Intent(this, targetActivity));
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 加载中
     */
    public void showProgressDialog() {
        // Any exception while building or showing the dialog is printed, and the dialog is
        // dismissed if it happens to be showing.
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new Dialog(this, R.style.DialogStyle);
                Window dialogWindow = mProgressDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setContentView(R.layout.layout_pb);
                }
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog();
        }
    }

    /**
     * 关闭加载中
     */
    public void dismissProgressDialog() {
        // Safe to call when no dialog was ever built or it is already hidden; it then does
        // nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * A message with two buttons; the listener wires them: the first text view is cancel, the
     * second confirm.
     */
    public void showDialog(String msg, DialogListener listener) {
        // The dialog is shown only after the listener returns, so the listener has to wire the
        // cancel and confirm clicks, including any dismiss.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
        ((TextView) view.findViewById(R.id.tv_msg)).setText(msg);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        listener.dialogCallBack(dialog, view.findViewById(R.id.tv_cancel), view.findViewById(R.id.tv_sure));
        dialog.show();
    }

    /**
     * Stores the last known location, as "lat", "lng" and the address "bdAddress", for the
     * loading and unloading reports; without a fix (or the permission) nothing is stored.
     */
    protected void initAddressInfo() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        try {
            // getProviders(true) lists only enabled providers; the first one with a cached fix
            // wins and the rest are skipped.
            for (String provider : manager.getProviders(true)) {
                if (location == null) {
                    location = manager.getLastKnownLocation(provider);
                }
            }
        } catch (SecurityException e) {
            // Without the location permission the loop stops here and location stays null, so
            // nothing is stored.
            e.printStackTrace();
        }
        if (location == null) {
            return;
        }
        // Fallback text joins the coordinates with a comma, e.g. latitude 31.5 and longitude
        // 121.25 give "31.5,121.25"; it stays when the geocoder fails or finds no address.
        String address = location.getLatitude() + "," + location.getLongitude();
        try {
            List<Address> addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Coordinates are stored as strings, so readers must parse them back to numbers.
        SharePreferenceUtils.putString(this, "lat", String.valueOf(location.getLatitude()));
        SharePreferenceUtils.putString(this, "lng", String.valueOf(location.getLongitude()));
        SharePreferenceUtils.putString(this, "bdAddress", address);
    }

    /**
     * Does nothing here; subclasses override it to handle replies.
     */
    @Override
    public void onSuccess(String msg, int id) {

    }

    @Override
    public void onErr(String msg, int id) {
        // The request id is ignored; errors are handled with this activity's own HttpDao.
        onErr(httpDao, msg);
    }

    /**
     * 请求出错: the error handling of every screen; a fragment hands its own HttpDao in.
     */
    public void onErr(HttpDao httpDao, String msg) {
        // The status code comes from the callback of the HttpDao passed in, which for a fragment
        // is the fragment's own.
        int code = httpDao.getCallBack().getErrCode();
        String errMsg = msg;

        // The switch below replaces this text whenever the code is one it lists, so the network
        // hint survives only for unlisted codes, such as 0.
        if (!NetUtil.isNetworkConnected(AppContext.getInstance())) {
            errMsg = "请检测您的网络";
        }

        // The login screen is started before finishAllActivity, and it adds itself to the stack
        // only in its own onCreate, later, so it is not among the activities finished here.
        if (code == 401) {
            startActivity(LoginActivity.class);
            AppManager.getAppManager().finishAllActivity();
            errMsg = "您的登录已过期，请重新登录";
        }
        // The loading dialog is closed before the toast, whatever the code.
        dismissProgressDialog();
        // Listed codes map to a fixed user message, e.g. 404 gives the not-found text and 503 the
        // server text; unlisted codes keep errMsg, the server message or the network hint.
        switch (code) {
            default:
                break;
            case 400://请求参数非法
            case 402://需要授权
            case 403://服务器已经理解请求，但是拒绝执行它。
            case 405://请求行中指定的请求方法不能被用于请求相应的资源。
            case 406://该请求的资源的内容特性无法满足请求头中的条件，因而无法生成响应实体。
            case 407://与401响应类似，只不过客户端必须在代理服务器上进行身份验证。
            case 409://由于和被请求的资源的当前状态之间存在冲突，请求无法完成。
            case 410://被请求的资源在服务器上已经不再可用，而且没有任何已知的转发地址。
            case 411://服务器拒绝在没有定义Content-Length头的情况下接受请求。
            case 412://服务器在验证在请求的头字段中给出先决条件时，没能满足其中的一个或多个。
            case 413://请求实体过大，超出服务器的处理能力。
            case 414://请求的URI 长度超过了服务器能够解释的长度。
            case 415://服务器无法处理请求附带的媒体格式。
            case 416://客户端请求的范围无效。
            case 417://服务器无法满足Expect 请求头信息中的期望值。
            case 418://服务器拒绝尝试用茶壶冲泡咖啡。
                errMsg = "发生错误，请稍后重试。";
                break;

            case 408: //请求超时
                errMsg = "已超时，请刷新或重新打开页面。";
                break;
            case 401: //未授权
                errMsg = "您的登录已过期，请重新登录。";
                break;
            case 404: // 没有找到
                errMsg = "很抱歉，您访问的内容不存在。";
                break;
            case 449://由微软扩展，代表请求应当在执行完适当的操作后进行重试。
            case 451://该请求因法律原因不可用。
                errMsg = "发生错误，请稍后重试。";
                break;
            case 500://服务器遇到了一个未曾预料的状况
            case 501://服务器不支持请求的功能，无法完成请求。
            case 502://作为网关或代理的服务器从上游服务器收到无效响应。
            case 503://服务器无法处理请求，由于临时过载或者维护。
            case 504://当服务器作为网关并且没有及时从上游服务器收到请求时。
            case 505://服务器不支持请求中所使用的HTTP 协议版本。
            case 506://由透明内容协商协议（RFC 2295）的扩展引入，代表服务器存在内部配置错误
            case 507://服务器无法存储完成请求所必须的内容。
            case 509://Apache Web服务器/cPanel返回此错误，无法屏蔽资源被耗尽的网络带宽。
            case 510://获取该资源所需的策略并没有被满足(RFC 2774),
                errMsg = "服务器异常，请稍后重试。";
                break;
            case 429:
                errMsg = "操作过于频繁，请稍后再试。";
                break;
            case 421:
            case 422:
            case 423:
            case 424:
            case 425:
            case 426:
                errMsg = "发生错误，请稍后重试。";
                break;
        }

        // The toast is shown through this activity even after a 401 has finished it.
        showToast(errMsg);

        // The error report collects app, device, user and request details for the error-report
        // request.
        Map map = new HashMap();
        //业务
        String envKey = "shengchan";
        String packName = AppContext.getInstance().getPackageName();
        //应用名称
        String appName = "城运邦";
        //客户端类型
        String appClient = "原生";
        //手机型号（品牌+型号）
        String phoneModel = Build.BRAND + "  " + Build.MODEL;
        //手机操作系统
        String phoneOS = "android";
        //手机操作系统版本
        String phoneOSVersion = Build.VERSION.RELEASE;
        //应用版本
        String appVersion = "1.0.0";
        //操作人（登录人姓名）
        String name = SharePreferenceUtils.getString(AppContext.getInstance(), "name");
        String time = StringUtil.getDate(new Date());
        map.put("packageName", packName);
        map.put("appName", appName);
        map.put("appClient", appClient);
        map.put("phoneModel", phoneModel);
        map.put("phoneOS", phoneOS);
        map.put("osVersion", phoneOSVersion);
        map.put("appVersion", appVersion);
        map.put("userName", name);
        map.put("timeStamp", time);
        // Request URL and parameters come from the HttpDao passed in, so a fragment's failed
        // request is reported, not the activity's.
        map.put("requestUrl", httpDao.getReqUrl());
        map.put("requestParams", httpDao.getReqParams());
        // returnData carries the message shown to the user, not the server's original message.
        map.put("returnCode", String.valueOf(code));
        map.put("returnData", errMsg);
        String environment = "";
        // envKey is fixed above, so only the first branch runs and environment is always the production
        // label.
        switch (envKey) {
            case "shengchan":
                environment = "正式环境";
                break;

            case "yufabu":
                environment = "预发布";
                break;
            case "ceshi":
                environment = "测试环境";
                break;

            default:
                break;
        }
        map.put("environment", environment);
        // The token is read from the preference stored under "Authorization".
        map.put("accessToken", SharePreferenceUtils.getString(AppContext.getInstance(), "Authorization"));

        // The report goes through its own HttpDao, with null as its first argument and this
        // activity as callback.
        new HttpDao(null, this).postErrMsg(map);


        // The log tag is the concrete subclass's simple name.
        Log.d(getClass().getSimpleName(), "报错 code：" + code + "  errMsg:" + errMsg);
    }

    /**
     * @param type         （1.只选择一个日期，2.选择开始日期和结束日期）
     * @param saveTextView 显示所选日期的控件
     */

    public void getSelectedDate(int type, String title, SuperTextView saveTextView) {
        // The soft keyboard is closed before the picker opens.
        hideInput();
        Calendar endCalendar = Calendar.getInstance();
        // Upper bound of the selectable range: today plus ten years.
        endCalendar.add(Calendar.YEAR, 10);

        // Lower bound and first selection start at today unless a saved date replaces them.
        Calendar startCalendar = Calendar.getInstance();
        // In range mode the view holds "start—end"; SimpleDateFormat.parse(String) reads only a
        // leading date, so such text parses as its start date.
        String selectDate = saveTextView.getContent();
        if (!TextUtils.isEmpty(selectDate)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date parse = format.parse(selectDate);
                startCalendar.setTime(parse);
                startCalendar.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(startDateInfo)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date parse;
                parse = format.parse(startDateInfo);
                startCalendar.setTime(parse);
                // A saved start date becomes both the lower bound and, for now, the upper bound; a
                // saved end date below widens the upper bound to it, so after one range is picked
                // later picks stay inside it.
                endCalendar.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(endDateInfo)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date parse;
                parse = format.parse(endDateInfo);
                endCalendar.setTime(parse);
                endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //时间选择器
        pvStartTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            start = date;
            startCalendar.setTime(start);
            if (type == 1) {

                saveTextView.setContent(getTime(start));
            } else {
                pvEndTime.show(false);
            }
        })
                .setLayoutRes(R.layout.pickerview_date, v -> {

                    final TextView tvFinish = v.findViewById(R.id.tv_finish);
                    final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    final TextView tvTitle = v.findViewById(R.id.tv_title);
                    // returnData passes the wheel value to the select callback above; cancel only
                    // dismisses, so nothing is written.
                    tvFinish.setOnClickListener(v1 -> {
                        pvStartTime.returnData();
                        pvStartTime.dismiss();
                    });
                    tvCancel.setOnClickListener(v2 -> {
                        pvStartTime.dismiss();
                    });
                    // The "有效期限" title is shown as start/end labels; any other title is used as it
                    // is.
                    if (title.equals("有效期限")) {
                        tvTitle.setText("开始日期");
                    } else {
                        tvTitle.setText(title);
                    }

                })
                .setDate(startCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.BLUE)
                .setContentTextSize(20)

                .setBackgroundId(0)
                .setOutSideCancelable(false)
                .build();

        pvEndTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            // Both ends are saved as text for the next opening, and the view gets "start—end"
            // built from the start picker's last pick.
            startDateInfo = getTime(start);
            endDateInfo = getTime(date);
            saveTextView.setContent(getTime(start) + "—" + getTime(date));
        })
                .setLayoutRes(R.layout.pickerview_date, v -> {
                    final TextView tvFinish = v.findViewById(R.id.tv_finish);
                    final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    final TextView tvTitle = v.findViewById(R.id.tv_title);
                    tvFinish.setOnClickListener(v1 -> {
                        pvEndTime.returnData();
                        pvEndTime.dismiss();

                    });
                    tvCancel.setOnClickListener(v2 -> {
                        pvEndTime.dismiss();
                    });
                    if (title.equals("有效期限")) {
                        tvTitle.setText("结束日期");
                    } else {
                        tvTitle.setText(title);
                    }

                })
                .setDate(endCalendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.BLUE)
                .setContentTextSize(20)
                .setRangDate(startCalendar, endCalendar)
                .setBackgroundId(0)
                .build();
        // Only the start picker is shown here; in range mode the end picker follows from its
        // callback.
        pvStartTime.show(false);
    }

    public boolean isNotOkFile(String path) {
        File file = new File(path);
        String fileType = getFileType(file.getName());
        // True unless the extension is exactly one of these four; ".jpeg", ".Jpg" or a name with
        // no extension ("") count as not acceptable.
        return !TextUtils.equals(".jpg", fileType)
                && !TextUtils.equals(".JPG", fileType)
                && !TextUtils.equals(".png", fileType)
                && !TextUtils.equals(".PNG", fileType);

    }

    private String getFileType(String fileName) {
        // 没有扩展名时返回空串
        return fileName != null && fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")) : "";
    }

    public boolean isFileSizeToBig(String path) {
        // Size type 3 gives megabytes, so 6,000,000 bytes is about 5.72 and counts as too big; for
        // a folder the sizes of all its contents are summed.
        double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(path, 3);
        return fileOrFilesSize > 5;
    }

    protected String getTime(Date date) {
        // A null date gives an empty string instead of throwing.
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");//可以方便地修改日期格式
        return format.format(date);
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window's decor does not exist yet; then the keyboard
        // is left as it is.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
