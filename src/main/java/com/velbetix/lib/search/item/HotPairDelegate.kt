/*
 * Binds the hot feature rows of the search screen from MainFeature items. Each row gets a rank
 * number, a title parsed from the feature data and an icon loaded from the resource server. A
 * click goes to the shared listener, with the feature stored as the row tag.
 */
package com.velbetix.lib.search.item

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.velbetix.lib.R
import com.velbetix.lib.config.ServerUrls
import com.velbetix.lib.data.MainFeature
import com.velbetix.lib.utils.WebUrlBeanParseUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * <pre>
 *                       _oo0oo_
 *                      o8888888o
 *                      88" . "88
 *                      (| -_- |)
 *                      0\  =  /0
 *                    ___/`---'\___
 *                  .' \\|     |// '.
 *                 / \\|||  :  |||// \
 *                / _||||| -:- |||||- \
 *               |   | \\\  -  /// |   |
 *               | \_|  ''\---/''  |_/ |
 *               \  .-\__  '-'  ___/-. /
 *             ___'. .'  /--.--\  `. .'___
 *          ."" '<  `.___\_<|>_/___.' >' "".
 *         | | :  `- \`.;`\ _ /`;.`/ - ` : | |
 *         \  \ `_.   \_ __\ /__ _/   .-` /  /
 *     =====`-.____`.___ \_____/___.-`___.-'=====
 *                       `=---='
 * 【通用】 搜索热点功能
 * </pre>
 */

class HotPairDelegate(var mContext: Context, val mOnclick: View.OnClickListener) :
    ItemViewDelegate<Any> {
    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        if (bean !is MainFeature){
            return
        }
        val index = bean.index
        //序号<4 使用tag颜色，否则使用主文字颜色
        val numTextId = R.id.item_tv_num
        holder.setText(numTextId, index.toString())
        holder.setText(R.id.item_coin_option_hot_name, WebUrlBeanParseUtils.parseTitle(bean.feature))
        // Index values below 4 get the tag color, and all others get the primary text color. Both
        // branches set a color, so a recycled row never keeps the previous one.
        if (index < 4) {
            holder.setTextColor(
                numTextId, ContextCompat.getColor(mContext, R.color.tag)
            )
        } else {
            holder.setTextColor(
                numTextId, ContextCompat.getColor(mContext, R.color.tc_primary)
            )
        }
        // iconUrl is appended directly to the resource base URL, so it must be a path relative to
        // that base.
        Glide.with(mContext).load(ServerUrls.getResourceUrl() + bean.iconUrl)
            .placeholder(R.drawable.vector_token_placeholder)
            .into(holder.getView<ImageView>(R.id.item_coin_optionchild_coin_logo_tv))

        // The shared listener can read the MainFeature back from this tag to know which feature
        // was tapped.
        holder.itemView.tag = bean
        holder.itemView.setOnClickListener(mOnclick)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_coin_option_hot_func
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is MainFeature
    }
}
