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
import com.altetro.cityband.bean.event.DriverGoodsEvent;
import com.altetro.cityband.fragment.drivergoods.DispatchFragment;
import com.altetro.cityband.fragment.drivergoods.GrabOrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 司机货源大厅：抢单(0)、派单(1)两页，按货源编号搜索（DriverGoodsEvent 发给两页）
 */
public class DriverGoodsFragment extends BaseFragment {

    private EditText etSearch;

    @Override
    public void onCreateView(ViewGroup container) {
        View view = setView(R.layout.fragment_driver_tabs, container, "货源大厅");
        view.findViewById(R.id.image_left).setVisibility(View.GONE);
        etSearch = view.findViewById(R.id.et_search);
        etSearch.setHint("请输入货源编号");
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

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new GrabOrderFragment());
        fragments.add(new DispatchFragment());
        ViewPager vpMain = view.findViewById(R.id.vp_main);
        vpMain.setAdapter(new BillFragmentAdapter(getChildFragmentManager(), Arrays.asList("抢单", "派单"), fragments));
        ((TabLayout) view.findViewById(R.id.tab_main)).setupWithViewPager(vpMain);
    }

    private void search() {
        String goodsNum = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(goodsNum)) {
            goodsNum = null;
        }
        EventBus.getDefault().post(new DriverGoodsEvent(0, goodsNum));
        EventBus.getDefault().post(new DriverGoodsEvent(1, goodsNum));
    }
}
