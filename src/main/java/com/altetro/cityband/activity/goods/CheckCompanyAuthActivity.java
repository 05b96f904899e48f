/*
 * Shows a company's certification record read-only, for the company whose id is stored in shared
 * preferences. On creation it sets the layout, prepares a three-column image grid and requests the
 * company detail. onSuccess parses the reply, styles the status banner from the audit status,
 * fills the text rows, and sorts the returned files into the licence image, the logo image and the
 * grid list. Images open full size in a popup. When the status is a failure, the correction button
 * opens CompanyAuthenticationActivity with the loaded record, and an OK result from it closes this
 * screen.
 */
package com.altetro.cityband.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altetro.cityband.R;
import com.altetro.cityband.adapter.OtherImageAdapter;
import com.altetro.cityband.base.BaseActivity;
import com.altetro.cityband.bean.CompanyDetailBeanRtn;
import com.altetro.cityband.bean.UploadImageBeanRtn;
import com.altetro.cityband.utils.GlideUtils;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.view.PopShowBigImage;
import com.altetro.cityband.view.SafeTextView;
import com.altetro.cityband.view.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class CheckCompanyAuthActivity extends BaseActivity {
    @BindView(R.id.ll_auth_state)
    LinearLayout llAuthState;
    @BindView(R.id.iv_auth_state)
    ImageView ivAuthState;
    @BindView(R.id.tv_auth_state)
    SafeTextView tvAuthState;
    @BindView(R.id.custom_name)
    SuperTextView customerName;
    @BindView(R.id.custom_code)
    SuperTextView customerCode;
    @BindView(R.id.custom_addr)
    SuperTextView customerAddr;
    @BindView(R.id.custom_type)
    SuperTextView customerType;
    @BindView(R.id.custom_date)
    SuperTextView customerDate;
    @BindView(R.id.custom_state)
    SuperTextView customerState;
    @BindView(R.id.custom_id_no)
    SuperTextView customerIdNo;
    @BindView(R.id.custom_contact)
    SuperTextView customerContact;
    @BindView(R.id.custom_phone_number)
    SuperTextView customerPhoneNo;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_logo_show)
    ImageView ivLogoShow;
    @BindView(R.id.rv_other_img)
    RecyclerView rvOtherImg;
    @BindView(R.id.tv_correct)
    SafeTextView tvCorrect;
    @BindView(R.id.ll_logo_title)
    LinearLayout llLogoTitle;
    @BindView(R.id.ll_logo_image)
    LinearLayout llLogoImage;
    @BindView(R.id.ll_other_title)
    LinearLayout llOtherTitle;
    @BindView(R.id.ll_other_image)
    LinearLayout llOtherImage;
    @BindView(R.id.ll_fail_reason)
    LinearLayout llFailReason;
    @BindView(R.id.tv_fail_reason)
    SafeTextView tvFailReason;

    /**
     * Request code passed to httpDao.get and matched in onSuccess; replies under other codes are
     * handled only by the superclass.
     */
    private static final int ID_DETAIL = 1;
    /**
     * Request code for the correction screen, checked in onActivityResult.
     */
    private static final int ACT_CORRECT = 2;
    private OtherImageAdapter otherImageAdapter;//其他图片
    /**
     * Holds only the type 3 files from the latest detail reply; it is cleared and rebuilt on each
     * reply.
     */
    private List<UploadImageBeanRtn.DataBean> uploadImageList = new ArrayList<>();//其他图片集合
    /**
     * Null until a successful detail reply with data; it is the record handed to the correction
     * screen.
     */
    private CompanyDetailBeanRtn.DataBean dataBean;

    /**
     * init runs after setView and setTitle because it configures views from this layout.
     */
    @Override
    protected void setContentView() {
        setView(R.layout.activity_check_company_auth);
        setTitle("企业认证");
        init();
    }

    /**
     * The grid and listeners are set up before the detail request is sent, so the reply finds the
     * adapter in place.
     */
    private void init() {
        otherImageAdapter = new OtherImageAdapter(mContext, uploadImageList);
        // Set to false so the grid is view-only; the delete and upload callbacks below are also
        // empty.
        otherImageAdapter.setShowDeleteIconWhenHasData(false);
        // Three columns, so seven other images lay out as rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvOtherImg.setLayoutManager(manager);
        rvOtherImg.setAdapter(otherImageAdapter);

        //修正
        tvCorrect.setOnClickListener(view -> {
            // Sends the loaded record plus the mode value "my"; the result comes back under
            // ACT_CORRECT.
            Intent intent = new Intent(this, CompanyAuthenticationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataBean",dataBean);
            bundle.putString("certification","my");

            intent.putExtras(bundle);

            startActivityForResult(intent,ACT_CORRECT);
        });

        // Only the tap-to-enlarge callback does anything; delete and upload are no-ops on this
        // screen.
        otherImageAdapter.setListener(new OtherImageAdapter.ClickListener() {
            @Override
            public void showBigImageView(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean bean) {
                showBigImage(bean.getShowurl());
            }

            @Override
            public void deleteImage(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean bean) {}

            @Override
            public void uploadImageClick(OtherImageAdapter.MyViewHolder holder, int position, UploadImageBeanRtn.DataBean bean) {}
        });

        // The dialog is dismissed only in the ID_DETAIL branch of onSuccess.
        showProgressDialog();
        // The stored id is appended directly to the request path.
        String companyId = SharePreferenceUtils.getString(this, "companyId");
        httpDao.get("https://service.example:10010/v1/api/company/"+companyId, null, ID_DETAIL);
    }

    /**
     * Runs for every finished request after the superclass has seen it. A reply that fails to
     * parse, or has null data, leaves the screen as laid out, and an unsuccessful reply shows the
     * server message as a toast.
     */
    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        if (requestCode == ID_DETAIL) {
            dismissProgressDialog();
            CompanyDetailBeanRtn rtn = JsonUtils.json2Class(result, CompanyDetailBeanRtn.class);
            if (rtn!=null) {
                if (rtn.isSuccess()) {
                    dataBean = rtn.getData();
                    if (dataBean!=null) {
                        // The audit status picks the banner: 2 and 3 only restyle it, while 4 also
                        // reveals the correction button and the failure reason; any other value
                        // keeps the layout's default banner.
                        if (dataBean.getAuditStatus()==2) {
                            llAuthState.setBackgroundColor(0xFFFFE5D5);
                            ivAuthState.setImageResource(R.mipmap.icon_auditstatus_orange);
                            tvAuthState.setTextColor(0xFFFB6710);
                            tvAuthState.setText("审核中");
                        } else if (dataBean.getAuditStatus()==3) {
                            llAuthState.setBackgroundColor(0xFFDCF4EC);
                            ivAuthState.setImageResource(R.mipmap.icon_auditstatus_green);
                            tvAuthState.setTextColor(0xFF39BC9F);
                            tvAuthState.setText("已认证");
                        } else if (dataBean.getAuditStatus()==4) {
                            llAuthState.setBackgroundColor(0xFFFFD5D5);
                            ivAuthState.setImageResource(R.mipmap.icon_auditstatus_rad);
                            tvAuthState.setTextColor(0xFFF63030);
                            tvCorrect.setVisibility(View.VISIBLE);
                            tvAuthState.setText("认证失败");
                            //失败原因
                            llFailReason.setVisibility(View.VISIBLE);
                            tvFailReason.showText(dataBean.getAuditMessage());
                        }
                        // The text rows are filled for every non-null record, whatever its status.
                        customerName.setContent(dataBean.getCompanyName());
                        customerCode.setContent(dataBean.getCreditCode());
                        customerAddr.setContent(dataBean.getCompanyAddress());
                        customerType.setContent(dataBean.getCompanyType());
                        customerDate.setContent(dataBean.getFoundedDate());
                        customerState.setContent(dataBean.getManageStatus());
                        customerIdNo.setContent(dataBean.getLegalIDCard());
                        customerContact.setContent(dataBean.getLinkmanName());
                        customerPhoneNo.setContent(dataBean.getLinkmanTel());
                        //图片
                        uploadImageList.clear();
                        // Files are sorted by type: 1 goes to the licence image, 2 to the logo
                        // image and reveals its section, and 3 is appended to the grid list and
                        // reveals that section; other types are skipped. For example, types 1, 3,
                        // 3 show the licence and two grid items while the logo section stays as
                        // laid out. If several files share type 1 or 2, the last one sets the
                        // click listener.
                        if (dataBean.getFileInfos()!=null&&!dataBean.getFileInfos().isEmpty()) {
                            for (CompanyDetailBeanRtn.DataBean.FileInfosBean bean : dataBean.getFileInfos()) {
                                if (bean.getFileType()==1) {
                                    GlideUtils.showImage(this,bean.getFileUrl(),ivBusinessLicense);
                                    // The lambda captures this file's URL, so the enlarged image
                                    // is the one loaded into this view.
                                    ivBusinessLicense.setOnClickListener(view -> {
                                        showBigImage(bean.getFileUrl());
                                    });
                                } else if (bean.getFileType()==2) {
                                    GlideUtils.showImage(this,bean.getFileUrl(),ivLogoShow);
                                    ivLogoShow.setOnClickListener(view -> {
                                        showBigImage(bean.getFileUrl());
                                    });
                                    //视图
                                    llLogoImage.setVisibility(View.VISIBLE);
                                    llLogoTitle.setVisibility(View.VISIBLE);
                                } else if (bean.getFileType()==3) {
                                    // Grid items reuse the upload bean with only showurl set,
                                    // because the adapter's click callback passes the bean and
                                    // showBigImage reads that URL.
                                    UploadImageBeanRtn.DataBean uploadBean = new UploadImageBeanRtn.DataBean();
                                    uploadBean.setShowurl(bean.getFileUrl());
                                    uploadImageList.add(uploadBean);
                                    //视图
                                    llOtherImage.setVisibility(View.VISIBLE);
                                    llOtherTitle.setVisibility(View.VISIBLE);
                                }
                            }
                            // One refresh after the loop covers all appended items.
                            otherImageAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtils.showToasts(rtn.getMessage());
                }
            }
        }
    }

    //显示大图
    private void showBigImage(String url) {
        // Each call builds a new popup, and a tap outside closes it.
        PopShowBigImage popShowBigImage = new PopShowBigImage(CheckCompanyAuthActivity.this, url);
        popShowBigImage.setOutSideDismiss(true);
        popShowBigImage.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the correction screen closes this one; any other result returns
        // here showing the data already loaded, because nothing is reloaded.
        if (resultCode==RESULT_OK&&requestCode==ACT_CORRECT) {
            finish();
        }
    }
}
