/*
 * Shows a paged, filterable list of dispatch records for one goods item and lets the user refuse
 * or confirm each record. init reads the goods id and number from the launching Intent, wires the
 * pull-to-refresh layout and the adapter, then starts an automatic refresh. Refresh, load-more and
 * the filter menu all go through getData, which posts a page request built from the shared
 * pageIndex and status fields. Replies return through onSuccess and onErr, keyed by the request id
 * constants; they rebuild or extend datas, toggle the empty view and end the refresh states. A
 * successful refuse or confirm resets to page 1 and reloads with the current filter.
 */
package com.altetro.cityband.activity.goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altetro.cityband.R;
import com.altetro.cityband.adapter.SchedulAdapter;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.AuthorityBean;
import com.altetro.cityband.bean.BeanRtn;
import com.altetro.cityband.bean.SchedulConfirmBeanReq;
import com.altetro.cityband.bean.SchedulListBeanReq;
import com.altetro.cityband.bean.SchedulPageBeanRtn;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 调度列表
 */
public class SchedulListActivity extends BaseActivity {


    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.iv_triangle)
    ImageView ivTriangle;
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
     * Page requested next; 1 means the reply replaces the list, higher values append to it.
     * onLoadMore increments it before sending and onErr steps it back, so a failed request for
     * page 3 leaves it at 2 and the next load-more asks for page 3 again.
     */
    private int pageIndex = 1;
    /**
     * Rows per request; a reply with fewer records than this marks the list as having no further
     * pages.
     */
    private int pageSize = 20;
    private SchedulAdapter adapter;
    /**
     * Backing list handed to the adapter by reference, so it is only changed in place with clear
     * and addAll and never reassigned.
     */
    private List<SchedulPageBeanRtn.Record> datas = new ArrayList<>();
    /**
     * Taken from the launch Intent extras, null when absent, and sent unchanged in every list
     * request.
     */
    private String id, goodsNum;
    /**
     * Current filter value; null means all statuses. It is reused by refresh, load-more and the
     * reload after a refuse or confirm.
     */
    private Integer status;

    /**
     * Request ids passed to httpDao.post and returned as code in onSuccess and onErr to tell the
     * replies apart.
     */
    private static final int ID_GET_SCHEDUL_LIST = 1;
    private static final int ID_SCHEDUL_REFUSE = 2;
    private static final int ID_SCHEDUL_CONFIRM = 3;

    @BindView(R.id.fl_pop)
    FrameLayout flPop;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_wait_confirm)
    TextView tvWaitConfirm;
    @BindView(R.id.tv_has_confirm)
    TextView tvHasConfirm;
    @BindView(R.id.tv_in_confirm)
    TextView tvInConfirm;
    @BindView(R.id.tv_has_refuse)
    TextView tvHasRefuse;
    @BindView(R.id.tv_has_finish)
    TextView tvHasFinish;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_schedul_list);
        setTitle("调度列表");
        init();
    }

    private void init() {
        leftImag.setOnClickListener(v -> onBackPressed());
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            goodsNum = intent.getStringExtra("goodsNum");
        }
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Both listeners call getData with the stored status, so pulling keeps the active filter.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        adapter = new SchedulAdapter(this, datas, R.layout.item_schedul_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(adapter);
        // Row buttons build a request holding the stored authority and the id of the tapped
        // record; the clicked view id picks the refuse or confirm endpoint, and any other id sends
        // nothing.
        adapter.setOnBtnClickListener((view, position) -> {
            SchedulConfirmBeanReq confirmBeanReq = new SchedulConfirmBeanReq();
            // Authority is parsed from the JSON stored under "data" in shared preferences on every
            // tap.
            AuthorityBean authority = JsonUtils.json2Class(SharePreferenceUtils.getString(getActivity(), "data"), AuthorityBean.class);
            confirmBeanReq.setAuthority(authority);
            confirmBeanReq.setId(datas.get(position).getId());
            switch (view.getId()) {
                case R.id.tv_refuse:
                    showProgressDialog();
                    httpDao.post("https://api.example:10010/v1/api/app/waybill/refuseTask", confirmBeanReq, ID_SCHEDUL_REFUSE);
                    break;
                case R.id.tv_sure:
                    showProgressDialog();
                    httpDao.post("https://api.example:10010/v1/api/app/waybill/ensureTask", confirmBeanReq, ID_SCHEDUL_CONFIRM);
                    break;
            }
        });
        // Triggers onRefresh, so the first load is page 1 with status null, which asks for every
        // record.
        refreshLayout.autoRefresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the reply replace the list instead of appending to it.
        pageIndex = 1;
        getData(status);
    }


    private void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        getData(status);
    }

    /**
     * fl_pop calls onBackPressed, which hides the pop-up while it is visible; ll_select_type
     * toggles the pop-up open or closed.
     */
    @OnClick({R.id.fl_pop, R.id.ll_select_type, R.id.tv_all, R.id.tv_wait_confirm, R.id.tv_has_confirm
            , R.id.tv_in_confirm, R.id.tv_has_refuse, R.id.tv_has_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_pop:
                onBackPressed();
                break;
            case R.id.ll_select_type:
                if (flPop.getVisibility() == View.VISIBLE) {
                    dealUI(false);
                } else {
                    dealUI(true);
                }
                break;
            //全部
            case R.id.tv_all:
                dealUI(false);
                // Each filter option hides the pop-up, restarts at page 1 and requests that status
                // directly, because the status field is only updated after the request is sent;
                // storing it keeps later refreshes and load-mores on the same filter.
                pageIndex = 1;
                getData(null);
                dealText("全部");
                status = null;
                break;
            //待确认
            case R.id.tv_wait_confirm:
                dealUI(false);
                pageIndex = 1;
                getData(0);
                dealText("待确认");
                status = 0;
                break;
            //已确认
            case R.id.tv_has_confirm:
                dealUI(false);
                pageIndex = 1;
                getData(2);
                dealText("已确认");
                status = 2;
                break;
            //确认中
            case R.id.tv_in_confirm:
                dealUI(false);
                pageIndex = 1;
                getData(1);
                dealText("确认中");
                status = 1;
                break;
            //已拒绝
            case R.id.tv_has_refuse:
                dealUI(false);
                pageIndex = 1;
                getData(3);
                dealText("已拒绝");
                status = 3;
                break;
            //已完成
            case R.id.tv_has_finish:
                dealUI(false);
                pageIndex = 1;
                getData(4);
                dealText("已完成");
                status = 4;
                break;
        }
    }

    /**
     * Shows or hides the filter pop-up and flips the arrow icon to match its state.
     */
    private void dealUI(boolean show) {
        if (show) {
            flPop.setVisibility(View.VISIBLE);
            ivTriangle.setImageResource(R.drawable.image_triangle_up);
        } else {
            flPop.setVisibility(View.GONE);
            ivTriangle.setImageResource(R.drawable.image_triangle_down);
        }
    }

    /**
     * Writes the label into the header and gives the highlight colour only to the option whose
     * text equals it, all others the default colour. The strings must match exactly; for example
     * "已确认" highlights tvHasConfirm alone.
     */
    private void dealText(String status) {
        tvSelectType.setText(status);
        tvAll.setTextColor(TextUtils.equals("全部", status) ? 0xFFFB6710 : 0xD9000000);
        tvWaitConfirm.setTextColor(TextUtils.equals("待确认", status) ? 0xFFFB6710 : 0xD9000000);
        tvHasConfirm.setTextColor(TextUtils.equals("已确认", status) ? 0xFFFB6710 : 0xD9000000);
        tvInConfirm.setTextColor(TextUtils.equals("确认中", status) ? 0xFFFB6710 : 0xD9000000);
        tvHasRefuse.setTextColor(TextUtils.equals("已拒绝", status) ? 0xFFFB6710 : 0xD9000000);
        tvHasFinish.setTextColor(TextUtils.equals("已完成", status) ? 0xFFFB6710 : 0xD9000000);
    }

    /**
     * Posts one page request with the given status, where null asks for every status. The reply
     * arrives in onSuccess or onErr under ID_GET_SCHEDUL_LIST.
     */
    private void getData(Integer status) {
        showProgressDialog();
        SchedulListBeanReq listBeanReq = new SchedulListBeanReq();
        AuthorityBean authority = JsonUtils.json2Class(SharePreferenceUtils.getString(getActivity(), "data"), AuthorityBean.class);
        listBeanReq.setAuthority(authority);
        listBeanReq.setDispatchStatus(status);
        listBeanReq.setGoodsId(id);
        listBeanReq.setGoodsNum(goodsNum);
        listBeanReq.setPageIndex(pageIndex);
        listBeanReq.setPageSize(pageSize);
        httpDao.post("https://api.example:10010/v1/api/app/dispatches/appPage", listBeanReq, ID_GET_SCHEDUL_LIST);
    }

    @Override
    public void onSuccess(String json, int code) {
        super.onSuccess(json, code);
        if (code == ID_GET_SCHEDUL_LIST) {
            dismissProgressDialog();
            // Both indicators are stopped before parsing, so they end whatever the reply contains.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            SchedulPageBeanRtn beanRtn = JsonUtils.json2Class(json, SchedulPageBeanRtn.class);
            if (beanRtn != null) {
                if (beanRtn.isSuccess()) {
                    // Missing or empty records: on page 1 the list is cleared, the no-data view is
                    // shown and load-more is switched off; on a later page only the end of data is
                    // reported.
                    if ( beanRtn.getData()==null||beanRtn.getData().getRecords() == null || beanRtn.getData().getRecords().isEmpty()) {
                        if (pageIndex == 1) {
                            datas.clear();
                            adapter.notifyDataSetChanged();
                            llEmpty.setVisibility(View.VISIBLE);
                            ivEmptyIcon.setImageResource(R.drawable.image_no_company);
                            tvEmptyText.setText("暂无数据");
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(true);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        llEmpty.setVisibility(View.GONE);
                        if (pageIndex == 1) {
                            datas.clear();
                            refreshLayout.finishRefresh();
                        }
                        // With pageSize 20, a reply of 12 records marks no more data, so load-more
                        // stops after this page.
                        if (beanRtn.getData().getRecords().size() < pageSize) {
                            refreshLayout.setNoMoreData(true);
                        }
                        // On page 1 datas was just cleared, so this replaces the content; on later
                        // pages it appends.
                        datas.addAll(beanRtn.getData().getRecords());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A failed server result only shows the message; the list and the empty view
                    // keep their previous state.
                    ToastUtils.showToasts(beanRtn.getMessage());
                }
            }
        } else if (code == ID_SCHEDUL_REFUSE) {
            dismissProgressDialog();
            BeanRtn beanRtn = JsonUtils.json2Class(json, BeanRtn.class);
            // Refuse reply: data holds a Boolean, and true reloads page 1 with the current filter
            // so the record's new state appears.
            if (beanRtn.isSuccess()) {
                if ((Boolean) beanRtn.getData()) {
                    ToastUtils.showToasts("拒单成功");
                    pageIndex = 1;
                    getData(status);
                } else {
                    ToastUtils.showToasts("拒单失败");
                }
            } else {
                ToastUtils.showToasts(beanRtn.getMessage());
            }
        } else if (code == ID_SCHEDUL_CONFIRM) {
            dismissProgressDialog();
            BeanRtn beanRtn = JsonUtils.json2Class(json, BeanRtn.class);
            // Confirm reply, handled the same way as refuse: true reloads page 1 with the current
            // filter.
            if (beanRtn.isSuccess()) {
                if ((Boolean) beanRtn.getData()) {
                    ToastUtils.showToasts("确认成功");
                    pageIndex = 1;
                    getData(status);
                } else {
                    ToastUtils.showToasts("确认失败");
                }
            } else {
                ToastUtils.showToasts(beanRtn.getMessage());
            }
        }
    }

    @Override
    public void onErr(String error, int code) {
        super.onErr(error, code);
        // Only list failures change the screen here: the network-error view is shown and both
        // indicators are stopped.
        if (code == ID_GET_SCHEDUL_LIST) {
            llEmpty.setVisibility(View.VISIBLE);
            ivEmptyIcon.setImageResource(R.drawable.image_net_error);
            tvEmptyText.setText("网络异常");
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Reverts the increment from onLoadMore; page 1 is never decremented below 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the filter pop-up is open, back only closes it; a second press leaves the screen.
        if (flPop.getVisibility() == View.VISIBLE) {
            dealUI(false);
            return;
        }
        super.onBackPressed();
    }


}
