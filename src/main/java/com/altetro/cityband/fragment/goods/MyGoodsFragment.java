/*
 * Builds the goods-side "my" screen: it hides the left image, makes the title open a logout
 * confirmation, and sends button2 to the company authentication screen. Logout shows a centered
 * popup. Confirming it removes the stored login and identity keys, sets isLogin to false, and
 * starts the login screen in a new task before finishing the host activity.
 */
package com.altetro.cityband.fragment.goods;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.altetro.cityband.R;
import com.altetro.cityband.activity.LoginActivity;
import com.altetro.cityband.activity.goods.CompanyAuthenticationActivity;
import com.altetro.cityband.base.BaseFragment;
import com.altetro.cityband.utils.SharePreferenceUtils;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class MyGoodsFragment extends BaseFragment {


    private ImageView imageLeft;

    @Override
    public void onCreateView(ViewGroup container) {
        // setView returns the inflated root; the views below are looked up from it, while tvTitle
        // is a field the base class fills in.
        View inflate = setView(R.layout.fragment_my, container, "我的");
        imageLeft = inflate.findViewById(R.id.image_left);
        imageLeft.setVisibility(View.GONE);
        // Tapping the title opens the exit confirmation instead of any navigation.
        tvTitle.setOnClickListener(view -> {
            getOut();
        });
        inflate.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CompanyAuthenticationActivity.class);
            }
        });
    }

    /**
     * Shows the exit confirmation popup; tapping outside it closes it without logging out.
     */
    protected void getOut() {
        QuickPopupBuilder.with(getActivity())
                .contentView(R.layout.pop_is_exit)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .dismissOnOutSideTouch(true)
                        .withClick(R.id.tv_cancel, view -> {

                        }, true)
                        .withClick(R.id.tv_confirm, view -> {
                            // Each listed key is removed, so a later launch finds no stored name,
                            // password, token or company and driver identity.
                            Intent i = new Intent(getContext(), LoginActivity.class);
                            SharePreferenceUtils.remove(mContext, "name");
                            SharePreferenceUtils.remove(mContext, "pwd");
                            SharePreferenceUtils.remove(mContext, "type");
                            SharePreferenceUtils.remove(mContext, "auditStatus");
                            SharePreferenceUtils.remove(mContext, "companyId");
                            SharePreferenceUtils.remove(mContext, "companyName");
                            SharePreferenceUtils.remove(mContext, "driverId");
                            SharePreferenceUtils.remove(mContext, "driverName");
                            SharePreferenceUtils.remove(mContext, "id");
                            SharePreferenceUtils.remove(mContext, "isLeader");
                            SharePreferenceUtils.remove(mContext, "loginName");
                            SharePreferenceUtils.remove(mContext, "readerId");
                            SharePreferenceUtils.remove(mContext, "roleId");
                            SharePreferenceUtils.remove(mContext, "Authorization");
                            // isLogin is written as false rather than removed, so readers of that
                            // key get an explicit false.
                            SharePreferenceUtils.setBoolean(mContext, "isLogin", false);
                            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back
                            // from the login screen cannot return to a logged-in screen.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            // getActivity() returns null once the fragment is detached; the check
                            // avoids calling finish on null.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }, true)).show();
    }
}
