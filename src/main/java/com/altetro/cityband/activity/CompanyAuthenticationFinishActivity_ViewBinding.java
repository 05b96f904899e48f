/*
 * Binds CompanyAuthenticationFinishActivity's countdown label and routes taps on the close view to
 * its no-argument onViewClicked. The close view is kept only so that unbind can detach its
 * listener. unbind may run once; it nulls the label field and clears that listener.
 */
package com.altetro.cityband.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;

/**
 * CompanyAuthenticationFinishActivity的视图绑定
 */
public class CompanyAuthenticationFinishActivity_ViewBinding implements Unbinder {
    private CompanyAuthenticationFinishActivity target;

    private View tvCloseView;

    /**
     * Searches from the decor view, so the activity's layout must already be set.
     */
    public CompanyAuthenticationFinishActivity_ViewBinding(CompanyAuthenticationFinishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CompanyAuthenticationFinishActivity_ViewBinding(final CompanyAuthenticationFinishActivity target, View source) {
        this.target = target;

        target.tvTimeDown = Utils.findRequiredViewAsType(source, R.id.tv_time_down, "field 'tvTimeDown'", TextView.class);
        // The close view has no field on the activity, only a handler, so its error description
        // names just the method.
        View view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is discarded because the handler takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CompanyAuthenticationFinishActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTimeDown = null;

        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
    }
}
