/*
 * Binds a list of mixed items into the image cells of a share gallery, choosing how to show each
 * item by its runtime type. A SharePictureBean loads its image through Glide with a placeholder
 * and fills the invite-code text, an Int is a drawable resource, a Bitmap is set directly, and a
 * String fills the coin-logo URL template. Any other type leaves the cell as it was. refresh
 * replaces the whole list and redraws everything.
 */
package com.velbetix.lib.widget.share

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.velbetix.lib.R
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.bean.SharePictureBean
import com.velbetix.lib.config.UrlConstant
import com.velbetix.lib.utils.zendesk.WebUrl
import com.zhy.adapter.recyclerview.base.ViewHolder

class SharedGalleryAdapter : BaseShareItemViewAdapter() {
    var data: ArrayList<Any> = ArrayList()
    var inviteCode: String? = null

    /**
     * Uses the bare invite link when inviteCode is null or empty, otherwise the link built from
     * the code.
     */
    override fun getInviteLink(): String {
        if(TextUtils.isEmpty(inviteCode)){
            return WebUrl.getInviteLink()
        }
        return WebUrl.getInviteLink(inviteCode)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        val itemView = holder.getView<ImageView>(R.id.iv_widget_shared_gallery_item)
        if (item is SharePictureBean) {
            Glide.with(holder.itemView.context)
                    .load(item.shareImage)
                    .placeholder(item.showResId)
                    .into(itemView)
            holder.setText(R.id.tv_invite_code, item.inviteCode)
        } else if (item is Int) {
            itemView.setImageResource(item)
        } else if (item is Bitmap) {
            itemView.setImageBitmap(item)
        } else if (item is String) {
            // 字符串填入币种 logo 地址模板
            Glide.with(BaseApplication.getInstance())
                    .load(String.format(UrlConstant.COIN_LOGO_FMT_Vote, item))
                    .into(itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        // The second parameter is used as an index into the cached viewList: an index past the end
        // inflates a new holder and appends it, e.g. with an empty list 0 > -1 creates one, and a
        // later call with 0 returns that same cached holder.
        return if (position > viewList.size - 1) {
            val holder = ViewHolder(parent.context, LayoutInflater.from(parent.context)
                    .inflate(R.layout.widget_if_share_gallery_item, parent, false))
            viewList.add(holder)
            holder
        } else {
            viewList[position]
        }
    }

    fun refresh(list: List<Any>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }
}
