/*
 * Runs the vehicle verification form, which registers a new car or edits an existing one. Text
 * fields, a date picker, two single-image slots (road transport permit and driving licence) and
 * two three-slot photo grids (car photos and other documents) collect the data. Each image goes
 * through a permission check, then a camera or gallery pick, then a multipart upload. One integer
 * request code carries the slot through the activity result and the HTTP callback in onSuccess,
 * where the returned savekey is stored. The register button checks every field and image and posts
 * one RegisterApiKeyBean to the register or edit endpoint. Which endpoint depends on whether the
 * car id was loaded from the details response.
 */
package com.altetro.cityband.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.leon.lfilepickerlibrary.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.altetro.cityband.R;
import com.altetro.cityband.adapter.OtherImageAdapter;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.AddCarVerificationBean;
import com.altetro.cityband.bean.CarDetailsBean;
import com.altetro.cityband.bean.PlateBean;
import com.altetro.cityband.bean.RegisterApiKeyBean;
import com.altetro.cityband.bean.UploadImageBeanRtn;
import com.altetro.cityband.bean.event.CarRegisterEvent;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.GlideEngine;
import com.altetro.cityband.utils.GlideUtils;
import com.altetro.cityband.utils.JsonUtil;
import com.altetro.cityband.utils.OtherImageUploadUtils;
import com.altetro.cityband.utils.SDCardUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.utils.ViewEnableChangeUtil;
import com.altetro.cityband.view.PopSelectUploadImage;
import com.altetro.cityband.view.PopShowBigImage;
import com.altetro.cityband.view.SafeTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * 车辆认证
 **/

public class CarAuthenticationActivity extends BaseActivity {

    private static final String TAG = "CarAuthenticationActivi";

    /**
     * Activity-result and upload request codes for the two single-image slots. A camera capture
     * for either slot adds CAMERA to the code, so it returns as 100 or 101.
     */
    private static final int ROAD_TRANSPORT_PERMIT_FRONT = 0;
    private static final int DRIVING_LICENSE_FRONT = 1;
    /**
     * Added to a slot's request code for camera captures and subtracted again before upload.
     * Camera results and gallery results for the same slot stay apart in onActivityResult, yet
     * both reach onSuccess under the original slot code.
     */
    private static final int CAMERA = 100;
    private static final int MAX_COUNT = 3;
    /**
     * HTTP request codes for register, edit and detail loading. They share the onSuccess switch
     * with the image codes. 101 here only meets the camera code 101 in onActivityResult, a
     * separate callback, so the two never mix.
     */
    public static final int REGISTER = 101;
    public static final int DETAILS_EDIT = 103;
    public static final int EDIT_CAR = 102;
    /**
     * The views below are bound by ButterKnife through their layout ids.
     */
    @BindView(R.id.img_road_transport_permit_front)
    ImageView imgRoadTransportPermitFront;
    @BindView(R.id.tv_road_transport_permit_front_hint)
    TextView tvRoadTransportPermitFrontHint;
    @BindView(R.id.img_driving_license_front)
    ImageView imgDrivingLicenseFront;
    @BindView(R.id.tv_driving_license_front_hint)
    TextView tvDrivingLicenseFrontHint;
    @BindView(R.id.tv_road_transport_permit)
    TextView tvRoadTransportPermit;
    @BindView(R.id.tv_driving_license)
    TextView tvDrivingLicense;
    @BindView(R.id.btn_car_register)
    Button btnCarRegister;
    @BindView(R.id.stv_ownerName)
    SafeTextView stvOwnerName;
    @BindView(R.id.stv_mainDriverName)
    SafeTextView stvMainDriverName;
    @BindView(R.id.stv_transportTermDate)
    SafeTextView stvTransportTermDate;
    @BindView(R.id.rv_car_img)
    RecyclerView rvCarImg;
    @BindView(R.id.rv_other_img)
    RecyclerView rvOtherImg;
    @BindView(R.id.ll_car_img)
    LinearLayout llCarImg;
    @BindView(R.id.ll_other_img)
    LinearLayout llOtherImg;
    @BindView(R.id.rl_car_image)
    RelativeLayout rlCarImage;
    @BindView(R.id.rl_other_image)
    RelativeLayout rlOtherImage;
    @BindView(R.id.stv_transportNum)
    EditText stvTransportNum;
    @BindView(R.id.stv_driveFileNum)
    EditText stvDriveFileNum;
    @BindView(R.id.stv_totalWeight)
    EditText stvTotalWeight;
    @BindView(R.id.stv_loadWeight)
    EditText stvLoadWeight;
    @BindView(R.id.stv_carLength)
    EditText stvCarLength;
    @BindView(R.id.stv_carWidth)
    EditText stvCarWidth;
    @BindView(R.id.stv_carHeight)
    EditText stvCarHeight;
    @BindView(R.id.stv_energyType)
    EditText stvEnergyType;

    /**
     * Two adapters of the same type drive the car-photo grid and the other-document grid. Each one
     * is rebuilt whenever initOtherImageRecycleView runs.
     */
    private OtherImageAdapter carImageAdapter;
    private OtherImageAdapter otherImageAdapter;
    /**
     * Each list holds the uploaded images, newest first, followed by an empty placeholder entry
     * that the adapter shows as the add slot while fewer than MAX_COUNT images are present. A full
     * list holds three images and no placeholder.
     */
    private List<UploadImageBeanRtn.DataBean> carUploadImageList = new ArrayList<>();
    private List<UploadImageBeanRtn.DataBean> otherUploadImageList = new ArrayList<>();
    /**
     * Hold the savekey and display url for the two single slots. register refuses to submit while
     * a savekey is empty, and a tap on the image only opens the big view once a showurl is set.
     */
    private UploadImageBeanRtn.DataBean drivingImagePath = new UploadImageBeanRtn.DataBean();
    private UploadImageBeanRtn.DataBean transportImagePath = new UploadImageBeanRtn.DataBean();

    /**
     * Fixed paths on external storage. The camera writes its full photo to oldFile, and
     * compressImage writes into newFile before upload. Every camera capture reuses these two
     * files, whichever slot it belongs to.
     */
    String oldFile = Environment.getExternalStorageDirectory().getPath() +"/carupload_old.jpg";
    String newFile = Environment.getExternalStorageDirectory().getPath() +"/carupload_new.jpg";
    /**
     * Offsets for grid request codes. A tap on grid position p sends CARIMAGE + p or OTHERIMAGE +
     * p, for example 1002 for the third car photo. A camera capture then adds another 100, giving
     * 1102.
     */
    private static final int CARIMAGE = 1000;
    private static final int OTHERIMAGE = 2000;
    /**
     * The plate passed in by the caller. Only the REGISTER branch of register reads it.
     */
    private PlateBean plate;
    private ImageView imageLeft;
    private TimePickerView pvStartTime;
    /**
     * Set only in showData from the details response. An empty value makes the register button
     * create a new car, and any other value sends an edit of this id.
     */
    private String carId;
    /**
     * The loaded details, kept so that an edit keeps the plate number and colour from the server.
     */
    private AddCarVerificationBean.VerificationData.DetailsData detailsData;

    @Override
    protected void setContentView() {
        // initData runs before initView. In edit mode the details request is only sent here, and
        // showData fills the views later, in onSuccess.
        setView(R.layout.activity_car_authentication);
        initData();
        initView();
    }

    /**
     * The title bar back arrow goes through the same confirm dialog as the hardware back key.
     */
    private void initView() {
        setTitle("车辆认证");
        imageLeft = findViewById(R.id.image_left);
        imageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFinish();
            }
        });
        // Owner and main driver both default to the logged-in driver's stored name.
        String driverName = SharePreferenceUtils.getString(CarAuthenticationActivity.this, "driverName");
        stvOwnerName.setText(driverName);
        stvMainDriverName.setText(driverName);
        plate = (PlateBean) getIntent().getSerializableExtra("plate");

        // Each numeric dimension and weight field gets a Watcher that limits input to two decimal
        // places.
        stvTotalWeight.addTextChangedListener(new Watcher(stvTotalWeight));
        stvLoadWeight.addTextChangedListener(new Watcher(stvLoadWeight));
        stvCarLength.addTextChangedListener(new Watcher(stvCarLength));
        stvCarWidth.addTextChangedListener(new Watcher(stvCarWidth));
        stvCarHeight.addTextChangedListener(new Watcher(stvCarHeight));
    }

    /**
     * A non-empty "edit" extra selects edit mode, which loads the car from the server. Otherwise
     * both image lists start from the preset upload data and the grids are built at once.
     */
    private void initData() {
        //如果为空是新增，反之则修改
        if (!StringUtils.isEmpty(getIntent().getStringExtra("edit"))) {
            // In this branch the image lists stay empty until showData runs, and the grids are
            // built only there.
            getDetails();
        } else {
            // The preset data is the starting content of each grid list before any upload.
            carUploadImageList = OtherImageUploadUtils.initUploadData();
            otherUploadImageList = OtherImageUploadUtils.initUploadData();
            initOtherImageRecycleView();
        }
    }

    /**
     * Copies a loaded car into the form. File type 1 fills the road transport permit slot, 2 the
     * driving licence slot, 3 is prepended to car photos and 4 to other documents. Entries of type
     * 3 or 4 with no url are skipped.
     */
    private void showData(AddCarVerificationBean.VerificationData.DetailsData detailsData) {
        for (AddCarVerificationBean.VerificationData.DetailsData.RequiredFile file : detailsData.getRequiredFileList()) {
            // Types other than 1 to 4 fall through without effect.
            switch (file.getFileType()) {
                case 1:
                    //道路运输证
                    transportImagePath.setSavekey(file.getSavekey());
                    transportImagePath.setShowurl(file.getFileUrl());
                    GlideUtils.showImage(this, transportImagePath.getShowurl(), imgRoadTransportPermitFront);
                    tvRoadTransportPermitFrontHint.setVisibility(View.VISIBLE);
                    tvRoadTransportPermitFrontHint.setText("重新上传");
                    ViewEnableChangeUtil.setTextColor(tvRoadTransportPermitFrontHint);
                    break;
                case 2:
                    //行驶证
                    drivingImagePath.setSavekey(file.getSavekey());
                    drivingImagePath.setShowurl(file.getFileUrl());
                    GlideUtils.showImage(this, drivingImagePath.getShowurl(), imgDrivingLicenseFront);
                    tvDrivingLicenseFrontHint.setVisibility(View.VISIBLE);
                    tvDrivingLicenseFrontHint.setText("重新上传");
                    ViewEnableChangeUtil.setTextColor(tvDrivingLicenseFrontHint);
                    break;
                // Each prepend puts the latest entry of the response first in the grid.
                case 3:
                    //车辆照片
                    if (!StringUtils.isEmpty(file.getFileUrl()))
                        carUploadImageList.add(0, new UploadImageBeanRtn.DataBean(file.getSavekey(), file.getFileUrl()));
                    break;
                case 4:
                    //其他证件
                    if (!StringUtils.isEmpty(file.getFileUrl()))
                        otherUploadImageList.add(0, new UploadImageBeanRtn.DataBean(file.getSavekey(), file.getFileUrl()));
                    break;
            }
        }
        // A placeholder is appended only while a grid holds fewer than three images. With two
        // loaded car photos the list becomes [photo, photo, placeholder], and with three it stays
        // full.
        if (carUploadImageList.size() < MAX_COUNT) {
            carUploadImageList.add(new UploadImageBeanRtn.DataBean());
        }
        if (otherUploadImageList.size() < MAX_COUNT) {
            otherUploadImageList.add(new UploadImageBeanRtn.DataBean());
        }
        // Setting carId here switches the register button to the edit request.
        carId = detailsData.getId();
        stvTransportNum.setText(detailsData.getTransportNum());
        stvTransportTermDate.showText(detailsData.getTransportTermDate());
        stvDriveFileNum.setText(detailsData.getDriveFileNum());
        // Numbers from the server are formatted to two decimals, matching the limit that Watcher
        // enforces while typing.
        stvTotalWeight.setText(CommonUtil.formatFloatNumber(detailsData.getTotalWeight(), 2));
        stvLoadWeight.setText(CommonUtil.formatFloatNumber(detailsData.getLoadWeight(), 2));
        stvCarLength.setText(CommonUtil.formatFloatNumber(detailsData.getCarLength(), 2));
        stvCarWidth.setText(CommonUtil.formatFloatNumber(detailsData.getCarWidth(), 2));
        stvCarHeight.setText(CommonUtil.formatFloatNumber(detailsData.getCarHeight(), 2));
        stvEnergyType.setText(detailsData.getEnergyType());
        initOtherImageRecycleView();
    }

    /**
     * Reads the car id from the intent, not the carId field, which is still empty at this point.
     * The result arrives in onSuccess under DETAILS_EDIT.
     */
    private void getDetails() {
        String carId = getIntent().getStringExtra("carId");
        HashMap<String, String> params = new HashMap<>();
        String url = "https://api.example:10010/v1/api/app/car/" + carId;
        showProgressDialog();
        httpDao.get(url, params, DETAILS_EDIT);
    }

    /**
     * Validates the form field by field in on-screen order and stops at the first problem with a
     * toast. The order is transport number, driving file number, total weight, load weight,
     * length, width, height, then the two required images. Only after all of these does it build
     * and post the request.
     */
    private void register(int type) {
        String mainDriverId = SharePreferenceUtils.getString(this, "driverId");
        String mainDriverTel = SharePreferenceUtils.getString(this, "loginName");
        String ownerName = stvOwnerName.getText().toString();
        String transportNum = stvTransportNum.getText().toString();
        // The transport number and driving file number go through the same notPositive check as
        // the measurements, so each must parse as a number greater than zero.
        if (StringUtils.isEmpty(transportNum)){
            ToastUtils.showToasts("请先填写道路运输证号");
            return;
        } else if (notPositive(transportNum)) {
            ToastUtils.showToasts("请填写正确的道路运输证号");
            return;
        }

        String transportTermDate = stvTransportTermDate.getText().toString();
        String driveFileNum = stvDriveFileNum.getText().toString();
        if (StringUtils.isEmpty(driveFileNum)){
            ToastUtils.showToasts("请先填写行驶证档案编号");
            return;
        } else if (notPositive(driveFileNum)) {
            ToastUtils.showToasts("请填写正确的行驶证档案编号");
            return;
        }

        String totalWeight = stvTotalWeight.getText().toString();
        if (StringUtils.isEmpty(totalWeight)){
            ToastUtils.showToasts("请先填写车辆总质量");
            return;
        } else if (notPositive(totalWeight)) {
            ToastUtils.showToasts("请填写正确的车辆总质量");
            return;
        }

        String loadWeight = stvLoadWeight.getText().toString();
        if (StringUtils.isEmpty(loadWeight)){
            ToastUtils.showToasts("请先填写核定载质量");
            return;
        } else if (notPositive(loadWeight)) {
            ToastUtils.showToasts("请填写正确的核定载质量");
            return;
        }

        String carLength = stvCarLength.getText().toString();
        if (StringUtils.isEmpty(carLength)){
            ToastUtils.showToasts("请先填写车长（外廓）");
            return;
        } else if (notPositive(carLength)) {
            ToastUtils.showToasts("请填写正确的车长（外廓）");
            return;
        }
        String carWidth = stvCarWidth.getText().toString();
        if (StringUtils.isEmpty(carWidth)){
            ToastUtils.showToasts("请先填写车宽（外廓）");
            return;
        } else if (notPositive(carWidth)) {
            ToastUtils.showToasts("请填写正确的车宽（外廓）");
            return;
        }

        String carHeight = stvCarHeight.getText().toString();
        if (StringUtils.isEmpty(carHeight)){
            ToastUtils.showToasts("请先填写车高（外廓）");
            return;
        } else if (notPositive(carHeight)) {
            ToastUtils.showToasts("请填写正确的车高（外廓）");
            return;
        }

        List<RegisterApiKeyBean.RequiredFile> requiredFiles = new ArrayList<>();
        //道路运输证
        if (TextUtils.isEmpty(transportImagePath.getSavekey())) {
            ToastUtils.showToasts("请先上传道路运输证");
            return;
        } else {
            // File type codes here match the ones showData reads: 1 permit, 2 licence, 3 car
            // photo, 4 other document.
            requiredFiles.add(new RegisterApiKeyBean.RequiredFile(1, transportImagePath.getSavekey()));
        }
        //行驶证
        if (TextUtils.isEmpty(drivingImagePath.getSavekey())) {
            ToastUtils.showToasts("请先上传行驶证");
            return;
        } else {
            requiredFiles.add(new RegisterApiKeyBean.RequiredFile(2, drivingImagePath.getSavekey()));
        }
        //车辆照片
        for (UploadImageBeanRtn.DataBean image : carUploadImageList) {
            // Placeholders have no savekey and are left out, so car and other photos are optional
            // and only real uploads are sent.
            if (!TextUtils.isEmpty(image.getSavekey()))
                requiredFiles.add(new RegisterApiKeyBean.RequiredFile(3, image.getSavekey()));
        }
        //其他证件
        for (final UploadImageBeanRtn.DataBean image : otherUploadImageList) {
            if (!TextUtils.isEmpty(image.getSavekey()))
                requiredFiles.add(new RegisterApiKeyBean.RequiredFile(4, image.getSavekey()));
        }
        // Energy type and the transport term date are sent unchecked and may be empty.
        String energyType = stvEnergyType.getText().toString();
        RegisterApiKeyBean registerBean = new RegisterApiKeyBean();
        registerBean.setOwnerId(mainDriverId);
        registerBean.setOwnerName(ownerName);
        // Owner source is always sent as 2.
        registerBean.setOwnerSource(2);
        registerBean.setOwnerTel(mainDriverTel);
        registerBean.setTransportNum(transportNum);
        registerBean.setTransportTermDate(transportTermDate);
        registerBean.setDriveFileNum(driveFileNum);
        // The parses cannot throw, because notPositive has already rejected anything that
        // Double.parseDouble refuses.
        registerBean.setTotalWeight(Double.parseDouble(totalWeight));
        registerBean.setLoadWeight(Double.parseDouble(loadWeight));
        registerBean.setCarLength(Double.parseDouble(carLength));
        registerBean.setCarWidth(Double.parseDouble(carWidth));
        registerBean.setCarHeight(Double.parseDouble(carHeight));
        registerBean.setEnergyType(energyType);
        registerBean.setMainDriverId(mainDriverId);
        registerBean.setRequiredFileList(requiredFiles);
        if (type == REGISTER) {
            registerBean.setPlateNumber(plate.getPlateNumber());
            registerBean.setPlateColor(plate.getPlateColor());
            String url = "https://api.example:10010/v1/api/app/car/register";
            showProgressDialog();
            httpDao.post(url, registerBean, REGISTER);
        } else {
            // An edit reuses the plate from the loaded details and never the plate extra, which
            // may be absent in edit mode.
            registerBean.setPlateNumber(detailsData.getPlateNumber());
            registerBean.setPlateColor(detailsData.getPlateColor());
            String url = "https://api.example:10010/v1/api/app/car/" + carId;
            showProgressDialog();
            httpDao.post(url, registerBean, EDIT_CAR);
        }
    }

    /**
     * 不是正数（含无法解析的输入，如 "."）
     */
    private static boolean notPositive(String number) {
        // Any parse failure counts as not positive. For example "0" and "-1" give true, "." throws
        // and gives true, and "3.50" gives false.
        try {
            return Double.parseDouble(number) <= 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Builds both three-column grids over the current lists. The same listener logic is repeated
     * for each grid, with a different request-code offset.
     */
    private void initOtherImageRecycleView() {
        carImageAdapter = new OtherImageAdapter(mContext, carUploadImageList);
        GridLayoutManager carLayoutManager = new GridLayoutManager(mContext, 3);
        rvCarImg.setLayoutManager(carLayoutManager);
        rvCarImg.setAdapter(carImageAdapter);
        carImageAdapter.setListener(new OtherImageAdapter.ClickListener() {
            @Override
            public void uploadImageClick(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean dataBean) {
                // The grid position becomes part of the request code, so the upload result can be
                // matched to its grid. For example position 0 gives 1000.
                selectUploadWay(position + CARIMAGE);
            }

            @Override
            public void showBigImageView(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean dataBean) {
                showBigImage(dataBean.getShowurl());
            }

            @Override
            public void deleteImage(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean dataBean) {
                // The adapter's own list is edited in place, then handed back to refresh the grid.
                List<UploadImageBeanRtn.DataBean> data = carImageAdapter.getData();
                // When the grid is full (three images, no placeholder), a placeholder is appended
                // before the removal. Deleting from [a, b, c] then gives [a, c, placeholder], so
                // the add slot comes back. If a placeholder is already present, only the removal
                // happens.
                if (data.size() == 3) {
                    boolean flag = true;
                    for (UploadImageBeanRtn.DataBean file : data) {
                        if (TextUtils.isEmpty(file.getShowurl())) {
                            flag = false;
                            break;
                        }
                    }
                    if (flag) {
                        data.add(new UploadImageBeanRtn.DataBean("", ""));
                    }
                }
                // position is the adapter position of the tapped item, so the entry removed is the
                // one shown there.
                data.remove(position);
                carImageAdapter.setData(data);
            }
        });

        otherImageAdapter = new OtherImageAdapter(mContext, otherUploadImageList);
        GridLayoutManager otherLayoutManager = new GridLayoutManager(mContext, 3);
        rvOtherImg.setLayoutManager(otherLayoutManager);
        rvOtherImg.setAdapter(otherImageAdapter);
        otherImageAdapter.setListener(new OtherImageAdapter.ClickListener() {
            @Override
            public void uploadImageClick(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean dataBean) {
                // Same scheme as the car grid, but from 2000, so uploads land in
                // otherUploadImageList.
                selectUploadWay(position + OTHERIMAGE);
            }

            @Override
            public void showBigImageView(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean dataBean) {
                showBigImage(dataBean.getShowurl());
            }

            @Override
            public void deleteImage(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean dataBean) {
                // Same full-grid rule as the car-photo delete handler.
                List<UploadImageBeanRtn.DataBean> data = otherImageAdapter.getData();
                if (data.size() == 3) {
                    boolean flag = true;
                    for (UploadImageBeanRtn.DataBean file : data) {
                        if (TextUtils.isEmpty(file.getShowurl())) {
                            flag = false;
                            break;
                        }
                    }
                    if (flag) {
                        data.add(new UploadImageBeanRtn.DataBean("", ""));
                    }
                }
                data.remove(position);
                otherImageAdapter.setData(data);
            }
        });
    }

    //刷新车辆照片
    public void setCarImageData(List<UploadImageBeanRtn.DataBean> carImgList) {
        // Called after a new upload has been prepended. A fourth entry can only be the trailing
        // placeholder, so it is dropped. For example [new, a, b, placeholder] becomes [new, a, b].
        if (carImgList.size() > 3) {
            carImgList.remove(carImgList.size() - 1);
        }
        carImageAdapter.setData(carImgList);
    }

    //刷新其他照片
    public void setOtherImageData(List<UploadImageBeanRtn.DataBean> otherImgList) {
        // Same trimming rule as setCarImageData, for the other-document grid.
        if (otherImgList.size() > 3) {
            otherImgList.remove(otherImgList.size() - 1);
        }
        otherImageAdapter.setData(otherImgList);
    }

    //选择相册上传
    private void selectImage(int position) {
        // Opens a single-image gallery pick with no camera, preview, compression or crop. The
        // request code comes back unchanged in onActivityResult.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(1)
                .maxSelectNum(1)
                .isCamera(false)
                .previewImage(false)
                .isAndroidQTransform(false)
                .compress(false)//关闭压缩功能
                .enableCrop(false)//关闭裁剪功能
                .forResult(position);
    }

    //选择照相上传
    private void selectCameraToUpload(int position) {
        // The camera app writes the full photo to oldFile through EXTRA_OUTPUT, so no image data
        // comes back in the result intent. That is why the camera branches of onActivityResult
        // read the file and never the intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(oldFile);
        Uri fromFile = Uri.fromFile(file);
        //将拍照结果保存至oldFile
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fromFile);
        // Adding CAMERA lets onActivityResult tell a capture apart from a gallery pick for the
        // same slot.
        startActivityForResult(intent, position + CAMERA);
    }

    /**
     * Stores the upload result for one of the two single slots and switches its hint to the
     * re-upload text. It is reached only with codes 0 or 1, the only codes that assign an
     * ImageView before the Glide call.
     */
    private void setUploadImage(int requestCode, UploadImageBeanRtn uploadImageBeanRtn) {
        ImageView image = null;
        switch (requestCode) {
            case ROAD_TRANSPORT_PERMIT_FRONT:
                image = imgRoadTransportPermitFront;
                transportImagePath = uploadImageBeanRtn.getData();
                tvRoadTransportPermitFrontHint.setVisibility(View.VISIBLE);
                tvRoadTransportPermitFrontHint.setText("重新上传");
                ViewEnableChangeUtil.setTextColor(tvRoadTransportPermitFrontHint);
                break;
            case DRIVING_LICENSE_FRONT:
                image = imgDrivingLicenseFront;
                drivingImagePath = uploadImageBeanRtn.getData();
                tvDrivingLicenseFrontHint.setVisibility(View.VISIBLE);
                tvDrivingLicenseFrontHint.setText("重新上传");
                ViewEnableChangeUtil.setTextColor(tvDrivingLicenseFrontHint);
                break;
        }
        // The preview shows the url returned by the server, not the local file.
        GlideUtils.showImage(this, uploadImageBeanRtn.getData().getShowurl(), image);
    }

    /**
     * Asks again for camera and storage access each time an image is chosen. Only when all three
     * are granted does the source chooser open, and it passes the same request code to the camera
     * or gallery path.
     */
    private void selectUploadWay(int requestCode) {
        XXPermissions.with(getActivity())
                .constantRequest()
                .permission(Permission.CAMERA,
                        Permission.READ_EXTERNAL_STORAGE,
                        Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // A partial grant opens nothing and only shows a toast.
                        if (all) {
                            PopSelectUploadImage popSelectUploadImage = new PopSelectUploadImage(CarAuthenticationActivity.this, requestCode);
                            popSelectUploadImage.show();
                            popSelectUploadImage.setOnClickListener(new PopSelectUploadImage.ClickListener() {
                                @Override
                                public void selectCamera(int requestCode) {
                                    selectCameraToUpload(requestCode);
                                }

                                @Override
                                public void selectPhotoAlbum(int requestCode) {
                                    selectImage(requestCode);
                                }
                            });
                        } else {
                            ToastUtils.showToasts("获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // After a permanent denial the user is sent to the app's permission
                        // settings, since asking again would not show a dialog.
                        if (never) {
                            ToastUtils.showToasts("被永久拒绝授权，请手动授予权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(getActivity());
                        } else {
                            ToastUtils.showToasts("获取权限失败");
                        }
                    }
                });
    }

    //展示大图
    private void showBigImage(String imagePath) {
        // The popup closes on an outside touch.
        PopShowBigImage popShowBigImage = new PopShowBigImage(CarAuthenticationActivity.this, imagePath);
        popShowBigImage.setOutSideDismiss(true);
        popShowBigImage.showPopupWindow();
    }

    private void showHintTransport() {
        // A static guide for the road transport permit. The empty cancel listener only serves to
        // close the popup, through the dismiss flag passed with it.
        QuickPopupBuilder.with(CarAuthenticationActivity.this)
                .contentView(R.layout.pop_hint_transport)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withClick(R.id.ll_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }, true)
                        .dismissOnOutSideTouch(true))
                .show();
    }

    private void showHintDriving() {
        // Same as showHintTransport, with the driving licence guide layout.
        QuickPopupBuilder.with(CarAuthenticationActivity.this)
                .contentView(R.layout.pop_hint_driving)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withClick(R.id.ll_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, true).dismissOnOutSideTouch(true))
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or captures are ignored. The switch handles the two single slots, and
        // the two range checks below handle the grids.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Gallery picks for the single slots. The real path is preferred and the media
                // path is used when it is empty.
                case ROAD_TRANSPORT_PERMIT_FRONT:
                case DRIVING_LICENSE_FRONT:
                    if (data != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList.size() > 0) {
                            String realPath = selectList.get(0).getRealPath();
                            String image = realPath;
                            if (TextUtils.isEmpty(realPath)) {
                                image = selectList.get(0).getPath();
                            }
                            doUploadImage(image, requestCode);
                        }
                    }
                    break;
                // Camera captures for the single slots, 100 and 101. The photo is compressed from
                // oldFile into newFile, passing 80 to compressImage. The upload uses the plain
                // slot code, so onSuccess sees 0 or 1.
                case CAMERA:
                case DRIVING_LICENSE_FRONT + CAMERA:
                    String imagePath = SDCardUtils.compressImage(oldFile, newFile, 80);
                    doUploadImage(new File(imagePath).getPath(), requestCode - CAMERA);
                    break;
            }
            //车辆及其他照片选择
            if ((CARIMAGE <= requestCode && requestCode <= CARIMAGE + 100) || (OTHERIMAGE <= requestCode && requestCode <= OTHERIMAGE + 100)) {
                // Gallery range for the grids. Positions 0 to 2 give 1000 to 1002 and 2000 to
                // 2002, and the code is used unchanged for the upload.
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        String realPath = selectList.get(0).getRealPath();
                        String image = realPath;
                        if (TextUtils.isEmpty(realPath)) {
                            image = selectList.get(0).getPath();
                        }
                        doUploadImage(image, requestCode);
                    }
                }
            }
            //车辆及其他照片拍摄
            if ((CARIMAGE + 100 <= requestCode && requestCode < CARIMAGE + 103) || (OTHERIMAGE + 100 <= requestCode && requestCode < OTHERIMAGE + 103)) {
                // Camera range for the grids, 1100 to 1102 and 2100 to 2102. Subtracting CAMERA
                // gives back the gallery-style code, for example 1101 to 1001, which the range
                // checks in onSuccess expect.
                String imgPath = SDCardUtils.compressImage(oldFile, newFile, 80);
                doUploadImage(new File(imgPath).getPath(), requestCode - CAMERA);
            }
        }
    }

    /**
     * Rejects a file that is too large or not a jpg or png before any network call. Otherwise it
     * posts the file as multipart field fileTmp. The request code passes straight to onSuccess so
     * the result reaches the right slot.
     */
    private void doUploadImage(String image, int requestCode) {
        if (isFileSizeToBig(image)) {
            ToastUtils.showToasts("文件过大,请重新选择");
        } else if (isNotOkFile(image)) {
            ToastUtils.showToasts("图片格式只支持.jpg .png 格式,请重新选择");
        } else {
            File file = new File(image);
            String url = "https://api.example:10010/v1/api/base/newuploadImage";
            Map<String, Object> params = new HashMap<>();
            params.put("fileTmp", file);
            Map<String, String> headers = new HashMap<>();
            String token = SharePreferenceUtils.getString(this, "Authorization");
            // The stored login token goes in the authorization header of this request only. The
            // other requests in this class do not set it here.
            headers.put("authorization", token);
            showProgressDialog();
            httpDao.postFile(url, params, headers, requestCode);
        }
    }

    /**
     * One dispatcher for every HTTP reply. The switch covers the single-image uploads, register,
     * details and edit, and the range checks afterwards cover the grid uploads, whose codes match
     * no case.
     */
    @Override
    public void onSuccess(String json, int requestCode) {
        super.onSuccess(json, requestCode);
        switch (requestCode) {
            // A failed upload leaves the slot unchanged, and the progress dialog is closed either
            // way.
            case ROAD_TRANSPORT_PERMIT_FRONT:
            case DRIVING_LICENSE_FRONT:
                dismissProgressDialog();
                UploadImageBeanRtn uploadImageBeanRtn = new Gson().fromJson(json, UploadImageBeanRtn.class);
                if (uploadImageBeanRtn.isSuccess())
                    setUploadImage(requestCode, uploadImageBeanRtn);
                break;
            // On success a CarRegisterEvent is posted, the success screen opens and this screen
            // closes. On failure the server message is shown with the error icon.
            case REGISTER:
                if(JsonUtil.getJsonBoolean(json,"success")){
                    EventBus.getDefault().post(new CarRegisterEvent(true));
                    startActivity(RegisterSuccessActivity.class);
                    finish();
                }else {
                    ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(json, "message"), R.mipmap.icon_toast_err);
                }
                dismissProgressDialog();
                break;
            // Details are shown only when the response reports success. The form then switches to
            // edit mode through showData.
            case DETAILS_EDIT:
                CarDetailsBean carDetailsBean = new Gson().fromJson(json, CarDetailsBean.class);
                if (carDetailsBean.isSuccess()) {
                    detailsData = carDetailsBean.getData();
                    showData(detailsData);
                }
                dismissProgressDialog();
                break;
            // Same flow as REGISTER, but the failure toast has no error icon.
            case EDIT_CAR:
                if(JsonUtil.getJsonBoolean(json,"success")){
                    EventBus.getDefault().post(new CarRegisterEvent(true));
                    startActivity(RegisterSuccessActivity.class);
                    finish();
                }else {
                    ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(json, "message"));
                }
                dismissProgressDialog();
                break;
        }
        //车辆照片上传后返回
        if (CARIMAGE <= requestCode && requestCode < CARIMAGE + 3) {
            // The new car photo goes to the front of the list, and setCarImageData drops the
            // placeholder once four entries exist. For example [a, placeholder] becomes [new, a,
            // placeholder].
            UploadImageBeanRtn uploadImageBeanRtn = new Gson().fromJson(json, UploadImageBeanRtn.class);
            carUploadImageList.add(0, uploadImageBeanRtn.getData());
            dismissProgressDialog();
            setCarImageData(carUploadImageList);
        }
        //其他照片上传后返回
        if (OTHERIMAGE <= requestCode && requestCode < OTHERIMAGE + 3) {
            // Same as the car-photo branch, for the other-document grid.
            UploadImageBeanRtn uploadImageBeanRtn = new Gson().fromJson(json, UploadImageBeanRtn.class);
            otherUploadImageList.add(0, uploadImageBeanRtn.getData());
            dismissProgressDialog();
            setOtherImageData(otherUploadImageList);
        }
    }

    @Override
    public void onErr(String err, int requestCode) {
        super.onErr(err, requestCode);
        // Every failed request is logged under the REGISTER label, whatever its code.
        Log.e(TAG, "REGISTER: " + err);
    }

    /**
     * One handler for the taps on images, hints, the register button, the date field and the two
     * collapsible headers.
     */
    @OnClick({R.id.img_road_transport_permit_front, R.id.img_driving_license_front, R.id.btn_car_register, R.id.tv_road_transport_permit, R.id.tv_driving_license, R.id.tv_road_transport_permit_front_hint,
            R.id.tv_driving_license_front_hint, R.id.stv_transportTermDate, R.id.rl_car_image, R.id.rl_other_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_road_transport_permit_front:
                // An empty slot opens the upload flow, and a filled slot opens the big image. The
                // hint text below it always re-uploads.
                if (TextUtils.isEmpty(transportImagePath.getShowurl())) {
                    selectUploadWay(ROAD_TRANSPORT_PERMIT_FRONT);
                } else {
                    showBigImage(transportImagePath.getShowurl());
                }
                break;
            case R.id.tv_road_transport_permit:
                showHintTransport();
                break;
            case R.id.tv_driving_license:
                showHintDriving();
                break;
            case R.id.img_driving_license_front:
                if (TextUtils.isEmpty(drivingImagePath.getShowurl())) {
                    selectUploadWay(DRIVING_LICENSE_FRONT);
                } else {
                    showBigImage(drivingImagePath.getShowurl());
                }
                break;
            case R.id.tv_road_transport_permit_front_hint:
                selectUploadWay(ROAD_TRANSPORT_PERMIT_FRONT);
                break;
            case R.id.tv_driving_license_front_hint:
                selectUploadWay(DRIVING_LICENSE_FRONT);
                break;
            case R.id.btn_car_register:
                // An empty carId means the form was not filled from loaded details, so a new car
                // is registered.
                if(StringUtils.isEmpty(carId)){
                    register(REGISTER);
                }else {
                    register(EDIT_CAR);
                }
                break;
            case R.id.stv_transportTermDate:
                getSelectedDate(1, "道路运输有效期", stvTransportTermDate);
                break;
            case R.id.rl_car_image:
                // Tapping a section header toggles whether its photo grid is shown.
                if (llCarImg.getVisibility() == View.VISIBLE) {
                    llCarImg.setVisibility(View.GONE);
                } else {
                    llCarImg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_other_image:
                if (llOtherImg.getVisibility() == View.VISIBLE) {
                    llOtherImg.setVisibility(View.GONE);
                } else {
                    llOtherImg.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    //选择有效期
    private void getSelectedDate(int type, String title, SafeTextView view) {
        // Builds a fresh date-only picker on each call and keeps it in pvStartTime, so the finish
        // and cancel buttons act on this instance. With type 1 the chosen date is written to the
        // target view as yyyy-MM-dd. The only caller here passes 1.
        pvStartTime = new TimePickerBuilder(CarAuthenticationActivity.this, (date, v) -> {
            if (type == 1) {
                if (date != null) {
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                    view.showText(sf.format(date));
                }
            } else {
                pvEndTime.show(false);
            }

        }).setLayoutRes(R.layout.pickerview_date, v -> {
            TextView tv_finish = v.findViewById(R.id.tv_finish);
            TextView tv_cancel = v.findViewById(R.id.tv_cancel);
            TextView tv_title = v.findViewById(R.id.tv_title);
            // returnData fires the selection callback above before the picker closes.
            tv_finish.setOnClickListener(v1 -> {
                pvStartTime.returnData();
                pvStartTime.dismiss();
            });
            tv_cancel.setOnClickListener(v1 -> pvStartTime.dismiss());
            tv_title.setText(title);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.BLUE)
                .setContentTextSize(20)
                .setBackgroundId(Color.TRANSPARENT)
                .setOutSideCancelable(false)
                .build();
        // An outside tap cannot cancel the picker, so only the finish or cancel button closes it.
        pvStartTime.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, and the confirm dialog decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //提示是否返回
    private void showFinish() {
        // Confirming finishes this screen and opens the car list. Continuing only closes the
        // dialog, through the dismiss flag passed with its empty listener.
        QuickPopupBuilder.with(CarAuthenticationActivity.this)
                .contentView(R.layout.pop_is_back)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .dismissOnOutSideTouch(true)
                        .withClick(R.id.btn_back, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                                startActivity(MyCarListActivity.class);
                            }
                        }, true)
                        .withClick(R.id.btn_go_on, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, true))
                .show();
    }

    /**
     * Keeps at most two digits after the first decimal point in a numeric field.
     */
    class Watcher implements TextWatcher {
        private EditText editText;

        public Watcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text with no '.' is left as it is.
            String content = s.toString().trim();
            int index = content.indexOf(".");
            if (index < 0) {
                return;
            }
            int l = content.length();
            // Deletes the one character at index + 3. Typing "1.234" gives index 1 and length 5,
            // so 3 decimals exceed 2 and the '4' is removed, leaving "1.23". The edit runs
            // afterTextChanged again, so a paste like "1.2345" is trimmed one character per pass
            // until two decimals remain.
            if ((l - index - 1) > 2) {
                s.delete(index + 3, index + 4);
            }
        }
    }

}
