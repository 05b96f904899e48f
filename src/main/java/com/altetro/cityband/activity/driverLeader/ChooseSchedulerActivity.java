/*
 * Lists dispatch orders for a fleet leader to pick from, in pages of 20 with pull-to-refresh and
 * load-more, and returns the chosen order to the caller. getData builds each request from the
 * stored authority JSON, the stored driverId and the current pageIndex. onSuccess replaces the
 * list on page 1 and appends on later pages, while onErr steps pageIndex back. Taps keep at most
 * one record selected through each record's own flag. The confirm button returns the first
 * selected record as the Serializable extra "record" with RESULT_OK.
 */
package com.altetro.cityband.activity.driverLeader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altetro.cityband.R;
import com.altetro.cityband.adapter.SchedulPageListAdapter;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.DispatchesListApiKeyBean;
import com.altetro.cityband.bean.SupplyListApiKeyBean;
import com.altetro.cityband.bean.SupplyPageBeanRtn;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 车队长选择调度单：派给自己、待签收的调度单，单选后以 "record" 返回
 */
public class ChooseSchedulerActivity extends BaseActivity {

    /**
     * Request code matched in onSuccess so that only page replies touch the list.
     */
    private static final int ID_PAGE = 1;
    private final int pageSize = 20;
    /**
     * One-based; reset to 1 on refresh and raised before each load-more request, so it names the
     * page in flight.
     */
    private int pageIndex = 1;
    private List<SupplyPageBeanRtn.Record> datas = new ArrayList<>();
    private SchedulPageListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private View llEmpty;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_choose_scheduler);
        setTitle("选择调度单");
        refreshLayout = findViewById(R.id.refresh_layout);
        llEmpty = findViewById(R.id.ll_empty);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SchedulPageListAdapter(this, datas, R.layout.item_schedul_page);
        rvContent.setAdapter(adapter);
        // Sets each record's flag so that only the tapped one is selected, then redraws all rows.
        adapter.setOnItemClickListener((view, position) -> {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setSelected(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(layout -> {
            pageIndex = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            pageIndex++;
            getData();
        });
        findViewById(R.id.tv_sure).setOnClickListener(view -> choose());
        // autoRefresh fires the refresh listener, so the first page loads through the same path as
        // a manual pull.
        refreshLayout.autoRefresh();
    }

    private void getData() {
        DispatchesListApiKeyBean bean = new DispatchesListApiKeyBean();
        // Authority is parsed from the JSON that LoginActivity saved under "data".
        bean.setAuthority(JsonUtils.json2Class(SharePreferenceUtils.getString(this, "data"), SupplyListApiKeyBean.Authority.class));
        bean.setDispatchType(1);
        bean.setDispatchStatus(0);
        bean.setDriverId(SharePreferenceUtils.getString(this, "driverId"));
        bean.setPageIndex(pageIndex);
        bean.setPageSize(pageSize);
        httpDao.post("https://api.example:10010/v1/api/app/dispatches/appPage", bean, ID_PAGE);
    }

    /**
     * Returns the first selected record; with none selected the user stays here and sees a toast.
     */
    private void choose() {
        for (SupplyPageBeanRtn.Record record : datas) {
            if (record.isSelected()) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("record", record);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
        }
        ToastUtils.showToasts("请选择调度单");
    }

    @Override
    public void onSuccess(String result, int tag) {
        super.onSuccess(result, tag);
        if (tag != ID_PAGE) {
            return;
        }
        // The refresh spinner is stopped on every page reply, whether it succeeded or not.
        refreshLayout.finishRefresh();
        SupplyPageBeanRtn bean = JsonUtils.json2Class(result, SupplyPageBeanRtn.class);
        // An unparsable or failed reply ends load-more as failed and keeps the current list; the
        // server message is shown only when the body parsed.
        if (bean == null || !bean.isSuccess()) {
            refreshLayout.finishLoadMore(false);
            if (bean != null) {
                ToastUtils.showToasts(bean.getMessage());
            }
            return;
        }
        // Page 1 replaces the list, and later pages append to it.
        if (pageIndex == 1) {
            datas.clear();
        }
        List<SupplyPageBeanRtn.Record> records = bean.getData() == null ? null : bean.getData().getRecords();
        if (records != null) {
            datas.addAll(records);
        }
        // A short page ends paging: with pageSize 20, a page of 20 keeps load-more on, while a
        // page of 13, or none at all, shows no more data.
        if (records == null || records.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        llEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onErr(String error, int tag) {
        super.onErr(error, tag);
        // Undoes the load-more increment so the next pull asks for the same page again; page 1 is
        // never lowered.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Both indicators are closed as failed, since the same error path serves refresh and
        // load-more.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
