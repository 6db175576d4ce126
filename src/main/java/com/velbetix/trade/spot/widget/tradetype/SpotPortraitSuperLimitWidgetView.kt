/*
 * Makes the portrait limit order form report whether its maker option is checked as isMaker, and
 * shows the rgCallDesc row.
 */
package com.velbetix.trade.spot.widget.tradetype

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Portrait super-limit order: the limit form with its maker choice shown and read.
 */
class SpotPortraitSuperLimitWidgetView : SpotPortraitLimitWidgetView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Read from the checkbox on each access, so it follows the current choice.
     */
    override val isMaker: Boolean
        get() = binding.rgMaker.isChecked

    override fun initView() {
        super.initView()
        // Set after the parent's initView, so it comes after anything that call sets.
        binding.rgCallDesc.visibility = View.VISIBLE
    }
}
