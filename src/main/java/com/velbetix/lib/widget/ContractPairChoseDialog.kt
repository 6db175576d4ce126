/*
 * Shows a bottom-sheet list of trading pairs taken from list, each row with an icon, alias name,
 * last price, change percent and 24-hour volume in the user's fiat currency. onPostCreate inflates
 * the layout, picks the title from flagCoin and fills AccountAdapter with list. The adapter then
 * looks up a live quote from PairsMarketManager for each row it binds. flagCoin is read for the
 * title and as a prefix on the quote lookup key, so it must be set before onPostCreate runs.
 * Tapping a row dismisses the dialog and then hands that pair to callback.
 */
package com.velbetix.lib.widget

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.velbetix.lib.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.PairUtils
import com.velbetix.lib.databinding.DialogChoseContractPairBinding
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.math.BigDecimal
import java.math.RoundingMode

class ContractPairChoseDialog(
    context: Context,
    val list: List<String>,
    val mPair: String?
) : BottomDialogBase(context) {
    /**
     * Bound lazily from contentView, so the first access must come after setContentView in
     * onPostCreate.
     */
    private val binding: DialogChoseContractPairBinding by lazy { DialogChoseContractPairBinding.bind(contentView) }

    /**
     * Receives the tapped pair; when it is null, a tap only dismisses the dialog.
     */
    var callback: BaseCallback<String>? = null
    /**
     * Only the value "4" selects the first title; any other value selects the coin-based one. It
     * is also prefixed to the symbol in every quote lookup.
     */
    var flagCoin: String = "4"
    private lateinit var mAccountAdapter: AccountAdapter

    override fun onPostCreate() {
        setContentView(R.layout.dialog_chose_contract_pair)
        if("4" == flagCoin){
            binding.tvTitle.setText(R.string.bcm_contract_u_base)
        }else {
            binding.tvTitle.setText(R.string.bcm_contract_coin_base)
        }
        binding.recyclerChose.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter starts from its own empty list and copies the items in, so later changes to
        // list do not show.
        mAccountAdapter = AccountAdapter(context, R.layout.item_contract_pair, ArrayList())
        mAccountAdapter.datas.addAll(list)
        binding.recyclerChose.adapter = mAccountAdapter
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)
    }

    inner class AccountAdapter(context: Context, layoutId: Int, datas: MutableList<String>) :
        CommonAdapter<String>(context, layoutId, datas) {

        /**
         * Scales the volume to a short unit suffix and truncates to two decimals. Chinese uses
         * steps of 10^4 and 10^8, other languages use K, M and B. Returns an empty string if a
         * null or number-format error is caught.
         */
        private fun get24VolFormat(vol24: BigDecimal): String {
            try {
                return if (BaseApplication.language_type == BaseApplication.LANGUAGE_CHINESE) {
                    // 中文语言
                    when {
                        vol24 >= BigDecimal(100000000)
                            -> vol24.divide(BigDecimal(100000000), 2, RoundingMode.DOWN).toPlainString() + "亿"

                        // For example, 1234567 is below 10^8, so it becomes 1234567 / 10000 =
                        // 123.4567, truncated to 123.45 plus the suffix.
                        vol24 >= BigDecimal(10000)
                            -> vol24.divide(BigDecimal(10000), 2, RoundingMode.DOWN).toPlainString() + "万"

                        // Zero and negative values reach this branch only below 10^4 and show as
                        // "0".
                        vol24 <= BigDecimal.ZERO -> "0"
                        else -> vol24.setScale(2, RoundingMode.DOWN).toPlainString()
                    }

                } else {
                    // 外文语言
                    when {
                        // Below 10,000 the value is shown unscaled, so 5000 gives "5000.00".
                        vol24 < BigDecimal(10000) ->
                            when {
                                vol24 <= BigDecimal.ZERO -> "0"
                                else -> vol24.setScale(2, RoundingMode.DOWN).toPlainString()
                            }

                        vol24 < BigDecimal(1000000)
                            -> vol24.divide(BigDecimal(1000), 2, RoundingMode.DOWN).toPlainString() + "K"

                        // For example, 1234567 is between 10^6 and 10^9, so it gives 1.23M, and
                        // 25000 in the branch above gives 25.00K.
                        vol24 < BigDecimal(1000000000)
                            -> vol24.divide(BigDecimal(1000000), 2, RoundingMode.DOWN).toPlainString() + "M"

                        else
                            -> vol24.divide(BigDecimal(1000000000), 2, RoundingMode.DOWN).toPlainString() + "B"
                    }
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            return ""
        }

        override fun convert(holder: ViewHolder, pair: String, position: Int) {
            // Highlights the row whose pair equals the dialog's current pair; every other row is
            // reset to transparent, so recycled views do not keep a stale highlight.
            holder.setBackgroundColor(
                R.id.ll_parent,
                ContextCompat.getColor(
                    mContext,
                    if (TextUtils.equals(mPair, pair)) R.color.bg_hover else R.color.transparent
                )
            )
            val coin: String = PairUtils.getSymbol(pair)
            val coinTo: String = PairUtils.getCurrency(pair)
            holder.setText(R.id.item_margin_tpl_coin_tv,
                AliasManager.getAliasPair(pair, ""))
            Glide.with(mContext)
                .load(UrlUtils.getSymbolIconUrl(coin)).placeholder(R.drawable.vector_token_placeholder)
                .into(holder.getView<ImageView>(R.id.item_margin_tpl_icon))
            // The key joins flagCoin and the symbol, so one pair can map to different quotes
            // depending on flagCoin.
            val data: MarketBean.ResultBean? =
                PairsMarketManager.getInstance().getMarketDetail(flagCoin + coin, coinTo)
            // With no market data, the price, rate and volume views are cleared.
            if (data != null) {
                holder.setText(
                    R.id.item_margin_tpl_price_tv,
                    getPrice(data.last)
                )
                holder.setText(R.id.item_margin_tpl_rate_tv, data.percent)
                // Any minus sign in the percent string selects the fall color; everything else,
                // including zero, selects the rise color.
                if (data.percent.contains("-")) {
                    holder.setTextColor(R.id.item_margin_tpl_rate_tv, KResManager.getTcFallColor())
                } else {
                    holder.setTextColor(R.id.item_margin_tpl_rate_tv, KResManager.getTcRiseColor())
                }
                var cny = "CNY"
                cny = when {
                    // The also call stores the current currency name in cny during the first
                    // check, so the later branches compare against that name. Names without a
                    // mapping are shown as the code itself.
                    TextUtils.equals(CurrencyUtils.getName().also { cny = it }, "CNY") -> "¥"
                    TextUtils.equals(cny, "USD") -> "$"
                    TextUtils.equals(cny, "KRW") -> "₩"
                    TextUtils.equals(cny, "IDR") -> "Rp"
                    TextUtils.equals(cny, "EUR") -> "€"
                    TextUtils.equals(cny, "AED") -> "د.إ"
                    TextUtils.equals(cny, "JPY") -> "¥"
                    TextUtils.equals(cny, "TRY") -> "₺"
                    else -> cny
                }
                val big24HAmountForFiatCurrency: BigDecimal = data.big24HAmountForFiatCurrency
                // Produces the 24h label, a space, the currency symbol and the scaled amount, such
                // as a USD label ending in "$1.23M".
                holder.setText(R.id.item_home_child_amount, mContext.getString(R.string.bcm_vol_24h) + " "+cny + get24VolFormat(big24HAmountForFiatCurrency))
            } else {
                holder.setText(R.id.item_margin_tpl_price_tv, "")
                holder.setText(R.id.item_margin_tpl_rate_tv, "")
                holder.setText(R.id.item_home_child_amount, "")
            }
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closed.
            holder.itemView.setOnClickListener {
                dismiss()
                callback?.callback(pair)
            }
        }

        internal fun getPrice(price: String): String? {
            return NumberFormatUtils.thousandNoZero(price, 2)
        }
    }
}
