/*
 * Attaches the sheet's three buttons to onViewClicked, passing the tapped view so its switch can
 * tell them apart, and detaches them on unbind. The one-argument constructor looks the views up in
 * the dialog window's decor view, and each is required, so construction throws if any id is
 * missing. The view references are kept only so that unbind can remove the listeners.
 */
package com.altetro.cityband.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;

public class PopSelectUploadImage_ViewBinding implements Unbinder {
  private PopSelectUploadImage target;

  private View cameraView;
  private View photoAlbumView;
  private View cancelView;

  @UiThread
  public PopSelectUploadImage_ViewBinding(PopSelectUploadImage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopSelectUploadImage_ViewBinding(final PopSelectUploadImage target, View view) {
    this.target = target;

    View view2;
    view2 = Utils.findRequiredView(view, R.id.tv_camera, "method 'onViewClicked'");
    cameraView = view2;
    // The debouncing listener keeps rapid repeat taps from firing the handler twice.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv_photo_album, "method 'onViewClicked'");
    photoAlbumView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cameraView.setOnClickListener(null);
    cameraView = null;
    photoAlbumView.setOnClickListener(null);
    photoAlbumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
