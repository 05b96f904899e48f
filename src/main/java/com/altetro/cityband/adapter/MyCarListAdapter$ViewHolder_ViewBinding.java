/*
 * Binds the child views of one car-list row to the holder's fields and routes taps on three of
 * them to the holder's onViewClicked. The constructor looks up each required view by id in source
 * and casts it to the field's type. For the delete button, the edit button and the details row, it
 * also keeps the raw View and attaches a debouncing click listener that forwards to
 * target.onViewClicked. unbind must follow the constructor and may run only once: it clears the
 * fields and detaches those listeners.
 */
package com.altetro.cityband.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.CarView;
import com.altetro.cityband.view.SafeTextView;

public class MyCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that as its "already
   * cleared" marker.
   */
  private MyCarListAdapter.ViewHolder target;

  /**
   * The raw views are kept here so unbind can still remove the listeners after the holder's typed
   * fields have been nulled.
   */
  private View btnDeleteView;

  private View btnEditView;

  private View rlCarDetailsView;

  public MyCarListAdapter$ViewHolder_ViewBinding(final MyCarListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Reused for the three clickable views; their description strings name both the field and the
    // method so a missing id gives a clear error.
    View view;
    target.ivPlateNumber = Utils.findRequiredViewAsType(source, R.id.iv_plateNumber, "field 'ivPlateNumber'", ImageView.class);
    target.stvPlateNumber = Utils.findRequiredViewAsType(source, R.id.stv_plateNumber, "field 'stvPlateNumber'", SafeTextView.class);
    target.carviewAuditStatus = Utils.findRequiredViewAsType(source, R.id.carview_auditStatus, "field 'carviewAuditStatus'", CarView.class);
    target.stvOwnerName = Utils.findRequiredViewAsType(source, R.id.stv_OwnerName, "field 'stvOwnerName'", SafeTextView.class);
    target.stvCarInformation = Utils.findRequiredViewAsType(source, R.id.stv_car_information, "field 'stvCarInformation'", SafeTextView.class);
    // The lookup and the cast are done as separate steps because the same View also needs the
    // click listener attached below.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    // The debouncing base class drops a second click that arrives before the first is handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivDetails is bound only as a field and gets no click listener of its own.
    target.ivDetails = Utils.findRequiredViewAsType(source, R.id.iv_details, "field 'ivDetails'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_details, "field 'rlCarDetails' and method 'onViewClicked'");
    target.rlCarDetails = Utils.castView(view, R.id.rl_car_details, "field 'rlCarDetails'", RelativeLayout.class);
    rlCarDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCarListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind hits the guard above instead of running
    // on nulled fields.
    this.target = null;

    target.ivPlateNumber = null;
    target.stvPlateNumber = null;
    target.carviewAuditStatus = null;
    target.stvOwnerName = null;
    target.stvCarInformation = null;
    target.btnDelete = null;
    target.btnEdit = null;
    target.ivDetails = null;
    target.rlCarDetails = null;

    // Removing the listeners breaks the link from these views to the anonymous listeners, which
    // hold the target holder.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    rlCarDetailsView.setOnClickListener(null);
    rlCarDetailsView = null;
  }
}
