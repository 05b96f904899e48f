/*
 * Drives one screen that records the loading or unloading of a waybill, chosen by the "type"
 * intent extra. setContentView reads the waybill record, fills the form and requests its detail.
 * The detail reply, the photo uploads and the final submit all come back through onSuccess, which
 * tells them apart by tag. Photos go from the picker or camera through onActivityResult to
 * doUploadImage, and each uploaded image is put at the front of uploadImageList, which the submit
 * reads its save keys from. GET_INFO and PUT stay below OTHER, so those replies never reach the
 * image branch.
 */
package com.altetro.cityband.activity.bill;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.altetro.cityband.R;
import com.altetro.cityband.adapter.BillImageAdapter;
import com.altetro.cityband.adapter.OtherImageAdapter;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.AuthDriverBean;
import com.altetro.cityband.bean.BillBean;
import com.altetro.cityband.bean.DriverBillDetailBean;
import com.altetro.cityband.bean.ResponseBean;
import com.altetro.cityband.bean.UploadImageBeanRtn;
import com.altetro.cityband.bean.event.BillRefreshEvent;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.DateUtils;
import com.altetro.cityband.utils.GlideEngine;
import com.altetro.cityband.utils.HiddenAnimUtils;
import com.altetro.cityband.utils.OtherImageUploadUtils;
import com.altetro.cityband.utils.SDCardUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.view.CarView;
import com.altetro.cityband.view.PopSelectUploadImage;
import com.altetro.cityband.view.PopShowBigImage;
import com.altetro.cityband.view.SuperTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The bound view fields below must stay non-private, because UploadOrUnLoadActivity_ViewBinding
 * assigns them directly.
 */
public class UploadOrUnLoadActivity extends BaseActivity {
    @BindView(R.id.st_goods_name)
    SuperTextView stGoodsName;
    @BindView(R.id.st_goods_trans)
    SuperTextView stGoodsTrans;
    @BindView(R.id.st_car_numb)
    SuperTextView stCarNumb;
    @BindView(R.id.cv_car_state)
    CarView cvCarState;
    @BindView(R.id.st_address)
    SuperTextView stAddress;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.st_time)
    SuperTextView stTime;
    @BindView(R.id.st_car_image_title)
    SuperTextView stCarImageTitle;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;

    /**
     * Added to a photo request code when the camera is chosen, so onActivityResult can tell a
     * camera result (code at least OTHER + CAMERA) from a gallery one.
     */
    private static final int CAMERA = 100;
    /**
     * Caps the number of photos and sets the column count of both image grids.
     */
    private static final int MAX_COUNT = 3;
    /**
     * Shown in the address row when no stored address exists; tryCanPut compares the row text with
     * this exact string to block the submit.
     */
    public static final String NO_ADDRESS = "定位失败，点击重试";
    private OtherImageAdapter otherImageAdapter;
    /**
     * Uploaded images with the newest first; entries with an empty showurl act as the "add" slot
     * and are skipped when the submit file list is built.
     */
    private List<UploadImageBeanRtn.DataBean> uploadImageList;
    /**
     * Base of the photo request codes: adapter position p becomes OTHER + p, and that same code is
     * reused as the upload tag, so onSuccess sends any tag of OTHER or above to the image branch.
     */
    private static final int OTHER = 1000;
    /**
     * Operation label from the intent; it prefixes titles and toasts and picks the endpoint and
     * file type in doPut.
     */
    String type;
    @BindView(R.id.tv_car_title)
    TextView tvCarTitle;
    @BindView(R.id.ll_start_info_show)
    LinearLayout llStartInfoShow;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.st_start_address_show)
    SuperTextView stStartAddressShow;
    @BindView(R.id.st_start_time_show)
    SuperTextView stStartTimeShow;
    @BindView(R.id.rv_image_show)
    RecyclerView rvImageShow;
    /**
     * Read-only grid of the loading photos, filled from the detail reply in bindData.
     */
    private BillImageAdapter uploadImageAdapter;
    /**
     * Fixed paths: the camera writes its capture to oldFile, and onActivityResult compresses that
     * into newFile before upload, so each capture overwrites both.
     */
    String oldFile = Environment.getExternalStorageDirectory().getPath() + "/upload_old.jpg";
    String newFile = Environment.getExternalStorageDirectory().getPath() + "/upload_new.jpg";


    @Override
    protected void setContentView() {
        // The extras are read first because every init step below dereferences info or type.
        Intent intent = getIntent();
        if (intent != null) {
            info = (BillBean.DataBean.RecordsBean) intent.getSerializableExtra("info");
            type = intent.getStringExtra("type");
        }
        // The layout is set before the init calls so the view fields they use are in place.
        setView(R.layout.activity_upload_or_unload);
        initImageRecycleView();
        initMyView();
        initData();
        getInfoData();
    }

    private void getInfoData() {

        // The detail request carries only the waybill id; its reply returns to onSuccess under
        // GET_INFO and fills the loading panel through bindData.
        Map<String, String> map = new HashMap<String, String>() {
            {
                put("id", info.getId());
            }
        };
        showProgressDialog();
        httpDao.get("https://api.example:10010/v1/api/app/waybill/info", map, GET_INFO);
    }

    private void initMyView() {
        setTitle(type);
        tvCarTitle.setText(type + "信息");
        stAddress.setTitle(type + "位置");
        stTime.setTitle(type + "时间");
        stCarImageTitle.setTitle(type + "照片");
        // Only the unloading screen shows the loading-record panel, and its body is toggled by the
        // rl_show_start_info row.
        if (TextUtils.equals(type, "卸车")) {
            llStartInfoShow.setVisibility(View.VISIBLE);

        } else {
            llStartInfoShow.setVisibility(View.GONE);
        }
    }

    private void initData() {
        stGoodsName.setContent(info.getGoodsName());
        stGoodsTrans.setContent(info.getTransFee() + "元/车");
        stCarNumb.setContent(info.getPlateNumber());
        cvCarState.setType(info.getCarStatus());
        // The address comes from the "bdAddress" preference; an empty value shows NO_ADDRESS,
        // which tryCanPut later rejects.
        if (TextUtils.isEmpty(SharePreferenceUtils.getString(this, "bdAddress"))) {
            stAddress.setContent(NO_ADDRESS);
        } else {
            stAddress.setContent(SharePreferenceUtils.getString(this, "bdAddress"));
        }
        // The time defaults to now and can be changed through the rl_time row.
        stTime.setContent(DateUtils.getNowDate());
    }

    @OnClick({R.id.btn_upload, R.id.rl_show_start_info, R.id.rl_address, R.id.rl_time})
    public void click(View view) {
        // Rapid repeat taps are dropped here as well as by the binding's debouncing listener.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_upload:
                // The submit is sent only after the address and photo checks pass.
                if (tryCanPut()) {
                    doPut();
                }
                break;
            case R.id.rl_show_start_info:
                if (llStart.getVisibility() == View.VISIBLE) {
                    llStart.setVisibility(View.GONE);
                } else {
                    llStart.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_address:
                // The refresh icon animates while initAddressInfo runs; the row is then set from
                // whatever "bdAddress" holds at that moment, falling back to NO_ADDRESS.
                HiddenAnimUtils.startMyAnimation(ivRefresh);
                initAddressInfo();
                if (TextUtils.isEmpty(SharePreferenceUtils.getString(this, "bdAddress"))) {
                    stAddress.setContent(NO_ADDRESS);
                } else {
                    stAddress.setContent(SharePreferenceUtils.getString(this, "bdAddress"));
                }
                break;
            case R.id.rl_time:
                getSelectedDate(1, type + "时间", stTime);
                break;
        }
    }

    private void initImageRecycleView() {
        // The editable grid starts from OtherImageUploadUtils.initUploadData and lays out
        // MAX_COUNT images per row.
        uploadImageList = OtherImageUploadUtils.initUploadData();
        otherImageAdapter = new OtherImageAdapter(mContext, uploadImageList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, MAX_COUNT);
        rvImage.setLayoutManager(gridLayoutManager);
        rvImage.setAdapter(otherImageAdapter);

        // Starts with null data and is filled when the detail reply arrives.
        uploadImageAdapter = new BillImageAdapter(mContext, null);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, MAX_COUNT);
        rvImageShow.setLayoutManager(gridLayoutManager1);
        rvImageShow.setAdapter(uploadImageAdapter);

        uploadImageAdapter.setListener((holder, position, data) -> showBigImage(data));

        otherImageAdapter.setListener(new OtherImageAdapter.ClickListener() {
            @Override
            public void uploadImageClick(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean data) {
                // A tapped slot at position p opens the chooser with request code OTHER + p, for
                // example 1002 for the third slot.
                selectUploadWay(position + OTHER);
            }

            @Override
            public void showBigImageView(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean data) {
                showBigImage(data.getShowurl());
            }

            @Override
            public void deleteImage(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean data) {
                List<UploadImageBeanRtn.DataBean> uploadImageList = otherImageAdapter.getData();
                // a full list has no empty "add" slot; put one back before removing
                if (uploadImageList.size() == MAX_COUNT) {
                    // Worked example: three images at positions 0 to 2 and position 1 deleted, so
                    // a blank entry is appended (size 4), index 1 is removed, and two images plus
                    // the add slot remain.
                    boolean noAddSlot = true;
                    for (UploadImageBeanRtn.DataBean image : uploadImageList) {
                        if (TextUtils.isEmpty(image.getShowurl())) {
                            noAddSlot = false;
                            break;
                        }
                    }
                    if (noAddSlot) {
                        uploadImageList.add(new UploadImageBeanRtn.DataBean("", ""));
                    }
                }
                uploadImageList.remove(position);
                otherImageAdapter.setData(uploadImageList);
            }
        });
    }

    /**
     * Each upload inserts at index 0, so a list that already held MAX_COUNT entries grows to four,
     * and dropping the last entry trims it back. For example, two images plus a trailing add slot
     * make 3, a new upload makes 4, and removing the last entry leaves three images.
     */
    public void setImageData(List<UploadImageBeanRtn.DataBean> data) {
        if (data.size() > MAX_COUNT) {
            data.remove(data.size() - 1);
        }
        otherImageAdapter.setData(data);
    }


    /**
     * Opens the gallery with no cropping, compression, preview or in-picker camera; the selection
     * returns to onActivityResult under requestCode.
     */
    private void selectImage(int requestCode) {
        // The selection limit is MAX_COUNT - size + 1, so a list holding only the add slot (size
        // 1) allows 3 picks, and one image plus the slot (size 2) allows 2.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(1)// 最小选择数
                .maxSelectNum(MAX_COUNT - uploadImageList.size() + 1)
                .isCamera(false)
                .previewImage(false)
                .isAndroidQTransform(false)
                .compress(false)
                .enableCrop(false)
                .forResult(requestCode);
    }

    /**
     * The capture is written to oldFile through EXTRA_OUTPUT, and CAMERA is added to the code
     * (1001 becomes 1101) so that onActivityResult takes the compress-and-upload branch.
     */
    private void selectCameraToUpload(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = Uri.fromFile(new File(oldFile));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CAMERA + requestCode);
    }

    private void selectUploadWay(final int requestCode) {
        // The chooser opens only when the camera and both storage permissions are all granted; a
        // partial grant only shows a toast, and a permanent refusal sends the user to the app's
        // permission settings.
        XXPermissions.with(getActivity())
                .constantRequest()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            // The chooser hands the same request code back to whichever capture
                            // method the user picks.
                            PopSelectUploadImage popSelectUploadImage = new PopSelectUploadImage(UploadOrUnLoadActivity.this, requestCode);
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
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtils.showToasts("被永久拒绝授权，请手动授予权限");
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(getActivity());
                        } else {
                            ToastUtils.showToasts("获取权限失败");
                        }
                    }
                });
    }

    private void showBigImage(String url) {
        PopShowBigImage popShowBigImage = new PopShowBigImage(this, url);
        popShowBigImage.setOutSideDismiss(true);
        popShowBigImage.showPopupWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            // Gallery branch: PictureSelector returns every picked item, and each one is uploaded
            // separately under the same request code, so several replies can arrive one after
            // another.
            if (OTHER <= requestCode && requestCode <= OTHER + CAMERA) {
                if (data != null) {
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result.size() > 0) {
                        for (LocalMedia media : result) {
                            String fileName;
                            // The real path is used when present; otherwise the picker path is the
                            // fallback.
                            if (TextUtils.isEmpty(media.getRealPath())) {
                                fileName = media.getPath();
                            } else {
                                fileName = media.getRealPath();
                            }
                            doUploadImage(fileName, requestCode);
                        }
                    }
                }
            }

            // Camera branch: the capture in oldFile is recompressed at quality 80 into newFile,
            // and CAMERA is subtracted again (1101 becomes 1001), so the upload tag matches the
            // gallery case.
            if (requestCode >= OTHER + CAMERA) {
                String newPath = SDCardUtils.compressImage(oldFile, newFile, 80);
                doUploadImage(new File(newPath).getPath(), requestCode - CAMERA);
            }
        }
    }

    private void doUploadImage(String fileName, int requestCode) {
        // The size and format checks run before any request; a rejected file only shows a toast
        // and no progress dialog opens.
        if (isFileSizeToBig(fileName)) {
            ToastUtils.showToasts("文件过大,请重新选择");
            return;
        }

        if (isNotOkFile(fileName)) {
            ToastUtils.showToasts("图片格式只支持.jpg .png 格式,请重新选择");
            return;
        }

        File file = new File(fileName);
        // The file is sent as the multipart field "fileTmp" with the stored Authorization value as
        // a header, and the request code doubles as the response tag.
        Map<String, Object> map = new HashMap<>();
        map.put("fileTmp", file);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("authorization", SharePreferenceUtils.getString(this, "Authorization"));
        showProgressDialog();
        httpDao.postFile("https://api.example:10010/v1/api/base/newuploadImage", map, headerMap, requestCode);
    }

    private boolean tryCanPut() {
        // If the address row still holds the NO_ADDRESS text, no location was stored.
        if (TextUtils.equals(NO_ADDRESS, stAddress.getContent())) {
            ToastUtils.showToasts("请刷新" + type + "位置");
            return false;
        }

        // A list of size 1 or less is taken to be just the add slot, meaning no photo has been
        // uploaded yet.
        if (uploadImageList.size() <= 1) {
            ToastUtils.showToasts("请上传" + type + "照片");
            return false;
        }

        return true;
    }

    /**
     * Response tags kept below OTHER so the image branch in onSuccess never fires for them.
     */
    public static final int PUT = 23;
    /**
     * The data field of the submit reply is compared with this text, not with a boolean.
     */
    public static final String SUCCESS = "true";
    public static final int GET_INFO = 25;

    private void doPut() {
        String url = null;
        String fileType = "0";
        // The type label picks both the endpoint and the file type sent with each photo: loading
        // uses "1" and unloading uses "2".
        if (TextUtils.equals("装车", type)) {
            url = "https://api.example:10010/v1/api/app/waybill/loading";
            fileType = "1";
        } else if (TextUtils.equals("卸车", type)) {
            url = "https://api.example:10010/v1/api/app/waybill/unLoading";
            fileType = "2";
        }

        Map<String, Object> params = new HashMap();
        // The stored "data" JSON is parsed by Gson into a generic Map and sent as the nested
        // "authority" object.
        String authority = SharePreferenceUtils.getString(getActivity(), "data");
        params.put("authority", new Gson().fromJson(authority, new TypeToken<Map>() {
        }.getType()));
        params.put("id", info.getId());
        params.put("loadTime", stTime.getContent());
        params.put("address", stAddress.getContent());
        // The coordinates come from the "lat" and "lng" preferences as strings, not from the
        // displayed address.
        params.put("loadLat", SharePreferenceUtils.getString(this, "lat"));
        params.put("loadLng", SharePreferenceUtils.getString(this, "lng"));

        List<AuthDriverBean.FileInfosBean> files = new ArrayList<>();
        // Only entries with a save key are sent, which leaves out the empty add slot.
        for (UploadImageBeanRtn.DataBean uploadImageBean : uploadImageList) {
            if (!TextUtils.isEmpty(uploadImageBean.getSavekey())) {
                AuthDriverBean.FileInfosBean f = new AuthDriverBean.FileInfosBean();
                f.setUrl(uploadImageBean.getSavekey());
                f.setFileType(fileType);
                files.add(f);
            }
        }
        params.put("files", files);

        showProgressDialog();
        // The reply is handled under PUT in onSuccess.
        httpDao.post(url, params, PUT);
    }

    /**
     * Waybill record passed in by the intent; its id keys both the detail request and the submit.
     */
    BillBean.DataBean.RecordsBean info;
    /**
     * Detail from the GET_INFO reply; it stays null until that reply arrives, and bindData checks
     * for this.
     */
    private DriverBillDetailBean.DataBean infoBean;

    @Override
    public void onSuccess(String response, int tag) {
        super.onSuccess(response, tag);
        switch (tag) {
            // On success a BillRefreshEvent is posted on the default EventBus and the screen
            // closes; otherwise the server message is shown as a toast.
            case PUT:
                dismissProgressDialog();
                ResponseBean responseBean = new Gson().fromJson(response, ResponseBean.class);
                if (TextUtils.equals(responseBean.getData(), SUCCESS)) {
                    ToastUtils.showToasts(type + "成功");
                    EventBus.getDefault().post(new BillRefreshEvent());
                    finish();
                } else {
                    ToastUtils.showToasts(responseBean.getMessage());
                }
                break;
            case GET_INFO:
                dismissProgressDialog();
                DriverBillDetailBean driverBillDetailBean = new Gson().fromJson(response, DriverBillDetailBean.class);
                if (driverBillDetailBean.isSuccess()) {
                    infoBean = driverBillDetailBean.getData();
                    bindData();
                } else {
                    ToastUtils.showToasts("网络出错,请稍后再试");
                }
                break;
        }

        // image uploads use the picker request code as tag
        if (tag >= OTHER) {
            // A successful upload reply puts the returned image at the front of uploadImageList,
            // and setImageData then trims and redraws the grid; a failed one only shows a toast.
            UploadImageBeanRtn uploadImageRtn = new Gson().fromJson(response, UploadImageBeanRtn.class);
            if (uploadImageRtn.isSuccess()) {
                if (uploadImageRtn.getData() != null) {
                    uploadImageList.add(0, uploadImageRtn.getData());
                }
            } else {
                ToastUtils.showToasts(uploadImageRtn.getMessage());
            }
            dismissProgressDialog();
            setImageData(uploadImageList);
        }
    }

    /**
     * Fills the loading-record panel with the address, time and loading photos from the detail
     * reply, and does nothing before that reply has arrived.
     */
    private void bindData() {
        if (infoBean == null) {
            return;
        }
        stStartAddressShow.setContent(infoBean.getLoadAddr());
        stStartTimeShow.setContent(infoBean.getLoadTime());
        uploadImageAdapter.setData(infoBean.getLoadUrl());
    }
}
