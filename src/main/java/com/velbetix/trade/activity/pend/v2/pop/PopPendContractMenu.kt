/*
 * Dropdown for filtering pending orders by contract pair: it hides the coin field and its
 * separator, shows only the pair, and edits mPendParamBean.mPair through a pair-picking dialog.
 * mPendParamBean must be set before the label is refreshed or the dialog opened.
 */
package com.velbetix.trade.activity.pend.v2.pop

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.weiget.ChooseContractPairDialog

class PopPendContractMenu(context: Context) :
    DropdownPendTokenMenu(context) {

    /**
     * Created on first use; the callback stores the chosen item's pair, or null when no item is
     * passed, then redraws the label.
     */
    val mChooseContractPairDialog: ChooseContractPairDialog by lazy {
        ChooseContractPairDialog(mContext) {
            mPendParamBean!!.mPair = it?.pair;
            updateCurrencyShowView()
        };
    }
     var mAccountTypeFlag =0

     init {
         tvCoin.setVisibility(View.GONE)
         contentView.findViewById<View>(R.id.tv_pair_splash).setVisibility(View.GONE)
     }

    /**
     * An empty or null pair shows the all-pairs text; otherwise the pair goes through AliasManager
     * for display.
     */
    override fun updateCurrencyShowView() {
        if (TextUtils.isEmpty(mPendParamBean!!.mPair)) {
            tvCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.tc_primary))
            tvCurrency.setText(mContext.getString(R.string.bcm_all_pairs))

        } else {
            tvCurrency.setTextColor(ContextCompat.getColor(mContext, R.color.tc_primary))
            tvCurrency.setText(AliasManager.getAliasPair(mPendParamBean!!.mPair, ""))
        }

    }

    /**
     * mAccountTypeFlag decides which dialog mode opens; both modes receive the current pair.
     */
    override fun chooseCurrency() {
            if (TradeEnumType.AccountType.isContractCoin(mAccountTypeFlag)){
                mChooseContractPairDialog.showBaseCoin(mPendParamBean!!.mPair)
            }else{
                mChooseContractPairDialog.show(mPendParamBean!!.mPair)
            }
    }

}
