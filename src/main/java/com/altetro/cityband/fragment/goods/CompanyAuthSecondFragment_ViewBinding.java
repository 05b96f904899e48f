/*
 * Connects a CompanyAuthSecondFragment to its layout. The constructor looks up nine views under
 * the given root and stores eight of them in the fragment's fields. Clicks on all nine go to the
 * fragment's single onClick(View) through debouncing listeners. Each clicked view is also kept in
 * a private field, so unbind() can later detach its listener. unbind() clears the fragment's view
 * fields, removes every listener and drops its own references; calling it a second time throws.
 */
package com.altetro.cityband.fragment.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;

public class CompanyAuthSecondFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled and whose onClick receives taps. unbind() sets it to
   * null, and a null value means the binding is already cleared.
   */
  private CompanyAuthSecondFragment target;

  /**
   * One private reference is kept per clickable view, so unbind() can still clear each listener
   * after the fragment's own fields have been nulled.
   */
  private View ivBusinessLicenseView;

  private View ivLogoShowView;

  private View ivLogoView;

  private View ivOtherShowView;

  private View rvOtherImgView;

  private View tvSubmitView;

  private View tvBusinessReUploadView;

  private View tvLogoReUploadView;

  private View tvShowExampleView;

  public CompanyAuthSecondFragment_ViewBinding(final CompanyAuthSecondFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with this description in its message, when the id is absent from
    // source, so every id below must exist in the inflated layout. The found view is cast to
    // ImageView for the field but kept as a plain View for later listener cleanup.
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onClick'");
    target.ivBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    ivBusinessLicenseView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // doClick, so rapid taps on these views reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo_show, "field 'ivLogoShow' and method 'onClick'");
    target.ivLogoShow = Utils.castView(view, R.id.iv_logo_show, "field 'ivLogoShow'", ImageView.class);
    ivLogoShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_show, "field 'ivOtherShow' and method 'onClick'");
    target.ivOtherShow = Utils.castView(view, R.id.iv_other_show, "field 'ivOtherShow'", ImageView.class);
    ivOtherShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView itself gets a click listener, so a tap on its own area reaches onClick with
    // rv_other_img as the view id.
    view = Utils.findRequiredView(source, R.id.rv_other_img, "field 'rvOtherImg' and method 'onClick'");
    target.rvOtherImg = Utils.castView(view, R.id.rv_other_img, "field 'rvOtherImg'", RecyclerView.class);
    rvOtherImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_reupload, "field 'tvBusinessReUpload' and method 'onClick'");
    target.tvBusinessReUpload = Utils.castView(view, R.id.tv_business_reupload, "field 'tvBusinessReUpload'", TextView.class);
    tvBusinessReUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logo_reupload, "field 'tvLogoReUpload' and method 'onClick'");
    target.tvLogoReUpload = Utils.castView(view, R.id.tv_logo_reupload, "field 'tvLogoReUpload'", TextView.class);
    tvLogoReUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for clicks and the fragment has no field for it, which is why
    // unbind() clears no target field for tv_show_example.
    view = Utils.findRequiredView(source, R.id.tv_show_example, "method 'onClick'");
    tvShowExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyAuthSecondFragment target = this.target;
    // A second call finds target already null and throws here, before it can touch the view
    // fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a layout that is being torn
    // down.
    target.ivBusinessLicense = null;
    target.ivLogoShow = null;
    target.ivLogo = null;
    target.ivOtherShow = null;
    target.rvOtherImg = null;
    target.tvSubmit = null;
    target.tvBusinessReUpload = null;
    target.tvLogoReUpload = null;

    // Removing the listeners matters because the anonymous listener classes capture target;
    // without this, the views would keep the fragment reachable.
    ivBusinessLicenseView.setOnClickListener(null);
    ivBusinessLicenseView = null;
    ivLogoShowView.setOnClickListener(null);
    ivLogoShowView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    ivOtherShowView.setOnClickListener(null);
    ivOtherShowView = null;
    rvOtherImgView.setOnClickListener(null);
    rvOtherImgView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvBusinessReUploadView.setOnClickListener(null);
    tvBusinessReUploadView = null;
    tvLogoReUploadView.setOnClickListener(null);
    tvLogoReUploadView = null;
    tvShowExampleView.setOnClickListener(null);
    tvShowExampleView = null;
  }
}
