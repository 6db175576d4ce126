/*
 * Mutable pair of a tab title and an RxBaseFragment, implementing IFragmentBean for the page
 * adapters. Its setters change what the adapters return on their next call without creating a new
 * bean.
 */
package com.velbetix.lib.utils.adapter;

import com.velbetix.lib.base.RxBaseFragment;

/**
 * Des:tab 对象实体
 */

public class FragmentBean implements IFragmentBean{
    private String mTitle;
    private RxBaseFragment mFragment;

    public FragmentBean(String title,RxBaseFragment fragment){
        mTitle = title;
        mFragment = fragment;
    }
    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmFragment(RxBaseFragment mFragment) {
        this.mFragment = mFragment;
    }

    @Override
    public RxBaseFragment getmFragment() {
        return mFragment;
    }

    @Override
    public String getmTitle() {
        return mTitle;
    }
}
