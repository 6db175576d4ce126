/*
 * Pager adapter built on FragmentStatePagerAdapter, which saves the state of off-screen fragments
 * and removes them instead of keeping them attached. Fragments and titles come from IFragmentBean
 * entries. getItemPosition always returns POSITION_NONE, so every notifyDataSetChanged makes the
 * pager destroy and rebuild all its pages. A list replaced through setFragments therefore appears
 * after the next notify.
 */
package com.velbetix.lib.utils.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommPageStateAdapter extends FragmentStatePagerAdapter {

    private List<IFragmentBean> fragments;
    private Boolean mDestroyItem;
    public CommPageStateAdapter(FragmentManager fm, List<IFragmentBean> fragments) {
        super(fm);
        this.fragments = fragments;
        mDestroyItem = true;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position).getmFragment();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getmTitle();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //此处不受 mDestroyItem 控制
        super.destroyItem(container, position, object);
    }

    public void setDestroyItem(Boolean destroyItem) {
        mDestroyItem = destroyItem;
    }

    public Boolean getDestroyItem() {
        return mDestroyItem;
    }

    public List<IFragmentBean> getFragments() {
        return fragments;
    }
    public void setFragments(List<IFragmentBean> fragments) {
        this.fragments = fragments;
    }
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
