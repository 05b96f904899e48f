/*
 * Wires the fifteen view fields of a SupplyGoodsAdapter.MyHolder to the child views of one item
 * layout, and releases them again. The constructor looks up each view by id in the source view and
 * casts it to the field's type. unbind() nulls the same fields and may run only once per binding.
 */
package com.altetro.cityband.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.SafeTextView;

public final class SupplyGoodsAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null marks a binding that has already been
   * released.
   */
  private SupplyGoodsAdapter.MyHolder target;

  public SupplyGoodsAdapter$MyHolder_ViewBinding(SupplyGoodsAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is used only in that error message.
    target.tvGoodsNo = Utils.findRequiredViewAsType(source, R.id.tv_goods_no, "field 'tvGoodsNo'", SafeTextView.class);
    target.tvGoodsModel = Utils.findRequiredViewAsType(source, R.id.tv_goods_model, "field 'tvGoodsModel'", SafeTextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", SafeTextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", SafeTextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", SafeTextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", SafeTextView.class);
    target.tvStartAddr = Utils.findRequiredViewAsType(source, R.id.tv_start_addr, "field 'tvStartAddr'", SafeTextView.class);
    target.tvStopAddr = Utils.findRequiredViewAsType(source, R.id.tv_stop_addr, "field 'tvStopAddr'", SafeTextView.class);
    // The scheduling row is bound as a LinearLayout rather than a SafeTextView; the adapter tags
    // it and toggles its clickability.
    target.llScheduling = Utils.findRequiredViewAsType(source, R.id.ll_scheduling, "field 'llScheduling'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", SafeTextView.class);
    target.tvHasSchedul = Utils.findRequiredViewAsType(source, R.id.tv_has_schedul, "field 'tvHasSchedul'", SafeTextView.class);
    target.tvWaitSure = Utils.findRequiredViewAsType(source, R.id.tv_wait_sure, "field 'tvWaitSure'", SafeTextView.class);
    // The button fields use btn_ ids, whose prefix differs from the bt prefix of the field names.
    target.btRevoke = Utils.findRequiredViewAsType(source, R.id.btn_revoke, "field 'btRevoke'", Button.class);
    target.btSchedul = Utils.findRequiredViewAsType(source, R.id.btn_schedul, "field 'btSchedul'", Button.class);
    target.tvSchedulList = Utils.findRequiredViewAsType(source, R.id.tv_schedul_list, "field 'tvSchedulList'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplyGoodsAdapter.MyHolder target = this.target;
    // A second call to unbind() fails here rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsNo = null;
    target.tvGoodsModel = null;
    target.tvGoodsType = null;
    target.tvDateTime = null;
    target.tvUnitPrice = null;
    target.tvCompanyName = null;
    target.tvStartAddr = null;
    target.tvStopAddr = null;
    target.llScheduling = null;
    target.tvTotal = null;
    target.tvHasSchedul = null;
    target.tvWaitSure = null;
    target.btRevoke = null;
    target.btSchedul = null;
    target.tvSchedulList = null;
  }
}
