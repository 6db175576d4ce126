/*
 * Captures the current activity window as a bitmap and shows it in a share popup anchored at the
 * bottom of the window. It reuses SharedImagePop with a fixed SharePictureBean and supplies its
 * own layout.
 */
package com.velbetix.lib.widget.share

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView

import com.velbetix.lib.R
import com.velbetix.lib.bean.SharePictureBean
import com.velbetix.lib.common.utils.ScreenShotsUtils
import com.velbetix.lib.utils.zendesk.WebUrl

class ShareScreenShotPop(activity: Activity) : SharedImagePop(activity,SharePictureBean(R.drawable.shape_pop_gallery_bg,R.drawable.shape_pop_gallery_bg,"")) {
    override fun getShareLayoutResId(): Int {
      return  R.layout.pop_share_screen_shot
    }

    private var showBitmap: Bitmap? = null
    var shareContent = WebUrl.getInviteLink()

    fun show() {
        showBitmap = ScreenShotsUtils.getBitmapByCurrentWindow(mActivity)
        // A failed capture returns without showing the popup, leaving showBitmap null.
        if (showBitmap == null) {
            return
        }
        mRootView.findViewById<ImageView>(R.id.sgv_pop_share_pic).setImageBitmap(showBitmap)
        showAtBottom(mActivity.window.decorView)
    }





}
