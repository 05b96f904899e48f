/*
 * Connects the activity's form fields to views found by id in its window, and sends taps on the
 * address, time, submit and loading-info rows to the activity's click method. Every lookup is
 * required, so the layout must be in place before the constructor runs. unbind reverses all of
 * this and can be called only once.
 */
package com.altetro.cityband.activity.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.CarView;
import com.altetro.cityband.view.SuperTextView;

public class UploadOrUnLoadActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private UploadOrUnLoadActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewRlAddress;

  private View viewRlTime;

  private View viewBtnUpload;

  private View viewRlShowStartInfo;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public UploadOrUnLoadActivity_ViewBinding(UploadOrUnLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadOrUnLoadActivity_ViewBinding(final UploadOrUnLoadActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.stGoodsName = Utils.findRequiredViewAsType(source, R.id.st_goods_name, "field 'stGoodsName'", SuperTextView.class);
    target.stGoodsTrans = Utils.findRequiredViewAsType(source, R.id.st_goods_trans, "field 'stGoodsTrans'", SuperTextView.class);
    target.stCarNumb = Utils.findRequiredViewAsType(source, R.id.st_car_numb, "field 'stCarNumb'", SuperTextView.class);
    target.cvCarState = Utils.findRequiredViewAsType(source, R.id.cv_car_state, "field 'cvCarState'", CarView.class);
    target.stAddress = Utils.findRequiredViewAsType(source, R.id.st_address, "field 'stAddress'", SuperTextView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.stTime = Utils.findRequiredViewAsType(source, R.id.st_time, "field 'stTime'", SuperTextView.class);
    target.stCarImageTitle = Utils.findRequiredViewAsType(source, R.id.st_car_image_title, "field 'stCarImageTitle'", SuperTextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tvCarTitle'", TextView.class);
    target.llStartInfoShow = Utils.findRequiredViewAsType(source, R.id.ll_start_info_show, "field 'llStartInfoShow'", LinearLayout.class);
    target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    target.stStartAddressShow = Utils.findRequiredViewAsType(source, R.id.st_start_address_show, "field 'stStartAddressShow'", SuperTextView.class);
    target.stStartTimeShow = Utils.findRequiredViewAsType(source, R.id.st_start_time_show, "field 'stStartTimeShow'", SuperTextView.class);
    target.rvImageShow = Utils.findRequiredViewAsType(source, R.id.rv_image_show, "field 'rvImageShow'", RecyclerView.class);
    // All four rows share one handler, and click switches on the view id; the debouncing listener
    // drops a tap that follows another too quickly.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'click'");
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'click'");
    viewRlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'click'");
    viewBtnUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show_start_info, "method 'click'");
    viewRlShowStartInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadOrUnLoadActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity keeps no view references after unbinding.
    target.stGoodsName = null;
    target.stGoodsTrans = null;
    target.stCarNumb = null;
    target.cvCarState = null;
    target.stAddress = null;
    target.ivRefresh = null;
    target.stTime = null;
    target.stCarImageTitle = null;
    target.rvImage = null;
    target.tvCarTitle = null;
    target.llStartInfoShow = null;
    target.llStart = null;
    target.stStartAddressShow = null;
    target.stStartTimeShow = null;
    target.rvImageShow = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewRlTime.setOnClickListener(null);
    viewRlTime = null;
    viewBtnUpload.setOnClickListener(null);
    viewBtnUpload = null;
    viewRlShowStartInfo.setOnClickListener(null);
    viewRlShowStartInfo = null;
  }
}
