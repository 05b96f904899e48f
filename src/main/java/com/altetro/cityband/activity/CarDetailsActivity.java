/*
 * Shows one vehicle's registration details and audit state, in one of two modes chosen by the
 * fromType intent extra. In DETAILS_CAR mode it requests the record by carId through httpDao and
 * fills the screen when onSuccess receives the reply. In RELATED_CAR mode it renders a record
 * passed in the intent and offers a confirm button that posts the car id together with stored
 * authority data. Both paths end in showData, which sets the status banner, the text fields and
 * two read-only image grids, and stores the two licence image URLs for full-size viewing.
 */
package com.altetro.cityband.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.leon.lfilepickerlibrary.utils.StringUtils;
import com.altetro.cityband.R;
import com.altetro.cityband.adapter.OtherImageAdapter;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.AddCarVerificationBean;
import com.altetro.cityband.bean.CarDetailsBean;
import com.altetro.cityband.bean.RelatedApiKeyBean;
import com.altetro.cityband.bean.SupplyListApiKeyBean;
import com.altetro.cityband.bean.UploadImageBeanRtn;
import com.altetro.cityband.bean.event.CarRegisterEvent;
import com.altetro.cityband.utils.GlideUtils;
import com.altetro.cityband.utils.JsonUtil;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.view.PopShowBigImage;
import com.altetro.cityband.view.SafeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The constants DETAILS_CAR and RELATED_CAR serve as both the screen mode and the httpDao request
 * code, which ties each request to its branch in onSuccess.
 */
public class CarDetailsActivity extends BaseActivity {
    /**
     * Holds the last parsed detail reply; it is only assigned in DETAILS_CAR mode.
     */
    private CarDetailsBean bean;
    @BindView(R.id.rv_car_img)
    RecyclerView rvCarImg;
    @BindView(R.id.stv_ownerName)
    SafeTextView stvOwnerName;
    @BindView(R.id.stv_transportNum)
    SafeTextView stvTransportNum;
    @BindView(R.id.stv_transportTermDate)
    SafeTextView stvTransportTermDate;
    @BindView(R.id.stv_driveFileNum)
    SafeTextView stvDriveFileNum;
    @BindView(R.id.stv_totalWeight)
    SafeTextView stvTotalWeight;
    @BindView(R.id.stv_loadWeight)
    SafeTextView stvLoadWeight;
    @BindView(R.id.stv_carLength)
    SafeTextView stvCarLength;
    @BindView(R.id.stv_carWidth)
    SafeTextView stvCarWidth;
    @BindView(R.id.stv_carHeight)
    SafeTextView stvCarHeight;
    @BindView(R.id.stv_energyType)
    SafeTextView stvEnergyType;
    @BindView(R.id.stv_mainDriverName)
    SafeTextView stvMainDriverName;
    @BindView(R.id.img_road_transport_permit_front)
    ImageView imgRoadTransportPermitFront;
    @BindView(R.id.img_driving_license_front)
    ImageView imgDrivingLicenseFront;
    @BindView(R.id.rv_other_img)
    RecyclerView rvOtherImg;
    @BindView(R.id.btn_car_change)
    Button btnCarChange;
    @BindView(R.id.btn_car_confirm_add)
    Button btnCarConfirmAdd;
    /**
     * Set by showData from required files of type 1 and 2. If no such file arrives they stay null,
     * and tapping the matching image does nothing.
     */
    private String transportUrl;
    private String drivingUrl;
    @BindView(R.id.ll_top_type)
    LinearLayout llTopType;
    @BindView(R.id.iv_top_type)
    ImageView ivTopType;
    @BindView(R.id.stv_top_type)
    SafeTextView stvTopType;
    @BindView(R.id.stv_reason)
    SafeTextView stvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    /**
     * Comes from the intent extra in DETAILS_CAR mode, or from the passed record otherwise. It is
     * forwarded when the change button opens the edit screen.
     */
    private String carId;
    private int fromType;
    /**
     * Only set in RELATED_CAR mode. related() reads its id, so the confirm button must only be
     * usable in that mode.
     */
    private AddCarVerificationBean.VerificationData.DetailsData addCarData;
    /**
     * Backing lists for the car and other image grids. showData adds to them and hands these same
     * list instances to the adapters.
     */
    private List<UploadImageBeanRtn.DataBean> carImageList = new ArrayList<>();
    private List<UploadImageBeanRtn.DataBean> otherImageList = new ArrayList<>();

    /**
     * Each value is read as a fromType mode in setContentView and as the request code that
     * onSuccess switches on.
     */
    public static final int DETAILS_CAR = 0;
    public static final int RELATED_CAR = 1;

    /**
     * fromType defaults to DETAILS_CAR, so an intent without that extra fetches the record from
     * the server. The bound views are used right after setView, so setView must have made them
     * available.
     */
    @Override
    protected void setContentView() {
        setView(R.layout.activity_car_details, true);
        setTitle("车辆详情");
        fromType = getIntent().getIntExtra("fromType", DETAILS_CAR);
        if (fromType == DETAILS_CAR) {
            llTopType.setVisibility(View.VISIBLE);
            btnCarConfirmAdd.setVisibility(View.GONE);
            getData();
        } else {
            // RELATED_CAR mode needs a serializable record under carInformation. If it is absent,
            // the cast gives null and getId fails.
            addCarData = (AddCarVerificationBean.VerificationData.DetailsData) getIntent().getSerializableExtra("carInformation");
            carId = addCarData.getId();
            llTopType.setVisibility(View.GONE);
            btnCarConfirmAdd.setVisibility(View.VISIBLE);
            showData(addCarData);
        }
    }

    /**
     * Appends carId to the car endpoint path and sends an empty parameter map. The progress dialog
     * opened here is dismissed in the DETAILS_CAR branch of onSuccess.
     */
    private void getData() {
        carId = getIntent().getStringExtra("carId");
        HashMap<String, String> map = new HashMap<>();
        String url = "https://api.example:10010/v1/api/app/car/" + carId;
        showProgressDialog();
        httpDao.get(url, map, DETAILS_CAR);
    }

    /**
     * Parses the authority JSON saved under the preference key data and attaches the car id from
     * addCarData. The reply comes back to onSuccess with what set to RELATED_CAR.
     */
    private void related() {
        RelatedApiKeyBean apiKeyBean = new RelatedApiKeyBean();
        String authorityJson = SharePreferenceUtils.getString(getActivity(), "data");
        SupplyListApiKeyBean.Authority authority = JsonUtils.json2Class(authorityJson, SupplyListApiKeyBean.Authority.class);
        apiKeyBean.setAuthority(authority);
        apiKeyBean.setCarId(addCarData.getId());

        showProgressDialog();
        httpDao.post("https://api.example:10010/v1/api/app/car/related", apiKeyBean, RELATED_CAR);
    }

    /**
     * Audit statuses 2, 3 and 4 each set the banner colour, icon, label and change-button
     * visibility. Any other value leaves all of these as the layout defines them, and only status
     * 4 shows the audit message.
     */
    private void showData(AddCarVerificationBean.VerificationData.DetailsData detailsData) {
        int auditStatus = detailsData.getAuditStatus();
        switch (auditStatus) {
            case 2:
                llReason.setVisibility(View.GONE);
                llTopType.setBackgroundColor(Color.parseColor("#FFFFE5D5"));
                ivTopType.setImageResource(R.mipmap.icon_auditstatus_orange);
                stvTopType.setText("审核中");
                stvTopType.setTextColor(Color.parseColor("#FFFB6710"));
                btnCarChange.setVisibility(View.GONE);
                break;
            case 3:
                llReason.setVisibility(View.GONE);
                llTopType.setBackgroundColor(Color.parseColor("#FFDCF4EC"));
                ivTopType.setImageResource(R.mipmap.icon_auditstatus_green);
                stvTopType.setText("已认证");
                stvTopType.setTextColor(Color.parseColor("#FF39BC9F"));
                btnCarChange.setVisibility(View.GONE);
                break;
            case 4:
                llReason.setVisibility(View.VISIBLE);
                stvReason.setText(detailsData.getAuditMessage());
                llTopType.setBackgroundColor(Color.parseColor("#FFFFD5D5"));
                ivTopType.setImageResource(R.mipmap.icon_auditstatus_rad);
                stvTopType.setText("认证失败");
                stvTopType.setTextColor(Color.parseColor("#FFF73A3A"));
                // The change button shows only when the stored driverId equals the record's owner
                // id; every other viewer of a status-4 record sees no button.
                if (SharePreferenceUtils.getString(this, "driverId").equals(detailsData.getOwnerId())) {
                    btnCarChange.setVisibility(View.VISIBLE);
                } else {
                    btnCarChange.setVisibility(View.GONE);
                }
                break;
        }
        stvOwnerName.showText(detailsData.getOwnerName());
        stvTransportNum.showText(detailsData.getTransportNum());
        stvTransportTermDate.showText(detailsData.getTransportTermDate());
        stvDriveFileNum.showText(detailsData.getDriveFileNum());
        // Dimensions and weights are shown with two decimals; for example, a total weight of 12.5
        // appears as 12.50.
        stvTotalWeight.showText(formatFloatNumber(detailsData.getTotalWeight(), 2));
        stvLoadWeight.showText(formatFloatNumber(detailsData.getLoadWeight(), 2));
        stvCarLength.showText(formatFloatNumber(detailsData.getCarLength(), 2));
        stvCarWidth.showText(formatFloatNumber(detailsData.getCarWidth(), 2));
        stvCarHeight.showText(formatFloatNumber(detailsData.getCarHeight(), 2));
        stvEnergyType.showText(detailsData.getEnergyType());
        stvMainDriverName.showText(detailsData.getMainDriverName());
        // fileType picks where each file goes. Types 1 and 2 are single licence images shown at
        // once; types 3 and 4 are added to the car and other grids; any other type is skipped.
        for (AddCarVerificationBean.VerificationData.DetailsData.RequiredFile requiredFile : detailsData.getRequiredFileList()) {
            int fileType = requiredFile.getFileType();
            switch (fileType) {
                case 1:
                    transportUrl = requiredFile.getFileUrl();
                    GlideUtils.showImage(this, transportUrl, imgRoadTransportPermitFront);
                    break;
                case 2:
                    drivingUrl = requiredFile.getFileUrl();
                    GlideUtils.showImage(this, drivingUrl, imgDrivingLicenseFront);
                    break;
                case 3:
                    if (!StringUtils.isEmpty(requiredFile.getFileUrl())) {
                        // Inserting at index 0 reverses the order: files A then B in the list
                        // display as B, A. Entries with an empty URL are dropped.
                        carImageList.add(0, new UploadImageBeanRtn.DataBean("", requiredFile.getFileUrl()));
                    }
                    break;
                case 4:
                    if (!StringUtils.isEmpty(requiredFile.getFileUrl())) {
                        otherImageList.add(0, new UploadImageBeanRtn.DataBean("", requiredFile.getFileUrl()));
                    }
                    break;
            }
        }

        //车辆图片
        OtherImageAdapter carAdapter = new OtherImageAdapter(this, carImageList);
        // The grid is display-only: delete icons are hidden and only the show-big-image callback
        // acts.
        carAdapter.setShowDeleteIconWhenHasData(false);
        // Three thumbnails per row; for example, five images fill two rows.
        GridLayoutManager carLayoutManager = new GridLayoutManager(mContext, 3);
        rvCarImg.setLayoutManager(carLayoutManager);
        rvCarImg.setAdapter(carAdapter);
        //监听item点击事件
        carAdapter.setListener(new OtherImageAdapter.ClickListener() {
            @Override
            public void showBigImageView(OtherImageAdapter.MyViewHolder myViewHolder, int position, UploadImageBeanRtn.DataBean dataBean) {
                showBigImage(dataBean.getShowurl());
            }

            // Left empty, so delete taps in this grid have no effect.
            @Override
            public void deleteImage(OtherImageAdapter.MyViewHolder myViewHolder, int position, UploadImageBeanRtn.DataBean dataBean) {

            }

            // Left empty, so upload taps in this grid have no effect.
            @Override
            public void uploadImageClick(OtherImageAdapter.MyViewHolder myViewHolder, int position, UploadImageBeanRtn.DataBean dataBean) {

            }
        });

        //其他照片
        OtherImageAdapter otherAdapter = new OtherImageAdapter(this, otherImageList);
        otherAdapter.setShowDeleteIconWhenHasData(false);
        GridLayoutManager otherLayoutManager = new GridLayoutManager(mContext, 3);
        rvOtherImg.setLayoutManager(otherLayoutManager);
        rvOtherImg.setAdapter(otherAdapter);
        //监听item点击事件
        otherAdapter.setListener(new OtherImageAdapter.ClickListener() {
            @Override
            public void showBigImageView(OtherImageAdapter.MyViewHolder myViewHolder, int position, UploadImageBeanRtn.DataBean dataBean) {
                showBigImage(dataBean.getShowurl());
            }

            @Override
            public void deleteImage(OtherImageAdapter.MyViewHolder myViewHolder, int position, UploadImageBeanRtn.DataBean dataBean) {

            }

            @Override
            public void uploadImageClick(OtherImageAdapter.MyViewHolder myViewHolder, int position, UploadImageBeanRtn.DataBean dataBean) {

            }
        });
    }

    /**
     * Builds a pattern such as %.2f from decimalDigits and formats with the default locale, so the
     * decimal separator follows the device. For example, (3.14159, 2) gives 3.14.
     */
    public static String formatFloatNumber(double value, int decimalDigits) {
        String formatStr = "%." + decimalDigits + "f";
        return String.format(formatStr, value);
    }


    /**
     * 查看大图
     */
    private void showBigImage(String url) {
        // The popup closes when the user taps outside it.
        PopShowBigImage pop = new PopShowBigImage(this, url);
        pop.setOutSideDismiss(true)
                .showPopupWindow();
    }

    /**
     * A licence image opens full size only once showData has stored its URL. The change button
     * opens CarAuthenticationActivity with carId and an edit flag, and the confirm button sends
     * the relation request.
     */
    @OnClick({R.id.img_road_transport_permit_front, R.id.img_driving_license_front, R.id.btn_car_change, R.id.btn_car_confirm_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_road_transport_permit_front:
                if (!StringUtils.isEmpty(transportUrl)) {
                    showBigImage(transportUrl);
                }
                break;
            case R.id.img_driving_license_front:
                if (!StringUtils.isEmpty(drivingUrl)) {
                    showBigImage(drivingUrl);
                }
                break;
            case R.id.btn_car_change:
                Intent intent = new Intent(this, CarAuthenticationActivity.class);
                intent.putExtra("carId", carId);
                intent.putExtra("edit", "edit");
                startActivity(intent);
                break;
            case R.id.btn_car_confirm_add:
                related();
                break;
        }
    }

    /**
     * what is the request code given to httpDao. Each branch dismisses the progress dialog whether
     * or not the reply reports success.
     */
    @Override
    public void onSuccess(String result, int what) {
        super.onSuccess(result, what);
        switch (what) {
            case DETAILS_CAR:
                // Parses the whole reply; showData runs only when success is true, otherwise the
                // screen stays unfilled.
                bean = new Gson().fromJson(result, CarDetailsBean.class);
                if (bean.isSuccess()) {
                    showData(bean.getData());
                }
                dismissProgressDialog();
                break;
            case RELATED_CAR:
                // Both success and data must be true before announcing and navigating. For
                // example, success true with data false only closes the dialog.
                boolean success = JsonUtil.getJsonBoolean(result, "success");
                if (success) {
                    boolean data = JsonUtil.getJsonBoolean(result, "data");
                    if (data) {
                        // Posts CarRegisterEvent(true) on the default bus before opening the car
                        // list, so subscribers see the change first.
                        EventBus.getDefault().post(new CarRegisterEvent(true));
                        startActivity(MyCarListActivity.class);
                    }
                }
                dismissProgressDialog();
                break;
        }
    }
}
