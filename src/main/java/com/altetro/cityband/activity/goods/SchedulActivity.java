/*
 * Shows a supply record taken from the launching intent and lets the user build a dispatch for it.
 * Cars picked in ChooseCarActivity come back through onActivityResult, and each becomes a row view
 * in llCarList tagged with the car id, while carList holds the matching records in the same order.
 * Each edit to a row's trip or each field reruns calculate, which sums trip times each over all
 * rows and sets isSchedulAmountOk by comparing the total with the record's left amount. Confirming
 * validates the rows and posts one DispatchInfo per car; a validation failure or a rejected
 * dispatch fetches the detail again, refreshing the left amount that calculate checks against.
 */
package com.altetro.cityband.activity.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.BeanRtn;
import com.altetro.cityband.bean.CarListBeanRtn;
import com.altetro.cityband.bean.DispatchBeanReq;
import com.altetro.cityband.bean.GrabDetailBean;
import com.altetro.cityband.bean.SupplyPageBeanRtn;
import com.altetro.cityband.utils.ArithUtils;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.view.BusinessChooseDriverDialog;
import com.altetro.cityband.view.SafeTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//货源调度
public class SchedulActivity extends BaseActivity {
    /**
     * SchedulActivity_ViewBinding fills these fields by their ids and routes the add-car and
     * confirm taps to onClick.
     */
    @BindView(R.id.tv_hy_num)
    SafeTextView tvHyNum;
    @BindView(R.id.tv_hy_state)
    SafeTextView tvHyState;
    @BindView(R.id.tv_date_time)
    SafeTextView tvDateTime;
    @BindView(R.id.tv_unit_price)
    SafeTextView tvUnitPrice;
    @BindView(R.id.tv_company_name)
    SafeTextView tvCompanyName;
    @BindView(R.id.tv_start_addr)
    SafeTextView tvStartAddr;
    @BindView(R.id.tv_end_addr)
    SafeTextView tvEndAddr;
    @BindView(R.id.tv_wait_schedul)
    SafeTextView tvWaitSchedul;
    @BindView(R.id.tv_has_schedul)
    SafeTextView tvHasSchedul;
    @BindView(R.id.tv_all)
    SafeTextView tvAll;
    @BindView(R.id.tv_add_car)
    SafeTextView tvAddCar;
    @BindView(R.id.ll_car_list)
    LinearLayout llCarList;
    @BindView(R.id.tv_all_unchoose_state)
    SafeTextView tvAllUnchoosedState;
    @BindView(R.id.tv_car_amount)
    SafeTextView tvCarAmount;
    @BindView(R.id.tv_scheduled_unchoose_state)
    SafeTextView tvScheduledUnchooseState;
    @BindView(R.id.tv_has_scheduled_amount)
    SafeTextView tvHasScheduledAmount;
    @BindView(R.id.tv_need_scheduled_amount)
    SafeTextView tvNeedScheduledAmount;
    @BindView(R.id.tv_confirm_schedul)
    SafeTextView tvConfirmSchedul;
    @BindView(R.id.ll_all_normal_state)
    LinearLayout llAllNormalState;
    @BindView(R.id.ll_has_schedul_state)
    LinearLayout llHasSchedulState;

    /**
     * Request id for the detail fetch in refreshData, matched in onSuccess.
     */
    private static final int ID_DETAIL = 3;
    /**
     * Supply record read from the "record" extra. Its id goes into the dispatch and detail
     * requests, and its left amount is the upper bound that calculate checks, updated after each
     * detail response.
     */
    private SupplyPageBeanRtn.Record record;
    /**
     * Chosen cars, kept in step with the car rows in llCarList (each row tagged with the car id),
     * and also sent back to the picker as "lastCarList".
     */
    private List<CarListBeanRtn.Record> carList = new ArrayList<>();
    /**
     * Request code of the car picker, checked in onActivityResult.
     */
    private static final int ACT_CHOOSE_CAR = 1;
    /**
     * Request id for the dispatch post, matched in onSuccess.
     */
    private static final int ID_DISPATCH = 2;
    /**
     * Set by calculate; true until the summed amount exceeds the left amount, and confirm refuses
     * to submit while it is false.
     */
    private boolean isSchedulAmountOk = true;
    /**
     * Placeholder held in llCarList while no car is chosen; it is cleared away when the first car
     * row is added and put back after the last row is deleted.
     */
    private View noCarView;

    @Override
    protected void setContentView() {
        setView(R.layout.activity_schedul);
        setTitle("货源调度");
        init();
    }

    /**
     * If the intent carries no record, the header fields stay as laid out. The trans fee is shown
     * with 1 decimal, the left, already and total amounts with 2, and the amount still to schedule
     * with 0.
     */
    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                record = (SupplyPageBeanRtn.Record) bundle.getSerializable("record");
            }
        }
        if (record != null) {
            tvHyNum.showText(record.getGoodsNum());
            tvHyState.showText(record.getMode());
            tvDateTime.showText(record.getCreatedAt());
            tvUnitPrice.showText(CommonUtil.formatFloatNumber(record.getTransFee(), 1));
            tvCompanyName.showText(record.getCompanyName());
            tvStartAddr.showText(record.getStartAddr());
            tvEndAddr.showText(record.getEndAddr());
            tvWaitSchedul.showText(CommonUtil.formatFloatNumber(record.getLeftAmount(), 2));
            tvHasSchedul.showText(CommonUtil.formatFloatNumber(record.getAlreadyAmount(), 2));
            tvAll.showText(CommonUtil.formatFloatNumber(record.getTotalAmount(), 2));
            tvNeedScheduledAmount.showText(CommonUtil.formatFloatNumber(record.getLeftAmount(),0));

        }
        // Inflated without a parent so the same view can be removed from and re-added to
        // llCarList.
        noCarView = LayoutInflater.from(this).inflate(R.layout.view_no_car,null);
        llCarList.addView(noCarView);

    }

    @OnClick({R.id.tv_add_car,R.id.tv_confirm_schedul})
    public void onClick(View view){
        // A second tap that CommonUtil.isFastDoubleClick counts as too quick is ignored.
        if (CommonUtil.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.tv_add_car:
                Intent intent = new Intent(this, ChooseCarActivity.class);
                Bundle bundle = new Bundle();
                // Passing the current carList lets the picker receive the cars already chosen.
                bundle.putSerializable("lastCarList", (Serializable) carList);
                intent.putExtras(bundle);
                startActivityForResult(intent, ACT_CHOOSE_CAR);
                break;
            case R.id.tv_confirm_schedul:
                // The progress dialog opens before validation; every failure path calls
                // refreshData, and onSuccess dismisses the dialog when that ID_DETAIL reply
                // arrives.
                showProgressDialog();
                if (carList.isEmpty()) {
                    ToastUtils.showToasts("请至少选择一辆车");
                    refreshData();
                    break;
                }
                // Every row needs both trip and each filled in, and trip must be at least 1; the
                // first failing row stops submission. Integer.parseInt throws on text that is not
                // a whole number.
                for (int i = 0; i < llCarList.getChildCount(); i++) {
                    View view1 = llCarList.getChildAt(i);
                    EditText etTrip = view1.findViewById(R.id.et_trip);
                    EditText etEach = view1.findViewById(R.id.et_each);
                    if (TextUtils.isEmpty(etTrip.getText().toString()) || TextUtils.isEmpty(etEach.getText().toString())) {
                        ToastUtils.showToasts("请填写必填项");
                        refreshData();
                        return;
                    }
                    if (Integer.parseInt(etTrip.getText().toString()) <= 0) {
                        ToastUtils.showToasts("趟次最少为1趟");
                        refreshData();
                        return;
                    }
                }

                // This flag holds the result of the last calculate run, which follows each text
                // change in any row.
                if (!isSchedulAmountOk) {
                    ToastUtils.showToasts("调度量超过待调度量，请减少部分调度量");
                    refreshData();
                    return;
                }

                DispatchBeanReq dispatchBeanReq = new DispatchBeanReq();
                List<DispatchBeanReq.DispatchInfo> dispatchInfos = new ArrayList<>();
                // Rows are found by their car id tag, so the infos follow carList order. Each info
                // carries the car, its business id as the company, its main driver, the row's each
                // and trip counts, the goods id, and the dispatching company from preferences.
                for (int i = 0; i < carList.size(); i++) {
                    View view1 = llCarList.findViewWithTag(carList.get(i).getId());
                    EditText etTrip = view1.findViewById(R.id.et_trip);
                    EditText etEach = view1.findViewById(R.id.et_each);
                    DispatchBeanReq.DispatchInfo dispatchInfo = new DispatchBeanReq.DispatchInfo();
                    dispatchInfo.setCarId(carList.get(i).getId());
                    dispatchInfo.setCompanyId(carList.get(i).getBusinessId());
                    dispatchInfo.setDispatchById(SharePreferenceUtils.getString(this, "companyId"));
                    dispatchInfo.setDriverId(carList.get(i).getMainDriverId());
                    dispatchInfo.setEach(Integer.parseInt(etEach.getText().toString()));
                    dispatchInfo.setGoodsId(record.getId());
                    dispatchInfo.setTimes(Integer.parseInt(etTrip.getText().toString()));
                    dispatchInfos.add(dispatchInfo);
                }
                // Company id and user id come from the shared preference keys "companyId" and
                // "id".
                dispatchBeanReq.setCompanyId(SharePreferenceUtils.getString(this, "companyId"));
                dispatchBeanReq.setId(record.getId());
                dispatchBeanReq.setDispatchInfos(dispatchInfos);
                dispatchBeanReq.setUserId(SharePreferenceUtils.getString(this, "id"));
                // The reply is handled in onSuccess under ID_DISPATCH.
                httpDao.post("https://api.freight.example:10010/v1/api/app/supply/dispatch", dispatchBeanReq, ID_DISPATCH);
                break;
        }
    }

    /**
     * Fetches the supply detail for the record's id; the ID_DETAIL reply updates the shown and
     * stored left amount. record must be non-null here.
     */
    private void refreshData(){
        String url = "https://api.freight.example:10010/v1/api/app/supply/detail/" + record.getId();
        httpDao.get(url, null, ID_DETAIL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the car picker is handled.
        if (resultCode == RESULT_OK && requestCode == ACT_CHOOSE_CAR) {
            if (data != null && data.getExtras() != null) {
                List<CarListBeanRtn.Record> tempCarList = (List<CarListBeanRtn.Record>) data.getExtras().getSerializable("carList");
                if (tempCarList != null && !tempCarList.isEmpty()) {
                    List<View> deleteViews = new ArrayList<>();
                    List<CarListBeanRtn.Record> deleteCars = new ArrayList<>();
                    // A returned car that is already chosen only has its driver fields copied into
                    // the existing record and row. Any other car is appended to carList with a new
                    // row.
                    for (CarListBeanRtn.Record car : tempCarList) {
                        boolean chosen = false;
                        for (CarListBeanRtn.Record record : carList) {
                            // chosen ends true if any existing car has the same id; the loop does
                            // not stop early.
                            chosen |= TextUtils.equals(record.getId(), car.getId());
                        }
                        if (chosen) {
                            for (int i = 0; i < carList.size(); i++) {
                                if (TextUtils.equals(carList.get(i).getId(),car.getId())) {
                                    carList.get(i).setMainDriverAuditStatus(car.getMainDriverAuditStatus());
                                    carList.get(i).setMainDriverId(car.getMainDriverId());
                                    carList.get(i).setMainDriverTel(car.getMainDriverTel());
                                    carList.get(i).setMainDriverName(car.getMainDriverName());
                                    // Finds the row whose tag equals the car id and refreshes its
                                    // driver name, phone and certification badge.
                                    for (int j = 0;j < llCarList.getChildCount();j++){
                                        String id = (String) llCarList.getChildAt(j).getTag();
                                        if (TextUtils.equals(car.getId(),id)){
                                            View view = llCarList.getChildAt(j);
                                            SafeTextView tvName = view.findViewById(R.id.tv_name);
                                            SafeTextView tvPhoneNum = view.findViewById(R.id.tv_phone_num);
                                            SafeTextView tvDriverCertified = view.findViewById(R.id.tv_driver_certified);

                                            tvName.showText(car.getMainDriverName());
                                            tvPhoneNum.showText(car.getMainDriverTel());
                                            setStatus(car.getMainDriverAuditStatus(), tvDriverCertified);
                                            break;
                                        }

                                    }

                                }
                            }
                            // Cars already present keep their row, so trip and each values already
                            // typed are kept.
                            continue;
                        }
                        // While carList is empty, llCarList holds only the placeholder, so
                        // clearing it before the first row removes the placeholder.
                        if (carList.isEmpty()) {
                            llCarList.removeAllViews();
                        }
                        carList.add(car);
                        // No parent is given at inflation, so the layout params and bottom margin
                        // are set below.
                        @SuppressLint("InflateParams") View carView = LayoutInflater.from(this).inflate(R.layout.car_view, null);
                        SafeTextView tvPlateNumber = carView.findViewById(R.id.tv_plate_num);
                        SafeTextView tvCarCertified = carView.findViewById(R.id.tv_car_certified);
                        LinearLayout llDriver = carView.findViewById(R.id.ll_driver);
                        SafeTextView tvDriverName = carView.findViewById(R.id.tv_name);
                        SafeTextView tvDriverPhone = carView.findViewById(R.id.tv_phone_num);
                        SafeTextView tvDriverCertified = carView.findViewById(R.id.tv_driver_certified);
                        EditText etTrip = carView.findViewById(R.id.et_trip);
                        EditText etEach = carView.findViewById(R.id.et_each);
                        TextView tvChangeEach = carView.findViewById(R.id.tv_change_each);
                        ImageView ivDelete = carView.findViewById(R.id.iv_delete);

                        tvPlateNumber.showText(car.getPlateNumber());
                        tvDriverName.showText(car.getMainDriverName());
                        tvDriverPhone.showText(car.getMainDriverTel());

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, 0, CommonUtil.dip2px(10));
                        carView.setLayoutParams(layoutParams);
                        // The car id tag is how confirm, the driver refresh above and the delete
                        // handler match this row to its car.
                        carView.setTag(car.getId());

                        llCarList.addView(carView);
                        setStatus(car.getAuditStatus(), tvCarCertified);
                        setStatus(car.getMainDriverAuditStatus(), tvDriverCertified);
                        // Tapping focuses the each field and asks the input method to show the
                        // keyboard.
                        tvChangeEach.setOnClickListener(v -> {
                            etEach.requestFocus();
                            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(etEach, InputMethodManager.SHOW_IMPLICIT);
                        });
                        // Both fields rerun calculate after every text change.
                        addListener(etEach);
                        addListener(etTrip);
                        // After confirmation, the row is removed along with the first carList
                        // entry whose id matches its tag. An empty list then puts the placeholder
                        // back and switches to the no-car state; otherwise the totals are
                        // recalculated.
                        ivDelete.setOnClickListener(v -> showDialog("确定要删除该车辆？", (dialog, tvCancel, tvSure) -> {
                            tvCancel.setOnClickListener(v1 -> dialog.dismiss());
                            tvSure.setOnClickListener(v1 -> {
                                dialog.dismiss();
                                llCarList.removeView(carView);
                                for (int i = 0; i < carList.size(); i++) {
                                    if (TextUtils.equals(carList.get(i).getId(), (String)carView.getTag())) {
                                        carList.remove(i);
                                        break;
                                    }
                                }
                                if (carList.isEmpty()){
                                    llCarList.addView(noCarView);
                                    showNormalState(false);
                                } else {
                                    calculate();
                                }
                            });
                        }));
                        // The dialog opens with the current main driver id. The chosen driver is
                        // written into this car object, which is the same one held in carList, so
                        // the dispatch sends the new driver id.
                        llDriver.setOnClickListener(v -> new BusinessChooseDriverDialog(this, car.getMainDriverId(), driver -> {
                            car.setMainDriverName(driver.getDriverName());
                            car.setMainDriverTel(driver.getDriverTel());
                            car.setMainDriverId(driver.getId());
                            car.setMainDriverAuditStatus(driver.getAuditStatus());
                            tvDriverName.showText(car.getMainDriverName());
                            tvDriverPhone.showText(car.getMainDriverTel());
                            setStatus(car.getMainDriverAuditStatus(), tvDriverCertified);
                        }).show());
                    }
                    // Drops cars the picker no longer returned. Row i is paired with carList entry
                    // i because rows are appended in the same order as cars. A row is queued for
                    // removal when its plate text appears nowhere in the JSON of the returned
                    // list.
                    for (int i = 0; i < carList.size(); i++) {
                        View view = llCarList.getChildAt(i);
                        SafeTextView tvCarNum = view.findViewById(R.id.tv_plate_num);
                        String carNum = tvCarNum.getText().toString();
                        if (!JsonUtils.list2Json(tempCarList).contains(carNum)) {
                            deleteViews.add(view);
                            deleteCars.add(carList.get(i));
                        }
                    }
                    // Removals are gathered first and applied afterwards, so the index-based loop
                    // above is not shifted while it runs.
                    for (View view : deleteViews) {
                        llCarList.removeView(view);
                    }
                    carList.removeAll(deleteCars);
                    showNormalState(true);
                }
                // Runs after any result carrying extras, so the totals reflect the merged rows.
                calculate();
            }

        }
    }

    /**
     * Only afterTextChanged acts; it reruns calculate on each change.
     */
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
                calculate();
            }
        });
    }

    /**
     * Maps status 1 to 4 to a label, text colour and background, and hides the badge for any other
     * value. Setting it visible first lets a known status show a badge that an earlier unknown
     * status had hidden.
     */
    private void setStatus(int status, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        switch (status) {
            case 1:
                textView.setTextColor(0xFF696B6D);
                textView.setBackgroundResource(R.drawable.goods_card_type_bg);
                textView.setText("未认证");
                break;
            case 2:
                textView.setTextColor(0xFF3C74F8);
                textView.setBackgroundResource(R.drawable.shape_scheduling_bg);
                textView.setText("审核中");
                break;
            case 3:
                textView.setTextColor(0xFF00AD5C);
                textView.setBackgroundResource(R.drawable.shape_has_schedul_bg);
                textView.setText("已认证");
                break;
            case 4:
                textView.setTextColor(0xFFFF2A2A);
                textView.setBackgroundResource(R.drawable.shape_has_revoke_bg);
                textView.setText("认证失败");
                break;
            default:
                textView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onSuccess(String result, int id) {
        super.onSuccess(result, id);
        switch (id) {
            case ID_DISPATCH:
                dismissProgressDialog();
                BeanRtn beanRtn = JsonUtils.json2Class(result, BeanRtn.class);
                // On success, the activity returns RESULT_OK and closes. Otherwise it shows the
                // server's message and refetches the detail so the left amount is current.
                if (beanRtn.isSuccess()) {
                    ToastUtils.showToasts("调度成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showToasts(beanRtn.getMessage());
                    refreshData();
                }
                break;
            case ID_DETAIL:
                dismissProgressDialog();
                GrabDetailBean detailBean = JsonUtils.json2Class(result, GrabDetailBean.class);
                // A missing body or data leaves the left amount unchanged; the dialog is already
                // dismissed.
                GrabDetailBean.GrabDetailData grabDetailData = detailBean == null ? null : detailBean.getData();
                if (grabDetailData == null)
                    return;
                double leftAmount = grabDetailData.getLeftAmount();
                tvNeedScheduledAmount.showText(CommonUtil.formatFloatNumber(leftAmount,0));
                // Storing the value makes the next calculate run compare against the server's
                // latest left amount.
                record.setLeftAmount(leftAmount);
                break;
        }
    }

    /**
     * Sums trip times each over all rows with ArithUtils string arithmetic; an empty trip counts
     * as 0 and an empty each skips the row. For example, rows (2,10) and (1,5) give 20+5=25: with
     * a left amount of 20 the difference is 5, so the total turns red and the flag goes false,
     * while with 25 the difference is 0 and the total stays orange and allowed. Nothing happens
     * when llCarList has no children.
     */
    private void calculate() {
        if(llCarList.getChildCount() >0){
            String amount = "0";
            for (int i = 0; i < llCarList.getChildCount(); i++) {
                View view = llCarList.getChildAt(i);
                EditText etTrip = view.findViewById(R.id.et_trip);
                EditText etEach = view.findViewById(R.id.et_each);
                String trip = etTrip.getText().toString();
                if (TextUtils.isEmpty(trip)){
                    trip = "0";
                }
                String each = etEach.getText().toString();
                // trip was already defaulted to "0", so only an empty each skips the row.
                if (TextUtils.isEmpty(trip)||TextUtils.isEmpty(each)) {
                    continue;
                }
                amount = ArithUtils.add(amount,ArithUtils.mul(trip, each));
            }
            tvHasScheduledAmount.showText(amount);
            // The difference is total minus left amount, so a total equal to the left amount still
            // counts as within the limit.
            double sAmount = Double.parseDouble(ArithUtils.sub(amount,String.valueOf(record.getLeftAmount())));
            if (sAmount> 0){
                tvHasScheduledAmount.setTextColor(getResources().getColor(R.color.red));
                isSchedulAmountOk = false;
            }else {
                tvHasScheduledAmount.setTextColor(0xFFFB6710);
                isSchedulAmountOk = true;
            }
            tvCarAmount.showText(String.valueOf(llCarList.getChildCount()));
        }
    }

    /**
     * Switches both the car-count and scheduled-amount areas between their no-car labels and their
     * summary layouts. The car count is written only when cars exist.
     */
    private void showNormalState(boolean hasCar){
        tvAllUnchoosedState.setVisibility(hasCar?View.GONE:View.VISIBLE);
        llAllNormalState.setVisibility(hasCar?View.VISIBLE:View.GONE);
        tvScheduledUnchooseState.setVisibility(hasCar?View.GONE:View.VISIBLE);
        llHasSchedulState.setVisibility(hasCar?View.VISIBLE:View.GONE);
        if (hasCar){
            tvCarAmount.showText(String.valueOf(carList.size()));
        }
    }
}
