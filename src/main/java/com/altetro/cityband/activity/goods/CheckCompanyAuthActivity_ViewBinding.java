/*
 * Fills CheckCompanyAuthActivity's view fields from a layout root and clears them again. Every
 * lookup is required and type-checked, so the layout must contain each id with the expected view
 * class or construction throws. No listeners are attached here, so unbind only nulls fields, and
 * the activity sets its own click handlers.
 */
package com.altetro.cityband.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.SafeTextView;
import com.altetro.cityband.view.SuperTextView;

/**
 * Holds only the target, because no listeners are attached and so there is nothing else to undo.
 */
public class CheckCompanyAuthActivity_ViewBinding implements Unbinder {
  private CheckCompanyAuthActivity target;

  /**
   * Searches the whole window through its decor view, so it must be used after the content view is
   * set.
   */
  public CheckCompanyAuthActivity_ViewBinding(CheckCompanyAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root for all lookups. Fields are assigned in order, so a failing lookup partway
   * through leaves the earlier fields already set.
   */
  public CheckCompanyAuthActivity_ViewBinding(CheckCompanyAuthActivity target, View source) {
    this.target = target;

    target.llAuthState = Utils.findRequiredViewAsType(source, R.id.ll_auth_state, "field 'llAuthState'", LinearLayout.class);
    target.ivAuthState = Utils.findRequiredViewAsType(source, R.id.iv_auth_state, "field 'ivAuthState'", ImageView.class);
    target.tvAuthState = Utils.findRequiredViewAsType(source, R.id.tv_auth_state, "field 'tvAuthState'", SafeTextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.custom_name, "field 'customerName'", SuperTextView.class);
    target.customerCode = Utils.findRequiredViewAsType(source, R.id.custom_code, "field 'customerCode'", SuperTextView.class);
    target.customerAddr = Utils.findRequiredViewAsType(source, R.id.custom_addr, "field 'customerAddr'", SuperTextView.class);
    target.customerType = Utils.findRequiredViewAsType(source, R.id.custom_type, "field 'customerType'", SuperTextView.class);
    target.customerDate = Utils.findRequiredViewAsType(source, R.id.custom_date, "field 'customerDate'", SuperTextView.class);
    target.customerState = Utils.findRequiredViewAsType(source, R.id.custom_state, "field 'customerState'", SuperTextView.class);
    target.customerIdNo = Utils.findRequiredViewAsType(source, R.id.custom_id_no, "field 'customerIdNo'", SuperTextView.class);
    target.customerContact = Utils.findRequiredViewAsType(source, R.id.custom_contact, "field 'customerContact'", SuperTextView.class);
    target.customerPhoneNo = Utils.findRequiredViewAsType(source, R.id.custom_phone_number, "field 'customerPhoneNo'", SuperTextView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    target.ivLogoShow = Utils.findRequiredViewAsType(source, R.id.iv_logo_show, "field 'ivLogoShow'", ImageView.class);
    // This must be a RecyclerView, because init sets its layout manager and adapter.
    target.rvOtherImg = Utils.findRequiredViewAsType(source, R.id.rv_other_img, "field 'rvOtherImg'", RecyclerView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", SafeTextView.class);
    target.llLogoTitle = Utils.findRequiredViewAsType(source, R.id.ll_logo_title, "field 'llLogoTitle'", LinearLayout.class);
    target.llLogoImage = Utils.findRequiredViewAsType(source, R.id.ll_logo_image, "field 'llLogoImage'", LinearLayout.class);
    target.llOtherTitle = Utils.findRequiredViewAsType(source, R.id.ll_other_title, "field 'llOtherTitle'", LinearLayout.class);
    target.llOtherImage = Utils.findRequiredViewAsType(source, R.id.ll_other_image, "field 'llOtherImage'", LinearLayout.class);
    target.llFailReason = Utils.findRequiredViewAsType(source, R.id.ll_fail_reason, "field 'llFailReason'", LinearLayout.class);
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", SafeTextView.class);
  }

  @Override
  public void unbind() {
    CheckCompanyAuthActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these fields, because each one is null.
    target.llAuthState = null;
    target.ivAuthState = null;
    target.tvAuthState = null;
    target.customerName = null;
    target.customerCode = null;
    target.customerAddr = null;
    target.customerType = null;
    target.customerDate = null;
    target.customerState = null;
    target.customerIdNo = null;
    target.customerContact = null;
    target.customerPhoneNo = null;
    target.ivBusinessLicense = null;
    target.ivLogoShow = null;
    target.rvOtherImg = null;
    target.tvCorrect = null;
    target.llLogoTitle = null;
    target.llLogoImage = null;
    target.llOtherTitle = null;
    target.llOtherImage = null;
    target.llFailReason = null;
    target.tvFailReason = null;
  }
}
