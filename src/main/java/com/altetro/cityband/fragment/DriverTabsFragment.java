/*
 * Shared base for the driver's tabbed pages. setTabs inflates a title bar with a search box over a
 * TabLayout and ViewPager, links the two, and wires the clear and search taps to the subclass's
 * search. Subclasses call setTabs from onCreateView and implement search to broadcast the query to
 * their pages. Input is trimmed and blank input becomes null, so search sees either real text or
 * null.
 */
package com.altetro.cityband.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.altetro.cityband.R;
import com.altetro.cityband.adapter.BillFragmentAdapter;
import com.altetro.cityband.base.BaseFragment;

import java.util.List;

/**
 * 司机首页的页签（货源大厅、运单）：搜索栏下的分页，搜索交给子类发给各页
 */
public abstract class DriverTabsFragment extends BaseFragment {

    /**
     * Kept so the search tap can read the current text; it is set only by setTabs and stays null
     * before that call.
     */
    private EditText etSearch;

    /**
     * titles and fragments go together into BillFragmentAdapter under the child fragment manager.
     * The pager is returned so callers can tune it, as DriverBillFragment does with its offscreen
     * limit.
     */
    protected ViewPager setTabs(ViewGroup container, String title, String hint, List<String> titles, List<Fragment> fragments) {
        View view = setView(R.layout.fragment_driver_tabs, container, title);
        view.findViewById(R.id.image_left).setVisibility(View.GONE);
        etSearch = view.findViewById(R.id.et_search);
        etSearch.setHint(hint);
        View ivClear = view.findViewById(R.id.iv_clear);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Clearing also sends a null search, so every page drops its filter without a second tap
        // on search.
        ivClear.setOnClickListener(v -> {
            etSearch.setText("");
            search(null);
        });
        view.findViewById(R.id.tv_search).setOnClickListener(v -> {
            // Trimmed before the emptiness test: "  AB12 " becomes "AB12", while "   " becomes
            // null.
            String text = etSearch.getText().toString().trim();
            search(TextUtils.isEmpty(text) ? null : text);
        });
        ViewPager vpMain = view.findViewById(R.id.vp_main);
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        vpMain.setAdapter(new BillFragmentAdapter(getChildFragmentManager(), titles, fragments));
        ((TabLayout) view.findViewById(R.id.tab_main)).setupWithViewPager(vpMain);
        return vpMain;
    }

    /**
     * @param text 搜索内容，为空时为 null
     */
    protected abstract void search(String text);
}
