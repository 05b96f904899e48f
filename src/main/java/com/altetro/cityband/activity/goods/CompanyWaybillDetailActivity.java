/*
 * Shows the details of a single waybill for a company user and offers whatever action its status
 * allows. On creation the activity reads the waybill id from the launching intent and sends a GET
 * request. The reply comes back through onSuccess with ID_DETAIL, and setData then fills every
 * section. setData also chooses which cards, header and step are visible, and it sets the label of
 * the main bottom button. Clicking that button reads its label to choose between reassign,
 * acceptance and evaluation screens. Any of those screens returning RESULT_OK closes this page,
 * and so does a successful revoke request.
 */
package com.altetro.cityband.activity.goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altetro.cityband.R;
import com.altetro.cityband.adapter.ImageListAdapter;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.AuthorityBean;
import com.altetro.cityband.bean.BeanRtn;
import com.altetro.cityband.bean.WaybillInfoBeanRtn;
import com.altetro.cityband.bean.WaybillRevokeBeanReq;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.view.PopShowBigImage;
import com.altetro.cityband.view.SafeTextView;
import com.altetro.cityband.view.StartScoreShowView;

import java.util.HashMap;
import java.util.Map;

// 企业 运单详情
public class CompanyWaybillDetailActivity extends BaseActivity {


    /**
     * Made visible by setData for statuses 1, 2 and 5, and for status 4 unless tag is "hideBtn".
     * Statuses 3 and 6 leave it as the layout defines it.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Header shown for every handled status except 3, where llRevokeTop replaces it.
     */
    @BindView(R.id.ll_other_top)
    LinearLayout llOtherTop;
    @BindView(R.id.ll_revoke_top)
    LinearLayout llRevokeTop;
    /**
     * Hidden by setData for statuses 2, 4 and 5. Its click listener, registered in setData, opens
     * the revoke confirmation.
     */
    @BindView(R.id.tv_revoke)
    TextView tvRevoke;
    @BindView(R.id.tv_revoke_date)
    SafeTextView tvRevokeDate;
    /**
     * setData sets its text to one of three labels. The click listener reads the text back to
     * decide which screen to open, so the label doubles as the action selector.
     */
    @BindView(R.id.tv_schedul)
    TextView tvSchedul;
    /**
     * setData swaps the drawable: one image for the revoked status and another for all other
     * handled statuses.
     */
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;

    //货源信息
    @BindView(R.id.tv_yd_num)
    SafeTextView tvYdNum;//运单号码
    @BindView(R.id.tv_yd_date_time)
    SafeTextView tvYdTime;//时间
    @BindView(R.id.tv_hy_num)//货源号
            SafeTextView tvHyNum;
    @BindView(R.id.tv_hy_mode)//货源模式
            SafeTextView tvHyMode;
    @BindView(R.id.tv_hy_owner)
    SafeTextView tvHyOwner;
    @BindView(R.id.tv_hy_unloading_code)
    SafeTextView tvHyUnloadingCode;
    @BindView(R.id.tv_hy_shipper)
    SafeTextView tvHyShipper;
    @BindView(R.id.tv_hy_shipper_tel)
    SafeTextView tvHyShipperTel;
    @BindView(R.id.tv_hy_unloading)
    SafeTextView tvHyUnload;
    @BindView(R.id.tv_hy_unloading_tel)
    SafeTextView tvHyUnloadTel;
    @BindView(R.id.tv_hy_ship_address)
    SafeTextView tvHyShipAddress;  //发货地址
    @BindView(R.id.tv_hy_unload_address)
    SafeTextView tvHyUnloadAddress; //卸货地址
    //车辆信息
    @BindView(R.id.tv_car_platenumber)
    SafeTextView tvCarPlateNumber;
    @BindView(R.id.tv_car_status)
    SafeTextView tvCarStatus;
    @BindView(R.id.tv_driver_name)
    SafeTextView tvDriverName;
    @BindView(R.id.tv_driver_status)
    SafeTextView tvDriverStatus;
    @BindView(R.id.tv_driver_tel)
    SafeTextView tvDriverTel;
    //货源明细
    @BindView(R.id.tv_goods_mode)
    SafeTextView tvGoodsMode;
    @BindView(R.id.tv_goods_price)
    SafeTextView tvGoodsPrice;
    @BindView(R.id.tv_goods_total)
    SafeTextView tvGoodsTotal;

    //装货信息
    @BindView(R.id.cv_load_information)
    CardView cvLoadInformation;
    @BindView(R.id.tv_load_time)
    SafeTextView tvLoadTime;
    @BindView(R.id.tv_load_address)
    SafeTextView tvLoadAddress;
    /**
     * Gets a three-column grid of the load images once setData runs. Tapping an item opens it full
     * size.
     */
    @BindView(R.id.rv_load_image)
    RecyclerView rvLoadImage;
    // 卸货信息
    @BindView(R.id.cv_unload_information)
    CardView cvUnloadInformation;
    @BindView(R.id.tv_unload_time)
    SafeTextView tvUnloadTime;
    @BindView(R.id.tv_unload_address)
    SafeTextView tvUnloadAddress;
    @BindView(R.id.rv_unload_image)
    RecyclerView rvUnloadImage;
    // 费用信息
    @BindView(R.id.cv_fee_information)
    CardView cvFeeInformation;
    /**
     * Shows the same formatted transFee as tvGoodsPrice, with two as the precision argument.
     */
    @BindView(R.id.tv_fee_each_car)
    SafeTextView tvFeeEachCar;
    @BindView(R.id.tv_fee_unit)
    SafeTextView tvFeeUnit;
    @BindView(R.id.tv_fee_payee)
    SafeTextView tvFeePayee;
    @BindView(R.id.tv_fee_payee_tel)
    SafeTextView tvFeePayeeTel;
    @BindView(R.id.tv_fee_driver)
    SafeTextView tvFeeDriver;
    @BindView(R.id.tv_fee_server)
    SafeTextView tvFeeServer;
    @BindView(R.id.tv_fee_ratio)
    SafeTextView tvFeeRatio;
    @BindView(R.id.tv_fee_platform)
    SafeTextView tvFeePlatform;
    //验收信息
    @BindView(R.id.cv_accept_information)
    CardView cvAcceptInformation;
    @BindView(R.id.tv_acceptor)
    SafeTextView tvAcceptor;
    @BindView(R.id.tv_accept_result)
    SafeTextView tvAcceptResult;
    @BindView(R.id.tv_accept_money_user)
    SafeTextView tvAcceptMoneyUser;
    @BindView(R.id.tv_accept_money_tel)
    SafeTextView tvAcceptMoneyTel;
    @BindView(R.id.tv_accept_remark)
    SafeTextView tvAcceptRemark;
    //评价
    @BindView(R.id.cv_evaluate_information)
    CardView cvEvaluateInformation;
    /**
     * Filled from the waybill's app score through setStart rather than showText.
     */
    @BindView(R.id.tv_score)
    StartScoreShowView tvScore;
    @BindView(R.id.tv_evaluate_remark)
    SafeTextView tvEvaluateRemark;

    /**
     * Created anew on each setData call, each wrapping the URL list taken from the response.
     */
    private ImageListAdapter loadImageListAdapter, unloadImageListAdapter;
    /**
     * Waybill id read from the intent extra "id" and sent as the only request parameter. If the
     * intent is null it stays null and is still put into the map.
     */
    private String id;
    /**
     * Checked only in the accepted (status 4) branch of setData. The other statuses ignore it.
     */
    private String tag; // 传入 "hideBtn" 时，已接单状态下隐藏界面上的底部按钮

    /**
     * Request codes passed to httpDao and matched in onSuccess to tell the detail reply from the
     * revoke reply.
     */
    private static final int ID_DETAIL = 1;
    private static final int ID_REVOKE = 2;//撤单
    /**
     * Request codes for startActivityForResult. They are handled in onActivityResult, a separate
     * channel from the HTTP codes above.
     */
    private static final int ACT_SCHEDUL = 3;//改派 or 调度
    private static final int ACT_CHECK = 4;//验收
    private static final int ACT_EVALUATE = 5;//评价

    /**
     * Four step icons and their labels, repainted together by setStep so that one step is
     * highlighted.
     */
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

    /**
     * Sets the layout and title before init, so the bound views exist when the request is sent.
     */
    @Override
    protected void setContentView() {

        setView(R.layout.activity_company_waybill_detail);
        setTitle("运单详情");
        init();
    }

    /**
     * Reads the intent extras, shows the progress dialog and starts the detail request. The dialog
     * stays up until onSuccess dismisses it for ID_DETAIL.
     */
    private void init() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            tag = getIntent().getStringExtra("tag");
        }

        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        httpDao.get("https://waybill-api.example:10010/v1/api/app/waybill/info", map, ID_DETAIL);
    }

    /**
     * Applies one response to the whole screen. The status switch adjusts visibility, header and
     * button label, and the remaining steps fill every field whatever the status. Statuses outside
     * 1 to 6 change no visibility and call no setStep. The fields and listeners are still set in
     * that case.
     */
    private void setData(WaybillInfoBeanRtn.DataBean dataBean) {
        // For example, status 4 shows the load, unload and fee cards, hides tvRevoke, and labels
        // the button "验收". It then highlights step 3.
        switch (dataBean.getWaybillStatus()) {
            case 1://未调度
                llBottom.setVisibility(View.VISIBLE);
                ivTopBg.setImageResource(R.drawable.image_goods_detail_bg);
                llRevokeTop.setVisibility(View.GONE);
                llOtherTop.setVisibility(View.VISIBLE);
                tvSchedul.setText("改派");

                setStep(1);
                break;
            case 2://未接单
                cvLoadInformation.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                tvRevoke.setVisibility(View.GONE);

                ivTopBg.setImageResource(R.drawable.image_goods_detail_bg);
                llRevokeTop.setVisibility(View.GONE);
                llOtherTop.setVisibility(View.VISIBLE);
                tvSchedul.setText("改派");
                setStep(2);
                break;
            // Revoked waybills switch to the revoke header and show the revoke time. setStep is
            // not called, so the step indicator keeps its layout state.
            case 3://已撤销
                ivTopBg.setImageResource(R.drawable.image_un_dispatch_top);
                llRevokeTop.setVisibility(View.VISIBLE);
                llOtherTop.setVisibility(View.GONE);
                tvRevokeDate.showText(dataBean.getRevokeTime());

                break;
            case 4://已接单
                cvLoadInformation.setVisibility(View.VISIBLE);
                cvUnloadInformation.setVisibility(View.VISIBLE);
                cvFeeInformation.setVisibility(View.VISIBLE);
                if (TextUtils.equals(tag, "hideBtn")) {
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                }

                tvRevoke.setVisibility(View.GONE);
                tvSchedul.setText("验收");
                ivTopBg.setImageResource(R.drawable.image_goods_detail_bg);
                llRevokeTop.setVisibility(View.GONE);
                llOtherTop.setVisibility(View.VISIBLE);
                setStep(3);
                break;
            case 5://已完成
                cvLoadInformation.setVisibility(View.VISIBLE);
                cvUnloadInformation.setVisibility(View.VISIBLE);
                cvFeeInformation.setVisibility(View.VISIBLE);
                cvAcceptInformation.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);

                tvRevoke.setVisibility(View.GONE);
                tvSchedul.setText("评价");
                ivTopBg.setImageResource(R.drawable.image_goods_detail_bg);
                llRevokeTop.setVisibility(View.GONE);
                llOtherTop.setVisibility(View.VISIBLE);
                setStep(4);
                break;
            // Status 6 highlights the same step as status 5 but sets no button label and no bottom
            // bar visibility.
            case 6://已评价
                cvLoadInformation.setVisibility(View.VISIBLE);
                cvUnloadInformation.setVisibility(View.VISIBLE);
                cvFeeInformation.setVisibility(View.VISIBLE);
                cvAcceptInformation.setVisibility(View.VISIBLE);
                cvEvaluateInformation.setVisibility(View.VISIBLE);
                ivTopBg.setImageResource(R.drawable.image_goods_detail_bg);
                llRevokeTop.setVisibility(View.GONE);
                llOtherTop.setVisibility(View.VISIBLE);
                setStep(4);
                break;
        }


        //top
        tvYdNum.showText(dataBean.getWaybillNum());
        tvYdTime.showText(dataBean.getCreatedAt());

        tvHyNum.showText(dataBean.getGoodsNum());

        // Values other than 1, 2 and 3 leave the empty string, so the field shows no mode.
        String hyMode = ""; // 货源模式 1.普通模式 2.自卸模式 3.回填模式
        switch (dataBean.getTradeMode()) {
            case 1:
                hyMode = "普通模式";
                break;
            case 2:
                hyMode = "自卸模式";
                break;
            case 3:
                hyMode = "回填模式";
                break;

        }
        tvHyMode.showText(hyMode);
        tvHyOwner.showText(dataBean.getCompanyName());
        tvHyUnloadingCode.showText(dataBean.getUnloadCreditCode());
        tvHyShipper.showText(dataBean.getLoadName());
        tvHyShipperTel.showText(dataBean.getLoadTel());
        tvHyUnload.showText(dataBean.getUnloadName());
        tvHyUnloadTel.showText(dataBean.getUnloadTel());

        // Concatenates province, city, district and street with no separator between them.
        tvHyShipAddress.showText(dataBean.getLoadProName() + dataBean.getLoadCityName() + dataBean.getLoadDistName() + dataBean.getLoadAddress());
        tvHyUnloadAddress.showText(dataBean.getUnLoadProName() + dataBean.getUnLoadCityName() + dataBean.getUnLoadDistName() + dataBean.getUnLoadAddress());


        //运输车辆
        tvCarPlateNumber.showText(dataBean.getPlateNumber());
        setStatus(dataBean.getCarStatus(), tvCarStatus);
        tvDriverName.showText(dataBean.getDriverName());
        tvDriverTel.showText(dataBean.getDriverTel());
        setStatus(dataBean.getDriverStatus(), tvDriverStatus);

        //货源信息
        tvGoodsMode.showText(dataBean.getGoodsTypeName());
        // The per-car fee uses two as the precision argument to formatFloatNumber. Quantities and
        // the driver, service and platform fees pass zero.
        tvGoodsPrice.showText(CommonUtil.formatFloatNumber(dataBean.getTransFee(), 2), "元");
        tvGoodsTotal.showText(CommonUtil.formatFloatNumber(dataBean.getTotalAmount(), 0), dataBean.getAmountUnitName());


        //装货信息
        tvLoadTime.showText(dataBean.getLoadTime());
        tvLoadAddress.showText(dataBean.getLoadAddr());

        //卸货信息
        tvUnloadTime.showText(dataBean.getUnloadTime());
        tvUnloadAddress.showText(dataBean.getUnloadAddr());
        // 费用信息
        tvFeeEachCar.showText(CommonUtil.formatFloatNumber(dataBean.getTransFee(), 2), "元");
        tvFeeUnit.showText("/", dataBean.getAmountUnitName());
        tvFeePayee.showText(dataBean.getDriverName());
        tvFeePayeeTel.showText(dataBean.getDriverTel());
        tvFeeDriver.showText(CommonUtil.formatFloatNumber(dataBean.getDriverFee(), 0), "元");
        tvFeeServer.showText(CommonUtil.formatFloatNumber(dataBean.getServiceFee(), 0), "元");
        tvFeeRatio.showText("比例：5.7%");
        tvFeePlatform.showText(CommonUtil.formatFloatNumber(dataBean.getPlatformFee(), 0), "元");
        //验收信息
        tvAcceptor.showText(dataBean.getCompanyTel());
        // Same pattern as the trade mode: codes 1 to 3 map to labels and any other code shows an
        // empty string.
        String accResult = ""; // 验收结果 1.通过 2.不通过 3.延时验收
        switch (dataBean.getCheckResult()) {
            case 1:
                accResult = "通过";
                break;
            case 2:
                accResult = "不通过";
                break;
            case 3:
                accResult = "延时验收";
                break;
        }
        tvAcceptResult.showText(accResult);
        tvAcceptMoneyUser.showText(dataBean.getMoneyFlowName());
        tvAcceptMoneyTel.showText(dataBean.getMoneyFlowTel());
        tvAcceptRemark.showText(dataBean.getRemark());

        //评价
        tvScore.setStart(dataBean.getAppScore());
        tvEvaluateRemark.showText(dataBean.getMessage());

        // 装货图片列表
        loadImageListAdapter = new ImageListAdapter(this, dataBean.getLoadUrl(), R.layout.item_image_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvLoadImage.setLayoutManager(layoutManager);
        rvLoadImage.setAdapter(loadImageListAdapter);
        loadImageListAdapter.setOnItemClickListener((view, position) -> {
            showBigImage(dataBean.getLoadUrl().get(position));
        });
        // 卸货图片列表
        unloadImageListAdapter = new ImageListAdapter(this, dataBean.getUnLoadUrl(), R.layout.item_image_list);
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3);
        rvUnloadImage.setLayoutManager(layoutManager2);
        rvUnloadImage.setAdapter(unloadImageListAdapter);
        unloadImageListAdapter.setOnItemClickListener((view, position) -> {
            showBigImage(dataBean.getUnLoadUrl().get(position));
        });

        // 撤单
        tvRevoke.setOnClickListener(v -> {
            showDialog("是否确定撤单？", (dialog, btn_cancel, btn_ok) -> {
                btn_cancel.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                btn_ok.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    showProgressDialog();
                    WaybillRevokeBeanReq reqB = new WaybillRevokeBeanReq();
                    // The authority object is rebuilt from the JSON stored under the "data"
                    // preference key and attached to the request with the waybill id.
                    AuthorityBean authorityBean = JsonUtils.json2Class(SharePreferenceUtils.getString(getActivity(), "data"), AuthorityBean.class);
                    reqB.setAuthority(authorityBean);
                    reqB.setId(dataBean.getId());
                    httpDao.post("https://waybill-api.example:10010/v1/api/app/waybill/revokeWayBill", reqB, ID_REVOKE);
                });
            });
        });

        //调度 or 验收  or 评价
        tvSchedul.setOnClickListener(v -> {
            String action = tvSchedul.getText().toString();
            if (TextUtils.equals(action, "改派")) {
                //调度
                Intent intent = new Intent(getActivity(), ChooseCarActivity.class);
                intent.putExtra("tag", "reassign");
                intent.putExtra("id", dataBean.getId());
                // The "reassign" tag together with the waybill id is what this launch passes to
                // ChooseCarActivity.
                startActivityForResult(intent, CompanyWaybillDetailActivity.ACT_SCHEDUL);

            } else if (TextUtils.equals(action, "验收")) {
                // 验收
                Intent intent = new Intent();
                intent.setClass(getActivity(), CheckAndAcceptActivity.class);
                intent.putExtra("checkById", dataBean.getCompanyId());//公司ID
                intent.putExtra("companyTel", dataBean.getCompanyTel());//公司电话
                intent.putExtra("driverFreight", CommonUtil.formatFloatNumber(dataBean.getDriverFee(), 0));
                intent.putExtra("id", dataBean.getId());//运单ID
                intent.putExtra("moneyFlowById", dataBean.getDriverId());//司机ID
                intent.putExtra("feePeerCar", CommonUtil.formatFloatNumber(dataBean.getTransFee(), 2));
                intent.putExtra("receiver", dataBean.getDriverName());//收款人
                intent.putExtra("receiverTel", dataBean.getDriverTel());//收款人电话
                intent.putExtra("serviceFee", CommonUtil.formatFloatNumber(dataBean.getServiceFee(), 0));
                intent.putExtra("platformFee", CommonUtil.formatFloatNumber(dataBean.getPlatformFee(), 0));
                intent.putExtra("moneyFlowName", dataBean.getDriverName());//收款帐号
                intent.putExtra("moneyFlowTel", dataBean.getDriverTel());//收款帐号号码
                intent.putExtra("checkResult", dataBean.getCheckResult());//验收情况
                intent.putExtra("remark", dataBean.getRemark());//交承运方·备注
                startActivityForResult(intent, CompanyWaybillDetailActivity.ACT_CHECK);
            } else if (TextUtils.equals(action, "评价")) {
                // 评价
                Intent intent = new Intent();
                intent.setClass(getActivity(), EvaluateActivity.class);
                intent.putExtra("driverId", dataBean.getDriverId());
                intent.putExtra("wayBillId", dataBean.getId());
                startActivityForResult(intent, CompanyWaybillDetailActivity.ACT_EVALUATE);
            }
        });
    }

    /**
     * Maps a certification code from 1 to 4 to a label and a text color. Any other code sets empty
     * text and leaves the current color unchanged.
     */
    private void setStatus(int status, SafeTextView tv) {
        // 车辆状态 1.未认证  2.审核中  3.已认证 4.认证失败
        // 司机状态 1.未认证  2.审核中  3.已认证 4.认证失败
        String statusText = "";

        switch (status) {
            case 1:
                statusText = "未认证";
                tv.setTextColor(0xff696b6d);
                break;

            case 2:
                statusText = "审核中";
                tv.setTextColor(0xff3c74f8);
                break;

            case 3:
                statusText = "已认证";
                tv.setTextColor(0xff00ad5c);
                break;

            case 4:
                statusText = "认证失败";
                tv.setTextColor(0xffff2a2a);
                break;
        }
        tv.setText(statusText);
    }

    //动态设置上面的ui显示
    private void setStep(int step) {//高亮第 step 步（1-4）
        switch (step) {
            case 1:
                iv1.setImageResource(R.drawable.image_1_choosed);
                iv2.setImageResource(R.drawable.image_2_unchoose);
                iv3.setImageResource(R.drawable.image_3_unchoose);
                iv4.setImageResource(R.drawable.image_4_unchoose);

                tv1.setTextColor(0xffffffff);
                tv2.setTextColor(0xd9ffffff);
                tv3.setTextColor(0xd9ffffff);
                tv4.setTextColor(0xd9ffffff);

                break;
            case 2:
                iv1.setImageResource(R.drawable.image_1_unchoose);
                iv2.setImageResource(R.drawable.image_2_choosed);
                iv3.setImageResource(R.drawable.image_3_unchoose);
                iv4.setImageResource(R.drawable.image_4_unchoose);

                tv1.setTextColor(0xd9ffffff);
                tv2.setTextColor(0xffffffff);
                tv3.setTextColor(0xd9ffffff);
                tv4.setTextColor(0xd9ffffff);
                break;
            case 3:
                iv1.setImageResource(R.drawable.image_1_unchoose);
                iv2.setImageResource(R.drawable.image_2_unchoose);
                iv3.setImageResource(R.drawable.image_3_choosed);
                iv4.setImageResource(R.drawable.image_4_unchoose);

                tv1.setTextColor(0xd9ffffff);
                tv2.setTextColor(0xd9ffffff);
                tv3.setTextColor(0xffffffff);
                tv4.setTextColor(0xd9ffffff);
                break;
            case 4:
                iv1.setImageResource(R.drawable.image_1_unchoose);
                iv2.setImageResource(R.drawable.image_2_unchoose);
                iv3.setImageResource(R.drawable.image_3_unchoose);
                iv4.setImageResource(R.drawable.image_4_choosed);

                tv1.setTextColor(0xd9ffffff);
                tv2.setTextColor(0xd9ffffff);
                tv3.setTextColor(0xd9ffffff);
                tv4.setTextColor(0xffffffff);
                break;
        }
    }

    /**
     * Opens a popup with the image at the given URL. The popup closes when the user taps outside
     * it.
     */
    private void showBigImage(String url) {
        PopShowBigImage image = new PopShowBigImage(this, url);
        image.setOutSideDismiss(true);
        image.showPopupWindow();
    }

    /**
     * Calls super first, then routes by request code. The detail reply fills the screen only when
     * parsing succeeds, isSuccess is true and data is non-null. An unsuccessful reply shows its
     * message, and a null parse leaves the screen unfilled with the dialog dismissed.
     */
    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        if (requestCode == ID_DETAIL) { //运单详情
            dismissProgressDialog();
            WaybillInfoBeanRtn rtn = JsonUtils.json2Class(result, WaybillInfoBeanRtn.class);
            if (rtn != null) {
                if (rtn.isSuccess()) {
                    if (rtn.getData() != null) {
                        setData(rtn.getData());
                    }
                } else {
                    ToastUtils.showToasts(rtn.getMessage());
                }
            }
        } else if (requestCode == ID_REVOKE) {//撤单
            dismissProgressDialog();
            // A successful revoke shows a toast and closes the page. Otherwise the server's
            // message is shown and the page stays open.
            BeanRtn rtn = JsonUtils.json2Class(result, BeanRtn.class);
            if (rtn.isSuccess()) {
                ToastUtils.showToasts("撤单成功");
                finish();
            } else {
                ToastUtils.showToasts(rtn.getMessage());
            }
        }
    }


    /**
     * Only RESULT_OK for the three action codes is handled, and it finishes this page. Cancelled
     * or unknown results leave the page open without reloading the details.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CompanyWaybillDetailActivity.ACT_SCHEDUL:
                case CompanyWaybillDetailActivity.ACT_CHECK:
                case CompanyWaybillDetailActivity.ACT_EVALUATE:
                    //返回成功则关闭本页
                    finish();
                    break;
            }
        }
    }
}
