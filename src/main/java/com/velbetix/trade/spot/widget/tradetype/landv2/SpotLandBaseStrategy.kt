package com.velbetix.trade.spot.widget.tradetype.landv2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy

/**
 * A strategy view that keeps the transfer click given to it, for its own "available" row.
 */
abstract class SpotLandBaseStrategy : SpotBaseStrategy {

    var mTransferClick: View.OnClickListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setTransferrClick(ocl: View.OnClickListener?) {
        mTransferClick = ocl
    }
}
