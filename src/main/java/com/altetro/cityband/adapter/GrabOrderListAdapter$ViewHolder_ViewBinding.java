/*
 * Connects a grab-order row holder to its row: the constructor looks up each required view by id,
 * stores it in the holder's fields and attaches debounced click listeners that call the holder's
 * grab and detail handlers, and unbind clears those fields and listeners. A required view that is
 * absent or of the wrong type makes the lookup throw, with the quoted field text in the message.
 */
package com.altetro.cityband.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.SafeTextView;

public class GrabOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GrabOrderListAdapter.ViewHolder target;

  /**
   * Raw grab button view, kept so unbind can remove its listener after the holder field has been
   * nulled.
   */
  private View btnGrabView;

  /**
   * The detail area has no holder field; this reference exists only for detaching its click
   * listener.
   */
  private View rlDetailView;

  public GrabOrderListAdapter$ViewHolder_ViewBinding(final GrabOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", SafeTextView.class);
    target.orderMode = Utils.findRequiredViewAsType(source, R.id.order_mode, "field 'orderMode'", SafeTextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", SafeTextView.class);
    target.stvItemTime = Utils.findRequiredViewAsType(source, R.id.stv_item_time, "field 'stvItemTime'", SafeTextView.class);
    target.stvItemMoney = Utils.findRequiredViewAsType(source, R.id.stv_item_money, "field 'stvItemMoney'", SafeTextView.class);
    target.stvItemUnit = Utils.findRequiredViewAsType(source, R.id.stv_item_unit, "field 'stvItemUnit'", SafeTextView.class);
    target.stvItemCompany = Utils.findRequiredViewAsType(source, R.id.stv_item_company, "field 'stvItemCompany'", SafeTextView.class);
    target.stvStart = Utils.findRequiredViewAsType(source, R.id.stv_start, "field 'stvStart'", SafeTextView.class);
    target.stvStop = Utils.findRequiredViewAsType(source, R.id.stv_stop, "field 'stvStop'", SafeTextView.class);
    target.stvDispatch = Utils.findRequiredViewAsType(source, R.id.stv_dispatch, "field 'stvDispatch'", SafeTextView.class);
    // One lookup serves both the btnGrab field and the onGrabClicked listener, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.btn_grab, "field 'btnGrab' and method 'onGrabClicked'");
    target.btnGrab = Utils.castView(view, R.id.btn_grab, "field 'btnGrab'", Button.class);
    btnGrabView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGrabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail, "method 'onDetailClicked'");
    rlDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GrabOrderListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderId = null;
    target.orderMode = null;
    target.orderType = null;
    target.stvItemTime = null;
    target.stvItemMoney = null;
    target.stvItemUnit = null;
    target.stvItemCompany = null;
    target.stvStart = null;
    target.stvStop = null;
    target.stvDispatch = null;
    target.btnGrab = null;

    // Removing the listeners drops the anonymous classes that capture target, so the row views no
    // longer reach the holder.
    btnGrabView.setOnClickListener(null);
    btnGrabView = null;
    rlDetailView.setOnClickListener(null);
    rlDetailView = null;
  }
}
