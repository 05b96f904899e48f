/*
 * Assigns GrabDialog's annotated fields from views found by id under a root view, and routes
 * clicks on the close icon, the car row and the grab button to onViewClicked. Every lookup is
 * required, so a missing id or a view of the wrong type stops binding with a message that names
 * the field. The three clickable views are kept so that unbind can later detach their listeners
 * and clear every bound field.
 */
package com.altetro.cityband.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;

public class GrabDialog_ViewBinding implements Unbinder {
    private GrabDialog target;

    private View ivGrabDialogCloseView;
    private View llCarListView;
    private View btnGrabDialogView;

    /**
     * Uses the dialog window's decor view as the root, so the dialog's content view must already
     * be set when this runs.
     */
    public GrabDialog_ViewBinding(GrabDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public GrabDialog_ViewBinding(final GrabDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds the view and checks its type, whereas the clickable
        // views are found first and then cast, so the raw view can also receive a listener.
        target.stvWaitAmount = Utils.findRequiredViewAsType(source, R.id.stv_waitAmount, "field 'stvWaitAmount'", SafeTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_grab_dialog_close, "field 'ivGrabDialogClose' and method 'onViewClicked'");
        target.ivGrabDialogClose = Utils.castView(view, R.id.iv_grab_dialog_close, "field 'ivGrabDialogClose'", ImageView.class);
        ivGrabDialogCloseView = view;
        // The debouncing listener drops a rapid second tap, so onViewClicked is not invoked twice
        // for what is meant as one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etDispatchAmount = Utils.findRequiredViewAsType(source, R.id.et_dispatch_amount, "field 'etDispatchAmount'", EditText.class);
        target.stvListCar = Utils.findRequiredViewAsType(source, R.id.stv_list_car, "field 'stvListCar'", SafeTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_car_list, "field 'llCarList' and method 'onViewClicked'");
        target.llCarList = Utils.castView(view, R.id.ll_car_list, "field 'llCarList'", LinearLayout.class);
        llCarListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_grab_dialog, "field 'btnGrabDialog' and method 'onViewClicked'");
        target.btnGrabDialog = Utils.castView(view, R.id.btn_grab_dialog, "field 'btnGrabDialog'", Button.class);
        btnGrabDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.carviewCarType = Utils.findRequiredViewAsType(source, R.id.carview_car_type, "field 'carviewCarType'", CarView.class);
        target.etDispatchEach = Utils.findRequiredViewAsType(source, R.id.et_dispatch_each, "field 'etDispatchEach'", EditText.class);
    }

    @Override
    public void unbind() {
        GrabDialog target = this.target;
        // The target is cleared first, so a second call to unbind fails immediately instead of
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stvWaitAmount = null;
        target.ivGrabDialogClose = null;
        target.etDispatchAmount = null;
        target.stvListCar = null;
        target.llCarList = null;
        target.btnGrabDialog = null;
        target.carviewCarType = null;
        target.etDispatchEach = null;

        // Removing the listeners drops the anonymous classes that hold the dialog, so the retained
        // views no longer reference it.
        ivGrabDialogCloseView.setOnClickListener(null);
        ivGrabDialogCloseView = null;
        llCarListView.setOnClickListener(null);
        llCarListView = null;
        btnGrabDialogView.setOnClickListener(null);
        btnGrabDialogView = null;
    }
}
