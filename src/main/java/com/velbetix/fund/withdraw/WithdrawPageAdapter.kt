/*
 * Pager adapter backed by the caller's fragment list: the page count is the list's size, and each
 * position returns the fragment at that index.
 */
package com.velbetix.fund.withdraw

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velbetix.lib.base.lazy.LazyFragmentPagerAdapter
import java.util.ArrayList

class WithdrawPageAdapter(fm: FragmentManager, val fragmentList: ArrayList<Fragment>) : LazyFragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }
}
