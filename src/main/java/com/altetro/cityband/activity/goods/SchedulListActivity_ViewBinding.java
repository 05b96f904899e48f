/*
 * Connects SchedulListActivity's annotated view fields and its click handler to the views in the
 * layout. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it to the activity. For the eight clickable ids it also installs a listener that
 * forwards to target.onClick. unbind reverses this by nulling the activity fields and removing the
 * listeners, and it can run only once.
 */
package com.altetro.cityband.activity.goods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SchedulListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private SchedulListActivity target;

  /**
   * Clickable views are kept here so that unbind can still remove their listeners after the
   * activity fields have been nulled.
   */
  private View llSelectTypeView;
  private View flPopView;
  private View tvAllView;
  private View tvWaitConfirmView;
  private View tvHasConfirmView;
  private View tvInConfirmView;
  private View tvHasRefuseView;
  private View tvHasFinishView;

  /**
   * Looks views up from the activity window's decor view, so the content view must already be set;
   * a missing id makes findRequiredView throw.
   */
  public SchedulListActivity_ViewBinding(SchedulListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings end up in the exception message when a view is missing or has the
   * wrong type.
   */
  public SchedulListActivity_ViewBinding(final SchedulListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType' and method 'onClick'");
    target.llSelectType = Utils.castView(view, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    llSelectTypeView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handling only need to be looked up and cast.
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'ivEmptyIcon'", ImageView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_pop, "field 'flPop' and method 'onClick'");
    target.flPop = Utils.castView(view, R.id.fl_pop, "field 'flPop'", FrameLayout.class);
    flPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_confirm, "field 'tvWaitConfirm' and method 'onClick'");
    target.tvWaitConfirm = Utils.castView(view, R.id.tv_wait_confirm, "field 'tvWaitConfirm'", TextView.class);
    tvWaitConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_has_confirm, "field 'tvHasConfirm' and method 'onClick'");
    target.tvHasConfirm = Utils.castView(view, R.id.tv_has_confirm, "field 'tvHasConfirm'", TextView.class);
    tvHasConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in_confirm, "field 'tvInConfirm' and method 'onClick'");
    target.tvInConfirm = Utils.castView(view, R.id.tv_in_confirm, "field 'tvInConfirm'", TextView.class);
    tvInConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_has_refuse, "field 'tvHasRefuse' and method 'onClick'");
    target.tvHasRefuse = Utils.castView(view, R.id.tv_has_refuse, "field 'tvHasRefuse'", TextView.class);
    tvHasRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_has_finish, "field 'tvHasFinish' and method 'onClick'");
    target.tvHasFinish = Utils.castView(view, R.id.tv_has_finish, "field 'tvHasFinish'", TextView.class);
    tvHasFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SchedulListActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelectType = null;
    target.tvSelectType = null;
    target.ivTriangle = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.ivEmptyIcon = null;
    target.tvEmptyText = null;
    target.rvContent = null;
    target.flPop = null;
    target.tvAll = null;
    target.tvWaitConfirm = null;
    target.tvHasConfirm = null;
    target.tvInConfirm = null;
    target.tvHasRefuse = null;
    target.tvHasFinish = null;

    // Removing the listeners drops the references the views hold to this binding and to the
    // activity.
    llSelectTypeView.setOnClickListener(null);
    llSelectTypeView = null;
    flPopView.setOnClickListener(null);
    flPopView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvWaitConfirmView.setOnClickListener(null);
    tvWaitConfirmView = null;
    tvHasConfirmView.setOnClickListener(null);
    tvHasConfirmView = null;
    tvInConfirmView.setOnClickListener(null);
    tvInConfirmView = null;
    tvHasRefuseView.setOnClickListener(null);
    tvHasRefuseView = null;
    tvHasFinishView.setOnClickListener(null);
    tvHasFinishView = null;
  }
}
