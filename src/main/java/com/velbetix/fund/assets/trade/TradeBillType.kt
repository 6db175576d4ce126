/*
 * Pairs each trade bill category with the type string that identifies it and a @StringRes label,
 * so one value carries both the key and the text to show.
 */
package com.velbetix.fund.assets.trade

import androidx.annotation.StringRes
import com.velbetix.fund.R

enum class TradeBillType(val type: String, @StringRes val nameRes: Int) {
    ALL("", R.string.bmf_all),
    TRANSFER("transfer", R.string.bmf_transfer), //划转
    TRADE("trade", R.string.bmf_trade),
    FEE("fee", R.string.bmf_fee), //手续费
    REBATE("rebate", R.string.bmf_rebate), //返佣
    PNL("pnl", R.string.bmf_close_pos_profit_loss), //平仓盈亏
    FUNDING("funding", R.string.bmf_funding_fees), //资金费
    ADL("adl", R.string.bmf_sub_pos_by_adl) //ADL强减
}
