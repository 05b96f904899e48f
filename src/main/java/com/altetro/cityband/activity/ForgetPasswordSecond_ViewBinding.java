/*
 * Connects ForgetPasswordSecond's password field, Finish button and eye icon to its fields. It
 * sends text changes to afterPasswordChanged and clicks on both buttons to onClick. It keeps each
 * view and the text watcher it attaches so unbind can remove exactly those listeners. A binding
 * can be unbound only once.
 */
package com.altetro.cityband.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;

public class ForgetPasswordSecond_ViewBinding implements Unbinder {
  private ForgetPasswordSecond target;

  private View edPasswordView;
  private TextWatcher edPasswordTextWatcher;
  private View btnFinishView;
  private View ivEyesView;

  /**
   * Looks up views under the window's decor view, so it requires the content view to be set first.
   */
  public ForgetPasswordSecond_ViewBinding(ForgetPasswordSecond target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordSecond_ViewBinding(final ForgetPasswordSecond target, View source) {
    this.target = target;

    View view;
    // Each lookup raises an error with the given description if the id is missing, so the layout
    // must contain all three views.
    view = Utils.findRequiredView(source, R.id.ed_password, "field 'edPassword' and method 'afterPasswordChanged'");
    target.edPassword = Utils.castView(view, R.id.ed_password, "field 'edPassword'", EditText.class);
    edPasswordView = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks are left empty.
    edPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterPasswordChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    // Finish and the eye icon share one onClick handler, which tells them apart by view id; the
    // debouncing listener drops rapid repeat clicks on either.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eyes, "field 'ivEyes' and method 'onClick'");
    target.ivEyes = Utils.castView(view, R.id.iv_eyes, "field 'ivEyes'", ImageView.class);
    ivEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordSecond target = this.target;
    // Unbinding twice fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity does not keep the views after unbinding.
    target.edPassword = null;
    target.btnFinish = null;
    target.ivEyes = null;

    ((TextView) edPasswordView).removeTextChangedListener(edPasswordTextWatcher);
    // The watcher is removed from its view before its reference is dropped; the click listeners
    // are then cleared the same way.
    edPasswordTextWatcher = null;
    edPasswordView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    ivEyesView.setOnClickListener(null);
    ivEyesView = null;
  }
}
