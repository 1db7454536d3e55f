/*
 * Serves a fixed list of fragments, with optional titles, to a ViewPager. Only the current page is
 * resumed; the others stay at most started.
 */
package com.tortalia.chatmodule.ui.adapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.BaseFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;
    private List<String> titles;

    public ViewPagerAdapter(FragmentManager supportFragmentManager, List<BaseFragment> mFragments,List<String> titles) {
        super(supportFragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragments = mFragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null or empty fragment list reports zero pages.
        return CollectionUtils.isEmpty(mFragments)?0:mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be missing or shorter than the fragment list. Any position without a
        // non-empty title returns an empty string.
        if (CollectionUtils.isEmpty(titles)){
            return "";
        }
        if (position< 0 || position>=titles.size()){
            return "";
        }
        return TextUtils.isEmpty(titles.get(position))?"":titles.get(position);
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        // Relies on the pager asking only for positions below getCount.
        return mFragments.get(position);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
