/*
 * Extends the dropdown pend token menu with a margin-account picker and a margin pair chooser. At
 * construction it shows the position-mode container, hides the coin label and pair separator, and
 * fills a three-column grid of account filters. Tapping a cell writes that filter into the shared
 * mPendParamBean and highlights it. chooseCurrency opens a pair dialog seeded with the current
 * coin and currency, and its callback writes the chosen pair back into mPendParamBean and
 * refreshes the currency label. updateView refreshes the account grid from the incoming bean
 * before the base class handles the rest.
 */
package com.velbetix.trade.activity.pend.v2.pop

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.view.GridDividerItemDecoration
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.BasePendModel
import com.velbetix.trade.activity.pend.weiget.ChooseMarginPairDialog
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

class PopPendSuccessMarginMenu(context: Context) : DropdownPendTokenMenu(context) {
    lateinit var ll_rv_account: View
    private lateinit var rvAccount: RecyclerView
    /**
     * Built on first use, so the dialog is only created once chooseCurrency first runs.
     */
    private val mChooseMarginPairDialog: ChooseMarginPairDialog by lazy {
        ChooseMarginPairDialog(mContext) {
            // An empty pair clears both coin and currency, so updateCurrencyShowView then shows
            // the all-pairs text.
            if(TextUtils.isEmpty(it.pair)){
                mPendParamBean.setPair("", "")
                updateCurrencyShowView()
            }else{
                // pair is "coin/currency"
                val coins = it.pair.split("/".toRegex()).toTypedArray()
                // Expects exactly one "/" separator; a non-empty pair without it makes coins[1]
                // throw.
                mPendParamBean.setPair(coins[0], coins[1])
                updateCurrencyShowView()
            }

        }
    }

    private lateinit var mPendAccountAdapter: PendAdapter


    init {
        ll_rv_account = contentView.findViewById(R.id.ll_position_mode)
        rvAccount = contentView.findViewById(R.id.rv_position_mode)
        ll_rv_account.visibility = View.VISIBLE
        tvCoin.visibility = View.GONE
        contentView.findViewById<View>(R.id.tv_pair_splash).visibility = View.GONE

        rvAccount.layoutManager = GridLayoutManager(mContext, 3)
        val marginRight =
            mContext.resources.getDimensionPixelOffset(R.dimen.space_20dp)
        rvAccount.addItemDecoration(GridDividerItemDecoration(marginRight))
        mPendAccountAdapter = PendAdapter(mContext, R.layout.pend_pop_menu_item)
        mPendAccountAdapter.setOnItemClickListener(
            object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemClick(
                    view: View,
                    holder: RecyclerView.ViewHolder,
                    position: Int,
                ) {
                    // Each cell view carries its FilterBean in its tag, and the cast throws if a
                    // tapped cell's tag holds anything else.
                    mPendParamBean.mAccountType = view.tag as BasePendModel.FilterBean
                    // Passes the new selection to the adapter so the highlighted cell follows it.
                    mPendAccountAdapter.setCurBean(mPendParamBean.mAccountType)
                }

                override fun onItemLongClick(
                    view: View,
                    holder: RecyclerView.ViewHolder,
                    position: Int,
                ): Boolean {
                    // Returning false leaves long presses unconsumed.
                    return false
                }
            })
        rvAccount.adapter = mPendAccountAdapter
    }
    override fun chooseCurrency() {
        mChooseMarginPairDialog.show(mPendParamBean.mCoin,mPendParamBean.mCurrency)
    }
    override fun updateCurrencyShowView() {
        val curString: String
        // Both branches set the same colour; only the text differs, for example coin "BTC" and
        // currency "USDT" give BTC's alias symbol followed by "/USDT".
        if (TextUtils.isEmpty(mPendParamBean.mCurrency)) {
            tvCurrency.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.tc_primary
                )
            )
            curString = mContext.getString(R.string.bcm_all_pairs)
        } else {
            tvCurrency.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.tc_primary
                )
            )
            curString =
                AliasManager.getAliasSymbol(mPendParamBean.mCoin) + "/" + mPendParamBean.mCurrency
        }
        tvCurrency.text = curString
    }
    override fun updateView(bean: PendParamBean) {
        // mAccountType must be non-null here or the !! throws; the grid is refilled before
        // super.updateView runs.
        mPendAccountAdapter.setList(bean.marginAccountList, bean.mAccountType!!)
        super.updateView(bean)
    }
}
