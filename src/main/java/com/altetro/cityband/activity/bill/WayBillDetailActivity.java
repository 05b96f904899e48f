/*
 * Shows the details of one waybill whose id arrives in the launching intent under "billId". On
 * start it builds two three-column image grids, then sends a GET request tagged with INFO. When
 * onSuccess gets a reply with that tag, the parsed data is kept in infoBean and bindData copies it
 * into the bound views. The waybill status chooses the header style and which information cards
 * become visible, and the trade mode chooses which of the two own addresses are shown. Tapping a
 * loading or unloading photo opens it enlarged in a popup.
 */
package com.altetro.cityband.activity.bill;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.altetro.cityband.R;
import com.altetro.cityband.adapter.BillImageAdapter;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.DriverBillDetailBean;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.view.CarStateView;
import com.altetro.cityband.view.PopShowBigImage;
import com.altetro.cityband.view.SafeTextView;
import com.altetro.cityband.view.StartScoreShowView;

import java.util.HashMap;

/**
 * Views are injected through the BindView annotations; setContentView is the overridden setup
 * entry point and onSuccess the overridden reply callback, where the request code tells replies
 * apart.
 */
public class WayBillDetailActivity extends BaseActivity {

    /**
     * Request code sent with the info request and checked in onSuccess, so a reply carrying any
     * other code is not parsed by this class.
     */
    public static final int INFO = 0x20;
    /**
     * Waybill id read from the intent and sent as the "id" query parameter; it stays null if the
     * extra is absent.
     */
    private String wbId;
    /**
     * Data of the last successful reply, null until then; bindData and setAddressShow read from
     * it, so they may only run after it is set.
     */
    private DriverBillDetailBean.DataBean infoBean;
    /**
     * Unboxed copy of the status, assigned only after bindData has checked that the boxed value is
     * not null.
     */
    private int waybillStatus;


    @BindView(R.id.cv_way_bill_code_info)
    CardView cvWayBillCodeInfo;
    @BindView(R.id.cv_basic_information)
    CardView cvBasicInformation;
    @BindView(R.id.cv_car_information)
    CardView cvCarInformation;
    @BindView(R.id.cv_goods_information)
    CardView cvGoodsInformation;
    @BindView(R.id.cv_upload_information)
    CardView cvUploadInformation;
    @BindView(R.id.cv_unload_information)
    CardView cvUnloadInformation;
    @BindView(R.id.cv_expense_information)
    CardView cvExpenseInformation;
    @BindView(R.id.cv_inspection_information)
    CardView cvInspectionInformation;
    @BindView(R.id.cv_evaluate_information)
    CardView cvEvaluateInformation;


    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;

    @BindView(R.id.ll_other_top)
    LinearLayout llOtherTop;

    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;

    @BindView(R.id.ll_revoke_top)
    LinearLayout llRevokeTop;

    @BindView(R.id.ll_normal_driver)
    LinearLayout llNormalDriver;
    @BindView(R.id.ll_leader_driver)
    LinearLayout llLeaderDriver;



    @BindView(R.id.tv_bill_time)
    TextView tvBillTime;
    @BindView(R.id.stv_details_goods_total)
    SafeTextView stvDetailsGoodsTotal;

    @BindView(R.id.tv_way_bill_code)
    TextView tvWayBillCode;

    @BindView(R.id.stv_details_serve_expense_ratio)
    SafeTextView stvDetailsServeExpenseRatio;


    @BindView(R.id.tv_revoke_date)
    SafeTextView tvRevokeDate;
    @BindView(R.id.stv_goods_num)
    SafeTextView stvGoodsNumb;
    @BindView(R.id.stv_details_mode)
    SafeTextView stvDetailsMode;
    @BindView(R.id.stv_details_shipper)
    SafeTextView stvDetailsShipper;
    @BindView(R.id.stv_details_unloading)
    SafeTextView stvDetailsUnloading;
    @BindView(R.id.stv_details_unload_address)
    SafeTextView stvDetailsUnloadAddress;
    @BindView(R.id.stv_details_ship_address)
    SafeTextView stvDetailsShipAddress;
    @BindView(R.id.stv_details_car_type)
    SafeTextView stvDetailsCarType;
    @BindView(R.id.csv_car_state)
    CarStateView csvCarState;
    @BindView(R.id.csv_driver_state)
    CarStateView csvDriverState;
    @BindView(R.id.stv_details_car_driver)
    SafeTextView stvDetailsCarDriver;
    @BindView(R.id.stv_details_goods_mode)
    SafeTextView stvDetailsGoodsMode;
    @BindView(R.id.stv_details_goods_expense)
    SafeTextView stvDetailsGoodsExpense;


    @BindView(R.id.stv_details_upload_time)
    SafeTextView stvDetailsUploadTime;
    @BindView(R.id.stv_details_upload_address)
    SafeTextView stvDetailsUploadAddress;
    @BindView(R.id.rv_upload_image)
    RecyclerView rvUploadImage;
    /**
     * Loading-photo adapter, created empty in initAdapter and filled by setData in bindData.
     */
    private BillImageAdapter uploadImageAdapter;
    @BindView(R.id.stv_details_unload_time)
    SafeTextView stvDetailsUnloadTime;

    @BindView(R.id.stv_details_unload_upload_address)
    SafeTextView stvDetailsUnloadUploadAddress;
    @BindView(R.id.rv_unload_image)
    RecyclerView rvUnloadImage;
    /**
     * Unloading-photo adapter, created and filled the same way as the loading one.
     */
    private BillImageAdapter unloadImageAdapter;


    @BindView(R.id.stv_details_freight_expense)
    SafeTextView stvDetailsFreightExpense;
    @BindView(R.id.stv_details_payer)
    SafeTextView stvDetailsPayer;
    @BindView(R.id.stv_details_driver_expense)
    SafeTextView stvDetailsDriverExpense;
    @BindView(R.id.stv_details_serve_expense)
    SafeTextView stvDetailsServeExpense;
    @BindView(R.id.stv_details_platform_expense)
    SafeTextView stvDetailsPlatformExpense;


    @BindView(R.id.stv_details_inspection_people)
    SafeTextView stvDetailsInspectionPeople;
    @BindView(R.id.stv_details_inspection_result)
    SafeTextView stvDetailsInspectionResult;
    @BindView(R.id.stv_details_fund_flow)
    SafeTextView stvDetailsFundFlow;
    @BindView(R.id.stv_details_inspection_remark)
    SafeTextView stvDetailsInspectionRemark;


    @BindView(R.id.stv_details_start)
    StartScoreShowView startShowView;
    @BindView(R.id.stv_details_evaluate_remark)
    SafeTextView stvDetailsEvaluateRemark;

    @BindView(R.id.stv_details_consignor)
    SafeTextView stvDetailsConsignor;
    @BindView(R.id.stv_details_unloading_code)
    SafeTextView stvDetailsUnLoadingCode;


    @Override
    protected void setContentView() {
        // The layout is set first because initAdapter below works on the bound RecyclerViews.
        setView(R.layout.activity_way_bill_detail);
        setTitle("运单详情");


        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when no "billId" extra was put, and that null is still
            // used as the id.
            wbId = intent.getStringExtra("billId");

            // Adapters are created before the request goes out, because bindData later calls
            // setData and setListener on them and would otherwise meet null fields.
            initAdapter();

            getData();
        } else {
            // Without an intent no request is made, so the views keep their layout defaults.
            ToastUtils.showToasts("无法获取运单id");
        }
    }


    private void initAdapter() {
        // The adapter starts with null data; the real list comes later from setData in bindData.
        uploadImageAdapter = new BillImageAdapter(mContext, null);
        // Three columns per row, so for example five photos fill one full row and a second row of
        // two.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvUploadImage.setLayoutManager(manager);
        rvUploadImage.setAdapter(uploadImageAdapter);


        unloadImageAdapter = new BillImageAdapter(mContext, null);
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 3);
        rvUnloadImage.setLayoutManager(manager1);
        rvUnloadImage.setAdapter(unloadImageAdapter);

    }


    private void getData() {
        // Double-brace initialisation: an anonymous HashMap subclass whose instance initialiser
        // adds the single id entry.
        HashMap<String, String> params = new HashMap<String, String>() {{
            put("id", wbId);
        }};
        showProgressDialog();
        // INFO tags the request so that the matching reply can be picked out in onSuccess.
        httpDao.get("https://api.example:10010/v1/api/app/waybill/info", params, INFO);
    }

    @Override
    public void onSuccess(String json, int requestCode) {
        // The base handling runs first for every reply, whatever its request code.
        super.onSuccess(json, requestCode);
        if (requestCode == INFO) {
            // The whole reply body is mapped by Gson onto DriverBillDetailBean by field name.
            DriverBillDetailBean bean = new Gson().fromJson(json, DriverBillDetailBean.class);
            // A failed reply only shows a toast; infoBean keeps its previous value and no view
            // changes.
            if (bean.isSuccess()) {

                infoBean = bean.getData();

                bindData();
            } else {
                ToastUtils.showToasts("网络出错,请稍后再试");
            }
        }
    }

    /***
     * 绑定数据
     */
    private void bindData() {

        // Checked before unboxing, because assigning a null Integer to the int field would throw a
        // NullPointerException; on null nothing at all is bound.
        if (infoBean.getWaybillStatus() == null) {
            ToastUtils.showToasts("获取状态失败");
            return;
        }
        // Status is applied to the header and cards first; all the fields below are then filled
        // whether or not their card ends up visible.
        waybillStatus = infoBean.getWaybillStatus();

        //设置头部
        setTopBackgroundShow(waybillStatus);

        //设置撤销时间
        tvRevokeDate.showText(infoBean.getRevokeTime());

        //运单号,开单时间
        tvWayBillCode.setText(infoBean.getWaybillNum());
        tvBillTime.setText(infoBean.getCreatedAt());

        //绑定货物基本信息
        stvGoodsNumb.showText(infoBean.getGoodsNum());
        // A null trade mode is passed as 0, which getTradeModeInfo turns into an empty string
        // instead of failing on unboxing.
        stvDetailsMode.showText(getTradeModeInfo(infoBean.getTradeMode() == null ? 0 : infoBean.getTradeMode()));
        stvDetailsConsignor.showText(infoBean.getCompanyName());
        stvDetailsUnLoadingCode.showText(infoBean.getUnloadCreditCode());
        stvDetailsShipper.showNameAndPhone(infoBean.getLoadName(), infoBean.getLoadTel());
        stvDetailsUnloading.showNameAndPhone(infoBean.getUnloadName(), infoBean.getUnloadTel());

        // Receives the raw Integer, so a null mode is handled inside setAddressShow with its own
        // toast rather than being mapped to 0.
        setAddressShow(infoBean.getTradeMode());

        //车辆信息
        stvDetailsCarType.showText(infoBean.getPlateNumber());
        csvCarState.setType(infoBean.getCarStatus());
        stvDetailsCarDriver.showNameAndPhone(infoBean.getDriverName(), infoBean.getDriverTel());
        csvDriverState.setType(infoBean.getDriverStatus());

        //货物信息
        stvDetailsGoodsMode.showText(infoBean.getGoodsTypeName());
        // The same transport fee is shown here with a "元" suffix and again in the expense card
        // with "元/" plus the unit name; a unit name U gives "元/U" there.
        stvDetailsGoodsExpense.showText(infoBean.getTransFee(), "元");
        // The suffix is "/" followed by the unit name, so the total reads as the amount followed
        // by "/U".
        stvDetailsGoodsTotal.showText(infoBean.getTotalAmount(), "/" + infoBean.getAmountUnitName());

        //装货信息
        stvDetailsUploadTime.showText(infoBean.getLoadTime());
        stvDetailsUploadAddress.showText(infoBean.getLoadAddr());
        // Replaces the grid's list with the loading photo URLs; the click listener is attached
        // afterwards by initAdapterListener.
        uploadImageAdapter.setData(infoBean.getLoadUrl());

        //卸货信息
        stvDetailsUnloadTime.showText(infoBean.getUnloadTime());
        stvDetailsUnloadUploadAddress.showText(infoBean.getUnloadAddr());
        unloadImageAdapter.setData(infoBean.getUnLoadUrl());

        //费用信息
        stvDetailsFreightExpense.showText(infoBean.getTransFee(), "元/" + infoBean.getAmountUnitName());
        // The payer field shows the driver's name and phone, the same pair used in the car card.
        stvDetailsPayer.showNameAndPhone(infoBean.getDriverName(), infoBean.getDriverTel());
        stvDetailsDriverExpense.showText(infoBean.getDriverFee(), "元");
        stvDetailsServeExpense.showText(infoBean.getServiceFee(), "元");
        // The ratio text is a fixed string and is not read from infoBean.
        stvDetailsServeExpenseRatio.showText("比例： 5.7%");
        stvDetailsPlatformExpense.showText(infoBean.getPlatformFee(), "元");


        //验货信息
        stvDetailsInspectionPeople.showText(infoBean.getCheckByName());
        // The check result is passed to an int parameter; codes 1, 2 and 3 get a label and any
        // other code an empty string.
        stvDetailsInspectionResult.showText(getCheckResultInfo(infoBean.getCheckResult()));
        stvDetailsFundFlow.showNameAndPhone(infoBean.getMoneyFlowName(), infoBean.getMoneyFlowTel());
        stvDetailsInspectionRemark.showText(infoBean.getRemark());

        //评价信息
        startShowView.setStart(infoBean.getAppScore());
        stvDetailsEvaluateRemark.showText(infoBean.getMessage());

        //设置监听
        initAdapterListener();

    }

    /***
     * 设置装货地和卸货地
     *
     * @param tradeMode 1:普通模式 2:自卸模式 3:回填模式
     */
    private void setAddressShow(Integer tradeMode) {
        // A null mode leaves both address fields as they were and only shows a toast.
        if (tradeMode == null) {
            ToastUtils.showToasts("交易模式数据出错,请稍后再试");
            return;
        }

        // default is written first but is still taken only when no case matches; for example mode
        // 2 shows the own loading address and a dash for unloading, mode 3 the reverse, and mode 7
        // a dash for both.
        switch (tradeMode) {
            default:
                stvDetailsShipAddress.showText("——");
                stvDetailsUnloadAddress.showText("——");
                break;
            case 1:
                stvDetailsShipAddress.showText(infoBean.getMyLoadAddress());
                stvDetailsUnloadAddress.showText(infoBean.getMyUnloadAddress());
                break;
            case 2:
                stvDetailsShipAddress.showText(infoBean.getMyLoadAddress());
                stvDetailsUnloadAddress.showText("——");
                break;
            case 3:
                stvDetailsShipAddress.showText("——");
                stvDetailsUnloadAddress.showText(infoBean.getMyUnloadAddress());
                break;
        }

    }


    private void initAdapterListener() {
        // Listeners are set again at the end of each bind; the tapped item's data string is passed
        // on as the image URL for the popup.
        uploadImageAdapter.setListener((holder, position, data) -> showBigImage(data));
        unloadImageAdapter.setListener((holder, position, data) -> showBigImage(data));

    }

    private void showBigImage(String url) {
        // A new popup is built for every tap.
        PopShowBigImage showBigImage = new PopShowBigImage(this, url);
        // Touching outside the popup closes it.
        showBigImage.setOutSideDismiss(true);
        showBigImage.showPopupWindow();
    }


    private void setTopBackgroundShow(int waybillStatus) {
        // Statuses 1, 2, 4, 5 and 6 use the step header with one of four steps highlighted, status
        // 3 switches to the revoke header, and any other value changes no view. Cards are only
        // ever made visible here, never hidden, and the set grows with the status: 2 adds loading;
        // 4 loading, unloading and expense; 5 also inspection; 6 also evaluation.
        switch (waybillStatus) {
            case 1:
                ivTopBg.setVisibility(View.VISIBLE);
                ivTopBg.setImageResource(R.drawable.image_goods_detail_bg);
                llOtherTop.setVisibility(View.VISIBLE);
                llRevokeTop.setVisibility(View.GONE);

                iv1.setImageResource(R.drawable.image_1_choosed);
                iv2.setImageResource(R.drawable.image_2_unchoose);
                iv3.setImageResource(R.drawable.image_3_unchoose);
                iv4.setImageResource(R.drawable.image_4_unchoose);
                // The highlighted step's text is opaque white; the other steps use alpha 0xD9,
                // that is 217 of 255 or about 85% opacity.
                tv1.setTextColor(0xFFFFFFFF);
                tv2.setTextColor(0xD9FFFFFF);
                tv3.setTextColor(0xD9FFFFFF);
                tv4.setTextColor(0xD9FFFFFF);

                setNormalViewShow();

                setShowLeaderOrNormalBtn();

                break;
            case 2:
                ivTopBg.setVisibility(View.VISIBLE);
                ivTopBg.setImageResource(R.drawable.image_goods_detail_bg);
                llOtherTop.setVisibility(View.VISIBLE);
                llRevokeTop.setVisibility(View.GONE);
                iv1.setImageResource(R.drawable.image_1_unchoose);
                iv2.setImageResource(R.drawable.image_2_choosed);
                iv3.setImageResource(R.drawable.image_3_unchoose);
                iv4.setImageResource(R.drawable.image_4_unchoose);
                tv1.setTextColor(0xD9FFFFFF);
                tv2.setTextColor(0xFFFFFFFF);
                tv3.setTextColor(0xD9FFFFFF);
                tv4.setTextColor(0xD9FFFFFF);

                setNormalViewShow();

                setShowLeaderOrNormalBtn();

                cvUploadInformation.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivTopBg.setVisibility(View.VISIBLE);
                ivTopBg.setImageResource(R.drawable.image_un_dispatch_top);
                llOtherTop.setVisibility(View.GONE);
                // The revoke header replaces the step row; the step icons and texts are left
                // untouched, and only the four base cards are shown.
                llRevokeTop.setVisibility(View.VISIBLE);

                setNormalViewShow();

                break;
            case 4:
                ivTopBg.setVisibility(View.VISIBLE);
                ivTopBg.setImageResource(R.drawable.image_goods_detail_bg);
                llOtherTop.setVisibility(View.VISIBLE);
                llRevokeTop.setVisibility(View.GONE);
                iv1.setImageResource(R.drawable.image_1_unchoose);
                iv2.setImageResource(R.drawable.image_2_unchoose);
                iv3.setImageResource(R.drawable.image_3_choosed);
                iv4.setImageResource(R.drawable.image_4_unchoose);
                tv1.setTextColor(0xD9FFFFFF);
                tv2.setTextColor(0xD9FFFFFF);
                tv3.setTextColor(0xFFFFFFFF);
                tv4.setTextColor(0xD9FFFFFF);

                setNormalViewShow();

                cvUploadInformation.setVisibility(View.VISIBLE);
                cvUnloadInformation.setVisibility(View.VISIBLE);
                cvExpenseInformation.setVisibility(View.VISIBLE);
                break;
            case 5:
                ivTopBg.setVisibility(View.VISIBLE);
                ivTopBg.setImageResource(R.drawable.image_goods_detail_bg);
                llOtherTop.setVisibility(View.VISIBLE);
                llRevokeTop.setVisibility(View.GONE);
                iv1.setImageResource(R.drawable.image_1_unchoose);
                iv2.setImageResource(R.drawable.image_2_unchoose);
                iv3.setImageResource(R.drawable.image_3_unchoose);
                iv4.setImageResource(R.drawable.image_4_choosed);
                tv1.setTextColor(0xD9FFFFFF);
                tv2.setTextColor(0xD9FFFFFF);
                tv3.setTextColor(0xD9FFFFFF);
                tv4.setTextColor(0xFFFFFFFF);

                setNormalViewShow();

                cvUploadInformation.setVisibility(View.VISIBLE);
                cvUnloadInformation.setVisibility(View.VISIBLE);
                cvExpenseInformation.setVisibility(View.VISIBLE);
                cvInspectionInformation.setVisibility(View.VISIBLE);
                break;
            // Status 6 draws the same header as status 5, with step four highlighted; only the
            // evaluation card tells the two apart.
            case 6:
                ivTopBg.setVisibility(View.VISIBLE);
                ivTopBg.setImageResource(R.drawable.image_goods_detail_bg);
                llOtherTop.setVisibility(View.VISIBLE);
                llRevokeTop.setVisibility(View.GONE);
                iv1.setImageResource(R.drawable.image_1_unchoose);
                iv2.setImageResource(R.drawable.image_2_unchoose);
                iv3.setImageResource(R.drawable.image_3_unchoose);
                iv4.setImageResource(R.drawable.image_4_choosed);
                tv1.setTextColor(0xD9FFFFFF);
                tv2.setTextColor(0xD9FFFFFF);
                tv3.setTextColor(0xD9FFFFFF);
                tv4.setTextColor(0xFFFFFFFF);

                setNormalViewShow();

                cvUploadInformation.setVisibility(View.VISIBLE);
                cvUnloadInformation.setVisibility(View.VISIBLE);
                cvExpenseInformation.setVisibility(View.VISIBLE);
                cvInspectionInformation.setVisibility(View.VISIBLE);
                cvEvaluateInformation.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setShowLeaderOrNormalBtn() {
    }

    private void setNormalViewShow() {
        // These four cards are shown for every status from 1 to 6.
        cvWayBillCodeInfo.setVisibility(View.VISIBLE);
        cvBasicInformation.setVisibility(View.VISIBLE);
        cvCarInformation.setVisibility(View.VISIBLE);
        cvGoodsInformation.setVisibility(View.VISIBLE);

    }

    /**
     * 获取检查状态信息
     */
    private String getCheckResultInfo(int checkResult) {
        // An empty string is returned for any code other than 1, 2 or 3.
        String result = "";
        switch (checkResult) {
            case 1:
                result = "通过";
                break;
            case 2:
                result = "不通过";
                break;
            case 3:
                result = "延时验收";
                break;
            default:
                break;
        }
        return result;
    }


    /**
     * bindData calls this with 0 in place of a null mode, which falls to the default and yields an
     * empty string.
     */
    private String getTradeModeInfo(int mode) {
        String result = "";
        switch (mode) {
            case 1:
                result = "普通模式";
                break;
            case 2:
                result = "自卸模式";
                break;
            case 3:
                result = "回填模式";
                break;
            default:
                break;
        }
        return result;
    }
}
