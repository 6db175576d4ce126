/*
 * Renders the header row of a recharge or withdrawal detail list as one item type of a multi-type
 * RecyclerView adapter. The adapter asks isForViewType whether an item is an RWDetailsHeader,
 * inflates the layout from getItemViewLayoutId, then calls convert. convert loads the coin icon
 * and passes the data to setRecharge for type 0 or to setWithdraw otherwise. Both fill the amount
 * line with a sign and the alias symbol, then the received amount, and a status line whose text
 * and colour follow RWDetailsStatus; getSpannable builds the two-colour texts with the context
 * given to the constructor.
 */
package com.velbetix.fund.rwdetail

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.velbetix.fund.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.UrlUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class RWHeaderDelegate : ItemViewDelegate<Any> {

    /**
     * Used for string, colour and drawable lookups and for Glide; set once in the constructor.
     */
    var context : Context
    constructor(context :Context){
        this.context = context;
    }

    /**
     * Joins tx1 and tx2 into one text, colouring tx1's range with color1 and the appended range
     * from tx1.length to the end with color2. For example, a tx1 of length 4 plus a tx2 of length
     * 3 gives spans 0–4 and 4–7. Colours are resource ids resolved through the stored context.
     */
    private fun getSpannable(tx1:String,tx2:String,color1:Int,color2:Int):SpannableStringBuilder{
        val sp = SpannableStringBuilder(tx1)
        sp.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color1)), 0, sp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sp.append(tx2)
        sp.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color2)),tx1.length, sp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return sp
    }

    /**
     * Fills the header for a recharge: the amount prefixed with "+" and followed by the alias
     * symbol, the real received amount, and a status that shows confirmation progress while
     * waiting.
     */
    private fun setRecharge(holder: ViewHolder?,data :RWDetailsHeader){
        val symbol = AliasManager.getAliasSymbol(data.symbols)
        holder?.setText(R.id.tv_rw_details_amount,"+ ${NumberFormatUtils.clearZero(data.amouont)} ${symbol}")

        // In profession mode the received-amount view is hidden with INVISIBLE, so it keeps its
        // space in the layout.
        if(SharedStatusUtils.isProfession()){
            holder?.getView<View>(R.id.tv_rw_details_real_amount)?.visibility = View.INVISIBLE
        }else{
            holder?.getView<TextView>(R.id.tv_rw_details_real_amount)?.text = getSpannable(
                context.getString(R.string.bmf_real_received)+" ",
                NumberFormatUtils.clearZero(data.realAmount),
                R.color.tc_tertiary,R.color.tc_primary)
        }

        when (data.status) {
            RWDetailsStatus.ING->{//财富充值是：等待确认
                // Only the part of the localized wait-confirm string before its first '(' is kept;
                // the bracketed progress is rebuilt from the record's counts.
                val list = context.getString(R.string.bmf_wait_confirm_step).split("(")
                // When totalCount is empty or "0", only the confirm count is shown. For example,
                // confirmCount 3 with totalCount 12 gives "(3/12)", while with totalCount "0" it
                // gives "(3)"; the closing bracket is appended below.
                val step = if(data.totalCount.isEmpty() || data.totalCount == "0") "(${data.confirmCount}" else "(${data.confirmCount}/${data.totalCount}"
                holder?.getView<TextView>(R.id.tv_rw_details_status)?.text = getSpannable(
                    "${list[0]} ",
                    "${step})",
                    R.color.tc_second,R.color.tc_primary)
            }
            RWDetailsStatus.FAIL->{
                holder?.apply {
                    setTextColor(R.id.tv_rw_details_status,KResManager.getErrorColor())
                    setText(R.id.tv_rw_details_status,context.getString(R.string.bmf_recharge_failed))
                }
            }
            else->{
                // Every status other than ING and FAIL, including SUC and CANCELLED, is shown as a
                // successful recharge in green.
                holder?.apply {
                    setTextColor(R.id.tv_rw_details_status,ContextCompat.getColor(context,R.color.green))
                    setText(R.id.tv_rw_details_status,context.getString(R.string.bmf_recharge_suc))
                }
            }
        }

    }

    /**
     * Fills the header for a withdrawal: the amount prefixed with "-", the received amount shown
     * whatever the profession mode, and the fee line made visible.
     */
    private fun setWithdraw(holder: ViewHolder?,data :RWDetailsHeader){
        val symbol = AliasManager.getAliasSymbol(data.symbols)
        holder?.setText(R.id.tv_rw_details_amount,"- ${NumberFormatUtils.clearZero(data.amouont)} ${symbol}")

        holder?.getView<TextView>(R.id.tv_rw_details_real_amount)?.text = getSpannable(
            context.getString(R.string.bmf_real_received)+" ",
            NumberFormatUtils.clearZero(data.realAmount),
            R.color.tc_tertiary,R.color.tc_primary)

        // The fee view is made visible only here; setRecharge never changes its visibility.
        holder?.getView<TextView>(R.id.tv_rw_details_fee_amount)?.apply {
            text = getSpannable(context.getString(R.string.bmf_fee)+" ",NumberFormatUtils.clearZero(data.fee),R.color.tc_tertiary,R.color.tc_primary)
            visibility = View.VISIBLE
        }

        // Status values outside the four constants leave the status view's text and colour as they
        // were.
        when (data.status) {
            RWDetailsStatus.ING->{//财富充值是：等待确认
                // While waiting, only the text before '(' is shown with an empty second span, so
                // no confirmation count appears for withdrawals.
                val list = context.getString(R.string.bmf_wait_confirm_step).split("(")
                holder?.getView<TextView>(R.id.tv_rw_details_status)?.text = getSpannable(
                    "${list[0]} ",
                    "",
                    R.color.tc_second,R.color.tc_primary)
            }
            RWDetailsStatus.SUC->{
                holder?.apply {
                    setTextColor(R.id.tv_rw_details_status,ContextCompat.getColor(context,R.color.green))
                    setText(R.id.tv_rw_details_status,context.getString(R.string.bmf_withdraw_success))
                }
            }
            RWDetailsStatus.FAIL->{
                holder?.apply {
                    setTextColor(R.id.tv_rw_details_status,KResManager.getErrorColor())
                    setText(R.id.tv_rw_details_status,context.getString(R.string.bmf_withdraw_failed))
                }
            }
            RWDetailsStatus.CANCELLED->{
                holder?.apply {
                    setTextColor(R.id.tv_rw_details_status,KResManager.getErrorColor())
                    setText(R.id.tv_rw_details_status,context.getString(R.string.bmf_canceled2))
                }
            }
        }
    }
    /**
     * Returns without binding for a null holder, a null item, or any item that is not an
     * RWDetailsHeader.
     */
    override fun convert(holder: ViewHolder?, t: Any?, position: Int) {
        if (null == holder) return
        if (null == t) return
        if (t !is RWDetailsHeader) return
        // Loads the icon for the record's symbol, showing the vector placeholder until it arrives.
        Glide.with(context)
            .load(UrlUtils.getSymbolIconUrl(t.symbols))
            .placeholder(context.resources.getDrawable(R.drawable.vector_token_placeholder))
            .into(holder.getView<ImageView>(R.id.iv_rw_details_coin_icon));

        // Only type 0 is treated as a recharge; any other value, not just 1, takes the withdrawal
        // path.
        if(t.type == 0)setRecharge(holder,t)
        else setWithdraw(holder,t)

    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.bmf_item_rw_details_header
    }

    /**
     * Claims only RWDetailsHeader items; null is rejected.
     */
    override fun isForViewType(item: Any?, position: Int): Boolean {
        if(item == null) return false
        return item is RWDetailsHeader
    }
}
