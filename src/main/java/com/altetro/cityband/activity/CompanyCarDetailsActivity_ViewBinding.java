/*
 * Binds the views of the company car details screen onto fields of CompanyCarDetailsActivity and
 * later releases them. The constructor looks up each view by resource id under a source view,
 * casts it to the field's type and stores it on the target. The two document images also get
 * debounced click listeners that forward to the activity's onViewClicked. unbind must follow
 * construction and may run once: it nulls every bound field, detaches both listeners, and throws
 * IllegalStateException if called again.
 */
package com.altetro.cityband.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.SafeTextView;

public class CompanyCarDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private CompanyCarDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the road transport permit image.
   */
  private View view7f080156;

  /**
   * Kept only so unbind can remove the click listener from the driving license image.
   */
  private View view7f080151;

  @UiThread
  public CompanyCarDetailsActivity_ViewBinding(CompanyCarDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be found somewhere
    // in the activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCarDetailsActivity_ViewBinding(final CompanyCarDetailsActivity target,
      View source) {
    this.target = target;

    // Holds each clickable view between lookup and use, because the same view is both cast into a
    // field and given a listener.
    View view;
    target.ivTopType = Utils.findRequiredViewAsType(source, R.id.iv_top_type, "field 'ivTopType'", ImageView.class);
    target.stvTopType = Utils.findRequiredViewAsType(source, R.id.stv_top_type, "field 'stvTopType'", SafeTextView.class);
    target.llTopType = Utils.findRequiredViewAsType(source, R.id.ll_top_type, "field 'llTopType'", LinearLayout.class);
    target.stvReason = Utils.findRequiredViewAsType(source, R.id.stv_reason, "field 'stvReason'", SafeTextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports which binding
    // required it.
    view = Utils.findRequiredView(source, R.id.img_road_transport_permit_front, "field 'imgRoadTransportPermitFront' and method 'onViewClicked'");
    target.imgRoadTransportPermitFront = Utils.castView(view, R.id.img_road_transport_permit_front, "field 'imgRoadTransportPermitFront'", ImageView.class);
    view7f080156 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
    // rapid taps reach onViewClicked once; the clicked view is passed along, letting the shared
    // handler tell the two images apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_driving_license_front, "field 'imgDrivingLicenseFront' and method 'onViewClicked'");
    target.imgDrivingLicenseFront = Utils.castView(view, R.id.img_driving_license_front, "field 'imgDrivingLicenseFront'", ImageView.class);
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining text fields and both recycler views are plain typed lookups with no listeners.
    target.stvOwnerName = Utils.findRequiredViewAsType(source, R.id.stv_ownerName, "field 'stvOwnerName'", SafeTextView.class);
    target.stvTransportNum = Utils.findRequiredViewAsType(source, R.id.stv_transportNum, "field 'stvTransportNum'", SafeTextView.class);
    target.stvTransportTermDate = Utils.findRequiredViewAsType(source, R.id.stv_transportTermDate, "field 'stvTransportTermDate'", SafeTextView.class);
    target.stvDriveFileNum = Utils.findRequiredViewAsType(source, R.id.stv_driveFileNum, "field 'stvDriveFileNum'", SafeTextView.class);
    target.stvTotalWeight = Utils.findRequiredViewAsType(source, R.id.stv_totalWeight, "field 'stvTotalWeight'", SafeTextView.class);
    target.stvLoadWeight = Utils.findRequiredViewAsType(source, R.id.stv_loadWeight, "field 'stvLoadWeight'", SafeTextView.class);
    target.stvCarLength = Utils.findRequiredViewAsType(source, R.id.stv_carLength, "field 'stvCarLength'", SafeTextView.class);
    target.stvCarWidth = Utils.findRequiredViewAsType(source, R.id.stv_carWidth, "field 'stvCarWidth'", SafeTextView.class);
    target.stvCarHeight = Utils.findRequiredViewAsType(source, R.id.stv_carHeight, "field 'stvCarHeight'", SafeTextView.class);
    target.stvEnergyType = Utils.findRequiredViewAsType(source, R.id.stv_energyType, "field 'stvEnergyType'", SafeTextView.class);
    target.stvMainDriverName = Utils.findRequiredViewAsType(source, R.id.stv_mainDriverName, "field 'stvMainDriverName'", SafeTextView.class);
    target.rvCarImg = Utils.findRequiredViewAsType(source, R.id.rv_car_img, "field 'rvCarImg'", RecyclerView.class);
    target.rvOtherImg = Utils.findRequiredViewAsType(source, R.id.rv_other_img, "field 'rvOtherImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCarDetailsActivity target = this.target;
    // Makes unbind one-shot; the local copy lets the fields be cleared after this.target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopType = null;
    target.stvTopType = null;
    target.llTopType = null;
    target.stvReason = null;
    target.llReason = null;
    target.imgRoadTransportPermitFront = null;
    target.imgDrivingLicenseFront = null;
    target.stvOwnerName = null;
    target.stvTransportNum = null;
    target.stvTransportTermDate = null;
    target.stvDriveFileNum = null;
    target.stvTotalWeight = null;
    target.stvLoadWeight = null;
    target.stvCarLength = null;
    target.stvCarWidth = null;
    target.stvCarHeight = null;
    target.stvEnergyType = null;
    target.stvMainDriverName = null;
    target.rvCarImg = null;
    target.rvOtherImg = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
  }
}
