/*
 * Contract the page adapters read: one fragment and its tab title.
 */
package com.velbetix.lib.utils.adapter;

import com.velbetix.lib.base.RxBaseFragment;

public interface IFragmentBean {
    RxBaseFragment getmFragment();
    String  getmTitle();
}
