/*
 * Collects the company's business licence, logo and up to three extra images on the second step of
 * company authentication, uploads each one, and hands the resulting file keys to the first step's
 * fragment for submission. init fills the screen from a detail bean passed in the arguments. Each
 * image tap goes through showBottomDialog, which checks permissions and starts either the gallery
 * or the camera with a request code. onActivityResult and onSuccess use that same request code to
 * route the picked file and then the server reply back to the right slot. The slot fields hold the
 * state that onClick reads when building the submit list.
 */
package com.altetro.cityband.fragment.goods;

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
import android.widget.ImageView;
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
import com.altetro.cityband.activity.goods.CompanyAuthenticationActivity;
import com.altetro.cityband.adapter.OtherImageAdapter;
import com.altetro.cityband.base.BaseFragment;
import com.altetro.cityband.bean.CompanyDetailBeanRtn;
import com.altetro.cityband.bean.CompanySubmitBeanReq;
import com.altetro.cityband.bean.UploadImageBeanRtn;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.GlideEngine;
import com.altetro.cityband.utils.GlideUtils;
import com.altetro.cityband.utils.OtherImageUploadUtils;
import com.altetro.cityband.utils.SDCardUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.view.PopSelectUploadImage;
import com.altetro.cityband.view.PopShowBigImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * Request codes identify the target slot throughout: 1 to 3 are the extra-image slots, 5 is the
 * licence and 6 is the logo, and the camera path adds CAMERA to each, giving 101 to 103, 105 and
 * 106.
 */
public class CompanyAuthSecondFragment extends BaseFragment {
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_other_show)
    ImageView ivOtherShow;
    @BindView(R.id.rv_other_img)
    RecyclerView rvOtherImg;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_logo_show)
    ImageView ivLogoShow;
    @BindView(R.id.tv_logo_reupload)
    TextView tvLogoReUpload;
    @BindView(R.id.tv_business_reupload)
    TextView tvBusinessReUpload;

    /**
     * Used both as request codes and as the image type passed to the picker popup, so they must
     * not clash with the extra-image codes 1 to 3.
     */
    private static final int TYPE_LICENSE = 5;
    private static final int TYPE_LOGO = 6;

    /**
     * Backing list shared with otherImageAdapter, so changes to it show in the grid only after
     * setData or notifyDataSetChanged.
     */
    private List<UploadImageBeanRtn.DataBean> uploadImageList;

    private OtherImageAdapter otherImageAdapter;

    /**
     * Offset added to the image type for camera captures, so onActivityResult can tell a camera
     * result (for example 5 + 100 = 105) from a gallery result (5).
     */
    private static final int CAMERA = 100;

    /**
     * The camera writes its full-size photo to oldFile, and onActivityResult compresses it into
     * newFile before uploading.
     */
    private String oldFile = Environment.getExternalStorageDirectory().getPath() + "/upload_old.jpg";
    private String newFile = Environment.getExternalStorageDirectory().getPath() + "/upload_new.jpg";

    /**
     * Largest number of entries kept in the extra-image grid list.
     */
    private static final int MAX_COUNT = 3;

    /**
     * Upload results per slot; onClick submits a slot only when it is non-null and its savekey is
     * non-empty.
     */
    private UploadImageBeanRtn.DataBean licenseUrl;
    private UploadImageBeanRtn.DataBean logoUrl;
    private UploadImageBeanRtn.DataBean other1Url;
    private UploadImageBeanRtn.DataBean other2Url;
    private UploadImageBeanRtn.DataBean other3Url;

    /**
     * Existing company details from the fragment arguments, or null when none were passed.
     */
    private CompanyDetailBeanRtn.DataBean dataBean;

    @Override
    public void onCreateView(ViewGroup container) {
        setView(R.layout.fragment_company_auth_second, container, "", false);
        init();
    }

    /**
     * Reads any saved details, builds the three-column grid for extra images and wires its
     * callbacks, then shows any existing files.
     */
    private void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            dataBean = (CompanyDetailBeanRtn.DataBean) bundle.getSerializable("dataBean");
        }

        // Submit stays disabled until a licence exists, either loaded below or uploaded in
        // onSuccess.
        tvSubmit.setClickable(false);

        uploadImageList = OtherImageUploadUtils.initUploadData();
        otherImageAdapter = new OtherImageAdapter(mContext, uploadImageList);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvOtherImg.setLayoutManager(layoutManager);
        rvOtherImg.setAdapter(otherImageAdapter);

        otherImageAdapter.setListener(new OtherImageAdapter.ClickListener() {
            @Override
            public void uploadImageClick(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean dataBean) {
                // Grid position p maps to request code p + 1, so positions 0 to 2 become slot
                // codes 1 to 3.
                showBottomDialog(position + 1);
            }

            @Override
            public void showBigImageView(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean dataBean) {
                showBigImage(dataBean.getShowurl());
            }

            @Override
            public void deleteImage(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean dataBean) {
                // With a full list of three entries that all have images, an empty entry is added
                // before the removal below, so the list still has three entries afterwards.
                List<UploadImageBeanRtn.DataBean> list = otherImageAdapter.getData();
                if (list.size() == MAX_COUNT) {
                    boolean isDel = true;
                    for (UploadImageBeanRtn.DataBean data : list) {
                        if (TextUtils.isEmpty(data.getShowurl())) {
                            isDel = false;
                            break;
                        }
                    }
                    if (isDel) {
                        list.add(new UploadImageBeanRtn.DataBean("", ""));
                    }
                }
                // Matches by reference, so only the exact object stored by onSuccess clears its
                // slot; entries added from the detail bean match none of the slots.
                if (dataBean == other1Url) {
                    other1Url = null;
                } else if (dataBean == other2Url) {
                    other2Url = null;
                } else if (dataBean == other3Url) {
                    other3Url = null;
                }
                list.remove(position);
                otherImageAdapter.setData(list);
            }
        });

        // File type 1 is the licence, 2 the logo and 3 an extra image; licence and logo also
        // restore their slot field with the save key, so they are submitted again without a new
        // upload.
        if (dataBean != null && dataBean.getFileInfos() != null && !dataBean.getFileInfos().isEmpty()) {
            List<CompanyDetailBeanRtn.DataBean.FileInfosBean> list = dataBean.getFileInfos();
            for (CompanyDetailBeanRtn.DataBean.FileInfosBean fileInfosBean : list) {
                if (fileInfosBean.getFileType() == 1) {
                    GlideUtils.showImageCircle(getContext(), fileInfosBean.getFileUrl(), ivBusinessLicense);
                    licenseUrl = new UploadImageBeanRtn.DataBean(fileInfosBean.getSavekey(), fileInfosBean.getFileUrl());
                    tvSubmit.setClickable(true);
                    tvSubmit.setBackgroundResource(R.drawable.btnlogin);
                    tvBusinessReUpload.setVisibility(View.VISIBLE);
                } else if (fileInfosBean.getFileType() == 2) {
                    GlideUtils.showImageCircle(getContext(), fileInfosBean.getFileUrl(), ivLogo);
                    logoUrl = new UploadImageBeanRtn.DataBean(fileInfosBean.getSavekey(), fileInfosBean.getFileUrl());
                    tvLogoReUpload.setVisibility(View.VISIBLE);
                } else if (fileInfosBean.getFileType() == 3) {
                    // Extra images from the details get only a show URL and no save key.
                    UploadImageBeanRtn.DataBean data = new UploadImageBeanRtn.DataBean();
                    data.setShowurl(fileInfosBean.getFileUrl());
                    uploadImageList.add(data);
                }
            }

            otherImageAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_logo_show, R.id.iv_business_license, R.id.iv_logo, R.id.tv_show_example, R.id.iv_other_show, R.id.tv_submit, R.id.tv_business_reupload,R.id.tv_logo_reupload, 2131231409})
    public void onClick(View v) {
        // Ignores a tap that comes too soon after the previous one, so a double tap cannot open
        // two pickers or submit twice.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_logo_show: {
                if (ivLogo.getVisibility() == View.VISIBLE) {
                    ivLogo.setVisibility(View.GONE);
                    ivLogoShow.setImageResource(R.mipmap.icon_down);
                } else {
                    ivLogo.setVisibility(View.VISIBLE);
                    ivLogoShow.setImageResource(R.mipmap.icon_up);
                }
            }
            break;
            case R.id.iv_other_show: {
                if (rvOtherImg.getVisibility() == View.VISIBLE) {
                    rvOtherImg.setVisibility(View.GONE);
                    ivOtherShow.setImageResource(R.mipmap.icon_down);
                } else {
                    rvOtherImg.setVisibility(View.VISIBLE);
                    ivOtherShow.setImageResource(R.mipmap.icon_up);
                }
            }
            break;
            case R.id.iv_business_license: {
                // Once a licence has a show URL, tapping it previews the image; choosing a new one
                // then needs the re-upload link.
                if (licenseUrl != null && !TextUtils.isEmpty(licenseUrl.getShowurl())) {
                    showBigImage(licenseUrl.getShowurl());
                } else {
                    showBottomDialog(TYPE_LICENSE);
                }
            }
            break;
            case R.id.iv_logo: {
                if (logoUrl != null && !TextUtils.isEmpty(logoUrl.getShowurl())) {
                    showBigImage(logoUrl.getShowurl());
                } else {
                    showBottomDialog(TYPE_LOGO);
                }
            }
            break;
            case R.id.tv_business_reupload: {
                showBottomDialog(TYPE_LICENSE);
            }
            break;
            case R.id.tv_logo_reupload: {
                showBottomDialog(TYPE_LOGO);
            }
            break;
            case R.id.tv_show_example: {
                QuickPopupBuilder.with(getContext())
                        .contentView(R.layout.pop_business_license_example)
                        .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withClick(R.id.ll_cancel, 
                                view -> {
                                }, true)
                        .dismissOnOutSideTouch(true)).show();
            }
            break;
            case R.id.tv_submit: {
                // The casts assume the host is CompanyAuthenticationActivity and that its fragment
                // at index 0 is CompanyAuthFirstFragment; otherwise this throws
                // ClassCastException.
                CompanyAuthFirstFragment fragment = (CompanyAuthFirstFragment) ((CompanyAuthenticationActivity) getActivity()).getFragmentInstance(0);
                // The list is built in a fixed order: licence (type 1), logo (type 2), then the
                // extra slots in slot order (type 3). Each entry carries the savekey, not the show
                // URL.
                List<CompanySubmitBeanReq.FileInfo> list = new ArrayList<>();
                if (licenseUrl != null && !TextUtils.isEmpty(licenseUrl.getSavekey())) {
                    CompanySubmitBeanReq.FileInfo info = new CompanySubmitBeanReq.FileInfo();
                    info.setFileType(1);
                    info.setFileUrl(licenseUrl.getSavekey());
                    list.add(info);
                }

                if (logoUrl != null && !TextUtils.isEmpty(logoUrl.getSavekey())) {
                    CompanySubmitBeanReq.FileInfo info = new CompanySubmitBeanReq.FileInfo();
                    info.setFileType(2);
                    info.setFileUrl(logoUrl.getSavekey());
                    list.add(info);
                }

                if (other1Url != null && !TextUtils.isEmpty(other1Url.getSavekey())) {
                    CompanySubmitBeanReq.FileInfo info = new CompanySubmitBeanReq.FileInfo();
                    info.setFileType(3);
                    info.setFileUrl(other1Url.getSavekey());
                    list.add(info);
                }

                if (other2Url != null && !TextUtils.isEmpty(other2Url.getSavekey())) {
                    CompanySubmitBeanReq.FileInfo info = new CompanySubmitBeanReq.FileInfo();
                    info.setFileType(3);
                    info.setFileUrl(other2Url.getSavekey());
                    list.add(info);
                }

                if (other3Url != null && !TextUtils.isEmpty(other3Url.getSavekey())) {
                    CompanySubmitBeanReq.FileInfo info = new CompanySubmitBeanReq.FileInfo();
                    info.setFileType(3);
                    info.setFileUrl(other3Url.getSavekey());
                    list.add(info);
                }
                fragment.submit(list);
            }
            break;
        }
    }

    /**
     * imageType is carried through the popup into the request code: for example, logo 6 gives 106
     * from the camera or 6 from the album.
     */
    private void showBottomDialog(int imageType) {
        XXPermissions.with(getActivity())
                .constantRequest()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // The popup opens only when every requested permission is granted; a
                        // partial grant only shows the toast.
                        if (all) {
                            PopSelectUploadImage popSelectUploadImage = new PopSelectUploadImage(getContext(), imageType);
                            popSelectUploadImage.show();
                            popSelectUploadImage.setOnClickListener(new PopSelectUploadImage.ClickListener() {
                                @Override
                                public void selectCamera(int imageType) {
                                    selectCameraToUpload(imageType + CAMERA);
                                }

                                @Override
                                public void selectPhotoAlbum(int imageType) {
                                    selectImage(imageType);
                                }
                            });
                        } else {
                            ToastUtils.showToasts("请授予应用相机和存储权限");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // When the user has chosen never to be asked again, the app's permission
                        // settings screen opens as well as the toast.
                        if (never) {
                            ToastUtils.showToasts("请授予应用相机和存储权限");
                            XXPermissions.gotoPermissionSettings(getActivity());
                        } else {
                            ToastUtils.showToasts("请授予应用相机和存储权限");
                        }
                    }
                });
    }


    /**
     * 拍照上传
     */
    private void selectCameraToUpload(int requestCode) {
        // Passing EXTRA_OUTPUT makes the camera save the full image to oldFile instead of
        // returning a thumbnail in the result Intent.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(oldFile)));
        startActivityForResult(cameraIntent, requestCode);
    }

    private void selectImage(int imageType) {
        // Opens the gallery for exactly one image, without crop or compression, and returns it to
        // onActivityResult under imageType as the request code.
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
                .forResult(imageType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or capture is ignored, so the slot keeps its previous image.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
            case TYPE_LICENSE:
            case TYPE_LOGO: {
                if (data != null) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    if (selectList.size() > 0) {
                        // Prefers the real file path and falls back to getPath when the real path
                        // is empty.
                        String path = selectList.get(0).getRealPath();
                        if (TextUtils.isEmpty(path)) {
                            path = selectList.get(0).getPath();
                        }
                        doUploadImage(path, requestCode);
                    }
                }
            }
            break;
            case 101:
            case 102:
            case 103:
            case 105:
            case 106: {
                // Camera codes ignore the Intent and read oldFile, which the camera wrote, through
                // the compression helper; the request code is passed on unchanged so onSuccess can
                // pick the slot.
                String path = SDCardUtils.compressImage(oldFile, newFile, 80);
                File cropFile = new File(path);
                doUploadImage(cropFile.getPath(), requestCode);
            }
            break;
        }
    }

    /**
     * Stops with a toast when either check on the file returns true; otherwise it posts the file
     * as form field fileTmp with the stored authorization header. The reply comes back to
     * onSuccess under the same request code.
     */
    private void doUploadImage(String selectImagePath, int requestCode) {
        if (isFileSizeToBig(selectImagePath)) {
            ToastUtils.showToasts("文件过大,请重新选择");
            return;
        }
        if (isNotOkFile(selectImagePath)) {
            ToastUtils.showToasts("图片格式只支持.jpg .png 格式,请重新选择");
            return;
        }

        File file = new File(selectImagePath);
        Map<String, Object> formFiles = new HashMap<>();
        formFiles.put("fileTmp", file);
        Map<String, String> headParams = new HashMap<>();
        headParams.put("authorization", SharePreferenceUtils.getString(getContext(), "Authorization"));
        // This progress dialog is dismissed in onSuccess, in every branch.
        showProgressDialog();
        httpDao.postFile("https://upload-server.example:10010/v1/api/base/newuploadImage", formFiles, headParams, requestCode);
    }


    @Override
    public void onSuccess(String result, int requestCode) {
        // Extra-image replies for slots 1 to 3 and 101 to 103 fill the matching slot field and go
        // to the grid through setImage, which dismisses the dialog. A failed reply dismisses it
        // here instead.
        super.onSuccess(result, requestCode);
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
            case 101:
            case 102:
            case 103: {
                UploadImageBeanRtn uploadImageBeanRtn = new Gson().fromJson(result, UploadImageBeanRtn.class);
                if (uploadImageBeanRtn.isSuccess()) {
                    // This placeholder is replaced in every branch, because the outer case lets
                    // only codes 1 to 3 and 101 to 103 reach this point.
                    UploadImageBeanRtn.DataBean dataBean = new UploadImageBeanRtn.DataBean();
                    if (requestCode == 1 || requestCode == 101) {
                        other1Url = uploadImageBeanRtn.getData();
                        dataBean = other1Url;
                    } else if (requestCode == 2 || requestCode == 102) {
                        other2Url = uploadImageBeanRtn.getData();
                        dataBean = other2Url;
                    } else if (requestCode == 3 || requestCode == 103) {
                        other3Url = uploadImageBeanRtn.getData();
                        dataBean = other3Url;
                    }
                    setImage(dataBean);
                } else {
                    dismissProgressDialog();
                    ToastUtils.showToasts(uploadImageBeanRtn.getMessage());
                }
            }
            break;
            case TYPE_LICENSE:
            case 105: {
                // The re-upload link is shown even when the server reports failure, so the user
                // can try again from there.
                dismissProgressDialog();
                tvBusinessReUpload.setVisibility(View.VISIBLE);
                UploadImageBeanRtn uploadImageBeanRtn = new Gson().fromJson(result, UploadImageBeanRtn.class);
                if (uploadImageBeanRtn.isSuccess()) {
                    GlideUtils.showImage(getContext(), uploadImageBeanRtn.getData().getShowurl(), ivBusinessLicense);
                    licenseUrl = uploadImageBeanRtn.getData();
                    // A successful licence upload is what enables submit; the logo branch below
                    // does not change the button.
                    tvSubmit.setClickable(true);
                    tvSubmit.setBackgroundResource(R.drawable.btnlogin);
                } else {
                    ToastUtils.showToasts(uploadImageBeanRtn.getMessage());
                }
            }
            break;
            case TYPE_LOGO:
            case 106: {
                dismissProgressDialog();
                tvLogoReUpload.setVisibility(View.VISIBLE);
                UploadImageBeanRtn uploadImageBeanRtn = new Gson().fromJson(result, UploadImageBeanRtn.class);
                if (uploadImageBeanRtn.isSuccess()) {
                    GlideUtils.showImage(getContext(), uploadImageBeanRtn.getData().getShowurl(), ivLogo);
                    logoUrl = uploadImageBeanRtn.getData();
                } else {
                    ToastUtils.showToasts(uploadImageBeanRtn.getMessage());
                }
            }
            break;
            // Replies with any other request code only dismiss the dialog.
            default:
                dismissProgressDialog();
                break;
        }
    }

    private void setImage(UploadImageBeanRtn.DataBean dataBean) {
        // The new image goes to the front of the list, and the last entry is dropped once the size
        // exceeds MAX_COUNT. For example, three entries plus one new one gives four, and the
        // fourth is removed.
        uploadImageList.add(0, dataBean);
        dismissProgressDialog();
        if (uploadImageList.size() > MAX_COUNT) {
            uploadImageList.remove(uploadImageList.size() - 1);
        }
        otherImageAdapter.setData(uploadImageList);
    }

    /**
     * Shows the image at showUrl in a popup that closes on an outside tap.
     */
    private void showBigImage(String showUrl) {
        PopShowBigImage popShowBigImage = new PopShowBigImage(getContext(), showUrl);
        popShowBigImage.setOutSideDismiss(true);
        popShowBigImage.showPopupWindow();
    }
}
