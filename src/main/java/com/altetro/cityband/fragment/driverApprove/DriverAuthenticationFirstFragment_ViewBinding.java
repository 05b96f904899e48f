/*
 * Connects the first driver-authentication fragment to its inflated layout. The constructor looks
 * up each required view by id in the source view and casts the ones the fragment keeps into its
 * fields. It also registers a debouncing click listener on twelve views, and every one of them
 * forwards to the fragment's single onClick. Views that carry a listener are also kept in private
 * fields so unbind can detach them later. unbind must run once, after the constructor: it nulls
 * the fragment's view fields and clears every listener, and a second call throws.
 */
package com.altetro.cityband.fragment.driverApprove;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.SuperTextView;

public class DriverAuthenticationFirstFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private DriverAuthenticationFirstFragment target;

  /**
   * Each *View field keeps a clicked view so unbind can remove its listener. These fields stay set
   * from the constructor until unbind.
   */
  private View imgIdCardFrontView;

  private View tvIdCardFrontHintView;

  private View imgIdCardBackView;

  private View tvIdCardBackHintView;

  private View stCardCodeView;

  private View stUserSexView;

  private View stUserBirthdayView;

  private View stTermOfValidityView;

  private View btnNextView;

  private View tvJumpView;

  private View imageLeftView;

  private View rlIdCardExampleView;

  /**
   * Every lookup uses findRequiredView, which throws if an id is missing from source. The quoted
   * description names the field or method that needed the view, so a layout that lacks any of
   * these ids fails here rather than later with a null field.
   */
  public DriverAuthenticationFirstFragment_ViewBinding(DriverAuthenticationFirstFragment target,
      View source) {
    this.target = target;

    View view;
    // The same view is found once and used twice: castView checks it against the field's type, and
    // the raw reference is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.img_id_card_front, "field 'imgIDCardFront' and method 'onClick'");
    target.imgIDCardFront = Utils.castView(view, R.id.img_id_card_front, "field 'imgIDCardFront'", ImageView.class);
    imgIdCardFrontView = view;
    // DebouncingOnClickListener ignores a rapid repeat click before calling doClick. doClick
    // routes to the fragment's shared onClick, where the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_card_front_hint, "field 'tvFrontHint' and method 'onClick'");
    target.tvFrontHint = Utils.castView(view, R.id.tv_id_card_front_hint, "field 'tvFrontHint'", TextView.class);
    tvIdCardFrontHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card_back, "field 'imgIDCardBack' and method 'onClick'");
    target.imgIDCardBack = Utils.castView(view, R.id.img_id_card_back, "field 'imgIDCardBack'", ImageView.class);
    imgIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_card_back_hint, "field 'tvBackHint' and method 'onClick'");
    target.tvBackHint = Utils.castView(view, R.id.tv_id_card_back_hint, "field 'tvBackHint'", TextView.class);
    tvIdCardBackHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llIdCardInfo and tvNoInfoShow get no listener, so findRequiredViewAsType does the lookup and
    // cast in one step and no reference to them is kept here.
    target.llIdCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_id_card_info, "field 'llIdCardInfo'", LinearLayout.class);
    target.tvNoInfoShow = Utils.findRequiredViewAsType(source, R.id.tv_no_info_show, "field 'tvNoInfoShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.st_card_code, "field 'stCardCode' and method 'onClick'");
    target.stCardCode = Utils.castView(view, R.id.st_card_code, "field 'stCardCode'", SuperTextView.class);
    stCardCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.stUserName = Utils.findRequiredViewAsType(source, R.id.st_user_name, "field 'stUserName'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_user_sex, "field 'stUserSex' and method 'onClick'");
    target.stUserSex = Utils.castView(view, R.id.st_user_sex, "field 'stUserSex'", SuperTextView.class);
    stUserSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.stUserNation = Utils.findRequiredViewAsType(source, R.id.st_user_nation, "field 'stUserNation'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_user_birthday, "field 'stUserBirthday' and method 'onClick'");
    target.stUserBirthday = Utils.castView(view, R.id.st_user_birthday, "field 'stUserBirthday'", SuperTextView.class);
    stUserBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Name, nation, address and organization rows are bound without a listener. Only rows that
    // have a listener are tracked in a *View field.
    target.stUserAddress = Utils.findRequiredViewAsType(source, R.id.st_user_address, "field 'stUserAddress'", SuperTextView.class);
    target.stOrganization = Utils.findRequiredViewAsType(source, R.id.st_organization, "field 'stOrganization'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.st_term_of_validity, "field 'stTermOfValidity' and method 'onClick'");
    target.stTermOfValidity = Utils.castView(view, R.id.st_term_of_validity, "field 'stTermOfValidity'", SuperTextView.class);
    stTermOfValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJump, "field 'tvJump' and method 'onClick'");
    target.tvJump = Utils.castView(view, R.id.tvJump, "field 'tvJump'", TextView.class);
    tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // image_left and rl_id_card_example have no fragment field, only a click listener, so their
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.image_left, "method 'onClick'");
    imageLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_id_card_example, "method 'onClick'");
    rlIdCardExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before this.target is cleared. A second unbind then finds null
    // and throws instead of touching released views.
    DriverAuthenticationFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor, so the fragment holds no views after unbind.
    target.imgIDCardFront = null;
    target.tvFrontHint = null;
    target.imgIDCardBack = null;
    target.tvBackHint = null;
    target.llIdCardInfo = null;
    target.tvNoInfoShow = null;
    target.stCardCode = null;
    target.stUserName = null;
    target.stUserSex = null;
    target.stUserNation = null;
    target.stUserBirthday = null;
    target.stUserAddress = null;
    target.stOrganization = null;
    target.stTermOfValidity = null;
    target.btnNext = null;
    target.tvJump = null;

    // Listeners are removed through the saved view references, because the fragment fields were
    // already nulled above. Each *View field is dropped right after its listener.
    imgIdCardFrontView.setOnClickListener(null);
    imgIdCardFrontView = null;
    tvIdCardFrontHintView.setOnClickListener(null);
    tvIdCardFrontHintView = null;
    imgIdCardBackView.setOnClickListener(null);
    imgIdCardBackView = null;
    tvIdCardBackHintView.setOnClickListener(null);
    tvIdCardBackHintView = null;
    stCardCodeView.setOnClickListener(null);
    stCardCodeView = null;
    stUserSexView.setOnClickListener(null);
    stUserSexView = null;
    stUserBirthdayView.setOnClickListener(null);
    stUserBirthdayView = null;
    stTermOfValidityView.setOnClickListener(null);
    stTermOfValidityView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
    imageLeftView.setOnClickListener(null);
    imageLeftView = null;
    rlIdCardExampleView.setOnClickListener(null);
    rlIdCardExampleView = null;
  }
}
