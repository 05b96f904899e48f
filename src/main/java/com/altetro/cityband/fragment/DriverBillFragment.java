/*
 * Builds the driver's waybill page: one BillFragment per status type, in a fixed order, handed
 * with five titles to DriverTabsFragment.setTabs. A search posts a single DriverBillEvent with a
 * null type, so every page receives the same filter at once.
 */
package com.altetro.cityband.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.altetro.cityband.bean.BillType;
import com.altetro.cityband.bean.event.DriverBillEvent;
import com.altetro.cityband.fragment.driverbill.BillFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 司机运单：按状态分页的 BillFragment，搜索经 DriverBillEvent(null, filterText) 作用于全部页签
 */
public class DriverBillFragment extends DriverTabsFragment {

    @Override
    public void onCreateView(ViewGroup container) {
        List<Fragment> fragments = new ArrayList<>();
        // This order pairs by index with the titles list below (for loading with 待装车, and so on);
        // reordering one without the other mislabels the pages.
        for (String type : new String[]{BillType.FOR_LOADING, BillType.FOR_UNLOAD, BillType.FOR_INSPECTION, BillType.IS_COMPLETE, BillType.IS_REPEAL}) {
            fragments.add(BillFragment.newInstance(type));
        }
        // 全部页签常驻，搜索对每页都生效
        setTabs(container, "运单", "货源/运单编号", Arrays.asList("待装车", "待卸车", "待验收", "已完成", "已撤单"), fragments)
                .setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void search(String filterText) {
        // A null type addresses every page; a cleared search box also arrives here as null text.
        EventBus.getDefault().post(new DriverBillEvent(null, filterText));
    }
}
