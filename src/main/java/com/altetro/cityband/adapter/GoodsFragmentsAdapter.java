/*
 * Serves the goods pages to a ViewPager, with a tab title for each page.
 */
package com.altetro.cityband.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 货源页的Fragment适配器: one page per fragment, titled by titles. The pages get
 * setUserVisibleHint calls, which SupplyGoodsFragment reloads on.
 */
public class GoodsFragmentsAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * titles is read by the same index as fragments, so it needs an entry for every page, or
     * getPageTitle fails for the extra ones.
     */
    public GoodsFragmentsAdapter(FragmentActivity activity, FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
