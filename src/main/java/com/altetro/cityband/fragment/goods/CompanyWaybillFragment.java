/*
 * Shows a tabbed waybill list with a search box. Five WaybillListFragment pages, each given an
 * integer "type" argument, sit in a ViewPager linked to a TabLayout. Search text is not handed to
 * the pages directly; it is broadcast on the default EventBus as a CompanyWaybillEvent.
 * onCreateView builds everything and may select a starting tab from the "showTab" argument. The
 * clear and search buttons post the event on click, and becoming visible again re-posts the
 * current trimmed text as a sticky event.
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

import butterknife.OnTextChanged;

import com.google.android.material.tabs.TabLayout;
import com.altetro.cityband.R;
import com.altetro.cityband.adapter.BillFragmentAdapter;
import com.altetro.cityband.base.BaseFragment;
import com.altetro.cityband.bean.event.CompanyWaybillEvent;
import com.altetro.cityband.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CompanyWaybillFragment extends BaseFragment implements View.OnClickListener {

    private ViewPager vpMain;
    private TabLayout tabMain;
    /**
     * mTitles and mFragments are parallel lists: entry i of each is the title and page of tab i,
     * so both must keep the same length and order.
     */
    private List<String> mTitles;
    private ArrayList<Fragment> mFragments;
    private BillFragmentAdapter adapter;
    private EditText etSearch;
    private ImageView iv_clear;
    private TextView tv_search;

    @Override
    public void onCreateView(ViewGroup container) {
        // The view returned by setView is the root in which the ids below are looked up. The
        // search text watcher is attached separately, by the binding class, through
        // @OnTextChanged.
        View view = super.setView(R.layout.fragment_company_waybill, container, "运单", false);
        vpMain = view.findViewById(R.id.vp_main);
        tabMain = view.findViewById(R.id.tab_main);
        etSearch = view.findViewById(R.id.et_search);
        iv_clear = view.findViewById(R.id.iv_clear);
        tv_search = view.findViewById(R.id.tv_search);

        etSearch.setHint("货源/运单编号");
        // The fragment itself listens to both views, and onClick tells them apart by id.
        iv_clear.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        // Pages are created in tab order with type values 1, 2, 4, 5, 3, so a page's type is not
        // its position; for example, tab index 2 carries type 4.
        mFragments = new ArrayList<>();
        WaybillListFragment loadFragment = new WaybillListFragment();
        Bundle loadBundle = new Bundle();
        loadBundle.putInt("type", 1);
        loadFragment.setArguments(loadBundle);
        mFragments.add(loadFragment);
        WaybillListFragment unloadFragment = new WaybillListFragment();
        Bundle unloadBundle = new Bundle();
        unloadBundle.putInt("type", 2);
        unloadFragment.setArguments(unloadBundle);
        mFragments.add(unloadFragment);
        WaybillListFragment checkFragment = new WaybillListFragment();
        Bundle checkBundle = new Bundle();
        checkBundle.putInt("type", 4);
        checkFragment.setArguments(checkBundle);
        mFragments.add(checkFragment);
        WaybillListFragment finishFragment = new WaybillListFragment();
        Bundle finishBundle = new Bundle();
        finishBundle.putInt("type", 5);
        finishFragment.setArguments(finishBundle);
        mFragments.add(finishFragment);
        WaybillListFragment cancelFragment = new WaybillListFragment();
        Bundle cancelBundle = new Bundle();
        cancelBundle.putInt("type", 3);
        cancelFragment.setArguments(cancelBundle);
        mFragments.add(cancelFragment);

        // Double-brace initialization creates an anonymous ArrayList subclass. The five titles
        // must line up with the five fragments added above.
        mTitles = new ArrayList<String>() {
            {
                add("待装车");
                add("待卸车");
                add("待验收");
                add("已完成");
                add("已撤单");
            }
        };
        // -------绑定ViewPager-----
        adapter = new BillFragmentAdapter(getChildFragmentManager(), mTitles, mFragments);
        // With an offscreen limit of 5 and only five pages, every page stays created once loaded,
        // so each list keeps its state when tabs are switched.
        vpMain.setAdapter(adapter);
        // 设置缓存页面
        vpMain.setOffscreenPageLimit(5);
        // 给TabLayout绑定ViewPager
        tabMain.setupWithViewPager(vpMain);

        // Bundle.getInt returns 0 for a missing key, so a bundle without "showTab" selects the
        // first tab.
        Bundle bundle = getArguments();
        if (bundle != null) {
            int showTab = bundle.getInt("showTab");
            showTab(showTab);
        }

    }

    /**
     * Invoked through the binding class's TextWatcher after every edit. The clear icon is visible
     * only while the box holds at least one character.
     */
    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterSearchTextChanged(Editable s) {
        iv_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The text is read before the double-click check and is not trimmed, so a search posts the
        // raw text, including surrounding spaces, unlike onHiddenChanged.
        final String search = etSearch.getText().toString();
        // Both actions are skipped whenever CommonUtil.isFastDoubleClick() returns true.
        if (!CommonUtil.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.iv_clear:
                    etSearch.setText("");
                    // Clearing posts a non-sticky event with an empty search, so only subscribers
                    // registered at that moment receive it.
                    EventBus.getDefault().post(new CompanyWaybillEvent(""));
                    break;
                case R.id.tv_search:
                    EventBus.getDefault().post(new CompanyWaybillEvent(search));
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, the trimmed text is posted as a sticky event, so a page that
        // registers later still receives the latest search.
        if (!hidden) {
            String search = etSearch.getText().toString().trim();
            EventBus.getDefault().postSticky(new CompanyWaybillEvent(search));
        }
    }
    /**
     * Does nothing before onCreateView has set vpMain, and returns early when the requested page
     * is already current.
     */
    public void showTab(int showTab) {
        if (vpMain != null) {
            if (vpMain.getCurrentItem() == showTab) {
                return;
            }
            vpMain.setCurrentItem(showTab);
        }

    }

}
