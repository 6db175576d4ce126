/*
 * PagerAdapter that shows Fragments in a ViewPager and passes visibility to them, taking account
 * of an optional enclosing LazyFragment. Pages are added, attached and detached in one
 * FragmentTransaction. instantiateItem and destroyItem open that transaction on demand, and
 * finishUpdate commits it, so the pager's startUpdate-to-finishUpdate call order must hold.
 * Fragments are found again by a tag built from the container id and item id. setPrimaryItem
 * tracks the current page and gives LazyFragment pages both their own visibility and the parent's.
 */
package com.velbetix.lib.base.lazy;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

public abstract class LazyFragmentPagerAdapter extends PagerAdapter {
    private static final String TAG = "FragmentPagerAdapter";

    private final FragmentManager mFragmentManager;
    /**
     * The open transaction; null between finishUpdate and the next page change.
     */
    private FragmentTransaction mCurTransaction = null;
    /**
     * The page last made visible; compared by reference so a repeated setPrimaryItem does nothing.
     */
    private Fragment mCurrentPrimaryItem = null;
    /**
     * Null when the adapter is not nested; when set, its isFragmentVisible supplies the parent
     * flag for LazyFragment pages.
     */
    private LazyFragment mLazyFragment; //当前加载这个Adapter的上级Fragment

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * 获取一个 LazyFragment
     */
    public abstract Fragment getItem(int position);

    /**
     * 如果实在一个Fragment 里使用，包了一层，需要在这里处理
     */
    private boolean isParentCurrent(){
        // Without an enclosing fragment the parent always counts as visible.
        return  mLazyFragment == null || mLazyFragment.isFragmentVisible();
    }

    /**
     * Return a unique identifier for the item at the given position.
     *
     * This identifier can be used with
     * {@link FragmentManager#findFragmentByTag(String)} to find the fragment
     * if it has already been added to the manager.
     *
     * This will by default return the position.  Subclasses can override this
     * to provide a more stable identifier.
     *
     * @param position
     *            The position of the item within the adapter's data set whose
     *            identifier is being requested.
     * @return the identifier for the item at a given position.
     */
    public long getItemId(int position) {
        return position;
    }

    public void startUpdate(ViewGroup container) {
        // The container id is used both as the add target and inside the fragment tag, so a pager
        // without an id is rejected up front.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        // Container id 7 and item id 2 give the tag "android:switcher:7:2". A fragment already
        // under that tag, for example one detached by destroyItem, is reattached with its state;
        // otherwise getItem creates a new one.
        final long itemId = getItemId(position);

        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId);
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            mCurTransaction.add(container.getId(), fragment,
                    makeFragmentName(container.getId(), itemId));
        }
        // Any page that is not the current primary starts hidden with its menu off, until
        // setPrimaryItem shows it.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            if(fragment instanceof LazyFragment){
                ((LazyFragment) fragment).setUserVisibleHint(false, isParentCurrent());
            }else {
                fragment.setUserVisibleHint(false);
            }
        }

        return fragment;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // The page is detached rather than removed, so it stays in the manager and instantiateItem
        // can find it again by tag.
        mCurTransaction.detach((Fragment)object);
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment)object;
        // Acts only when the primary page changes: the old page is hidden first, then the new one,
        // which may be null, is shown.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                if(mCurrentPrimaryItem instanceof LazyFragment){
                    ((LazyFragment) mCurrentPrimaryItem).setUserVisibleHint(false, isParentCurrent());
                }else {
                    mCurrentPrimaryItem.setUserVisibleHint(false);
                }
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                if(fragment instanceof LazyFragment){
                    ((LazyFragment) fragment).setUserVisibleHint(true, isParentCurrent());
                }else {
                    fragment.setUserVisibleHint(true);
                }
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    /**
     * 给方法修改可见性，方便动态设置上级fragment可见性
     */
    public void setCurrentVisible(boolean isVisible){
        // Lets an enclosing fragment show or hide the current page; only the primary page is
        // touched, and the parent flag still comes from isParentCurrent.
        if(mCurrentPrimaryItem != null){
            if(mCurrentPrimaryItem instanceof LazyFragment){
                ((LazyFragment) mCurrentPrimaryItem).setUserVisibleHint(isVisible,isParentCurrent());
            }else
                mCurrentPrimaryItem.setUserVisibleHint(isVisible);
        }

    }

    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // commitAllowingStateLoss also commits after the host has saved its state, at the cost
            // of losing that change if the host is recreated.
            mCurTransaction.commitAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    public boolean isViewFromObject(View view, Object object) {
        // A view belongs to a page when it is that fragment's root view, compared by identity.
        return ((Fragment)object).getView() == view;
    }

    public Parcelable saveState() {
        // The adapter saves no state of its own and restoreState does nothing; fragments are found
        // again through the FragmentManager by tag.
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * The parent fragment is dereferenced and must not be null. Its visibility changes are passed
     * by update only to the current page, and only when that page is a LazyFragment.
     */
    public LazyFragmentPagerAdapter(FragmentManager fm,LazyFragment fragment) {
        mFragmentManager = fm;
        mLazyFragment = fragment;
        mLazyFragment.setVisibleListener(new LazyFragment.VisibleListener() {
            @Override
            public void onVisibleStateChanged(boolean visible) {
                if(mCurrentPrimaryItem != null &&
                        mCurrentPrimaryItem instanceof LazyFragment){
                    ((LazyFragment) mCurrentPrimaryItem).update(visible);
                }
            }
        });
    }
}
