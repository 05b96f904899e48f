/*
 * Connects DriverAuthenticationDetailActivity's annotated fields to views and sends taps on its
 * five document images to its onClick method, following ButterKnife's binding contract. The
 * constructor looks up every view under a root view, casts each to its field type, and attaches a
 * debouncing click listener to each image while keeping a reference to it. unbind undoes this
 * once: it clears the activity's fields, then removes and releases the stored listeners, and a
 * second call throws.
 */
package com.altetro.cityband.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.DriverAuthenticationStateView;
import com.altetro.cityband.view.SuperTextView;

public class DriverAuthenticationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind nulls it to mark the bindings as
   * released.
   */
  private DriverAuthenticationDetailActivity target;

  /**
   * Each of the five stored image views exists so unbind can take the listener off the same view
   * it was attached to.
   */
  private View imgIdCardFrontView;

  private View imgIdCardBackView;

  private View imgDriverFrontView;

  private View imgDriverBackView;

  private View imgWorkFrontView;

  public DriverAuthenticationDetailActivity_ViewBinding(DriverAuthenticationDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // this constructor runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DriverAuthenticationDetailActivity_ViewBinding(final DriverAuthenticationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.drState = Utils.findRequiredViewAsType(source, R.id.dr_state, "field 'drState'", DriverAuthenticationStateView.class);
    target.llFailCause = Utils.findRequiredViewAsType(source, R.id.ll_fail_cause, "field 'llFailCause'", LinearLayout.class);
    target.tvFailCause = Utils.findRequiredViewAsType(source, R.id.tv_fail_cause, "field 'tvFailCause'", TextView.class);
    // Clickable images are found as plain views first, so one reference is both cast for the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.img_id_card_front, "field 'imgIdCardFront' and method 'onClick'");
    target.imgIdCardFront = Utils.castView(view, R.id.img_id_card_front, "field 'imgIdCardFront'", ImageView.class);
    imgIdCardFrontView = view;
    // The debouncing listener suppresses rapid repeat taps, then hands the tapped view to onClick,
    // where its id picks the URL.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the front image: cast for the field, stored for unbind, and wired to
    // onClick.
    view = Utils.findRequiredView(source, R.id.img_id_card_back, "field 'imgIdCardBack' and method 'onClick'");
    target.imgIdCardBack = Utils.castView(view, R.id.img_id_card_back, "field 'imgIdCardBack'", ImageView.class);
    imgIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stCardCode = Utils.findRequiredViewAsType(source, R.id.st_card_code, "field 'stCardCode'", SuperTextView.class);
    target.stUserName = Utils.findRequiredViewAsType(source, R.id.st_user_name, "field 'stUserName'", SuperTextView.class);
    target.stUserSex = Utils.findRequiredViewAsType(source, R.id.st_user_sex, "field 'stUserSex'", SuperTextView.class);
    target.stUserNation = Utils.findRequiredViewAsType(source, R.id.st_user_nation, "field 'stUserNation'", SuperTextView.class);
    target.stUserBirthday = Utils.findRequiredViewAsType(source, R.id.st_user_birthday, "field 'stUserBirthday'", SuperTextView.class);
    target.stUserAddress = Utils.findRequiredViewAsType(source, R.id.st_user_address, "field 'stUserAddress'", SuperTextView.class);
    target.stOrganization = Utils.findRequiredViewAsType(source, R.id.st_organization, "field 'stOrganization'", SuperTextView.class);
    target.stTermOfValidity = Utils.findRequiredViewAsType(source, R.id.st_term_of_validity, "field 'stTermOfValidity'", SuperTextView.class);
    // Both driving-licence images and the qualification image below follow the same find, cast,
    // store and listen steps.
    view = Utils.findRequiredView(source, R.id.img_driver_front, "field 'imgDriverFront' and method 'onClick'");
    target.imgDriverFront = Utils.castView(view, R.id.img_driver_front, "field 'imgDriverFront'", ImageView.class);
    imgDriverFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_driver_back, "field 'imgDriverBack' and method 'onClick'");
    target.imgDriverBack = Utils.castView(view, R.id.img_driver_back, "field 'imgDriverBack'", ImageView.class);
    imgDriverBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stDriverCode = Utils.findRequiredViewAsType(source, R.id.st_driver_code, "field 'stDriverCode'", SuperTextView.class);
    target.stLicenceAuthority = Utils.findRequiredViewAsType(source, R.id.st_licence_authority, "field 'stLicenceAuthority'", SuperTextView.class);
    target.stGetLicenceDate = Utils.findRequiredViewAsType(source, R.id.st_get_licence_date, "field 'stGetLicenceDate'", SuperTextView.class);
    target.stCarType = Utils.findRequiredViewAsType(source, R.id.st_car_type, "field 'stCarType'", SuperTextView.class);
    target.stValidityDate = Utils.findRequiredViewAsType(source, R.id.st_validity_date, "field 'stValidityDate'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.img_work_front, "field 'imgWorkFront' and method 'onClick'");
    target.imgWorkFront = Utils.castView(view, R.id.img_work_front, "field 'imgWorkFront'", ImageView.class);
    imgWorkFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stWorkCode = Utils.findRequiredViewAsType(source, R.id.st_work_code, "field 'stWorkCode'", SuperTextView.class);
    target.stOccupationCode = Utils.findRequiredViewAsType(source, R.id.st_occupation_code, "field 'stOccupationCode'", SuperTextView.class);
    target.stOccupationType = Utils.findRequiredViewAsType(source, R.id.st_occupation_type, "field 'stOccupationType'", SuperTextView.class);
    // The grid, button and other-image container bound here are the views the activity changes
    // once data arrives.
    target.rvOtherImg = Utils.findRequiredViewAsType(source, R.id.rv_other_img, "field 'rvOtherImg'", RecyclerView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", Button.class);
    target.llOtherImageParent = Utils.findRequiredViewAsType(source, R.id.ll_other_image_parent, "field 'llOtherImageParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DriverAuthenticationDetailActivity target = this.target;
    // target is copied to a local and the field nulled right after the check, so any second call
    // reaches this check and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, dropping the activity's references to the view tree it was
    // bound to.
    target.drState = null;
    target.llFailCause = null;
    target.tvFailCause = null;
    target.imgIdCardFront = null;
    target.imgIdCardBack = null;
    target.stCardCode = null;
    target.stUserName = null;
    target.stUserSex = null;
    target.stUserNation = null;
    target.stUserBirthday = null;
    target.stUserAddress = null;
    target.stOrganization = null;
    target.stTermOfValidity = null;
    target.imgDriverFront = null;
    target.imgDriverBack = null;
    target.stDriverCode = null;
    target.stLicenceAuthority = null;
    target.stGetLicenceDate = null;
    target.stCarType = null;
    target.stValidityDate = null;
    target.imgWorkFront = null;
    target.stWorkCode = null;
    target.stOccupationCode = null;
    target.stOccupationType = null;
    target.rvOtherImg = null;
    target.btnUpdate = null;
    target.llOtherImageParent = null;
    // Listeners come off the views stored in this object, since the activity's own image fields
    // were already nulled above; each stored reference is released right after.
    imgIdCardFrontView.setOnClickListener(null);
    imgIdCardFrontView = null;
    imgIdCardBackView.setOnClickListener(null);
    imgIdCardBackView = null;
    imgDriverFrontView.setOnClickListener(null);
    imgDriverFrontView = null;
    imgDriverBackView.setOnClickListener(null);
    imgDriverBackView = null;
    imgWorkFrontView.setOnClickListener(null);
    imgWorkFrontView = null;
  }
}
