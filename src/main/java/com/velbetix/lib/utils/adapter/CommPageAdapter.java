/*
 * Pager adapter for fragments wrapped in IFragmentBean, where each bean supplies both the fragment
 * and its tab title. Setting the destroy flag to false makes destroyItem skip the parent call, so
 * pages stay attached when scrolled away. getCount treats a null list as zero pages.
 */
package com.velbetix.lib.utils.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommPageAdapter extends FragmentPagerAdapter {

    private List<IFragmentBean> fragments;
    private Boolean mDestroyItem;
    public CommPageAdapter(FragmentManager fm, List<IFragmentBean> fragments) {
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
        return fragments == null ? 0:  fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getmTitle();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mDestroyItem) {
            super.destroyItem(container, position, object);
        }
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
    public long getItemId(int position) {
        super.getItemId(position);
        // The id is the hash of the wrapper bean, not of its fragment. A page gets a fresh
        // fragment only when its bean object is replaced, not when setmFragment changes the
        // fragment inside an existing bean.
        return fragments.get(position).hashCode();
    }
}
