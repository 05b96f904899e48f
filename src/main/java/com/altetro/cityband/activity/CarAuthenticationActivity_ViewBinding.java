/*
 * Binds a CarAuthenticationActivity to its layout. The constructor finds each view by resource id
 * and stores it in the activity's matching field. Views that take clicks also get a debouncing
 * listener that forwards to the activity's onViewClicked(View), and a second reference to each of
 * those views is kept in this class. unbind later uses those references to detach the listeners,
 * then clears everything, and it may run only once per binding.
 */
package com.altetro.cityband.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.SafeTextView;

/**
 * One instance binds exactly one target; the owner holds it as an Unbinder and calls unbind when
 * the views are no longer needed.
 */
public class CarAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind. unbind sets it to null, which is how a
     * repeated unbind is detected.
     */
    private CarAuthenticationActivity target;

    /**
     * These ten fields hold the views that received click listeners. Each is the same object
     * stored in the matching target field, kept here only so unbind can remove its listener.
     */
    private View view7f080457;
    private View view7f0803f0;
    private View view7f080364;
    private View view7f080075;
    private View view7f080156;
    private View view7f080151;
    private View view7f080458;
    private View view7f0803f1;
    private View view7f080290;
    private View view7f08029b;

    /**
     * Searches the whole window's decor view. The activity's content must already be set, or the
     * required lookups below fail.
     */
    public CarAuthenticationActivity_ViewBinding(CarAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views are looked up in layout order. Each required lookup throws if its id is absent or the
     * view has the wrong type, and the quoted description names the field in that error. If a
     * lookup fails partway, the fields assigned before it stay set.
     */
    public CarAuthenticationActivity_ViewBinding(final CarAuthenticationActivity target, View source) {
        this.target = target;

        target.rvCarImg = Utils.findRequiredViewAsType(source, R.id.rv_car_img, "field 'rvCarImg'", RecyclerView.class);
        target.rvOtherImg = Utils.findRequiredViewAsType(source, R.id.rv_other_img, "field 'rvOtherImg'", RecyclerView.class);
        // Shared temporary for views that are both a field and a click target. Each is found once
        // untyped, cast for the field, stored for unbind, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_road_transport_permit, "field 'tvRoadTransportPermit' and method 'onViewClicked'");
        target.tvRoadTransportPermit = Utils.castView(view, R.id.tv_road_transport_permit, "field 'tvRoadTransportPermit'", TextView.class);
        view7f080457 = view;
        // The debouncing listener ignores a second click that comes before it resets, so a quick
        // double tap reaches onViewClicked once. All ten click targets call the same method, which
        // has to tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_driving_license, "field 'tvDrivingLicense' and method 'onViewClicked'");
        target.tvDrivingLicense = Utils.castView(view, R.id.tv_driving_license, "field 'tvDrivingLicense'", TextView.class);
        view7f0803f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are found and cast in a single call and get no listener, so
        // unbind only nulls their fields.
        target.stvOwnerName = Utils.findRequiredViewAsType(source, R.id.stv_ownerName, "field 'stvOwnerName'", SafeTextView.class);
        target.stvTransportNum = Utils.findRequiredViewAsType(source, R.id.stv_transportNum, "field 'stvTransportNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.stv_transportTermDate, "field 'stvTransportTermDate' and method 'onViewClicked'");
        target.stvTransportTermDate = Utils.castView(view, R.id.stv_transportTermDate, "field 'stvTransportTermDate'", SafeTextView.class);
        view7f080364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.stvDriveFileNum = Utils.findRequiredViewAsType(source, R.id.stv_driveFileNum, "field 'stvDriveFileNum'", EditText.class);
        target.stvTotalWeight = Utils.findRequiredViewAsType(source, R.id.stv_totalWeight, "field 'stvTotalWeight'", EditText.class);
        target.stvLoadWeight = Utils.findRequiredViewAsType(source, R.id.stv_loadWeight, "field 'stvLoadWeight'", EditText.class);
        target.stvCarLength = Utils.findRequiredViewAsType(source, R.id.stv_carLength, "field 'stvCarLength'", EditText.class);
        target.stvCarWidth = Utils.findRequiredViewAsType(source, R.id.stv_carWidth, "field 'stvCarWidth'", EditText.class);
        target.stvCarHeight = Utils.findRequiredViewAsType(source, R.id.stv_carHeight, "field 'stvCarHeight'", EditText.class);
        target.stvEnergyType = Utils.findRequiredViewAsType(source, R.id.stv_energyType, "field 'stvEnergyType'", EditText.class);
        target.stvMainDriverName = Utils.findRequiredViewAsType(source, R.id.stv_mainDriverName, "field 'stvMainDriverName'", SafeTextView.class);
        // The register button goes through the same onViewClicked as the image and hint views, not
        // through a handler of its own.
        view = Utils.findRequiredView(source, R.id.btn_car_register, "field 'btnCarRegister' and method 'onViewClicked'");
        target.btnCarRegister = Utils.castView(view, R.id.btn_car_register, "field 'btnCarRegister'", Button.class);
        view7f080075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_road_transport_permit_front, "field 'imgRoadTransportPermitFront' and method 'onViewClicked'");
        target.imgRoadTransportPermitFront = Utils.castView(view, R.id.img_road_transport_permit_front, "field 'imgRoadTransportPermitFront'", ImageView.class);
        view7f080156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_driving_license_front, "field 'imgDrivingLicenseFront' and method 'onViewClicked'");
        target.imgDrivingLicenseFront = Utils.castView(view, R.id.img_driving_license_front, "field 'imgDrivingLicenseFront'", ImageView.class);
        view7f080151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_road_transport_permit_front_hint, "field 'tvRoadTransportPermitFrontHint' and method 'onViewClicked'");
        target.tvRoadTransportPermitFrontHint = Utils.castView(view, R.id.tv_road_transport_permit_front_hint, "field 'tvRoadTransportPermitFrontHint'", TextView.class);
        view7f080458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_driving_license_front_hint, "field 'tvDrivingLicenseFrontHint' and method 'onViewClicked'");
        target.tvDrivingLicenseFrontHint = Utils.castView(view, R.id.tv_driving_license_front_hint, "field 'tvDrivingLicenseFrontHint'", TextView.class);
        view7f0803f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two image-section containers are click targets themselves, separate from the
        // RecyclerViews bound at the top.
        view = Utils.findRequiredView(source, R.id.rl_car_image, "field 'rlCarImage' and method 'onViewClicked'");
        target.rlCarImage = Utils.castView(view, R.id.rl_car_image, "field 'rlCarImage'", RelativeLayout.class);
        view7f080290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_other_image, "field 'rlOtherImage' and method 'onViewClicked'");
        target.rlOtherImage = Utils.castView(view, R.id.rl_other_image, "field 'rlOtherImage'", RelativeLayout.class);
        view7f08029b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The image-list wrappers are bound without listeners, so they have no counterpart among
        // the private view fields.
        target.llCarImg = Utils.findRequiredViewAsType(source, R.id.ll_car_img, "field 'llCarImg'", LinearLayout.class);
        target.llOtherImg = Utils.findRequiredViewAsType(source, R.id.ll_other_img, "field 'llOtherImg'", LinearLayout.class);
    }

    /**
     * Clears target before anything else, so a second call throws IllegalStateException instead of
     * touching already-released views.
     */
    @Override
    public void unbind() {
        CarAuthenticationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field on the activity so it no longer points into the layout after
        // unbinding.
        target.rvCarImg = null;
        target.rvOtherImg = null;
        target.tvRoadTransportPermit = null;
        target.tvDrivingLicense = null;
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
        target.btnCarRegister = null;
        target.imgRoadTransportPermitFront = null;
        target.imgDrivingLicenseFront = null;
        target.tvRoadTransportPermitFrontHint = null;
        target.tvDrivingLicenseFrontHint = null;
        target.rlCarImage = null;
        target.rlOtherImage = null;
        target.llCarImg = null;
        target.llOtherImg = null;

        // Removes each listener before dropping the reference. Each anonymous listener captures
        // the final target, so an attached listener would keep the activity reachable from its
        // view even after the fields are cleared.
        view7f080457.setOnClickListener(null);
        view7f080457 = null;
        view7f0803f0.setOnClickListener(null);
        view7f0803f0 = null;
        view7f080364.setOnClickListener(null);
        view7f080364 = null;
        view7f080075.setOnClickListener(null);
        view7f080075 = null;
        view7f080156.setOnClickListener(null);
        view7f080156 = null;
        view7f080151.setOnClickListener(null);
        view7f080151 = null;
        view7f080458.setOnClickListener(null);
        view7f080458 = null;
        view7f0803f1.setOnClickListener(null);
        view7f0803f1 = null;
        view7f080290.setOnClickListener(null);
        view7f080290 = null;
        view7f08029b.setOnClickListener(null);
        view7f08029b = null;
    }
}
