/*
 * Runs company certification as two steps in a view pager, one fragment per step, with both
 * fragments given the activity's intent extras as their arguments. changeFragment moves the pager
 * and restyles the two step indicators. The back arrow and the system back button both return from
 * step 2 to step 1 before leaving the screen. Unless the "certification" extra is "my", a skip
 * control opens a confirm popup. Confirming starts MainGoodsActivity if none is open, then
 * finishes with RESULT_OK.
 */
package com.altetro.cityband.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.altetro.cityband.R;
import com.altetro.cityband.adapter.DriverFragmentPagerAdapter;
import com.altetro.cityband.application.AppManager;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.fragment.goods.CompanyAuthFirstFragment;
import com.altetro.cityband.fragment.goods.CompanyAuthSecondFragment;
import com.altetro.cityband.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * 企业认证
 *
 */
public class CompanyAuthenticationActivity extends BaseActivity {

    @BindView(R.id.iv_step_1)
    ImageView ivStep1;

    @BindView(R.id.tv_step_1)
    TextView tvStep1;

    @BindView(R.id.iv_step_2)
    ImageView ivStep2;

    @BindView(R.id.tv_step_2)
    TextView tvStep2;

    @BindView(R.id.vp_content)
    MyViewPager myViewPager;

    private DriverFragmentPagerAdapter adapter;

    private List<Fragment> fragmentList;
    /**
     * Intent extras shared by both step fragments; stays null when there is no intent.
     */
    private Bundle bundle;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_company_authentication);

        init();
        initData();
    }

    private void init() {
        setTitle("企业认证");

        // Defaults to an empty string, so a missing extra or bundle leaves the skip control
        // visible; a null from getString does the same, because the equals call is on the literal.
        String certification = "";
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                certification = bundle.getString("certification");
            }
        }
        if ("my".equals(certification)) {
            tvJump.setVisibility(View.GONE);
        } else {
            tvJump.setVisibility(View.VISIBLE);
            tvJump.setTextSize(15);
            // An ARGB colour: semi-transparent black.
            tvJump.setTextColor(0x99000000);
            tvJump.setOnClickListener(view -> {
                QuickPopupBuilder.with(this)
                        .contentView(R.layout.pop_jump)
                        .config(new QuickPopupConfig().gravity(Gravity.CENTER).dismissOnOutSideTouch(true)
                                .withClick(R.id.btn_cancel, v -> {
                                }, true)
                                .withClick(R.id.btn_ok, v -> {
                                    // Starting MainGoodsActivity only when AppManager has no
                                    // instance of it avoids opening a second copy before this
                                    // screen finishes.
                                    MainGoodsActivity currAct = (MainGoodsActivity) AppManager.getAppManager().getAct(MainGoodsActivity.class);
                                    if (currAct == null) {
                                        startActivity(MainGoodsActivity.class);
                                    }
                                    // The caller receives RESULT_OK with no data.
                                    setResult(RESULT_OK);
                                    finish();
                                }, true)
                        ).show();
            });
        }

        // Routing the back arrow through onBackPressed gives it the same step-2-to-step-1
        // behaviour as the system back button.
        leftImag.setOnClickListener(view -> {
            onBackPressed();
        });
    }


    private void initData() {
        Intent intent = getIntent();
        if (getIntent() != null) {
            bundle = intent.getExtras();
        }
        fragmentList = new ArrayList<>();
        CompanyAuthFirstFragment first = new CompanyAuthFirstFragment();
        // Both steps receive the same extras, which may be null.
        first.setArguments(bundle);
        fragmentList.add(first);

        CompanyAuthSecondFragment second = new CompanyAuthSecondFragment();
        second.setArguments(bundle);
        fragmentList.add(second);

        FragmentManager fragmentManager = getSupportFragmentManager();
        adapter = new DriverFragmentPagerAdapter(fragmentManager, fragmentList);
        myViewPager.setAdapter(adapter);
    }

    /**
     * Position 0 highlights step 1; any other value highlights step 2. Example: changeFragment(1)
     * shows the second page, gives step 2 the dark colour and select icon, and greys step 1.
     */
    public void changeFragment(int num) {
        myViewPager.setCurrentItem(num);
        if (num == 0) {
            ivStep1.setImageResource(R.mipmap.icon_first_select);
            tvStep1.setTextColor(0xFF373D42);
            ivStep2.setImageResource(R.mipmap.icon_second_normal);
            tvStep2.setTextColor(0xFF979AA3);
        } else {
            ivStep1.setImageResource(R.mipmap.icon_first_normal);
            tvStep1.setTextColor(0xFF979AA3);
            ivStep2.setImageResource(R.mipmap.icon_second_select);
            tvStep2.setTextColor(0xFF373D42);
        }
    }

    public Fragment getFragmentInstance(int position) {
        // Positions outside 0 and 1 throw IndexOutOfBoundsException, since only two fragments are
        // added.
        return fragmentList.get(position);
    }

    @Override
    public void onBackPressed() {
        // From step 2, back returns to step 1 instead of closing the activity.
        if (myViewPager.getCurrentItem() == 1) {
            changeFragment(0);
        } else {
            super.onBackPressed();
        }
    }

}
