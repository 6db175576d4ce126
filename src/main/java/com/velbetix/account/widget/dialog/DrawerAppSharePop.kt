/*
 * Shows a bottom share popup for a link, passing the link and two background drawables to
 * SharedImagePop and supplying this popup's own layout.
 */
package com.velbetix.account.widget.dialog

import android.app.Activity
import android.widget.ImageView
import com.velbetix.account.R
import com.velbetix.lib.bean.SharePictureBean
import com.velbetix.lib.widget.share.SharedImagePop

open class DrawerAppSharePop(activity: Activity, url: String) :
    SharedImagePop(
        activity, SharePictureBean(
            R.drawable.shape_pop_gallery_bg,
            R.drawable.shape_pop_gallery_bg,
            url
        )
    ) {

    override fun getShareLayoutResId(): Int {
        return R.layout.widget_app_share_img_
    }

    /**
     * Sets the poster image on each call, then shows the popup at the bottom of the activity
     * window.
     */
    fun show() {
        val galleryItem: ImageView = mRootView.findViewById(R.id.iv_widget_shared_gallery_item)
        galleryItem.setImageResource(R.drawable.invite_friend_poster_show_01)
        showAtBottom(mActivity.window.decorView)
    }
}
