/*
 * Binds an EnterpriseGoodsFragment to its layout. The constructor fills eight view fields from
 * source and attaches a TextWatcher to the search box that forwards to afterCodeChanged. It also
 * sets debouncing click listeners on four views, all of which call onClick. Views that get a
 * listener are kept privately, so unbind() can detach them after the fragment's fields are
 * cleared. unbind() undoes everything once and throws if called again.
 */
package com.altetro.cityband.fragment.goods;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.cityband.R;

public class EnterpriseGoodsFragment_ViewBinding implements Unbinder {
  private EnterpriseGoodsFragment target;

  /**
   * etSearchView and etSearchTextWatcher form a pair, because removal in unbind() needs the same
   * watcher on the same view.
   */
  private View etSearchView;

  private TextWatcher etSearchTextWatcher;

  private View ivClearView;

  private View tvDoingView;

  private View tvFinishView;

  private View tvSearchView;

  public EnterpriseGoodsFragment_ViewBinding(final EnterpriseGoodsFragment target, View source) {
    this.target = target;

    View view;
    // Views that need only a field are found and cast in one call; findRequiredViewAsType fails
    // with this description if the id is missing or the view has another type.
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'imageLeft'", ImageView.class);
    // et_search is looked up once and used twice: as the EditText field and as the TextView the
    // watcher is added to.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'afterCodeChanged'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // The other two callbacks are empty, so the fragment is told only once per edit, after the
        // text has changed.
        target.afterCodeChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // Clicks on ivClear, tvDoing, tvFinish and tv_search all land in the same onClick, which
    // distinguishes them by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doing, "field 'tvDoing' and method 'onClick'");
    target.tvDoing = Utils.castView(view, R.id.tv_doing, "field 'tvDoing'", TextView.class);
    tvDoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDoing = Utils.findRequiredViewAsType(source, R.id.iv_doing, "field 'ivDoing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // tv_search has no field in the fragment, so this private reference is the only handle
    // unbind() has for removing its listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseGoodsFragment target = this.target;
    // Reading target into a local before nulling this.target lets the clearing below use it, while
    // any repeat call is rejected at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's showDoingPage sees a null vpContent and does nothing.
    target.imageLeft = null;
    target.etSearch = null;
    target.ivClear = null;
    target.tvDoing = null;
    target.ivDoing = null;
    target.tvFinish = null;
    target.ivFinish = null;
    target.vpContent = null;

    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;
    // The listeners are removed so the views no longer hold anonymous objects that reference the
    // fragment.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvDoingView.setOnClickListener(null);
    tvDoingView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
