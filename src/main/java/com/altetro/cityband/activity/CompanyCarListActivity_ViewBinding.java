/*
 * Binds the status dropdown of CompanyCarListActivity from a source view and clears it on unbind.
 * The one-argument constructor uses the window's decor view as the source. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.altetro.cityband.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.DropDownMenu;

public class CompanyCarListActivity_ViewBinding implements Unbinder {
  private CompanyCarListActivity target;

  @UiThread
  public CompanyCarListActivity_ViewBinding(CompanyCarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCarListActivity_ViewBinding(CompanyCarListActivity target, View source) {
    this.target = target;

    // Fails at bind time if stv_auditStatus_selected is absent or is not a DropDownMenu.
    target.stvAuditStatusSelected = Utils.findRequiredViewAsType(source, R.id.stv_auditStatus_selected, "field 'stvAuditStatusSelected'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCarListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvAuditStatusSelected = null;
  }
}
