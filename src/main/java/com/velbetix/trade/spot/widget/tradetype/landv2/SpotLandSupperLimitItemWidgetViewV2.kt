package com.velbetix.trade.spot.widget.tradetype.landv2

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * One side of the landscape super-limit order: a limit item whose maker choice is shown and read.
 */
class SpotLandSupperLimitItemWidgetViewV2 : SpotLandLimitItemWidgetViewV2 {
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    override val isMaker: Boolean
        get() = binding.rgMaker.isChecked

    override fun initView() {
        super.initView()
        binding.rgCallDesc.visibility = View.VISIBLE
    }
}
