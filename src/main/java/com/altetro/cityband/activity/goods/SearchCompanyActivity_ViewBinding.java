/*
 * Connects SearchCompanyActivity's annotated fields and handlers to the views of its layout, and
 * undoes this in unbind. The constructor finds each required view by id and assigns it to the
 * activity's field. It also attaches a text watcher that forwards to afterTextChange and click
 * listeners that forward to onClick. Views carrying listeners are kept here as well, so unbind can
 * detach them; a second unbind throws.
 */
package com.altetro.cityband.activity.goods;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;

public class SearchCompanyActivity_ViewBinding implements Unbinder {
    private SearchCompanyActivity target;

    private View view7f0902f0;
    private TextWatcher view7f0902f0TextWatcher;
    private View view7f080428;
    private View view7f0801b6;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set.
     */
    public SearchCompanyActivity_ViewBinding(SearchCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchCompanyActivity_ViewBinding(final SearchCompanyActivity target, View source) {
        this.target = target;

        View view;
        // The text argument describes the field and method in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'afterTextChange'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        view7f0902f0 = view;
        // Only afterTextChanged forwards; the other two callbacks do nothing.
        view7f0902f0TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextChange(s);
            }
        };
        ((TextView) view).addTextChangedListener(view7f0902f0TextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        view7f080428 = view;
        // Both clickable views route to the same onClick, which tells them apart by view id; the
        // debouncing listener drops a click that comes right after one already handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f0801b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These four views carry no listeners, so only the activity's field is set and no
        // reference is kept here.
        target.rvCompanyList = Utils.findRequiredViewAsType(source, R.id.rv_company_list, "field 'rvCompanyList'", RecyclerView.class);
        target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
        target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'ivEmptyIcon'", ImageView.class);
        target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    }

    /**
     * Clearing target first makes any later call fail with IllegalStateException; then the
     * activity's fields are nulled and the watcher and listeners from the constructor are removed.
     */
    @Override
    public void unbind() {
        SearchCompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.ivClear = null;
        target.tvSearch = null;
        target.rvCompanyList = null;
        target.llNoMessage = null;
        target.ivEmptyIcon = null;
        target.tvEmptyText = null;

        ((TextView) view7f0902f0).removeTextChangedListener(view7f0902f0TextWatcher);
        view7f0902f0TextWatcher = null;
        view7f0902f0 = null;
        view7f080428.setOnClickListener(null);
        view7f080428 = null;
        view7f0801b6.setOnClickListener(null);
        view7f0801b6 = null;
    }
}
