package com.altetro.cityband.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.altetro.cityband.R;
import com.altetro.cityband.adapter.BillFragmentAdapter;
import com.altetro.cityband.base.BaseFragment;
import com.altetro.cityband.bean.BillType;
import com.altetro.cityband.bean.event.DriverBillEvent;
import com.altetro.cityband.fragment.driverbill.BillFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 司机运单：按状态分页的 BillFragment，搜索经 DriverBillEvent(null, filterText) 作用于全部页签
 */
public class DriverBillFragment extends BaseFragment {

    private EditText etSearch;

    @Override
    public void onCreateView(ViewGroup container) {
        View view = setView(R.layout.fragment_driver_tabs, container, "运单");
        view.findViewById(R.id.image_left).setVisibility(View.GONE);
        etSearch = view.findViewById(R.id.et_search);
        etSearch.setHint("货源/运单编号");
        View ivClear = view.findViewById(R.id.iv_clear);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        ivClear.setOnClickListener(v -> {
            etSearch.setText("");
            search();
        });
        view.findViewById(R.id.tv_search).setOnClickListener(v -> search());

        List<String> titles = Arrays.asList("待装车", "待卸车", "待验收", "已完成", "已撤单");
        List<Fragment> fragments = new ArrayList<>();
        for (String type : new String[]{BillType.FOR_LOADING, BillType.FOR_UNLOAD, BillType.FOR_INSPECTION, BillType.IS_COMPLETE, BillType.IS_REPEAL}) {
            fragments.add(BillFragment.newInstance(type));
        }
        ViewPager vpMain = view.findViewById(R.id.vp_main);
        vpMain.setAdapter(new BillFragmentAdapter(getChildFragmentManager(), titles, fragments));
        // 全部页签常驻，搜索对每页都生效
        vpMain.setOffscreenPageLimit(fragments.size());
        ((TabLayout) view.findViewById(R.id.tab_main)).setupWithViewPager(vpMain);
    }

    private void search() {
        String filterText = etSearch.getText().toString().trim();
        EventBus.getDefault().post(new DriverBillEvent(null, TextUtils.isEmpty(filterText) ? null : filterText));
    }
}
