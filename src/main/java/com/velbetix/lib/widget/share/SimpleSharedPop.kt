/*
 * Base share popup without a QR code: it inflates the subclass layout into fl_content of
 * pop_share_simple. On share, it captures ll_content as a bitmap and passes it to ShareUtils.
 */
package com.velbetix.lib.widget.share

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.velbetix.lib.R

abstract class SimpleSharedPop : BaseSharePop {
    lateinit var mLlContent: View

    constructor(activity: Activity):super(activity){
        initView()
    }

    override fun getLayout(): Int {
        return R.layout.pop_share_simple
    }

    override fun initShareBottomView(): ShareBottomView {
        return mRootView.findViewById(R.id.spv_pop_share_img_platform)
    }
    /**
     * 初始化控件
     */
    final override fun initView() {
        //分享图片
        mLlContent = mRootView.findViewById(R.id.ll_content)
        val view = LayoutInflater.from(mActivity)
            .inflate(getShareLayoutResId(), null)
        mRootView.findViewById<FrameLayout>(R.id.fl_content).addView(view)
    }

    override fun share() {
        val feedBitmap: Bitmap? = BitmapBuilder.getBitmap(mLlContent)
        ShareUtils.instance.shareBitmap(feedBitmap!!)
    }
    override fun showAtBottom(parent: View?) {
        super.showAtBottom(parent)
    }
    /**
     * 获取子界面的内容
     */
    abstract fun getShareLayoutResId(): Int
}
