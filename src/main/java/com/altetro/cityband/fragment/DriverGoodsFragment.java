/*
 * Builds the driver's goods hall, with a grab page and a dispatch page, through
 * DriverTabsFragment.setTabs. A search is sent as two DriverGoodsEvents, one tagged for each page,
 * carrying the same goods number.
 */
package com.altetro.cityband.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.altetro.cityband.bean.event.DriverGoodsEvent;
import com.altetro.cityband.fragment.drivergoods.DispatchFragment;
import com.altetro.cityband.fragment.drivergoods.GrabOrderFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

/**
 * 司机货源大厅：抢单(0)、派单(1)两页，按货源编号搜索（DriverGoodsEvent 发给两页）
 */
public class DriverGoodsFragment extends DriverTabsFragment {

    @Override
    public void onCreateView(ViewGroup container) {
        // Titles and fragments pair by index, so 抢单 maps to GrabOrderFragment and 派单 to
        // DispatchFragment, matching the tabNum values 0 and 1 posted by search.
        setTabs(container, "货源大厅", "请输入货源编号", Arrays.asList("抢单", "派单"),
                Arrays.<Fragment>asList(new GrabOrderFragment(), new DispatchFragment()));
    }

    @Override
    protected void search(String goodsNum) {
        // Both pages get the same number, so their filters stay in step; a null number clears
        // both.
        EventBus.getDefault().post(new DriverGoodsEvent(0, goodsNum));
        EventBus.getDefault().post(new DriverGoodsEvent(1, goodsNum));
    }
}
