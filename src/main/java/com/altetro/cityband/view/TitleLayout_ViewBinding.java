/*
 * Wires TitleLayout's imageLeft and tvTitle fields to views looked up by id in a source view, and
 * clears both fields again through ButterKnife's Unbinder contract.
 */
package com.altetro.cityband.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;

public class TitleLayout_ViewBinding implements Unbinder {
  private TitleLayout target;

  public TitleLayout_ViewBinding(TitleLayout target) {
    // The one-argument form uses the TitleLayout itself as the view to search.
    this(target, target);
  }

  public TitleLayout_ViewBinding(TitleLayout target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'imageLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", SafeTextView.class);
  }

  @Override
  public void unbind() {
    TitleLayout target = this.target;
    // A second unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeft = null;
    target.tvTitle = null;
  }
}
