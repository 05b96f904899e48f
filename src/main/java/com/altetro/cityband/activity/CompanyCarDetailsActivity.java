/*
 * Shows one vehicle's certification detail, fetched by the id passed in the starting intent.
 * setContentView sets the layout and title and calls getData, which issues a GET tagged with
 * DETAILS_CAR_COMPANY while a progress dialog is shown. onSuccess matches that tag, parses the
 * body and, when the result reports success, passes it to showData. showData fills the status
 * banner, the text fields and the two license images, then splits the remaining files into
 * car-photo and other-photo grids. A tap on any image opens a full-size preview popup.
 */
package com.altetro.cityband.activity;

import android.graphics.Color;
import android.view.View;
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
import com.altetro.cityband.bean.UploadImageBeanRtn;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.GlideUtils;
import com.altetro.cityband.view.PopShowBigImage;
import com.altetro.cityband.view.SafeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车辆详情页面
 */
public class CompanyCarDetailsActivity extends BaseActivity {
    //获取车辆认证详情后的返回参数
    public static final int DETAILS_CAR_COMPANY = 0;
    /**
     * Read from the "carId" intent extra and appended to the detail request path.
     */
    private String carId;
    /**
     * Photo lists handed to the two grid adapters; showData appends to them without clearing them
     * first.
     */
    private List<UploadImageBeanRtn.DataBean> carImageList = new ArrayList<>();
    private List<UploadImageBeanRtn.DataBean> otherImageList = new ArrayList<>();

    /**
     * Set by showData and null until the detail arrives; onViewClicked opens a preview only when
     * the matching URL is non-empty.
     */
    private String transportUrl;//道路运输证
    private String drivingUrl;//行驶证

    @BindView(R.id.iv_top_type)
    ImageView ivTopType;
    @BindView(R.id.stv_top_type)
    SafeTextView stvTopType;
    @BindView(R.id.ll_top_type)
    LinearLayout llTopType;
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
    @BindView(R.id.rv_car_img)
    RecyclerView rvCarImg;
    @BindView(R.id.rv_other_img)
    RecyclerView rvOtherImg;
    @BindView(R.id.img_road_transport_permit_front)
    ImageView imgRoadTransportPermitFront;
    @BindView(R.id.img_driving_license_front)
    ImageView imgDrivingLicenseFront;
    @BindView(R.id.stv_reason)
    SafeTextView stvReason;//驳回原因
    @BindView(R.id.ll_reason)
    LinearLayout llReason;


    @Override
    protected void setContentView() {
        setView(R.layout.activity_company_car_details);
        setTitle("车辆详情");

        // The request is asynchronous; the views are filled later, from onSuccess.
        getData();

    }

    private void getData() {
        // A missing extra leaves carId null, and string concatenation then puts "null" into the
        // path.
        carId = getIntent().getStringExtra("carId");
        HashMap<String, String> params = new HashMap<>();
        String carDetailUrl = "https://api.example:10010/v1/api/app/car/" + carId;
        showProgressDialog();
        // The empty map means no extra parameters; DETAILS_CAR_COMPANY is the request code that
        // onSuccess switches on.
        httpDao.get(carDetailUrl, params, DETAILS_CAR_COMPANY);
    }

    /**
     * 车辆详情
     */
    private void showData(AddCarVerificationBean.VerificationData.DetailsData data) {
        // Only statuses 2, 3 and 4 restyle the banner; any other value leaves it as the layout
        // defines it, and the reason row becomes visible only for 4.
        switch (data.getAuditStatus()) {
            case 2:
                //审核中
                llReason.setVisibility(View.GONE);
                llTopType.setBackgroundColor(Color.parseColor("#FFFFE5D5"));
                ivTopType.setImageResource(R.mipmap.icon_auditstatus_orange);
                stvTopType.setText("审核中");
                stvTopType.setTextColor(Color.parseColor("#FFFB6710"));
                break;
            case 3:
                llReason.setVisibility(View.GONE);
                llTopType.setBackgroundColor(Color.parseColor("#FFDCF4EC"));
                ivTopType.setImageResource(R.mipmap.icon_auditstatus_green);
                stvTopType.setText("已认证");
                stvTopType.setTextColor(Color.parseColor("#FF39BC9F"));
                break;
            case 4:
                llReason.setVisibility(View.VISIBLE);
                // The reject message is written only in this branch, so the reason text stays
                // unset for every other status.
                stvReason.setText(data.getAuditMessage());
                llTopType.setBackgroundColor(Color.parseColor("#FFFFD5D5"));
                ivTopType.setImageResource(R.mipmap.icon_auditstatus_rad);
                stvTopType.setText("认证失败");
                stvTopType.setTextColor(Color.parseColor("#FFF73A3A"));
                break;
        }
        // Text fields go through SafeTextView.showText; the five measurements are first passed
        // through CommonUtil.formatFloatNumber with 2.
        stvOwnerName.showText(data.getOwnerName());
        stvTransportNum.showText(data.getTransportNum());
        stvTransportTermDate.showText(data.getTransportTermDate());
        stvDriveFileNum.showText(data.getDriveFileNum());
        stvTotalWeight.showText(CommonUtil.formatFloatNumber(data.getTotalWeight(), 2));
        stvLoadWeight.showText(CommonUtil.formatFloatNumber(data.getLoadWeight(), 2));
        stvCarLength.showText(CommonUtil.formatFloatNumber(data.getCarLength(), 2));
        stvCarWidth.showText(CommonUtil.formatFloatNumber(data.getCarWidth(), 2));
        stvCarHeight.showText(CommonUtil.formatFloatNumber(data.getCarHeight(), 2));
        stvEnergyType.showText(data.getEnergyType());
        stvMainDriverName.showText(data.getMainDriverName());

        // Files are sorted by type: 1 and 2 fill the license images and remember their URLs, 3 and
        // 4 go to the car and other grids, and any other type is ignored; a repeated type 1 or 2
        // overwrites the earlier URL.
        for (AddCarVerificationBean.VerificationData.DetailsData.RequiredFile item : data.getRequiredFileList()) {
            switch (item.getFileType()) {
                case 1:
                    //道路运输证
                    transportUrl = item.getFileUrl();
                    GlideUtils.showImage(this, transportUrl, imgRoadTransportPermitFront);
                    break;
                case 2:
                    //行驶证
                    drivingUrl = item.getFileUrl();
                    GlideUtils.showImage(this, drivingUrl, imgDrivingLicenseFront);
                    break;
                case 3:
                    //车辆
                    if (!StringUtils.isEmpty(item.getFileUrl())) {
                        // Inserting at index 0 reverses the server's order: type-3 files A then B
                        // end up as [B, A]. Empty URLs are skipped here, unlike for the license
                        // images.
                        carImageList.add(0, new UploadImageBeanRtn.DataBean("", item.getFileUrl()));
                    }
                    break;
                case 4:
                    //其他
                    if (!StringUtils.isEmpty(item.getFileUrl())) {
                        otherImageList.add(0, new UploadImageBeanRtn.DataBean("", item.getFileUrl()));
                    }
                    break;
            }
        }

        // Each adapter gets its live list and is shown as a three-column grid with the delete icon
        // turned off.
        OtherImageAdapter carAdapter = new OtherImageAdapter(this, carImageList);
        carAdapter.setShowDeleteIconWhenHasData(false);
        GridLayoutManager carManager = new GridLayoutManager(mContext, 3);
        rvCarImg.setLayoutManager(carManager);
        rvCarImg.setAdapter(carAdapter);
        // The upload and delete callbacks are left empty, so tapping a photo only opens a preview
        // of that item's show URL.
        carAdapter.setListener(new OtherImageAdapter.ClickListener() {
            @Override
            public void uploadImageClick(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean item) {

            }

            @Override
            public void deleteImage(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean dataBean) {

            }

            @Override
            public void showBigImageView(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean dataBean) {
                showBigImage(dataBean.getShowurl());
            }
        });

        OtherImageAdapter otherAdapter = new OtherImageAdapter(this, otherImageList);
        otherAdapter.setShowDeleteIconWhenHasData(false);
        GridLayoutManager otherManager = new GridLayoutManager(mContext, 3);
        rvOtherImg.setLayoutManager(otherManager);
        rvOtherImg.setAdapter(otherAdapter);
        otherAdapter.setListener(new OtherImageAdapter.ClickListener() {
            @Override
            public void uploadImageClick(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean item) {

            }

            @Override
            public void deleteImage(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean dataBean) {

            }

            @Override
            public void showBigImageView(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean dataBean) {
                showBigImage(dataBean.getShowurl());
            }
        });
    }

    /**
     * 展示大图
     */
    private void showBigImage(String imageUrl) {
        // Each call builds a new popup, and a tap outside it dismisses it.
        PopShowBigImage popShowBigImage = new PopShowBigImage(CompanyCarDetailsActivity.this, imageUrl);
        popShowBigImage.setOutSideDismiss(true);
        popShowBigImage.showPopupWindow();
    }

    @Override
    public void onSuccess(String data, int what) {
        // The base handler runs first; this class reacts only to its own request code.
        super.onSuccess(data, what);
        switch (what) {
            case DETAILS_CAR_COMPANY:
                //车辆详情
                CarDetailsBean detailsBean = new Gson().fromJson(data, CarDetailsBean.class);
                // When the response does not report success, the views keep their layout defaults,
                // but the progress dialog is still dismissed.
                if(detailsBean.isSuccess()){
                    showData(detailsBean.getData());
                }
                dismissProgressDialog();
                break;
        }
    }

    @OnClick({R.id.img_road_transport_permit_front, R.id.img_driving_license_front})
    public void onViewClicked(View view) {
        // The two license URLs come from showData; an image whose URL is empty opens no preview.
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
        }
    }
}
