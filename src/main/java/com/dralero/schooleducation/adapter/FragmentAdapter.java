/*
 * Serves a fixed list of BaseFragment pages to a FragmentPagerAdapter, with optional page titles
 * held in a parallel array read by the same position.
 */
package com.dralero.schooleducation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dralero.schooleducation.base.BaseFragment;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mList;
    private String[] mTitles;

    public FragmentAdapter(FragmentManager fm,List<BaseFragment> list){
        this(fm,list,null);
    }

    /**
     * When titles are given, each page position indexes both the list and the array, so the array
     * needs at least as many entries as the list.
     */
    public FragmentAdapter(FragmentManager fm, List<BaseFragment> list, String[] titles) {
        super(fm);
        mList = list;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, the PagerAdapter default title is used, which is null.
        if(mTitles == null){
            return super.getPageTitle(position);
        }
        return mTitles[position];
    }
}
