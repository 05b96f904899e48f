/*
 * Sets OperationsMessageFragment's list view and empty-state layout from a root view, and clears
 * those references again on unbind.
 */
package com.altetro.cityband.fragment.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;

public class OperationsMessageFragment_ViewBinding implements Unbinder {
  private OperationsMessageFragment target;

  public OperationsMessageFragment_ViewBinding(OperationsMessageFragment target, View source) {
    this.target = target;

    // Fails at bind time if mLvFirst is absent from source or is not a ListView.
    target.mLvMessage = Utils.findRequiredViewAsType(source, R.id.mLvFirst, "field 'mLvMessage'", ListView.class);
    target.ll_no_message = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'll_no_message'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OperationsMessageFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvMessage = null;
    target.ll_no_message = null;
  }
}
