/*
 * Fills the activity's annotated view fields with views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup must find a view of the expected type.
 * unbind may run only once, because it nulls the stored target and a second call throws.
 */
package com.altetro.cityband.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;

public class MainDriverActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; unbind sets it to null to mark the bindings as
     * cleared.
     */
    private MainDriverActivity target;

    @UiThread
    public MainDriverActivity_ViewBinding(MainDriverActivity target) {
        // Delegates with the decor view, so ids anywhere in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainDriverActivity_ViewBinding(MainDriverActivity target, View source) {
        this.target = target;

        // The string names the field in the error raised when the id is missing or its view has
        // another type.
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
    public void unbind() {
        MainDriverActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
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
