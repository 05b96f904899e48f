/*
 * Runs the ID-card step of driver authentication. The user picks or shoots a front and a back
 * photo; each passes a size and format check and is uploaded, and a successful upload sends the
 * same file to OCR, whose result fills the form. The next button turns on once both sides have
 * save keys and the ID number has at least 18 characters. Tapping it validates the number locally,
 * then with the server, and posts StepMessageEvent(1). Request codes double as onSuccess types:
 * 0/1 for picking and uploading, 10/11 for OCR, 20 for the ID check and 100/101 for the camera.
 * getFirstData packs the form for the host.
 */
package com.altetro.cityband.fragment.driverApprove;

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
import com.altetro.cityband.api.Interface;
import com.altetro.cityband.base.BaseFragment;
import com.altetro.cityband.bean.AuthDriverBean;
import com.altetro.cityband.bean.UploadImageBeanRtn;
import com.altetro.cityband.bean.event.SkipMessageEvent;
import com.altetro.cityband.bean.event.StepMessageEvent;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.DateUtils;
import com.altetro.cityband.utils.GlideEngine;
import com.altetro.cityband.utils.GlideUtils;
import com.altetro.cityband.utils.JsonUtil;
import com.altetro.cityband.utils.SDCardUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.StringUtil;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.utils.ViewEnableChangeUtil;
import com.altetro.cityband.view.PopSelectUploadImage;
import com.altetro.cityband.view.PopShowBigImage;
import com.altetro.cityband.view.SuperTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * 司机认证页面-身份证信息
 */
public class DriverAuthenticationFirstFragment extends BaseFragment {
    /**
     * FRONT and BACK index idCardFiles and also serve as the picker's request codes and the
     * upload's callback types. The other codes add them to a base, so they must stay 0 and 1.
     */
    private static final int FRONT = 0;
    private static final int BACK = 1;
    /**
     * OCR plus a side gives callback types 10 and 11; onSuccess subtracts OCR to recover the side.
     */
    private static final int OCR = 10;
    private static final int CHECK_ID_CARD = 20;
    /**
     * Camera request codes are CAMERA plus a side, 100 or 101, which keeps them apart from the
     * picker's 0 and 1 in onActivityResult.
     */
    private static final int CAMERA = 100;
    /**
     * Minimum length for enabling the next button; the full ID-number check runs only when the
     * button is tapped.
     */
    private static final int ID_CARD_LENGTH = 18;

    /**
     * The order sets the submitted sex code as index + 1, so 男 becomes "1" and 女 becomes "2";
     * reordering it changes what is sent.
     */
    private List<String> sexList = Arrays.asList("男", "女");
    @BindView(R.id.img_id_card_front)
    ImageView imgIDCardFront;
    @BindView(R.id.tv_id_card_front_hint)
    TextView tvFrontHint;
    @BindView(R.id.img_id_card_back)
    ImageView imgIDCardBack;
    @BindView(R.id.tv_id_card_back_hint)
    TextView tvBackHint;
    @BindView(R.id.ll_id_card_info)
    LinearLayout llIdCardInfo;
    @BindView(R.id.tv_no_info_show)
    TextView tvNoInfoShow;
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
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tvJump)
    TextView tvJump;
    /**
     * Kept in a field because the custom layout's finish and cancel buttons call returnData and
     * dismiss on it after build.
     */
    private OptionsPickerView pvSex;
    /**
     * Upload result for each side, replaced whole by setUploadImage. An empty savekey means that
     * side has not been uploaded, and a non-empty showurl switches the image tap from re-pick to
     * preview.
     */
    private UploadImageBeanRtn.DataBean frontImagePath;
    private UploadImageBeanRtn.DataBean backImagePath;
    /**
     * Local file per side, stored at upload time so the OCR call that follows a successful upload
     * sends the same file.
     */
    private File[] idCardFiles = new File[2];
    private boolean isUserIn = false;
    /**
     * The camera writes the full image to oldFile, and onActivityResult compresses it into newFile
     * before upload. Both paths are fixed, so each capture overwrites the previous one for either
     * side.
     */
    String oldFile = Environment.getExternalStorageDirectory().getPath() + "/upload_old.jpg";
    String newFile = Environment.getExternalStorageDirectory().getPath() + "/upload_new.jpg";

    @Override
    public void onCreateView(ViewGroup container) {
        setView(R.layout.fragment_driver_authentication_first, container, "司机认证");
        // Placeholders are created before the listener below, because setNextBtnEnable reads their
        // save keys.
        frontImagePath = new UploadImageBeanRtn.DataBean();
        backImagePath = new UploadImageBeanRtn.DataBean();
        // Re-evaluates the next button on every edit of the ID number.
        stCardCode.setTextChangeListener(editable -> setNextBtnEnable());
        Bundle arguments = getArguments();
        if (null != arguments) {
            isUserIn = arguments.getBoolean("isUserIn", false);
        }
        // The skip link is hidden when the fragment was created with isUserIn true and shown
        // otherwise, including when no arguments were given.
        tvJump.setVisibility(isUserIn ? View.GONE : View.VISIBLE);
    }

    /**
     * Passes the flag through arguments so onCreateView can read it back.
     */
    public static DriverAuthenticationFirstFragment newInstance(boolean isUserIn) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUserIn", isUserIn);
        DriverAuthenticationFirstFragment fragment = new DriverAuthenticationFirstFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles every bound view; st_card_code and any id without a case fall to default and do
     * nothing here.
     */
    @OnClick({R.id.image_left, R.id.btn_next, R.id.rl_id_card_example, R.id.tvJump, R.id.img_id_card_front,
            R.id.tv_id_card_front_hint, R.id.img_id_card_back, R.id.tv_id_card_back_hint, R.id.st_card_code,
            R.id.st_user_sex, R.id.st_user_birthday, R.id.st_term_of_validity})
    public void onClick(View view) {
        // Drops rapid repeat taps, so a double tap cannot open two pickers or send two checks.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_left:
                getActivity().finish();
                break;
            case R.id.btn_next:
                checkIdCard();
                break;
            case R.id.img_id_card_front:
                // Once a side is uploaded, tapping its image previews it; the hint text below
                // always re-picks.
                if (!TextUtils.isEmpty(frontImagePath.getShowurl())) {
                    showBigImage(frontImagePath.getShowurl());
                } else {
                    selectUploadWay(FRONT);
                }
                break;
            case R.id.tv_id_card_front_hint:
                selectUploadWay(FRONT);
                break;
            case R.id.img_id_card_back:
                if (!TextUtils.isEmpty(backImagePath.getShowurl())) {
                    showBigImage(backImagePath.getShowurl());
                } else {
                    selectUploadWay(BACK);
                }
                break;
            case R.id.tv_id_card_back_hint:
                selectUploadWay(BACK);
                break;
            case R.id.rl_id_card_example:
                showHintPopWindow();
                break;
            case R.id.st_user_sex:
                chooseSex();
                break;
            case R.id.st_user_birthday:
                getSelectedDate(1, "出生日期", stUserBirthday);
                break;
            case R.id.st_term_of_validity:
                getSelectedDate(2, "有效期限", stTermOfValidity);
                break;
            case R.id.tvJump:
                EventBus.getDefault().post(new SkipMessageEvent(10));
                break;
            default:
                break;
        }
    }

    /**
     * Picks a single image from the gallery, with no camera, crop or compression. The side is the
     * request code, so the result returns to onActivityResult as 0 or 1.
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

    /**
     * The camera writes straight to oldFile through EXTRA_OUTPUT, so onActivityResult reads that
     * file rather than the returned intent.
     */
    private void selectCameraToUpload(int selectType) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(oldFile)));
        startActivityForResult(cameraIntent, CAMERA + selectType);
    }

    /**
     * Stores the upload result for the side, changes its hint to re-upload and shows the image.
     * The info panel appears only after both sides have save keys, and nothing here hides it
     * again.
     */
    private void setUploadImage(int selectType, UploadImageBeanRtn rtn) {
        ImageView imageView;
        if (selectType == FRONT) {
            imageView = imgIDCardFront;
            frontImagePath = rtn.getData();
            tvFrontHint.setText("重新上传");
            ViewEnableChangeUtil.setTextColor(tvFrontHint);
        } else {
            imageView = imgIDCardBack;
            backImagePath = rtn.getData();
            tvBackHint.setText("重新上传");
            ViewEnableChangeUtil.setTextColor(tvBackHint);
        }
        GlideUtils.showImage(getContext(), rtn.getData().getShowurl(), imageView);
        if (!TextUtils.isEmpty(frontImagePath.getSavekey()) && !TextUtils.isEmpty(backImagePath.getSavekey())) {
            tvNoInfoShow.setVisibility(View.GONE);
            llIdCardInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for camera and storage permissions before offering the album-or-camera popup, whose
     * choice calls back with the same selectType.
     */
    private void selectUploadWay(int selectType) {
        XXPermissions.with(getActivity())
                .constantRequest()
                .permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // All three permissions are required; a partial grant only shows a toast
                        // and opens nothing.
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
                        // quick marks a permanent denial, so the user is sent to the app's
                        // permission settings.
                        if (quick) {
                            ToastUtils.showToasts("被永久拒绝授权，请手动授予权限");
                            XXPermissions.gotoPermissionSettings(getActivity());
                        } else {
                            ToastUtils.showToasts("获取权限失败");
                        }
                    }
                });
    }

    /**
     * Shows the ID-card example popup, which closes on its cancel area or an outside touch.
     */
    private void showHintPopWindow() {
        QuickPopupBuilder.with(getContext())
                .contentView(R.layout.pop_hint_id_card)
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
        // Cancelled pickers and cameras stop here, so no upload starts.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case FRONT:
            case BACK:
                if (null != data) {
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // Prefers the real path and falls back to getPath when that is empty; an empty
                    // result list is ignored.
                    if (result.size() > 0) {
                        String path = result.get(0).getRealPath();
                        if (TextUtils.isEmpty(path)) {
                            path = result.get(0).getPath();
                        }
                        doUploadImage(path, requestCode);
                    }
                }
                break;
            case CAMERA:
            case CAMERA + 1:
                // Compresses oldFile into newFile at quality 80. Then requestCode - CAMERA turns
                // 100 or 101 back into FRONT or BACK; for example, 101 gives 1.
                String newPath = SDCardUtils.compressImage(oldFile, newFile, 80);
                doUploadImage(new File(newPath).getPath(), requestCode - CAMERA);
                break;
            default:
                break;
        }
    }

    /**
     * Rejects files that are too large or not .jpg/.png with a toast. Otherwise it keeps the file
     * for the side and posts it as a multipart upload whose callback type is the side itself.
     */
    private void doUploadImage(String path, int selectType) {
        if (isFileSizeToBig(path)) {
            ToastUtils.showToasts("文件过大,请重新选择");
            return;
        }
        if (isNotOkFile(path)) {
            ToastUtils.showToasts("图片格式只支持.jpg .png 格式,请重新选择");
            return;
        }
        // Overwrites any earlier file for this side, so a re-upload sends the new file to OCR.
        idCardFiles[selectType] = new File(path);
        Map<String, Object> params = new HashMap<>();
        params.put("fileTmp", idCardFiles[selectType]);
        Map<String, String> headers = new HashMap<>();
        // The header value is read from shared preferences at every upload.
        headers.put("authorization", SharePreferenceUtils.getString(getContext(), "Authorization"));
        showProgressDialog();
        httpDao.postFile("https://api.example:10010/v1/api/base/newuploadImage", params, headers, selectType);
    }

    /**
     * 识别身份证照片: side "face" (人像面) or "back" (国徽面)
     */
    private void readIdCard(int selectType) {
        Map<String, Object> params = new HashMap<>();
        params.put("file", idCardFiles[selectType]);
        params.put("side", selectType == FRONT ? "face" : "back");
        showProgressDialog();
        httpDao.postFile(Interface.OCR_ID_CARD, params, null, OCR + selectType);
    }

    /**
     * The front fills the number, name, sex, nation, birth date and address; the back fills the
     * issuer and validity. Fields the other side owns are left untouched.
     */
    private void setIdCardInfo(int selectType, AuthDriverBean info) {
        if (selectType == FRONT) {
            stCardCode.setContent(info.getDriverIDCard());
            stUserName.setContent(info.getDriverName());
            stUserSex.setContent(info.getDriverSex());
            stUserNation.setContent(info.getDriverNation());
            stUserBirthday.setContent(info.getDriverBirth());
            stUserAddress.setContent(info.getDriverAddress());
        } else {
            stOrganization.setContent(info.getCardIssuedBy());
            // Joined with "—" so that getFirstData can split it again. A null date becomes the
            // text "null" through string concatenation.
            stTermOfValidity.setContent(info.getCardBeginDate() + "—" + info.getCardEndDate());
        }
    }

    /**
     * A local format check runs first, so only plausible numbers reach the server; the verdict
     * comes back as CHECK_ID_CARD.
     */
    private void checkIdCard() {
        if (!StringUtil.isRealIDCard(stCardCode.getContent())) {
            ToastUtils.showToasts("请输入正确的身份证号");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("driverIDCard", stCardCode.getContent());
        showProgressDialog();
        httpDao.post(Interface.CHECK_ID_CARD, params, CHECK_ID_CARD);
    }

    @Override
    public void onSuccess(String result, int type) {
        super.onSuccess(result, type);
        dismissProgressDialog();
        // A successful upload shows the image and starts OCR for that side at once. On failure
        // nothing is shown, but the button is still re-evaluated.
        if (type == FRONT || type == BACK) {
            UploadImageBeanRtn uploadImageBeanRtn = new Gson().fromJson(result, UploadImageBeanRtn.class);
            if (uploadImageBeanRtn.isSuccess()) {
                setUploadImage(type, uploadImageBeanRtn);
                readIdCard(type);
            }
            setNextBtnEnable();
        } else if (type == OCR + FRONT || type == OCR + BACK) {
            // OCR success fills the side's fields; otherwise the server message is shown and the
            // fields keep whatever they held.
            if (JsonUtil.getJsonBoolean(result, "success")) {
                setIdCardInfo(type - OCR, new Gson().fromJson(JsonUtil.getJsonCodeFromString(result, "data"), AuthDriverBean.class));
            } else {
                ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(result, "message"));
            }
        } else if (type == CHECK_ID_CARD) {
            // The server puts its verdict in data, not success; true advances the host to step 1.
            if (JsonUtil.getJsonBoolean(result, "data")) {
                EventBus.getDefault().post(new StepMessageEvent(1));
            } else {
                ToastUtils.showToasts(JsonUtil.getJsonCodeFromString(result, "message"));
            }
        }
    }

    /**
     * For example, with both save keys set and an 18-character number the button is enabled; with
     * a 17-character number, or the back not yet uploaded, it is disabled.
     */
    private void setNextBtnEnable() {
        ViewEnableChangeUtil.setViewEnable(getContext(), btnNext, !TextUtils.isEmpty(frontImagePath.getSavekey())
                && !TextUtils.isEmpty(backImagePath.getSavekey()) && stCardCode.getContent().length() >= ID_CARD_LENGTH);
    }

    /**
     * Copies the form into a new AuthDriverBean and hands it to the callback before returning.
     * Dates pass through DateUtils.getRequestDate, and empty sex, birth or validity fields are
     * left unset. The two file entries are always added, type "1" for the front and "2" for the
     * back, and carry whatever save keys are held, which are null for a side never uploaded.
     */
    public void getFirstData(DataCallBack dataCallBack) {
        AuthDriverBean firstData = new AuthDriverBean();
        firstData.setDriverIDCard(stCardCode.getContent());
        firstData.setDriverName(stUserName.getContent());
        if (!stUserSex.isContentEmpty()) {
            // Example: "女" is at index 1 and becomes "2". Text that is not in the list gives -1 +
            // 1, so "0" is sent.
            firstData.setDriverSex(sexList.indexOf(stUserSex.getContent()) + 1 + "");
        }
        firstData.setDriverNation(stUserNation.getContent());
        if (!stUserBirthday.isContentEmpty()) {
            firstData.setDriverBirth(DateUtils.getRequestDate(stUserBirthday.getContent()));
        }
        firstData.setDriverAddress(stUserAddress.getContent());
        firstData.setCardIssuedBy(stOrganization.getContent());
        if (!stTermOfValidity.isContentEmpty()) {
            // The validity text splits into begin and end; the end is set only when a second part
            // exists.
            String[] dates = stTermOfValidity.getContent().split("—");
            firstData.setCardBeginDate(DateUtils.getRequestDate(dates[0]));
            if (dates.length > 1) {
                firstData.setCardEndDate(DateUtils.getRequestDate(dates[1]));
            }
        }
        AuthDriverBean.FileInfosBean frontFileInfo = new AuthDriverBean.FileInfosBean();
        frontFileInfo.setFileType("1");
        frontFileInfo.setUrl(frontImagePath.getSavekey());
        AuthDriverBean.FileInfosBean backFileInfo = new AuthDriverBean.FileInfosBean();
        backFileInfo.setFileType("2");
        backFileInfo.setUrl(backImagePath.getSavekey());
        List<AuthDriverBean.FileInfosBean> fileInfos = new ArrayList<>();
        fileInfos.add(frontFileInfo);
        fileInfos.add(backFileInfo);
        firstData.setFileInfos(fileInfos);
        dataCallBack.getData(firstData);
    }

    /**
     * Hides the keyboard, then builds a new picker on every call. Finish writes
     * sexList.get(options1) into the sex field through the selection callback; cancel just
     * dismisses.
     */
    private void chooseSex() {
        hideInput();
        pvSex = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) ->
                stUserSex.setContent(sexList.get(options1)))
                .setLayoutRes(R.layout.pickerview_car_type, v -> {
                    v.findViewById(R.id.tv_finish).setOnClickListener(v1 -> {
                        pvSex.returnData();
                        pvSex.dismiss();
                    });
                    v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> pvSex.dismiss());
                })
                .setTitleText("性别")
                .setOutSideCancelable(false)
                .build();
        // The two-entry list feeds the picker, so options1 is 0 or 1.
        pvSex.setPicker(sexList);
        pvSex.show(false);
    }
}
