/*
 * Binds the image, delete icon and container views of one upload-image item to MyViewHolder's
 * fields by id, failing if any is missing, and unbind clears them once.
 */
package com.altetro.cityband.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;

public class OtherImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OtherImageAdapter.MyViewHolder target;

  public OtherImageAdapter$MyViewHolder_ViewBinding(OtherImageAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivData = Utils.findRequiredViewAsType(source, R.id.img_data, "field 'ivData'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'ivDelete'", ImageView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtherImageAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivData = null;
    target.ivDelete = null;
    target.llAll = null;
  }
}
