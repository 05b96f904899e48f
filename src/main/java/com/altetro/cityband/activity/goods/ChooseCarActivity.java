/*
 * Shows a paged car list from the server, filterable by plate number, and lets the user tick cars.
 * It then either returns them to the caller or, when the "tag" extra is "reassign", posts a
 * reassignment request for the first ticked car. init reads the extras, wires the refresh layout
 * and adapter, and starts an automatic refresh, which calls onRefresh and then getData. onSuccess
 * routes replies by request code. Car pages are merged into datas, and selectedList is rebuilt
 * from the rows' selected flags. A successful reassignment ends in close. pageIndex, datas,
 * selectedList and lastChosenList are shared by the click handlers and the network callbacks.
 */
package com.altetro.cityband.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.altetro.cityband.R;
import com.altetro.cityband.adapter.SchedulCarListAdapter;
import com.altetro.cityband.application.AppContext;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.AuthorityBean;
import com.altetro.cityband.bean.BeanRtn;
import com.altetro.cityband.bean.CarListBeanReq;
import com.altetro.cityband.bean.CarListBeanRtn;
import com.altetro.cityband.bean.ReassignWaybillBeanReq;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.view.BusinessChooseDriverDialog;
import com.altetro.cityband.view.SafeTextView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 货主选择车辆
 */
public class ChooseCarActivity extends BaseActivity {

    /**
     * Request codes passed to httpDao.post and matched again in onSuccess and onErr to tell the
     * car-page reply from the reassignment reply.
     */
    private static final int ID_CAR_PAGE = 1;
    private static final int ID_REASSIGN_WAYBILL = 2;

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
    SafeTextView tvEmptyText;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_car_amount)
    SafeTextView tvCarAmount;

    /**
     * One-based page number sent with each car request; reset to 1 on refresh or search, raised by
     * load-more and lowered again in onErr when a load-more fails.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * The list handed to the adapter; rows are added or cleared here and the adapter is then
     * notified.
     */
    private List<CarListBeanRtn.Record> datas = new ArrayList<>();
    private SchedulCarListAdapter adapter;
    /**
     * Derived from the selected flags in datas and rebuilt after every item click, every car page
     * and the confirm tap, so it never needs separate bookkeeping.
     */
    private List<CarListBeanRtn.Record> selectedList = new ArrayList<>();
    /**
     * True only when tag is "reassign"; item clicks then untick every other row.
     */
    private boolean singleSelect = false;//单选
    private String tag;
    /**
     * Sent as the id field of the reassignment request.
     */
    private String id;
    /**
     * Cars chosen on an earlier visit, used to pre-tick matching rows as pages arrive.
     */
    private List<CarListBeanRtn.Record> lastChosenList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setView(R.layout.activity_choose_car);
        setTitle("选择车辆");
        init();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            tag = intent.getStringExtra("tag");
            id = intent.getStringExtra("id");
            // Reassign mode is chosen here from the tag extra and is not changed later.
            singleSelect = TextUtils.equals("reassign", tag);

            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The unchecked cast needs the "lastCarList" extra to be a Serializable list of
                // Record; a missing key leaves null, which the check below replaces with an empty
                // list.
                lastChosenList = (List<CarListBeanRtn.Record>) bundle.getSerializable("lastCarList");
            }
        }
        if (lastChosenList == null) {
            lastChosenList = new ArrayList<>();
        }

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // REFRESH_FOOTER_NOTHING is a static field, so this text applies to every ClassicsFooter
        // in the process, not only this screen's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多数据了";
        //刷新监听
        refreshLayout.setOnRefreshListener(this::onRefresh);
        //加载监听
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        adapter = new SchedulCarListAdapter(this, datas, R.layout.item_choose_car);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // Toggles the tapped row, then rebuilds selectedList from scratch. Example in single
            // mode: A is ticked and B is tapped, so B turns on, the loop unticks A, selectedList
            // becomes [B] and the counter shows 1. Tapping B again turns it off and shows 0.
            selectedList.clear();
            //切换选中的状态
            datas.get(position).setSelected(!datas.get(position).isSelected());
            adapter.notifyDataSetChanged();

            //遍历选中的车辆
            for (int i = 0; i < datas.size(); i++) {
                if (singleSelect && i != position) {
                    //如果是单选，则将其他条目全部反选
                    datas.get(i).setSelected(false);
                }
                if (datas.get(i).isSelected()) {
                    selectedList.add(datas.get(i));
                }
            }
            tvCarAmount.showText(String.valueOf(selectedList.size()));
        });

        //绑定主司机
        adapter.setOnBtnClickListener((view, position) -> {
            // The dialog gets the row's current main driver id. Its callback copies the chosen
            // driver's fields into that record and redraws only that row.
            new BusinessChooseDriverDialog(ChooseCarActivity.this, datas.get(position).getMainDriverId(), driver -> {
                CarListBeanRtn.Record record = datas.get(position);
                record.setMainDriverName(driver.getDriverName());
                record.setMainDriverTel(driver.getDriverTel());
                record.setMainDriverId(driver.getId());
                record.setMainDriverAuditStatus(driver.getAuditStatus());
                record.setDriverId(driver.getDriverId());
                adapter.notifyItemChanged(position);
            }).show();
        });
        // Triggers the refresh listener, so the first page is loaded through onRefresh.
        refreshLayout.autoRefresh();
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChange(Editable editable) {
        ivClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_clear, R.id.tv_search, R.id.tv_sure})
    public void onClick(View view) {
        // Rapid repeat taps are ignored, so a second tap cannot send a duplicate request.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text before getData makes the reload request page 1 with an empty
                // plate filter.
                etSearch.setText("");
                pageIndex = 1;
                getData();
                break;
            case R.id.tv_search:
                pageIndex = 1;
                getData();
                break;
            case R.id.tv_sure:
                // The selection is rebuilt from the rows' flags rather than trusting the list kept
                // by clicks.
                selectedList.clear();
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isSelected()) {
                        selectedList.add(datas.get(i));
                    }
                }
                if (selectedList.isEmpty()) {
                    ToastUtils.showToasts("请至少选择一辆车");
                    break;
                }

                //车中的主司机不能为空
                for (CarListBeanRtn.Record record : selectedList) {
                    if (TextUtils.isEmpty(record.getMainDriverId())) {
                        ToastUtils.showToasts("有未添加主驾驶司机的车辆，请添加");
                        return;
                    }
                }

                if (TextUtils.equals("reassign", tag)) {
                    //改派
                    showProgressDialog();
                    ReassignWaybillBeanReq bean = new ReassignWaybillBeanReq();
                    bean.setAuthority(JsonUtils.json2Class(SharePreferenceUtils.getString(this, "data"), AuthorityBean.class));
                    bean.setId(id);
                    // Only the first selected car is sent; in reassign mode item clicks keep at
                    // most one ticked.
                    bean.setCarId(selectedList.get(0).getId());
                    // A stored "type" of 1 always sends the main driver. Any other value sends
                    // driverId, and falls back to the main driver only when driverId is null, so
                    // an empty string is sent as is.
                    int carType = SharePreferenceUtils.getInt(AppContext.getInstance(), "type");
                    if (carType == 1) {
                        //类型为1时使用主司机
                        bean.setDriverId(selectedList.get(0).getMainDriverId());
                    } else {
                        //否则优先使用driverId，为空时使用主司机
                        if (selectedList.get(0).getDriverId() == null) {
                            bean.setDriverId(selectedList.get(0).getMainDriverId());
                        } else {
                            bean.setDriverId(selectedList.get(0).getDriverId());
                        }
                    }
                    // The reply arrives in onSuccess under ID_REASSIGN_WAYBILL, which closes the
                    // screen on success.
                    httpDao.post("https://api.example:10010/v1/api/app/waybill/reassignWayBill", bean, ID_REASSIGN_WAYBILL);
                } else {
                    //返回页面
                    close();
                }
                break;
            default:
                break;
        }
    }

    private void close() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The cast holds because selectedList is created as an ArrayList; the caller reads it back
        // under "carList" with RESULT_OK.
        bundle.putSerializable("carList", (Serializable) selectedList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        getData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request; onErr lowers it again on failure, so the
        // next load-more asks for the same page.
        pageIndex++;
        getData();
    }

    private void getData() {
        showProgressDialog();
        CarListBeanReq bean = new CarListBeanReq();
        bean.setAuthority(JsonUtils.json2Class(SharePreferenceUtils.getString(getActivity(), "data"), AuthorityBean.class));
        bean.setPageIndex(pageIndex);
        bean.setPageSize(pageSize);
        // The plate filter is the trimmed search text, so a box holding only spaces requests the
        // unfiltered list.
        bean.setPlateNumber(etSearch.getText().toString().trim());
        httpDao.post("https://api.example:10010/v1/api/app/car/select", bean, ID_CAR_PAGE);
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        if (requestCode == ID_CAR_PAGE) {
            dismissProgressDialog();
            // Both spinner states are ended first, so a reply for either refresh or load-more
            // stops the indicator even when parsing fails or the server reports an error.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            //车辆列表
            CarListBeanRtn bean = JsonUtils.json2Class(result, CarListBeanRtn.class);
            if (bean != null) {
                if (bean.isSuccess()) {
                    //列表有数据
                    if (bean.getData() != null && bean.getData().getRecords() != null && !bean.getData().getRecords().isEmpty()) {
                        llEmpty.setVisibility(View.GONE);

                        if (pageIndex == 1) {
                            // Page 1 replaces the list; later pages append to it.
                            datas.clear();
                            refreshLayout.finishRefresh();
                        }

                        //最后一页
                        if (bean.getData().getRecords().size() < pageSize) {
                            refreshLayout.setNoMoreData(true);
                        }

                        datas.addAll(bean.getData().getRecords());
                        //重新选择时，初始化选中
                        if (!lastChosenList.isEmpty()) {
                            for (int i = 0; i < datas.size(); i++) {
                                // A row is pre-ticked when its id appears anywhere in the JSON
                                // text of lastChosenList. All loaded rows are rechecked on each
                                // page, not just the new ones.
                                if (JsonUtils.list2Json(lastChosenList).contains(datas.get(i).getId())) {
                                    datas.get(i).setSelected(true);
                                }
                            }
                        }
                        selectedList.clear();
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).isSelected()) {
                                selectedList.add(datas.get(i));
                            }
                        }
                        //显示已选车辆数量
                        tvCarAmount.showText(String.valueOf(selectedList.size()));
                        adapter.notifyDataSetChanged();
                    } else {
                        //第一页无数据
                        if (pageIndex == 1) {
                            datas.clear();
                            adapter.notifyDataSetChanged();
                            llEmpty.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                                //无车辆
                                ivEmptyIcon.setImageResource(R.drawable.image_no_company);
                                tvEmptyText.setText("暂无数据");
                            } else {
                                //无搜索结果
                                ivEmptyIcon.setImageResource(R.drawable.image_no_search);
                                tvEmptyText.setText("暂无搜索结果");
                            }

                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(true);
                        } else {
                            // An empty later page only stops load-more; the rows already shown
                            // stay.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    ToastUtils.showToasts(bean.getMessage());
                }
            }
        } else if (requestCode == ID_REASSIGN_WAYBILL) {
            //改派
            dismissProgressDialog();
            BeanRtn bean = JsonUtils.json2Class(result, BeanRtn.class);
            if (bean != null) {
                if (bean.isSuccess()) {
                    ToastUtils.showToasts("改派成功");
                    close();
                } else {
                    ToastUtils.showToasts(bean.getMessage());
                }
            }
        }
    }

    @Override
    public void onErr(String error, int requestCode) {
        super.onErr(error, requestCode);
        // Only car-page failures are handled here; a failed reassignment is left to the base
        // class.
        if (requestCode == ID_CAR_PAGE) {
            //网络异常
            llEmpty.setVisibility(View.VISIBLE);
            ivEmptyIcon.setImageResource(R.drawable.image_net_error);
            tvEmptyText.setText("网络异常");

            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Undoes the increment from onLoadMore. Example: loading page 3 fails, pageIndex
            // returns to 2, and the next load-more asks for page 3 again.
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }
}
