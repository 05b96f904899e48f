/*
 * Presents a supply-goods hall with two SupplyGoodsFragment pages in a ViewPager. Two text tabs
 * switch between them, and their color and indicator are updated by hand instead of by a
 * TabLayout. Views come from @BindView fields, so they are usable only while bound. Search text
 * reaches the pages as a sticky SupplyGoodsEvent on the default EventBus, posted on search, on
 * clear and whenever the fragment is shown again.
 */
package com.altetro.cityband.fragment.goods;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.altetro.cityband.R;
import com.altetro.cityband.adapter.GoodsFragmentsAdapter;
import com.altetro.cityband.base.BaseFragment;
import com.altetro.cityband.bean.event.SupplyGoodsEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EnterpriseGoodsFragment extends BaseFragment {

    @BindView(R.id.image_left)
    ImageView imageLeft;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_doing)
    TextView tvDoing;
    @BindView(R.id.iv_doing)
    ImageView ivDoing;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private GoodsFragmentsAdapter adapter;
    /**
     * fragments and titles are filled in init() and must stay aligned by index; running init()
     * again would append duplicate pages and titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            String search = etSearch.getText().toString().trim();
            EventBus.getDefault().postSticky(new SupplyGoodsEvent(search));
        }
    }

    @Override
    public void onCreateView(ViewGroup container) {
        // The returned root is ignored, and init() reads the @BindView fields, so those fields
        // must already be bound when setView returns.
        super.setView(R.layout.fragment_enterprise_goods, container, "货源大厅", false);
        init();
    }

    private void init() {
        SupplyGoodsFragment doingFragment = new SupplyGoodsFragment();

        // Each page receives its tab title under the "title" key; the titles list below repeats
        // the same strings in the same order.
        Bundle bundle = new Bundle();
        bundle.putString("title", "进行中");
        doingFragment.setArguments(bundle);
        fragments.add(doingFragment);

        SupplyGoodsFragment finishFragment = new SupplyGoodsFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("title", "调度结束");
        finishFragment.setArguments(bundle2);
        fragments.add(finishFragment);
        titles.add("进行中");
        titles.add("调度结束");

        imageLeft.setVisibility(View.GONE);
        adapter = new GoodsFragmentsAdapter(getActivity(), getChildFragmentManager(), fragments, titles);
        vpContent.setAdapter(adapter);
        // The page-change listener is added only afterwards, so this initial selection does not
        // restyle the tabs; the layout's initial state must match page 0.
        vpContent.setCurrentItem(0);

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvDoing.setTextColor(0xd9000000);
                    ivDoing.setVisibility(View.VISIBLE);
                    tvFinish.setTextColor(0x80000000);
                    ivFinish.setVisibility(View.INVISIBLE);
                } else {
                    tvFinish.setTextColor(0xd9000000);
                    ivFinish.setVisibility(View.VISIBLE);
                    tvDoing.setTextColor(0x80000000);
                    ivDoing.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The binding class routes these four ids here. This method has no fast-double-click check of
     * its own; only the binding's debouncing listener filters repeated taps.
     */
    @OnClick({R.id.tv_search, R.id.iv_clear, R.id.tv_finish, R.id.tv_doing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                etSearch.setText("");
                // Both clear and search post sticky events, so a page registered later still gets
                // the last search, including the empty one sent after clearing.
                EventBus.getDefault().postSticky(new SupplyGoodsEvent(""));
                break;
            case R.id.tv_search:
                String search = etSearch.getText().toString().trim();
                EventBus.getDefault().postSticky(new SupplyGoodsEvent(search));
                break;
            case R.id.tv_doing:
                // Tab taps only move the pager; the restyling happens in onPageSelected when the
                // page actually changes.
                vpContent.setCurrentItem(0);
                break;
            case R.id.tv_finish:
                vpContent.setCurrentItem(1);
                break;
        }
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterCodeChanged(Editable s) {
        ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The null check makes this a no-op when vpContent is not bound, before binding or after
     * unbind.
     */
    public void showDoingPage() {
        if (vpContent != null) {
            vpContent.setCurrentItem(0);
        }
    }
}
