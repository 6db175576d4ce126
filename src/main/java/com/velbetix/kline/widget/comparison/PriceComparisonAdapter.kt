/*
 * Binds the rows of a RecyclerView that compares one coin's price across its trading pairs. Each
 * row shows the alias symbol and quote currency, the last price tinted by a short-lived rise/fall
 * status, an approximate fiat value, and the percent change coloured by its sign. The adapter
 * reads the list it was given directly, so the owner can replace that list's contents and call
 * notifyDataSetChanged. Clicks go to one shared listener, which gets the row's item from the view
 * tag.
 */
package com.velbetix.kline.widget.comparison

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.kline.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.widget.BaseRecyclerViewAdapter
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.MarketBean.ResultBean
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.widget.coin.CoinImageView
import java.math.BigDecimal
import org.apache.commons.lang.math.NumberUtils

class PriceComparisonAdapter(context: Context, dataList: List<ResultBean>) : BaseRecyclerViewAdapter<ResultBean>(context, dataList){
    /**
     * Same list object the constructor received; binding indexes into it by position.
     */
    val dataList: List<ResultBean>
    val context: Context
    var onItemClickListener: View.OnClickListener? = null


    init {
        this.context = context
        this.dataList = dataList
    }

    /**
     * True only when pair_type equals 4; such rows drop every "4" character from the coin symbol
     * and show the quote currency without a slash.
     */
    private fun isContract(pair_type: Int) = 4 == pair_type

    @SuppressLint("SetTextI18n")
    override fun onMyBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder as ViewHolder


        val item = dataList[position]

        val coinSymbol = if (isContract(item.pair_type)) {
            item.coin_symbol.replace("4","")
        }else {
            item.coin_symbol
        }

        holder.tv_coin_main.text = AliasManager.getAliasSymbol(coinSymbol)
         holder.tv_coin_vice.text =
             (if (isContract(item.pair_type)) "" else "/") + item.currency_symbol


        holder.coinImageView.initView(coinSymbol)
        holder.tv_last_price.text = NumberFormatUtils.clearZero(item.last)

        // A highlight lasts at most 3000 ms after upTime: an update 4000 ms old resets colorStatus
        // to 0, so the price goes back to the primary colour.
        if (SystemClock.elapsedRealtime() - item.upTime > 3 * 1000 /*刷新用时*/) {
            item.colorStatus = 0
        }
        if (item.colorStatus == 1) {
            holder.tv_last_price.setTextColor(KResManager.getTcRiseColor())
        } else if (item.colorStatus == 0) {
            holder.tv_last_price.setTextColor(mContext.resources.getColor(R.color.tc_primary))
        } else {
            holder.tv_last_price.setTextColor(KResManager.getTcFallColor())
        }


        //处理法币价格
        val name = CurrencyUtils.getName()
        val lastRote = item.lastRote
        if (NumberUtils.isNumber(lastRote)) {
            var bigDecimal = BigDecimal(lastRote)
            var cmpResult = bigDecimal.compareTo(BigDecimal.ONE)
            // Rates below one keep four decimals and all others two, e.g. 0.5 gives scale 4 and
            // 12.3 gives scale 2.
            var scale = if (cmpResult == -1) {
                4
            } else {
                2
            }
            holder.tv_last_price_currency.text = "≈" + NumberFormatUtils.thousandNoZero(
                bigDecimal,
                scale
            ) + name
        } else {
            // Non-numeric rates show the placeholder text with no currency name appended.
            holder.tv_last_price_currency.text = "≈" + BaseApplication.getInstance()
                .getString(R.string.bcm_default_show_text)
        }

        //处理涨跌幅
        holder.tv_change.text = item.percent
        var percent = item.percent
        // Any "-" in the text counts as a fall; zero or an unsigned value shows rise colours.
        if (percent.contains("-")) {
            holder.tv_change.setTextColor(KResManager.getTcFallColor())
            holder.tv_change.setBackgroundResource(KResManager.getProcessFallColorRes())
        } else {
            holder.tv_change.setTextColor(KResManager.getTcRiseColor())
            holder.tv_change.setBackgroundResource(KResManager.getProcessRiseColorRes())
        }
        // The item is stored as the tag so the shared listener can tell which row was clicked.
        holder.cl_parent.setTag(item)
        holder.cl_parent.setOnClickListener(onItemClickListener)
    }

    override fun onMyCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {

        val view = inflater.inflate(
            R.layout.item_price_comparison,
            parent, false)

        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var coinImageView: CoinImageView = itemView.findViewById<CoinImageView>(R.id.coinImageView)
        var tv_coin_main: TextView = itemView.findViewById<TextView>(R.id.tv_coin_main)
        var tv_coin_vice: TextView = itemView.findViewById<TextView>(R.id.tv_coin_vice)
        var tv_last_price: TextView = itemView.findViewById<TextView>(R.id.tv_last_price)
        var tv_last_price_currency: TextView = itemView.findViewById<TextView>(R.id.tv_last_price_currency)
        var tv_change: TextView = itemView.findViewById<TextView>(R.id.tv_change)
        var cl_parent: View = itemView.findViewById<View>(R.id.cl_parent)

    }



}
