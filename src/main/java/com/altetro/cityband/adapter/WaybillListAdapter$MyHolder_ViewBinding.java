/*
 * Wires the fifteen view fields of a WaybillListAdapter.MyHolder to the child views of one waybill
 * item layout, and releases them again. The constructor finds each view by id in the source view
 * and casts it to the field's declared type. unbind() nulls the same fields and works once per
 * binding.
 */
package com.altetro.cityband.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.BillStateView;
import com.altetro.cityband.view.CarStateView;
import com.altetro.cityband.view.SafeTextView;

public class WaybillListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null means the bindings are gone.
   */
  private WaybillListAdapter.MyHolder target;

  public WaybillListAdapter$MyHolder_ViewBinding(WaybillListAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another class; the
    // quoted name is used only for that message.
    target.wayBillNum = Utils.findRequiredViewAsType(source, R.id.way_bill_num, "field 'wayBillNum'", SafeTextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", SafeTextView.class);
    // The status is a BillStateView, which the adapter drives with setType rather than with text.
    target.wayBillStatus = Utils.findRequiredViewAsType(source, R.id.way_bill_status, "field 'wayBillStatus'", BillStateView.class);
    target.orderMode = Utils.findRequiredViewAsType(source, R.id.order_mode, "field 'orderMode'", SafeTextView.class);
    target.stvItemCompany = Utils.findRequiredViewAsType(source, R.id.stv_item_company, "field 'stvItemCompany'", SafeTextView.class);
    target.stvStart = Utils.findRequiredViewAsType(source, R.id.stv_start, "field 'stvStart'", SafeTextView.class);
    target.stvStop = Utils.findRequiredViewAsType(source, R.id.stv_stop, "field 'stvStop'", SafeTextView.class);
    target.tvInsertInfo = Utils.findRequiredViewAsType(source, R.id.tv_insert_info, "field 'tvInsertInfo'", SafeTextView.class);
    target.tvRemoveInfo = Utils.findRequiredViewAsType(source, R.id.tv_remove_info, "field 'tvRemoveInfo'", SafeTextView.class);
    target.tvCarNumbInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_numb_info, "field 'tvCarNumbInfo'", SafeTextView.class);
    // The car-state view is looked up by a csv_ id, while the field is named carStateInfo.
    target.carStateInfo = Utils.findRequiredViewAsType(source, R.id.csv_car_state_info, "field 'carStateInfo'", CarStateView.class);
    target.btnDeputy = Utils.findRequiredViewAsType(source, R.id.btn_deputy, "field 'btnDeputy'", Button.class);
    target.btnMain = Utils.findRequiredViewAsType(source, R.id.btn_main, "field 'btnMain'", Button.class);
    // lineBottom is typed as View, so a plain findRequiredView without a cast is enough.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.llGrab = Utils.findRequiredViewAsType(source, R.id.ll_grab, "field 'llGrab'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaybillListAdapter.MyHolder target = this.target;
    // Calling unbind() a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wayBillNum = null;
    target.goodsNum = null;
    target.wayBillStatus = null;
    target.orderMode = null;
    target.stvItemCompany = null;
    target.stvStart = null;
    target.stvStop = null;
    target.tvInsertInfo = null;
    target.tvRemoveInfo = null;
    target.tvCarNumbInfo = null;
    target.carStateInfo = null;
    target.btnDeputy = null;
    target.btnMain = null;
    target.lineBottom = null;
    target.llGrab = null;
  }
}
