/*
 * Binds the holder's ivData field to the row's img_data view and clears it in unbind. If the row
 * lacks that id, the lookup fails with an error naming the field; unbind may be called only once.
 */
package com.altetro.cityband.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;

public class BillImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private BillImageAdapter.MyViewHolder target;

    public BillImageAdapter$MyViewHolder_ViewBinding(BillImageAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.ivData = Utils.findRequiredViewAsType(source, R.id.img_data, "field 'ivData'", ImageView.class);
    }

    @Override
    public void unbind() {
        BillImageAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivData = null;
    }
}
