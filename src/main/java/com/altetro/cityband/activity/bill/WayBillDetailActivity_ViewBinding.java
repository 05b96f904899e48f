/*
 * Finds the views that WayBillDetailActivity needs by resource id under one root view and stores
 * them in the activity's fields, then clears those fields again on request. The constructor does
 * all lookups at once and keeps the activity in a private field. unbind() uses that same field to
 * null every field the constructor set, and it also serves as the guard against clearing twice.
 * Callers must construct once and call unbind at most once; no lookup happens after construction.
 */
package com.altetro.cityband.activity.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.CarStateView;
import com.altetro.cityband.view.SafeTextView;
import com.altetro.cityband.view.StartScoreShowView;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object can release the view references
 * without knowing which fields exist.
 */
public class WayBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it stays non-null from construction until the
   * first unbind and is the only state shared between the two methods.
   */
  private WayBillDetailActivity target;

  /**
   * Convenience entry for an activity whose content view is already set; it binds against the
   * whole window so ids anywhere in the activity's layout are found.
   */
  public WayBillDetailActivity_ViewBinding(WayBillDetailActivity target) {
    // getDecorView() is the window's root view, so this only works after the activity has a
    // window. Calling it before setContentView would make the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, which lets the same code run on any view tree that
   * contains all of these ids.
   */
  public WayBillDetailActivity_ViewBinding(WayBillDetailActivity target, View source) {
    // Stored first so unbind can later reach the same activity instance and clear exactly these
    // fields.
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. A missing id
    // or a wrong view type ends the constructor with an exception whose message includes the
    // quoted field text, so fields after the failing one stay unassigned.
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.llRevokeTop = Utils.findRequiredViewAsType(source, R.id.ll_revoke_top, "field 'llRevokeTop'", LinearLayout.class);
    target.tvRevokeDate = Utils.findRequiredViewAsType(source, R.id.tv_revoke_date, "field 'tvRevokeDate'", SafeTextView.class);
    target.llOtherTop = Utils.findRequiredViewAsType(source, R.id.ll_other_top, "field 'llOtherTop'", LinearLayout.class);
    // The iv and tv lookups come in pairs with matching number suffixes on both the id and the
    // field; keeping those suffixes aligned matters when editing them, because a swapped id still
    // binds without error if the type matches.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    // CardView fields are bound alongside the text views they appear with, so the activity can
    // hold the card as a whole as well as its individual text views.
    target.cvWayBillCodeInfo = Utils.findRequiredViewAsType(source, R.id.cv_way_bill_code_info, "field 'cvWayBillCodeInfo'", CardView.class);
    target.tvWayBillCode = Utils.findRequiredViewAsType(source, R.id.tv_way_bill_code, "field 'tvWayBillCode'", TextView.class);
    target.tvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tvBillTime'", TextView.class);
    target.cvBasicInformation = Utils.findRequiredViewAsType(source, R.id.cv_basic_information, "field 'cvBasicInformation'", CardView.class);
    // Field name and id differ here (stvGoodsNumb versus stv_goods_num); the binding goes by the
    // id, so renaming the field requires changing only this line and the matching line in unbind.
    target.stvGoodsNumb = Utils.findRequiredViewAsType(source, R.id.stv_goods_num, "field 'stvGoodsNumb'", SafeTextView.class);
    target.stvDetailsMode = Utils.findRequiredViewAsType(source, R.id.stv_details_mode, "field 'stvDetailsMode'", SafeTextView.class);
    target.stvDetailsConsignor = Utils.findRequiredViewAsType(source, R.id.stv_details_consignor, "field 'stvDetailsConsignor'", SafeTextView.class);
    target.stvDetailsUnLoadingCode = Utils.findRequiredViewAsType(source, R.id.stv_details_unloading_code, "field 'stvDetailsUnLoadingCode'", SafeTextView.class);
    target.stvDetailsShipper = Utils.findRequiredViewAsType(source, R.id.stv_details_shipper, "field 'stvDetailsShipper'", SafeTextView.class);
    target.stvDetailsUnloading = Utils.findRequiredViewAsType(source, R.id.stv_details_unloading, "field 'stvDetailsUnloading'", SafeTextView.class);
    target.stvDetailsShipAddress = Utils.findRequiredViewAsType(source, R.id.stv_details_ship_address, "field 'stvDetailsShipAddress'", SafeTextView.class);
    target.stvDetailsUnloadAddress = Utils.findRequiredViewAsType(source, R.id.stv_details_unload_address, "field 'stvDetailsUnloadAddress'", SafeTextView.class);
    target.cvCarInformation = Utils.findRequiredViewAsType(source, R.id.cv_car_information, "field 'cvCarInformation'", CardView.class);
    target.stvDetailsCarType = Utils.findRequiredViewAsType(source, R.id.stv_details_car_type, "field 'stvDetailsCarType'", SafeTextView.class);
    // Both state lookups expect the project's own CarStateView type, so a layout that puts a plain
    // view under these ids fails at the cast.
    target.csvCarState = Utils.findRequiredViewAsType(source, R.id.csv_car_state, "field 'csvCarState'", CarStateView.class);
    target.stvDetailsCarDriver = Utils.findRequiredViewAsType(source, R.id.stv_details_car_driver, "field 'stvDetailsCarDriver'", SafeTextView.class);
    target.csvDriverState = Utils.findRequiredViewAsType(source, R.id.csv_driver_state, "field 'csvDriverState'", CarStateView.class);
    target.cvGoodsInformation = Utils.findRequiredViewAsType(source, R.id.cv_goods_information, "field 'cvGoodsInformation'", CardView.class);
    target.stvDetailsGoodsMode = Utils.findRequiredViewAsType(source, R.id.stv_details_goods_mode, "field 'stvDetailsGoodsMode'", SafeTextView.class);
    target.stvDetailsGoodsExpense = Utils.findRequiredViewAsType(source, R.id.stv_details_goods_expense, "field 'stvDetailsGoodsExpense'", SafeTextView.class);
    target.stvDetailsGoodsTotal = Utils.findRequiredViewAsType(source, R.id.stv_details_goods_total, "field 'stvDetailsGoodsTotal'", SafeTextView.class);
    target.cvUploadInformation = Utils.findRequiredViewAsType(source, R.id.cv_upload_information, "field 'cvUploadInformation'", CardView.class);
    target.stvDetailsUploadTime = Utils.findRequiredViewAsType(source, R.id.stv_details_upload_time, "field 'stvDetailsUploadTime'", SafeTextView.class);
    target.stvDetailsUploadAddress = Utils.findRequiredViewAsType(source, R.id.stv_details_upload_address, "field 'stvDetailsUploadAddress'", SafeTextView.class);
    // RecyclerView fields are only located here; adapters and layout managers are not set by this
    // class.
    target.rvUploadImage = Utils.findRequiredViewAsType(source, R.id.rv_upload_image, "field 'rvUploadImage'", RecyclerView.class);
    target.cvUnloadInformation = Utils.findRequiredViewAsType(source, R.id.cv_unload_information, "field 'cvUnloadInformation'", CardView.class);
    target.stvDetailsUnloadTime = Utils.findRequiredViewAsType(source, R.id.stv_details_unload_time, "field 'stvDetailsUnloadTime'", SafeTextView.class);
    target.stvDetailsUnloadUploadAddress = Utils.findRequiredViewAsType(source, R.id.stv_details_unload_upload_address, "field 'stvDetailsUnloadUploadAddress'", SafeTextView.class);
    target.rvUnloadImage = Utils.findRequiredViewAsType(source, R.id.rv_unload_image, "field 'rvUnloadImage'", RecyclerView.class);
    target.cvExpenseInformation = Utils.findRequiredViewAsType(source, R.id.cv_expense_information, "field 'cvExpenseInformation'", CardView.class);
    target.stvDetailsFreightExpense = Utils.findRequiredViewAsType(source, R.id.stv_details_freight_expense, "field 'stvDetailsFreightExpense'", SafeTextView.class);
    target.stvDetailsPayer = Utils.findRequiredViewAsType(source, R.id.stv_details_payer, "field 'stvDetailsPayer'", SafeTextView.class);
    target.stvDetailsDriverExpense = Utils.findRequiredViewAsType(source, R.id.stv_details_driver_expense, "field 'stvDetailsDriverExpense'", SafeTextView.class);
    target.stvDetailsServeExpense = Utils.findRequiredViewAsType(source, R.id.stv_details_serve_expense, "field 'stvDetailsServeExpense'", SafeTextView.class);
    target.stvDetailsServeExpenseRatio = Utils.findRequiredViewAsType(source, R.id.stv_details_serve_expense_ratio, "field 'stvDetailsServeExpenseRatio'", SafeTextView.class);
    target.stvDetailsPlatformExpense = Utils.findRequiredViewAsType(source, R.id.stv_details_platform_expense, "field 'stvDetailsPlatformExpense'", SafeTextView.class);
    target.cvInspectionInformation = Utils.findRequiredViewAsType(source, R.id.cv_inspection_information, "field 'cvInspectionInformation'", CardView.class);
    target.stvDetailsInspectionPeople = Utils.findRequiredViewAsType(source, R.id.stv_details_inspection_people, "field 'stvDetailsInspectionPeople'", SafeTextView.class);
    target.stvDetailsInspectionResult = Utils.findRequiredViewAsType(source, R.id.stv_details_inspection_result, "field 'stvDetailsInspectionResult'", SafeTextView.class);
    target.stvDetailsFundFlow = Utils.findRequiredViewAsType(source, R.id.stv_details_fund_flow, "field 'stvDetailsFundFlow'", SafeTextView.class);
    target.stvDetailsInspectionRemark = Utils.findRequiredViewAsType(source, R.id.stv_details_inspection_remark, "field 'stvDetailsInspectionRemark'", SafeTextView.class);
    target.cvEvaluateInformation = Utils.findRequiredViewAsType(source, R.id.cv_evaluate_information, "field 'cvEvaluateInformation'", CardView.class);
    // The id uses the stv_ prefix but is cast to StartScoreShowView rather than SafeTextView, so
    // the layout element under this id must be of that type.
    target.startShowView = Utils.findRequiredViewAsType(source, R.id.stv_details_start, "field 'startShowView'", StartScoreShowView.class);
    target.stvDetailsEvaluateRemark = Utils.findRequiredViewAsType(source, R.id.stv_details_evaluate_remark, "field 'stvDetailsEvaluateRemark'", SafeTextView.class);
    // The last two lookups; together with the others they make up the full set of fields that
    // unbind must clear, and the two lists need to stay in step.
    target.llNormalDriver = Utils.findRequiredViewAsType(source, R.id.ll_normal_driver, "field 'llNormalDriver'", LinearLayout.class);
    target.llLeaderDriver = Utils.findRequiredViewAsType(source, R.id.ll_leader_driver, "field 'llLeaderDriver'", LinearLayout.class);
  }

  /**
   * Clears every bound reference so the activity no longer points at views that may outlive it.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is nulled, so the assignments below still reach the
    // activity after this binding has let go of it.
    WayBillDetailActivity target = this.target;
    // A second call finds target already null and throws, because the fields were cleared by the
    // first call and nothing can be released again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so this object keeps no reference to the activity once
    // unbind starts clearing.
    this.target = null;

    // Nulls the fields in the same order as the constructor assigned them. A field assigned above
    // but missing here would keep its view reachable after unbind.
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
    target.cvWayBillCodeInfo = null;
    target.tvWayBillCode = null;
    target.tvBillTime = null;
    target.cvBasicInformation = null;
    target.stvGoodsNumb = null;
    target.stvDetailsMode = null;
    target.stvDetailsConsignor = null;
    target.stvDetailsUnLoadingCode = null;
    target.stvDetailsShipper = null;
    target.stvDetailsUnloading = null;
    target.stvDetailsShipAddress = null;
    target.stvDetailsUnloadAddress = null;
    target.cvCarInformation = null;
    target.stvDetailsCarType = null;
    target.csvCarState = null;
    target.stvDetailsCarDriver = null;
    target.csvDriverState = null;
    target.cvGoodsInformation = null;
    target.stvDetailsGoodsMode = null;
    target.stvDetailsGoodsExpense = null;
    target.stvDetailsGoodsTotal = null;
    target.cvUploadInformation = null;
    target.stvDetailsUploadTime = null;
    target.stvDetailsUploadAddress = null;
    target.rvUploadImage = null;
    target.cvUnloadInformation = null;
    target.stvDetailsUnloadTime = null;
    target.stvDetailsUnloadUploadAddress = null;
    target.rvUnloadImage = null;
    target.cvExpenseInformation = null;
    target.stvDetailsFreightExpense = null;
    target.stvDetailsPayer = null;
    target.stvDetailsDriverExpense = null;
    target.stvDetailsServeExpense = null;
    target.stvDetailsServeExpenseRatio = null;
    target.stvDetailsPlatformExpense = null;
    target.cvInspectionInformation = null;
    target.stvDetailsInspectionPeople = null;
    target.stvDetailsInspectionResult = null;
    target.stvDetailsFundFlow = null;
    target.stvDetailsInspectionRemark = null;
    target.cvEvaluateInformation = null;
    target.startShowView = null;
    target.stvDetailsEvaluateRemark = null;
    // The final two assignments close out the list. Any field added to the constructor must also
    // be nulled here, or the activity keeps a reference to that view after unbind.
    target.llNormalDriver = null;
    target.llLeaderDriver = null;
  }
}
