/*
 * Connects a SchedulAdapter.MyHolder to the views of one row and later releases them. The
 * constructor looks up each id inside the given row view and stores the typed view in the matching
 * holder field, so onBindHolder can fill them. unbind clears the same fields and drops the stored
 * holder. ButterKnife.bind in the holder's constructor reaches this class because its name is the
 * holder's binary class name followed by _ViewBinding.
 */
package com.altetro.cityband.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.SafeTextView;

public class SchedulAdapter$MyHolder_ViewBinding implements Unbinder {
  private SchedulAdapter.MyHolder target;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is absent from the row or its
   * view is not of the requested class, and the quoted field name appears in that message. Lookups
   * run in the order written, so the first failing one stops the constructor before later fields
   * are set.
   */
  public SchedulAdapter$MyHolder_ViewBinding(SchedulAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvSchedulNum = Utils.findRequiredViewAsType(source, R.id.tv_schedul_num, "field 'tvSchedulNum'", SafeTextView.class);
    target.tvSchedulState = Utils.findRequiredViewAsType(source, R.id.tv_schedul_state, "field 'tvSchedulState'", SafeTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", SafeTextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", SafeTextView.class);
    target.tvDriverCertified = Utils.findRequiredViewAsType(source, R.id.tv_driver_certified, "field 'tvDriverCertified'", SafeTextView.class);
    target.tvPlateNum = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'tvPlateNum'", SafeTextView.class);
    target.tvCarCertified = Utils.findRequiredViewAsType(source, R.id.tv_car_certified, "field 'tvCarCertified'", SafeTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", SafeTextView.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local and the field nulled before clearing, so the instance gives
    // up its only link to the holder.
    SchedulAdapter.MyHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchedulNum = null;
    target.tvSchedulState = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvDriverCertified = null;
    target.tvPlateNum = null;
    target.tvCarCertified = null;
    target.tvAmount = null;
    target.tvRefuse = null;
    target.tvSure = null;
    target.tvUnitName = null;
  }
}
