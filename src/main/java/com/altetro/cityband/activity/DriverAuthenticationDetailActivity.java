/*
 * Shows a driver's submitted certification record and lets the user open each document image full
 * size or go on to edit the record. On creation the screen's layout and image grid are set up, and
 * one GET request is sent with the phone number stored under "loginName" and type "1". The reply
 * arrives in onSuccess under tag GET_INFO and is parsed with Gson. Its data object is kept in
 * dataBean and spread by bindData over the identity-card, driving-licence and qualification rows.
 * File entries of types 1 to 5 fill fixed image slots and record their URLs for onClick, and type
 * 6 entries feed the grid adapter.
 */
package com.altetro.cityband.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altetro.cityband.R;
import com.altetro.cityband.adapter.BillImageAdapter;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.DriverResponseBean;
import com.altetro.cityband.utils.GlideUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.view.DriverAuthenticationStateView;
import com.altetro.cityband.view.PopShowBigImage;
import com.altetro.cityband.view.SuperTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 司机认证详情
 */
public class DriverAuthenticationDetailActivity extends BaseActivity {
    /**
     * Request tag sent with the driver-info call; onSuccess switches on it to recognise that
     * reply.
     */
    private static final int GET_INFO = 12;
    @BindView(R.id.dr_state)
    DriverAuthenticationStateView drState;
    @BindView(R.id.ll_fail_cause)
    LinearLayout llFailCause;
    @BindView(R.id.tv_fail_cause)
    TextView tvFailCause;
    @BindView(R.id.img_id_card_front)
    ImageView imgIdCardFront;
    @BindView(R.id.img_id_card_back)
    ImageView imgIdCardBack;
    @BindView(R.id.st_card_code)
    SuperTextView stCardCode;
    @BindView(R.id.st_user_name)
    SuperTextView stUserName;
    @BindView(R.id.st_user_sex)
    SuperTextView stUserSex;
    @BindView(R.id.st_user_nation)
    SuperTextView stUserNation;
    @BindView(R.id.st_user_birthday)
    SuperTextView stUserBirthday;
    @BindView(R.id.st_user_address)
    SuperTextView stUserAddress;
    @BindView(R.id.st_organization)
    SuperTextView stOrganization;
    @BindView(R.id.st_term_of_validity)
    SuperTextView stTermOfValidity;
    @BindView(R.id.img_driver_front)
    ImageView imgDriverFront;
    @BindView(R.id.img_driver_back)
    ImageView imgDriverBack;
    @BindView(R.id.st_driver_code)
    SuperTextView stDriverCode;
    @BindView(R.id.st_licence_authority)
    SuperTextView stLicenceAuthority;
    @BindView(R.id.st_get_licence_date)
    SuperTextView stGetLicenceDate;
    @BindView(R.id.st_car_type)
    SuperTextView stCarType;
    @BindView(R.id.st_validity_date)
    SuperTextView stValidityDate;
    @BindView(R.id.img_work_front)
    ImageView imgWorkFront;
    @BindView(R.id.st_work_code)
    SuperTextView stWorkCode;
    @BindView(R.id.st_occupation_code)
    SuperTextView stOccupationCode;
    @BindView(R.id.st_occupation_type)
    SuperTextView stOccupationType;
    @BindView(R.id.rv_other_img)
    RecyclerView rvOtherImg;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.ll_other_image_parent)
    LinearLayout llOtherImageParent;
    /**
     * Last successfully parsed record, null until a reply with a success flag arrives; bindData
     * reads it, and the update button passes whatever it holds at click time.
     */
    private DriverResponseBean.DataBean dataBean;
    /**
     * URLs of the five fixed images, filled by bindImage and read by onClick; a slot whose file
     * type never appears in the reply keeps null.
     */
    private String idCardFrontUrl, idCardBackUrl, driverFrontUrl, driverBackUrl, workFrontUrl;
    /**
     * Grid adapter for type 6 images; it is created in initAdapter and receives its list in
     * bindOtherImage.
     */
    private BillImageAdapter otherImageAdapter;


    @Override
    protected void setContentView() {
        setView(R.layout.activity_driver_authentication_detail);
        // initAdapter runs before getData, so otherImageAdapter already exists when a reply
        // reaches bindOtherImage.
        initAdapter();
        setTitle("司机认证");
        getData();
        // Opens the edit screen with the current record serialized under "driverInfo" and with
        // "isUserIn" set to true.
        btnUpdate.setOnClickListener(view -> {
            Intent intent = new Intent(this, DriverAuthenticationActivity.class);
            Bundle data = new Bundle();
            data.putSerializable("driverInfo", dataBean);
            intent.putExtras(data);
            intent.putExtra("isUserIn", true);
            startActivity(intent);
        });
    }

    private void getData() {

        String userPhone = SharePreferenceUtils.getString(this, "loginName");
        // An anonymous HashMap subclass fills the query parameters; userPhone is captured by it,
        // so it must stay effectively final.
        HashMap<String, String> params = new HashMap<String, String>() {{
            put("tel", userPhone);
            put("type", "1");
        }};
        // onSuccess dismisses this dialog as its first step.
        showProgressDialog();
        // GET_INFO travels with the request so the response can be routed back to the right case
        // in onSuccess.
        httpDao.get("https://api.example:10010/v1/api/driver/getDriverInfo", params, GET_INFO);
    }

    private void bindData() {
        // With no parsed record nothing is bound. The status is applied first, so the
        // failure-reason block and the update button are settled before the content rows fill in.
        if (dataBean == null) return;
        setStateShow(dataBean.getAuditStatus());//审核状态
        drState.setState(dataBean.getAuditStatus());//审核状态图标
        //身份证信息
        stCardCode.setContent(dataBean.getDriverIDCard());//身份证号码
        stUserName.setContent(dataBean.getDriverName());//姓名
        stUserSex.setContent(getSex(dataBean.getDriverSex()));//性别
        stUserNation.setContent(dataBean.getDriverNation());//民族
        stUserBirthday.setContent(dataBean.getDriverBirth());//出生日期
        stUserAddress.setContent(dataBean.getDriverAddress());//户籍地址
        stOrganization.setContent(dataBean.getCardIssuedBy());//签发机关
        // Begin and end dates are joined with " - " into a single row.
        stTermOfValidity.setContent(dataBean.getCardBeginDate()+" - "+dataBean.getCardEndDate());//有效期限
        //驾驶证信息
        stDriverCode.setContent(dataBean.getLicenseNum());//驾驶证号
        stLicenceAuthority.setContent(dataBean.getLicenseIssuedBy());//发证机关
        stGetLicenceDate.setContent(dataBean.getLicenseBeginDate());//初次领证日期
        stCarType.setContent(getCarType(dataBean.getAllowCarModel()));//准驾车型
        stValidityDate.setContent(dataBean.getLicenseTermDate());//有效期限
        //从业资格证信息
        stWorkCode.setContent(dataBean.getPermitNum());//资格证号
        stOccupationCode.setContent(dataBean.getQualifyNum());//从业资格证号
        stOccupationType.setContent(dataBean.getQualifyType());//从业资格类别
        //bindImage:绑定固定文件类型(前端显示位置固定):1身份证正面,2身份证反面,3驾驶证正面,4驾驶证副面,5从业资格证
        bindImage(dataBean.getFileInfos());
        //绑定其他图片(文件类型6,有多少显示多少)
        bindOtherImage(dataBean.getFileInfos());
    }

    //绑定固定文件类型(前端显示位置固定):1身份证正面,2身份证反面,3驾驶证正面,4驾驶证副面,5从业资格证
    private void bindImage(List<DriverResponseBean.DataBean.FileInfosBean> fileInfos) {
        // A null list leaves all five slots and URLs untouched. Each entry overwrites its slot, so
        // with two type-1 entries the later one wins; types outside 1 to 5 match no case and are
        // skipped here.
        if (fileInfos == null) return;
        for (DriverResponseBean.DataBean.FileInfosBean fileInfosBean : fileInfos) {
            switch (fileInfosBean.getFileType()) {
                case 1:
                    idCardFrontUrl = fileInfosBean.getUrl();
                    GlideUtils.showImage(this, idCardFrontUrl, imgIdCardFront);
                    break;
                case 2:
                    idCardBackUrl = fileInfosBean.getUrl();
                    GlideUtils.showImage(this, idCardBackUrl, imgIdCardBack);
                    break;
                case 3:
                    driverFrontUrl = fileInfosBean.getUrl();
                    GlideUtils.showImage(this, driverFrontUrl, imgDriverFront);
                    break;
                case 4:
                    driverBackUrl = fileInfosBean.getUrl();
                    GlideUtils.showImage(this, driverBackUrl, imgDriverBack);
                    break;
                case 5:
                    workFrontUrl = fileInfosBean.getUrl();
                    GlideUtils.showImage(this, workFrontUrl, imgWorkFront);
                    break;
            }
        }
    }

    //各证件查看大图
    @OnClick({R.id.img_id_card_front, R.id.img_id_card_back, R.id.img_driver_front, R.id.img_driver_back, R.id.img_work_front})
    public void onClick(View v) {
        // Replaced by the field for the tapped view, which may be null if that slot got no file;
        // the popup is opened on every click either way.
        String url = "";
        switch (v.getId()) {
            case R.id.img_id_card_front:
                url = idCardFrontUrl;
                break;
            case R.id.img_id_card_back:
                url = idCardBackUrl;
                break;
            case R.id.img_driver_front:
                url = driverFrontUrl;
                break;
            case R.id.img_driver_back:
                url = driverBackUrl;
                break;
            case R.id.img_work_front:
                url = workFrontUrl;
                break;
        }
        showBigImage(url);
    }

    private void bindOtherImage(List<DriverResponseBean.DataBean.FileInfosBean> fileInfos) {
        List<String> data = new ArrayList<>();
        // Null input returns before the container or adapter is touched, so both keep their
        // previous state.
        if (fileInfos == null) return;
        for (DriverResponseBean.DataBean.FileInfosBean fileInfosBean : fileInfos) {
            // Keeps type 6 URLs in list order; for example, entry types [1, 6, 3, 6] yield two
            // URLs.
            if (fileInfosBean.getFileType() == 6) {
                data.add(fileInfosBean.getUrl());
            }
        }
        // The container is shown only when at least one extra image exists.
        if (data.size() > 0) {
            llOtherImageParent.setVisibility(View.VISIBLE);
        } else {
            llOtherImageParent.setVisibility(View.GONE);
        }
        otherImageAdapter.setData(data);
        // Set again on each bind; tapping a grid cell opens the same popup with that cell's path.
        otherImageAdapter.setListener((holder, position, path) -> showBigImage(path));
    }

    private void showBigImage(String path) {
        // Each call builds a new popup for the path, which closes on a tap outside it.
        PopShowBigImage popShowBigImage = new PopShowBigImage(this, path);
        popShowBigImage.setOutSideDismiss(true);//点击外部关闭
        popShowBigImage.showPopupWindow();
    }

    /**
     * Maps a 1-based code to a licence-class label by list position: 1 gives "A1", 6 gives "C1",
     * 15 gives "P". The list is rebuilt on every call.
     */
    private String getCarType(int allowCarModel) {
        List<String> carType = new ArrayList<String>() {{
            add("A1");
            add("A2");
            add("A3");
            add("B1");
            add("B2");
            add("C1");
            add("C2");
            add("C3");
            add("C4");
            add("D");
            add("E");
            add("F");
            add("M");
            add("N");
            add("P");
        }};
        // Zero is treated as not set and shows an empty row.
        if (allowCarModel == 0) {
            return "";
        } else {
            // Shifts to a 0-based index: code 5 becomes index 4, "B2". Codes above 15 or below 0
            // make get throw IndexOutOfBoundsException.
            return carType.get(allowCarModel - 1);
        }
    }

    private void setStateShow(int state) {
        // Only status 4 reveals the failure reason, taken from the audit message. Every other
        // status hides and clears that block and hides the update button, while status 4 leaves
        // the button as the layout set it.
        switch (state) {
            case 4:
                llFailCause.setVisibility(View.VISIBLE);
                tvFailCause.setText(dataBean.getAuditMessage());
                break;
            default:
                llFailCause.setVisibility(View.GONE);
                tvFailCause.setText("");
                btnUpdate.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The dialog is closed before routing on the tag, and only GET_INFO is handled. On success the
     * record is stored and bound. Otherwise the server message is toasted and the screen keeps its
     * earlier content.
     */
    @Override
    public void onSuccess(String response, int tag) {
        dismissProgressDialog();
        switch (tag) {
            case GET_INFO:
                // Gson maps the body onto DriverResponseBean; a body it cannot parse makes
                // fromJson throw before any binding.
                DriverResponseBean responseBean = new Gson().fromJson(response, DriverResponseBean.class);
                if (responseBean.isSuccess()) {
                    dataBean = responseBean.getData();
                    bindData();
                } else {
                    ToastUtils.showToasts(responseBean.getMessage());
                }
                break;
        }
    }

    private void initAdapter() {
        // The adapter starts with null data until bindOtherImage supplies a list; the grid lays
        // out three images per row.
        otherImageAdapter = new BillImageAdapter(mContext, null);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);

        rvOtherImg.setLayoutManager(layoutManager);
        rvOtherImg.setAdapter(otherImageAdapter);
    }

    private String getSex(int sex) {
        // 1 maps to male and 2 to female; any other value gives an empty string.
        if (sex == 1) {
            return "男";
        } else if (sex == 2) {
            return "女";
        } else {
            return "";
        }
    }


}
