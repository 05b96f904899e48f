/*
 * Binds the popup's image view from the given content view and clears it on unbind. A missing view
 * throws during binding, and a second unbind throws because target is cleared the first time.
 */
package com.altetro.cityband.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;

public class PopShowBigImage_ViewBinding implements Unbinder {
  private PopShowBigImage target;

  @UiThread
  public PopShowBigImage_ViewBinding(PopShowBigImage target, View source) {
    this.target = target;

    target.ivBigImage = Utils.findRequiredViewAsType(source, R.id.iv_big_img, "field 'ivBigImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopShowBigImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBigImage = null;
  }
}
