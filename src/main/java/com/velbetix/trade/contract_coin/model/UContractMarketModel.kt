/*
 * Market-order variant of the limit model: it keeps the limit behavior but swaps in market-order
 * help text and image, and a confirmation dialog titled for market orders.
 */
package com.velbetix.trade.contract_coin.model

import android.content.Context
import com.velbetix.trade.R
import com.velbetix.trade.contract.widget.dialog.CoinConfirmationDialog
import com.velbetix.trade.contract.widget.dialog.UConfirmationDialog
import com.velbetix.trade.contract_coin.widget.ContractBaseStrategy

/**
 * 市价
 */
open class UContractMarketModel(context: Context, name: String, type: Int,
                           view: ContractBaseStrategy): UContractLimitModel(context, name, type, view){

    override fun getHelpTextRes1(): Int = R.string.btr_market_order_desc

    override fun getHelpImgRes(): Int = R.drawable.btr_ic_market_order

    /**
     * Built on first use; confirming calls query with mParam, and the !! throws if it is still
     * null.
     */
    override val mConfirmationDialog: CoinConfirmationDialog by lazy {
        UConfirmationDialog(mContext, context.getString(R.string.btr_market_price_order)).apply { onConfirm = { query(mParam!!) } }
    }
}
