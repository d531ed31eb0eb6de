/*
 * Pager adapter that serves fragments from a list supplied by the caller and tab titles from an
 * optional parallel list. The one-argument constructor leaves both lists null until setFragments
 * is called, and until then the pager shows no pages.
 */
package com.obbero.yidingds.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obbero.yidingds.base.BaseLazyLoadFragment;

import java.util.List;

/**
 * Keeps the caller's lists, so pages added to them later show after notifyDataSetChanged.
 */
public class MyFragmentPager2Adapter extends FragmentPagerAdapter {

    /**
     * Null until it is set by the three-argument constructor or by setFragments; getCount reports
     * 0 meanwhile.
     */
    private List<BaseLazyLoadFragment> fragments;
    private List<String> titles;

    public MyFragmentPager2Adapter(FragmentManager fm) {
        super(fm);
    }

    public MyFragmentPager2Adapter(FragmentManager fm, List<BaseLazyLoadFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setFragments(List<BaseLazyLoadFragment> fragments) {
        this.fragments = fragments;
        // Makes the pager read getCount and the pages again after the list is replaced.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // position lies within 0..getCount()-1, so fragments is non-null here.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A shorter title list leaves the extra tabs without text: three fragments with two titles
        // give a null title at position 2.
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        return null;
    }
}
