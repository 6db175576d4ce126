/*
 * Shows a bottom sheet of coins other than USDT that have a nonzero total balance and are marked
 * collateral. If no coin qualifies, it opens the trade assets screen instead. show checks login
 * first. It then uses the cached assets of manager 8, or fetches totals behind a progress dialog,
 * before judgeShow decides what to open. While the sheet is open it observes the same manager, and
 * callback rebuilds the list on each update.
 */
package com.velbetix.trade.collateral

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.lib.base.MainPresenter
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.component.Router
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.AccountAssetsBean
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.UsesPermissionUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase
import com.velbetix.lib.widget.EmptyDelegate
import com.velbetix.trade.R
import com.velbetix.trade.databinding.BtrDialogCoinCollateralBinding
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import java.math.BigDecimal

class CoinCollateralDialog(context: Context) : BottomDialogBase(context), BaseCallback<List<MainCoinListBean.Coin>> {

    private lateinit var adapter: MultiItemTypeAdapter<Any>
    /**
     * Lazy, so bind first runs on use, which here comes after setContentView in onPostCreate.
     */
    private val binding by lazy {
        BtrDialogCoinCollateralBinding.bind(contentView)
    }

    override fun onPostCreate() {
        setContentView(R.layout.btr_dialog_coin_collateral)
        binding.tvManage.setOnClickListener {
            Router.getFundService().startTradeAssetsActivity(context)
        }

        adapter = MultiItemTypeAdapter(context, ArrayList())
        adapter.addItemViewDelegate(CoinCollateralItemDelegate())
        adapter.addItemViewDelegate(EmptyDelegate())
        binding.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvList.adapter = adapter
        // This registration is undone in the dismiss listener, so the dialog stops getting asset
        // updates once it closes.
        Router.getFundService().getAssetsManager(8).addObserve(this)
        setOnDismissListener {
            Router.getFundService().getAssetsManager(8).removeObserve(this)
        }
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun callback(data: List<MainCoinListBean.Coin>) {
        // Rebuilds the list from scratch on every update. The filter matches judgeShow's, so a
        // sheet opened there starts with rows. compareTo ignores scale, so a balance of "0.00"
        // counts as zero and is skipped.
        adapter.datas.clear()
        for (item in data) {
            if (item.symbol == "USDT"
                || BigDecimalUtils.getBigDecimalSafe(item.totalBalance).compareTo(BigDecimal.ZERO) == 0
                || !item.isCollateral) continue

            adapter.datas.add(item)
        }

        // When nothing passes the filter, a NullItem row lets the empty delegate render instead of
        // a blank list.
        if (adapter.datas.isEmpty()) {
            adapter.datas.add(EmptyDelegate.NullItem())
        }

        adapter.notifyDataSetChanged()
    }

    companion object {
        fun judgeShow(context: Context, accountAssetsBean: AccountAssetsBean) {
            // Opens the sheet at the first qualifying coin and returns. Reaching the end of the
            // loop means no coin qualifies.
            for (item in accountAssetsBean.tradeAssetsData) {
                if (item.symbol == "USDT"
                    || BigDecimalUtils.getBigDecimalSafe(item.totalBalance).compareTo(BigDecimal.ZERO) == 0
                    || !item.isCollateral
                ) continue

                CoinCollateralDialog(context).show()
                return
            }

            Router.getFundService().startTradeAssetsActivity(context)
        }

        fun show(context: Context) {
            if (!UsesPermissionUtils.checkLogin(context)) return
            val manager = Router.getFundService().getAssetsManager(8)
            // Cached assets skip the request and the progress dialog.
            if (manager.accountAssetsBean != null) {
                judgeShow(context, manager.accountAssetsBean)
                return
            }
            val dialog = ProgressDialog(context)
            dialog.show()
            // The emitted value is unused; after success, judgeShow reads
            // manager.accountAssetsBean again.
            val disposable = MainPresenter.totalAssets()
                .doFinally {
                    dialog.dismiss()
                }
                .subscribe({ _ ->
                    judgeShow(context, manager.accountAssetsBean)
                }, {
                    ErrorUtils.onFailure(it)
                })
            // Closing the progress dialog early disposes the request, so judgeShow does not run
            // later. doFinally also closes it once the request ends.
            dialog.setOnDismissListener {
                disposable.dispose()
            }
        }
    }
}
