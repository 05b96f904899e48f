/*
 * Looks up each view of the waybill detail screen by resource id, casts it to its expected widget
 * class and stores it in the matching field of the activity, then sets all of those fields back to
 * null on unbind. The one-argument constructor searches from the activity's window decor view and
 * delegates to the two-argument constructor, which does every lookup in a single pass. The
 * activity reference is the only state the binding keeps. unbind reads that reference, throws if
 * it is already null and then clears it, so it can succeed once per binding. A view added to the
 * screen needs a lookup in the constructor and a matching null assignment in unbind.
 */
package com.altetro.cityband.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.SafeTextView;
import com.altetro.cityband.view.StartScoreShowView;

public class CompanyWaybillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It becomes null in unbind, and that is how a second
   * unbind call is detected.
   */
  private CompanyWaybillDetailActivity target;

  /**
   * Searches the activity's whole window, so the activity's layout must already be set when this
   * runs. Otherwise the first required lookup fails with an exception that names the field.
   */
  public CompanyWaybillDetailActivity_ViewBinding(CompanyWaybillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each call searches source for the id, throws if the view is absent and casts it to the given
   * class. The quoted string only names the field in that failure message. The lookups run top to
   * bottom, so the first missing id stops binding and leaves every later field unset.
   */
  public CompanyWaybillDetailActivity_ViewBinding(CompanyWaybillDetailActivity target, View source) {
    this.target = target;

    // The class argument must be the widget's actual class in the layout or one of its supertypes.
    // A mismatch fails here at bind time, not when the field is first used.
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
    target.tvYdNum = Utils.findRequiredViewAsType(source, R.id.tv_yd_num, "field 'tvYdNum'", SafeTextView.class);
    // The field and the id differ here: tvYdTime binds tv_yd_date_time. A rename on either side
    // must keep this pairing.
    target.tvYdTime = Utils.findRequiredViewAsType(source, R.id.tv_yd_date_time, "field 'tvYdTime'", SafeTextView.class);
    target.tvHyNum = Utils.findRequiredViewAsType(source, R.id.tv_hy_num, "field 'tvHyNum'", SafeTextView.class);
    target.tvHyMode = Utils.findRequiredViewAsType(source, R.id.tv_hy_mode, "field 'tvHyMode'", SafeTextView.class);
    target.tvHyOwner = Utils.findRequiredViewAsType(source, R.id.tv_hy_owner, "field 'tvHyOwner'", SafeTextView.class);
    target.tvHyUnloadingCode = Utils.findRequiredViewAsType(source, R.id.tv_hy_unloading_code, "field 'tvHyUnloadingCode'", SafeTextView.class);
    target.tvHyShipper = Utils.findRequiredViewAsType(source, R.id.tv_hy_shipper, "field 'tvHyShipper'", SafeTextView.class);
    target.tvHyShipperTel = Utils.findRequiredViewAsType(source, R.id.tv_hy_shipper_tel, "field 'tvHyShipperTel'", SafeTextView.class);
    // tvHyUnload binds tv_hy_unloading, not a tv_hy_unload id, so check this line before renaming
    // the id.
    target.tvHyUnload = Utils.findRequiredViewAsType(source, R.id.tv_hy_unloading, "field 'tvHyUnload'", SafeTextView.class);
    target.tvHyUnloadTel = Utils.findRequiredViewAsType(source, R.id.tv_hy_unloading_tel, "field 'tvHyUnloadTel'", SafeTextView.class);
    target.tvHyShipAddress = Utils.findRequiredViewAsType(source, R.id.tv_hy_ship_address, "field 'tvHyShipAddress'", SafeTextView.class);
    target.tvHyUnloadAddress = Utils.findRequiredViewAsType(source, R.id.tv_hy_unload_address, "field 'tvHyUnloadAddress'", SafeTextView.class);
    // tvCarPlateNumber binds tv_car_platenumber, which has no underscore inside platenumber.
    target.tvCarPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_platenumber, "field 'tvCarPlateNumber'", SafeTextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", SafeTextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", SafeTextView.class);
    target.tvDriverTel = Utils.findRequiredViewAsType(source, R.id.tv_driver_tel, "field 'tvDriverTel'", SafeTextView.class);
    target.tvDriverStatus = Utils.findRequiredViewAsType(source, R.id.tv_driver_status, "field 'tvDriverStatus'", SafeTextView.class);
    target.tvGoodsMode = Utils.findRequiredViewAsType(source, R.id.tv_goods_mode, "field 'tvGoodsMode'", SafeTextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", SafeTextView.class);
    target.tvGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_total, "field 'tvGoodsTotal'", SafeTextView.class);
    // The card is bound as a CardView, and the rows inside it are bound by their own ids. So every
    // nested row still needs a unique id in the layout.
    target.cvLoadInformation = Utils.findRequiredViewAsType(source, R.id.cv_load_information, "field 'cvLoadInformation'", CardView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", SafeTextView.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'tvLoadAddress'", SafeTextView.class);
    // The image lists are bound only as RecyclerView. No adapter or layout manager is attached
    // here.
    target.rvLoadImage = Utils.findRequiredViewAsType(source, R.id.rv_load_image, "field 'rvLoadImage'", RecyclerView.class);
    target.cvUnloadInformation = Utils.findRequiredViewAsType(source, R.id.cv_unload_information, "field 'cvUnloadInformation'", CardView.class);
    target.tvUnloadTime = Utils.findRequiredViewAsType(source, R.id.tv_unload_time, "field 'tvUnloadTime'", SafeTextView.class);
    target.tvUnloadAddress = Utils.findRequiredViewAsType(source, R.id.tv_unload_address, "field 'tvUnloadAddress'", SafeTextView.class);
    target.rvUnloadImage = Utils.findRequiredViewAsType(source, R.id.rv_unload_image, "field 'rvUnloadImage'", RecyclerView.class);
    target.cvFeeInformation = Utils.findRequiredViewAsType(source, R.id.cv_fee_information, "field 'cvFeeInformation'", CardView.class);
    target.tvFeeEachCar = Utils.findRequiredViewAsType(source, R.id.tv_fee_each_car, "field 'tvFeeEachCar'", SafeTextView.class);
    target.tvFeeUnit = Utils.findRequiredViewAsType(source, R.id.tv_fee_unit, "field 'tvFeeUnit'", SafeTextView.class);
    target.tvFeePayee = Utils.findRequiredViewAsType(source, R.id.tv_fee_payee, "field 'tvFeePayee'", SafeTextView.class);
    target.tvFeePayeeTel = Utils.findRequiredViewAsType(source, R.id.tv_fee_payee_tel, "field 'tvFeePayeeTel'", SafeTextView.class);
    target.tvFeeDriver = Utils.findRequiredViewAsType(source, R.id.tv_fee_driver, "field 'tvFeeDriver'", SafeTextView.class);
    target.tvFeeServer = Utils.findRequiredViewAsType(source, R.id.tv_fee_server, "field 'tvFeeServer'", SafeTextView.class);
    target.tvFeeRatio = Utils.findRequiredViewAsType(source, R.id.tv_fee_ratio, "field 'tvFeeRatio'", SafeTextView.class);
    target.tvFeePlatform = Utils.findRequiredViewAsType(source, R.id.tv_fee_platform, "field 'tvFeePlatform'", SafeTextView.class);
    target.cvAcceptInformation = Utils.findRequiredViewAsType(source, R.id.cv_accept_information, "field 'cvAcceptInformation'", CardView.class);
    target.tvAcceptor = Utils.findRequiredViewAsType(source, R.id.tv_acceptor, "field 'tvAcceptor'", SafeTextView.class);
    target.tvAcceptResult = Utils.findRequiredViewAsType(source, R.id.tv_accept_result, "field 'tvAcceptResult'", SafeTextView.class);
    target.tvAcceptMoneyUser = Utils.findRequiredViewAsType(source, R.id.tv_accept_money_user, "field 'tvAcceptMoneyUser'", SafeTextView.class);
    target.tvAcceptMoneyTel = Utils.findRequiredViewAsType(source, R.id.tv_accept_money_tel, "field 'tvAcceptMoneyTel'", SafeTextView.class);
    target.tvAcceptRemark = Utils.findRequiredViewAsType(source, R.id.tv_accept_remark, "field 'tvAcceptRemark'", SafeTextView.class);
    target.cvEvaluateInformation = Utils.findRequiredViewAsType(source, R.id.cv_evaluate_information, "field 'cvEvaluateInformation'", CardView.class);
    // tvScore is bound as StartScoreShowView despite its tv prefix, so the activity field must be
    // declared with a type this view can be assigned to.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", StartScoreShowView.class);
    target.tvEvaluateRemark = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_remark, "field 'tvEvaluateRemark'", SafeTextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // tvRevoke and tvSchedul are only stored. No click listener is attached in this binding,
    // unlike the listeners that EvaluateActivity's binding sets.
    target.tvRevoke = Utils.findRequiredViewAsType(source, R.id.tv_revoke, "field 'tvRevoke'", TextView.class);
    target.tvSchedul = Utils.findRequiredViewAsType(source, R.id.tv_schedul, "field 'tvSchedul'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local before this.target is cleared. The null assignments below
    // still reach the activity, and any later call sees null and throws.
    CompanyWaybillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is set to null here, so the activity keeps none of these
    // bound views after unbind. A field added to the constructor without a line here would keep
    // its view reachable.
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
    target.tvYdNum = null;
    target.tvYdTime = null;
    target.tvHyNum = null;
    target.tvHyMode = null;
    target.tvHyOwner = null;
    target.tvHyUnloadingCode = null;
    target.tvHyShipper = null;
    target.tvHyShipperTel = null;
    target.tvHyUnload = null;
    target.tvHyUnloadTel = null;
    target.tvHyShipAddress = null;
    target.tvHyUnloadAddress = null;
    target.tvCarPlateNumber = null;
    target.tvCarStatus = null;
    target.tvDriverName = null;
    target.tvDriverTel = null;
    target.tvDriverStatus = null;
    target.tvGoodsMode = null;
    target.tvGoodsPrice = null;
    target.tvGoodsTotal = null;
    target.cvLoadInformation = null;
    target.tvLoadTime = null;
    target.tvLoadAddress = null;
    target.rvLoadImage = null;
    target.cvUnloadInformation = null;
    target.tvUnloadTime = null;
    target.tvUnloadAddress = null;
    target.rvUnloadImage = null;
    target.cvFeeInformation = null;
    target.tvFeeEachCar = null;
    target.tvFeeUnit = null;
    target.tvFeePayee = null;
    target.tvFeePayeeTel = null;
    target.tvFeeDriver = null;
    target.tvFeeServer = null;
    target.tvFeeRatio = null;
    target.tvFeePlatform = null;
    target.cvAcceptInformation = null;
    target.tvAcceptor = null;
    target.tvAcceptResult = null;
    target.tvAcceptMoneyUser = null;
    target.tvAcceptMoneyTel = null;
    target.tvAcceptRemark = null;
    target.cvEvaluateInformation = null;
    target.tvScore = null;
    target.tvEvaluateRemark = null;
    target.llBottom = null;
    target.tvRevoke = null;
    target.tvSchedul = null;
  }
}
