/*
 * Binds the four views of a driver row to the holder's fields and clears them again in unbind,
 * which may run only once. Each lookup checks that the view exists and has the field's type.
 */
package com.altetro.cityband.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.SafeTextView;

public class ChooseDriverAdapter$MyHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; nulled on unbind, and a second call then throws.
     */
    private ChooseDriverAdapter.MyHolder target;

    public ChooseDriverAdapter$MyHolder_ViewBinding(ChooseDriverAdapter.MyHolder target, View source) {
        this.target = target;

        // Throws with the quoted field name if the row layout lacks this id or the view has
        // another type.
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", SafeTextView.class);
        target.tvDriverTel = Utils.findRequiredViewAsType(source, R.id.tv_driver_tel, "field 'tvDriverTel'", SafeTextView.class);
        target.tvDriverCertified = Utils.findRequiredViewAsType(source, R.id.tv_driver_certified, "field 'tvDriverCertified'", SafeTextView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChooseDriverAdapter.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDriverName = null;
        target.tvDriverTel = null;
        target.tvDriverCertified = null;
        target.ivCheck = null;
    }
}
