/*
 * Bottom-sheet dialog that lists drivers page by page and reports the tapped driver to an
 * OnDriverSelectedListener. onCreate binds the views, sizes the window to full width and 60% of
 * the screen height, and init starts an automatic refresh. Pull-to-refresh, the search button and
 * the clear icon reset pageIndex to 1, while load-more increments it; every path then calls
 * getData, which posts a request whose reply arrives in onSuccess or onErr through NetCallBack.
 * The adapter renders the shared datas list, which is cleared on page 1, appended on later pages
 * and followed by notifyDataSetChanged.
 */
package com.altetro.cityband.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.altetro.cityband.R;
import com.altetro.cityband.adapter.ChooseDriverAdapter;
import com.altetro.cityband.api.HttpDao;
import com.altetro.cityband.api.Interface;
import com.altetro.cityband.api.NetCallBack;
import com.altetro.cityband.application.AppContext;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.AuthorityBean;
import com.altetro.cityband.bean.DriverBeanReq;
import com.altetro.cityband.bean.DriverListBeanRtn;
import com.altetro.cityband.interfaces.OnDriverSelectedListener;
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

public class BusinessChooseDriverDialog extends Dialog implements NetCallBack {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;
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

    private Context context;
    /**
     * pageIndex is 1-based. pageSize 20 is also the threshold for deciding that no further pages
     * exist.
     */
    private int pageIndex = 1, pageSize = 20;
    /**
     * Request id passed to HttpDao and checked in onSuccess, so replies tagged with any other id
     * are ignored there.
     */
    private static final int ID_DRIVER_LIST = 1;
    /**
     * The same list instance the adapter renders; it is never replaced, only cleared and refilled.
     */
    private List<DriverListBeanRtn.Record> datas = new ArrayList<>();
    private ChooseDriverAdapter adapter;

    /**
     * Id of the driver already chosen; the matching record is flagged selected each time a page
     * arrives.
     */
    private String driverId;
    private OnDriverSelectedListener listener;

    public BusinessChooseDriverDialog(Context context, String driverId, OnDriverSelectedListener listener) {
        super(context);
        this.context = context;
        this.driverId = driverId;
        this.listener = listener;
        // requestWindowFeature has to be called before setContentView, which is why the title is
        // removed before the content is set.
        View  content = getLayoutInflater().inflate(R.layout.dialog_business_choose_driver, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch on the root that no child consumes dismisses the dialog, and the listener
        // reports it as consumed.
        content.setOnTouchListener((v, event) -> {
            dismiss();
            return true;
        });
        super.setContentView(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The transparent window background lets the layout's own shape show, and bottom gravity
        // anchors the sheet to the screen bottom.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);

        //获取屏幕宽高
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        // Height is 60% of the display height, truncated to an int; for example, 1920 px gives
        // 1152 px.
        p.height = (int) (d.getHeight() * 0.6);
        getWindow().setAttributes(p);
        init();
    }

    private void init() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // This is a static field of ClassicsFooter, so the no-more-data text applies to every
        // ClassicsFooter in the app, not just this one.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多数据了";

        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // The adapter holds the shared datas list, so later changes only need
        // notifyDataSetChanged.
        adapter = new ChooseDriverAdapter(context, datas, R.layout.item_choose_driver);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(adapter);

        // A tap passes the record at that position to the listener and closes the dialog. With no
        // listener, the tap does nothing.
        adapter.setOnItemClickListener((view, position) -> {
            if (listener != null) {
                listener.onDriverSelected(datas.get(position));
                dismiss();
            }
        });


        // Fires the refresh listener, so the first page loads as soon as the dialog is created.
        refreshLayout.autoRefresh();
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 1;
        getData();
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        // Incremented before the request, so onSuccess sees a value above 1 and appends instead of
        // replacing.
        pageIndex++;
        getData();
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChange(Editable editable) {
        // Shows the clear icon only while the search box holds text.
        ivClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_search, R.id.iv_clear, R.id.iv_close})
    public void onClick(View view) {
        // Rapid repeat taps are dropped here as well as by the debouncing listeners in the click
        // binding.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires afterTextChange, which hides the clear icon, before page
                // 1 is reloaded without a name filter.
                etSearch.setText("");
                pageIndex = 1;
                getData();
                break;
            case R.id.tv_search:
                pageIndex = 1;
                getData();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    private void getData() {
        showProgress(true);
        DriverBeanReq req = new DriverBeanReq();
        // The authority object is parsed on every request from the JSON saved under the data
        // preference key.
        req.setAuthority(JsonUtils.json2Class(SharePreferenceUtils.getString(context, "data"), AuthorityBean.class));
        req.setPageIndex(pageIndex);
        req.setPageSize(pageSize);
        // The trimmed search text is sent as the driver-name filter; an empty string goes out when
        // the box is blank.
        req.setDriverName(etSearch.getText().toString().trim());
        HttpDao dao = new HttpDao(this);
        // Only a leader whose stored type is 2 queries LEADER_DRIVERS; every other account uses
        // COMPANY_DRIVERS.
        if (SharePreferenceUtils.getBoolean(AppContext.getInstance(), "isLeader") && SharePreferenceUtils.getInt(AppContext.getInstance(), "type") == 2) {
            dao.post(Interface.LEADER_DRIVERS, req, ID_DRIVER_LIST);
        } else {
            dao.post(Interface.COMPANY_DRIVERS, req, ID_DRIVER_LIST);
        }
    }

    @Override
    public void onSuccess(String jsonData, int id) {
        if (id == ID_DRIVER_LIST) {
            // The progress dialog is hidden before parsing, so it also closes when parsing yields
            // null.
            showProgress(false);
            DriverListBeanRtn rtn = JsonUtils.json2Class(jsonData, DriverListBeanRtn.class);
            if (rtn != null) {
                if (rtn.isSuccess()) {
                    if (rtn.getData() != null && rtn.getData().getRecords() != null && !rtn.getData().getRecords().isEmpty()) {
                        llEmpty.setVisibility(View.GONE);
                        // Page 1 replaces the list and ends the refresh animation. Later pages
                        // append to it and end the load-more animation.
                        if (pageIndex == 1) {
                            datas.clear();
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        // A short page marks the end: with pageSize 20, a page of 13 records
                        // disables further load-more.
                        if (rtn.getData().getRecords().size() < pageSize) {
                            refreshLayout.setNoMoreData(true);
                        }
                        datas.addAll(rtn.getData().getRecords());

                        // Scans the whole accumulated list and flags only the first record whose
                        // id equals driverId. TextUtils.equals tolerates null ids.
                        for (DriverListBeanRtn.Record record : datas) {
                            if (TextUtils.equals(record.getId(), driverId)) {
                                record.setSelected(true);
                                break;
                            }
                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty first page shows the empty view, using the search-result
                        // variant when the box has text. An empty later page only stops load-more.
                        if (pageIndex == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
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
                    // A failed response shows the server message and stops both animations.
                    ToastUtils.showToasts(rtn.getMessage());
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        }
    }

    @Override
    public void onErr(String errorMsg, int id) {
        // Unlike onSuccess, this does not check the request id. Any error shows the network-error
        // empty view over the list and stops both animations.
        showProgress(false);
        ToastUtils.showToasts(errorMsg);
        llEmpty.setVisibility(View.VISIBLE);
        ivEmptyIcon.setImageResource(R.drawable.image_net_error);
        tvEmptyText.setText("网络异常");
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * A progress indicator appears only when the dialog was created with a BaseActivity context;
     * any other context shows none.
     */
    private void showProgress(boolean isShow) {
        if (context instanceof BaseActivity) {
            if (isShow) {
                ((BaseActivity) context).showProgressDialog();
            } else {
                ((BaseActivity) context).dismissProgressDialog();
            }
        }
    }

}
