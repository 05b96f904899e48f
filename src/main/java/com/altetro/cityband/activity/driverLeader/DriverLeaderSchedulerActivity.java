/*
 * Lets a driver leader build a dispatch for one chosen supply order: pick the order in
 * ChooseSchedulerActivity, pick cars in ChooseCarActivity, enter trips and a per-trip amount for
 * each car, then post the dispatch. The selected order is held in record and the chosen cars in
 * carList. Each car also has a row view in llCarList, tagged with its car id and kept in the same
 * order as carList. Every edit to a row re-runs calculate, which sums the rows and sets
 * isSchedulAmountOk, and confirming reads that flag. A confirm that is rejected, or a failed post,
 * triggers a detail request that refreshes the remaining amount.
 */
package com.altetro.cityband.activity.driverLeader;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altetro.cityband.R;
import com.altetro.cityband.activity.goods.ChooseCarActivity;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.BeanRtn;
import com.altetro.cityband.bean.CarListBeanRtn;
import com.altetro.cityband.bean.DriverLeaderSchedulerRequestBean;
import com.altetro.cityband.bean.GrabDetailBean;
import com.altetro.cityband.bean.SupplyPageBeanRtn;
import com.altetro.cityband.utils.ArithUtils;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.view.BusinessChooseDriverDialog;
import com.altetro.cityband.view.NormalTextView;
import com.altetro.cityband.view.SafeTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DriverLeaderSchedulerActivity extends BaseActivity {

    /**
     * Whether this card is visible is used as the "no order selected yet" test by both the add-car
     * and confirm paths, since setSchedulerViewShowOrHint shows it exactly when record is null.
     */
    @BindView(R.id.cv_empty_card)
    CardView cvEmptyCard;
    @BindView(R.id.cv_scheduling_card)
    CardView cvSchedulingCard;
    @BindView(R.id.tv_all)
    SafeTextView tvAll;
    @BindView(R.id.tv_need_scheduled_amount)
    SafeTextView tvNeedScheduledAmount;
    @BindView(R.id.tv_has_scheduled_amount)
    SafeTextView tvHasScheduledAmount;
    @BindView(R.id.tv_car_amount)
    SafeTextView tvCarAmount;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.tv_wait_schedul)
    SafeTextView tvWaitSchedul;
    @BindView(R.id.tv_has_schedul)
    SafeTextView tvHasSchedul;
    @BindView(R.id.ll_car_list)
    LinearLayout llCarList;
    @BindView(R.id.tv_add_car)
    SafeTextView tvAddCar;
    @BindView(R.id.tv_confirm_schedul)
    SafeTextView tvConfirmSchedul;
    @BindView(R.id.tv_all_unchoose_state)
    SafeTextView tvAllUnchoosedState;
    @BindView(R.id.ll_all_normal_state)
    LinearLayout llAllNormalState;
    @BindView(R.id.tv_scheduled_unchoose_state)
    SafeTextView tvScheduledUnchooseState;
    @BindView(R.id.ll_has_schedul_state)
    LinearLayout llHasSchedulState;
    /**
     * Placeholder row shown in llCarList while no car is chosen; it has no et_trip, which is why
     * calculate stops when it meets a row without one.
     */
    private View noCarView;
    @BindView(R.id.dd_num)
    SafeTextView ddNum;
    @BindView(R.id.way_bill_num)
    SafeTextView wayBillNum;
    @BindView(R.id.stv_item_time)
    SafeTextView tvDateTime;
    @BindView(R.id.tv_money)
    SafeTextView tvUnitPrice;
    @BindView(R.id.stv_start)
    NormalTextView tvStartAddr;
    @BindView(R.id.stv_stop)
    NormalTextView tvEndAddr;
    /**
     * Request codes for the two child activities and tags for the two HTTP calls, matched in
     * onActivityResult and onSuccess.
     */
    private static final int ACT_CHOOSE_CAR = 1;
    private static final int ID_DISPATCH = 2;//来调度
    private static final int ID_DETAIL = 3;//来刷新剩余调度量
    private static final int ACT_CHOOSE_SCHEDULER = 5;//选择调度单
    /**
     * Chosen cars, index-aligned with the car rows in llCarList; the confirm, unload and delete
     * paths all rely on entry i matching child i.
     */
    private List<CarListBeanRtn.Record> carList = new ArrayList<>();
    /**
     * Order picked in ChooseSchedulerActivity; null means no order is chosen, and the order's
     * leftAmount is the limit that calculate checks.
     */
    private SupplyPageBeanRtn.Record record;
    /**
     * Written only by calculate and read by tryCanScheduling, so it reflects the most recent
     * recalculation, not the latest server value.
     */
    private boolean isSchedulAmountOk = true; //用来判断，调度量是否会超过总量

    @Override
    protected void setContentView() {
        setView(R.layout.activity_driver_leader_scheduler);
        setTitle("货源调度");
        // Runs after the layout is set, so the bound llCarList can receive the placeholder row.
        initMyView();
    }

    /**
     * 初始化控件
     */
    private void initMyView() {
        //增添无车辆时的提示布局
        noCarView = LayoutInflater.from(this).inflate(R.layout.view_no_car, null);
        // The container starts with only the placeholder; it is removed when the first car is
        // added and put back when the last car is deleted.
        llCarList.addView(noCarView);
    }

    @OnClick({R.id.tv_add_car, R.id.tv_confirm_schedul, R.id.btn_delete, R.id.ll_add_scheduling})
    public void onClick(View view) {
        // Drops a click that follows another too quickly, so a double tap cannot open two pickers
        // or post the dispatch twice.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_add_scheduling://选择调度单
                startActivityForResult(new Intent(this, ChooseSchedulerActivity.class), ACT_CHOOSE_SCHEDULER);
                break;
            case R.id.tv_add_car://添加车辆
                // A car can only be added once an order is chosen, because the card stays visible
                // while record is null.
                if (cvEmptyCard.getVisibility() == View.VISIBLE) {
                    ToastUtils.showToasts("请先选择调度单");
                    return;
                }
                Intent intent = new Intent(this, ChooseCarActivity.class);
                Bundle bundle = new Bundle();
                // The current cars go to the picker so it can show them as already selected; the
                // picker's result replaces the selection in onActivityResult.
                bundle.putSerializable("lastCarList", (Serializable) carList);
                intent.putExtras(bundle);
                startActivityForResult(intent, ACT_CHOOSE_CAR);
                break;
            case R.id.tv_confirm_schedul://确认调度
                if (tryCanScheduling()) {
                    DriverLeaderSchedulerRequestBean bean = new DriverLeaderSchedulerRequestBean();
                    List<DriverLeaderSchedulerRequestBean.ChildItemsBean> childItemsBeans = new ArrayList<>();
                    // Reads row i for car i, relying on the order kept by onActivityResult;
                    // tryCanScheduling has already checked that each trip field holds a number of
                    // at least 1.
                    for (int i = 0; i < carList.size(); i++) {
                        View inflate = llCarList.getChildAt(i);
                        EditText tripNums = inflate.findViewById(R.id.et_trip);//趟数
                        //=========确认提交调度单==========
                        DriverLeaderSchedulerRequestBean.ChildItemsBean childItemsBean = new DriverLeaderSchedulerRequestBean.ChildItemsBean();
                        childItemsBean.setCardId(carList.get(i).getId());
                        // When the car has no driverId, its main driver id is sent instead.
                        if (carList.get(i).getDriverId() == null) {
                            childItemsBean.setDriverId(carList.get(i).getMainDriverId());
                        } else {
                            childItemsBean.setDriverId(carList.get(i).getDriverId());
                        }
                        // Each car's dispatch amount is its trip count; the per-trip amount is
                        // used only locally by calculate.
                        childItemsBean.setDispatchAmount(Integer.parseInt(tripNums.getText().toString()));
                        childItemsBeans.add(childItemsBean);
                    }
                    bean.setId(record.getId());
                    bean.setChildItems(childItemsBeans);
                    // The reply arrives in onSuccess under ID_DISPATCH.
                    httpDao.post("https://api.example:10010/v1/api/app/dispatches/dispatch", bean, ID_DISPATCH);
                }
                break;
            case R.id.btn_delete://删除调度单
                // Deleting asks for confirmation first; only the confirm button clears the order,
                // and the chosen cars stay in place.
                showDialog("确定要删除该调度单？", (dialog, ll_cancel, ll_confirm) -> {
                    ll_cancel.setOnClickListener(v -> dialog.dismiss());
                    ll_confirm.setOnClickListener(v -> {
                        dialog.dismiss();
                        deleteSchedulerData();
                    });
                });
                break;
        }
    }

    /**
     * 判断是否能确认调度
     *
     * @return
     */
    private boolean tryCanScheduling() {
        // Checks run in order and stop at the first failure. Every failure after this first one
        // also calls refreshData, so the remaining amount is fetched again; this is possible
        // because record is known to be set past this check.
        if (cvEmptyCard.getVisibility() == View.VISIBLE) {
            ToastUtils.showToasts("请先选择调度单");
            return false;
        }
        // An empty car list means llCarList holds only the placeholder, so the row loop below
        // would have nothing to check.
        if (carList.isEmpty()) {
            ToastUtils.showToasts("请至少选择一辆车");
            refreshData();
            return false;
        }

        //遍历，检查空趟次
        for (int i = 0; i < llCarList.getChildCount(); i++) {
            EditText et_trip = llCarList.getChildAt(i).findViewById(R.id.et_trip);
            if (TextUtils.isEmpty(et_trip.getText().toString())) {
                ToastUtils.showToasts("请填写必填项");
                refreshData();
                return false;
            } else {
                if (Integer.parseInt(et_trip.getText().toString()) <= 0) {
                    ToastUtils.showToasts("趟次最少为1趟");
                    refreshData();
                    return false;
                }
            }
        }
        //判断是否大于剩余调度量
        if (!isSchedulAmountOk) {
            ToastUtils.showToasts("调度量超过待调度量，请减少部分调度量");
            refreshData();
            return false;
        }

        return true;
    }

    /**
     * 重新同步剩余调度量
     */
    private void refreshData() {
        // Fetches the order's detail by record id; the caller must make sure record is not null.
        // The result arrives in onSuccess under ID_DETAIL.
        showProgressDialog();
        String url = "https://api.example:10010/v1/api/app/supply/detail/" + record.getId();
        httpDao.get(url, null, ID_DETAIL);
    }

    @Override
    public void onSuccess(String json, int tag) {
        super.onSuccess(json, tag);
        // A successful dispatch returns RESULT_OK to the caller and closes this screen. On failure
        // the server message is shown and the remaining amount is reloaded.
        if (tag == ID_DISPATCH) {
            dismissProgressDialog();
            BeanRtn beanRtn = JsonUtils.json2Class(json, BeanRtn.class);
            if (beanRtn.isSuccess()) {
                dismissProgressDialog();
                ToastUtils.showToasts("调度成功");
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtils.showToasts(beanRtn.getMessage());
                refreshData();
            }
        } else if (tag == ID_DETAIL) {
            // The detail reply only updates the shown remaining amount and record's leftAmount.
            // isSchedulAmountOk is recomputed against the new value only the next time calculate
            // runs.
            dismissProgressDialog();
            GrabDetailBean grabDetailBean = JsonUtils.json2Class(json, GrabDetailBean.class);
            GrabDetailBean.GrabDetailData data = grabDetailBean.getData();
            // With no data in the reply, the remaining amount is left as it was.
            if (data == null) {
                return;
            }
            double leftAmount = data.getLeftAmount();
            tvNeedScheduledAmount.showText(CommonUtil.formatFloatNumber(leftAmount, 0));//待调度量
            record.setLeftAmount(leftAmount);
        }
    }

    /**
     * Copies the chosen order into the card. Amounts use two decimals, the remaining amount to
     * schedule uses none and the unit fee uses one. The method then switches the card visibility
     * and recalculates.
     */
    private void bindSchedulingData() {
        if (record != null) {
            ddNum.showText(record.getDispatchNum());
            wayBillNum.showText(record.getGoodsNum(), record.getMode());
            tvDateTime.showText(record.getCreatedAt());
            tvUnitPrice.showText(CommonUtil.formatFloatNumber(record.getTransFee(), 1));
            tvStartAddr.setMyText((record.getStartAddr()));
            tvEndAddr.setMyText((record.getEndAddr()));
            tvWaitSchedul.showText(CommonUtil.formatFloatNumber(record.getLeftAmount(),2) );
            tvHasSchedul.showText(CommonUtil.formatFloatNumber(record.getAlreadyAmount(),2) );
            tvAll.showText(CommonUtil.formatFloatNumber(record.getTotalAmount(),2) );
            tvNeedScheduledAmount.showText(CommonUtil.formatFloatNumber(record.getLeftAmount(), 0));//待调度量
        }
        // Runs even when record is null, so the empty card is shown in that case.
        setSchedulerViewShowOrHint();
    }

    /**
     * 根据是否有选择调度单，隐藏 显示调度单和车辆列表
     */
    private void setSchedulerViewShowOrHint() {
        // Shows the empty card and hides the order card and the delete button when no order is
        // chosen, or the reverse when one is. It then recalculates so the totals follow the new
        // record.
        if (record == null) {
            cvEmptyCard.setVisibility(View.VISIBLE);
            cvSchedulingCard.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        } else {
            cvEmptyCard.setVisibility(View.GONE);
            cvSchedulingCard.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
        }
        calculate();
    }

    /**
     * 删除调度数据
     */
    private void deleteSchedulerData() {
        // Clears only the order. The chosen cars and their rows are kept, and calculate returns
        // early while record is null, so the scheduled total is not updated.
        record = null;
        ddNum.showText(null);
        wayBillNum.showText(null);
        tvDateTime.showText(null);
        tvUnitPrice.showText(null);
        tvStartAddr.setMyText(null);
        tvEndAddr.setMyText(null);
        tvWaitSchedul.showText(null);
        tvHasSchedul.showText(null);
        tvAll.showText(null);
        tvNeedScheduledAmount.showText(null);
        setSchedulerViewShowOrHint();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that were cancelled, or that come without extras, leave the current state
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACT_CHOOSE_SCHEDULER) {//选择调度单
                if (data != null && data.getExtras() != null) {
                    // Replacing the order keeps the chosen cars; the totals are rechecked against
                    // the new order's leftAmount through bindSchedulingData.
                    record = (SupplyPageBeanRtn.Record) data.getExtras().getSerializable("record");
                    bindSchedulingData();
                }
            }
            if (requestCode == ACT_CHOOSE_CAR) {//处理选择车辆数据
                if (data != null && data.getExtras() != null) {
                    // If the returned list is null or empty, the current cars stay as they are and
                    // only calculate runs. Otherwise each returned car is merged by id, and cars
                    // that are no longer returned are removed afterwards.
                    List<CarListBeanRtn.Record> newCarList = (List<CarListBeanRtn.Record>) data.getExtras().getSerializable("carList");
                    //这里需要判断，上次数据和这次进来数据的不同之处，然后再赋值处理
                    if (newCarList != null && !newCarList.isEmpty()) {
                        //新选中的车辆
                        for (CarListBeanRtn.Record newRd : newCarList) {
                            // Whether a car was already chosen is decided by comparing its id with
                            // the ids of the current list. A match keeps the existing row and only
                            // refreshes its driver fields.
                            boolean chosen = false;
                            for (CarListBeanRtn.Record car : carList) {
                                chosen |= TextUtils.equals(car.getId(), newRd.getId());
                            }
                            if (chosen) {
                                //上次已有相同的车，需要把司机信息重新设置一下
                                for (int i = 0; i < carList.size(); i++) {
                                    // Only driver data is copied onto the existing entry, so the
                                    // row keeps the trip and per-trip values already typed in.
                                    if (TextUtils.equals(carList.get(i).getId(), newRd.getId())) {
                                        carList.get(i).setMainDriverAuditStatus(newRd.getMainDriverAuditStatus());
                                        carList.get(i).setMainDriverId(newRd.getMainDriverId());
                                        carList.get(i).setDriverId(newRd.getDriverId());
                                        carList.get(i).setMainDriverTel(newRd.getMainDriverTel());
                                        carList.get(i).setMainDriverName(newRd.getMainDriverName());
                                        //然后找到控件，把司机信息进行同步
                                        for (int j = 0; j < llCarList.getChildCount(); j++) {
                                            // The row is found by the car id stored in its tag,
                                            // not by position.
                                            if (TextUtils.equals(newRd.getId(), (String) llCarList.getChildAt(j).getTag())) {
                                                View inflate = llCarList.getChildAt(j);
                                                SafeTextView tv_name = inflate.findViewById(R.id.tv_name);//司机姓名
                                                SafeTextView tv_phone_num = inflate.findViewById(R.id.tv_phone_num);//司机电话
                                                SafeTextView tv_driver_certified = inflate.findViewById(R.id.tv_driver_certified);
                                                tv_name.showText(newRd.getMainDriverName());
                                                tv_phone_num.showText(newRd.getMainDriverTel());
                                                setStatus(newRd.getMainDriverAuditStatus(), tv_driver_certified);
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                //新增的车辆
                                if (carList.isEmpty()) {
                                    // Adding the first car removes the placeholder, so only car
                                    // rows remain and they line up with carList.
                                    llCarList.removeAllViews();
                                }
                                carList.add(newRd);

                                View inflate = LayoutInflater.from(this).inflate(R.layout.car_view, null);
                                SafeTextView tv_plate_num = inflate.findViewById(R.id.tv_plate_num);//车牌号
                                SafeTextView tvCarCertified = inflate.findViewById(R.id.tv_car_certified);
                                LinearLayout llDriver = inflate.findViewById(R.id.ll_driver);
                                SafeTextView tv_name = inflate.findViewById(R.id.tv_name);//司机姓名
                                SafeTextView tv_phone_num = inflate.findViewById(R.id.tv_phone_num);//司机电话
                                SafeTextView tv_driver_certified = inflate.findViewById(R.id.tv_driver_certified);
                                EditText et_trip = inflate.findViewById(R.id.et_trip);//趟数
                                EditText et_each = inflate.findViewById(R.id.et_each);//单价
                                TextView tv_change_each = inflate.findViewById(R.id.tv_change_each);//修改单价
                                ImageView iv_delete = inflate.findViewById(R.id.iv_delete);//删除

                                tv_plate_num.showText(newRd.getPlateNumber());
                                tv_name.showText(newRd.getMainDriverName());
                                tv_phone_num.showText(newRd.getMainDriverTel());
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(0, 0, 0, CommonUtil.dip2px(10.0F));
                                inflate.setLayoutParams(layoutParams);
                                //设置Tag，标识id
                                inflate.setTag(newRd.getId());
                                // The row is appended last, in the same position as the carList
                                // entry added above it.
                                llCarList.addView(inflate);

                                //设置车辆认证结果为"未认证"  "审核中" " 已认证 ""认证失败"
                                setStatus(newRd.getAuditStatus(), tvCarCertified);
                                setStatus(newRd.getMainDriverAuditStatus(), tv_driver_certified);
                                //修改单价监听
                                tv_change_each.setOnClickListener(view ->
                                {
                                    //把光标移动到此处，并打开输入键盘
                                    et_each.requestFocus();
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    imm.showSoftInput(et_each, InputMethodManager.SHOW_IMPLICIT);
                                });
                                // Both inputs recalculate on every change, so the scheduled total
                                // and the over-limit flag follow each keystroke.
                                addListener(et_each);
                                addListener(et_trip);
                                //删除监听
                                iv_delete.setOnClickListener(view -> {
                                    showDialog("确定要删除该车辆？", (dialog, ll_cancel, ll_confirm) -> {
                                        ll_cancel.setOnClickListener(v -> dialog.dismiss());
                                        ll_confirm.setOnClickListener(v -> {
                                            dialog.dismiss();
                                            // The row is removed directly and the carList entry is
                                            // found by the row's tag id. This keeps the two
                                            // aligned even when the row is not the last one.
                                            llCarList.removeView(inflate);
                                            //遍历carList找到对应的实体类
                                            for (int i = 0; i < carList.size(); i++) {
                                                if (TextUtils.equals(carList.get(i).getId(), (String) inflate.getTag())) {
                                                    carList.remove(i);
                                                    break;
                                                }
                                            }
                                            // When the last car is removed, the placeholder goes
                                            // back and the fields switch to their empty state.
                                            // Otherwise the totals are recalculated for the
                                            // remaining rows.
                                            if (carList.isEmpty()) {
                                                llCarList.addView(noCarView);
                                                showNormalNoCarState(false);
                                            } else {
                                                calculate();
                                            }
                                        });
                                    });
                                });

                                //点击司机信息切换司机
                                llDriver.setOnClickListener(view -> {
                                    //调出选择司机界面
                                    new BusinessChooseDriverDialog(this, newRd.getMainDriverId(), driver -> {
                                        // newRd is the same object that was added to carList, so
                                        // these setters also change what confirm sends, and the
                                        // row is updated to match.
                                        newRd.setMainDriverName(driver.getDriverName());
                                        newRd.setMainDriverTel(driver.getDriverTel());
                                        newRd.setMainDriverId(driver.getId());
                                        newRd.setDriverId(driver.getDriverId());
                                        newRd.setMainDriverAuditStatus(driver.getAuditStatus());
                                        tv_name.showText(newRd.getMainDriverName());
                                        tv_phone_num.showText(newRd.getMainDriverTel());
                                        setStatus(driver.getAuditStatus(), tv_driver_certified);
                                    }).show();
                                });
                            }
                        }
                        //卸载在之前数据里有，但是新选择数据里面没有的车辆
                        List<View> unloadViews = new ArrayList<>();
                        List<CarListBeanRtn.Record> unloadCars = new ArrayList<>();
                        // Positions line up here because every carList entry has a row and the
                        // placeholder was removed. A car is kept if its plate text appears
                        // anywhere in the JSON of the returned list.
                        for (int j = 0; j < carList.size(); j++) {
                            View inflate = llCarList.getChildAt(j);
                            SafeTextView tv_plate_num = inflate.findViewById(R.id.tv_plate_num);
                            String plateNum = tv_plate_num.getText().toString();
                            // The list is serialized again for each row, and the test is a plain
                            // substring match on the JSON text.
                            if (!JsonUtils.list2Json(newCarList).contains(plateNum)) {
                                unloadViews.add(inflate);
                                unloadCars.add(carList.get(j));
                            }
                        }
                        for (View view : unloadViews) {
                            llCarList.removeView(view);
                        }
                        //carList与车辆行同序，保留各行自己的记录，只去掉卸载的车辆
                        carList.removeAll(unloadCars);
                        // The list is not empty at this point, because every returned car was
                        // either kept or added, so the fields switch to their filled state with
                        // the car count.
                        showNormalNoCarState(true);
                    }
                    // Runs for both an empty result and a merged one, so totals and the car count
                    // match the rows now shown.
                    calculate();
                }
            }
        }
    }

    /**
     * 显示字段是否有数据的状态
     *
     * @param hasCar
     */
    private void showNormalNoCarState(boolean hasCar) {
        // The placeholder label and the filled layout are switched against each other for both the
        // total and the scheduled field. The car count is written only when there are cars.
        tvAllUnchoosedState.setVisibility(hasCar ? View.GONE : View.VISIBLE);
        llAllNormalState.setVisibility(hasCar ? View.VISIBLE : View.GONE);
        tvScheduledUnchooseState.setVisibility(hasCar ? View.GONE : View.VISIBLE);
        llHasSchedulState.setVisibility(hasCar ? View.VISIBLE : View.GONE);
        if (hasCar) {
            tvCarAmount.showText(String.valueOf(carList.size()));
        }
    }

    private void addListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change goes through calculate, which reads every row again instead of only
                // the edited field.
                calculate();
            }
        });
    }

    /**
     * 设置认证结果
     *
     * @param auditStatus
     */
    private void setStatus(int auditStatus, TextView tv_auth_icon) {
        // Statuses 1 to 4 each get their own label, colour and background. For example, 3 shows
        // "已认证" in green, and any other value hides the label.
        tv_auth_icon.setVisibility(View.VISIBLE);
        switch (auditStatus) {
            case 1:
                tv_auth_icon.setTextColor(0xFF696B6D);
                tv_auth_icon.setBackgroundResource(R.drawable.goods_card_type_bg);
                tv_auth_icon.setText("未认证");
                break;
            case 2:
                tv_auth_icon.setTextColor(0xFF3C74F8);
                tv_auth_icon.setBackgroundResource(R.drawable.shape_scheduling_bg);
                tv_auth_icon.setText("审核中");
                break;
            case 3:
                tv_auth_icon.setTextColor(0xFF00AD5C);
                tv_auth_icon.setBackgroundResource(R.drawable.shape_has_schedul_bg);
                tv_auth_icon.setText("已认证");
                break;
            case 4:
                tv_auth_icon.setTextColor(0xFFFF2A2A);
                tv_auth_icon.setBackgroundResource(R.drawable.shape_has_revoke_bg);
                tv_auth_icon.setText("认证失败");
                break;
            default:
                tv_auth_icon.setVisibility(View.GONE);
                break;
        }
    }

    private void calculate() {
        // Returns early when llCarList is null.
        if (llCarList == null) {
            return;
        }
        // Adds trips times per-trip amount for each row using string arithmetic, then compares the
        // sum with the order's leftAmount.
        if (llCarList.getChildCount() > 0) {
            //计算总调度量
            String total = "0";
            for (int i = 0; i < llCarList.getChildCount(); i++) {
                View inflate = llCarList.getChildAt(i);
                EditText et_trip = inflate.findViewById(R.id.et_trip);
                EditText et_each = inflate.findViewById(R.id.et_each);
                // The placeholder row has no et_trip, so it ends the calculation with nothing
                // updated.
                if (et_trip == null) {
                    return;
                }
                String tripString = et_trip.getText().toString();
                String eachString = et_each.getText().toString();
                // An empty field counts as zero. For example, rows (2 trips, 30) and (3 trips, 10)
                // give 0 + 60 + 30 = 90.
                if (!TextUtils.isEmpty(tripString) && !TextUtils.isEmpty(eachString)) {
                    total = ArithUtils.add(total, ArithUtils.mul(tripString, eachString));
                } else if (TextUtils.isEmpty(tripString)) {
                    total = ArithUtils.add(total, ArithUtils.mul("0", eachString));
                } else if (TextUtils.isEmpty(eachString)) {
                    total = ArithUtils.add(total, ArithUtils.mul(tripString, "0"));
                } else if (TextUtils.isEmpty(tripString) && TextUtils.isEmpty(eachString)) {
                    total = ArithUtils.add(total, ArithUtils.mul("0", "0"));
                }
            }
            // With no order chosen there is no limit to compare against, so the total is neither
            // shown nor checked.
            if (record == null) {
                return;
            }
            tvHasScheduledAmount.showText(total);
            // Any positive difference marks the total red and blocks confirmation. With 80 left, a
            // total of 90 fails and a total of exactly 80 passes.
            if (Double.parseDouble(ArithUtils.sub(total, String.valueOf(record.getLeftAmount()))) > 0) {
                tvHasScheduledAmount.setTextColor(getResources().getColor(R.color.red));
                isSchedulAmountOk = false;
            } else {
                tvHasScheduledAmount.setTextColor(0xFFFB6710);
                isSchedulAmountOk = true;
            }

            //计算总车辆
            tvCarAmount.showText(String.valueOf(llCarList.getChildCount()));
        }
    }


}
