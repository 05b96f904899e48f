/*
 * Drives the first step of a company authentication form, where company details come either from a
 * "dataBean" fragment argument or from the result of a company search activity and fill the shown
 * fields. setBtnState enables the next button only while the details block is visible and the ID
 * number, contact and phone fields are all non-empty, and text listeners re-run it on each edit.
 * Tapping next checks the ID format and phone length, then asks the hosting
 * CompanyAuthenticationActivity to switch to fragment index 1. submit builds a request from the
 * displayed fields plus stored preference values and posts it. onSuccess handles that response
 * either by opening the finish screen or by starting a 3-second timer that returns to the main
 * goods screen, and onDestroy cancels the timer.
 */
package com.altetro.cityband.fragment.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.altetro.cityband.R;
import com.altetro.cityband.activity.CompanyAuthenticationFinishActivity;
import com.altetro.cityband.activity.goods.CompanyAuthenticationActivity;
import com.altetro.cityband.activity.goods.MainGoodsActivity;
import com.altetro.cityband.activity.goods.SearchCompanyActivity;
import com.altetro.cityband.application.AppManager;
import com.altetro.cityband.base.BaseFragment;
import com.altetro.cityband.bean.CompanyDetailBeanRtn;
import com.altetro.cityband.bean.CompanySubmitBeanReq;
import com.altetro.cityband.utils.CommonUtil;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.utils.StringUtil;
import com.altetro.cityband.utils.ToastUtils;
import com.altetro.cityband.view.SuperTextView;

import java.util.List;

public class CompanyAuthFirstFragment extends BaseFragment {

    @BindView(R.id.tv_please_choose)
    TextView tvPleaseChoose;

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

    @BindView(R.id.ll_show)
    LinearLayout llShow;

    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * No view shows the legal person, so it is kept here, set from dataBean or the search result,
     * and read back only by submit.
     */
    private String legalPerson;

    /**
     * ACT_SEARCH is the request code matched in onActivityResult; ID_SUBMIT is passed to
     * httpDao.post and matched in onSuccess, so other responses reaching onSuccess are ignored by
     * this class.
     */
    private final static int ACT_SEARCH = 0x01;
    private final static int ID_SUBMIT = 0x02;
    private CompanyDetailBeanRtn.DataBean dataBean;

    @Override
    public void onCreateView(ViewGroup container) {
        setView(R.layout.fragment_company_auth_first, container, "", false);
        Bundle arguments = getArguments();
        // With no arguments or no "dataBean" entry, the form stays in its "please choose" state
        // and the button stays disabled until a search result arrives.
        if (arguments!=null)
            dataBean = (CompanyDetailBeanRtn.DataBean) arguments.getSerializable("dataBean");
        if (dataBean!=null){
            tvPleaseChoose.setVisibility(View.GONE);
            llShow.setVisibility(View.VISIBLE);
            customerName.setContent(dataBean.getCompanyName());
            customerCode.setContent(dataBean.getCreditCode());
            customerAddr.setContent(dataBean.getCompanyAddress());
            customerType.setContent(dataBean.getCompanyType());
            customerDate.setContent(dataBean.getFoundedDate());
            customerState.setContent(dataBean.getManageStatus());
            customerIdNo.setContent(dataBean.getLegalIDCard());
            legalPerson = dataBean.getLegalPerson();
            customerContact.setContent(dataBean.getLinkmanName());
            customerPhoneNo.setContent(dataBean.getLinkmanTel());
            // Runs after llShow is made visible so the button reflects the prefilled ID, contact
            // and phone values.
            setBtnState();
        }

        // Only these three fields are watched; changes elsewhere do not re-evaluate the button.
        customerIdNo.setTextChangeListener(s -> setBtnState());

        customerContact.setTextChangeListener(s -> setBtnState());
        customerPhoneNo.setTextChangeListener(s -> setBtnState());
    }

    @OnClick({R.id.tv_search, R.id.tv_next})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any navigation or validation.
        if (CommonUtil.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.tv_search:
                startActivityForResult(new Intent(getActivity(), SearchCompanyActivity.class), ACT_SEARCH);
                break;
            case R.id.tv_next:
                if (!StringUtil.isRealIDCard(customerIdNo.getContent())) {
                    ToastUtils.showToasts("请输入正确的身份证号");
                    return;
                }
                // Only the length is checked, so "123456" (6 characters) is rejected while any
                // 7-character string passes.
                if (customerPhoneNo.getContent().length() < 7) {
                    ToastUtils.showToasts("请输入正确的联系电话");
                    return;
                }
                ((CompanyAuthenticationActivity) getActivity()).changeFragment(1);
                break;
        }
    }

    private void setBtnState() {
        // Until a company is chosen the button stays disabled whatever the input fields hold.
        if (llShow.getVisibility() != View.VISIBLE) {
            tvNext.setClickable(false);
            tvNext.setBackgroundResource(R.drawable.btn_false_enable);
            return;
        }
        if (TextUtils.isEmpty(customerIdNo.getContent())
                || TextUtils.isEmpty(customerContact.getContent())
                || TextUtils.isEmpty(customerPhoneNo.getContent())) {
            tvNext.setClickable(false);
            tvNext.setBackgroundResource(R.drawable.btn_false_enable);
        } else {
            tvNext.setClickable(true);
            tvNext.setBackgroundResource(R.drawable.btnlogin);
        }
    }

    public void submit(List<CompanySubmitBeanReq.FileInfo> fileInfos) {
        showProgressDialog();
        CompanySubmitBeanReq info = new CompanySubmitBeanReq();
        // Audit status is read from preferences and sent as stored; onSuccess overwrites it with 2
        // after a successful submit.
        info.setAuditStatus(SharePreferenceUtils.getInt(getActivity(), "auditStatus"));
        info.setCompanyAddress(customerAddr.getContent());
        info.setCompanyName(customerName.getContent());
        info.setCompanyType(customerType.getContent());
        info.setCreditCode(customerCode.getContent());
        info.setFoundedDate(customerDate.getContent());
        info.setId(SharePreferenceUtils.getString(getContext(), "companyId"));
        info.setLegalIDCard(customerIdNo.getContent());
        info.setLegalPerson(legalPerson);
        info.setLinkmanName(customerContact.getContent());
        info.setLinkmanTel(customerPhoneNo.getContent());
        info.setManageStatus(customerState.getContent());
        info.setUpdateById(SharePreferenceUtils.getString(getContext(), "id"));
        info.setFileInfos(fileInfos);
        // The response comes back through onSuccess tagged with ID_SUBMIT.
        httpDao.post("https://api.example:10010/v1/api/company/submit",info,ID_SUBMIT);
    }

    @Override
    public void onSuccess(String data, int reqId) {
        // The base handler runs for every request id before the ID_SUBMIT check.
        super.onSuccess(data, reqId);
        if (reqId == ID_SUBMIT){
            dismissProgressDialog();
            // The "success" value is compared as a string, so only the exact text "true" counts as
            // success; otherwise the server's "message" is toasted.
            if (TextUtils.equals("true",JsonUtils.getJsonCodeFromString(data, "success"))){
                SharePreferenceUtils.putInt(getActivity(), "auditStatus", 2);
                Intent intent = getActivity().getIntent();
                String extra = "";
                if (intent!=null) {
                    Bundle extras = intent.getExtras();
                    if (extras != null){
                        extra = extras.getString("certification");
                    }
                }
                // A missing intent, missing extras or a null "certification" value all leave this
                // false, so only "my" opens the finish screen.
                if ("my".equals(extra)){
                    startActivity(CompanyAuthenticationFinishActivity.class);
                    getActivity().finish();
                }else {
                    Toast.makeText(getContext(), "认证信息已提交成功，请等待审核通过", Toast.LENGTH_LONG).show();
                    // The toast is shown first; the timer's onFinish leaves the screen after 3000
                    // ms.
                    countDownTimer.start();
                }
            }else {
                ToastUtils.showToasts(JsonUtils.getJsonCodeFromString(data, "message"));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The ID number, contact and phone fields are not touched here, so values the user already
        // typed survive a new search.
        if (resultCode == Activity.RESULT_OK && requestCode == ACT_SEARCH) {
            if (data == null)
                return;
            tvPleaseChoose.setVisibility(View.GONE);
            llShow.setVisibility(View.VISIBLE);
            customerName.setContent(data.getStringExtra("name"));
            customerCode.setContent(data.getStringExtra("orgCode"));
            customerAddr.setContent(data.getStringExtra("registrationAddress"));
            customerType.setContent(data.getStringExtra("type"));
            customerDate.setContent(data.getStringExtra("registrationAt"));
            customerState.setContent(data.getStringExtra("managementState"));
            legalPerson = data.getStringExtra("legalPerson");
            setBtnState();
        }
    }


    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The main goods activity is started only when AppManager does not already track one,
            // so a second instance is not opened.
            if (AppManager.getAppManager().getAct(MainGoodsActivity.class) == null) {
                startActivity(MainGoodsActivity.class);
            }
            // Reports RESULT_OK to whichever activity started the host.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from calling getActivity() after the fragment is gone.
        countDownTimer.cancel();
    }
}
