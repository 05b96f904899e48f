/*
 * Shows a paged list of a company's cars that can be filtered by audit status. A dropdown tab
 * holds the status choices, and the inflated list layout is its content. Pull-to-refresh,
 * load-more and a new status choice all call getCarListData, which posts one page request built
 * from the shared pageIndex, pageSize and auditStatus. onSuccess handles the CAR_PAGE reply and
 * uses isRefresh to decide whether to replace or append rows and which refresh animation to
 * finish. Each listener sets pageIndex and isRefresh before it requests data.
 */
package com.altetro.cityband.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.altetro.cityband.R;
import com.altetro.cityband.adapter.CompanyCarListAdapter;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.CarStatusBean;
import com.altetro.cityband.bean.MyCarListApiKeyBean;
import com.altetro.cityband.bean.MyCarListBean;
import com.altetro.cityband.bean.SupplyListApiKeyBean;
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
import java.util.List;

public class CompanyCarListActivity extends BaseActivity {

    /**
     * Dropdown container that hosts the status tab and, as its content, the inflated list layout.
     */
    @BindView(R.id.stv_auditStatus_selected)
    DropDownMenu stvAuditStatusSelected;

    /**
     * True when the pending reply should replace the list, false when it should be appended;
     * onSuccess reads it, so it must be set before each request.
     */
    private boolean isRefresh = true;
    /**
     * Request code passed to httpDao.post and matched in onSuccess.
     */
    public static final int CAR_PAGE = 0;
    private CompanyCarListAdapter adapter;
    private RecyclerView rvCarlist;
    /**
     * Records of the latest reply page. Each successful reply replaces it rather than adding to
     * it, and the adapter is given the rows explicitly.
     */
    private List<MyCarListBean.MyCarListData.Record> carList;
    private SmartRefreshLayout srlCarlist;
    private LinearLayout llNoMessage;

    /**
     * Null applies no status filter, which matches the first dropdown entry.
     */
    private Integer auditStatus = null;
    /**
     * 1-based page number. Refresh and a filter change reset it to 1, load-more adds 1, and a
     * failed load-more subtracts it back.
     */
    private int pageIndex = 1;
    private final int pageSize = 20;
    private List<CarStatusBean> carStatusList = new ArrayList<>();
    private List<View> popupViews = new ArrayList<>();

    @Override
    protected void setContentView() {
        setView(R.layout.activity_company_car_list);
        setTitle("车辆列表");
        initData();
        initView();
    }

    /**
     * Order matters: the click handler maps dropdown positions straight onto these indexes, and
     * the null entry at position 0 requests every status.
     */
    private void initData() {
        carStatusList.add(new CarStatusBean(null, "全部"));
        carStatusList.add(new CarStatusBean(2, "审核中"));
        carStatusList.add(new CarStatusBean(3, "已认证"));
        carStatusList.add(new CarStatusBean(4, "认证失败"));
    }

    private void initView() {
        StatusSelectDropDownMenu statusSelectDropDownMenu = new StatusSelectDropDownMenu(this, carStatusList);
        statusSelectDropDownMenu.setOnCarItemClickListener(new StatusSelectDropDownMenu.OnCarItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Choosing a status updates the tab text, closes the menu and reloads from page 1
                // with the new filter.
                CarStatusBean bean = carStatusList.get(position);
                stvAuditStatusSelected.setTabText(bean.getName());
                stvAuditStatusSelected.closeMenu();

                auditStatus = bean.getAuditStatus();
                pageIndex = 1;
                isRefresh = true;
                getCarListData();
            }
        });
        popupViews.add(statusSelectDropDownMenu.dropDownMenuView());

        // Inflated without a parent because setDropDownMenu takes it as the content view shown
        // below the tab.
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_carlist, null);
        rvCarlist = view.findViewById(R.id.rv_carlist);
        srlCarlist = view.findViewById(R.id.srl_carlist);
        llNoMessage = view.findViewById(R.id.ll_no_message);
        Button btnAddCar = view.findViewById(R.id.btn_addCar);
        // 隐藏新增车辆入口
        btnAddCar.setVisibility(View.GONE);

        // One tab label and one popup view give the dropdown a single status tab, initially
        // labelled like the first entry.
        stvAuditStatusSelected.setDropDownMenu(Arrays.asList("全部"), popupViews, view);

        // The initial load uses the default state: page 1, no status filter, replace mode.
        getCarListData();
        carList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvCarlist.setLayoutManager(layoutManager);
        adapter = new CompanyCarListAdapter(this, carList);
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
                pageIndex += 1;
                isRefresh = false;
                getCarListData();
            }
        });
        // autoRefresh shows the header and fires the refresh listener, which reloads page 1.
        srlCarlist.autoRefresh();
    }

    private void getCarListData() {
        // Login data saved under the "data" preference is parsed into the authority block sent
        // with every request.
        SupplyListApiKeyBean.Authority authority = JsonUtils.json2Class(SharePreferenceUtils.getString(getActivity(), "data"), SupplyListApiKeyBean.Authority.class);
        MyCarListApiKeyBean myCarListApiKeyBean = new MyCarListApiKeyBean();
        myCarListApiKeyBean.setAuthority(authority);
        myCarListApiKeyBean.setAuditStatus(auditStatus);
        // Name and plate go out as empty strings, so only the status and the paging vary between
        // requests.
        myCarListApiKeyBean.setMainDriverName("");
        myCarListApiKeyBean.setPageIndex(pageIndex);
        myCarListApiKeyBean.setPageSize(pageSize);
        myCarListApiKeyBean.setPlateNumber("");

        httpDao.post("https://api.example:10010/v1/api/app/car/page", myCarListApiKeyBean, CAR_PAGE);
    }

    @Override
    public void onSuccess(String data, int what) {
        super.onSuccess(data, what);
        switch (what) {
            case CAR_PAGE:
                // The body is parsed into a bean and separately checked for its success flag; the
                // bean's data is read only when that flag is true.
                MyCarListBean carListBean = new Gson().fromJson(data, MyCarListBean.class);
                boolean success = JsonUtil.getJsonBoolean(data, "success");
                if (success) {
                    carList = carListBean.getData().getRecords();
                    // Example: a refresh that returns 0 records shows the empty-state layout and
                    // hides the list, while 5 records show the list and hide the empty state.
                    if (isRefresh) {
                        // 在下拉刷新中，使用新得到的数据刷新rv
                        adapter.refresh(carList);
                        // 如果没有信息，就显示无数据界面，隐藏RV界面
                        if (carList != null && carList.size() > 0) {
                            llNoMessage.setVisibility(View.GONE);
                            srlCarlist.setVisibility(View.VISIBLE);
                        } else {
                            llNoMessage.setVisibility(View.VISIBLE);
                            srlCarlist.setVisibility(View.GONE);
                        }
                        srlCarlist.finishRefresh();
                    } else {
                        // A load-more page with records is appended; an empty or null page tells
                        // the footer there is no more data.
                        if (carList != null && carList.size() > 0) {
                            adapter.add(carListBean.getData().getRecords());
                            srlCarlist.finishLoadMore();
                        } else {
                            // 如果没有更多数据
                            srlCarlist.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else if (isRefresh) {
                    // On failure a refresh simply ends as unsuccessful. A load-more also rolls
                    // pageIndex back, so a retry asks for the same page: going from page 2 sets 3,
                    // and a failure resets it to 2.
                    srlCarlist.finishRefresh(false);
                } else {
                    pageIndex -= 1;
                    srlCarlist.finishLoadMore(false);
                }
                break;

            default:
                break;
        }
    }
}
