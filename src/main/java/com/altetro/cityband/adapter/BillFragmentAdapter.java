/*
 * Supplies pager pages from a fragment list with a parallel title list. The page count comes from
 * the titles, so both lists must be the same length and in the same order.
 */
package com.altetro.cityband.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

//  Fragment适配器
public class BillFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> mTitles = new ArrayList<>();

    /**
     * With this constructor the title list is empty, so getCount reports no pages.
     */
    public BillFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public BillFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
