/*
 * Adapts ViewPager.OnPageChangeListener to three optional lambda properties, so a caller sets only
 * the callbacks it needs. Each override passes its arguments unchanged to the matching lambda, and
 * does nothing while that lambda is null.
 */
package com.velbetix.lib.utils.adapter

import androidx.viewpager.widget.ViewPager

class CommPageChangeListener : ViewPager.OnPageChangeListener {

    var onPageScrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? =
        null
    var onPageSelected: ((position: Int) -> Unit)? =
        null
    var onPageScrollStateChanged: ((state: Int) -> Unit)? =
        null

    override fun onPageScrollStateChanged(state: Int) {
        this.onPageScrollStateChanged?.invoke(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.onPageScrolled?.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        this.onPageSelected?.invoke(position)
    }
}
