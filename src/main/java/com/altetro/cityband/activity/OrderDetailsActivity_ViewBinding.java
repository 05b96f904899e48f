/*
 * Binds OrderDetailsActivity's order, dispatch and driver views into its fields, and connects
 * three buttons to the activity's single click handler. The constructor looks up each id under a
 * root view and throws if a view is missing or has an unexpected type. For each button it also
 * registers a debouncing listener. The three button views are kept in this object so that unbind
 * can detach their listeners. Unbind nulls every bound field on the activity and can succeed only
 * once per binding.
 */
package com.altetro.cityband.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.CarView;
import com.altetro.cityband.view.SafeTextView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * These are kept only so unbind can remove the click listeners. Each listener holds the final
   * target, so listeners left attached would keep the activity reachable from its views.
   */
  private View btnDetailsGrabView;
  private View btnDispatchesRefusedView;
  private View btnDispatchesConfirmView;

  /**
   * The window's decor view is the lookup root, so the activity's content view must be set before
   * this runs; otherwise every required lookup throws.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each string passed to a lookup only names the field in the error raised when the id is
    // absent or the view has another type.
    target.stvDetailsMode = Utils.findRequiredViewAsType(source, R.id.stv_details_mode, "field 'stvDetailsMode'", SafeTextView.class);
    target.stvDetailsConsignor = Utils.findRequiredViewAsType(source, R.id.stv_details_consignor, "field 'stvDetailsConsignor'", SafeTextView.class);
    target.stvDetailsUnloadingName = Utils.findRequiredViewAsType(source, R.id.stv_details_unloading_name, "field 'stvDetailsUnloadingName'", SafeTextView.class);
    target.stvDetailsUnloadingCode = Utils.findRequiredViewAsType(source, R.id.stv_details_unloading_code, "field 'stvDetailsUnloadingCode'", SafeTextView.class);
    target.stvDetailsShipCity = Utils.findRequiredViewAsType(source, R.id.stv_details_ship_city, "field 'stvDetailsShipCity'", SafeTextView.class);
    target.stvDetailsShipAddress = Utils.findRequiredViewAsType(source, R.id.stv_details_ship_address, "field 'stvDetailsShipAddress'", SafeTextView.class);
    target.stvDetailsUnloadCity = Utils.findRequiredViewAsType(source, R.id.stv_details_unload_city, "field 'stvDetailsUnloadCity'", SafeTextView.class);
    target.stvDetailsUnloadAddress = Utils.findRequiredViewAsType(source, R.id.stv_details_unload_address, "field 'stvDetailsUnloadAddress'", SafeTextView.class);
    target.stvDetailsShipper = Utils.findRequiredViewAsType(source, R.id.stv_details_shipper, "field 'stvDetailsShipper'", SafeTextView.class);
    target.stvDetailsUnloading = Utils.findRequiredViewAsType(source, R.id.stv_details_unloading, "field 'stvDetailsUnloading'", SafeTextView.class);
    target.stvDetailsShipDate = Utils.findRequiredViewAsType(source, R.id.stv_details_ship_date, "field 'stvDetailsShipDate'", SafeTextView.class);
    target.stvDetailsUnloadDate = Utils.findRequiredViewAsType(source, R.id.stv_details_unload_date, "field 'stvDetailsUnloadDate'", SafeTextView.class);
    target.stvDetailsGoodsMode = Utils.findRequiredViewAsType(source, R.id.stv_details_goods_mode, "field 'stvDetailsGoodsMode'", SafeTextView.class);
    target.stvDetailsGoodsName = Utils.findRequiredViewAsType(source, R.id.stv_details_goods_name, "field 'stvDetailsGoodsName'", SafeTextView.class);
    target.stvDetailsGoodsTotal = Utils.findRequiredViewAsType(source, R.id.stv_details_goods_total, "field 'stvDetailsGoodsTotal'", SafeTextView.class);
    target.stvDetailsGoodsInsurance = Utils.findRequiredViewAsType(source, R.id.stv_details_goods_insurance, "field 'stvDetailsGoodsInsurance'", SafeTextView.class);
    target.stvDetailsTransportMoney = Utils.findRequiredViewAsType(source, R.id.stv_details_transport_money, "field 'stvDetailsTransportMoney'", SafeTextView.class);
    target.stvDetailsTransportRemarks = Utils.findRequiredViewAsType(source, R.id.stv_details_transport_remarks, "field 'stvDetailsTransportRemarks'", SafeTextView.class);
    target.stvDetailsDispatchTotal = Utils.findRequiredViewAsType(source, R.id.stv_details_dispatch_total, "field 'stvDetailsDispatchTotal'", SafeTextView.class);
    target.stvDetailsDispatchWait = Utils.findRequiredViewAsType(source, R.id.stv_details_dispatch_wait, "field 'stvDetailsDispatchWait'", SafeTextView.class);
    target.stvDetailsDispatchOver = Utils.findRequiredViewAsType(source, R.id.stv_details_dispatch_over, "field 'stvDetailsDispatchOver'", SafeTextView.class);
    // Buttons with click handlers are first found as plain views and then cast, because the same
    // view is stored in the field and also given a listener. The description names both the field
    // and the method, so an error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_details_grab, "field 'btnDetailsGrab' and method 'onViewClicked'");
    target.btnDetailsGrab = Utils.castView(view, R.id.btn_details_grab, "field 'btnDetailsGrab'", Button.class);
    btnDetailsGrabView = view;
    // DebouncingOnClickListener ignores further clicks, on this view or any other view using it,
    // until a runnable it posts to the main thread re-enables them. A fast double tap therefore
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons call this same handler, which must tell them apart by the clicked
        // view. For example, a tap on the grab button passes a view whose getId() is
        // R.id.btn_details_grab.
        target.onViewClicked(v);
      }
    });
    target.ivDispatch = Utils.findRequiredViewAsType(source, R.id.iv_dispatch, "field 'ivDispatch'", ImageView.class);
    target.llTopBg = Utils.findRequiredViewAsType(source, R.id.ll_top_bg, "field 'llTopBg'", LinearLayout.class);
    target.tvDispatch = Utils.findRequiredViewAsType(source, R.id.tv_dispatch, "field 'tvDispatch'", SafeTextView.class);
    // This button follows the grab button's pattern: a field, a stored view for later detaching,
    // and a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_dispatches_refused, "field 'btnDispatchesRefused' and method 'onViewClicked'");
    target.btnDispatchesRefused = Utils.castView(view, R.id.btn_dispatches_refused, "field 'btnDispatchesRefused'", Button.class);
    btnDispatchesRefusedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The third button is bound the same way, and its click also ends in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_dispatches_confirm, "field 'btnDispatchesConfirm' and method 'onViewClicked'");
    target.btnDispatchesConfirm = Utils.castView(view, R.id.btn_dispatches_confirm, "field 'btnDispatchesConfirm'", Button.class);
    btnDispatchesConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are display-only and get no listeners, so unbind only nulls their
    // fields.
    target.llDispatchesBottom = Utils.findRequiredViewAsType(source, R.id.ll_dispatches_bottom, "field 'llDispatchesBottom'", LinearLayout.class);
    target.stvNumberPlate = Utils.findRequiredViewAsType(source, R.id.stv_number_plate, "field 'stvNumberPlate'", SafeTextView.class);
    target.carviewCar = Utils.findRequiredViewAsType(source, R.id.carview_car, "field 'carviewCar'", CarView.class);
    target.stvDriverName = Utils.findRequiredViewAsType(source, R.id.stv_driver_name, "field 'stvDriverName'", SafeTextView.class);
    target.stvDriverPhone = Utils.findRequiredViewAsType(source, R.id.stv_driver_phone, "field 'stvDriverPhone'", SafeTextView.class);
    target.carviewDriver = Utils.findRequiredViewAsType(source, R.id.carview_driver, "field 'carviewDriver'", CarView.class);
    target.stvNumberTimes = Utils.findRequiredViewAsType(source, R.id.stv_number_times, "field 'stvNumberTimes'", SafeTextView.class);
    target.stvTimesRemarks = Utils.findRequiredViewAsType(source, R.id.stv_times_remarks, "field 'stvTimesRemarks'", SafeTextView.class);
    target.rlDriverInformation = Utils.findRequiredViewAsType(source, R.id.rl_driver_information, "field 'rlDriverInformation'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes a repeated unbind throw instead of
    // silently touching a detached activity.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's view references, so any use of them after unbind
    // sees null.
    target.stvDetailsMode = null;
    target.stvDetailsConsignor = null;
    target.stvDetailsUnloadingName = null;
    target.stvDetailsUnloadingCode = null;
    target.stvDetailsShipCity = null;
    target.stvDetailsShipAddress = null;
    target.stvDetailsUnloadCity = null;
    target.stvDetailsUnloadAddress = null;
    target.stvDetailsShipper = null;
    target.stvDetailsUnloading = null;
    target.stvDetailsShipDate = null;
    target.stvDetailsUnloadDate = null;
    target.stvDetailsGoodsMode = null;
    target.stvDetailsGoodsName = null;
    target.stvDetailsGoodsTotal = null;
    target.stvDetailsGoodsInsurance = null;
    target.stvDetailsTransportMoney = null;
    target.stvDetailsTransportRemarks = null;
    target.stvDetailsDispatchTotal = null;
    target.stvDetailsDispatchWait = null;
    target.stvDetailsDispatchOver = null;
    target.btnDetailsGrab = null;
    target.ivDispatch = null;
    target.llTopBg = null;
    target.tvDispatch = null;
    target.btnDispatchesRefused = null;
    target.btnDispatchesConfirm = null;
    target.llDispatchesBottom = null;
    target.stvNumberPlate = null;
    target.carviewCar = null;
    target.stvDriverName = null;
    target.stvDriverPhone = null;
    target.carviewDriver = null;
    target.stvNumberTimes = null;
    target.stvTimesRemarks = null;
    target.rlDriverInformation = null;

    // Listeners are removed through the views stored at bind time, because the activity's button
    // fields are already null at this point.
    btnDetailsGrabView.setOnClickListener(null);
    btnDetailsGrabView = null;
    btnDispatchesRefusedView.setOnClickListener(null);
    btnDispatchesRefusedView = null;
    btnDispatchesConfirmView.setOnClickListener(null);
    btnDispatchesConfirmView = null;
  }
}
