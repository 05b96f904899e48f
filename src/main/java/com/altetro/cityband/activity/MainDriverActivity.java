/*
 * Hosts the driver's main screen. Four tab areas switch which of four lazily created fragments is
 * shown in one container, and each switch recolours the matching icon and label. Startup in
 * setContentView checks permissions, registers with EventBus, shows the first tab, resumes push
 * delivery, sets a push alias from the saved name and starts an update check. A MessageJpush event
 * carrying "jpush_flag" jumps back to the first tab. The back key needs two presses within TIME
 * milliseconds to finish the activity.
 */
package com.altetro.cityband.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.event.MessageJpush;
import com.altetro.cityband.fragment.DriverBillFragment;
import com.altetro.cityband.fragment.DriverGoodsFragment;
import com.altetro.cityband.fragment.HomeFragment;
import com.altetro.cityband.fragment.MyDriverFragment;
import com.altetro.cityband.update.UpdateManager;
import com.altetro.cityband.utils.LogUtil;
import com.altetro.cityband.utils.PermissionUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainDriverActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.id_tab_tab1)
    RelativeLayout mTabtab1;
    @BindView(R.id.id_tab_tab2)
    RelativeLayout mTabtab2;
    @BindView(R.id.id_tab_tab3)
    RelativeLayout mTabtab3;
    @BindView(R.id.id_tab_tab4)
    RelativeLayout mTabtab4;

    @BindView(R.id.tab1)
    ImageView imgHome;
    @BindView(R.id.tab2)
    ImageView imgManage;
    @BindView(R.id.tab3)
    ImageView imgSmall;
    @BindView(R.id.tab4)
    ImageView imgMy;

    public TextView tvTitle;

    /**
     * Each fragment stays null until its tab is first selected; after that the same instance is
     * hidden and shown, so its state survives tab switches.
     */
    private HomeFragment mHomeFragment;
    private DriverGoodsFragment mDriverGoodsFragment;
    private DriverBillFragment mDriverBillFragment;
    private MyDriverFragment mMyDriverFragment;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.tvThree)
    TextView tvThree;
    @BindView(R.id.tvFour)
    TextView tvFour;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime;
    /**
     * Window in milliseconds in which a second back press exits.
     */
    public static final int TIME = 2000;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_main, false);
        // permissionArray is already filled here because field initialisers run when the instance
        // is constructed, before this callback; request code 2 is passed along with the list.
        PermissionUtils.checkPermissionArray(this, permissionArray, 2);
        // The check avoids a second register call, which EventBus rejects for a subscriber that is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initEvent();
        // Creates the home fragment, shows it and highlights its tab.
        setSelect(0);
        String name = SharePreferenceUtils.getString(mContext, "name");
        JPushInterface.resumePush(getApplicationContext());
        if (!TextUtils.isEmpty(name)) {
            // The stored name becomes the push alias, and 1 is the sequence number JPush hands
            // back in its alias callback; no alias is set when no name was saved.
            JPushInterface.setAlias(this, 1, name);
            LogUtil.i("=====推送的id:" + name);
        }
        new UpdateManager(this).checkUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * No thread mode is given, so this runs on the posting thread. Any other message text is
     * ignored, while "jpush_flag" dims every tab and reselects the first.
     */
    @Subscribe
    public void messageEvent(MessageJpush messageJpush) {
        String message = messageJpush.getMessage();
        LogUtil.e("别名Event=====222");
        if ("jpush_flag".equals(message)) {
            resetImgs();
            setSelect(0);
        }
    }


    /**
     * 将全部按钮还原暗色
     */
    public void resetImgs() {
        // setSelect only highlights, so callers run this first to dim every icon and label. The
        // second label's text is also restored here.
        imgHome.setImageResource(R.mipmap.icon_daiban_an);
        imgManage.setImageResource(R.mipmap.icon_manage);
        imgSmall.setImageResource(R.mipmap.icon_smallan);
        imgMy.setImageResource(R.mipmap.icon_myan);
        tvOne.setTextColor(Color.parseColor("#000000"));
        tvTwo.setTextColor(Color.parseColor("#000000"));
        tvThree.setTextColor(Color.parseColor("#000000"));
        tvFour.setTextColor(Color.parseColor("#000000"));
        tvTwo.setText("货源大厅");
    }


    /**
     * Routes all four tab areas to onClick.
     */
    private void initEvent() {
        mTabtab1.setOnClickListener(this);
        mTabtab2.setOnClickListener(this);
        mTabtab3.setOnClickListener(this);
        mTabtab4.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Dimming every tab first leaves exactly one highlighted after setSelect; an unknown view
        // id leaves them all dimmed.
        resetImgs();
        switch (view.getId()) {
            case R.id.id_tab_tab1:
                setSelect(0);
                break;
            case R.id.id_tab_tab2:
                setSelect(1);
                break;
            case R.id.id_tab_tab3:
                setSelect(2);
                break;
            case R.id.id_tab_tab4:
                setSelect(3);
                break;
        }
    }

    /**
     * 隐藏Fragment
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        // The null checks skip tabs that were never opened, because those fragments were never
        // added to the manager.
        if (mHomeFragment != null) {
            fragmentTransaction.hide(mHomeFragment);
        }
        if (mDriverGoodsFragment != null) {
            fragmentTransaction.hide(mDriverGoodsFragment);
        }
        if (mDriverBillFragment != null) {
            fragmentTransaction.hide(mDriverBillFragment);
        }
        if (mMyDriverFragment != null) {
            fragmentTransaction.hide(mMyDriverFragment);
        }
    }

    /**
     * Hides every existing fragment, then adds the chosen one on first use or shows it on later
     * uses, and commits once. For example, the first setSelect(2) creates DriverBillFragment and
     * adds it to frameLayout, and later calls only show it. An index outside 0 to 3 commits with
     * every fragment hidden.
     */
    public void setSelect(int i) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启一个事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 想要显示一个tab就先隐藏所有的Fragment
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.frameLayout, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                // Only the selected tab is highlighted here; dimming the others is left to
                // resetImgs.
                imgHome.setImageResource(R.mipmap.icon_shouye_blue);
                tvOne.setTextColor(Color.parseColor("#FB6710"));
                break;
            case 1:
                if (mDriverGoodsFragment == null) {
                    mDriverGoodsFragment = new DriverGoodsFragment();
                    transaction.add(R.id.frameLayout, mDriverGoodsFragment);
                } else {
                    transaction.show(mDriverGoodsFragment);
                }
                imgManage.setImageResource(R.mipmap.icon_manage_blue);
                tvTwo.setTextColor(Color.parseColor("#FB6710"));
                break;
            case 2:
                if (mDriverBillFragment == null) {
                    mDriverBillFragment = new DriverBillFragment();
                    transaction.add(R.id.frameLayout, mDriverBillFragment);
                } else {
                    transaction.show(mDriverBillFragment);
                }
                imgSmall.setImageResource(R.mipmap.icon_small_blue);
                tvThree.setTextColor(Color.parseColor("#FB6710"));
                break;
            case 3:
                if (mMyDriverFragment == null) {
                    mMyDriverFragment = new MyDriverFragment();
                    transaction.add(R.id.frameLayout, mMyDriverFragment);
                } else {
                    transaction.show(mMyDriverFragment);
                }
                imgMy.setImageResource(R.mipmap.icon_my_blue);
                tvFour.setTextColor(Color.parseColor("#FB6710"));
                break;
            default:
                break;
        }
        // 提交事务
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in both branches, so the default handling never runs. Example: a press
        // at t=50000 with exitTime 48000 gives a gap of 2000, which is not over TIME, so the
        // activity finishes. A press at t=51000 with exitTime 40000 gives a gap of 11000, so the
        // hint is shown and 51000 is stored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - exitTime > TIME) {
                exitTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            } else {
                finish();
            }
            return true;
        }
        // Other keys keep the default behaviour.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Permissions passed to the startup check in setContentView.
     */
    private String[] permissionArray = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS
    };
}
