/*
 * Shows a paged, pull-to-refresh list of supply records, filtered by an in-progress or finished
 * status and by a goods-number search term. From a row the user can revoke the record or open its
 * detail and scheduling screens. getData builds a request from stored login fields and posts it;
 * onSuccess and onErr receive the replies, told apart by request id. pageIndex is shared state:
 * refresh, becoming visible, resume, search events and a successful revoke reset it to 1,
 * load-more raises it, and some failures step it back so the next attempt asks for the same page
 * again. Search terms arrive through EventBus, registered in onCreateView and unregistered in
 * onDestroyView.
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
import butterknife.OnClick;

import com.altetro.cityband.R;
import com.altetro.cityband.activity.goods.GoodsDetailActivity;
import com.altetro.cityband.activity.goods.SchedulActivity;
import com.altetro.cityband.activity.goods.SchedulListActivity;
import com.altetro.cityband.adapter.SupplyGoodsAdapter;
import com.altetro.cityband.base.BaseFragment;
import com.altetro.cityband.bean.BeanRtn;
import com.altetro.cityband.bean.SupplyPageBeanReq;
import com.altetro.cityband.bean.SupplyPageBeanRtn;
import com.altetro.cityband.bean.event.SupplyGoodsEvent;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplyGoodsFragment extends BaseFragment {


    /**
     * Request ids passed to httpDao.post and compared in onSuccess and onErr to route each reply.
     */
    private static final int ID_GET_PAGE = 1;
    private static final int ID_REVOKE = 2;
    /**
     * Set from the "title" argument in init; true requests goodStatus "1" and false requests "2".
     */
    private boolean isDoing = true;//是否进行中
    /**
     * Goods number sent as the filter; empty by default and replaced by each search event. It also
     * chooses which empty-state picture is shown.
     */
    private String search = "";
    /**
     * One-based page number of the request in flight.
     */
    private int pageIndex = 1;
    /**
     * A reply with fewer records than this marks the end of the list.
     */
    private int pageSize = 20;
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<SupplyPageBeanRtn.Record> datas = new ArrayList<>();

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
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    private SupplyGoodsAdapter adapter;
    /**
     * Cleared at the end of onCreateView, so visibility hints that arrive before the views are
     * bound do not start a load.
     */
    private boolean isFirstIn = true;
    /**
     * Starts as true, so a fragment that never gets a visibility hint still loads in onResume and
     * on search events.
     */
    private boolean isVisibleToUser = true;

    /**
     * After the view exists, each switch to visible reloads from page 1. The check uses the
     * parameter, and the field is updated afterwards.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isFirstIn && isVisibleToUser){
            pageIndex = 1;
            showProgressDialog();
            getData();
        }
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible page reloads on resume, so hidden pages of a pager do not all fire
        // requests.
        if (isVisibleToUser){
            pageIndex = 1;
            showProgressDialog();
            getData();
        }
    }

    @Override
    public void onCreateView(ViewGroup container) {
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for a recreated view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setView(R.layout.fragment_supply_goods, container, "", false);
        init();
        // Set after init, so later visibility changes trigger loads through setUserVisibleHint.
        isFirstIn = false;
    }

    private void init() {
        // If there are no arguments, isDoing stays true and the in-progress status is requested.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString("title");
            isDoing = TextUtils.equals("进行中", title);
        }
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        adapter = new SupplyGoodsAdapter(getActivity(), datas, R.layout.item_supply_goods);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(layoutManager);
        // autoRefresh runs the refresh listener, which loads page 1 through onRefresh.
        refreshLayout.autoRefresh();
        // Opens the detail screen with the row's goods number, its id and the whole record passed
        // as a Serializable.
        adapter.setOnItemClickListener((v, pos) -> {
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("goodsNum", datas.get(pos).getGoodsNum());
            intent.putExtra("id", datas.get(pos).getId());
            Bundle bundle = new Bundle();
            bundle.putSerializable("record", datas.get(pos));
            intent.putExtras(bundle);
            startActivity(intent);
        });
        adapter.setOnBtnClickListener((v, pos) -> {
            switch (v.getId()) {
                case R.id.btn_revoke:
                    // Revokes only after confirmation. It posts the record id with the stored user
                    // id under ID_REVOKE, and the progress dialog stays up until onSuccess handles
                    // the reply.
                    showDialog("是否确定撤单？", (dialog, btnCancel, btnSure) -> {
                        btnCancel.setOnClickListener(view -> dialog.dismiss());
                        btnSure.setOnClickListener(view -> {
                            dialog.dismiss();
                            showProgressDialog();
                            Map<String, Object> params = new HashMap<>();
                            params.put("id", datas.get(pos).getId());
                            params.put("userId", SharePreferenceUtils.getString(getActivity(), "id"));
                            httpDao.post("https://api.example:10010/v1/api/app/supply/cancel", params, ID_REVOKE);
                        });
                    });
                    break;
                // Opens the scheduling list for this record's id and goods number.
                case R.id.ll_scheduling:
                    Intent intentScheduling = new Intent(getActivity(), SchedulListActivity.class);
                    intentScheduling.putExtra("id", datas.get(pos).getId());
                    intentScheduling.putExtra("goodsNum", datas.get(pos).getGoodsNum());
                    startActivity(intentScheduling);
                    break;
                // Passes the whole record to the scheduling screen.
                case R.id.btn_schedul:
                    Intent intent = new Intent(getActivity(), SchedulActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("record", datas.get(pos));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
            }
        });
    }

    /**
     * Bound through the view binding; the id check keeps only to-top taps scrolling the list back
     * to the first row.
     */
    @OnClick(R.id.iv_to_top)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_to_top) {
            rvContent.smoothScrollToPosition(0);
        }
    }

    /**
     * 刷新数据
     *
     * @param layout
     */
    private void onRefresh(RefreshLayout layout) {
        // A pull-down always starts again from the first page.
        pageIndex = 1;
        getData();
    }

    /**
     * 加载数据
     *
     * @param layout
     */
    private void onLoadMore(RefreshLayout layout) {
        // Raised before the request; onSuccess and onErr step it back when the page fails.
        pageIndex++;
        getData();
    }

    /**
     * Delivered on the main thread. The new term is always stored, but a page that is not visible
     * only resets pageIndex and loads on its next visibility change or resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(SupplyGoodsEvent event) {
        search = event.getSearch();
        pageIndex = 1;
        if (isVisibleToUser){
            showProgressDialog();
            getData();
        }
    }

    private void getData() {
        // Clears the footer's no-more flag before every request, so a list that had ended can load
        // more after a refresh or a new search.
        refreshLayout.setNoMoreData(false);
        SupplyPageBeanReq supplyPageBeanReq = new SupplyPageBeanReq();
        SupplyPageBeanReq.Authority authority = new SupplyPageBeanReq.Authority();
        // The authority block copies the stored login fields; type is always sent as 1.
        authority.setAuditStatus(SharePreferenceUtils.getInt(getActivity(), "auditStatus"));
        authority.setCompanyId(SharePreferenceUtils.getString(getActivity(), "companyId"));
        authority.setCompanyName(SharePreferenceUtils.getString(getActivity(), "companyName"));
        authority.setId(SharePreferenceUtils.getString(getActivity(), "id"));
        authority.setLoginName(SharePreferenceUtils.getString(getActivity(), "loginName"));
        authority.setRoleId(SharePreferenceUtils.getString(getActivity(), "roleId"));
        authority.setType(1);
        supplyPageBeanReq.setAuthority(authority);
        if (isDoing) {
            supplyPageBeanReq.setGoodStatus("1");
        } else {
            supplyPageBeanReq.setGoodStatus("2");
        }
        supplyPageBeanReq.setGoodsNum(search);
        supplyPageBeanReq.setPageIndex(pageIndex);
        supplyPageBeanReq.setPageSize(pageSize);
        httpDao.post("https://api.example:10010/v1/api/app/supply/page", supplyPageBeanReq, ID_GET_PAGE);
    }

    @Override
    public void onSuccess(String json, int id) {
        super.onSuccess(json, id);
        if (id == ID_GET_PAGE) {
            dismissProgressDialog();
            refreshLayout.finishLoadMore();
            SupplyPageBeanRtn rtn = JsonUtils.json2Class(json, SupplyPageBeanRtn.class);
            if (rtn != null) {
                if (rtn.isSuccess()) {
                    SupplyPageBeanRtn.DataBean data = rtn.getData();
                    if (data != null) {
                        List<SupplyPageBeanRtn.Record> records = data.getRecords();
                        if (records != null && !records.isEmpty()) {
                            llEmpty.setVisibility(View.GONE);
                            // The first page replaces the list instead of adding to it.
                            if (pageIndex == 1) {
                                datas.clear();
                                refreshLayout.finishRefresh();
                            }
                            // With pageSize 20, a reply of 13 records sets no-more-data, so the
                            // footer stops offering to load more.
                            if (records.size() < pageSize) {
                                refreshLayout.setNoMoreData(true);
                            }
                            datas.addAll(records);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    // Null or empty records: on page 1 the list is cleared and the empty state is
                    // shown, while on a later page the footer is closed as having no more data.
                    if (pageIndex == 1) {
                        datas.clear();
                        adapter.notifyDataSetChanged();
                        llEmpty.setVisibility(View.VISIBLE);
                        // An empty search term shows the no-data picture; otherwise the no-results
                        // picture is shown.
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
                    // On a server failure the page number steps back. For example, if page 3 fails
                    // pageIndex returns to 2, so the next load-more asks for page 3 again.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    refreshLayout.finishRefresh();
                    ToastUtils.showToasts(rtn.getMessage());
                }
            }
        } else if (id == ID_REVOKE) {
            // A successful revoke reloads from page 1, and that page reply dismisses the progress
            // dialog. A failed revoke shows the server message and dismisses the dialog here.
            BeanRtn beanRtn = JsonUtils.json2Class(json, BeanRtn.class);
            if (beanRtn != null) {
                if (beanRtn.isSuccess()) {
                    pageIndex = 1;
                    getData();
                    return;
                }
                ToastUtils.showToasts(beanRtn.getMessage());
            }
            dismissProgressDialog();
        }
    }

    @Override
    public void onErr(String json, int id) {
        super.onErr(json, id);
        if (id == ID_GET_PAGE) {
            if (pageIndex > 1) {
                pageIndex--;
            } else {
                llEmpty.setVisibility(View.VISIBLE);
                ivEmptyIcon.setImageResource(R.drawable.image_net_error);
                tvEmptyText.setText("网络异常");
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters along with the view, matching the registration in onCreateView.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
