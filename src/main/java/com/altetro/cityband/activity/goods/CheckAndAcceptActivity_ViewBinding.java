/*
 * Wires one CheckAndAcceptActivity to the views under a root view. Each required view is looked up
 * by id, type-checked and stored in the activity's field. Clickable views get a debouncing
 * listener that forwards to target.onClick, and the two EditTexts get TextWatchers. The view
 * references and watchers kept in this object's own fields are there so unbind can detach exactly
 * those listeners later. The activity's layout must already be in place, because a required lookup
 * throws when its id is absent or has another view type, and unbind may run only once.
 */
package com.altetro.cityband.activity.goods;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.SafeTextView;

/**
 * Binds CheckAndAcceptActivity's views into its fields and routes their clicks to onClick and
 * their text edits to afterDriverFeeChange or afterTextChange. unbind undoes all of it and can
 * run once per instance.
 */
public class CheckAndAcceptActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null value is what marks the
   * binding as already released.
   */
  private CheckAndAcceptActivity target;

  /**
   * Kept because unbind nulls the activity's tvDetail before it detaches listeners, so this is the
   * reference left to reach the view.
   */
  private View tvDetailView;
  /**
   * The watcher and its view are held as a pair because removeTextChangedListener needs the same
   * watcher instance that was added.
   */
  private TextWatcher etDriverFeeTextWatcher;
  private View etDriverFeeView;
  private View tvChangeFeeView;
  private View tvResultPassView;
  private View tvResultNotpassView;
  private View tvResultAcceptDelayView;
  private View tvFlowTelView;
  private TextWatcher etRemarkTextWatcher;
  private View etRemarkView;
  private View tvSureView;

  /**
   * Binds against the window's decor view, so lookups search the whole activity layout; it must
   * run after the content view is set or the required lookups fail.
   */
  public CheckAndAcceptActivity_ViewBinding(CheckAndAcceptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, and target's fields are written in place in the
   * order below.
   */
  public CheckAndAcceptActivity_ViewBinding(final CheckAndAcceptActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    // castView checks the class, so a layout where this id is not a SafeTextView fails here rather
    // than at first use.
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", SafeTextView.class);
    tvDetailView = view;
    // Every clickable view here forwards to the same onClick, which must tell them apart by the
    // view it receives; the debouncing wrapper drops a click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get no listener, so no copy is kept for unbind.
    target.tvFeeEachCar = Utils.findRequiredViewAsType(source, R.id.tv_fee_each_car, "field 'tvFeeEachCar'", SafeTextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", SafeTextView.class);
    target.tvReceiverTel = Utils.findRequiredViewAsType(source, R.id.tv_receiver_tel, "field 'tvReceiverTel'", SafeTextView.class);
    view = Utils.findRequiredView(source, R.id.et_driver_fee, "field 'etDriverFee' and method 'afterDriverFeeChange'");
    target.etDriverFee = Utils.castView(view, R.id.et_driver_fee, "field 'etDriverFee'", EditText.class);
    etDriverFeeView = view;
    // Only afterTextChanged forwards, so target.afterDriverFeeChange sees the whole text after each
    // edit rather than the changed range.
    etDriverFeeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterDriverFeeChange(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etDriverFeeTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_change_fee, "field 'tvChangeFee' and method 'onClick'");
    target.tvChangeFee = Utils.castView(view, R.id.tv_change_fee, "field 'tvChangeFee'", SafeTextView.class);
    tvChangeFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", SafeTextView.class);
    target.tvPlatformFee = Utils.findRequiredViewAsType(source, R.id.tv_platform_fee, "field 'tvPlatformFee'", SafeTextView.class);
    target.tvAcceptUser = Utils.findRequiredViewAsType(source, R.id.tv_accept_user, "field 'tvAcceptUser'", SafeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_result_pass, "field 'tvResultPass' and method 'onClick'");
    target.tvResultPass = Utils.castView(view, R.id.tv_result_pass, "field 'tvResultPass'", SafeTextView.class);
    tvResultPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_result_notpass, "field 'tvResultNotpass' and method 'onClick'");
    target.tvResultNotpass = Utils.castView(view, R.id.tv_result_notpass, "field 'tvResultNotpass'", SafeTextView.class);
    tvResultNotpassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_result_accept_delay, "field 'tvResultAcceptDelay' and method 'onClick'");
    target.tvResultAcceptDelay = Utils.castView(view, R.id.tv_result_accept_delay, "field 'tvResultAcceptDelay'", SafeTextView.class);
    tvResultAcceptDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFlowName = Utils.findRequiredViewAsType(source, R.id.tv_flow_name, "field 'tvFlowName'", SafeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_flow_tel, "field 'tvFlowTel' and method 'onClick'");
    target.tvFlowTel = Utils.castView(view, R.id.tv_flow_tel, "field 'tvFlowTel'", SafeTextView.class);
    tvFlowTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Follows the same pattern as the driver fee field, but edits go to afterTextChange with the
    // full Editable after each change.
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'etRemark' and method 'afterTextChange'");
    target.etRemark = Utils.castView(view, R.id.et_remark, "field 'etRemark'", EditText.class);
    etRemarkView = view;
    etRemarkTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChange(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etRemarkTextWatcher);
    target.tvRemarkLength = Utils.findRequiredViewAsType(source, R.id.tv_remark_length, "field 'tvRemarkLength'", SafeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", SafeTextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before any cleanup, so a second call throws
    // instead of touching the views twice.
    CheckAndAcceptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; listeners are detached afterwards through this
    // object's own saved view references.
    target.tvDetail = null;
    target.tvFeeEachCar = null;
    target.tvReceiverName = null;
    target.tvReceiverTel = null;
    target.etDriverFee = null;
    target.tvChangeFee = null;
    target.tvServiceFee = null;
    target.tvPlatformFee = null;
    target.tvAcceptUser = null;
    target.tvResultPass = null;
    target.tvResultNotpass = null;
    target.tvResultAcceptDelay = null;
    target.tvFlowName = null;
    target.tvFlowTel = null;
    target.etRemark = null;
    target.tvRemarkLength = null;
    target.tvSure = null;

    // Each listener is removed from the exact view it was set on before that reference is dropped.
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    ((TextView) etDriverFeeView).removeTextChangedListener(etDriverFeeTextWatcher);
    // The watcher is removed before its reference is nulled; nulling it first would leave it
    // attached with nothing able to remove it.
    etDriverFeeTextWatcher = null;
    etDriverFeeView = null;
    tvChangeFeeView.setOnClickListener(null);
    tvChangeFeeView = null;
    tvResultPassView.setOnClickListener(null);
    tvResultPassView = null;
    tvResultNotpassView.setOnClickListener(null);
    tvResultNotpassView = null;
    tvResultAcceptDelayView.setOnClickListener(null);
    tvResultAcceptDelayView = null;
    tvFlowTelView.setOnClickListener(null);
    tvFlowTelView = null;
    ((TextView) etRemarkView).removeTextChangedListener(etRemarkTextWatcher);
    etRemarkTextWatcher = null;
    etRemarkView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
