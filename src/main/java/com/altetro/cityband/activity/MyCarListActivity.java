/*
 * Lists the user's vehicles in a pull-to-refresh list, filtered by an audit-status dropdown, and
 * lets each vehicle be deleted after a confirmation popup. Every load goes through getCarListData,
 * which posts the current filter and page. The reply arrives in onSuccess, where the request code
 * routes it to the list branch or the delete branch. pageIndex and isRefresh are shared state: a
 * refresh or a new filter resets to page 1 and replaces the list, while load-more raises the page
 * and appends. A successful deletion or a CarRegisterEvent whose isRegister is true starts a
 * refresh.
 */
package com.altetro.cityband.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.altetro.cityband.R;
import com.altetro.cityband.adapter.MyCarListAdapter;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.CarStatusBean;
import com.altetro.cityband.bean.MyCarListApiKeyBean;
import com.altetro.cityband.bean.MyCarListBean;
import com.altetro.cityband.bean.SupplyListApiKeyBean;
import com.altetro.cityband.bean.event.CarRegisterEvent;
import com.altetro.cityband.utils.JsonUtil;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.view.DropDownMenu;
import com.altetro.cityband.view.StatusSelectDropDownMenu;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class MyCarListActivity extends BaseActivity {

    @BindView(R.id.stv_auditStatus_selected)
    DropDownMenu stvAuditStatusSelected;
    @BindView(R.id.btn_addcar)
    Button btnAddcar;
    private RecyclerView rvCarlist;
    private SmartRefreshLayout srlCarlist;
    private Button btnAddCar;
    private LinearLayout llNoMessage;
    private MyCarListAdapter adapter;
    /**
     * Records from the latest page reply; reassigned on each successful page load.
     */
    private List<MyCarListBean.MyCarListData.Record> carList;
    /**
     * Filter sent with each load; null is the "全部" choice.
     */
    private Integer auditStatus = null;
    /**
     * Page number sent with each load. It is reset to 1 on refresh, raised by load-more and rolled
     * back when a load-more fails.
     */
    private int pageIndex = 1;
    private final int pageSize = 20;
    /**
     * True when the next page reply should replace the list, false when it should be appended.
     */
    private boolean isRefresh = true;
    private List<CarStatusBean> carStatusList = new ArrayList<>();
    private List<View> popupViews = new ArrayList<>();
    /**
     * Request codes that tell onSuccess which kind of reply it received.
     */
    public static final int CAR_PAGE = 0;
    public static final int CAR_DELETE = 1;


    @Override
    protected void setContentView() {
        // initData must run before initView, which builds the dropdown from carStatusList.
        setView(R.layout.activity_car_list);
        setTitle("车辆列表");
        initData();
        initView();
        initEventBus();
    }

    private void initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread so the refresh can touch views; events whose isRegister is
     * false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarRegister(CarRegisterEvent carRegisterEvent) {
        if (carRegisterEvent.isRegister()) {
            srlCarlist.autoRefresh();
        }
    }

    private void initData() {
        // The order here gives the dropdown positions read back in onItemClick.
        carStatusList.add(new CarStatusBean(null, "全部"));
        carStatusList.add(new CarStatusBean(2, "审核中"));
        carStatusList.add(new CarStatusBean(3, "已认证"));
        carStatusList.add(new CarStatusBean(4, "认证失败"));
    }

    private void initView() {
        TextView tvJump = findViewById(R.id.tvJump);
        tvJump.setText("添加车辆");
        tvJump.setVisibility(View.VISIBLE);
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AddCarActivity.class);
            }
        });
        final StatusSelectDropDownMenu statusSelectDropDownMenu = new StatusSelectDropDownMenu(this, carStatusList);
        statusSelectDropDownMenu.setOnCarItemClickListener(new StatusSelectDropDownMenu.OnCarItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CarStatusBean carStatusBean = carStatusList.get(position);
                stvAuditStatusSelected.setTabText(carStatusBean.getName());
                stvAuditStatusSelected.closeMenu();
                auditStatus = carStatusBean.getAuditStatus();
                pageIndex = 1;
                isRefresh = true;
                getCarListData();
            }
        });
        popupViews.add(statusSelectDropDownMenu.dropDownMenuView());
        // The list layout is inflated separately and passed to the dropdown menu as its content,
        // so its views are looked up on contentView rather than on the activity.
        View contentView = LayoutInflater.from(this).inflate(R.layout.fragment_carlist, null);
        rvCarlist = contentView.findViewById(R.id.rv_carlist);
        srlCarlist = contentView.findViewById(R.id.srl_carlist);
        btnAddCar = contentView.findViewById(R.id.btn_addCar);
        llNoMessage = contentView.findViewById(R.id.ll_no_message);
        // The single tab title pairs with the single popup view added to popupViews.
        stvAuditStatusSelected.setDropDownMenu(Arrays.asList("全部"), popupViews, contentView);
        getCarListData();
        carList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCarlist.setLayoutManager(linearLayoutManager);
        adapter = new MyCarListAdapter(this, carList);
        rvCarlist.setAdapter(adapter);
        srlCarlist.setRefreshHeader(new ClassicsHeader(this));
        srlCarlist.setRefreshFooter(new ClassicsFooter(this));
        srlCarlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                isRefresh = true;
                getCarListData();
            }
        });
        srlCarlist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                isRefresh = false;
                getCarListData();
            }
        });
        // autoRefresh fires onRefresh, which loads page 1.
        srlCarlist.autoRefresh();
        adapter.setOnItemClickListener(new MyCarListAdapter.OnItemClickListener() {
            @Override
            public void onDeleteBtn(String businessId, String id) {
                // The confirmation popup ignores outside touches. The cancel handler is empty, and
                // only the delete button calls deleteCar with the row's ids.
                QuickPopupBuilder.with(getActivity())
                        .contentView(R.layout.pop_is_delete)
                        .config(new QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                                .dismissOnOutSideTouch(false)
                                .withClick(R.id.btn_cancel, view -> {
                                }, true)
                                .withClick(R.id.btn_delete, view -> {
                                    deleteCar(businessId, id);
                                }, true)
                        )
                        .show();
            }
        });
        // This in-list button and the title-bar link both open AddCarActivity.
        btnAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AddCarActivity.class);
            }
        });
    }

    @Override
    public void onSuccess(String body, int requestCode) {
        super.onSuccess(body, requestCode);
        switch (requestCode) {
            case CAR_PAGE:
                MyCarListBean myCarListBean = new Gson().fromJson(body, MyCarListBean.class);
                // A reply without a true success flag ends the pull as failed; with one, its
                // records either replace or extend the list.
                if (JsonUtil.getJsonBoolean(body, "success")) {
                    carList = myCarListBean.getData().getRecords();
                    if (isRefresh) {
                        adapter.refresh(carList);
                        // On refresh, the empty-state view is swapped in when the page has no
                        // records.
                        if (carList != null && carList.size() > 0) {
                            llNoMessage.setVisibility(View.GONE);
                            srlCarlist.setVisibility(View.VISIBLE);
                        } else {
                            llNoMessage.setVisibility(View.VISIBLE);
                            srlCarlist.setVisibility(View.GONE);
                        }
                        srlCarlist.finishRefresh();
                    } else {
                        if (carList != null && carList.size() > 0) {
                            adapter.add(myCarListBean.getData().getRecords());
                            srlCarlist.finishLoadMore();
                        } else {
                            // An empty or null load-more page marks the end, so the footer stops
                            // offering more.
                            srlCarlist.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else if (isRefresh) {
                    srlCarlist.finishRefresh(false);
                } else {
                    // Rolling back lets the next pull ask for the same page again. For example, a
                    // failure at page 3 returns pageIndex to 2, and the next load-more raises it
                    // back to 3.
                    pageIndex--;
                    srlCarlist.finishLoadMore(false);
                }
                break;
            case CAR_DELETE:
                // The list reloads only when both success and data are true; the dialog opened by
                // deleteCar closes in every case once a reply reaches this branch.
                if (JsonUtil.getJsonBoolean(body, "success")) {
                    if (JsonUtil.getJsonBoolean(body, "data")) {
                        srlCarlist.autoRefresh();
                    }
                }
                dismissProgressDialog();
                break;
        }

    }

    private void getCarListData() {
        // The authority is rebuilt on every request from the JSON saved under "data" in
        // preferences.
        SupplyListApiKeyBean.Authority authority = JsonUtils.json2Class(SharePreferenceUtils.getString(getActivity(), "data"), SupplyListApiKeyBean.Authority.class);
        MyCarListApiKeyBean myCarListApiKeyBean = new MyCarListApiKeyBean();
        myCarListApiKeyBean.setAuthority(authority);
        myCarListApiKeyBean.setAuditStatus(auditStatus);
        // The driver-name and plate filters are sent as empty strings.
        myCarListApiKeyBean.setMainDriverName("");
        myCarListApiKeyBean.setPageIndex(pageIndex);
        myCarListApiKeyBean.setPageSize(pageSize);
        myCarListApiKeyBean.setPlateNumber("");
        // CAR_PAGE tags the reply so onSuccess treats it as a page of cars.
        httpDao.post("https://api.carfleet.example:10010/v1/api/app/car/page", myCarListApiKeyBean, CAR_PAGE);
    }

    private void deleteCar(String businessId, String carId) {
        // The body carries the business id and car id from the list row, and the header carries
        // the saved Authorization value.
        Map map = new HashMap<>();
        map.put("businessId", businessId);
        map.put("carId", carId);
        Map<String, String> headMap = new HashMap<>();
        headMap.put("authorization", SharePreferenceUtils.getString(this, "Authorization"));
        // The progress dialog stays up until the CAR_DELETE reply reaches onSuccess.
        showProgressDialog();
        httpDao.postMapHeader("https://api.carfleet.example:10010/v1/api/app/car/delete", map, headMap, CAR_DELETE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard mirrors the one in initEventBus, so unregister is only called for a registered
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
