/*
 * Abstract source of share pages: subclasses create and bind one ViewHolder per position and
 * report the count, while the defaults supply page titles, an invite link and optional text for
 * below the pages.
 */
package com.velbetix.lib.widget.share

import android.view.ViewGroup

import com.velbetix.lib.R
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.utils.zendesk.WebUrl
import com.zhy.adapter.recyclerview.base.ViewHolder

abstract class BaseShareItemViewAdapter {
    val viewList: MutableList<ViewHolder> = ArrayList()
    val noList = arrayOf("Ⅰ", "Ⅱ", "Ⅲ", "Ⅳ", "Ⅴ")






    abstract fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder
    abstract fun onBindViewHolder(holder: ViewHolder, position: Int)
    abstract fun getItemCount(): Int

    open fun getPageTitle(position: Int): String {
        // Positions 0 to 4 use a Roman numeral in the formatted string (position 2 gives "Ⅲ");
        // position 5 and above fall back to the bare number "5".
        return if (position < noList.size) {
             BaseApplication.getInstance().getString(R.string.bcm_poster_s, noList[position])
        } else {
            position.toString()
        }
    }

    fun notifyDataSetChanged() {

    }

    open fun getInviteLink(): String {
        return WebUrl.getInviteLinkBotRegister("")
    }

    /**
     * When non-null, ShareGalleryPop shows this text in its info view.
     */
    var bottomInfo: String? = null


}
