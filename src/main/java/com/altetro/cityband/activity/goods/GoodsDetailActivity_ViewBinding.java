/*
 * Connects each bound view field of GoodsDetailActivity to its view under a source view and sends
 * clicks on its three action buttons to the activity's single onClick, using ButterKnife's
 * Unbinder contract. The constructor looks up every required view by resource id and casts it to
 * the field's type. It keeps the three clickable views so their listeners can be detached later.
 * unbind clears the target reference, nulls every bound field and removes those listeners, and it
 * can succeed only once per binding.
 */
package com.altetro.cityband.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.SafeTextView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity whose fields get filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private GoodsDetailActivity target;

  /**
   * The clickable dispatch-list view is kept here so unbind can remove its listener after the
   * target's fields are already null.
   */
  private View view7f08045a;

  /**
   * The cancel button view is kept for the same listener removal in unbind.
   */
  private View view7f080454;

  /**
   * The dispatch button view is kept for the same listener removal in unbind.
   */
  private View view7f080459;

  /**
   * Binds against the activity's window decor view, so each id is searched across the whole window
   * content.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception that names the field if the id is missing or the view has the
   * wrong type. A layout lacking any of these views therefore fails here, before the activity can
   * use a null field.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // This local is reused for the three views that are both fields and click targets.
    View view;
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.llRevokeTop = Utils.findRequiredViewAsType(source, R.id.ll_revoke_top, "field 'llRevokeTop'", LinearLayout.class);
    target.tvRevokeDate = Utils.findRequiredViewAsType(source, R.id.tv_revoke_date, "field 'tvRevokeDate'", SafeTextView.class);
    target.llOtherTop = Utils.findRequiredViewAsType(source, R.id.ll_other_top, "field 'llOtherTop'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.stvGoodsNum = Utils.findRequiredViewAsType(source, R.id.stv_goods_num, "field 'stvGoodsNum'", SafeTextView.class);
    target.stvDetailsMode = Utils.findRequiredViewAsType(source, R.id.stv_details_mode, "field 'stvDetailsMode'", SafeTextView.class);
    target.stvDetailsConsignor = Utils.findRequiredViewAsType(source, R.id.stv_details_consignor, "field 'stvDetailsConsignor'", SafeTextView.class);
    target.stvDetailsUnloadingName = Utils.findRequiredViewAsType(source, R.id.stv_details_unloading_name, "field 'stvDetailsUnloadingName'", SafeTextView.class);
    target.stvDetailsUnloadingCode = Utils.findRequiredViewAsType(source, R.id.stv_details_unloading_code, "field 'stvDetailsUnloadingCode'", SafeTextView.class);
    target.stvDetailsShipCity = Utils.findRequiredViewAsType(source, R.id.stv_details_ship_city, "field 'stvDetailsShipCity'", SafeTextView.class);
    target.stvDetailsShipAddress = Utils.findRequiredViewAsType(source, R.id.stv_details_ship_address, "field 'stvDetailsShipAddress'", SafeTextView.class);
    target.stvDetailsUnloadCity = Utils.findRequiredViewAsType(source, R.id.stv_details_unload_city, "field 'stvDetailsUnloadCity'", SafeTextView.class);
    target.stvDetailsUnloadAddress = Utils.findRequiredViewAsType(source, R.id.stv_details_unload_address, "field 'stvDetailsUnloadAddress'", SafeTextView.class);
    target.stvDetailsShipper = Utils.findRequiredViewAsType(source, R.id.stv_details_shipper, "field 'stvDetailsShipper'", SafeTextView.class);
    target.stvDetailsUnloading = Utils.findRequiredViewAsType(source, R.id.stv_details_unloading, "field 'stvDetailsUnloading'", SafeTextView.class);
    target.stvDetailsShipDate = Utils.findRequiredViewAsType(source, R.id.stv_details_ship_date, "field 'stvDetailsShipDate'", SafeTextView.class);
    target.stvDetailsUnloadDate = Utils.findRequiredViewAsType(source, R.id.stv_details_unload_date, "field 'stvDetailsUnloadDate'", SafeTextView.class);
    target.stvDetailsGoodsMode = Utils.findRequiredViewAsType(source, R.id.stv_details_goods_mode, "field 'stvDetailsGoodsMode'", SafeTextView.class);
    target.stvDetailsGoodsName = Utils.findRequiredViewAsType(source, R.id.stv_details_goods_name, "field 'stvDetailsGoodsName'", SafeTextView.class);
    target.stvDetailsGoodsTotal = Utils.findRequiredViewAsType(source, R.id.stv_details_goods_total, "field 'stvDetailsGoodsTotal'", SafeTextView.class);
    target.stvDetailsGoodsInsurance = Utils.findRequiredViewAsType(source, R.id.stv_details_goods_insurance, "field 'stvDetailsGoodsInsurance'", SafeTextView.class);
    target.stvDetailsTransportMoney = Utils.findRequiredViewAsType(source, R.id.stv_details_transport_money, "field 'stvDetailsTransportMoney'", SafeTextView.class);
    target.stvDetailsTransportRemarks = Utils.findRequiredViewAsType(source, R.id.stv_details_transport_remarks, "field 'stvDetailsTransportRemarks'", SafeTextView.class);
    target.stvDetailsDispatchTotal = Utils.findRequiredViewAsType(source, R.id.stv_details_dispatch_total, "field 'stvDetailsDispatchTotal'", SafeTextView.class);
    target.stvDetailsDispatchWait = Utils.findRequiredViewAsType(source, R.id.stv_details_dispatch_wait, "field 'stvDetailsDispatchWait'", SafeTextView.class);
    target.stvDetailsDispatchOver = Utils.findRequiredViewAsType(source, R.id.stv_details_dispatch_over, "field 'stvDetailsDispatchOver'", SafeTextView.class);
    // The view is first fetched as a plain View, so the same object can be cast into the field and
    // also be given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_schedul_list, "field 'tvSchedulList' and method 'onClick'");
    target.tvSchedulList = Utils.castView(view, R.id.tv_schedul_list, "field 'tvSchedulList'", TextView.class);
    view7f08045a = view;
    // DebouncingOnClickListener ignores a click that comes too soon after a previous one, using
    // state shared by all its instances, and then calls doClick. doClick forwards to the target's
    // single onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel button is bound the same way and also forwards to onClick.
    view = Utils.findRequiredView(source, R.id.tv_revoke, "field 'tvRevoke' and method 'onClick'");
    target.tvRevoke = Utils.castView(view, R.id.tv_revoke, "field 'tvRevoke'", TextView.class);
    view7f080454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dispatch button is bound the same way and also forwards to onClick.
    view = Utils.findRequiredView(source, R.id.tv_schedul, "field 'tvSchedul' and method 'onClick'");
    target.tvSchedul = Utils.castView(view, R.id.tv_schedul, "field 'tvSchedul'", TextView.class);
    view7f080459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer points at the activity
    // even if a later step throws.
    this.target = null;

    // Every bound field is nulled, so any use of these views from the activity after unbind finds
    // null.
    target.ivTopBg = null;
    target.llRevokeTop = null;
    target.tvRevokeDate = null;
    target.llOtherTop = null;
    target.iv1 = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.stvGoodsNum = null;
    target.stvDetailsMode = null;
    target.stvDetailsConsignor = null;
    target.stvDetailsUnloadingName = null;
    target.stvDetailsUnloadingCode = null;
    target.stvDetailsShipCity = null;
    target.stvDetailsShipAddress = null;
    target.stvDetailsUnloadCity = null;
    target.stvDetailsUnloadAddress = null;
    target.stvDetailsShipper = null;
    target.stvDetailsUnloading = null;
    target.stvDetailsShipDate = null;
    target.stvDetailsUnloadDate = null;
    target.stvDetailsGoodsMode = null;
    target.stvDetailsGoodsName = null;
    target.stvDetailsGoodsTotal = null;
    target.stvDetailsGoodsInsurance = null;
    target.stvDetailsTransportMoney = null;
    target.stvDetailsTransportRemarks = null;
    target.stvDetailsDispatchTotal = null;
    target.stvDetailsDispatchWait = null;
    target.stvDetailsDispatchOver = null;
    target.tvSchedulList = null;
    target.tvRevoke = null;
    target.tvSchedul = null;

    // Listeners are removed through the stored views, not through the target's fields, because
    // those fields were just nulled. Removing them drops the anonymous listeners that capture the
    // activity.
    view7f08045a.setOnClickListener(null);
    view7f08045a = null;
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f080459.setOnClickListener(null);
    view7f080459 = null;
  }
}
