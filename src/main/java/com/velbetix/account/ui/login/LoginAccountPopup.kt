/*
 * Shows a drop-down list of strings in a popup under an anchor view and dims the host activity's
 * window while it is open. Each row shows the alias symbol of its string. Tapping the text closes
 * the popup and passes the string to the item callback. Tapping the close icon passes the string
 * to the remove callback and deletes the row. The constructor builds the window, list and adapter
 * once, and show(view, list) swaps in new contents before display. Any dismissal restores full
 * window alpha and fires the dismiss callback with null.
 */
package com.velbetix.account.ui.login

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.account.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.pop.PopupWindowUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class LoginAccountPopup(private val mContext: Activity) : View.OnClickListener {

    internal lateinit var mAdapter: RecyclerView.Adapter<*>
    private val popupWindowUtils: PopupWindowUtils = PopupWindowUtils(mContext)
    private var recycv_coin_option: RecyclerView? = null
    /**
     * Backing list for the adapter; the row positions stored in view tags index into it, so it
     * must stay in step with what the adapter has been told.
     */
    private val mData = ArrayList<String>()
    private var handicapCallBack: BaseCallback<*>? = null
    private var mItemCallBack: BaseCallback<String>? = null
    private var removeCallBack: BaseCallback<String>? = null
    private var dismissCallBack: BaseCallback<String>? = null

    init {
        init()
        fetchCoinList()
    }

    private fun fetchCoinList() {
    }

    private fun init() {
        popupWindowUtils.initPopupWindow(R.layout.bac_pop_login_account,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindowUtils.setOutSideTouch(true)
        recycv_coin_option = popupWindowUtils.getWindowView().findViewById<View>(R.id.recycv_coin_option) as RecyclerView
        mAdapter = object : CommonAdapter<String>(mContext,
                R.layout.bac_item_login_account,
                mData) {
            // Runs on every bind, so the position tags are refreshed whenever a row is rebound
            // after a removal shifts it.
            override fun convert(holder: ViewHolder, o: String, position: Int) {
                holder.setText(R.id.tv_coin_name, AliasManager.getAliasSymbol(o))
                // Both clickable views carry the row position so onClick can map a tapped view
                // back to an mData index.
                holder.setTag(R.id.tv_coin_name, position)
                holder.setTag(R.id.img_close, position)
                holder.setOnClickListener(R.id.tv_coin_name, this@LoginAccountPopup)
                holder.setOnClickListener(R.id.img_close, this@LoginAccountPopup)
            }
        }
        recycv_coin_option!!.setLayoutManager(LinearLayoutManager(mContext,
                RecyclerView.VERTICAL,
                false))
        recycv_coin_option!!.setAdapter(mAdapter)
        // Covers every way the popup closes, including outside touches, dimisView and an item tap,
        // and undoes the 0.6 dimming applied in show.
        popupWindowUtils.setDismissListener {
            setScreenAlpha(1.0f)
            if (dismissCallBack != null) {
                dismissCallBack!!.callback(null)
            }
        }
    }

    fun dimisView() {
        popupWindowUtils.dismissWindow()
    }

    fun getDismissCallBack(): BaseCallback<String>? {
        return dismissCallBack
    }

    fun getMItemCallBack(): BaseCallback<String>? {
        return mItemCallBack
    }

    fun getRemoveCallBack(): BaseCallback<String>? {
        return removeCallBack
    }

    override fun onClick(v: View) {
        // The tag was set in convert; only the text and close views get this listener, so the tag
        // is always an Int here.
        val position = v.tag as Int
        if (v.id == R.id.tv_coin_name) {
            popupWindowUtils.dismissWindow()
            if (mItemCallBack != null) {
                mItemCallBack!!.callback(mData[position])
            }
        }
        if (v.id == R.id.img_close) {
            if (removeCallBack != null) {
                // The removed value is reported before removeAt, because afterwards the same index
                // would hold the next row.
                removeCallBack!!.callback(mData[position])
            }
            // For list [a, b, c, d] with a tap on b's close icon (position 1), the callback gets
            // "b" and the list becomes [a, c, d]. The range change then rebinds from index 1, so
            // c's tags become 1 and d's become 2.
            mAdapter.notifyItemRemoved(position)
            mData.removeAt(position)
            mAdapter.notifyItemRangeChanged(position, mAdapter.itemCount)
        }
    }

    fun setDismissCallBack(dismissCallBack: BaseCallback<String>?) {
        this.dismissCallBack = dismissCallBack
    }

    fun setHandicapCallBack(handicapCallBack: BaseCallback<*>) {
        this.handicapCallBack = handicapCallBack
    }

    fun setMItemCallBack(mItemCallBack: BaseCallback<String>?) {
        this.mItemCallBack = mItemCallBack
    }

    fun setRemoveCallBack(removeCallBack: BaseCallback<String>?) {
        this.removeCallBack = removeCallBack
    }

    /**
     * Changes the alpha of the whole activity window, not just the popup. show sets it to 0.6 and
     * the dismiss listener sets it back to 1.0.
     */
    fun setScreenAlpha(alpha: Float) {
        val layoutParams: WindowManager.LayoutParams = mContext.window.attributes
        layoutParams.alpha = alpha
        mContext.window.attributes = layoutParams
    }

    /**
     * Copies the caller's elements into mData, so later row removals do not alter the caller's
     * list.
     */
    fun show(view: View, list: List<String>) {
        mData.clear()
        mData.addAll(list)
        mAdapter.notifyDataSetChanged()
        show(view)
    }

    fun show(view: View) {
        val dimentionOffset = mContext.resources.getDimensionPixelOffset(R.dimen.space_20dp)
        // A negative y offset raises the popup by space_20dp, so it overlaps the bottom of the
        // anchor by that amount.
        popupWindowUtils.getPopupWindow().showAsDropDown(view, 0, -dimentionOffset)
        setScreenAlpha(0.6f)
    }

    companion object {
        private const val TAG = "TradeSettingPopupWindow"
    }
}
