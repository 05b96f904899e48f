/*
 * Builds the "me" page: it shows the account's auth status and routes taps to the auth form or
 * auth detail, the car list, the message centre and logout. The account kind ("type" 1 selects the
 * company screens) and auditStatus are read from shared preferences on each use, so the page holds
 * no copy of them. onHiddenChanged re-reads the status whenever the page is shown again, and
 * logout reuses getOut from the MyGoodsFragment parent.
 */
package com.altetro.cityband.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altetro.cityband.R;
import com.altetro.cityband.activity.CompanyCarListActivity;
import com.altetro.cityband.activity.DriverAuthenticationActivity;
import com.altetro.cityband.activity.DriverAuthenticationDetailActivity;
import com.altetro.cityband.activity.MessageActivity;
import com.altetro.cityband.activity.MyCarListActivity;
import com.altetro.cityband.activity.goods.CheckCompanyAuthActivity;
import com.altetro.cityband.activity.goods.CompanyAuthenticationActivity;
import com.altetro.cityband.fragment.goods.MyGoodsFragment;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.altetro.cityband.view.SafeTextView;

/**
 * 我的（司机、货主两个首页共用）：认证信息、我的车辆/车队车辆、消息中心、退出登录（MyGoodsFragment.getOut）
 */
public class MyDriverFragment extends MyGoodsFragment {

    /**
     * Indexed by auditStatus - 1 for statuses 2 to 4. Index 0 also covers status 1 and any
     * out-of-range value.
     */
    private static final String[] AUDIT_NAMES = {"未认证", "审核中", "已认证", "认证失败"};
    private SafeTextView tvAuthStatus;

    @Override
    public void onCreateView(ViewGroup container) {
        View view = setView(R.layout.fragment_my_driver, container, "我的");
        view.findViewById(R.id.image_left).setVisibility(View.GONE);
        tvAuthStatus = view.findViewById(R.id.tv_auth_status);
        ((TextView) view.findViewById(R.id.tv_my_car)).setText(isCompany() ? "车队车辆" : "我的车辆");
        view.findViewById(R.id.ll_my_auth).setOnClickListener(v -> openAuth());
        view.findViewById(R.id.ll_my_car).setOnClickListener(v ->
                startActivity(isCompany() ? CompanyCarListActivity.class : MyCarListActivity.class));
        view.findViewById(R.id.ll_my_message).setOnClickListener(v -> startActivity(MessageActivity.class));
        view.findViewById(R.id.btn_exit).setOnClickListener(v -> getOut());
        showAuthStatus();
    }

    /**
     * Showing or hiding the page does not rebuild the view, so the status text is re-read here.
     * For example, after auth is submitted and auditStatus becomes 2, the text changes from 未认证 to
     * 审核中.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showAuthStatus();
        }
    }

    /**
     * Reads the "type" preference: 1 selects the company screens and any other value the driver
     * ones.
     */
    private boolean isCompany() {
        return SharePreferenceUtils.getInt(mContext, "type") == 1;
    }

    /**
     * 1未认证 2审核中 3已认证 4认证失败；其余按未认证
     */
    private boolean hasSubmitted() {
        // The range check guards the AUDIT_NAMES index in showAuthStatus. Statuses 2 to 4 map to
        // indices 1 to 3, so 0, 1 or 5 can never index out of bounds.
        int status = SharePreferenceUtils.getInt(mContext, "auditStatus");
        return status >= 2 && status <= 4;
    }

    private void showAuthStatus() {
        // The preference is read twice. For example, status 3 gives AUDIT_NAMES[2], 已认证, and
        // status 7 falls back to AUDIT_NAMES[0].
        tvAuthStatus.showText(hasSubmitted() ? AUDIT_NAMES[SharePreferenceUtils.getInt(mContext, "auditStatus") - 1] : AUDIT_NAMES[0]);
    }

    /**
     * 未提交过的去填写认证，提交过的看认证详情（与消息“审核结果”的跳转一致）
     */
    private void openAuth() {
        // Company accounts are checked first, so they never reach the driver branches; each kind
        // then splits on whether auth was already submitted.
        if (isCompany()) {
            startActivity(hasSubmitted() ? CheckCompanyAuthActivity.class : CompanyAuthenticationActivity.class);
        } else if (hasSubmitted()) {
            startActivity(DriverAuthenticationDetailActivity.class);
        } else {
            Intent intent = new Intent(getActivity(), DriverAuthenticationActivity.class);
            // Uses the same key that DriverAuthenticationFirstFragment reads to decide whether to
            // hide its skip link.
            intent.putExtra("isUserIn", true);
            startActivity(intent);
        }
    }
}
