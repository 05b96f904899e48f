/*
 * Connects the scheduler activity to its layout. One constructor finds each annotated view by id
 * under a root view, casts it into the activity's fields, and sends the clicks of four views to
 * the activity's single onClick(View). unbind later reverses this. The binding keeps the target
 * and the four clicked views so that unbind can both clear the activity's fields and detach the
 * listeners. Construction must come after the layout is set, because every lookup is required.
 * unbind may be called only once.
 */
package com.altetro.cityband.activity.driverLeader;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.NormalTextView;
import com.altetro.cityband.view.SafeTextView;

public class DriverLeaderSchedulerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private DriverLeaderSchedulerActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners; the three
   * fields below follow the same pattern.
   */
  private View tvAddCarView;

  private View tvConfirmSchedulView;

  private View btnDeleteView;

  private View llAddSchedulingView;

  /**
   * Uses the window's decor view as the search root, so each id below is looked up across the
   * whole activity window.
   */
  public DriverLeaderSchedulerActivity_ViewBinding(DriverLeaderSchedulerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverLeaderSchedulerActivity_ViewBinding(final DriverLeaderSchedulerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup finds the view by id under source and casts it to the given class; the
    // quoted description appears only in the exception thrown when the id is missing or the type
    // does not match.
    target.ddNum = Utils.findRequiredViewAsType(source, R.id.dd_num, "field 'ddNum'", SafeTextView.class);
    target.wayBillNum = Utils.findRequiredViewAsType(source, R.id.way_bill_num, "field 'wayBillNum'", SafeTextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.stv_item_time, "field 'tvDateTime'", SafeTextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvUnitPrice'", SafeTextView.class);
    target.tvStartAddr = Utils.findRequiredViewAsType(source, R.id.stv_start, "field 'tvStartAddr'", NormalTextView.class);
    target.tvEndAddr = Utils.findRequiredViewAsType(source, R.id.stv_stop, "field 'tvEndAddr'", NormalTextView.class);
    target.tvWaitSchedul = Utils.findRequiredViewAsType(source, R.id.tv_wait_schedul, "field 'tvWaitSchedul'", SafeTextView.class);
    target.tvHasSchedul = Utils.findRequiredViewAsType(source, R.id.tv_has_schedul, "field 'tvHasSchedul'", SafeTextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", SafeTextView.class);
    // A view that also gets a click handler is first found as a plain View, then cast into its
    // field, and stored so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onClick'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", SafeTextView.class);
    tvAddCarView = view;
    // Butter Knife's debouncing listener drops a click that arrives before it re-enables itself on
    // the main thread, so a quick double tap reaches onClick once; every bound click goes to the
    // same onClick, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCarList = Utils.findRequiredViewAsType(source, R.id.ll_car_list, "field 'llCarList'", LinearLayout.class);
    target.tvAllUnchoosedState = Utils.findRequiredViewAsType(source, R.id.tv_all_unchoose_state, "field 'tvAllUnchoosedState'", SafeTextView.class);
    target.tvCarAmount = Utils.findRequiredViewAsType(source, R.id.tv_car_amount, "field 'tvCarAmount'", SafeTextView.class);
    target.tvScheduledUnchooseState = Utils.findRequiredViewAsType(source, R.id.tv_scheduled_unchoose_state, "field 'tvScheduledUnchooseState'", SafeTextView.class);
    target.tvHasScheduledAmount = Utils.findRequiredViewAsType(source, R.id.tv_has_scheduled_amount, "field 'tvHasScheduledAmount'", SafeTextView.class);
    target.tvNeedScheduledAmount = Utils.findRequiredViewAsType(source, R.id.tv_need_scheduled_amount, "field 'tvNeedScheduledAmount'", SafeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_schedul, "field 'tvConfirmSchedul' and method 'onClick'");
    target.tvConfirmSchedul = Utils.castView(view, R.id.tv_confirm_schedul, "field 'tvConfirmSchedul'", SafeTextView.class);
    tvConfirmSchedulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAllNormalState = Utils.findRequiredViewAsType(source, R.id.ll_all_normal_state, "field 'llAllNormalState'", LinearLayout.class);
    target.llHasSchedulState = Utils.findRequiredViewAsType(source, R.id.ll_has_schedul_state, "field 'llHasSchedulState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cvEmptyCard = Utils.findRequiredViewAsType(source, R.id.cv_empty_card, "field 'cvEmptyCard'", CardView.class);
    target.cvSchedulingCard = Utils.findRequiredViewAsType(source, R.id.cv_scheduling_card, "field 'cvSchedulingCard'", CardView.class);
    // This row has no field on the activity; it is bound only for its click, so the binding holds
    // it only in llAddSchedulingView.
    view = Utils.findRequiredView(source, R.id.ll_add_scheduling, "method 'onClick'");
    llAddSchedulingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverLeaderSchedulerActivity target = this.target;
    // The target is cleared before anything else, so a second unbind throws here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree; activity code that
    // reads these fields afterwards gets null.
    target.ddNum = null;
    target.wayBillNum = null;
    target.tvDateTime = null;
    target.tvUnitPrice = null;
    target.tvStartAddr = null;
    target.tvEndAddr = null;
    target.tvWaitSchedul = null;
    target.tvHasSchedul = null;
    target.tvAll = null;
    target.tvAddCar = null;
    target.llCarList = null;
    target.tvAllUnchoosedState = null;
    target.tvCarAmount = null;
    target.tvScheduledUnchooseState = null;
    target.tvHasScheduledAmount = null;
    target.tvNeedScheduledAmount = null;
    target.tvConfirmSchedul = null;
    target.llAllNormalState = null;
    target.llHasSchedulState = null;
    target.btnDelete = null;
    target.cvEmptyCard = null;
    target.cvSchedulingCard = null;

    // Listeners are removed from the stored views because the anonymous listeners capture the
    // target activity.
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    tvConfirmSchedulView.setOnClickListener(null);
    tvConfirmSchedulView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    llAddSchedulingView.setOnClickListener(null);
    llAddSchedulingView = null;
  }
}
