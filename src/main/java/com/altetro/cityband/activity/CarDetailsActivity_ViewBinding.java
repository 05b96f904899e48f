/*
 * Wires CarDetailsActivity's fields to the views of its layout, and routes taps on two license
 * images and two buttons to its onViewClicked(View). The constructor looks up every id under the
 * given root and stores each view on the activity. The four clickable views are also kept here so
 * that unbind can detach their listeners. unbind may run only once after construction: it nulls
 * the activity's view fields and then clears the listeners, so neither side keeps referencing the
 * other.
 */
package com.altetro.cityband.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.SafeTextView;

/**
 * CarDetailsActivity的视图绑定
 */
public class CarDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null doubles as the marker that the
     * bindings are already cleared.
     */
    private CarDetailsActivity target;

    /**
     * Only views that carry a click listener are held here, so that unbind can remove those
     * listeners; display-only views are stored just on the activity.
     */
    private View imgRoadTransportPermitFrontView;
    private View imgDrivingLicenseFrontView;
    private View btnCarChangeView;
    private View btnCarConfirmAddView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every required lookup throws.
     */
    public CarDetailsActivity_ViewBinding(CarDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent under source or the view has the wrong type; the
     * quoted description names the field and method in that error.
     */
    public CarDetailsActivity_ViewBinding(final CarDetailsActivity target, View source) {
        this.target = target;

        target.ivTopType = Utils.findRequiredViewAsType(source, R.id.iv_top_type, "field 'ivTopType'", ImageView.class);
        target.stvTopType = Utils.findRequiredViewAsType(source, R.id.stv_top_type, "field 'stvTopType'", SafeTextView.class);
        target.llTopType = Utils.findRequiredViewAsType(source, R.id.ll_top_type, "field 'llTopType'", LinearLayout.class);
        // Fetched as a plain View first because the same reference is needed both for the typed
        // field and for attaching the listener.
        imgRoadTransportPermitFrontView = Utils.findRequiredView(source, R.id.img_road_transport_permit_front, "field 'imgRoadTransportPermitFront' and method 'onViewClicked'");
        target.imgRoadTransportPermitFront = Utils.castView(imgRoadTransportPermitFrontView, R.id.img_road_transport_permit_front, "field 'imgRoadTransportPermitFront'", ImageView.class);
        // The debouncing listener drops a click that arrives before the re-enable posted by an
        // earlier click has run, so a quick double tap calls onViewClicked once.
        imgRoadTransportPermitFrontView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the tapped view so that the activity's single handler can tell the four
                // sources apart by id.
                target.onViewClicked(clickedView);
            }
        });
        imgDrivingLicenseFrontView = Utils.findRequiredView(source, R.id.img_driving_license_front, "field 'imgDrivingLicenseFront' and method 'onViewClicked'");
        target.imgDrivingLicenseFront = Utils.castView(imgDrivingLicenseFrontView, R.id.img_driving_license_front, "field 'imgDrivingLicenseFront'", ImageView.class);
        imgDrivingLicenseFrontView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Display-only fields: looked up and cast in one step, with no listener attached.
        target.stvOwnerName = Utils.findRequiredViewAsType(source, R.id.stv_ownerName, "field 'stvOwnerName'", SafeTextView.class);
        target.stvTransportNum = Utils.findRequiredViewAsType(source, R.id.stv_transportNum, "field 'stvTransportNum'", SafeTextView.class);
        target.stvTransportTermDate = Utils.findRequiredViewAsType(source, R.id.stv_transportTermDate, "field 'stvTransportTermDate'", SafeTextView.class);
        target.stvDriveFileNum = Utils.findRequiredViewAsType(source, R.id.stv_driveFileNum, "field 'stvDriveFileNum'", SafeTextView.class);
        target.stvTotalWeight = Utils.findRequiredViewAsType(source, R.id.stv_totalWeight, "field 'stvTotalWeight'", SafeTextView.class);
        target.stvLoadWeight = Utils.findRequiredViewAsType(source, R.id.stv_loadWeight, "field 'stvLoadWeight'", SafeTextView.class);
        target.stvCarLength = Utils.findRequiredViewAsType(source, R.id.stv_carLength, "field 'stvCarLength'", SafeTextView.class);
        target.stvCarWidth = Utils.findRequiredViewAsType(source, R.id.stv_carWidth, "field 'stvCarWidth'", SafeTextView.class);
        target.stvCarHeight = Utils.findRequiredViewAsType(source, R.id.stv_carHeight, "field 'stvCarHeight'", SafeTextView.class);
        target.stvEnergyType = Utils.findRequiredViewAsType(source, R.id.stv_energyType, "field 'stvEnergyType'", SafeTextView.class);
        target.stvMainDriverName = Utils.findRequiredViewAsType(source, R.id.stv_mainDriverName, "field 'stvMainDriverName'", SafeTextView.class);
        target.rvCarImg = Utils.findRequiredViewAsType(source, R.id.rv_car_img, "field 'rvCarImg'", RecyclerView.class);
        target.rvOtherImg = Utils.findRequiredViewAsType(source, R.id.rv_other_img, "field 'rvOtherImg'", RecyclerView.class);
        target.stvReason = Utils.findRequiredViewAsType(source, R.id.stv_reason, "field 'stvReason'", SafeTextView.class);
        target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
        // Same field-plus-listener pattern as the two images; both buttons share the one handler.
        btnCarChangeView = Utils.findRequiredView(source, R.id.btn_car_change, "field 'btnCarChange' and method 'onViewClicked'");
        target.btnCarChange = Utils.castView(btnCarChangeView, R.id.btn_car_change, "field 'btnCarChange'", Button.class);
        btnCarChangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        btnCarConfirmAddView = Utils.findRequiredView(source, R.id.btn_car_confirm_add, "field 'btnCarConfirmAdd' and method 'onViewClicked'");
        target.btnCarConfirmAdd = Utils.castView(btnCarConfirmAddView, R.id.btn_car_confirm_add, "field 'btnCarConfirmAdd'", Button.class);
        btnCarConfirmAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CarDetailsActivity target = this.target;
        // A second call to unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first makes any later unbind fail the null check; the local copy
        // keeps working for the rest of this method.
        this.target = null;

        // Nulling the activity's fields drops its references into the view tree.
        target.ivTopType = null;
        target.stvTopType = null;
        target.llTopType = null;
        target.imgRoadTransportPermitFront = null;
        target.imgDrivingLicenseFront = null;
        target.stvOwnerName = null;
        target.stvTransportNum = null;
        target.stvTransportTermDate = null;
        target.stvDriveFileNum = null;
        target.stvTotalWeight = null;
        target.stvLoadWeight = null;
        target.stvCarLength = null;
        target.stvCarWidth = null;
        target.stvCarHeight = null;
        target.stvEnergyType = null;
        target.stvMainDriverName = null;
        target.rvCarImg = null;
        target.rvOtherImg = null;
        target.stvReason = null;
        target.llReason = null;
        target.btnCarChange = null;
        target.btnCarConfirmAdd = null;

        // Each anonymous listener captured the activity, so removing it breaks the
        // view-to-activity reference before the view field itself is dropped.
        imgRoadTransportPermitFrontView.setOnClickListener(null);
        imgRoadTransportPermitFrontView = null;
        imgDrivingLicenseFrontView.setOnClickListener(null);
        imgDrivingLicenseFrontView = null;
        btnCarChangeView.setOnClickListener(null);
        btnCarChangeView = null;
        btnCarConfirmAddView.setOnClickListener(null);
        btnCarConfirmAddView = null;
    }
}
