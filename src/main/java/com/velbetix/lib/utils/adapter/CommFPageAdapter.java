/*
 * Pager adapter that serves RxBaseFragment instances straight from a list and uses each fragment's
 * own title for its tab. Setting the destroy flag to false makes destroyItem skip the parent call,
 * so pages stay attached when the user pages away. Item ids come from the fragment object's hash.
 * A list swapped in through setFragments therefore gives new fragments new ids, and
 * FragmentPagerAdapter builds them instead of finding the old ones by tag.
 */
package com.velbetix.lib.utils.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velbetix.lib.base.RxBaseFragment;

import java.util.List;

public class CommFPageAdapter extends FragmentPagerAdapter {

    private List<RxBaseFragment> fragments;
    private Boolean mDestroyItem;
    public CommFPageAdapter(FragmentManager fm, List<RxBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        mDestroyItem = true;
    }

    @Override
    public RxBaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getItem(position).getTitleName();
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

    public List<RxBaseFragment> getFragments() {
        return fragments;
    }

    public void setFragments(List<RxBaseFragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public long getItemId(int position) {
        super.getItemId(position);
        // A null list or a position past its end falls back to the default id, which is the
        // position itself.
        if (fragments != null && position < fragments.size()) {
            RxBaseFragment item = fragments.get(position);
            return item.hashCode();
        }
        return super.getItemId(position);
    }
}
