/*
 * Fills the dialog's ButterKnife fields from a view hierarchy, wires the back button's click, and
 * clears both on unbind. The one-argument constructor searches the dialog window's decor view, so
 * setContentView must already have run. Each lookup is required and throws, naming the field, if
 * the id is missing or has the wrong type.
 */
package com.altetro.cityband.view;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ImageListDialog_ViewBinding implements Unbinder {
  private ImageListDialog target;

  private View ivDialogBackView;

  @UiThread
  public ImageListDialog_ViewBinding(ImageListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageListDialog_ViewBinding(final ImageListDialog target, View view) {
    this.target = target;

    View view2;
    // The back view is both a bound field and a click target, so it is also kept in
    // ivDialogBackView for unbind to detach its listener.
    view2 = Utils.findRequiredView(view, R.id.iv_dialog_back, "field 'ivDialogBack' and method 'onViewClicked'");
    target.ivDialogBack = Utils.castView(view2, R.id.iv_dialog_back, "field 'ivDialogBack'", ImageView.class);
    ivDialogBackView = view2;
    // The debouncing listener suppresses rapid repeat taps before it forwards to onViewClicked.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

    target.rvTruckList = Utils.findRequiredViewAsType(view, R.id.rv_truck_list, "field 'rvTruckList'", RecyclerView.class);
    target.llNoMessage = Utils.findRequiredViewAsType(view, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
    target.srlViewCarlist = Utils.findRequiredViewAsType(view, R.id.srl_view_carlist, "field 'srlViewCarlist'", SmartRefreshLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogBack = null;
    target.rvTruckList = null;
    target.llNoMessage = null;
    target.srlViewCarlist = null;


    ivDialogBackView.setOnClickListener(null);
    ivDialogBackView = null;

    
  }
}
