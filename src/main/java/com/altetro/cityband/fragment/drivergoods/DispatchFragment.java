/*
 * Shows a paged list of dispatched loads for the driver, with pull-to-refresh and load-more, and
 * lets the driver accept or refuse one. Every list request goes through getData, which reads
 * pageIndex, goodsNum and stored login data, and posts with request code GET_DATA. The reply comes
 * back in onSuccess, which uses the isRefresh flag to decide whether a refresh or a load-more
 * finished. Accept and refuse clicks arrive as EventBus events that set goodsId and btnType, and a
 * successful answer to either one triggers autoRefresh so the list reloads from page one.
 */
package com.altetro.cityband.fragment.drivergoods;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.altetro.cityband.R;
import com.altetro.cityband.activity.LoginActivity;
import com.altetro.cityband.adapter.DispatchListAdapter;
import com.altetro.cityband.base.BaseFragment;
import com.altetro.cityband.bean.ConfirmApiKeyBean;
import com.altetro.cityband.bean.DispatchesBean;
import com.altetro.cityband.bean.DispatchesListApiKeyBean;
import com.altetro.cityband.bean.SupplyListApiKeyBean;
import com.altetro.cityband.bean.event.DetailsToListEvent;
import com.altetro.cityband.bean.event.DispatchesEvent;
import com.altetro.cityband.bean.event.DriverGoodsEvent;
import com.altetro.cityband.utils.JsonUtil;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * function: 派单列表
 */

public class DispatchFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "DispatchFragment";
    /**
     * These request codes are passed to httpDao.post and come back as requestType in onSuccess, so
     * each one must stay distinct.
     */
    public final static int GET_DATA = 1;//获取列表
    public final static int CONFIRM = 2;//确认接单
    public final static int REFUSED = 3;//确认拒单

    private RecyclerView rv_goodslist;
    private SmartRefreshLayout srl_view;
    private ImageView ibtn_back_top;
    private LinearLayout ll_no_message;

    private List<DispatchesBean.GrabDate.Record> dispatchesList;
    private DispatchListAdapter adapter;
    /**
     * 1-based page number; load-more raises it before the request, and onSuccess lowers it again
     * if that request fails.
     */
    private int pageIndex = 1;
    /**
     * Tells onSuccess whether the pending GET_DATA answer belongs to a pull-to-refresh (true) or a
     * load-more (false).
     */
    private boolean isRefresh = true;
    private static int pageSize = 20;
    /**
     * Static fields are shared by every instance of this fragment; goodsNum and driverId are also
     * public and can be read from outside.
     */
    private static int dispatchType = 1;//派单类型
    public static String goodsNum;//货源编号
    /**
     * Not assigned anywhere in this class, so getData sends it with the int default of 0.
     */
    private static int dispatchStatus;//派单状态
    public static String driverId;//司机id
    /**
     * Set from DispatchesEvent: 0 opens the refuse dialog, 1 starts the confirm request, and any
     * other value does nothing.
     */
    private int btnType;//点击按钮是接单还是拒单
    private String goodsId;//点击的这条数据的id


    @Override
    public void onCreateView(ViewGroup rootView) {
        View view = setView(R.layout.fragment_grab_order, rootView, "派单");
        RelativeLayout layout_top = view.findViewById(R.id.layout_top);
        rv_goodslist = view.findViewById(R.id.rv_goodslist);
        srl_view = view.findViewById(R.id.srl_view);
        ibtn_back_top = view.findViewById(R.id.ibtn_back_top);
        ll_no_message = view.findViewById(R.id.ll_no_message);

        layout_top.setVisibility(View.GONE);
        ibtn_back_top.setOnClickListener(this);
        // Created before getData and the adapter, because the refresh listener and onEventBus
        // clear this same list.
        dispatchesList = new ArrayList<>();
        initEventBus();
        // Sends one request here; the autoRefresh call at the end of this method then runs the
        // refresh listener, which sends a second request for page 1.
        getData();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_goodslist.setLayoutManager(manager);
        adapter = new DispatchListAdapter(dispatchesList, getContext());
        rv_goodslist.setAdapter(adapter);

        //设置下拉刷新的header和footer
        srl_view.setRefreshHeader(new ClassicsHeader(getActivity()));
        srl_view.setRefreshFooter(new ClassicsFooter(getActivity()));
        srl_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over at page 1 and clears the local list before the
                // request goes out.
                pageIndex = 1;
                dispatchesList.clear();
                isRefresh = true;
                getData();
            }
        });
        srl_view.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; if that request fails, onSuccess takes the number back
                // down by one.
                pageIndex++;
                isRefresh = false;
                getData();
            }
        });
        srl_view.autoRefresh();
    }

    /**
     * @return void
     * @description: 初始化EventBus
     */
    private void initEventBus() {
        // This check keeps a second register call from throwing when the fragment is already a
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(DriverGoodsEvent event) {
        //接收整个状态栏广播
        if (event.getTabNum() == 1) {
            // Only tab 1 events are handled here; a new goodsNum filter resets paging and reloads
            // from page 1.
            hideInput();
            goodsNum = event.getGoodsNum();
            pageIndex = 1;
            dispatchesList.clear();
            isRefresh = true;
            getData();
        }
    }

    /**
     * @param event :
     * @return void
     * @description: 接收EventBus中的点击接单或者拒单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGrabClick(DispatchesEvent event) {
        // goodsId is kept in a field so the refuse dialog's confirm button reads it when tapped,
        // not when the dialog was opened.
        goodsId = event.getGoodsId();
        btnType = event.getBtnType();
        if (btnType == 0) {
            inputRefused();
        } else if (btnType == 1) {
            inputConfirm();
        }
    }

    /**
     * @param event :
     * @return void
     * @description: 接收EventBus中的刷新调度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshClick(DetailsToListEvent event) {
        // Only type 1 triggers a reload; any other type is ignored.
        if (event.getType() == 1) {
            srl_view.autoRefresh();
        }
    }

    /**
     * @return void
     * @description: 获取派单列表数据
     */
    private void getData() {
        DispatchesListApiKeyBean params = new DispatchesListApiKeyBean();
        String json = SharePreferenceUtils.getString(getActivity(), "data");
        // The authority object is rebuilt on every request from the JSON stored under "data".
        SupplyListApiKeyBean.Authority authority = JsonUtils.json2Class(json, SupplyListApiKeyBean.Authority.class);
        params.setAuthority(authority);
        params.setDispatchType(dispatchType);

        // driverId is read again from preferences on each call, so the public static copy always
        // holds the value from the last request.
        driverId = SharePreferenceUtils.getString(getContext(), "driverId");
        params.setDispatchStatus(dispatchStatus);
        params.setDriverId(driverId);
        params.setGoodsNum(goodsNum);
        params.setPageIndex(pageIndex);
        params.setPageSize(pageSize);
        httpDao.post("https://dispatch-api.example:10010/v1/api/app/dispatches/appPage", params, GET_DATA);
    }

    /**
     * @return void
     * @description: 拒单确认dialog
     */
    private void inputRefused() {
        // Outside touches do not close the dialog, so it stays up until one of its two buttons is
        // tapped; the true flag on each withClick closes it after the click.
        QuickPopupBuilder.with(getActivity())
                .contentView(R.layout.pop_refused_dialog)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .dismissOnOutSideTouch(false)
                        .withClick(R.id.tv_refused_cancel, view -> {
                        }, true)
                        .withClick(R.id.tv_refused_confirm, view -> {
                            // The goods id travels in the URL path, so the body is an empty map.
                            HashMap<String, Object> params = new HashMap<>();
                            String refusedUrl = "https://dispatch-api.example:10010/v1/api/app/dispatches/refused/" + goodsId;
                            showProgressDialog();
                            httpDao.post(refusedUrl, params, REFUSED);
                        }, true)).show();
    }

    /**
     * 描述 : 确认接单
     */
    private void inputConfirm() {
        // Confirm sends the stored authority together with goodsId as the id, unlike refuse, which
        // sends only the id in the path.
        String json = SharePreferenceUtils.getString(getActivity(), "data");
        SupplyListApiKeyBean.Authority authority = JsonUtils.json2Class(json, SupplyListApiKeyBean.Authority.class);
        ConfirmApiKeyBean params = new ConfirmApiKeyBean();
        params.setAuthority(authority);
        params.setId(goodsId);
        showProgressDialog();
        httpDao.post("https://dispatch-api.example:10010/v1/api/app/dispatches/confirm", params, CONFIRM);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the subscriber methods from running after the fragment is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back_top:
                rv_goodslist.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void onSuccess(String result, int requestType) {
        super.onSuccess(result, requestType);
        switch (requestType) {
            case GET_DATA://货源列表查询
                // The body is parsed before the success flag is checked; the records are only read
                // when success is true.
                DispatchesBean dispatchesBean = new Gson().fromJson(result, DispatchesBean.class);
                if (JsonUtil.getJsonBoolean(result, "success")) {
                    // The adapter gets the records of the page just received, for both refresh and
                    // load-more.
                    adapter.refresh(dispatchesBean.getData().getRecords());
                    if (isRefresh) {
                        srl_view.finishRefresh();
                        // On refresh, a null or empty page hides the list and the back-to-top
                        // button and shows the empty-state layout; any records bring the list
                        // back.
                        if (dispatchesBean.getData().getRecords() == null || dispatchesBean.getData().getRecords().size() <= 0) {
                            ll_no_message.setVisibility(View.VISIBLE);
                            srl_view.setVisibility(View.GONE);
                            ibtn_back_top.setVisibility(View.GONE);
                        } else {
                            ll_no_message.setVisibility(View.GONE);
                            srl_view.setVisibility(View.VISIBLE);
                            ibtn_back_top.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // On load-more, a null or empty page marks the end of the data so the
                        // footer stops asking for more pages.
                        if (dispatchesBean.getData().getRecords() == null || dispatchesBean.getData().getRecords().size() <= 0) {
                            srl_view.finishLoadMoreWithNoMoreData();
                        } else {
                            srl_view.finishLoadMore();
                        }
                    }
                } else {
                    if (isRefresh) {
                        srl_view.finishRefresh(false);
                    } else {
                        // Undoes the load-more increment: going from page 3, a request for page 4
                        // that fails sets pageIndex back to 3, so the next pull asks for 4 again.
                        pageIndex -= 1;
                        srl_view.finishLoadMore(false);
                    }
                    ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(result, "message"));
                }
                // Called for list replies as well, although getData shows no progress dialog
                // itself.
                dismissProgressDialog();
                break;
            case CONFIRM://确认接单
                if (JsonUtil.getJsonBoolean(result, "success")) {
                    // Both "success" and a true "data" are needed; success with false data shows
                    // the server message as an error and does not reload.
                    boolean data = JsonUtil.getJsonBoolean(result, "data");
                    if (data) {
                        ToastUtils.showToasts("接单成功", R.mipmap.icon_toast_success);
                        srl_view.autoRefresh();
                    } else {
                        ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(result, "message"), R.mipmap.icon_toast_err);
                    }
                } else {
                    String message = JsonUtil.getJsonCodeFromString(result, "message");
                    ToastUtils.showToasts(message, R.mipmap.icon_toast_err);
                    // Only this exact server message logs the user out; any other failure message
                    // is just shown in the toast.
                    if ("账户角色已变更，请重新登录".equals(message)) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        SharePreferenceUtils.remove(mContext, "name");
                        SharePreferenceUtils.remove(mContext, "pwd");
                        SharePreferenceUtils.remove(mContext, "type");
                        SharePreferenceUtils.remove(mContext, "auditStatus");
                        SharePreferenceUtils.remove(mContext, "companyId");
                        SharePreferenceUtils.remove(mContext, "companyName");
                        SharePreferenceUtils.remove(mContext, "driverId");
                        SharePreferenceUtils.remove(mContext, "driverName");
                        SharePreferenceUtils.remove(mContext, "id");
                        SharePreferenceUtils.remove(mContext, "isLeader");
                        SharePreferenceUtils.remove(mContext, "loginName");
                        SharePreferenceUtils.remove(mContext, "readerId");
                        SharePreferenceUtils.remove(mContext, "roleId");
                        SharePreferenceUtils.remove(mContext, "Authorization");
                        // Clears the stored account keys, marks the user as logged out and stops
                        // push delivery before switching to the login screen.
                        SharePreferenceUtils.setBoolean(mContext, "isLogin", false);
                        JPushInterface.stopPush(getApplication());
                        // NEW_TASK together with CLEAR_TASK removes the current back stack, so
                        // Back from the login screen does not return to this list.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
                dismissProgressDialog();
                break;
            case REFUSED://拒绝派单
                // Same two-level check as confirm: the list reloads only when both "success" and
                // "data" are true.
                if (JsonUtil.getJsonBoolean(result, "success")) {
                    boolean data = JsonUtil.getJsonBoolean(result, "data");
                    if (data) {
                        ToastUtils.showToasts("拒单成功", R.mipmap.icon_toast_success);
                        srl_view.autoRefresh();
                    } else {
                        ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(result, "message"), R.mipmap.icon_toast_err);
                    }
                } else {
                    // Unlike confirm, a failed refuse never logs the user out; it only shows the
                    // server message.
                    ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(result, "message"), R.mipmap.icon_toast_err);
                }
                dismissProgressDialog();
                break;
        }
    }
}
