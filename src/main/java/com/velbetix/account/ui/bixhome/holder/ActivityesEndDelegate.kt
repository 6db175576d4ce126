/*
 * Binds ActivityEndBean items with the same layout as live activities, then marks them as finished
 * by dimming the banner to half opacity and showing the finished flag. A parsable url gets a
 * rounded banner and a tap handler. The handler tries checkUrlAndGo before opening the web page.
 */
package com.velbetix.account.ui.bixhome.holder

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velbetix.account.R
import com.velbetix.account.ui.bixhome.bean.ActivityEndBean
import com.velbetix.account.ui.webview.WebActivity
import com.velbetix.lib.common.view.DateTextView
import com.velbetix.lib.config.ServerUrls
import com.velbetix.lib.manager.NewsUnreadManager
import com.velbetix.lib.utils.WebUrlBeanParseUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class ActivityesEndDelegate(val context: Context) : ItemViewDelegate<Any> {
    override fun getItemViewLayoutId(): Int = R.layout.bac_item_live_activity

    override fun isForViewType(item: Any?, position: Int): Boolean = item is ActivityEndBean

    override fun convert(holder: ViewHolder, item: Any?, position: Int) {
        if (item is ActivityEndBean) {
            val bean = WebUrlBeanParseUtils.parseWebUrlBeanDefault(item.url)
            bean?.let { webBeanNew ->
                Glide.with(context)
                    .load(ServerUrls.getResourceUrl() + webBeanNew.imgUrl)
                    .transform(RoundedCorners(20))
                    .placeholder(R.drawable.banner_placeholder_home)
                    .dontAnimate()
                    .into(holder.getView<ImageView>(R.id.bannerImageView))
                holder.itemView.setOnClickListener {
                    if (!NewsUnreadManager.checkUrlAndGo(context, webBeanNew.url)) {
                        WebActivity.startActivity(context, webBeanNew.url, (item as ActivityEndBean).name)
                    }
                }
            }
            holder.getView<DateTextView>(R.id.startDateTextView).setDateText(item.start_time)
            holder.getView<DateTextView>(R.id.endDateTextView).setDateText(item.expire_time)
            // The dimming and the flag are applied on every bind, whether or not the url could be
            // parsed.
            holder.setAlpha(R.id.bannerImageView, 0.5f)
            holder.setVisible(R.id.finishedFlagTextView, true)
        }
    }
}
