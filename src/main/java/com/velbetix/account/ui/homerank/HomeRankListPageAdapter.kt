/*
 * Serves a fixed list of fragments to a ViewPager, taking each page title from the string resource
 * id at the same position.
 */
package com.velbetix.account.ui.homerank

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomeRankListPageAdapter(
    private val mContext: Context,
    fm: FragmentManager?,
    private val fragments: List<Fragment>,
    private val titles: List<Int>
) :
    FragmentPagerAdapter(fm!!) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * titles is indexed like fragments, so it needs an entry for every fragment position.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return mContext.getString(titles[position])
    }

}
