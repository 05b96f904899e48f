/*
 * Shows a paged, pull-to-refresh list of waybills of one type and opens an upload/unload screen
 * when an item's button is pressed. The type comes from the arguments set by newInstance and is
 * sent with every page request. filterText, pageIndex and isRefresh form shared paging state: the
 * refresh and load-more listeners and both EventBus handlers reset or advance it, and the response
 * callbacks read it. getData posts with tag GET_DATA, and onSuccess or onErr then finish the
 * header or footer animation and update the empty-state and back-to-top views.
 */
package com.altetro.cityband.fragment.driverbill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.altetro.cityband.R;
import com.altetro.cityband.activity.bill.UploadOrUnLoadActivity;
import com.altetro.cityband.adapter.BillListAdapter;
import com.altetro.cityband.base.BaseFragment;
import com.altetro.cityband.bean.BillBean;
import com.altetro.cityband.bean.event.BillRefreshEvent;
import com.altetro.cityband.bean.event.DriverBillEvent;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.JsonUtil;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView rv_bill_list;
    private SmartRefreshLayout srl_view;
    private ImageButton ibtn_back_top;
    private LinearLayout ll_no_message;

    /**
     * This backing list is handed to the adapter when it is created; every reset path clears it
     * before requesting page 1, and setTopButtonShowOrDismiss reads its size.
     */
    private List<BillBean.DataBean.RecordsBean> billList;
    private BillListAdapter adapter;

    private final int pageSize = 20;
    /**
     * One-based page number sent with each request; load-more increments it before the request,
     * and a failed load-more decrements it again.
     */
    private int pageIndex = 1;
    /**
     * True when the pending request loads page 1, which decides whether a response finishes the
     * refresh header or the load-more footer.
     */
    private boolean isRefresh = true;
    private String type;
    /**
     * Filter taken from the last DriverBillEvent; it stays null until such an event arrives and is
     * then sent with every later page.
     */
    private String filterText;

    public static final int GET_DATA = 0x1;

    public BillFragment() {

    }

    @Override
    public void onCreateView(ViewGroup container) {
        View view = setView(R.layout.fragment_bill, container, "运单");
        billList = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // type must hold an integer string because it is parsed for the adapter below; if no
            // arguments were set it stays null and that parse throws.
            type = bundle.getString("type");
        }
        RelativeLayout layout_top = view.findViewById(R.id.layout_top);
        layout_top.setVisibility(View.GONE);
        rv_bill_list = view.findViewById(R.id.rv_bill_list);
        srl_view = view.findViewById(R.id.srl_view);
        ibtn_back_top = view.findViewById(R.id.ibtn_back_top);
        ibtn_back_top.setVisibility(View.GONE);
        ll_no_message = view.findViewById(R.id.ll_no_message);

        ibtn_back_top.setOnClickListener(this);

        initEventBus();
        // REFRESH_FOOTER_NOTHING is a static field, so this text applies to every ClassicsFooter
        // built afterwards, not only to this list.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多单子了";
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_bill_list.setLayoutManager(layoutManager);
        adapter = new BillListAdapter(getActivity(), billList, Integer.parseInt(type));
        rv_bill_list.setAdapter(adapter);
        srl_view.setRefreshHeader(new ClassicsHeader(getActivity()));
        srl_view.setRefreshFooter(new ClassicsFooter(getActivity()));
        srl_view.setOnRefreshListener(refreshlayout -> {
            pageIndex = 1;
            billList.clear();
            isRefresh = true;
            getData();
        });

        srl_view.setOnLoadMoreListener(refreshlayout -> {
            pageIndex++;
            isRefresh = false;
            getData();
        });
        // autoRefresh triggers the refresh listener above, which loads the first page, so no
        // separate initial getData call is made.
        srl_view.autoRefresh();
        // Item buttons open UploadOrUnLoadActivity with the record as a Serializable extra under
        // "info" and the type carried by the event rather than this fragment's type.
        adapter.setBtnClickListener(waybillInfoEvent -> {
            Intent intent = new Intent(mContext, UploadOrUnLoadActivity.class);
            Bundle extras = new Bundle();
            extras.putSerializable("info", waybillInfoEvent.getRecordsBean());
            extras.putString("type", waybillInfoEvent.getType());
            intent.putExtras(extras);
            startActivity(intent);
        });
    }

    private void initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static BillFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        BillFragment myFragment = new BillFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // The stored "data" preference is parsed into a raw Map and sent as the authority object;
        // if that string is null, Gson returns null and the key carries null.
        String data = SharePreferenceUtils.getString(getActivity(), "data");
        Gson gson = new Gson();
        Map authority = gson.fromJson(data, new TypeToken<Map>() {
        }.getType());
        params.put("authority", authority);
        params.put("filterText", filterText);
        // Paging values go out as strings: after the initial refresh and two load-mores the
        // request sends pageIndex "3" with pageSize "20".
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", type);
        showProgressDialog();
        httpDao.post("https://api.example:10010/v1/api/app/waybill/appPage", params, GET_DATA);
    }

    /**
     * 按筛选条件刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(DriverBillEvent event) {
        // An event with no type resets every BillFragment instance with the new filter; a typed
        // event resets only the list whose type matches.
        if (event.getType() == null) {
            filterText = event.getFilterText();
            billList.clear();
            pageIndex = 1;
            isRefresh = true;
            getData();
        } else {
            if (TextUtils.equals(event.getType(), this.type)) {
                filterText = event.getFilterText();
                billList.clear();
                pageIndex = 1;
                isRefresh = true;
                getData();
            }
        }
    }

    /**
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshClick(BillRefreshEvent billRefreshEvent) {
        billList.clear();
        pageIndex = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onSuccess(String result, int tag) {
        super.onSuccess(result, tag);
        if (tag == GET_DATA) {
            Gson gson = new Gson();
            BillBean bean = gson.fromJson(result, BillBean.class);
            boolean isSuccess = JsonUtil.getJsonBoolean(result, "success");
            if (isSuccess) {
                // The records reach the adapter before the branch below, so a page is shown
                // whether it came from refresh or load-more.
                adapter.refresh(bean.getData().getRecords());
                if (isRefresh) {
                    srl_view.finishRefresh();
                    // For page 1, an empty result swaps the list for the no-message view and hides
                    // the back-to-top button.
                    if (bean.getData().getRecords().size() > 0) {
                        ll_no_message.setVisibility(View.GONE);
                        rv_bill_list.setVisibility(View.VISIBLE);
                        ibtn_back_top.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_message.setVisibility(View.VISIBLE);
                        rv_bill_list.setVisibility(View.GONE);
                        ibtn_back_top.setVisibility(View.GONE);
                    }

                } else {
                    // An empty later page marks the footer as having no more data, which shows the
                    // text set in onCreateView.
                    if (bean.getData().getRecords().size() > 0) {
                        srl_view.finishLoadMore();
                    } else {
                        srl_view.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                if (isRefresh) {
                    srl_view.finishRefresh(false);
                } else {
                    // Rolling back the page number makes the next load-more ask for the same page
                    // again: a failed page 3 leaves pageIndex at 2, so the retry requests 3.
                    pageIndex -= 1;
                    srl_view.finishLoadMore(false);
                }
                ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(result, "message"));
            }
            dismissProgressDialog();
        }
        // This runs for every tag, so after any response the back-to-top button follows whether
        // billList is empty.
        setTopButtonShowOrDismiss();
    }

    @Override
    public void onErr(String result, int tag) {
        super.onErr(result, tag);
        if (tag == GET_DATA) {
            if (isRefresh) {
                srl_view.finishRefresh(false);
            } else {
                // Same rollback as the unsuccessful branch of onSuccess.
                pageIndex -= 1;
                srl_view.finishLoadMore(false);
            }
        }
        setTopButtonShowOrDismiss();
    }

    /**
     * 设置列表按钮显示与否
     */
    private void setTopButtonShowOrDismiss() {
        if (billList.size() > 0) {
            ibtn_back_top.setVisibility(View.VISIBLE);
        } else {
            ibtn_back_top.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ibtn_back_top:
                rv_bill_list.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops filter and refresh events from reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
