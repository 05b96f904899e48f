/*
 * Connects CompanyAuthFirstFragment to its layout: the constructor looks up each view by id into
 * the fragment's fields and routes tv_next and tv_search clicks through debouncing listeners to
 * the fragment's onClick. unbind reverses this by nulling those fields and removing both
 * listeners, and it can succeed only once.
 */
package com.altetro.cityband.fragment.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.SuperTextView;

public class CompanyAuthFirstFragment_ViewBinding implements Unbinder {
  private CompanyAuthFirstFragment target;

  private View tvNextView;
  private View tvSearchView;

  public CompanyAuthFirstFragment_ViewBinding(final CompanyAuthFirstFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent from source or the
    // view has another type.
    target.tvPleaseChoose = Utils.findRequiredViewAsType(source, R.id.tv_please_choose, "field 'tvPleaseChoose'", TextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.custom_name, "field 'customerName'", SuperTextView.class);
    target.customerCode = Utils.findRequiredViewAsType(source, R.id.custom_code, "field 'customerCode'", SuperTextView.class);
    target.customerAddr = Utils.findRequiredViewAsType(source, R.id.custom_addr, "field 'customerAddr'", SuperTextView.class);
    target.customerType = Utils.findRequiredViewAsType(source, R.id.custom_type, "field 'customerType'", SuperTextView.class);
    target.customerDate = Utils.findRequiredViewAsType(source, R.id.custom_date, "field 'customerDate'", SuperTextView.class);
    target.customerState = Utils.findRequiredViewAsType(source, R.id.custom_state, "field 'customerState'", SuperTextView.class);
    target.customerIdNo = Utils.findRequiredViewAsType(source, R.id.custom_id_no, "field 'customerIdNo'", SuperTextView.class);
    target.customerContact = Utils.findRequiredViewAsType(source, R.id.custom_contact, "field 'customerContact'", SuperTextView.class);
    target.customerPhoneNo = Utils.findRequiredViewAsType(source, R.id.custom_phone_number, "field 'customerPhoneNo'", SuperTextView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    // tv_next is both a field and a click target; its view is also kept in tvNextView so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener drops further clicks posted before the current one has been
    // handled, on top of the fragment's own isFastDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_search has no field in the fragment, so this reference exists only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyAuthFirstFragment target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPleaseChoose = null;
    target.customerName = null;
    target.customerCode = null;
    target.customerAddr = null;
    target.customerType = null;
    target.customerDate = null;
    target.customerState = null;
    target.customerIdNo = null;
    target.customerContact = null;
    target.customerPhoneNo = null;
    target.llShow = null;
    target.tvNext = null;

    // Clearing the listeners drops the anonymous classes' references to the fragment.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
