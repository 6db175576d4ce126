/*
 * Bottom-aligned dialog that lists the trade pairs for one coin symbol, read from the local
 * LitePal database. initData finds the views, sizes the root, sets up the list and calls
 * setSymbol. setSymbol replaces the adapter's rows with every CoinModel whose coin_symbol matches.
 * show does nothing when no pair is found, so callers can check isHavTokenPair first.
 */
package com.velbetix.fund.widget

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.fund.R
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.db.CoinModel
import com.velbetix.lib.widget.EnableAlphaButton
import org.litepal.LitePal

class GoTradeDialog(context: Context, var mSymbol: String) : BaseDialogUtils(context) {

    init {
        setLayout(R.layout.bmf_dialog_go_trade)
        initBuilder()
        setCancel(true)
    }

    private lateinit var mRv: RecyclerView

    private lateinit var mBtn: EnableAlphaButton

    private lateinit var mList: List<CoinModel>

    override fun initData() {
        mRv = mRoot.findViewById(R.id.rv_dialog_go_trade)
        mBtn = mRoot.findViewById(R.id.eab_dialog_go_trade)
        // An empty list to build the adapter with; setSymbol fills in the rows.
        mList = ArrayList()


        // The screen width minus the space_24dp dimension; for example, if that dimension is 72px
        // on a screen 1080px wide, the dialog is 1008px wide.
        val width = ScreenUtils.getScreenWidth(mContext) - mContext.resources.getDimensionPixelSize(R.dimen.space_24dp)
        val height = ViewGroup.LayoutParams.MATCH_PARENT

        val layoutParams = FrameLayout.LayoutParams(width, height)
        mRoot.layoutParams = layoutParams


        mBtn.setOnClickListener {
            dismiss()
        }

        mRv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mRv.adapter = GoTradeAdapter(mContext, mList)

        setSymbol(mSymbol)

        val window = mDialog.window
        window?.setGravity(Gravity.BOTTOM)
    }

    fun isHavTokenPair(): Boolean{
        return !mList.isEmpty()
    }

    /**
     * Must run after initData, since it uses mRv. mList is reassigned to a new query result, but
     * the adapter keeps the list it was built with, so that list is cleared and refilled instead.
     */
    fun setSymbol(symbol: String) {
        mSymbol = symbol
        mList = LitePal.where("coin_symbol=?", symbol).find(CoinModel::class.java)

        (mRv.adapter as GoTradeAdapter).datas.clear()
        (mRv.adapter as GoTradeAdapter).datas.addAll(mList)
        (mRv.adapter as GoTradeAdapter).notifyDataSetChanged()
    }

    override fun show() {
        // Without matching pairs the dialog is never shown.
        if (!isHavTokenPair()) return
        super.show()
    }
}
