/*
 * Connects the fragment's annotated view fields to views in the inflated layout and routes taps on
 * the to-top image to the fragment's onClick through a debouncing listener. unbind reverses this
 * by clearing the fields and the listener.
 */
package com.altetro.cityband.fragment.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SupplyGoodsFragment_ViewBinding implements Unbinder {
  private SupplyGoodsFragment target;

  private View ivToTopView;

  public SupplyGoodsFragment_ViewBinding(final SupplyGoodsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the given description if the id is missing or the view has a
    // different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'ivEmptyIcon'", ImageView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // The to-top view is kept in ivToTopView, so unbind can remove its listener after the fragment
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'ivToTop' and method 'onClick'");
    target.ivToTop = Utils.castView(view, R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
    ivToTopView = view;
    // The debouncing listener ignores rapid repeat taps before calling the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SupplyGoodsFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.llEmpty = null;
    target.ivEmptyIcon = null;
    target.tvEmptyText = null;
    target.rvContent = null;
    target.ivToTop = null;

    // Removing the listener stops it from calling a fragment whose views are gone.
    ivToTopView.setOnClickListener(null);
    ivToTopView = null;
  }
}
