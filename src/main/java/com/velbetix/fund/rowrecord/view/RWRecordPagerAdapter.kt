/*
 * Supplies a ViewPager with the fragments held in a list of child fragment models, one page per
 * model, taking page titles and item IDs from those models. When a page is created, it makes sure
 * the page shows the exact fragment instance stored in the model. Any other instance the
 * FragmentManager hands back is swapped out.
 */
package com.velbetix.fund.rowrecord.view

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel

class RWRecordPagerAdapter(
    var fm: FragmentManager,
    var mData: List<BaseChildFragmengModel<*>>
) : FragmentPagerAdapter(
    fm
) {

    override fun getCount(): Int {
        return mData.size
    }


    /**
     * Throws if the model's mFragment is null.
     */
    override fun getItem(position: Int): Fragment {
        return mData[position].mFragment!!
    }

    /**
     * FragmentPagerAdapter builds its fragment tags from this ID, so pages are matched to models
     * by hash code.
     */
    override fun getItemId(position: Int): Long {
        return mData[position].hashCode().toLong()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (mData.isNotEmpty()) mData[position].title else ""
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var fragment = super.instantiateItem(container, position) as Fragment

        var tag = fragment.tag
        // Replace a stale fragment restored by the FragmentManager with the current one
        if (fragment != getItem(position)) {
            val ft = fm.beginTransaction()
            ft.remove(fragment)
            fragment = getItem(position)
            ft.add(
                container.id,
                fragment,
                tag
            )
            ft.attach(fragment)
            ft.commitAllowingStateLoss()
        }
        return fragment
    }
}
