/*
 * Shows a titled screen with two swipeable message pages, business and system messages, linked to
 * a sliding tab strip. setContentView finds both views before calling initData, which builds the
 * fragment list and hands it, with matching titles, to the tab layout.
 */
package com.altetro.cityband.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.fragment.message.OperationsMessageFragment;
import com.altetro.cityband.fragment.message.SystemMessageFragment;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity {
    private SlidingTabLayout st_main;
    private ViewPager vp_main;
    private ArrayList<Fragment> mFragments;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_message);
        setTitle("消息列表");
        vp_main = findViewById(R.id.vp_main_supply);
        st_main = findViewById(R.id.st_main_supply);
        initData();
    }


    private void initData() {
        mFragments = new ArrayList<>();
        //数据源
        mFragments.add(new OperationsMessageFragment());
        mFragments.add(new SystemMessageFragment());
        // Titles pair with fragments by index, so the array and the list must keep the same order
        // and length.
        st_main.setViewPager(vp_main, new String[]{"业务消息", "系统消息"}, this, mFragments);
        // Every callback of this page listener is empty, so page changes trigger nothing here.
        vp_main.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
}
