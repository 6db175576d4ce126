/*
 * Base popup that shows a subclass's share card, scaled to 80% and shifted up and left, beside a
 * QR code, and shares a snapshot of the content area as an image. The constructor stores the
 * SharePictureBean before calling initView, which reads it. The QR content falls back to the
 * invite link when the bean's qrContent is empty. mShareUrl remembers the last encoded content, so
 * showAtBottom regenerates the QR code only when the bean's content has changed since then.
 */
package com.velbetix.lib.widget.share

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.velbetix.lib.R
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.bean.SharePictureBean
import com.velbetix.lib.common.utils.QRCodeGenerate
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.utils.zendesk.WebUrl

abstract class SharedImagePop : BaseSharePop {
    lateinit var mLlContent: View
    /**
     * 分享数据集合
     */
    var mSharePictureBean: SharePictureBean
    private var mShareUrl: String? = ""
    constructor(activity: Activity, sharePictureBean: SharePictureBean):super(activity){
        this.mSharePictureBean = sharePictureBean
        initView()
    }

    override fun getLayout(): Int {
        return R.layout.pop_share_picture
    }

    override fun initShareBottomView(): ShareBottomView {
        return mRootView.findViewById(R.id.spv_pop_share_img_platform)
    }
    /**
     * 初始化控件
     */
    override fun initView() {
        //分享图片
        mLlContent = mRootView.findViewById(R.id.ll_content)
        val view = LayoutInflater.from(mActivity)
                .inflate(getShareLayoutResId(), null)
        view.scaleX = 0.8f
        view.scaleY = 0.8f
        // Shifts the scaled card 30dp left and 48dp up, converted to pixels for this screen.
        view.translationX = -ScreenUtils.dp2Px(mActivity,30f)
        view.translationY = -ScreenUtils.dp2Px(mActivity,48f)
        mRootView.findViewById<FrameLayout>(R.id.fl_content).addView(view)
        // The QR side is 60dp here, while showAtBottom uses 56dp when it redraws, so the size
        // changes after the first content change.
        val width = ScreenUtils.dp2Px(getContext(), 60f)
        mShareUrl =  mSharePictureBean.qrContent
        if (TextUtils.isEmpty(mShareUrl)){
            mShareUrl = WebUrl.getInviteLink()
        }
        //Invite with QR code
        val qrCodeBitmap = QRCodeGenerate.generateQRCode(mShareUrl, width.toInt(), width.toInt())
        mRootView.findViewById<ImageView>(R.id.qrCodeImageView).setImageBitmap(qrCodeBitmap)
    }

    private fun getContext(): BaseApplication{
        return BaseApplication.getInstance()
    }

    override fun share() {
        // Shares a capture of ll_content, so the image reflects what that view renders at the
        // moment share is called.
        val feedBitmap: Bitmap? = BitmapBuilder.getBitmap(mLlContent)
        ShareUtils.instance.shareBitmap(feedBitmap!!)
    }

    override fun showAtBottom(parent: View?) {
        var qrContent = mSharePictureBean.qrContent
        if(TextUtils.isEmpty(qrContent)){
            qrContent = WebUrl.getInviteLink()
        }
        if(!TextUtils.equals(mShareUrl,qrContent)){
            mShareUrl = qrContent
            val width = ScreenUtils.dp2Px(getContext(), 56f)
            //Invite with QR code
            val qrCodeBitmap = QRCodeGenerate.generateQRCode(qrContent, width.toInt(), width.toInt())
            mRootView.findViewById<ImageView>(R.id.qrCodeImageView).setImageBitmap(qrCodeBitmap)
        }
        super.showAtBottom(parent)
    }
    /**
     * 获取子界面的内容
     */
    abstract fun getShareLayoutResId(): Int
}
