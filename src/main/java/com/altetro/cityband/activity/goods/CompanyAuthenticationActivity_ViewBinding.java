/*
 * Butter Knife binding for CompanyAuthenticationActivity. It looks up the two step icons, the two
 * step labels and the view pager under the given root, and stores them into the activity's fields.
 * No listeners are attached. unbind clears those fields and can run only once, throwing if it is
 * called again.
 */
package com.altetro.cityband.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.cityband.R;
import com.altetro.cityband.view.MyViewPager;

public class CompanyAuthenticationActivity_ViewBinding implements Unbinder {
  private CompanyAuthenticationActivity target;

  public CompanyAuthenticationActivity_ViewBinding(CompanyAuthenticationActivity target) {
    // Binding against the decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyAuthenticationActivity_ViewBinding(CompanyAuthenticationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if its id is missing from the layout or the view has a
    // different type.
    target.ivStep1 = Utils.findRequiredViewAsType(source, R.id.iv_step_1, "field 'ivStep1'", ImageView.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step_1, "field 'tvStep1'", TextView.class);
    target.ivStep2 = Utils.findRequiredViewAsType(source, R.id.iv_step_2, "field 'ivStep2'", ImageView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step_2, "field 'tvStep2'", TextView.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'myViewPager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    CompanyAuthenticationActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStep1 = null;
    target.tvStep1 = null;
    target.ivStep2 = null;
    target.tvStep2 = null;
    target.myViewPager = null;
  }
}
