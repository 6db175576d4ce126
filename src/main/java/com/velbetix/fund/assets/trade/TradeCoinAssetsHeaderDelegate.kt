/*
 * Binds the header row of one coin's trade-account assets and a grid of trading pairs for that
 * coin. convert fills in the icon, symbol, name, balances and transfer button. Amounts are masked
 * with a fixed placeholder unless the stored money-hide flag is true. The eye icon flips that flag
 * through hideEvent, which posts an event instead of redrawing. On every bind the pair list is
 * read from the local LitePal CoinModel table and handed to a new GridAdapter, which shows each
 * pair's latest price and change from PairsMarketManager and opens trading on tap.
 */
package com.velbetix.fund.assets.trade

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velbetix.fund.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.bean.OnAssetsHiddenEvent
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.db.CoinModel
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.lib.view.GridDividerItemDecoration
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal
import java.util.ArrayList

class TradeCoinAssetsHeaderDelegate : ItemViewDelegate<Any> {

    override fun getItemViewLayoutId(): Int {
        return R.layout.bmf_header_trade_coin_assets
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is MainCoinListBean.Coin
    }

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        // Items of any other type are skipped, so the recycled view keeps whatever it showed
        // before.
        if (bean !is MainCoinListBean.Coin) return

        val context = holder.convertView.context

        val name = CurrencyUtils.getName()
        val ivHideAssets = holder.getView<ImageView>(R.id.hideAssetsImageView)
        // Each bind sets a new listener, which replaces the one left by the previous item in a
        // recycled view.
        ivHideAssets.setOnClickListener { hideEvent() }

        //是否隐藏
        val moneyHideStatus = SharedStatusUtils.getMoneyHideStatus(context)
        val ivLogo = holder.getView<ImageView>(R.id.coin_icon_iv)
        Glide.with(context)
            .load(UrlUtils.getSymbolIconUrl(bean.symbol))
            .placeholder(AppCompatResources.getDrawable(context, R.drawable.vector_token_placeholder))
            .into(ivLogo)

        holder.setText(R.id.coin_symbol_tv, AliasManager.getAliasSymbol(bean.symbol))
        holder.setText(R.id.coin_name_tv, bean.name)

        // When the flag is true, amounts are shown with the open-eye icon. When it is false, every
        // amount field shows the mask, and the converted total keeps the currency name after the
        // mask.
        if (moneyHideStatus) {
            ivHideAssets.setImageResource(R.drawable.bmf_ic_eye_open)

            holder.setText(
                R.id.row_record_total_balance_tv,
                DataUtils.formatThousand(bean.totalBalance)
            )
            val usdValue = bean.usdValue

            // The USD value must be non-null here because the !! throws otherwise. It is converted
            // into the user's display currency and then formatted with two decimals.
            val balanceMoney = CurrencyUtils.getRateMoneyFromUSDT(usdValue!!)

            val cnyMoney =
                DataUtils.formatThousand(balanceMoney, 2, false)

            holder.setText(R.id.row_record_cny_tv, "$cnyMoney $name")


            holder.setText(R.id.row_record_balance_tv, DataUtils.formatThousand(bean.withdrawable))
            holder.setText(R.id.row_record_freeze_tv, DataUtils.formatThousand(bean.freeze))
            holder.setText(R.id.tv_hold_position_margin, DataUtils.formatThousand(bean.posMargin))
        } else {
            ivHideAssets.setImageResource(R.drawable.bmf_ic_eye_close)
            val hideMoneyValue = ValueConstant.HIDE_MONEY_VALUE
            holder.setText(
                R.id.row_record_total_balance_tv,
                hideMoneyValue
            )

            holder.setText(R.id.row_record_cny_tv, "$hideMoneyValue $name")
            holder.setText(R.id.row_record_balance_tv, hideMoneyValue)
            holder.setText(R.id.row_record_freeze_tv, hideMoneyValue)
            holder.setText(R.id.tv_hold_position_margin, hideMoneyValue)
        }

        //划转
        holder.setOnClickListener(
            R.id.tv_transfer
        ) {
            Router.getFundService().startAssetTransferActivityNew(
                context, 512,
                bean.symbol, true, ShenCeUtils.TrackPage.USER_ASSETS_PAGE
            )
        }

        //去交易有关
        val tvGoToTrade: View = holder.getView<View>(R.id.lab_go_trade)
        val rvPairMarket: RecyclerView = holder.getView<RecyclerView>(R.id.rv_pair_market)
        rvPairMarket.layoutManager = GridLayoutManager(context, 2)
        // Removing the decoration added by the previous bind leaves exactly one divider decoration
        // on a recycled RecyclerView. Without this, the spacing would grow on every rebind.
        if (rvPairMarket.itemDecorationCount > 0) {
            rvPairMarket.removeItemDecoration(rvPairMarket.getItemDecorationAt(0))
        }
        rvPairMarket.addItemDecoration(GridDividerItemDecoration(context.resources.getDimensionPixelOffset(R.dimen.space_12dp)))
        // A new adapter is made on every bind, so no pairs from a previous coin carry over, even
        // though setmList ignores an empty list.
        val gridAdapter = GridAdapter(context)

        // Finds every stored pair whose base coin is this coin; for example, BTC gives BTC/USDT
        // and any other BTC rows. The list is added to below, so it must be mutable.
        val coinPairs = LitePal.where("coin_symbol=?", bean.symbol).
        find<CoinModel>(CoinModel::class.java)

        // 如果是USDT币种讲BTC/USDT和ETH/USDT交易对数据添加到列表
        if (TextUtils.equals(bean.symbol,"USDT")) {
            val btcUsdtModel = LitePal.where(
                "coin_symbol=? and currency_symbol=?","BTC","USDT"
            ).findFirst(CoinModel::class.java)
            val ethUsdtModel = LitePal.where(
                "coin_symbol=? and currency_symbol=?","ETH","USDT"
            ).findFirst(CoinModel::class.java)
            // Both rows go in at index 0 with ETH first, so the order ends up as BTC/USDT,
            // ETH/USDT, then the USDT-based rows. A row that is not found is simply skipped.
            if (ethUsdtModel != null) coinPairs.add(0, ethUsdtModel)
            if (btcUsdtModel != null) coinPairs.add(0, btcUsdtModel)
        }
        // When there are no pairs, both the grid and the go-to-trade label are hidden.
        if (CollectionUtils.isEmpty(coinPairs)) {
            rvPairMarket.visibility = View.GONE
            tvGoToTrade.visibility = View.GONE
        } else {
            rvPairMarket.visibility = View.VISIBLE
            tvGoToTrade.visibility = View.VISIBLE
            gridAdapter.setmList(coinPairs)
        }
        rvPairMarket.adapter = gridAdapter
    }

    /**
     * Flips the stored flag on the application context and posts OnAssetsHiddenEvent. This row is
     * not rebound here, so the new state appears only when the list redraws.
     */
    private fun hideEvent() {
        val application = BaseApplication.instance
        SharedStatusUtils.setMoneyHideStatus(
            application,
            !SharedStatusUtils.getMoneyHideStatus(application)
        )
        EventBus.getDefault().post(OnAssetsHiddenEvent())
    }

    class GridAdapter(val context: Context) : RecyclerView.Adapter<ViewHolder>() {

        /**
         * Holds the pairs being shown; setmList replaces its whole contents.
         */
        private val mListCoin: MutableList<CoinModel> = ArrayList()

        private fun getItem(position: Int): CoinModel {
            return mListCoin[position]
        }

        override fun getItemCount(): Int {
            return mListCoin.size
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setmList(list: List<CoinModel>) {
            // An empty list is ignored, so the current contents stay in place.
            if (CollectionUtils.isEmpty(list)) {
                return
            }
            mListCoin.clear()
            mListCoin.addAll(list)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getItem(position)
            holder.setText(R.id.tv_item_coin, AliasManager.getAliasSymbol(item.coin_symbol))
            holder.setText(R.id.tv_item_currency, "/" + item.currency_symbol)
            // The click handler is set before the market lookup, so a pair can still be tapped
            // when no market data exists. On tap it stores the pair as selected, then opens token
            // trading for it.
            holder.setOnClickListener(R.id.cl_item_parent
            ) {
                val pair = item.coin_symbol + "/" + item.currency_symbol
                SharedStatusUtils.setPairSelect(
                    context,
                    pair
                )
                TradeUtils.toTrade(context, TradeEnumType.AccountType.TOKEN, pair, true)
            }
            val pairsMarketManager = PairsMarketManager.getInstance()
            val bean = pairsMarketManager.getMarketDetail(
                item.coin_symbol,
                item.currency_symbol
            )
            // With no market entry, the price and change views are not set, so they keep whatever
            // the recycled view last held.
            if (bean == null) {
                return
            }
            holder.setText(R.id.tv_item_price, bean.last)

            // The rise or fall highlight lasts 3,000 ms after the last update, measured on the
            // elapsedRealtime clock, which upTime must also use. For example, with upTime 10,000,
            // a time of 12,500 keeps the colour, while 13,500 resets colorStatus to 0 on the
            // shared bean itself.
            val changedColorTime: Long = 3 * 1000
            val nowMil: Long = SystemClock.elapsedRealtime()
            if (nowMil - bean.upTime > changedColorTime) {
                bean.colorStatus = 0
            }

            val priceViewId = R.id.tv_item_price
            // A colorStatus of 1 uses the rise colour, 0 uses the neutral strong colour, and any
            // other value uses the fall colour.
            if (bean.colorStatus == 1) {
                holder.setTextColor(priceViewId, KResManager.getTcRiseColor()!!)
            } else {
                if (bean.colorStatus == 0) {
                    holder.setTextColor(priceViewId, context.resources.getColor(R.color.strong))
                } else {
                    holder.setTextColor(priceViewId, KResManager.getTcFallColor()!!)
                }
            }

            val itemPriceRate = R.id.tv_item_price_rate
            holder.setText(itemPriceRate, bean.percent)
            val percent = bean.percent
            // Any minus sign gives the fall colour; everything else, including an unsigned zero
            // change, gets the rise colour.
            if (percent.contains("-")) {
                holder.setTextColor(itemPriceRate, KResManager.getTcFallColor()!!)
            } else {
                holder.setTextColor(itemPriceRate, KResManager.getTcRiseColor()!!)
            }
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.bmf_item_go_to_trade_market, parent, false)
            )
        }

    }
}
