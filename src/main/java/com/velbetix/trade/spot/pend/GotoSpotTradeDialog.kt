/*
 * Shows a bottom sheet listing every trading pair whose coin_symbol equals the given symbol, and
 * keeps it fresh once a second while it is open. onPostCreate sets the layout before anything
 * touches the lazy binding. It then builds an adapter with the coin-row delegate and an empty
 * placeholder delegate, starts polling, and ties stopping to dismissal. Each tick rereads the
 * pairs from the LitePal database into the shared dataList and rebinds the whole list, which also
 * refreshes prices from PairsMarketManager.
 */
package com.velbetix.trade.spot.pend

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.db.CoinModel
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.lib.widget.BottomDialogBase
import com.velbetix.lib.widget.EmptyDelegate
import com.velbetix.trade.R
import com.velbetix.trade.databinding.DialogGotoSpotTradeBinding
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.litepal.LitePal

class GotoSpotTradeDialog(val mContext: Context,
    val symbol: String
) : BottomDialogBase(mContext) {
    /**
     * Binds lazily to contentView, so it is valid only after setContentView has run in
     * onPostCreate.
     */
    private val binding : DialogGotoSpotTradeBinding by lazy { DialogGotoSpotTradeBinding.bind(contentView) }
    /**
     * The adapter is given this same list instance, so it is changed in place and never replaced.
     */
    private val dataList = mutableListOf<Any>()
    private var disposable: Disposable? = null
    private lateinit var adapter: MultiItemTypeAdapter<Any>


    override fun onPostCreate() {
        // Must run before initAdapter, because initAdapter is the first access to binding.
        setContentView(R.layout.dialog_goto_spot_trade)
        initAdapter()
        startMarketRefresh()
        setOnDismissListener {
            stopMarketRefresh()
        }
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)
    }

    private fun initAdapter() {
        adapter =MultiItemTypeAdapter<Any>(context,dataList)
        // The delegate receives this dialog so that a row click can dismiss it.
        adapter.addItemViewDelegate(GotoSpotTradeDelegate(mContext, this))
        adapter.addItemViewDelegate(EmptyDelegate())
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun startMarketRefresh() {
        // Stops any earlier subscription and market registration before registering again.
        stopMarketRefresh()
        PairsMarketManager.getInstance().refreshRegister()
        // The first tick fires at once, then every 1000 ms. Ticks are delivered on the main
        // thread, so clearing the list and notifying the adapter happen there.
        val flowable =
            Flowable.interval(0, 1000, TimeUnit.MILLISECONDS).subscribeOn(
                ExecutorUtils.rxJavaSchedulerSingle
            ).observeOn(
                AndroidSchedulers.mainThread()
            )
        disposable = flowable.subscribe(object : Consumer<Long?> {
            override fun accept(l: Long?) {
                dataList.clear()
                val all = LitePal.where("coin_symbol=?", symbol)
                    .find<CoinModel>(
                        CoinModel::class.java
                    )
                // USDT 时把 BTC/USDT、ETH/USDT 放在最前
                if (TextUtils.equals(symbol, "USDT")) {
                    // ETH/USDT is inserted at index 0 first and BTC/USDT after it, so the final
                    // order is BTC, ETH, then the queried rows; a row that is not found is
                    // skipped.
                    LitePal.where("coin_symbol=? and currency_symbol=?", "ETH", "USDT")
                        .findFirst(
                            CoinModel::class.java
                        )?.let { all.add(0, it) }
                    LitePal.where("coin_symbol=? and currency_symbol=?", "BTC", "USDT")
                        .findFirst(
                            CoinModel::class.java
                        )?.let { all.add(0, it) }
                }
                dataList.addAll(all)
                // An empty result becomes a single NullItem, which EmptyDelegate renders as the
                // empty state.
                if (dataList.isEmpty()) {
                    dataList.add(EmptyDelegate.NullItem())
                }
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun stopMarketRefresh() {
        // Runs both at start and on dismiss, pairing with the refreshRegister call in
        // startMarketRefresh.
        PairsMarketManager.getInstance().unregisterAll()
        RxJavaUtils.dispose(disposable)
    }
}
