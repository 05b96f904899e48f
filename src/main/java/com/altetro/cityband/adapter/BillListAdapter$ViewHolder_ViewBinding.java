/*
 * Binds the views of one bill list row to the holder's fields and connects three clickable areas
 * to holder methods. The constructor looks up each view by resource id and checks its type before
 * storing it. It also gives the operation button, the reassignment button and the detail area a
 * debouncing listener that calls onGrabClicked, onReassignment or onDetailClicked. Those three
 * views are also kept in fields of their own so that unbind can detach their listeners. unbind
 * clears everything and may run only once.
 */
package com.altetro.cityband.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.BillStateView;
import com.altetro.cityband.view.CarStateView;
import com.altetro.cityband.view.NormalTextView;
import com.altetro.cityband.view.SafeTextView;

public class BillListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the bindings; set to null by unbind, which is what makes a second
     * unbind call fail.
     */
    private BillListAdapter.ViewHolder target;

    /**
     * Kept separately from the holder's fields because unbind nulls those fields but still needs
     * these views to remove their click listeners.
     */
    private View btnOperationView;
    private View btnReassignmentView;
    private View rlDetailView;

    public BillListAdapter$ViewHolder_ViewBinding(final BillListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the row layout or the view has
        // another type; the quoted text names the field in that error.
        target.wayBillNum = Utils.findRequiredViewAsType(source, R.id.way_bill_num, "field 'wayBillNum'", SafeTextView.class);
        target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", SafeTextView.class);
        target.wayBillStatus = Utils.findRequiredViewAsType(source, R.id.way_bill_status, "field 'wayBillStatus'", BillStateView.class);
        target.orderMode = Utils.findRequiredViewAsType(source, R.id.order_mode, "field 'orderMode'", SafeTextView.class);
        target.stvItemCompany = Utils.findRequiredViewAsType(source, R.id.stv_item_company, "field 'stvItemCompany'", SafeTextView.class);
        target.stvStart = Utils.findRequiredViewAsType(source, R.id.stv_start, "field 'stvStart'", NormalTextView.class);
        target.stvStop = Utils.findRequiredViewAsType(source, R.id.stv_stop, "field 'stvStop'", NormalTextView.class);
        target.tvInsertInfo = Utils.findRequiredViewAsType(source, R.id.tv_insert_info, "field 'tvInsertInfo'", NormalTextView.class);
        target.tvRemoveInfo = Utils.findRequiredViewAsType(source, R.id.tv_remove_info, "field 'tvRemoveInfo'", NormalTextView.class);
        target.tvCarNumbInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_numb_info, "field 'tvCarNumbInfo'", NormalTextView.class);
        target.carStateInfo = Utils.findRequiredViewAsType(source, R.id.csv_car_state_info, "field 'carStateInfo'", CarStateView.class);
        // Found once and used twice: castView checks the type for the field, and the same view
        // gets the click listener.
        view = Utils.findRequiredView(source, R.id.btn_operation, "field 'btnOperation' and method 'onGrabClicked'");
        target.btnOperation = Utils.castView(view, R.id.btn_operation, "field 'btnOperation'", Button.class);
        btnOperationView = view;
        // DebouncingOnClickListener drops clicks that follow one another too quickly.
        // onBindViewHolder later sets its own listener on this button, which replaces this one
        // once a row is bound.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGrabClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reassignment, "field 'btnReassignment' and method 'onReassignment'");
        target.btnReassignment = Utils.castView(view, R.id.btn_reassignment, "field 'btnReassignment'", Button.class);
        btnReassignmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReassignment();
            }
        });
        // Stored as a plain View, so no type check is needed.
        target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
        target.llGrab = Utils.findRequiredViewAsType(source, R.id.ll_grab, "field 'llGrab'", LinearLayout.class);
        // The detail area has no field, only a click handler, so only its listener is wired.
        view = Utils.findRequiredView(source, R.id.rl_detail, "method 'onDetailClicked'");
        rlDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDetailClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BillListAdapter.ViewHolder target = this.target;
        // Guards against a double unbind, since target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wayBillNum = null;
        target.goodsNum = null;
        target.wayBillStatus = null;
        target.orderMode = null;
        target.stvItemCompany = null;
        target.stvStart = null;
        target.stvStop = null;
        target.tvInsertInfo = null;
        target.tvRemoveInfo = null;
        target.tvCarNumbInfo = null;
        target.carStateInfo = null;
        target.btnOperation = null;
        target.btnReassignment = null;
        target.lineBottom = null;
        target.llGrab = null;

        // Removing each listener drops its reference to the holder, which was captured when the
        // listener was created.
        btnOperationView.setOnClickListener(null);
        btnOperationView = null;
        btnReassignmentView.setOnClickListener(null);
        btnReassignmentView = null;
        rlDetailView.setOnClickListener(null);
        rlDetailView = null;
    }
}
