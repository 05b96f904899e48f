/*
 * Binds the step pager of DriverAuthenticationActivity from a source view and clears it on unbind.
 * With one argument, the window's decor view is the lookup root. Bindings can be cleared once; a
 * second unbind throws IllegalStateException.
 */
package com.altetro.cityband.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.MyViewPager;

public class DriverAuthenticationActivity_ViewBinding implements Unbinder {
  private DriverAuthenticationActivity target;

  @UiThread
  public DriverAuthenticationActivity_ViewBinding(DriverAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverAuthenticationActivity_ViewBinding(DriverAuthenticationActivity target,
      View source) {
    this.target = target;

    // Fails at bind time if vp_content is absent or is not a MyViewPager.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
  }
}
