// Stand-in for XUI's FragmentAdapter: a FragmentPagerAdapter over a list of fragments and their page titles.
package com.xuexiang.xui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> mFragmentList = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public FragmentAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(T fragment, String title) {
        mFragmentList.add(fragment);
        mTitles.add(title);
    }

    /** Replaces the page titles; call notifyDataSetChanged() to show them. */
    public void setTitles(List<String> titles) {
        mTitles.clear();
        mTitles.addAll(titles);
    }

    public List<T> getFragmentList() {
        return mFragmentList;
    }

    @Override
    public T getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitles.size() ? mTitles.get(position) : null;
    }
}
