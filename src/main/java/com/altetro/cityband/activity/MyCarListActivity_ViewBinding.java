/*
 * Binds two views from MyCarListActivity's layout into the activity's fields and clears them on
 * unbind. A lookup throws if its id is missing or its view has the wrong type, so the layout must
 * be set before binding.
 */
package com.altetro.cityband.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.DropDownMenu;

public class MyCarListActivity_ViewBinding implements Unbinder {
  private MyCarListActivity target;

  public MyCarListActivity_ViewBinding(MyCarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCarListActivity_ViewBinding(MyCarListActivity target, View source) {
    this.target = target;

    target.btnAddcar = Utils.findRequiredViewAsType(source, R.id.btn_addcar, "field 'btnAddcar'", Button.class);
    target.stvAuditStatusSelected = Utils.findRequiredViewAsType(source, R.id.stv_auditStatus_selected, "field 'stvAuditStatusSelected'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    MyCarListActivity target = this.target;
    // A second unbind call fails here, because the first call nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddcar = null;
    target.stvAuditStatusSelected = null;
  }
}
