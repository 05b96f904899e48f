/*
 * Looks up the views of DriverAuthenticationSecondFragment's layout under a source view, stores
 * eleven of them in the fragment's fields, and routes clicks on twelve views to the fragment's
 * single onClick(View) method. The constructor does all the binding at once and keeps a private
 * reference to each clickable view. unbind reverses it by nulling the fragment's fields and
 * detaching every listener. The two must run in that order, and unbind only once, because target
 * is the only record of whether the bindings are live.
 */
package com.altetro.cityband.fragment.driverApprove;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.SuperTextView;

/**
 * Holds the binding state for one fragment instance from construction until unbind.
 */
public class DriverAuthenticationSecondFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active; unbind clears it first, so a second unbind call finds
   * null and throws instead of touching released views.
   */
  private DriverAuthenticationSecondFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the fragment's own
   * fields are nulled; three of these views have no fragment field at all.
   */
  private View view7f080150;

  private View view7f0803eb;

  private View view7f08014f;

  private View view7f0803e9;

  private View view7f0802f7;

  private View view7f0802f4;

  private View view7f080309;

  private View view7f080085;

  private View view7f0803a9;

  private View view7f08013f;

  private View view7f080295;

  private View view7f080080;

  /**
   * Every lookup is required: if an id is absent under source, ButterKnife's Utils throws, and the
   * quoted description of field and method goes into that error so the missing binding can be
   * traced. castView likewise fails if the found view is not of the expected class.
   */
  public DriverAuthenticationSecondFragment_ViewBinding(
      final DriverAuthenticationSecondFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_driver_front, "field 'imgDriverFront' and method 'onClick'");
    target.imgDriverFront = Utils.castView(view, R.id.img_driver_front, "field 'imgDriverFront'", ImageView.class);
    view7f080150 = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread runs the re-enable task it posts. It then forwards the clicked view to
    // onClick, where the fragment switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver_front_hint, "field 'tvFrontHint' and method 'onClick'");
    target.tvFrontHint = Utils.castView(view, R.id.tv_driver_front_hint, "field 'tvFrontHint'", TextView.class);
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_driver_back, "field 'imgDriverBack' and method 'onClick'");
    target.imgDriverBack = Utils.castView(view, R.id.img_driver_back, "field 'imgDriverBack'", ImageView.class);
    view7f08014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver_back_hint, "field 'tvBackHint' and method 'onClick'");
    target.tvBackHint = Utils.castView(view, R.id.tv_driver_back_hint, "field 'tvBackHint'", TextView.class);
    view7f0803e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two fields are bound for reading only: no listener is set, so no view reference is
    // kept, and unbind only nulls the field.
    target.stDriverCode = Utils.findRequiredViewAsType(source, R.id.st_driver_code, "field 'stDriverCode'", SuperTextView.class);
    target.stLicenceAuthority = Utils.findRequiredViewAsType(source, R.id.st_licence_authority, "field 'stLicenceAuthority'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_get_licence_date, "field 'stGetLicenceDate' and method 'onClick'");
    target.stGetLicenceDate = Utils.castView(view, R.id.st_get_licence_date, "field 'stGetLicenceDate'", SuperTextView.class);
    view7f0802f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_car_type, "field 'stCarType' and method 'onClick'");
    target.stCarType = Utils.castView(view, R.id.st_car_type, "field 'stCarType'", SuperTextView.class);
    view7f0802f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_validity_date, "field 'stValidityDate' and method 'onClick'");
    target.stValidityDate = Utils.castView(view, R.id.st_validity_date, "field 'stValidityDate'", SuperTextView.class);
    view7f080309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f080085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJump, "field 'tvJump' and method 'onClick'");
    target.tvJump = Utils.castView(view, R.id.tvJump, "field 'tvJump'", TextView.class);
    view7f0803a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three views are click targets only; the fragment has no field for them, so the
    // stored view is the only handle unbind has to detach the listener.
    view = Utils.findRequiredView(source, R.id.image_left, "method 'onClick'");
    view7f08013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_driving_licence_example, "method 'onClick'");
    view7f080295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_back, "method 'onClick'");
    view7f080080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverAuthenticationSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDriverFront = null;
    target.tvFrontHint = null;
    target.imgDriverBack = null;
    target.tvBackHint = null;
    target.stDriverCode = null;
    target.stLicenceAuthority = null;
    target.stGetLicenceDate = null;
    target.stCarType = null;
    target.stValidityDate = null;
    target.btnNext = null;
    target.tvJump = null;

    // Each anonymous listener captured target, so detaching them stops the views from keeping the
    // fragment reachable; the stored references are dropped as well.
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f08014f.setOnClickListener(null);
    view7f08014f = null;
    view7f0803e9.setOnClickListener(null);
    view7f0803e9 = null;
    view7f0802f7.setOnClickListener(null);
    view7f0802f7 = null;
    view7f0802f4.setOnClickListener(null);
    view7f0802f4 = null;
    view7f080309.setOnClickListener(null);
    view7f080309 = null;
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
    view7f0803a9.setOnClickListener(null);
    view7f0803a9 = null;
    view7f08013f.setOnClickListener(null);
    view7f08013f = null;
    view7f080295.setOnClickListener(null);
    view7f080295 = null;
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
  }
}
