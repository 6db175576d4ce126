/*
 * Renders one side of an order book as a portrait list, one row per depth level. Each row shows
 * the price, the formatted volume, a pending-order marker and a bar whose width follows the
 * level's percent. Rise and fall colours are cached from KResManager and reloaded by checkGR
 * whenever the shared colour-scheme flags change. A row's touch listener sets isClick on
 * ACTION_DOWN, and while it is set setData parks incoming lists in mDataListTemp instead of
 * redrawing. actionChange applies the parked list once the touch ends, so rows do not shift under
 * the finger.
 */
package com.velbetix.trade.widget.portrait

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.velbetix.lib.common.widget.MyViewHolder
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.DepthBean
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R

open class PoartraitDeepAdapter(mContext: Context, mDeepType: TradeEnumType.DeepType) :
    RecyclerView.Adapter<MyViewHolder>() {
    internal var mContext: Context = mContext
    var mDeepType: TradeEnumType.DeepType = mDeepType
    /**
     * While null, getItemCount reports mDeepDefalutNum rows and getItem returns null for each, so
     * every row shows defTxt.
     */
    var mDataList: List<DepthBean?>? = null
    /**
     * Only the most recent list that arrives during a touch is kept; an earlier parked list is
     * overwritten.
     */
    var mDataListTemp: List<DepthBean?>? = null
    var mDeepDefalutNum = 5

    private var mInflater: LayoutInflater? = null
    var ocl: View.OnClickListener? = null
    var isClick = false

    internal var textGreen = 0
    internal var textCroci = 0

    var textGray = 0


    internal var bgGreen = 0
    internal var bgCroci = 0

    /**
     * Snapshot of the shared flags the cached colours were built from, compared in checkGR.
     */
    private var isGr = false
    private var isCvd = false
    var isReverse = false

    var defTxt: String

    val pend8dp : Int by lazy { this.mContext.resources.getDimensionPixelSize(R.dimen.space_8dp) }

    // Applies data that arrived while the user was touching a row
    private fun actionChange(isClick: Boolean) {
        if (!isClick) {
            if (mDataListTemp != null) {
                mDataList = mDataListTemp
                mDataListTemp = null
                notifyDataSetChanged()
            }
        }
    }


    init {
        textGray = this.mContext.resources.getColor(R.color.tc_primary)
        defTxt = this.mContext.resources.getString(R.string.bcm_default_show_text)
        resetGR()
    }

    fun checkGR() {
        // xor is true only when the cached flag differs from the current shared value, so colours
        // are reloaded only after a change.
        if (isGr xor SharedStatusUtils.isKlineGR()) {
            resetGR()
        }
        if (isCvd xor SharedStatusUtils.isCvdGR()) {
            resetGR()
        }
    }

    fun getItem(position: Int): DepthBean? {
        if (isReverse) {
            if (mDataList != null) {
                // Example: with 5 entries, position 0 reads index 4 and position 4 reads index 0.
                return mDataList!![mDataList!!.size - 1 - position]
            }
        }
        if (mDataList != null) {
            val depthBean = mDataList!![position]
            if (depthBean != null) {
                return depthBean
            }
        }
        return null
    }

    override fun getItemCount(): Int {
        return if (mDataList != null) {
            mDataList!!.size
        } else {
            mDeepDefalutNum
        }
    }

    fun resetGR() {
        isGr = SharedStatusUtils.isKlineGR()
        isCvd = SharedStatusUtils.isCvdGR()
        textGreen = KResManager.getTcRiseColor()
        textCroci = KResManager.getTcFallColor()
        bgGreen = KResManager.getProcessRiseColorRes()
        bgCroci = KResManager.getProcessFallColorRes()
    }

    fun setData(data: List<DepthBean?>?) {
        // The list is only parked here; actionChange shows it after ACTION_UP or ACTION_CANCEL.
        if (isClick) {
            mDataListTemp = data
            return
        }
        // Dropping any parked list stops an older list from replacing this newer one when a touch
        // ends.
        mDataListTemp = null
        mDataList = data
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(ocl: View.OnClickListener) {
        this.ocl = ocl
    }

    var childHeight = 0
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val depthBean = getItem(position)

        val viewPercent = holder.getView<View>(R.id.view_percent)
        val lp = viewPercent.layoutParams as ConstraintLayout.LayoutParams
        viewPercent.setBackgroundColor(
            ContextCompat.getColor(mContext, if (mDeepType === TradeEnumType.DeepType.BID) bgGreen else bgCroci)
        )

        // 0 is ConstraintLayout's parent id and -1 is unset, so the bar is pinned to the parent's
        // end and grows leftward from the right edge.
        lp.endToEnd = 0
        lp.startToStart = -1


        var price ="0"
        var coin: String? = defTxt
        var bold  = false

        if (depthBean == null) {
            price = defTxt
            coin = defTxt
            bold = false
            lp.matchConstraintPercentWidth = 0f
        } else {

            coin = depthBean.price
            price = NumberFormatUtils.formatNumber(depthBean.volume)
            bold = depthBean.isHasPend
            // matchConstraintPercentWidth is a fraction of the parent width, so 0.5 fills half the
            // row.
            lp.matchConstraintPercentWidth = depthBean.getPercent()

        }

        viewPercent.layoutParams = lp

        // Runs on every bind, so a colour-scheme change made elsewhere is picked up before the
        // text colours below are applied.
        checkGR()

        val ivLeft = holder.getView<View>(R.id.widget_deep_view_item_coloum_one_flag_left_iv)
        holder.setVisible(R.id.widget_deep_view_item_coloum_one_flag_right_iv,false)
        holder.setVisible(R.id.widget_deep_view_item_coloum_two_flag_left_iv,false)
        holder.setVisible(R.id.widget_deep_view_item_coloum_two_flag_right_iv,false)
        ivLeft.visibility = if (bold) View.VISIBLE else View.INVISIBLE
        holder.getView<TextView>(R.id.widget_deep_view_item_coloum_one_tv).text =
            NumberFormatUtils.formatSmallPrice(coin)
        holder.setTextColor(
            R.id.widget_deep_view_item_coloum_one_tv,
            if (mDeepType === TradeEnumType.DeepType.BID) textGreen else textCroci
        )


        holder.setText(R.id.widget_deep_view_item_coloum_two_tv,price)
        holder.setTextColor(R.id.widget_deep_view_item_coloum_two_tv,textGray)

        val tv1 = holder.getView<TextView>(R.id.widget_deep_view_item_coloum_one_tv)
        val tv2 = holder.getView<TextView>(R.id.widget_deep_view_item_coloum_two_tv)
        val lay = holder.getView<View>(R.id.ll_item_deep_parent)
        // A childHeight of 10 or less keeps the height from the layout file.
        if (childHeight > 10) {
            lay.layoutParams.height = childHeight
        }
        // The bound bean, or null for a placeholder row, travels on the view so the click listener
        // can read which level was tapped.
        lay.tag = depthBean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext)
        }
        val holder = MyViewHolder(
            mContext,
            mInflater!!.inflate(R.layout.widget_deep_view_item_portrait, parent, false)
        )
        val lay = holder.getView<View>(R.id.ll_item_deep_parent)
        lay.setOnTouchListener(onTouchLisener)
        // ocl is read when the holder is created, so setOnItemClickListener must run before rows
        // are created to reach them.
        lay.setOnClickListener(ocl)
        return holder
    }

    val onTouchLisener =
        View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    isClick = false
                    // Posted, so the click on this row still reads the row the finger was on.
                    v.post { actionChange(isClick) }
                }
                MotionEvent.ACTION_DOWN -> {
                    isClick = true
                }
                // A cancelled gesture, for example a scroll taking over, brings no click, so
                // parked data is applied at once instead of being posted.
                MotionEvent.ACTION_CANCEL -> {
                    isClick = false
                    actionChange(isClick)
                }
            }
            // Returning false leaves the event unconsumed, so the click listener and parent
            // scrolling still receive it.
            false
        }

}
