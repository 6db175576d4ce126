/*
 * Binds a coin balance row with icon, alias symbol and balance, and three action views that report
 * clicks through a PendingOnClickListener. convert records the holder being bound, and setData
 * then writes into that holder, so setData only affects the most recently bound row. tv_mid and
 * tv_right carry the bean as their tag, and onClick passes that tag on.
 */
package com.velbetix.trade.contract.widget

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.annotation.Keep

import com.bumptech.glide.Glide
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.data.AppInfoService
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.trade.R
import com.velbetix.trade.transaction.trans.PendingOnClickListener
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class CoinTransferDelegate(var mContext: Context) : View.OnClickListener, ItemViewDelegate<Any> {
    @Keep
    class CTransferDeleateBean {
        /**
         * Defaults to BTC, so an icon and symbol still show when no coin is set.
         */
        var coin = "BTC"
        var balance: String? = null
        var currency: String? = null
    }


    /**
     * Last holder passed to convert; setData does nothing until convert has run once.
     */
    private var mHolder: ViewHolder? = null
    override fun getItemViewLayoutId(): Int {
        return R.layout.btr_fragment_c_transfer_item
    }

    override fun convert(holder: ViewHolder, itemsBean: Any, position: Int) {
        val bean = itemsBean as CTransferDeleateBean
        mHolder = holder
        // Visibility of tv_left is decided by an asynchronous callback, and the result is assumed
        // non-null by !!.
        AppInfoService.isShowBuy { b -> holder.setVisible(R.id.tv_left, b!!) }
        setData(bean)
        // Only tv_mid and tv_right get the bean as their tag, so only their clicks forward it.
        holder.setTag(R.id.tv_mid, bean)
        holder.setTag(R.id.tv_right, bean)
        holder.setOnClickListener(R.id.tv_left, this)
        holder.setOnClickListener(R.id.tv_mid, this)
        holder.setOnClickListener(R.id.tv_right, this)
    }

    override fun isForViewType(item: Any, position: Int): Boolean {

        return item is CTransferDeleateBean
    }

    override fun onClick(v: View) {
        if (onClickListener != null) {
            onClickListener!!.onClick(v, v.getTag())
        }
    }

    fun setData(data: CTransferDeleateBean) {
        if (mHolder != null) {
            val img = mHolder!!.getView<ImageView>(R.id.img_coin_icon)
            Glide.with(mContext)
                .load(UrlUtils.getSymbolIconUrl(data.coin))
                .placeholder(mContext.getDrawable(R.drawable.vector_token_placeholder))
                .into(img)
        }
        if (mHolder != null) {
            mHolder!!.setText(R.id.tv_symbol, AliasManager.getAliasSymbol(data.coin))
        }
        if (mHolder != null) {
            // Balance is thousand-grouped with up to 4 decimals.
            mHolder!!.setText(R.id.tv_symbol_num, DataUtils.formatThousandNoZero(data.balance, 4, false))
        }
    }

    private var onClickListener: PendingOnClickListener? = null
    fun setOnClickListener(onClickListener: PendingOnClickListener?) {
        this.onClickListener = onClickListener
    }


}
