/*
 * Attaches a car-choice row holder to its row: it stores the licence text view and the CarView in
 * the holder and sends debounced clicks on the item area to onItemClicked, and unbind clears the
 * fields and the listener. A required view that is missing or of the wrong type makes the lookup
 * throw.
 */
package com.altetro.cityband.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.CarView;
import com.altetro.cityband.view.SafeTextView;

public class ImageListDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageListDialogAdapter.ViewHolder target;

  /**
   * Item area reference, kept only so unbind can detach its listener.
   */
  private View llItemView;

  public ImageListDialogAdapter$ViewHolder_ViewBinding(final ImageListDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.stvItemLicense = Utils.findRequiredViewAsType(source, R.id.stv_item_license, "field 'stvItemLicense'", SafeTextView.class);
    target.carviewItemType = Utils.findRequiredViewAsType(source, R.id.carview_item_type, "field 'carviewItemType'", CarView.class);
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'onItemClicked'");
    llItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImageListDialogAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvItemLicense = null;
    target.carviewItemType = null;

    llItemView.setOnClickListener(null);
    llItemView = null;
  }
}
