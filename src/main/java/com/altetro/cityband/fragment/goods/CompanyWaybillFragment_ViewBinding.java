/*
 * Hooks the search box of a CompanyWaybillFragment to its afterSearchTextChanged method. The
 * constructor finds et_search under source and adds a TextWatcher whose afterTextChanged forwards
 * the Editable. unbind() removes that same watcher instance, so the fragment stops receiving
 * edits; a second unbind() call throws.
 */
package com.altetro.cityband.fragment.goods;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;

public class CompanyWaybillFragment_ViewBinding implements Unbinder {
  private CompanyWaybillFragment target;

  private View etSearchView;

  /**
   * Kept so unbind() can remove exactly the instance that was added, because
   * removeTextChangedListener needs the same object.
   */
  private TextWatcher etSearchTextWatcher;

  public CompanyWaybillFragment_ViewBinding(final CompanyWaybillFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "method 'afterSearchTextChanged'");
    etSearchView = view;
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged forwards, so the fragment sees each edit once, after it has been
        // applied.
        target.afterSearchTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;
  }
}
