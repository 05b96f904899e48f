/*
 * Connects a SchedulPageListAdapter.MyHolder to the views of one row and later releases them. The
 * constructor finds eight ids in the row view and stores each typed view in its holder field; the
 * two address fields are NormalTextView while the other text fields are SafeTextView. unbind nulls
 * the same fields and the stored holder, and only one call is allowed.
 */
package com.altetro.cityband.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.NormalTextView;
import com.altetro.cityband.view.SafeTextView;

public class SchedulPageListAdapter$MyHolder_ViewBinding implements Unbinder {
  private SchedulPageListAdapter.MyHolder target;

  /**
   * Each lookup throws IllegalStateException naming the quoted field when its id is missing or the
   * found view is not of the requested class. The ids do not all match the field names, for
   * example tvDdNumb is read from dd_num and tvGoodsNumAndState from way_bill_num.
   */
  public SchedulPageListAdapter$MyHolder_ViewBinding(SchedulPageListAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.ivChooseState = Utils.findRequiredViewAsType(source, R.id.iv_choose_state, "field 'ivChooseState'", ImageView.class);
    target.tvDdNumb = Utils.findRequiredViewAsType(source, R.id.dd_num, "field 'tvDdNumb'", SafeTextView.class);
    target.tvGoodsNumAndState = Utils.findRequiredViewAsType(source, R.id.way_bill_num, "field 'tvGoodsNumAndState'", SafeTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", SafeTextView.class);
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.stv_item_time, "field 'tvItemTime'", SafeTextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.stv_start, "field 'tvStartAddress'", NormalTextView.class);
    target.tvStopAddress = Utils.findRequiredViewAsType(source, R.id.stv_stop, "field 'tvStopAddress'", NormalTextView.class);
    target.tvSchedulingNumb = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_numb, "field 'tvSchedulingNumb'", SafeTextView.class);
  }

  @Override
  public void unbind() {
    SchedulPageListAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChooseState = null;
    target.tvDdNumb = null;
    target.tvGoodsNumAndState = null;
    target.tvMoney = null;
    target.tvItemTime = null;
    target.tvStartAddress = null;
    target.tvStopAddress = null;
    target.tvSchedulingNumb = null;
  }
}
