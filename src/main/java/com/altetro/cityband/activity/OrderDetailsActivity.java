package com.altetro.cityband.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.altetro.cityband.R;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.CarListBean;
import com.altetro.cityband.bean.ConfirmApiKeyBean;
import com.altetro.cityband.bean.GrabApiKeyBean;
import com.altetro.cityband.bean.GrabDetailBean;
import com.altetro.cityband.bean.SupplyCarListApiKeyBean;
import com.altetro.cityband.bean.SupplyListApiKeyBean;
import com.altetro.cityband.bean.event.CarListEvent;
import com.altetro.cityband.bean.event.ChooseCarEvent;
import com.altetro.cityband.bean.event.DetailsToListEvent;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.JsonUtil;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.view.CarView;
import com.altetro.cityband.view.GrabDialog;
import com.altetro.cityband.view.ImageListDialog;
import com.altetro.cityband.view.SafeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * 货源详情
 */
public class OrderDetailsActivity extends BaseActivity {
    //获取货源详情
    public static final int GET_DETAILS_DISPATCHES = 0;
    //获取货源详情
    public static final int GET_DETAILS_GRAB = 1;
    //调用存在接口
    public static final int GET_AMOUNT = 2;
    //调用车辆接口
    public static final int GET_CARLIST = 3;
    //抢单
    public static final int INPUT_GRAB = 4;
    //拒单
    public static final int INPUT_REFUSED = 5;
    //接单
    public static final int INPUT_CONFIRM = 6;
    private final String GOODSTATUS = "3";
    private String goodsId;
    private int type;//0 抢单 1 调度

    private int carListIndex = 1;
    private boolean carIsRefresh = true;
    private final int carListSize = 20;
    private List<CarListBean.GrabDate.Record> carlist = new ArrayList<>();

    private ImageListDialog imageListDialog;

    @BindView(R.id.ll_top_bg)
    LinearLayout llTopBg;
    @BindView(R.id.iv_dispatch)
    ImageView ivDispatch;
    @BindView(R.id.tv_dispatch)
    SafeTextView tvDispatch;

    @BindView(R.id.stv_details_shipper)
    SafeTextView stvDetailsShipper;
    @BindView(R.id.stv_details_unloading)
    SafeTextView stvDetailsUnloading;
    @BindView(R.id.stv_details_ship_date)
    SafeTextView stvDetailsShipDate;
    @BindView(R.id.stv_details_unload_date)
    SafeTextView stvDetailsUnloadDate;
    @BindView(R.id.stv_details_goods_mode)
    SafeTextView stvDetailsGoodsMode;
    @BindView(R.id.stv_details_goods_name)
    SafeTextView stvDetailsGoodsName;
    @BindView(R.id.stv_details_goods_total)
    SafeTextView stvDetailsGoodsTotal;
    @BindView(R.id.stv_details_goods_insurance)
    SafeTextView stvDetailsGoodsInsurance;
    @BindView(R.id.stv_details_transport_money)
    SafeTextView stvDetailsTransportMoney;
    @BindView(R.id.stv_details_transport_remarks)
    SafeTextView stvDetailsTransportRemarks;

    @BindView(R.id.stv_details_dispatch_total)
    SafeTextView stvDetailsDispatchTotal;
    @BindView(R.id.stv_details_dispatch_over)
    SafeTextView stvDetailsDispatchOver;
    @BindView(R.id.stv_details_dispatch_wait)
    SafeTextView stvDetailsDispatchWait;
    @BindView(R.id.btn_details_grab)
    Button btnDetailsGrab;
    @BindView(R.id.ll_dispatches_bottom)
    LinearLayout llDispatchesBottom;
    @BindView(R.id.btn_dispatches_refused)
    Button btnDispatchesRefused;
    @BindView(R.id.btn_dispatches_confirm)
    Button btnDispatchesConfirm;
    @BindView(R.id.stv_details_mode)
    SafeTextView stvDetailsMode;
    @BindView(R.id.stv_details_consignor)
    SafeTextView stvDetailsConsignor;
    @BindView(R.id.stv_details_unloading_name)
    SafeTextView stvDetailsUnloadingName;
    @BindView(R.id.stv_details_unloading_code)
    SafeTextView stvDetailsUnloadingCode;
    @BindView(R.id.stv_details_ship_city)
    SafeTextView stvDetailsShipCity;
    @BindView(R.id.stv_details_ship_address)
    SafeTextView stvDetailsShipAddress;
    @BindView(R.id.stv_details_unload_city)
    SafeTextView stvDetailsUnloadCity;
    @BindView(R.id.stv_details_unload_address)
    SafeTextView stvDetailsUnloadAddress;
    @BindView(R.id.carview_car)
    CarView carviewCar;
    @BindView(R.id.stv_number_plate)
    SafeTextView stvNumberPlate;
    @BindView(R.id.carview_driver)
    CarView carviewDriver;
    @BindView(R.id.stv_driver_name)
    SafeTextView stvDriverName;
    @BindView(R.id.stv_driver_phone)
    SafeTextView stvDriverPhone;
    @BindView(R.id.rl_driver_information)
    RelativeLayout rlDriverInformation;
    @BindView(R.id.stv_number_times)
    SafeTextView stvNumberTimes;
    @BindView(R.id.stv_times_remarks)
    SafeTextView stvTimesRemarks;




    @Override
    protected void setContentView() {
        setView(R.layout.activity_order_details);
        setTitle("货源详情");
        goodsId = getIntent().getStringExtra("goodsId");
        type = getIntent().getIntExtra("type", 0);
        getDetails();

    }

    private void showData(String data) {

        if (JsonUtil.getJsonBoolean(data, "success")) {
            GrabDetailBean grabDetailBean = new Gson().fromJson(data, GrabDetailBean.class);
            GrabDetailBean.GrabDetailData grabDetailData = grabDetailBean.getData();
            int goodsStatus = grabDetailBean.getData().getGoodStatus();

            if (grabDetailData.getGoodStatus() == 3) {
                QuickPopupBuilder.with(getActivity())
                        .contentView(R.layout.pop_center_dialog)
                        .config(new QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                                .dismissOnOutSideTouch(false)
                                .withClick(R.id.tv_confirm, view -> {
                                    finish();
                                }, true)
                        )
                        .show();


            } else {
                switch (goodsStatus) {
                    case 0:
                        ivDispatch.setImageResource(R.mipmap.icon_un_dispatch);
                        llTopBg.setBackgroundResource(R.drawable.image_un_dispatch_top);
                        tvDispatch.setTextColor(Color.parseColor("#FF6E757F"));
                        tvDispatch.showText("未调度");
                        break;
                    case 1:
                        ivDispatch.setImageResource(R.mipmap.icon_dispatch);
                        llTopBg.setBackgroundResource(R.drawable.image_dispatch_top);
                        tvDispatch.setTextColor(Color.parseColor("#FF326BF4"));
                        tvDispatch.showText("调度中");
                        break;
                    case 2:
                        ivDispatch.setImageResource(R.mipmap.icon_over_dispatch);
                        llTopBg.setBackgroundResource(R.drawable.image_over_dispatch_top);
                        tvDispatch.setTextColor(Color.parseColor("#FF39BC9F"));
                        tvDispatch.showText("已调度");
                        break;
                    default:
                        break;
                }

                if (type == 0) {
                    llDispatchesBottom.setVisibility(View.GONE);
                    rlDriverInformation.setVisibility(View.GONE);
                    btnDetailsGrab.setVisibility(View.VISIBLE);

                    stvDetailsDispatchTotal.showText(formatFloatNumber(grabDetailData.getTotalAmount(), 2) + "车");
                    stvDetailsDispatchOver.showText(formatFloatNumber(grabDetailData.getAlreadyAmount(), 2) + "车");
                    stvDetailsDispatchWait.showText(formatFloatNumber(grabDetailData.getLeftAmount(), 2) + "车");
                } else {
                    llDispatchesBottom.setVisibility(View.VISIBLE);
                    rlDriverInformation.setVisibility(View.VISIBLE);
                    btnDetailsGrab.setVisibility(View.GONE);

                    stvNumberPlate.showText(grabDetailData.getPlateNumber());
                    carviewCar.setType(grabDetailData.getCarStatus());
                    stvDriverName.showText(grabDetailData.getDriverName());
                    stvDriverPhone.showText(grabDetailData.getDriverTel());
                    carviewDriver.setType(grabDetailData.getDriverStatus());

                    stvDetailsDispatchTotal.showText(formatFloatNumber(grabDetailData.getDispatchAmount(), 2) + "车");
                    stvDetailsDispatchOver.showText(formatFloatNumber(grabDetailData.getAlreadyAmount(), 2) + "车");
                    stvDetailsDispatchWait.showText(formatFloatNumber(grabDetailData.getLeftAmount(), 2) + "车");
                }
                //交易模式（1-普通模式，2-自卸模式，3-回填模式）
                String tradeModeName;
                switch (grabDetailData.getTradeMode()) {
                    case 1:
                        tradeModeName = "普通模式";
                        break;
                    case 2:
                        tradeModeName = "自卸模式";
                        break;
                    case 3:
                        tradeModeName = "回填模式";
                        break;
                    default:
                        tradeModeName = "未知";
                        break;
                }
                stvDetailsMode.showText(tradeModeName);
                stvDetailsConsignor.showText(grabDetailData.getCompanyName());
                stvDetailsUnloadingName.showText(grabDetailData.getUnloadCompany());
                stvDetailsUnloadingCode.showText(grabDetailData.getUnloadCreditCode());
                stvDetailsShipCity.showText(grabDetailData.getLoadCityName() + grabDetailData.getLoadDistName());
                stvDetailsShipAddress.showText(grabDetailData.getLoadAddress());
                stvDetailsUnloadCity.showText(grabDetailData.getUnLoadCityName() + grabDetailData.getUnloadDistName());
                stvDetailsUnloadAddress.showText(grabDetailData.getUnloadAddress());

                stvDetailsShipper.showNameAndPhone(grabDetailData.getLoadName(), grabDetailData.getLoadTel());
                stvDetailsUnloading.showNameAndPhone(grabDetailData.getUnloadName(), grabDetailData.getUnloadTel());
                stvDetailsShipDate.showText(grabDetailData.getLoadTime());
                stvDetailsUnloadDate.showText(grabDetailData.getUnloadTime());

                stvDetailsGoodsMode.showText(grabDetailData.getGoodsTypeName());
                stvDetailsGoodsName.showText(grabDetailData.getGoodsName());
                stvDetailsGoodsTotal.showText(formatFloatNumber(grabDetailData.getTotalAmount(), 2) + "车");
                if (grabDetailData.getIsInsur() == null) {
                    stvDetailsGoodsInsurance.showText("");
                } else if (grabDetailData.getIsInsur() == 1) {
                    stvDetailsGoodsInsurance.showText("是");
                } else {
                    stvDetailsGoodsInsurance.showText("否");
                }
                stvDetailsTransportMoney.showText(formatFloatNumber(grabDetailData.getTransFee(), 2) + "元/" + grabDetailData.getAmountUnitName());
                stvDetailsTransportRemarks.showText(grabDetailData.getRemark());

                stvNumberTimes.showText(grabDetailData.getDispatchAmount() + "次");


            }

        } else {
            ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(data, "message"), R.mipmap.icon_toast_err);
            finish();
        }

        dismissProgressDialog();
    }

    public static String formatFloatNumber(double value, int len) {
        StringBuilder pattern = new StringBuilder("%.");
        pattern.append(len).append("f");
        return String.format(pattern.toString(), value);
    }


    @Override
    public void onSuccess(String data, int what) {
        super.onSuccess(data, what);
        switch (what) {
            case GET_DETAILS_DISPATCHES:
                showData(data);
                break;
            case GET_DETAILS_GRAB:
                showData(data);
                break;
            case GET_AMOUNT:

                boolean success = JsonUtil.getJsonBoolean(data, "success");
                String messageOrData = JsonUtil.getJsonCodeFromString(data, "data");
                if (success) {
                    showGrabDialog(formatFloatNumber(Double.parseDouble(messageOrData), 2));
                } else {
                    ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(data, "message"), R.mipmap.icon_toast_err);
                }
                dismissProgressDialog();
                break;
            case GET_CARLIST:
                CarListBean carListBean = new Gson().fromJson(data, CarListBean.class);
                if (JsonUtil.getJsonBoolean(data, "success")) {
                    carlist = carListBean.getData().getRecords();
                    imageListDialog.changeListDate(carlist);
                    if (!carIsRefresh && carlist.size() <= 0) {
                        carListIndex--;
                    }
                    EventBus.getDefault().post(new CarListEvent(carIsRefresh, carlist.size()));
                } else {
                    ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(data, "message"));
                }

                dismissProgressDialog();
                break;
            case INPUT_GRAB:
                if (JsonUtil.getJsonBoolean(data, "success")) {
                    if (JsonUtil.getJsonBoolean(data, "data")) {
                        ToastUtils.showToasts("抢单完成，请等待货主确认", R.mipmap.icon_toast_success);
                    } else {
                        ToastUtils.showToasts("手速慢了，货源被别人抢去啦", R.mipmap.icon_toast_err);
                    }
                    EventBus.getDefault().post(new DetailsToListEvent(type, true));
                    finish();
                } else {
                    String message = JsonUtil.getJsonCodeFromString(data, "message");
                    ToastUtils.showToasts(message);
                    if ("账户角色已变更，请重新登录".equals(message)) {
                        Intent i = new Intent(getActivity(), LoginActivity.class);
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
                        JPushInterface.stopPush(getApplication());
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
                dismissProgressDialog();
                break;
            case INPUT_REFUSED:
                if (JsonUtil.getJsonBoolean(data, "success")) {
                    if (JsonUtil.getJsonBoolean(data, "data")) {
                        ToastUtils.showToasts("拒单成功", R.mipmap.icon_toast_success);
                        EventBus.getDefault().post(new DetailsToListEvent(type, true));
                        finish();
                    } else {
                        ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(data, "message"), R.mipmap.icon_toast_err);
                    }
                } else {
                    ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(data, "message"), R.mipmap.icon_toast_err);
                }
                dismissProgressDialog();
                break;
            case INPUT_CONFIRM:
                // A changed role comes back with success false; it is handled with the refusals below.
                if (JsonUtil.getJsonBoolean(data, "success") || "账户角色已变更，请重新登录".equals(JsonUtil.getJsonCodeFromString(data, "message"))) {
                    if (JsonUtil.getJsonBoolean(data, "data")) {
                        ToastUtils.showToasts("接单成功", R.mipmap.icon_toast_success);
                        EventBus.getDefault().post(new DetailsToListEvent(type, true));
                        finish();
                    } else {
                        String message = JsonUtil.getJsonCodeFromString(data, "message");
                        ToastUtils.showToasts(message, R.mipmap.icon_toast_err);
                        if ("账户角色已变更，请重新登录".equals(message)) {
                            Intent i = new Intent(getActivity(), LoginActivity.class);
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
                            JPushInterface.stopPush(getApplication());
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }
                } else {
                    ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(data, "message"), R.mipmap.icon_toast_err);
                }
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onErr(String error, int what) {
        super.onErr(error, what);
        switch (what) {
            case GET_DETAILS_GRAB:
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 获取详情
     */
    private void getDetails() {
        Map<String, String> map = new HashMap<String, String>();
        showProgressDialog();
        if (type == 0) {
            String url = "https://api.example:10010/v1/api/app/supply/detail/" + goodsId;
            showProgressDialog();
            httpDao.get(url, map, GET_DETAILS_GRAB);
            btnDetailsGrab.setVisibility(View.VISIBLE);
            llDispatchesBottom.setVisibility(View.GONE);
        } else {
            String url = "https://api.example:10010/v1/api/app/dispatches/" + goodsId;
            showProgressDialog();
            httpDao.get(url, map, GET_DETAILS_DISPATCHES);
            btnDetailsGrab.setVisibility(View.GONE);
            llDispatchesBottom.setVisibility(View.VISIBLE);
        }

    }


    private void getAmount() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("goodStatus", GOODSTATUS);
        map.put("id", goodsId);
        showProgressDialog();
        httpDao.post("https://api.example:10010/v1/api/app/supply/exist", map, GET_AMOUNT);
    }


    private void getCarList() {
        SupplyCarListApiKeyBean item = new SupplyCarListApiKeyBean();


        String stringAuthority = SharePreferenceUtils.getString(getActivity(), "data");
        SupplyListApiKeyBean.Authority authority = JsonUtils.json2Class(stringAuthority, SupplyListApiKeyBean.Authority.class);
        item.setAuthority(authority);

        item.setPageIndex(carListIndex);
        item.setPageSize(carListSize);

        showProgressDialog();
        httpDao.post("https://api.example:10010/v1/api/app/car/select", item, GET_CARLIST);
    }

    private void inputGrab(int times, String carId, String driverId, String id, int each) {
        GrabApiKeyBean inputGrab = new GrabApiKeyBean();
        String stringUserId = SharePreferenceUtils.getString(getActivity(), "id");
        String stringAuthority = SharePreferenceUtils.getString(getActivity(), "data");
        SupplyListApiKeyBean.Authority authority = JsonUtils.json2Class(stringAuthority, SupplyListApiKeyBean.Authority.class);
        inputGrab.setAuthority(authority);

        inputGrab.setCarId(carId);
        inputGrab.setDriverId(driverId);
        inputGrab.setId(id);
        inputGrab.setEach(each);
        inputGrab.setTimes(times);
        inputGrab.setUserId(stringUserId);
        showProgressDialog();
        httpDao.post("https://api.example:10010/v1/api/app/supply/grab", inputGrab, INPUT_GRAB);
    }

    /**
     * 拒单
     */
    private void inputRefused() {
        QuickPopupBuilder.with(getActivity())
                .contentView(R.layout.pop_refused_dialog)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .dismissOnOutSideTouch(false)
                        .withClick(R.id.tv_refused_cancel, view -> {

                        }, true)
                        .withClick(R.id.tv_refused_confirm, view -> {
                            Map<String, String> map = new HashMap<String, String>();
                            String url = "https://api.example:10010/v1/api/app/dispatches/refused/" + goodsId;
                            showProgressDialog();
                            httpDao.post(url, map, INPUT_REFUSED);
                        }, true)
                )
                .show();

    }

    /**
     * 接单
     */
    private void inputConfirm() {
        String stringAuthority = SharePreferenceUtils.getString(getActivity(), "data");
        SupplyListApiKeyBean.Authority authority = JsonUtils.json2Class(stringAuthority, SupplyListApiKeyBean.Authority.class);
        ConfirmApiKeyBean item = new ConfirmApiKeyBean();
        item.setAuthority(authority);
        item.setId(goodsId);
        showProgressDialog();
        httpDao.post("https://api.example:10010/v1/api/app/dispatches/confirm", item, INPUT_CONFIRM);

    }

    @OnClick({R.id.btn_details_grab, R.id.btn_dispatches_refused, R.id.btn_dispatches_confirm})
    public void onViewClicked(View view) {
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_details_grab:
                getAmount();
                break;
            case R.id.btn_dispatches_refused:
                inputRefused();
                break;
            case R.id.btn_dispatches_confirm:
                inputConfirm();
                break;
            default:
                break;
        }
    }

    /**
     * 抢单弹窗
     */
    private void showGrabDialog(String transAmount) {
        GrabDialog grabDialog = new GrabDialog(this);
        grabDialog.setLeftAmount(transAmount)
                .setId(goodsId)
                .setDriverId(SharePreferenceUtils.getString(this, "driverId"))
                .setOnClickGrabListener(new GrabDialog.OnClickGrabListener() {
                    @Override
                    public void onCloseClick() {
                        grabDialog.dismiss();
                    }

                    @Override
                    public void onCarListClick() {
                        getCarList();
                        carlist.clear();
                        showCarList(carlist);

                    }

                    @Override
                    public void onGrabClick(int times, String carId, String driverId, String id, int each) {
                        inputGrab(times, carId, driverId, id, each);
                        grabDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 显示车辆列表
     */
    public void showCarList(final List<CarListBean.GrabDate.Record> carList) {
        imageListDialog = new ImageListDialog(this);
        imageListDialog
                .setList(carList)
                .setOnClickImageListDialogListener(new ImageListDialog.OnClickImageListDialogListener() {
                    @Override
                    public void onBackClick() {
                        imageListDialog.dismiss();
                    }

                    @Override
                    public void onItemClick(ChooseCarEvent chooseCarEvent) {
                        imageListDialog.dismiss();
                        EventBus.getDefault().post(chooseCarEvent);
                    }

                    @Override
                    public void onListRefresh() {
                        carListIndex = 1;
                        carList.clear();
                        carIsRefresh = true;
                        getCarList();

                    }

                    @Override
                    public void onListLoadMore() {
                        carListIndex++;
                        carIsRefresh = false;
                        getCarList();

                    }
                }).show();

    }

}
