/*
 * Shows a paged, pull-to-refresh list of waybills of one type, taken from the fragment arguments,
 * and lets the user open a waybill, revoke it or move it to its next step. Every load goes through
 * getData, which posts the current pageIndex, pageSize, type and search text. onSuccess and onErr
 * then merge the returned page into the shared datas list that the adapter renders, or show an
 * empty or error state. Refreshes, visibility changes, search events and successful revokes reset
 * pageIndex to 1, and a failed later page steps it back. The EventBus subscription made in
 * onCreateView is dropped in onDestroyView.
 */
package com.altetro.cityband.fragment.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altetro.cityband.R;
import com.altetro.cityband.activity.goods.CheckAndAcceptActivity;
import com.altetro.cityband.activity.goods.ChooseCarActivity;
import com.altetro.cityband.activity.goods.CompanyWaybillDetailActivity;
import com.altetro.cityband.activity.goods.EvaluateActivity;
import com.altetro.cityband.adapter.WaybillListAdapter;
import com.altetro.cityband.base.BaseFragment;
import com.altetro.cityband.bean.AuthorityBean;
import com.altetro.cityband.bean.BeanRtn;
import com.altetro.cityband.bean.WaybillListBeanReq;
import com.altetro.cityband.bean.WaybillListBeanRtn;
import com.altetro.cityband.bean.WaybillRevokeBeanReq;
import com.altetro.cityband.bean.event.CompanyWaybillEvent;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaybillListFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty_icon)
    ImageView ivEmptyIcon;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * List category sent with each page request; read from the "type" argument and left at 0 when
     * the fragment has no arguments.
     */
    private int type;
    private WaybillListAdapter adapter;
    /**
     * Filter text from the latest CompanyWaybillEvent; an empty value means no filter and also
     * picks which empty-state image and text are shown.
     */
    private String search = "";
    /**
     * pageIndex is 1-based; a page that returns fewer than pageSize records marks the end of the
     * list.
     */
    private int pageIndex = 1, pageSize = 20;
    /**
     * The adapter holds this same list, so it is cleared or appended in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<WaybillListBeanRtn.Record> datas = new ArrayList<>();
    /**
     * Tags passed to httpDao.post and handed back to onSuccess and onErr so the page load can be
     * told apart from the revoke call.
     */
    private final static int ID_GET_PAGE = 1;
    private final static int ID_REVOKE = 2;
    /**
     * Stays true until onCreateView finishes, so visibility hints that arrive before the views
     * exist do not start a load.
     */
    private boolean isFirstIn = true;
    /**
     * Defaults to true so that onResume loads data when no visibility hint is ever delivered.
     */
    private boolean isVisibleToUser = true;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the fragment becomes visible after its views are built; the
        // flag is stored after the check, so only the new value decides.
        if (!isFirstIn && isVisibleToUser) {
            pageIndex = 1;
            showProgressDialog();
            getData();
        }
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page hidden in a pager skips the reload here and loads once its hint turns true.
        if (isVisibleToUser) {
            pageIndex = 1;
            showProgressDialog();
            getData();
        }
    }

    @Override
    public void onCreateView(ViewGroup container) {
        // The check keeps a recreated view from registering the same subscriber twice, which
        // EventBus refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setView(R.layout.fragment_waybill_list, container, "", false);
        init();
        // Cleared only after init, so later visibility hints are allowed to reload.
        isFirstIn = false;
    }

    private void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is absent.
            type = bundle.getInt("type");
        }

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        adapter = new WaybillListAdapter(getActivity(), datas, R.layout.item_waybill_list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(manager);
        // position indexes datas directly, so datas must hold exactly what the adapter shows.
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getActivity(), CompanyWaybillDetailActivity.class);
            intent.putExtra("id", datas.get(position).getId());
            startActivity(intent);
        });
        adapter.setBtnClickListener((view, position) -> {
            // Asks for confirmation, then posts a revoke for this record; the reply returns to
            // onSuccess under ID_REVOKE.
            if (view.getId() == R.id.btn_deputy) { // 撤单
                showDialog("是否确定撤单？", (dialog, tvCancel, tvConfirm) -> {
                    tvCancel.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    tvConfirm.setOnClickListener(v -> {
                        dialog.dismiss();
                        showProgressDialog();
                        WaybillRevokeBeanReq req = new WaybillRevokeBeanReq();
                        // Authority is parsed from the JSON stored under the "data" preference,
                        // the same way getData does it.
                        req.setAuthority(JsonUtils.json2Class(SharePreferenceUtils.getString(getActivity(), "data"), AuthorityBean.class));
                        req.setId(datas.get(position).getId());
                        httpDao.post("https://api.example:10010/v1/api/app/waybill/revokeWayBill", req, ID_REVOKE);
                    });
                });
            } else if (view.getId() == R.id.btn_main) {
                Intent intent = new Intent();
                // Statuses 1 and 2 reopen car selection with the "reassign" tag, 4 opens
                // acceptance, and 5 opens evaluation; any other status starts nothing.
                switch (datas.get(position).getWaybillStatus()) {
                    case 1: // 重新选择车辆
                    case 2:
                        intent.setClass(getActivity(), ChooseCarActivity.class);
                        intent.putExtra("tag", "reassign");
                        intent.putExtra("id", datas.get(position).getId());
                        startActivity(intent);
                        break;
                    case 4: // 验收
                        intent.setClass(getActivity(), CheckAndAcceptActivity.class);
                        intent.putExtra("checkById", datas.get(position).getCompanyId());
                        intent.putExtra("companyTel", datas.get(position).getCompanyTel());
                        // Each fee goes through CommonUtil.formatFloatNumber with 0 as its second
                        // argument before it is put into the intent.
                        intent.putExtra("driverFreight", CommonUtil.formatFloatNumber(datas.get(position).getDriverFee(), 0));
                        intent.putExtra("id", datas.get(position).getId());
                        intent.putExtra("moneyFlowById", datas.get(position).getDriverId());
                        intent.putExtra("feePeerCar", CommonUtil.formatFloatNumber(datas.get(position).getTransFee(), 0));
                        intent.putExtra("receiver", datas.get(position).getDriverName());
                        intent.putExtra("receiverTel", datas.get(position).getDriverTel());
                        intent.putExtra("serviceFee", CommonUtil.formatFloatNumber(datas.get(position).getServiceFee(), 0));
                        intent.putExtra("platformFee", CommonUtil.formatFloatNumber(datas.get(position).getPlatformFee(), 0));
                        intent.putExtra("moneyFlowName", datas.get(position).getDriverName());
                        intent.putExtra("moneyFlowTel", datas.get(position).getDriverTel());
                        intent.putExtra("checkResult", datas.get(position).getCheckResult());
                        intent.putExtra("remark", datas.get(position).getRemark());
                        startActivity(intent);
                        break;
                    case 5: // 待评价
                        intent.setClass(getActivity(), EvaluateActivity.class);
                        intent.putExtra("driverId", datas.get(position).getDriverId());
                        intent.putExtra("wayBillId", datas.get(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        // Starts the refresh animation and fires the refresh listener, which loads page 1 on first
        // display.
        refreshLayout.autoRefresh();
    }

    private void onRefresh(RefreshLayout layout) {
        pageIndex = 1;
        getData();
    }

    private void onLoadMore(RefreshLayout layout) {
        // Advanced before the request; onSuccess and onErr roll it back if that page fails.
        pageIndex++;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CompanyWaybillEvent event) {
        // Each search restarts from page 1. A hidden fragment only keeps the new text and fetches
        // with it once it becomes visible or resumes.
        search = event.getSearch();
        pageIndex = 1;
        if (isVisibleToUser) {
            showProgressDialog();
            getData();
        }
    }

    private void getData() {
        WaybillListBeanReq req = new WaybillListBeanReq();
        req.setAuthority(JsonUtils.json2Class(SharePreferenceUtils.getString(getActivity(), "data"), AuthorityBean.class));
        req.setPageIndex(pageIndex);
        req.setPageSize(pageSize);
        req.setType(type);
        req.setFilterText(search);
        httpDao.post("https://api.example:10010/v1/api/app/waybill/appPage", req, ID_GET_PAGE);
    }

    @Override
    public void onSuccess(String result, int tag) {
        super.onSuccess(result, tag);
        // Runs for every reply, including a successful revoke that then starts a page load without
        // showing the dialog again.
        dismissProgressDialog();
        if (tag == ID_GET_PAGE) {
            // Called for every page reply so the footer stops, whether the request came from a
            // refresh or a load-more.
            refreshLayout.finishLoadMore();
            WaybillListBeanRtn rtn = JsonUtils.json2Class(result, WaybillListBeanRtn.class);
            if (rtn != null) {
                if (rtn.isSuccess()) {
                    WaybillListBeanRtn.DataBean dataBean = rtn.getData();
                    if (dataBean != null) {
                        List<WaybillListBeanRtn.Record> records = dataBean.getRecords();
                        // An empty or missing record list on page 1 clears the list and shows the
                        // empty state; on a later page it only tells the footer that nothing more
                        // is coming.
                        if (records == null || records.isEmpty()) {
                            if (pageIndex == 1) { // 空态
                                datas.clear();
                                adapter.notifyDataSetChanged();
                                llEmpty.setVisibility(View.VISIBLE);
                                // The icon and text depend on whether a search filter is active.
                                if (TextUtils.isEmpty(search)) {
                                    ivEmptyIcon.setImageResource(R.drawable.image_no_company);
                                    tvEmptyText.setText("暂无数据");
                                } else {
                                    ivEmptyIcon.setImageResource(R.drawable.image_no_search);
                                    tvEmptyText.setText("暂无搜索结果");
                                }
                                refreshLayout.finishRefresh();
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            // Only page 1 clears, so later pages append. For example, with
                            // pageSize 20, page 2 returning 20 records grows datas from 20 to 40.
                            // A page 3 returning 7 records then brings it to 47 and sets
                            // no-more-data.
                            if (pageIndex == 1) {
                                datas.clear();
                                refreshLayout.finishRefresh();
                            }
                            if (records.size() < pageSize) {
                                refreshLayout.setNoMoreData(true);
                            }
                            datas.addAll(records);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A missing data object is handled the same way as an empty record list.
                        if (pageIndex == 1) { // 空态
                            datas.clear();
                            adapter.notifyDataSetChanged();
                            llEmpty.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(search)) {
                                ivEmptyIcon.setImageResource(R.drawable.image_no_company);
                                tvEmptyText.setText("暂无数据");
                            } else {
                                ivEmptyIcon.setImageResource(R.drawable.image_no_search);
                                tvEmptyText.setText("暂无搜索结果");
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(true);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // On a rejected later page, pageIndex is rolled back so the next load-more
                    // asks for the same page again; page 1 stays at 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    refreshLayout.finishRefresh();
                    ToastUtils.showToasts(rtn.getMessage());
                }
            }
        } else if (tag == ID_REVOKE) {
            // A successful revoke reloads page 1 so the list shows the waybill's new state.
            BeanRtn rtn = JsonUtils.json2Class(result, BeanRtn.class);
            if (rtn.isSuccess()) {
                ToastUtils.showToasts("撤单成功");
                pageIndex = 1;
                getData();
            } else {
                // The dialog is dismissed again here because no new load follows.
                dismissProgressDialog();
                ToastUtils.showToasts(rtn.getMessage());
            }
        }
    }

    @Override
    public void onErr(String msg, int tag) {
        super.onErr(msg, tag);
        // Only page loads are handled here; revoke errors reach only the base class.
        if (tag == ID_GET_PAGE) {
            // A failed later page rolls back and keeps the current list. A failed first page shows
            // the network-error state without clearing datas.
            if (pageIndex > 1) {
                pageIndex--;
            } else {
                llEmpty.setVisibility(View.VISIBLE);
                ivEmptyIcon.setImageResource(R.drawable.image_net_error);
                tvEmptyText.setText("网络异常");
            }
            // Both are finished because the failed request may have come from either gesture.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
