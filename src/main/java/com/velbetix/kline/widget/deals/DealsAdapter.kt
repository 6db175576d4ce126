/*
 * Feeds a RecyclerView with a fixed block of twelve rows of recent deals, each showing price,
 * amount and time. setData keeps the newest entries at the front and trims the list to twelve.
 * onBindViewHolder fills a row from that list or, past its end, with placeholder text, so the list
 * never changes length.
 */
package com.velbetix.kline.widget.deals

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.apibooster.data.bean.DealData
import com.velbetix.kline.R
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.NumberFormatUtils
import kotlin.math.min

/**
 *Describe:成交列表
 */
class DealsAdapter(var context: Context) : RecyclerView.Adapter<DealsAdapter.DealsHolder>() {
    /**
     * Row count reported by getItemCount and the cap that setData trims to.
     */
    private val COUNT = 12
    private var mInflater: LayoutInflater
    private var mData: MutableList<DealData> = ArrayList()
    override fun getItemCount(): Int {
        return COUNT
    }

    /**
     * New deals are inserted before the existing ones, then only the first COUNT are kept. With 10
     * held, isClear false and 5 new, the 15 become 12: the 5 new plus the first 7 old ones.
     * Callers must call a notify method afterwards.
     */
    fun setData(data: List<DealData>, isClear: Boolean) {
        if (isClear) {
            mData.clear()
        }
        mData.addAll(0, data)
        // Copy so repeated updates do not stack sub-list views on one another
        mData = ArrayList(mData.subList(0, min(mData.size, COUNT)))
    }

    override fun onBindViewHolder(holder: DealsHolder, position: Int) {
        if (position < mData.size) {
            val dealData: DealData = mData.get(position)
            holder.price.text = NumberFormatUtils.formatSmallPrice(NumberFormatUtils.clearZero(dealData.price))
            holder.amount.text = NumberFormatUtils.clearZero(dealData.amount)
            holder.time.text = DateUtils.getMyDate(dealData.time, "HH:mm:ss")
            // Side 2 takes the fall color; any other side takes the rise color.
            holder.price.setTextColor(if (dealData.side == 2) KResManager.tcFallColor else KResManager.tcRiseColor)
        } else {
            holder.price.setText(R.string.bcm_default_show_text)
            holder.amount.setText(R.string.bcm_default_show_text)
            holder.time.setText(R.string.bcm_default_show_text)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealsHolder {
        return DealsHolder(mInflater.inflate(R.layout.bkl_item_deals, parent, false))
    }

    //ViewHolder
    class DealsHolder(item: View) : RecyclerView.ViewHolder(item) {
        val price: TextView
        val amount: TextView
        val time: TextView

        init {
            price = item.findViewById(R.id.tv_deals_price)
            amount = item.findViewById(R.id.tv_deals_amount)
            time = item.findViewById(R.id.tv_deals_time)
        }
    }

    init {
        mInflater = LayoutInflater.from(context)
    }
}
