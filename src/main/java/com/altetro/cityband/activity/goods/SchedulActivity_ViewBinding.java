/*
 * Binds SchedulActivity's view fields to views found by id under a source view, and sends taps on
 * the add-car and confirm views to target.onClick through DebouncingOnClickListener. The
 * one-argument constructor uses the activity window's decor view as the source. unbind clears the
 * fields and both listeners, and it may run only once.
 */
package com.altetro.cityband.activity.goods;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.SafeTextView;

public class SchedulActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws IllegalStateException.
   */
  private SchedulActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131231684;

  private View view2131231710;

  public SchedulActivity_ViewBinding(SchedulActivity target) {
    // Using the decor view means the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SchedulActivity_ViewBinding(final SchedulActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the message
    // names the field.
    target.tvHyNum = Utils.findRequiredViewAsType(source, R.id.tv_hy_num, "field 'tvHyNum'", SafeTextView.class);
    target.tvHyState = Utils.findRequiredViewAsType(source, R.id.tv_hy_state, "field 'tvHyState'", SafeTextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", SafeTextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", SafeTextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", SafeTextView.class);
    target.tvStartAddr = Utils.findRequiredViewAsType(source, R.id.tv_start_addr, "field 'tvStartAddr'", SafeTextView.class);
    target.tvEndAddr = Utils.findRequiredViewAsType(source, R.id.tv_end_addr, "field 'tvEndAddr'", SafeTextView.class);
    target.tvWaitSchedul = Utils.findRequiredViewAsType(source, R.id.tv_wait_schedul, "field 'tvWaitSchedul'", SafeTextView.class);
    target.tvHasSchedul = Utils.findRequiredViewAsType(source, R.id.tv_has_schedul, "field 'tvHasSchedul'", SafeTextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", SafeTextView.class);
    // The add-car view fills its field and also gets a click listener that passes the tap to the
    // activity's onClick.
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onClick'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", SafeTextView.class);
    view2131231684 = view;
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
    // The confirm view is bound the same way, sharing the same onClick entry point.
    view = Utils.findRequiredView(source, R.id.tv_confirm_schedul, "field 'tvConfirmSchedul' and method 'onClick'");
    target.tvConfirmSchedul = Utils.castView(view, R.id.tv_confirm_schedul, "field 'tvConfirmSchedul'", SafeTextView.class);
    view2131231710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAllNormalState = Utils.findRequiredViewAsType(source, R.id.ll_all_normal_state, "field 'llAllNormalState'", LinearLayout.class);
    target.llHasSchedulState = Utils.findRequiredViewAsType(source, R.id.ll_has_schedul_state, "field 'llHasSchedulState'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SchedulActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHyNum = null;
    target.tvHyState = null;
    target.tvDateTime = null;
    target.tvUnitPrice = null;
    target.tvCompanyName = null;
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

    // Each listener is removed before the stored view reference is dropped.
    view2131231684.setOnClickListener(null);
    view2131231684 = null;
    view2131231710.setOnClickListener(null);
    view2131231710 = null;
  }
}
