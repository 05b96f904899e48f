/*
 * Runs one screen of a driver authentication flow that collects a work-licence front photo, two
 * typed codes, a type value and up to three extra photos. It uploads each photo as soon as it is
 * picked and hands the results to its host. A pick starts from onClick or the grid adapter and
 * goes through selectUploadWay (permissions, then a camera-or-gallery popup). It comes back in
 * onActivityResult keyed by request code, is checked and posted by doUploadImage, and lands in
 * onSuccess, which updates frontImagePath or uploadImageList. The request code carries the slot
 * and source along that whole path; navigation is only posted as EventBus events, and the host
 * pulls the entered data through getThirdData.
 */
package com.altetro.cityband.fragment.driverApprove;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.altetro.cityband.R;
import com.altetro.cityband.adapter.OtherImageAdapter;
import com.altetro.cityband.api.DataCallBack;
import com.altetro.cityband.base.BaseFragment;
import com.altetro.cityband.bean.AuthDriverBean;
import com.altetro.cityband.bean.UploadImageBeanRtn;
import com.altetro.cityband.bean.event.SkipMessageEvent;
import com.altetro.cityband.bean.event.StepMessageEvent;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.GlideEngine;
import com.altetro.cityband.utils.GlideUtils;
import com.altetro.cityband.utils.OtherImageUploadUtils;
import com.altetro.cityband.utils.SDCardUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.utils.ViewEnableChangeUtil;
import com.altetro.cityband.view.PopSelectUploadImage;
import com.altetro.cityband.view.PopShowBigImage;
import com.altetro.cityband.view.SuperTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * Relies on BaseFragment for setView, mContext, httpDao, the progress dialog and the file checks,
 * and overrides onSuccess to receive upload responses.
 */
public class DriverAuthenticationThirdFragment extends BaseFragment {

    @BindView(R.id.img_work_front)
    ImageView imgWorkFront;
    @BindView(R.id.tv_work_front_hint)
    TextView tvWorkFrontHint;
    @BindView(R.id.st_occupation_code)
    SuperTextView stOccupationCode;
    @BindView(R.id.st_work_code)
    SuperTextView stWorkCode;
    @BindView(R.id.st_occupation_type)
    SuperTextView stOccupationType;
    @BindView(R.id.rv_other_img)
    RecyclerView rvOtherImg;
    @BindView(R.id.img_other_hint)
    ImageView imgOtherHint;
    @BindView(R.id.ll_other_img)
    LinearLayout llOtherImg;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    @BindView(R.id.tvJump)
    TextView tvJump;

    /**
     * Request-code scheme: FRONT (0) marks the licence front, OTHER + position marks an extra
     * photo slot, and CAMERA is added on top for camera shots. So a gallery front pick is 0, a
     * camera front shot 100, gallery slot 2 is 1002 and camera slot 2 is 1102. MAX_COUNT caps the
     * extra photos and sets the grid's column count.
     */
    private static final int FRONT = 0;
    private static final int OTHER = 1000;
    private static final int MAX_COUNT = 3;
    private static final int CAMERA = 100;

    /**
     * True hides the skip link; it is read from the arguments that newInstance sets.
     */
    private boolean isUserIn = false;
    /**
     * Holds the server's reply for the front photo; it starts as an empty bean so the showurl and
     * savekey checks work before any upload.
     */
    private UploadImageBeanRtn.DataBean frontImagePath;//初始化上传图片对象
    /**
     * Backing list for the extra-photo grid; successful uploads are inserted at index 0, and
     * setImageData trims the list back to MAX_COUNT.
     */
    private List<UploadImageBeanRtn.DataBean> uploadImageList;//初始化上传图片对象
    private OtherImageAdapter otherImageAdapter;

    /**
     * The camera writes its full-size shot to oldFile, and onActivityResult compresses that into
     * newFile with argument 80 before upload; both paths are reused, so each new shot overwrites
     * the last.
     */
    String oldFile = Environment.getExternalStorageDirectory().getPath() + "/upload_old" + ".jpg";
    String newFile = Environment.getExternalStorageDirectory().getPath() + "/upload_new" + ".jpg";

    @Override
    public void onCreateView(ViewGroup viewGroup) {
        // The views are used right after setView, so it must come first; the skip-link visibility
        // set next is replaced once the arguments have been read.
        setView(R.layout.fragment_driver_authentication_third,viewGroup,"司机认证");
        tvJump.setVisibility(View.VISIBLE);
        frontImagePath = new UploadImageBeanRtn.DataBean();
        initOtherImageRecycleView();
        initViewTextChangeListener();
        Bundle bundle = getArguments();
        if (bundle != null) {
            isUserIn = bundle.getBoolean("isUserIn", false);
        }
        if (isUserIn) {
            tvJump.setVisibility(View.GONE);
        } else {
            tvJump.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores isUserIn in the arguments so it survives the fragment being recreated; onCreateView
     * reads it back and defaults to false.
     */
    public static DriverAuthenticationThirdFragment newInstance(boolean isUserIn) {
        Bundle args = new Bundle();
        args.putBoolean("isUserIn", isUserIn);
        DriverAuthenticationThirdFragment fragment = new DriverAuthenticationThirdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.image_left, R.id.rl_work_licence_example, R.id.img_work_front, R.id.tv_work_front_hint, R.id.btn_upload,
            R.id.tvJump, R.id.rl_other_image, R.id.btn_go_back})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before the id switch, so one tap cannot open two pickers
        // or post two events.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_left:
            case R.id.btn_go_back:
                // Step, skip and upload actions are only posted as events; this fragment does not
                // change screens itself, and whatever listens for StepMessageEvent and
                // SkipMessageEvent decides what happens.
                changeStep(1);
                break;
            case R.id.btn_upload:
                // Upload posts sign 11 and the skip link posts 10; the receiver tells them apart
                // by this value.
                skipOrFinishOrUpload(11);
                break;
            case R.id.tvJump:
                skipOrFinishOrUpload(10);
                break;
            case R.id.rl_work_licence_example:
                showHintPopWindow();
                break;
            case R.id.img_work_front:
                // Before a front photo exists, the image opens the picker; once a showurl is set,
                // the image shows the photo enlarged instead, and only the hint text can start a
                // replacement.
                if (TextUtils.isEmpty(frontImagePath.getShowurl())) {
                    selectUploadWay(FRONT);
                } else {
                    showBigImage(frontImagePath.getShowurl());
                }
                break;
            case R.id.tv_work_front_hint:
                selectUploadWay(FRONT);
                break;
            case R.id.rl_other_image:
                setOtherImageShowOrHint();
                break;
        }
    }

    private void initOtherImageRecycleView() {
        // The grid has MAX_COUNT columns, so the slots sit in one row; a tap on a slot becomes
        // request code OTHER + position, so slot 1 becomes 1001.
        uploadImageList = OtherImageUploadUtils.initUploadData();
        otherImageAdapter = new OtherImageAdapter(mContext, uploadImageList);
        GridLayoutManager manager = new GridLayoutManager(mContext, MAX_COUNT);
        rvOtherImg.setLayoutManager(manager);
        rvOtherImg.setAdapter(otherImageAdapter);
        otherImageAdapter.setListener(new OtherImageAdapter.ClickListener() {
            @Override
            public void uploadImageClick(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean data) {
                selectUploadWay(position + OTHER);
            }

            @Override
            public void showBigImageView(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean data) {
                showBigImage(data.getShowurl());
            }

            @Override
            public void deleteImage(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean data) {
                List<UploadImageBeanRtn.DataBean> dataList = otherImageAdapter.getData();
                // When all three slots hold photos there is no empty add slot, so one blank entry
                // is appended before removing. For example, with three full slots, deleting
                // position 1 gives four entries and then three, with a blank at the end. If a
                // blank is already present, the list simply shrinks by one.
                if (dataList.size() == MAX_COUNT) {
                    boolean isAllHaveImage = true;
                    for (UploadImageBeanRtn.DataBean imageBean : dataList) {
                        if (TextUtils.isEmpty(imageBean.getShowurl())) {
                            isAllHaveImage = false;
                            break;
                        }
                    }
                    if (isAllHaveImage) {
                        dataList.add(new UploadImageBeanRtn.DataBean("", ""));
                    }
                }
                dataList.remove(position);
                otherImageAdapter.setData(dataList);
            }
        });
    }

    public void setImageData(List<UploadImageBeanRtn.DataBean> uploadImageList) {
        // Dropping only one entry is enough because onSuccess adds one item at a time: a full list
        // of three grows to four and loses its last entry.
        if (uploadImageList.size() > MAX_COUNT) {
            uploadImageList.remove(uploadImageList.size() - 1);
        }
        otherImageAdapter.setData(uploadImageList);
    }

    //控制其他照片list的显示和隐藏
    private void setOtherImageShowOrHint() {
        if (llOtherImg.getVisibility() == View.VISIBLE) {
            llOtherImg.setVisibility(View.GONE);
        } else {
            llOtherImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the gallery for exactly one image, with no camera, preview, crop or compression; the
     * result returns to onActivityResult under the same request code.
     */
    private void selectImage(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(1)
                .maxSelectNum(1)
                .isCamera(false)
                .previewImage(false)
                .isAndroidQTransform(false)
                .compress(false)
                .enableCrop(false)
                .forResult(requestCode);
    }

    private void selectCameraToUpload(int requestCode) {
        // The photo is written to oldFile rather than returned in the intent, and CAMERA is added
        // to the request code so onActivityResult can tell a camera result from a gallery one.
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(oldFile)));
        startActivityForResult(openCameraIntent, requestCode + CAMERA);
    }

    private void setUploadImage(int requestCode, UploadImageBeanRtn data) {
        // Only the FRONT branch updates state, and the image is always loaded into imgWorkFront;
        // onSuccess calls this only with type FRONT.
        ImageView imageView = imgWorkFront;
        switch (requestCode) {
            case FRONT:
                frontImagePath = data.getData();
                tvWorkFrontHint.setText("重新上传");
                ViewEnableChangeUtil.setTextColor(tvWorkFrontHint);
                break;
        }
        GlideUtils.showImage(getContext(), data.getData().getShowurl(), imageView);
    }

    private void selectUploadWay(int requestCode) {
        // Camera and both storage permissions are requested together, and the camera-or-gallery
        // popup opens only when every one is granted; a partial grant only shows a message.
        XXPermissions.with(getActivity())
                .constantRequest()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            PopSelectUploadImage popSelectUploadImage = new PopSelectUploadImage(getContext(), requestCode);
                            popSelectUploadImage.show();
                            popSelectUploadImage.setOnClickListener(new PopSelectUploadImage.ClickListener() {
                                @Override
                                public void selectCamera(int selectType) {
                                    selectCameraToUpload(selectType);
                                }

                                @Override
                                public void selectPhotoAlbum(int selectType) {
                                    selectImage(selectType);
                                }
                            });
                        } else {
                            ToastUtils.showToasts("获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick marks a permanent denial; in that case the user is sent to the
                        // app's permission settings, because a new request would not prompt.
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

    private void showBigImage(String path) {
        PopShowBigImage popShowBigImage = new PopShowBigImage(getContext(), path);
        popShowBigImage.setOutSideDismiss(true);
        popShowBigImage.showPopupWindow();
    }

    private void showHintPopWindow() {
        // The cancel view's handler is empty; the true flag and outside touch are what close this
        // popup.
        QuickPopupBuilder.with(getContext())
                .contentView(R.layout.pop_hint_work_licence)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withClick(R.id.ll_cancel, view -> {

                        }, true)
                        .dismissOnOutSideTouch(true))
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes are sorted by range. 0 is a gallery front pick, and 1000 to 1100 is a
        // gallery extra-slot pick. 100, or 1100 and above, is a camera shot: it is compressed from
        // oldFile and uploaded with CAMERA taken back off, so 1101 uploads as 1001 and 100 as 0.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FRONT) {
                if (data != null) {
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result.size() > 0) {
                        // getRealPath is preferred, and getPath is used when it is empty.
                        String realPath = result.get(0).getRealPath();
                        if (TextUtils.isEmpty(realPath)) {
                            realPath = result.get(0).getPath();
                        }
                        doUploadImage(realPath, requestCode);
                    }
                }
            }
            if (OTHER <= requestCode && requestCode <= OTHER + CAMERA && data != null) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (result.size() > 0) {
                    String realPath = result.get(0).getRealPath();
                    if (TextUtils.isEmpty(realPath)) {
                        realPath = result.get(0).getPath();
                    }
                    doUploadImage(realPath, requestCode);
                }
            }
            if (requestCode >= CAMERA + OTHER) {
                String newPath = SDCardUtils.compressImage(oldFile, newFile, 80);
                doUploadImage(new File(newPath).getPath(), requestCode - CAMERA);
            }
            if (requestCode == CAMERA) {
                String newPath = SDCardUtils.compressImage(oldFile, newFile, 80);
                doUploadImage(new File(newPath).getPath(), requestCode - CAMERA);
            }
        }
    }

    /**
     * The file is rejected by size and then by extension before any network call. Otherwise it is
     * posted as fileTmp, with the stored Authorization value as a header. requestCode is passed as
     * the type that onSuccess branches on. The progress dialog shown here is dismissed in
     * onSuccess.
     */
    private void doUploadImage(String filePath, int requestCode) {
        if (isFileSizeToBig(filePath)) {
            ToastUtils.showToasts("文件过大,请重新选择");
            return;
        }
        if (isNotOkFile(filePath)) {
            ToastUtils.showToasts("图片格式只支持.jpg .png 格式,请重新选择");
            return;
        }
        File file = new File(filePath);

        Map<String, Object> params = new HashMap<>();
        params.put("fileTmp", file);
        Map<String, String> headers = new HashMap<>();
        headers.put("authorization", SharePreferenceUtils.getString(getContext(), "Authorization"));
        showProgressDialog();
        httpDao.postFile("https://api.example:10010/v1/api/base/newuploadImage",params,headers,requestCode);
    }

    @Override
    public void onSuccess(String result,int type){
        super.onSuccess(result,type);
        // A front response is applied only if it is marked successful, but the button state is
        // rechecked either way because it depends on the front savekey.
        if (type == FRONT) {
            dismissProgressDialog();
            UploadImageBeanRtn beanRtn0 = new Gson().fromJson(result, UploadImageBeanRtn.class);
            if (beanRtn0.isSuccess()) {
                setUploadImage(type, beanRtn0);
            }
            setNextBtnEnable();
        }
        // Every extra-slot type, 1000 and up, lands here: a successful photo goes to the head of
        // uploadImageList, and the list is pushed back into the adapter even when the upload
        // failed.
        if (type >= OTHER) {
            UploadImageBeanRtn beanRtn = new Gson().fromJson(result, UploadImageBeanRtn.class);
            if (beanRtn.isSuccess()) {
                uploadImageList.add(0, beanRtn.getData());
            }
            dismissProgressDialog();
            setImageData(uploadImageList);
        }
    }

    private void initViewTextChangeListener() {
        // Editing either code re-evaluates the button; the type field is not part of the check.
        stWorkCode.setTextChangeListener(s -> setNextBtnEnable());
        stOccupationCode.setTextChangeListener(s -> setNextBtnEnable());
    }

    private void setNextBtnEnable() {
        // The upload button is enabled only when the front photo has a savekey and both code
        // fields have content.
        if (TextUtils.isEmpty(frontImagePath.getSavekey()) || stWorkCode.isContentEmpty() || stOccupationCode.isContentEmpty()) {
            ViewEnableChangeUtil.setViewEnable(getContext(), btnUpload, false);
        } else {
            ViewEnableChangeUtil.setViewEnable(getContext(), btnUpload, true);
        }
    }

    /**
     * Builds this step's data on demand and hands it to the callback at once. The front photo is
     * always sent with file type 5, even while its savekey is empty. Extra photos are sent as type
     * 6 only when their savekey is set, which skips blank slots.
     */
    public void getThirdData(DataCallBack dataCallBack) {
        AuthDriverBean authDriverBean = new AuthDriverBean();
        authDriverBean.setQualifyType(stOccupationType.getContent());
        authDriverBean.setPermitNum(stWorkCode.getContent());
        authDriverBean.setQualifyNum(stOccupationCode.getContent());
        //从业资格证件照片
        List<AuthDriverBean.FileInfosBean> fileInfos = new ArrayList<>();
        AuthDriverBean.FileInfosBean beanF = new AuthDriverBean.FileInfosBean();
        beanF.setUrl(frontImagePath.getSavekey());
        beanF.setFileType("5");
        fileInfos.add(beanF);
        authDriverBean.setFileInfos(fileInfos);
        //其它照片
        List<AuthDriverBean.FileInfosBean> notFileInfos = new ArrayList<>();
        for (UploadImageBeanRtn.DataBean otherImage : uploadImageList) {
            if (!TextUtils.isEmpty(otherImage.getSavekey())) {
                AuthDriverBean.FileInfosBean bean = new AuthDriverBean.FileInfosBean();
                bean.setUrl(otherImage.getSavekey());
                bean.setFileType("6");
                notFileInfos.add(bean);
            }

        }
        authDriverBean.setNotFileInfos(notFileInfos);
        dataCallBack.getData(authDriverBean);
    }

    private void changeStep(int step) {
        EventBus.getDefault().post(new StepMessageEvent(step));
    }

    private void skipOrFinishOrUpload(int sign) {
        EventBus.getDefault().post(new SkipMessageEvent(sign));
    }
}
