/*
 * Serves a list of step fragments to a ViewPager, one page each in list order, with the page count
 * equal to the list size.
 */
package com.altetro.cityband.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 认证步骤页的Fragment适配器: one page per step fragment.
 */
public class DriverFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public DriverFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
