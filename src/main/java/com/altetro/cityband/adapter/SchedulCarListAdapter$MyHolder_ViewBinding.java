/*
 * Connects a SchedulCarListAdapter.MyHolder to the views of one vehicle row and later releases
 * them. The constructor looks up seven ids in the row view and stores each typed view in its
 * holder field. unbind nulls the same fields and the stored holder, and it may run only once per
 * instance.
 */
package com.altetro.cityband.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.SafeTextView;

public class SchedulCarListAdapter$MyHolder_ViewBinding implements Unbinder {
  private SchedulCarListAdapter.MyHolder target;

  /**
   * Each lookup throws IllegalStateException naming the quoted field when its id is missing from
   * the row or the view has another class, so a layout without any of these ids cannot produce a
   * holder.
   */
  public SchedulCarListAdapter$MyHolder_ViewBinding(SchedulCarListAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.ivChooseState = Utils.findRequiredViewAsType(source, R.id.iv_choose_state, "field 'ivChooseState'", ImageView.class);
    target.tvPlateNum = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'tvPlateNum'", SafeTextView.class);
    target.tvCarCertified = Utils.findRequiredViewAsType(source, R.id.tv_car_certified, "field 'tvCarCertified'", SafeTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", SafeTextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", SafeTextView.class);
    target.tvDriverCertified = Utils.findRequiredViewAsType(source, R.id.tv_driver_certified, "field 'tvDriverCertified'", SafeTextView.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SchedulCarListAdapter.MyHolder target = this.target;
    // Throws on a second call because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChooseState = null;
    target.tvPlateNum = null;
    target.tvCarCertified = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvDriverCertified = null;
    target.llDriver = null;
  }
}
