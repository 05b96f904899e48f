/*
 * Collects driving-licence data for the second step of driver authentication: licence number,
 * issuing authority, first-issue and validity dates, a permitted car class, and front and back
 * photos. A photo comes from the gallery (request code 0 or 1) or from the camera (100 or 101).
 * onActivityResult reduces either source to a local path, doUploadImage checks it and posts it
 * with the stored authorization header, and onSuccess stores the returned keys and shows the
 * image. setNextBtnEnable reruns after each upload and each licence-number edit. Navigation is
 * posted on EventBus, and the parent pulls the collected fields through getSecondData.
 */
package com.altetro.cityband.fragment.driverApprove;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.altetro.cityband.R;
import com.altetro.cityband.api.DataCallBack;
import com.altetro.cityband.base.BaseFragment;
import com.altetro.cityband.bean.AuthDriverBean;
import com.altetro.cityband.bean.UploadImageBeanRtn;
import com.altetro.cityband.bean.event.SkipMessageEvent;
import com.altetro.cityband.bean.event.StepMessageEvent;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.DateUtils;
import com.altetro.cityband.utils.GlideEngine;
import com.altetro.cityband.utils.GlideUtils;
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
 * 司机认证页面-驾驶证信息
 *
 */
public class DriverAuthenticationSecondFragment extends BaseFragment {
    /**
     * FRONT and BACK are the photo side, the gallery request code and the upload callback type all
     * at once. Camera requests add CAMERA, so 100 means front and 101 means back.
     */
    private static final int BACK = 1;
    private static final int CAMERA = 100;
    private static final int FRONT = 0;

    /**
     * Car classes in picker order. getSecondData sends the chosen index plus one, so B2 at index 4
     * is sent as "5".
     */
    private List<String> carTypeList = new ArrayList<String>() {{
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
    /**
     * Minimum licence-number length checked by setNextBtnEnable; longer input also passes.
     */
    private static final int DRIVER_CODE_LENGTH = 18;
    @BindView(R.id.st_driver_code)
    SuperTextView stDriverCode;
    @BindView(R.id.img_driver_front)
    ImageView imgDriverFront;
    @BindView(R.id.tv_driver_front_hint)
    TextView tvFrontHint;
    @BindView(R.id.img_driver_back)
    ImageView imgDriverBack;
    @BindView(R.id.tv_driver_back_hint)
    TextView tvBackHint;
    @BindView(R.id.st_licence_authority)
    SuperTextView stLicenceAuthority;
    @BindView(R.id.st_get_licence_date)
    SuperTextView stGetLicenceDate;
    @BindView(R.id.st_car_type)
    SuperTextView stCarType;
    @BindView(R.id.st_validity_date)
    SuperTextView stValidityDate;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tvJump)
    TextView tvJump;
    /**
     * Picker index of the chosen car class. It stays 0 until a class is chosen and is only sent
     * when stCarType shows content.
     */
    private int carTypeInfo;
    private OptionsPickerView pvCarType;
    /**
     * Upload result for each side. Each is replaced by the server data after a successful upload
     * of that side.
     */
    private UploadImageBeanRtn.DataBean frontImagePath;
    private UploadImageBeanRtn.DataBean backImagePath;
    private boolean isUserIn = false;
    /**
     * The camera writes the photo to oldFile, and onActivityResult compresses it into newFile.
     * Both paths are reused for each capture, so a new photo overwrites the last one.
     */
    String oldFile = Environment.getExternalStorageDirectory().getPath() + "/upload_old.jpg";
    String newFile = Environment.getExternalStorageDirectory().getPath() + "/upload_new.jpg";

    @Override
    public void onCreateView(ViewGroup container) {
        setView(R.layout.fragment_driver_authentication_second, container, "司机认证");
        // The empty results must exist before initViewTextChangeListener runs, because a text
        // change calls setNextBtnEnable, which reads their save keys.
        frontImagePath = new UploadImageBeanRtn.DataBean();
        backImagePath = new UploadImageBeanRtn.DataBean();
        tvJump.setVisibility(View.VISIBLE);
        initViewTextChangeListener();
        Bundle arguments = getArguments();
        if (null != arguments) {
            isUserIn = arguments.getBoolean("isUserIn", false);
        }

        // isUserIn hides the skip link. It defaults to false when no arguments were set, and then
        // the link stays visible.
        if (isUserIn) {
            tvJump.setVisibility(View.GONE);
        } else {
            tvJump.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores isUserIn in the arguments, where onCreateView reads it.
     */
    public static DriverAuthenticationSecondFragment newInstance(boolean isUserIn) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUserIn", isUserIn);
        DriverAuthenticationSecondFragment fragment = new DriverAuthenticationSecondFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.image_left, R.id.btn_go_back, R.id.btn_next, R.id.rl_driving_licence_example, R.id.tvJump,
            R.id.img_driver_front, R.id.tv_driver_front_hint, R.id.img_driver_back,
            R.id.tv_driver_back_hint, R.id.st_get_licence_date, R.id.st_validity_date, R.id.st_car_type})
    public void onClick(View view) {
        // A rapid second click is ignored before any branch runs.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Back and Next only post step 0 or 2; whoever receives StepMessageEvent switches the
            // page.
            case R.id.btn_go_back:
            case R.id.image_left:
                changeStep(0);
                break;
            case R.id.btn_next:
                changeStep(2);
                break;
            // Tapping a photo enlarges it once a show URL exists, and before that it opens the
            // upload choice. The hint text always opens the upload choice, which makes it the
            // re-upload path.
            case R.id.img_driver_front:
                if (!TextUtils.isEmpty(frontImagePath.getShowurl())) {
                    showBigImage(frontImagePath.getShowurl());
                } else {
                    selectUploadWay(FRONT);
                }
                break;
            case R.id.tv_driver_front_hint:
                selectUploadWay(FRONT);
                break;
            case R.id.img_driver_back:
                if (!TextUtils.isEmpty(backImagePath.getShowurl())) {
                    showBigImage(backImagePath.getShowurl());
                } else {
                    selectUploadWay(BACK);
                }
                break;
            case R.id.tv_driver_back_hint:
                selectUploadWay(BACK);
                break;
            case R.id.rl_driving_licence_example:
                showHintPopWindow();
                break;
            case R.id.st_car_type:
                chooseCarType();
                break;
            case R.id.st_get_licence_date:
                getSelectedDate(1, "初次领证日期", stGetLicenceDate);
                break;
            case R.id.st_validity_date:
                getSelectedDate(1, "有效期限", stValidityDate);
                break;
            case R.id.tvJump:
                skipOrFinishOrUpload(10);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the gallery for exactly one image, with camera, preview, compression and crop all off.
     * selectType is passed as the request code, so onActivityResult knows which side the image is
     * for.
     */
    private void selectImage(int selectType) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(1)
                .maxSelectNum(1)
                .isCamera(false)
                .previewImage(false)
                .isAndroidQTransform(false)
                .compress(false).enableCrop(false)
                .forResult(selectType);
    }

    private void selectCameraToUpload(int selectType) {
        // Asks the camera app to write into oldFile through a file Uri. The request code CAMERA +
        // selectType carries the side, for example 101 for the back.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(oldFile)));
        startActivityForResult(cameraIntent, CAMERA + selectType);
    }

    /**
     * Stores the server result for the given side, changes that side's hint to the re-upload text
     * and loads the show URL into that side's image.
     */
    private void setUploadImage(int selectType, UploadImageBeanRtn rtn) {
        ImageView imageView = null;
        if (selectType == FRONT) {
            imageView = imgDriverFront;
            frontImagePath = rtn.getData();
            tvFrontHint.setText("重新上传");
            ViewEnableChangeUtil.setTextColor(tvFrontHint);
        } else if (selectType == BACK) {
            imageView = imgDriverBack;
            backImagePath = rtn.getData();
            tvBackHint.setText("重新上传");
            ViewEnableChangeUtil.setTextColor(tvBackHint);
        }
        GlideUtils.showImage(getContext(), rtn.getData().getShowurl(), imageView);
    }

    private void selectUploadWay(int selectType) {
        // Camera and both storage permissions must be granted before a source is offered. Only
        // when all of them are granted does the chooser popup appear, and its album or camera
        // choice passes selectType on.
        XXPermissions.with(getActivity())
                .constantRequest()
                .permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            PopSelectUploadImage popSelectUploadImage = new PopSelectUploadImage(getContext(), selectType);
                            popSelectUploadImage.show();
                            popSelectUploadImage.setOnClickListener(new PopSelectUploadImage.ClickListener() {
                                @Override
                                public void selectPhotoAlbum(int selectType) {
                                    selectImage(selectType);
                                }

                                @Override
                                public void selectCamera(int selectType) {
                                    selectCameraToUpload(selectType);
                                }
                            });
                        } else {
                            ToastUtils.showToasts("获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick means the permission was denied for good; any other denial only
                        // shows a failure toast.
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

    private void showHintPopWindow() {
        // Shows the example popup centred. The cancel view's empty handler, with true, dismisses
        // it, and so does a touch outside.
        QuickPopupBuilder.with(getContext())
                .contentView(R.layout.pop_hint_driver)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withClick(R.id.ll_cancel, v -> {

                        }, true)
                        .dismissOnOutSideTouch(true))
                .show();
    }

    private void showBigImage(String url) {
        PopShowBigImage popShowBigImage = new PopShowBigImage(getContext(), url);
        popShowBigImage.setOutSideDismiss(true);
        popShowBigImage.showPopupWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored, so the current photo for that side is kept.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case FRONT:
            case BACK:
                if (null != data) {
                    // A gallery result uses its first item, preferring the real path and falling
                    // back to getPath when the real path is empty.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result.size() > 0) {
                        LocalMedia media = result.get(0);
                        String path = media.getRealPath();
                        if (TextUtils.isEmpty(path)) {
                            path = result.get(0).getPath();
                        }
                        doUploadImage(path, requestCode);
                    }
                }
                break;
            case CAMERA:
            case CAMERA + 1:
                // A camera photo is compressed from oldFile into newFile. The side is recovered by
                // subtracting CAMERA, for example 101 - 100 = 1, which is BACK.
                String newPath = SDCardUtils.compressImage(oldFile, newFile, 80);
                doUploadImage(new File(newPath).getPath(), requestCode - CAMERA);
                break;
            default:
                break;
        }
    }

    private void doUploadImage(String path, int selectType) {
        // Size and format are checked before anything is sent. Either failure shows a toast and
        // returns before the progress dialog opens.
        if (isFileSizeToBig(path)) {
            ToastUtils.showToasts("文件过大,请重新选择");
            return;
        }

        if (isNotOkFile(path)) {
            ToastUtils.showToasts("图片格式只支持.jpg .png 格式,请重新选择");
            return;
        }

        File file = new File(path);
        // The file goes in the fileTmp part, with the saved Authorization value as a header.
        // selectType is sent as the request type and comes back in onSuccess to pick the side.
        Map<String, Object> params = new HashMap<>();
        params.put("fileTmp", file);
        Map<String, String> headers = new HashMap<>();
        headers.put("authorization", SharePreferenceUtils.getString(getContext(), "Authorization"));
        showProgressDialog();
        httpDao.postFile("https://api.example:10010/v1/api/base/newuploadImage", params, headers, selectType);
    }

    @Override
    public void onSuccess(String result, int type) {
        super.onSuccess(result, type);
        // Only the upload types FRONT and BACK are handled here, and the dialog is closed for
        // both. If isSuccess is false the previous photo stays, but Next is still rechecked.
        if (type == FRONT || type == BACK) {
            dismissProgressDialog();
            UploadImageBeanRtn uploadImageBeanRtn = new Gson().fromJson(result, UploadImageBeanRtn.class);
            if (uploadImageBeanRtn.isSuccess()) {
                setUploadImage(type, uploadImageBeanRtn);
            }
            setNextBtnEnable();
        }
    }

    private void initViewTextChangeListener() {
        // Each licence-number edit rechecks the Next button.
        stDriverCode.setTextChangeListener(editable -> {
            setNextBtnEnable();
        });
    }

    private void setNextBtnEnable() {
        // Next needs both save keys plus a non-empty licence number of at least 18 characters. For
        // example, 17 characters with both photos uploaded keeps it disabled.
        if (!TextUtils.isEmpty(frontImagePath.getSavekey()) && !TextUtils.isEmpty(backImagePath.getSavekey()) &&
                !stDriverCode.isContentEmpty() && stDriverCode.getContent().length() >= DRIVER_CODE_LENGTH) {
            ViewEnableChangeUtil.setViewEnable(getContext(), btnNext, true);
        } else {
            ViewEnableChangeUtil.setViewEnable(getContext(), btnNext, false);
        }
    }

    /**
     * Builds the request from the current view content. Number and authority are always set; dates
     * and car class are set only when filled, with car class sent as index plus one. Both photo
     * entries are always added with their save keys, type "3" for front and "4" for back, even
     * when a key is empty. The result is passed to dataCallBack before returning.
     */
    public void getSecondData(DataCallBack dataCallBack) {
        AuthDriverBean secondData = new AuthDriverBean();
        secondData.setLicenseNum(stDriverCode.getContent());
        secondData.setLicenseIssuedBy(stLicenceAuthority.getContent());
        if (!stGetLicenceDate.isContentEmpty()) {
            secondData.setLicenseBeginDate(DateUtils.getRequestDate(stGetLicenceDate.getContent()));
        }
        if (!stCarType.isContentEmpty()) {
            secondData.setAllowCarModel(carTypeInfo + 1 + "");
        }
        if (!stValidityDate.isContentEmpty()) {
            secondData.setLicenseTermDate(DateUtils.getRequestDate(stValidityDate.getContent()));
        }
        AuthDriverBean.FileInfosBean frontFileInfo = new AuthDriverBean.FileInfosBean();
        frontFileInfo.setFileType("3");
        frontFileInfo.setUrl(frontImagePath.getSavekey());
        AuthDriverBean.FileInfosBean backFileInfo = new AuthDriverBean.FileInfosBean();
        backFileInfo.setFileType("4");
        backFileInfo.setUrl(backImagePath.getSavekey());
        List<AuthDriverBean.FileInfosBean> fileInfos = new ArrayList<>();
        fileInfos.add(frontFileInfo);
        fileInfos.add(backFileInfo);
        secondData.setFileInfos(fileInfos);
        dataCallBack.getData(secondData);
    }

    /**
     * 页面切换
     *
     * @param action 0：返回；2：下一步
     */
    private void changeStep(int action) {
        EventBus.getDefault().post(new StepMessageEvent(action));
    }

    private void skipOrFinishOrUpload(int action) {
        // Posts the action for whichever subscriber handles SkipMessageEvent; onClick passes 10.
        EventBus.getDefault().post(new SkipMessageEvent(action));
    }

    private void chooseCarType() {
        // Hides the keyboard first and builds a new picker on every call. The selection callback
        // writes the class text and stores its index.
        hideInput();
        pvCarType = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
            stCarType.setContent(carTypeList.get(options1));
            carTypeInfo = options1;
        })
                .setLayoutRes(R.layout.pickerview_car_type, v -> {
                    final TextView tvFinish = v.findViewById(R.id.tv_finish);
                    final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    tvFinish.setOnClickListener(v1 -> {
                        pvCarType.returnData();
                        pvCarType.dismiss();
                    });
                    tvCancel.setOnClickListener(v1 -> pvCarType.dismiss());
                })
                .setDividerColor(Color.BLUE)
                .setContentTextSize(20)
                .isRestoreItem(true)
                .setTitleText("施工地点")
                .setOutSideCancelable(false)
                .build();
        pvCarType.setPicker(carTypeList);
        pvCarType.show(false);
    }
}
