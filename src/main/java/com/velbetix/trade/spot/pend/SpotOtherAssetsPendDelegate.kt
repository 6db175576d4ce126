/*
 * Renders one row per other coin in the assets list: icon, alias symbol, available and total
 * balances, converted value and ratio. The icon and symbol views carry the coin symbol as their
 * tag. A tap on either is passed, with that tag, to the PendingOnClickListener, so the handler
 * knows the coin without looking up the position.
 */
package com.velbetix.trade.spot.pend

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import com.bumptech.glide.Glide
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.trade.R
import com.velbetix.trade.transaction.trans.PendingOnClickListener
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * ================================================
 * 现货其它资产数据
 * ================================================
 */
class SpotOtherAssetsPendDelegate(private var mContext: Context) : ItemViewDelegate<Any>,
    View.OnClickListener {

    /**
     * Stays null until setOnClickListener is called, and taps before then do nothing.
     */
    private var onClickListener: PendingOnClickListener? = null

    override fun getItemViewLayoutId(): Int {
        return R.layout.btr_item_spot_other_assets_pend
    }

    /**
     * Matches by type, so the presenter can mix coins with the summary and title beans in one
     * list.
     */
    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is MainCoinListBean.Coin
    }

    override fun convert(holder: ViewHolder, itemsBean: Any, position: Int) {
        // isForViewType admits only Coin, so this cast holds for every row routed here.
        itemsBean as MainCoinListBean.Coin
        val imgCoinIcon = R.id.img_coin_icon
        val tvSymbol = R.id.tv_symbol
        val tvTotalBalance = R.id.tv_total_balance
        // Tags are set again on every bind because holders are recycled; otherwise a reused row
        // would report the previous coin's symbol.
        holder.setTag(tvSymbol, itemsBean.symbol)
        holder.setTag(imgCoinIcon, itemsBean.symbol)
        holder.setOnClickListener(tvSymbol, this)
        holder.setOnClickListener(imgCoinIcon, this)
        val imgView = holder.getView<ImageView>(imgCoinIcon)

        // The placeholder shows until the icon URL loads or if it fails.
        Glide.with(mContext)
            .load(UrlUtils.getSymbolIconUrl(itemsBean.symbol))
            .placeholder(AppCompatResources.getDrawable(mContext, R.drawable.vector_token_placeholder))
            .into(imgView)

        // The title carries the name of the currency currently chosen in CurrencyUtils.
        val usdValueTitle = mContext.getString(R.string.btr_total_amount_s, CurrencyUtils.getName())
        holder.setText(tvSymbol, AliasManager.getAliasSymbol(itemsBean.symbol))
        holder.setText(R.id.tv_usd_value_title, usdValueTitle)
        holder.setText(R.id.tv_available, DataUtils.formatThousand(itemsBean.withdrawable))
        holder.setText(tvTotalBalance, DataUtils.formatThousand(itemsBean.totalBalance))
        // The CNY value is converted by getRateMoney into the chosen currency, then formatted with
        // thousands separators to 4 decimal places.
        holder.setText(R.id.tv_usd_value, DataUtils.formatThousand(CurrencyUtils.getRateMoney(itemsBean.getCNYValue(),null),4,false))
        holder.setText(R.id.tv_ratio, itemsBean.ratio)
    }


    override fun onClick(v: View) {
        // v.tag is the coin symbol set in convert.
        onClickListener?.onClick(v, v.tag)
    }


    fun setOnClickListener(onClickListener: PendingOnClickListener?) {
        this.onClickListener = onClickListener
    }
}
