/*
 * Runs a three-step driver verification flow in a pager and submits the collected data. Each step
 * is a fragment built with the isUserIn flag read from the launching intent. The activity listens
 * on EventBus: StepMessageEvent moves the pager, and SkipMessageEvent shows a skip dialog,
 * uploads, or shows a finish dialog. doUpload takes an AuthDriverBean from each fragment, merges
 * their plain fields into one bean, attaches the combined file lists and the saved login name, and
 * posts it. onSuccess then stores the audit status and opens the finish screen, or shows the
 * server's message.
 */
package com.altetro.cityband.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.altetro.cityband.R;
import com.altetro.cityband.adapter.DriverFragmentPagerAdapter;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.AuthDriverBean;
import com.altetro.cityband.bean.ResponseBean;
import com.altetro.cityband.bean.event.SkipMessageEvent;
import com.altetro.cityband.bean.event.StepMessageEvent;
import com.altetro.cityband.fragment.driverApprove.DriverAuthenticationFirstFragment;
import com.altetro.cityband.fragment.driverApprove.DriverAuthenticationSecondFragment;
import com.altetro.cityband.fragment.driverApprove.DriverAuthenticationThirdFragment;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.view.MyViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * 司机认证
 */
public class DriverAuthenticationActivity extends BaseActivity {

    /**
     * Request code for the upload, matched in onSuccess.
     */
    private static final int AUTH_DRIVER = 12;
    @BindView(R.id.vp_content)
    MyViewPager vpContent;

    /**
     * Fixed order: indexes 0, 1 and 2 hold the first, second and third step fragments, and
     * doUpload casts them by position.
     */
    private List<Fragment> fragmentList;
    /**
     * Per-step results, replaced by the fragment callbacks in doUpload.
     */
    AuthDriverBean firstData = new AuthDriverBean();
    AuthDriverBean secondData = new AuthDriverBean();
    AuthDriverBean thirdData = new AuthDriverBean();
    DriverFragmentPagerAdapter adapter;
    /**
     * Passed to every step fragment and checked when leaving through the dialogs: when false,
     * closing also opens MainDriverActivity. A missing intent or extra leaves it false.
     */
    private boolean isUserIn = false;


    @Override
    protected void setContentView() {
        setView(R.layout.activity_driver_authentication, false);
        Intent intent = getIntent();
        if (intent != null) {
            isUserIn = intent.getBooleanExtra("isUserIn", false);
        }
        initEvent();
        initFragmentList();
        initMyView();
        changeFragment(0);
    }

    private void initEvent() {
        // Checked first because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initFragmentList() {
        fragmentList = new ArrayList<>();
        DriverAuthenticationFirstFragment driverAuthenticationFirstFragment = DriverAuthenticationFirstFragment.newInstance(isUserIn);
        fragmentList.add(driverAuthenticationFirstFragment);

        DriverAuthenticationSecondFragment driverAuthenticationSecondFragment = DriverAuthenticationSecondFragment.newInstance(isUserIn);
        fragmentList.add(driverAuthenticationSecondFragment);

        DriverAuthenticationThirdFragment driverAuthenticationThirdFragment = DriverAuthenticationThirdFragment.newInstance(isUserIn);
        fragmentList.add(driverAuthenticationThirdFragment);
    }

    private void initMyView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        adapter = new DriverFragmentPagerAdapter(fragmentManager, fragmentList);
        // A limit of 3 with three pages keeps every step fragment alive while the user pages
        // between them.
        vpContent.setOffscreenPageLimit(3);
        vpContent.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with initEvent so the bus keeps no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void getEventStepChangeMessage(StepMessageEvent event) {
        changeFragment(event.getStep());
    }

    @Subscribe
    public void getFinishOrSkipOrUploadMessage(SkipMessageEvent event) {
        // Example: state 11 runs doUpload; any state other than 10, 11 or 12 is ignored.
        switch (event.getState()) {
            case 10:
                showSkip();
                break;
            case 11:
                doUpload();
                break;
            case 12:
                showFinish();
                break;
            default:
                break;
        }

    }

    private void doUpload() {
        DriverAuthenticationFirstFragment firstFragment = (DriverAuthenticationFirstFragment) fragmentList.get(0);
        DriverAuthenticationSecondFragment secondFragment = (DriverAuthenticationSecondFragment) fragmentList.get(1);
        DriverAuthenticationThirdFragment thirdFragment = (DriverAuthenticationThirdFragment) fragmentList.get(2);
        // Each getter passes its bean to a callback that replaces the matching field; the merge
        // below reads those fields right afterwards.
        firstFragment.getFirstData(data -> firstData = data);
        secondFragment.getSecondData(data -> secondData = data);
        thirdFragment.getThirdData(data -> thirdData = data);
        List<AuthDriverBean.FileInfosBean> fileInfos = new ArrayList<>();
        fileInfos.addAll(firstData.getFileInfos());
        fileInfos.addAll(secondData.getFileInfos());
        fileInfos.addAll(thirdData.getFileInfos());
        // Only the third step contributes entries to notFileInfos.
        List<AuthDriverBean.FileInfosBean> notFileInfos = new ArrayList<>();
        notFileInfos.addAll(thirdData.getNotFileInfos());

        Gson gson = new Gson();
        // The file lists are nulled before serializing so the maps below hold only the other
        // fields; Gson leaves null fields out by default.
        firstData.setFileInfos(null);
        secondData.setFileInfos(null);
        thirdData.setFileInfos(null);
        thirdData.setNotFileInfos(null);


        // Each bean becomes a string map, and the maps are combined in step order, so a key
        // present in several steps keeps the latest value. Example: a key set by both the first
        // and the third step ends with the third step's value.
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> map = new HashMap<>();

        Map<String, String> map1 = gson.fromJson(gson.toJson(firstData), type);
        Map<String, String> map2 = gson.fromJson(gson.toJson(secondData), type);
        Map<String, String> map3 = gson.fromJson(gson.toJson(thirdData), type);
        map.putAll(map1);
        map.putAll(map2);
        map.putAll(map3);

        // Round-tripping the merged map rebuilds a single bean that holds every step's fields.
        AuthDriverBean authDriverBean = gson.fromJson(gson.toJson(map), AuthDriverBean.class);

        // The file lists copied out before serializing are restored on the merged bean, along with
        // the phone taken from the saved login name and a fixed add type.
        authDriverBean.setFileInfos(fileInfos);
        authDriverBean.setNotFileInfos(notFileInfos);
        authDriverBean.setDriverTel(SharePreferenceUtils.getString(this, "loginName"));
        authDriverBean.setAddType("2");

        httpDao.post("https://api.example:10010/v1/api/driver/authDriver", authDriverBean, AUTH_DRIVER);
    }


    @Override
    public void onSuccess(String data, int what) {
        super.onSuccess(data, what);
        switch (what) {
            case AUTH_DRIVER:
                ResponseBean responseBean = new Gson().fromJson(data, ResponseBean.class);
                // Success is signalled by data being the text "true"; auditStatus 2 is stored
                // locally before the finish screen opens.
                if (TextUtils.equals("true", responseBean.getData())){
                    //表示添加成功；
                    SharePreferenceUtils.putInt(this, "auditStatus", 2);
                    startActivity(AuthenticationFinishActivity.class);
                }else {
                    //显示失败
                    ToastUtils.showToasts(responseBean.getMessage());
                }
                break;
        }
    }

    private void changeFragment(int position) {
        vpContent.setCurrentItem(position);
    }

    /**
     * 弹出跳过弹窗；
     */
    private void showSkip() {

        // The trailing true in each withClick asks the popup to close after the click; the cancel
        // button does nothing beyond that.
        QuickPopupBuilder.with(DriverAuthenticationActivity.this)
                .contentView(R.layout.pop_is_skip)//设置contentView
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)//显示位置
                        .dismissOnOutSideTouch(true)
                        .withClick(R.id.btn_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, true)
                        .withClick(R.id.btn_skip, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Skipping closes this flow, and it continues to
                                // MainDriverActivity only when the activity was not opened with
                                // isUserIn.
                                finish();
                                if (!isUserIn) {
                                    startActivity(MainDriverActivity.class);
                                }
                            }
                        }, true))
                .show();
    }

    /**
     * 弹出认证完成弹窗；
     */
    private void showFinish() {
        // Offers the same two choices as the skip dialog; the finish button closes the flow the
        // same way.
        QuickPopupBuilder.with(DriverAuthenticationActivity.this)
                .contentView(R.layout.pop_is_finish)//设置contentView
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)//显示位置
                        .dismissOnOutSideTouch(true)
                        .withClick(R.id.btn_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, true)
                        .withClick(R.id.btn_finish, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                                if (!isUserIn) {
                                    startActivity(MainDriverActivity.class);
                                }
                            }
                        }, true))
                .show();
    }
}
