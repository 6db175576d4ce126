/*
 * Popup that shares a K-line chart snapshot: it gives SharedImagePop its own share layout, and
 * show() puts the pair in the title, copies the chart view into a bitmap, then opens at the bottom
 * of the screen.
 */
package com.velbetix.kline.widget.comparison

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velbetix.kline.R
import com.velbetix.lib.bean.SharePictureBean
import com.velbetix.lib.widget.share.BitmapBuilder
import com.velbetix.lib.widget.share.SharedImagePop

class KlineSharePop(activity: Activity) : SharedImagePop(
    activity,
    SharePictureBean(
        R.drawable.shape_pop_gallery_bg,
        R.drawable.shape_pop_gallery_bg,
        ""
    )
) {

    override fun getShareLayoutResId(): Int {
        return R.layout.btr_kline_share
    }

    fun show(pair: String, klineView: View) {
        mRootView.findViewById<TextView>(R.id.tv_title).text = pair
        mRootView.findViewById<ImageView>(R.id.iv_kline)
            .setImageBitmap(BitmapBuilder.getBitmap(klineView))
        showAtBottom(mActivity.window.decorView)
        klineView.requestLayout()
        klineView.postInvalidate()
    }
}
