/*
 * Shows a paged, pull-to-refresh list of goods that drivers can grab, and walks the driver through
 * grabbing one. Each request goes through httpDao.post with one of the request keys, and its reply
 * comes back to onSuccess or onErr, which switch on that key. The fields pageIndex, isRefresh,
 * carListIndex and carIsRefresh are set before a request and read again when its reply arrives. A
 * grab runs in steps: a GrabAmountEvent stores goodsId and asks for the remaining amount, a
 * success opens GrabDialog, that dialog can load cars into ImageListDialog, and it finally sends
 * the grab request. EventBus events from other screens can filter the list by goods number or
 * force a reload.
 */
package com.altetro.cityband.fragment.drivergoods;

import android.content.Intent;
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
import com.altetro.cityband.adapter.GrabOrderListAdapter;
import com.altetro.cityband.base.BaseFragment;
import com.altetro.cityband.bean.CarListBean;
import com.altetro.cityband.bean.GrabApiKeyBean;
import com.altetro.cityband.bean.GrabOrderBean;
import com.altetro.cityband.bean.SupplyCarListApiKeyBean;
import com.altetro.cityband.bean.SupplyListApiKeyBean;
import com.altetro.cityband.bean.event.CarListEvent;
import com.altetro.cityband.bean.event.ChooseCarEvent;
import com.altetro.cityband.bean.event.DetailsToListEvent;
import com.altetro.cityband.bean.event.DriverGoodsEvent;
import com.altetro.cityband.bean.event.GrabAmountEvent;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.JsonUtil;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.view.GrabDialog;
import com.altetro.cityband.view.ImageListDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抢单列表
 */
public class GrabOrderFragment extends BaseFragment implements View.OnClickListener {
    /*
    接口key值
     */
    public static final int GET_DATA = 0x01;
    /**
     * Each key is passed to httpDao.post and comes back as the type or requestCode of the reply,
     * so the four values must stay distinct.
     */
    public static final int GET_AMOUNT = 0x02;
    public static final int GET_CARLIST = 0x03;
    public static final int INPUT_GRAB = 0x04;
    /*
    TAG值
     */
    private static final String TAG = "GrabOrderFragment";
    /*
    数据集合类
     */
    private List<GrabOrderBean.GrabDate.Record> orderList;
    /**
     * Each successful car-list reply replaces this field with that page's records, so it holds
     * only the latest page.
     */
    private List<CarListBean.GrabDate.Record> carList = new ArrayList<>();
    private GrabOrderListAdapter adapter;
    /*
    条数和标记
     */
    private final int pageSize = 20;
    private final int carListSize = 20;
    /**
     * Sent both in the list query and in the remaining-amount query, so both look at goods in the
     * same status.
     */
    private final String goodStatus = "3";
    /**
     * Null until a DriverGoodsEvent for tab 0 supplies a number; after that it is sent as a filter
     * in every list request, including pull-to-refresh and load-more.
     */
    private String goodsNum = null;
    /**
     * Page numbers start at 1; load-more raises this before sending, and a failed reply lowers it
     * again.
     */
    private int pageIndex = 1;
    private int carListIndex = 1;
    /**
     * Tells the GET_DATA reply handler whether the reply answers a page-1 refresh or a load-more,
     * which decides how the refresh layout is finished.
     */
    private boolean isRefresh = true;
    private boolean carIsRefresh = true;
    /**
     * Set when a grab starts and read later by showGrabDialog, because the amount reply carries
     * only the amount.
     */
    private String goodsId;
    /*
    控件
     */
    private ImageListDialog imageListDialog;
    private RecyclerView rv_goodslist;
    private SmartRefreshLayout srl_view;
    private ImageView ibtn_back_top;
    private LinearLayout ll_no_message;
    /**
     * 初始化布局
     */
    @Override
    public void onCreateView(ViewGroup container) {
        View view = setView(R.layout.fragment_grab_order, container, "抢单");
        RelativeLayout layout_top = view.findViewById(R.id.layout_top);
        rv_goodslist = view.findViewById(R.id.rv_goodslist);
        srl_view = view.findViewById(R.id.srl_view);
        ibtn_back_top = view.findViewById(R.id.ibtn_back_top);
        ll_no_message = view.findViewById(R.id.ll_no_message);
        layout_top.setVisibility(View.GONE);
        ibtn_back_top.setOnClickListener(this);
        // The guarded registration keeps a recreated view from registering twice; onDestroy undoes
        // it.
        initEventBus();
        // The adapter is given this same list instance, so clearing it before a refresh also
        // empties what the adapter shows.
        orderList = new ArrayList<>();
        getData();
        // This is a static field, so the text applies to every ClassicsFooter, including the one
        // created below.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多单子了";
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_goodslist.setLayoutManager(layoutManager);
        adapter = new GrabOrderListAdapter(getActivity(), orderList);
        rv_goodslist.setAdapter(adapter);
        srl_view.setRefreshHeader(new ClassicsHeader(getActivity()));
        srl_view.setRefreshFooter(new ClassicsFooter(getActivity()));
        srl_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                pageIndex = 1;
                orderList.clear();
                isRefresh = true;
                getData();
            }
        });
        srl_view.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载更多
                pageIndex += 1;
                isRefresh = false;
                getData();
            }
        });
        // autoRefresh starts the header animation, and its refresh listener resets to page 1 and
        // calls getData again after the call above.
        srl_view.autoRefresh();
    }

    /**
     * 注册EventBus
     */
    private void initEventBus() {
        // EventBus refuses to register the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * 按货源编号重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(DriverGoodsEvent event) {
        // Only tab 0 belongs to this list; events for other tab numbers are ignored.
        if (event.getTabNum() == 0) {
            hideInput();
            // The number is kept, so later refreshes and load-mores stay filtered by it.
            goodsNum = event.getGoodsNum();
            pageIndex = 1;
            orderList.clear();
            isRefresh = true;
            getData();
        }
    }
    /**
     * 抢单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGrabClick(GrabAmountEvent event) {
        goodsId = event.getGoodsId();
        getAmount(goodsId);
    }
    /**
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshClick(DetailsToListEvent event) {
        // Only type 0 reloads this list; other types are ignored here.
        if (event.getType() == 0) {
            srl_view.autoRefresh();
        }
    }
    /**
     * 获取抢单列表
     */
    private void getData() {
        // The authority is parsed from the JSON stored under "data" and the user id from "id",
        // both read again on every request.
        SupplyListApiKeyBean.Authority authority = JsonUtils.json2Class(SharePreferenceUtils.getString(getActivity(), "data"), SupplyListApiKeyBean.Authority.class);
        String userId = SharePreferenceUtils.getString(getActivity(), "id");
        SupplyListApiKeyBean supplyListApiKeyBean = new SupplyListApiKeyBean();
        supplyListApiKeyBean.setAuthority(authority);
        supplyListApiKeyBean.setUserId(userId);
        supplyListApiKeyBean.setGoodsNum(goodsNum);
        supplyListApiKeyBean.setGoodStatus(goodStatus);
        supplyListApiKeyBean.setPageIndex(pageIndex);
        supplyListApiKeyBean.setPageSize(pageSize);
        showProgressDialog();
        // The reply is handled under GET_DATA in onSuccess or onErr.
        httpDao.post("https://api.example:10010/v1/api/app/supply/page", supplyListApiKeyBean, GET_DATA);
    }

    /**
     * 查询货源剩余量
     */
    private void getAmount(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("goodStatus", goodStatus);
        map.put("id", id);
        showProgressDialog();
        // A successful reply opens the grab dialog with the remaining amount.
        httpDao.post("https://api.example:10010/v1/api/app/supply/exist", map, GET_AMOUNT);
    }

    /**
     * 获取车辆列表
     */
    private void getCarList() {
        SupplyCarListApiKeyBean bean = new SupplyCarListApiKeyBean();
        SupplyListApiKeyBean.Authority authority = JsonUtils.json2Class(SharePreferenceUtils.getString(getActivity(), "data"), SupplyListApiKeyBean.Authority.class);
        bean.setAuthority(authority);
        // carListIndex is set by the dialog callbacks before this call.
        bean.setPageIndex(carListIndex);
        bean.setPageSize(carListSize);
        showProgressDialog();
        httpDao.post("https://api.example:10010/v1/api/app/car/select", bean, GET_CARLIST);
    }

    /**
     * 点击抢单
     */
    private void inputGrab(int times, String carId, String driverId, String id, int each) {
        // times, carId, driverId, id and each come from GrabDialog unchanged; only the user id and
        // authority are added from stored preferences.
        GrabApiKeyBean grabApiKeyBean = new GrabApiKeyBean();
        String userId = SharePreferenceUtils.getString(getActivity(), "id");
        SupplyListApiKeyBean.Authority authority = JsonUtils.json2Class(SharePreferenceUtils.getString(getActivity(), "data"), SupplyListApiKeyBean.Authority.class);
        grabApiKeyBean.setAuthority(authority);
        grabApiKeyBean.setCarId(carId);
        grabApiKeyBean.setDriverId(driverId);
        grabApiKeyBean.setId(id);
        grabApiKeyBean.setEach(each);
        grabApiKeyBean.setTimes(times);
        grabApiKeyBean.setUserId(userId);
        showProgressDialog();
        httpDao.post("https://api.example:10010/v1/api/app/supply/grab", grabApiKeyBean, INPUT_GRAB);
    }

    /**
     * 抢单弹窗
     */
    private void showGrabDialog(String leftAmount) {
        GrabDialog grabDialog = new GrabDialog(getContext());
        // The dialog is filled with the formatted remaining amount, the goodsId stored by
        // onGrabClick and the stored driverId.
        grabDialog.setLeftAmount(leftAmount)
                .setId(goodsId)
                .setDriverId(SharePreferenceUtils.getString(getContext(), "driverId"))
                .setOnClickGrabListener(new GrabDialog.OnClickGrabListener() {
                    @Override
                    public void onCloseClick() {
                        grabDialog.dismiss();
                    }

                    @Override
                    public void onCarListClick() {
                        // Resets car paging to page 1 and sends the request. showCarList then
                        // creates imageListDialog, which the GET_CARLIST reply fills through
                        // changeListDate.
                        carListIndex = 1;
                        carIsRefresh = true;
                        getCarList();
                        carList.clear();
                        showCarList(carList);
                    }

                    @Override
                    public void onGrabClick(int times, String carId, String driverId, String id, int each) {
                        // When CommonUtil.isFastDoubleClick reports a repeated tap, the tap is
                        // dropped and no second grab request is sent.
                        if (CommonUtil.isFastDoubleClick()) {
                            return;
                        }
                        //点击抢单
                        inputGrab(times, carId, driverId, id, each);
                        // The dialog closes as soon as the request is sent; the result is shown as
                        // a toast under INPUT_GRAB.
                        grabDialog.dismiss();
                    }
                }).show();
    }

    /**
     * 选择车牌弹窗
     */
    public void showCarList(List<CarListBean.GrabDate.Record> list) {
        // A new dialog is made on every call and kept in the field so the car-list reply can push
        // records into it.
        imageListDialog = new ImageListDialog(getContext());
        imageListDialog.setList(list)
                .setOnClickImageListDialogListener(new ImageListDialog.OnClickImageListDialogListener() {
                    @Override
                    public void onBackClick() {
                        imageListDialog.dismiss();
                    }

                    @Override
                    public void onItemClick(ChooseCarEvent event) {
                        imageListDialog.dismiss();
                        // The chosen car is re-posted on EventBus as a ChooseCarEvent for
                        // whichever subscriber takes it.
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onListRefresh() {
                        carListIndex = 1;
                        list.clear();
                        carIsRefresh = true;
                        getCarList();
                    }

                    @Override
                    public void onListLoadMore() {
                        // The page is stepped back in onSuccess if this page comes back empty.
                        carListIndex += 1;
                        carIsRefresh = false;
                        getCarList();
                    }
                }).show();
    }

    @Override
    public void onSuccess(String content, int type) {
        super.onSuccess(content, type);
        switch (type) {
            case GET_DATA:
                // The bean is parsed before the success check but only used in the success branch.
                GrabOrderBean bean = new Gson().fromJson(content, GrabOrderBean.class);
                if (JsonUtil.getJsonBoolean(content, "success")) {
                    // The same call serves refresh and load-more; a refresh differs only in that
                    // orderList was cleared before its request.
                    adapter.refresh(bean.getData().getRecords());
                    if (isRefresh) {
                        srl_view.finishRefresh();
                        // On a refresh, an empty or missing page shows the empty-state view and
                        // hides the list and the back-to-top button; a non-empty page shows them.
                        if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                            ll_no_message.setVisibility(View.GONE);
                            srl_view.setVisibility(View.VISIBLE);
                            ibtn_back_top.setVisibility(View.VISIBLE);
                        } else {
                            ll_no_message.setVisibility(View.VISIBLE);
                            srl_view.setVisibility(View.GONE);
                            ibtn_back_top.setVisibility(View.GONE);
                        }
                    } else {
                        // A load-more that returns no records marks the footer as having no more
                        // data, which stops further load-more.
                        if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                            srl_view.finishLoadMore();
                        } else {
                            srl_view.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    if (isRefresh) {
                        srl_view.finishRefresh(false);
                    } else {
                        // Rolls the page back so a retry asks for the same page: if page 3 fails,
                        // pageIndex returns to 2 and the next load-more asks for 3 again.
                        pageIndex -= 1;
                        srl_view.finishLoadMore(false);
                    }
                    ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(content, "message"));
                }
                dismissProgressDialog();
                break;
            case GET_AMOUNT:
                boolean success = JsonUtil.getJsonBoolean(content, "success");
                String data = JsonUtil.getJsonCodeFromString(content, "data");
                if (success) {
                    // The amount arrives as a string and is shown with two decimals, for example
                    // "12.5" becomes "12.50".
                    showGrabDialog(formatFloatNumber(Double.parseDouble(data), 2));
                } else {
                    ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(content, "message"), R.mipmap.icon_toast_err);
                    // When the amount query fails, the list is reloaded from page 1 after the
                    // message is shown.
                    srl_view.autoRefresh();
                }
                dismissProgressDialog();
                break;
            case GET_CARLIST:
                CarListBean carBean = new Gson().fromJson(content, CarListBean.class);
                if (JsonUtil.getJsonBoolean(content, "success")) {
                    carList = carBean.getData().getRecords();
                    imageListDialog.changeListDate(carList);
                    // An empty load-more page steps the index back, for example from 3 to 2, so
                    // the next load-more asks for page 3 again.
                    if (!carIsRefresh && carList.size() <= 0) {
                        carListIndex -= 1;
                    }
                    // The event carries the refresh flag and the record count so that subscribers
                    // can finish their own refresh or load-more state.
                    EventBus.getDefault().post(new CarListEvent(carIsRefresh, carList.size()));
                } else {
                    ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(content, "message"));
                }
                dismissProgressDialog();
                break;
            case INPUT_GRAB:
                if (JsonUtil.getJsonBoolean(content, "success")) {
                    // A successful call reports in "data" whether this driver got the goods; in
                    // both cases the list is reloaded.
                    if (JsonUtil.getJsonBoolean(content, "data")) {
                        ToastUtils.showToasts("抢单完成，请等待货主确认", R.mipmap.icon_toast_success);
                    } else {
                        ToastUtils.showToasts("手速慢了，货源被别人抢去啦", R.mipmap.icon_toast_err);
                    }
                    srl_view.autoRefresh();
                } else {
                    String message = JsonUtil.getJsonCodeFromString(content, "message");
                    ToastUtils.showToasts(message);
                    // Only this exact message logs the user out: stored login keys are removed,
                    // isLogin is set to false, push is stopped and the login screen opens.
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
                        SharePreferenceUtils.setBoolean(mContext, "isLogin", false);
                        //解绑推送
                        JPushInterface.stopPush(getApplication());
                        // NEW_TASK with CLEAR_TASK starts the login screen in a fresh task, so
                        // Back cannot return to this screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // 跳转登陆页面
                        startActivity(intent);
                        // 结束掉Activity
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                }

                dismissProgressDialog();
            default:
                break;
        }
    }

    @Override
    public void onErr(String content, int requestCode) {
        // Only a list error restores state here, with the same rollback as a failed GET_DATA
        // reply; other keys get nothing beyond the base class handling.
        super.onErr(content, requestCode);
        switch (requestCode) {
            case GET_DATA:
                if (isRefresh) {
                    srl_view.finishRefresh(false);
                } else {
                    pageIndex -= 1;
                    srl_view.finishLoadMore(false);
                }
                break;
            case GET_CARLIST:
                break;
            default:
                break;
        }
    }

    /**
     * 将double格式化为指定小数位的String，不足小数位用0填充。
     */
    public static String formatFloatNumber(double value, int scale) {
        // Builds a pattern such as "%.2f", so (3.14159, 2) gives "3.14"; with no Locale argument,
        // the decimal separator follows the device's default locale.
        return String.format("%." + scale + "f", value);
    }

    @Override
    public void onClick(View v) {
        // The back-to-top button is the only view that uses this listener.
        switch (v.getId()) {
            case R.id.ibtn_back_top:
                rv_goodslist.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because unregistering a subscriber that was never registered is not expected by
        // EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
