/*
 * Hands the pager the fragment at each tab position straight from the given list. The list is
 * stored as passed, so its order sets the tab order and its size sets the page count.
 */
package com.aldera.wwyyz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.aldera.wwyyz.fragment.CommonFragment;

import java.util.List;

/**
 * The home screen's pages, one CommonFragment a category, in tab order.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<CommonFragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<CommonFragment> fragments) {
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
