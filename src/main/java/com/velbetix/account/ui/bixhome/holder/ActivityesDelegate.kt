/*
 * Binds ActivityBean items in a multi-type list. The item's url is parsed into a web bean, whose
 * image is loaded with rounded corners and whose link opens on tap. The start and expiry dates are
 * bound whatever the parse result. isForViewType leaves other item types to other delegates.
 */
package com.velbetix.account.ui.bixhome.holder

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velbetix.account.R
import com.velbetix.account.ui.bixhome.bean.ActivityBean
import com.velbetix.account.ui.webview.WebActivity
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.common.view.DateTextView
import com.velbetix.lib.config.ServerUrls
import com.velbetix.lib.manager.NewsUnreadManager
import com.velbetix.lib.utils.WebUrlBeanParseUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

open class ActivityesDelegate(val context: Context) : ItemViewDelegate<Any> {
    override fun getItemViewLayoutId(): Int = R.layout.bac_item_live_activity

    override fun isForViewType(item: Any?, position: Int): Boolean = item is ActivityBean

    override fun convert(holder: ViewHolder, item: Any?, position: Int) {
        if (item is ActivityBean) {
            // If the url cannot be parsed, the image is reset to the placeholder and the click
            // listener is removed. Only the two dates are bound.
            val bean = WebUrlBeanParseUtils.parseWebUrlBeanDefault(item.url)
            if (bean == null) {
                // Clearing cancels any Glide load still aimed at this recycled view, so an earlier
                // item's image cannot replace the placeholder afterwards.
                Glide.with(context).clear(holder.getView<ImageView>(R.id.bannerImageView))
                holder.getView<ImageView>(R.id.bannerImageView).setImageResource(R.drawable.banner_placeholder_home)
                holder.itemView.setOnClickListener(null)
            }
            bean?.let { webBeanNew ->
                Glide.with(context)
                    .load(ServerUrls.getResourceUrl() + webBeanNew.imgUrl)
                    .transform(RoundedCorners(ScreenUtils.dp2px(context,12f)))
                    .placeholder(R.drawable.banner_placeholder_home)
                    .dontAnimate()
                    .into(holder.getView<ImageView>(R.id.bannerImageView))
                holder.itemView.setOnClickListener {
                    // checkUrlAndGo gets the first chance at the link. The in-app web page, titled
                    // with the activity name, opens only when it returns false.
                    if (!NewsUnreadManager.checkUrlAndGo(context, webBeanNew.url)) {
                        WebActivity.startActivity(context, webBeanNew.url, (item as ActivityBean).name)
                    }
                }
            }
            holder.getView<DateTextView>(R.id.startDateTextView).setDateText(item.start_time)
            holder.getView<DateTextView>(R.id.endDateTextView).setDateText(item.expire_time)
        }
    }
}
