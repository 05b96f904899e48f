/*
 * Connects the layout's views to ForgetPasswordFirst's fields and sends their text and click
 * events to its handlers. It keeps each view and text watcher it attaches so that unbind can
 * detach exactly those listeners and clear the fields. A binding can be unbound only once.
 */
package com.altetro.cityband.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.ClearEditText;

public class ForgetPasswordFirst_ViewBinding implements Unbinder {
  private ForgetPasswordFirst target;

  private View edPhoneNumbView;
  private TextWatcher edPhoneNumbTextWatcher;
  private View btnGetCodeView;
  private View edCodeNumbView;
  private TextWatcher edCodeNumbTextWatcher;
  private View btnNextView;

  /**
   * Uses the window's decor view as the root for the lookups, so it must run after the activity's
   * content view is set.
   */
  public ForgetPasswordFirst_ViewBinding(ForgetPasswordFirst target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordFirst_ViewBinding(final ForgetPasswordFirst target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error that is raised when the view with this id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.ed_phone_numb, "field 'edPhoneNumb' and method 'afterPhoneChanged'");
    target.edPhoneNumb = Utils.castView(view, R.id.ed_phone_numb, "field 'edPhoneNumb'", ClearEditText.class);
    edPhoneNumbView = view;
    // Only afterTextChanged forwards to the activity, once per edit, including edits made in code.
    edPhoneNumbTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterPhoneChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edPhoneNumbTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    // The debouncing listener drops rapid repeat clicks before onClick runs; the activity's own
    // isFastDoubleClick check then applies on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_code_numb, "field 'edCodeNumb' and method 'afterCodeChanged'");
    target.edCodeNumb = Utils.castView(view, R.id.ed_code_numb, "field 'edCodeNumb'", ClearEditText.class);
    edCodeNumbView = view;
    edCodeNumbTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterCodeChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edCodeNumbTextWatcher);
    // Next shares the same onClick handler as get-code; the handler tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordFirst target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to the views after unbinding.
    target.edPhoneNumb = null;
    target.btnGetCode = null;
    target.edCodeNumb = null;
    target.btnNext = null;

    ((TextView) edPhoneNumbView).removeTextChangedListener(edPhoneNumbTextWatcher);
    // The watcher is removed from its view before both references are dropped; the click listeners
    // below are cleared the same way.
    edPhoneNumbTextWatcher = null;
    edPhoneNumbView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    ((TextView) edCodeNumbView).removeTextChangedListener(edCodeNumbTextWatcher);
    edCodeNumbTextWatcher = null;
    edCodeNumbView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
