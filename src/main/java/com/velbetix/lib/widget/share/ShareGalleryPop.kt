/*
 * Shows the pages of a BaseShareItemViewAdapter in a ViewPager gallery, zooming and fading pages
 * as they move off center. Sharing renders the current page to a bitmap, hands it to ShareUtils
 * and tracks the invite under mPage. SubPageAdapter inflates each page once and wraps the
 * adapter's item in a scaled, shifted frame with a QR code for the invite link. It caches the
 * pages and re-adds them when the pager asks for them again.
 */
package com.velbetix.lib.widget.share

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.velbetix.lib.R
import com.velbetix.lib.common.utils.QRCodeGenerate
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.zendesk.WebUrl

class ShareGalleryPop(val adapter: BaseShareItemViewAdapter, activity: Activity, private val mPage: String) : BaseSharePop(activity) {
    lateinit var mGalleryView: ViewPager
    lateinit var mTvInfo: TextView
    lateinit var mSubPageAdapter: SubPageAdapter


    /**
     * Runs after BaseSharePop's init, so mRootView already exists when the views are looked up
     * here.
     */
    init {
         initView()
    }

    override fun initView() {
        mGalleryView = mRootView.findViewById(R.id.vp_content)
        mTvInfo = mRootView.findViewById(R.id.tv_info)
        mSubPageAdapter = SubPageAdapter(mActivity, adapter)
        mGalleryView.adapter = mSubPageAdapter
        // Keeps up to three pages on each side of the current one attached.
        mGalleryView.offscreenPageLimit = 3
        mGalleryView.currentItem = 0
        mGalleryView.setPageTransformer(true, ZoomOutPageTransformer())

        val bottomInfo = adapter.bottomInfo
        // A null bottomInfo leaves tv_info at the visibility set in the layout.
        if (bottomInfo != null) {
            mTvInfo.visibility=View.VISIBLE
            mTvInfo.text = bottomInfo
        }
    }


    override fun getLayout(): Int {
        return R.layout.pop_share_gallery
    }

    override fun initShareBottomView(): ShareBottomView {
        return mRootView.findViewById<View>(R.id.spv_pop_share_img_platform) as ShareBottomView
    }

    override fun share() {
        // The page view selected by the pager's current index is drawn to a bitmap; the result is
        // asserted non-null before sharing.
        val bitmap = BitmapBuilder.getBitmap(mSubPageAdapter.getSelectView(mGalleryView.currentItem))
        ShareUtils.instance.shareBitmap(bitmap!!)
        ShenCeUtils.trackInvite(mActivity,false,mPage)
    }

    /**
     * position is the page's offset from center: 0 is centered and -1 or 1 is one page away.
     * Within that range the offset is clamped to REMAIN_SCALE (0.1). So at 0.05 the page has alpha
     * 0.9 and scale 0.95, and from 0.1 outward it has alpha 0.8 and scale 0.9, the same as the
     * pages beyond ±1.
     */
    class ZoomOutPageTransformer : ViewPager.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.alpha = MIN_ALPHA
                page.scaleX = MIN_SCALE
                page.scaleY = MIN_SCALE
            } else if (position <= 1) { // [-1,1]
                if (position < 0) {
                    var actPosition = position
                    if (actPosition < -REMAIN_SCALE) {
                        actPosition = -REMAIN_SCALE
                    }
                    page.alpha = 1 + 2 * actPosition
                    val scale = 1 + actPosition
                    page.scaleX = scale
                    page.scaleY = scale
                } else {
                    var actPosition = position
                    if (actPosition > REMAIN_SCALE) {
                        actPosition = REMAIN_SCALE
                    }
                    page.alpha = 1 - 2 * actPosition
                    val scale = 1 - actPosition
                    page.scaleX = scale
                    page.scaleY = scale
                }
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.alpha = MIN_ALPHA
                page.scaleX = MIN_SCALE
                page.scaleY = MIN_SCALE
            }
        }

        companion object {
            const val MIN_SCALE = 0.9f
            const val MIN_ALPHA = 0.8f
            /**
             * Equals 0.1, so the clamped edge values 1 - 2 × 0.1 and 1 - 0.1 match MIN_ALPHA and
             * MIN_SCALE.
             */
            const val REMAIN_SCALE = 1 - MIN_SCALE
        }
    }

    class SubPageAdapter(val context: Context, val adapt: BaseShareItemViewAdapter) : PagerAdapter() {
        val mData: MutableList<View> = ArrayList()
        /**
         * Cache of pages already built, indexed by creation order; instantiateItem reuses an entry
         * when position falls within its size.
         */
        private val mContentView = mutableListOf<View>()
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            if (position < mContentView.size) {
                container.addView(mContentView[position])
                return mContentView[position]
            }
            val view = LayoutInflater.from(container.context).inflate(R.layout.widget_share_gallery_item, container, false)
            val flContent=view.findViewById<FrameLayout>(R.id.fl_content)
            val itemView = adapt.onCreateViewHolder(flContent, position)
            adapt.onBindViewHolder(itemView, position)
            // The item is drawn at 80% size and moved 30dp left and 48dp up inside its frame.
            itemView.convertView.scaleX = 0.8f
            itemView.convertView.scaleY = 0.8f
            itemView.convertView.translationX = -ScreenUtils.dp2Px(context, 30f)
            itemView.convertView.translationY = -ScreenUtils.dp2Px(context, 48f)
            flContent.addView(itemView.convertView)
            // mData and mContentView hold the same page views; getSelectView reads from mData.
            mData.add(view)
            mContentView.add(view)
            container.addView(view)

            // The QR code is a 60dp square converted to pixels.
            val size = ScreenUtils.dp2Px(container.context, 60f).toInt()
            val inviteLink = adapt.getInviteLink()
            // An empty link from the adapter falls back to WebUrl.getInviteLink().
            val bitmap = QRCodeGenerate.generateQRCode(if(TextUtils.isEmpty(inviteLink))WebUrl.getInviteLink() else inviteLink, size, size)
            view.findViewById<ImageView>(R.id.qrCodeImageView).setImageBitmap(bitmap)
            return view
        }

        override fun getCount(): Int {
            return adapt.getItemCount()
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page object returned by instantiateItem is the page view itself.
            return `view` == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The view is only detached, not removed from the cache, so a later instantiateItem
            // for this position can attach it again.
            container.removeView(mContentView[position])
        }

        override fun getPageTitle(position: Int): CharSequence {
            return adapt.getPageTitle(position)
        }

        fun getSelectView(position: Int): View {
            return mData[position]
        }


    }


}
