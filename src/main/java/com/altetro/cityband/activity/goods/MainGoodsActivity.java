/*
 * Runs the goods-owner main screen: a four-tab bar whose clicks swap the fragments shown in one
 * frame. Tab clicks, an EventBus page event and a push-message event all reset every tab's
 * highlight with resetImgs and then call setSelect, which hides every existing page and shows or
 * adds the chosen one. Pages are created only when first needed and carry the tags "0" to "3", so
 * pages restored after recreation are found again in setContentView. EventBus registration in
 * setContentView is paired with unregistration in onDestroy, and Back must be pressed twice within
 * TIME milliseconds to finish.
 */
package com.altetro.cityband.activity.goods;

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
import com.altetro.cityband.bean.event.MainSelectEvent;
import com.altetro.cityband.bean.event.MessageJpush;
import com.altetro.cityband.fragment.HomeFragment;
import com.altetro.cityband.fragment.MyDriverFragment;
import com.altetro.cityband.fragment.goods.CompanyWaybillFragment;
import com.altetro.cityband.fragment.goods.EnterpriseGoodsFragment;
import com.altetro.cityband.update.UpdateManager;
import com.altetro.cityband.utils.LogUtil;
import com.altetro.cityband.utils.PermissionUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc:货主主界面
 */

public class MainGoodsActivity extends BaseActivity implements View.OnClickListener {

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
    /**
     * Each page fragment is created the first time its tab is selected, so it stays null until
     * then; after a recreation the restored fragments are found again by their tags.
     */
    private HomeFragment mHomeFragment;
    private CompanyWaybillFragment companyWaybillFragment;
    private EnterpriseGoodsFragment mEnterpriseGoodsFragment;
    private MyDriverFragment mMyGoodsFragment;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.tvThree)
    TextView tvThree;
    @BindView(R.id.tvFour)
    TextView tvFour;
    public TextView tvTitle;

    /**
     * Returns null until tab 1 has been selected at least once, or until a restored page is found
     * by tag.
     */
    public EnterpriseGoodsFragment getmEnterpriseGoodsFragment() {
        return mEnterpriseGoodsFragment;
    }

    /**
     * Returns null until tab 2 has been selected at least once, or until a restored page is found
     * by tag.
     */
    public CompanyWaybillFragment getCompanyWaybillFragment() {
        return companyWaybillFragment;
    }

    /**
     * Permissions checked together at start-up and passed to PermissionUtils with request code 2.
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

    @Override
    protected void setContentView() {
        // The bound tab views are used just below, so the layout must be set before anything
        // touches them.
        setView(R.layout.activity_main, false);
        EventBus.getDefault().register(this);
        // setSelect only sets the chosen tab's highlighted look, so tab 1's normal icon and label
        // are set here because no resetImgs call comes before the first selection.
        imgManage.setImageResource(R.mipmap.image_supply_of_goods_normal);
        tvTwo.setText("我的货源");
        PermissionUtils.checkPermissionArray(this, permissionArray, 2);//检查权限
        initEvent();
        FragmentManager fm = getSupportFragmentManager();
        // Pages are looked up by the tags setSelect gives them before the first selection. After
        // recreation, setSelect then shows the restored page instead of adding a second copy on
        // top of it.
        mHomeFragment = (HomeFragment) fm.findFragmentByTag("0");
        mEnterpriseGoodsFragment = (EnterpriseGoodsFragment) fm.findFragmentByTag("1");
        companyWaybillFragment = (CompanyWaybillFragment) fm.findFragmentByTag("2");
        mMyGoodsFragment = (MyDriverFragment) fm.findFragmentByTag("3");
        setSelect(0);
        String name = SharePreferenceUtils.getString(mContext, "name");
        // The push alias is set only when a stored name exists; an empty or missing name skips it.
        if (!TextUtils.isEmpty(name)) {
            JPushInterface.setAlias(this, 1, name);
            LogUtil.i("=====推送的id:" + name);
        }

        new UpdateManager(this).checkUpdate();//版本检查更新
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
     * No thread mode is given, so EventBus runs this on the thread that posted the event.
     */
    @Subscribe
    public void messageEvent(MessageJpush message) {
        String msg = message.getMessage();
        LogUtil.e("别名Event=====222");
        // Only the "jpush_flag" message reacts, returning the screen to the first tab; any other
        // message only logs.
        if ("jpush_flag".equals(msg)) {
            resetImgs();
            setSelect(0);
        }

    }


    /**
     * Clears the highlights, then highlights the chosen tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainSelectEvent event) {
        resetImgs();
        setSelect(event.getPageNum());
    }

    /**
     * Puts every icon back to its unselected image and every label to black, and restores tab 1's
     * label text. Callers then highlight a single tab through setSelect.
     */
    public void resetImgs() {
        imgHome.setImageResource(R.mipmap.icon_daiban_an);
        imgManage.setImageResource(R.mipmap.image_supply_of_goods_normal);
        imgSmall.setImageResource(R.mipmap.icon_smallan);
        imgMy.setImageResource(R.mipmap.icon_myan);
        tvOne.setTextColor(Color.parseColor("#000000"));
        tvTwo.setTextColor(Color.parseColor("#000000"));
        tvThree.setTextColor(Color.parseColor("#000000"));
        tvFour.setTextColor(Color.parseColor("#000000"));
        tvTwo.setText("我的货源");
    }


    /**
     * Only these four tab containers use this activity as their click listener, so onClick only
     * receives their ids.
     */
    private void initEvent() {
        mTabtab1.setOnClickListener(this);
        mTabtab2.setOnClickListener(this);
        mTabtab3.setOnClickListener(this);
        mTabtab4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The highlights are reset before the switch, so exactly one tab ends up highlighted after
        // a tab click.
        resetImgs();
        switch (v.getId()) {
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
            default:
                break;

        }
    }

    //用于对Fragment进行管理
    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mEnterpriseGoodsFragment != null) {
            transaction.hide(mEnterpriseGoodsFragment);
        }
        if (companyWaybillFragment != null) {
            transaction.hide(companyWaybillFragment);
        }
        if (mMyGoodsFragment != null) {
            transaction.hide(mMyGoodsFragment);
        }

    }

    /**
     * Selects page i (0 to 3) in one transaction: every existing page is hidden, then the chosen
     * page is shown, or created and added with tag String.valueOf(i) on first use. For example,
     * the first setSelect(2) adds a new CompanyWaybillFragment tagged "2", and a later
     * setSelect(2) only shows it. A value outside 0 to 3 hides every page and highlights nothing.
     * The method does not clear earlier highlights, so callers run resetImgs first.
     */
    public void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    // The tag must match the one looked up in setContentView, or restored pages
                    // would be duplicated.
                    transaction.add(R.id.frameLayout, mHomeFragment, "0");
                } else {
                    transaction.show(mHomeFragment);
                }
                imgHome.setImageResource(R.mipmap.icon_shouye_blue);
                tvOne.setTextColor(Color.parseColor("#FB6710"));
                break;
            case 1:
                if (mEnterpriseGoodsFragment == null) {
                    mEnterpriseGoodsFragment = new EnterpriseGoodsFragment();
                    transaction.add(R.id.frameLayout, mEnterpriseGoodsFragment, "1");
                } else {
                    transaction.show(mEnterpriseGoodsFragment);
                }
                imgManage.setImageResource(R.mipmap.image_supply_of_goods);
                tvTwo.setTextColor(Color.parseColor("#FB6710"));
                break;
            case 2:
                if (companyWaybillFragment == null) {
                    companyWaybillFragment = new CompanyWaybillFragment();
                    transaction.add(R.id.frameLayout, companyWaybillFragment, "2");
                } else {
                    transaction.show(companyWaybillFragment);
                }
                imgSmall.setImageResource(R.mipmap.icon_small_blue);
                tvThree.setTextColor(Color.parseColor("#FB6710"));
                break;
            case 3:
                if (mMyGoodsFragment == null) {
                    mMyGoodsFragment = new MyDriverFragment();
                    transaction.add(R.id.frameLayout, mMyGoodsFragment, "3");
                } else {
                    transaction.show(mMyGoodsFragment);
                }
                imgMy.setImageResource(R.mipmap.icon_my_blue);
                tvFour.setTextColor(Color.parseColor("#FB6710"));

                break;
        }
        // commit schedules the hide, show and add operations together, so the frame never shows
        // two pages at once.
        transaction.commit();
    }

    /**
     * Time of the last Back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime;
    public static final int TIME = 2000;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t sets exitTime to t and shows the hint. A second press at
            // t+1500 is within 2000 ms and finishes the activity. A press at t+2500 instead shows
            // the hint again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > TIME) {
                exitTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            } else {
                finish();
            }
            // Back is consumed in both branches, so the default back handling never runs.
            return true;
        }
        // Only Back is consumed; every other key reaches the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in setContentView, so no events are delivered to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
