/*
 * Binds the views of an authentication step screen to a DriverAuthenticationThirdFragment and
 * sends their clicks to the fragment's single onClick(View) handler. The constructor looks up each
 * required view in source and stores ten of them in the fragment's fields. It also attaches a
 * debouncing click listener to eight views and keeps those eight in its own fields. unbind()
 * reverses this once: it clears the fragment's view fields, removes the eight listeners and drops
 * every reference, so it must follow construction and cannot be called twice.
 */
package com.altetro.cityband.fragment.driverApprove;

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
import com.altetro.cityband.view.SuperTextView;

public class DriverAuthenticationThirdFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it becomes null after unbind(), which is how a second unbind() call is
     * detected.
     */
    private DriverAuthenticationThirdFragment target;

    /**
     * These views carry a click listener and are kept only so unbind() can remove each listener;
     * views bound without a handler need no entry here.
     */
    private View view7f080159;
    private View view7f080482;
    private View view7f0803a9;
    private View view7f080091;
    private View view7f08013f;
    private View view7f0802a2;
    private View view7f08029b;
    private View view7f080080;

    /**
     * Every lookup uses Utils.findRequiredView or findRequiredViewAsType, which throw if the id is
     * absent from source, and the quoted description names the field or method in that error.
     * castView then checks the found view against the declared type.
     */
    public DriverAuthenticationThirdFragment_ViewBinding(final DriverAuthenticationThirdFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_work_front, "field 'imgWorkFront' and method 'onClick'");
        target.imgWorkFront = Utils.castView(view, R.id.img_work_front, "field 'imgWorkFront'", ImageView.class);
        view7f080159 = view;
        // The debouncing listener filters rapid repeat clicks before calling target.onClick, so
        // the fragment tells the sources apart by the passed view rather than by separate
        // handlers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_front_hint, "field 'tvWorkFrontHint' and method 'onClick'");
        target.tvWorkFrontHint = Utils.castView(view, R.id.tv_work_front_hint, "field 'tvWorkFrontHint'", TextView.class);
        view7f080482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These six views have no click handler, so they are found and cast in one step and the
        // binder keeps no reference to them.
        target.stOccupationType = Utils.findRequiredViewAsType(source, R.id.st_occupation_type, "field 'stOccupationType'", SuperTextView.class);
        target.stWorkCode = Utils.findRequiredViewAsType(source, R.id.st_work_code, "field 'stWorkCode'", SuperTextView.class);
        target.stOccupationCode = Utils.findRequiredViewAsType(source, R.id.st_occupation_code, "field 'stOccupationCode'", SuperTextView.class);
        target.imgOtherHint = Utils.findRequiredViewAsType(source, R.id.img_other_hint, "field 'imgOtherHint'", ImageView.class);
        target.llOtherImg = Utils.findRequiredViewAsType(source, R.id.ll_other_img, "field 'llOtherImg'", LinearLayout.class);
        target.rvOtherImg = Utils.findRequiredViewAsType(source, R.id.rv_other_img, "field 'rvOtherImg'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvJump, "field 'tvJump' and method 'onClick'");
        target.tvJump = Utils.castView(view, R.id.tvJump, "field 'tvJump'", TextView.class);
        view7f0803a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onClick'");
        target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
        view7f080091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views are bound for clicks only: the fragment gets no field for them,
        // so the binder's own field is the only reference available for cleanup.
        view = Utils.findRequiredView(source, R.id.image_left, "method 'onClick'");
        view7f08013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_work_licence_example, "method 'onClick'");
        view7f0802a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_other_image, "method 'onClick'");
        view7f08029b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_back, "method 'onClick'");
        view7f080080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local before nulling the field lets the clearing below go ahead,
        // while any later call sees null and throws.
        DriverAuthenticationThirdFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields means the fragment no longer holds these views after
        // unbinding.
        target.imgWorkFront = null;
        target.tvWorkFrontHint = null;
        target.stOccupationType = null;
        target.stWorkCode = null;
        target.stOccupationCode = null;
        target.imgOtherHint = null;
        target.llOtherImg = null;
        target.rvOtherImg = null;
        target.tvJump = null;
        target.btnUpload = null;

        // Each listener is removed before its reference is dropped, so the view can no longer call
        // back into the fragment after unbind.
        view7f080159.setOnClickListener(null);
        view7f080159 = null;
        view7f080482.setOnClickListener(null);
        view7f080482 = null;
        view7f0803a9.setOnClickListener(null);
        view7f0803a9 = null;
        view7f080091.setOnClickListener(null);
        view7f080091 = null;
        view7f08013f.setOnClickListener(null);
        view7f08013f = null;
        view7f0802a2.setOnClickListener(null);
        view7f0802a2 = null;
        view7f08029b.setOnClickListener(null);
        view7f08029b = null;
        view7f080080.setOnClickListener(null);
        view7f080080 = null;
    }
}
