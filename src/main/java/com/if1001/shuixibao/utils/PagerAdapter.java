/*
 * A FragmentPagerAdapter that serves pages and tab titles from two parallel lists given by the
 * caller. Position i uses fragments.get(i) and titles.get(i).
 */
package com.if1001.shuixibao.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.if1001.sdk.base.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pages with their tab titles.
 */
public class PagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<BaseFragment> fragments;
    private final List<String> titles;

    public PagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The list is held as given, so any change to it is seen here without a copy.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles list that is missing or shorter than the fragment list gives null titles for
        // the extra pages.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
