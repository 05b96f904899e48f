/*
 * Wires the tab containers, icons and labels of the goods-owner main layout into
 * MainGoodsActivity's fields through ButterKnife, and clears them again on unbind. Each lookup
 * requires the view to exist with the stated type, and unbind may be called only once.
 */
package com.altetro.cityband.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;

public class MainGoodsActivity_ViewBinding implements Unbinder {
    private MainGoodsActivity target;

    @UiThread
    public MainGoodsActivity_ViewBinding(MainGoodsActivity target) {
        // Looks up the views from the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainGoodsActivity_ViewBinding(MainGoodsActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error raised when the id is missing or the
        // view has the wrong type.
        target.mTabtab1 = Utils.findRequiredViewAsType(source, R.id.id_tab_tab1, "field 'mTabtab1'", RelativeLayout.class);
        target.mTabtab2 = Utils.findRequiredViewAsType(source, R.id.id_tab_tab2, "field 'mTabtab2'", RelativeLayout.class);
        target.mTabtab3 = Utils.findRequiredViewAsType(source, R.id.id_tab_tab3, "field 'mTabtab3'", RelativeLayout.class);
        target.mTabtab4 = Utils.findRequiredViewAsType(source, R.id.id_tab_tab4, "field 'mTabtab4'", RelativeLayout.class);
        target.imgHome = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'imgHome'", ImageView.class);
        target.imgManage = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'imgManage'", ImageView.class);
        target.imgSmall = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'imgSmall'", ImageView.class);
        target.imgMy = Utils.findRequiredViewAsType(source, R.id.tab4, "field 'imgMy'", ImageView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'tvThree'", TextView.class);
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'tvFour'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainGoodsActivity target = this.target;
        // Clearing target first means a second unbind call fails here instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound view releases the activity's references to the layout. The fields
        // stay null until the activity is bound again.
        target.mTabtab1 = null;
        target.mTabtab2 = null;
        target.mTabtab3 = null;
        target.mTabtab4 = null;
        target.imgHome = null;
        target.imgManage = null;
        target.imgSmall = null;
        target.imgMy = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;
    }
}
