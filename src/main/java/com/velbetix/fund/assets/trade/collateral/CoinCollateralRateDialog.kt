/*
 * Shows a bottom sheet listing a collateral rate for each coin, fetched on demand. The companion
 * show() puts up a progress dialog, posts the request, drops error responses and unwraps the
 * result. Only then does it build this dialog with that bean. onPostCreate must inflate the layout
 * before the lazy binding is first read, then fills in the update time and a list whose rows are
 * drawn by the rate delegate or an empty-state delegate.
 */
package com.velbetix.fund.assets.trade.collateral

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbetix.fund.R
import com.velbetix.fund.bean.CoinCollateralsListBean
import com.velbetix.fund.databinding.BmfDialogCoinCollateralRateBinding
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase
import com.velbetix.lib.widget.EmptyDelegate
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import org.apache.commons.lang.time.DateFormatUtils

class CoinCollateralRateDialog(
    val mContext: Context,
    private val coinCollateralsListBean: CoinCollateralsListBean
) : BottomDialogBase(mContext) {

    /**
     * Bound on first access to whatever contentView holds at that moment, so it is only valid once
     * setContentView has run.
     */
    private val binding by lazy {
        BmfDialogCoinCollateralRateBinding.bind(contentView)
    }

    override fun onPostCreate() {
        setContentView(R.layout.bmf_dialog_coin_collateral_rate)
        binding.tvGoIt.setOnClickListener {
            dismiss()
        }

        // When time is null the label keeps its layout text; otherwise time is read as epoch
        // milliseconds and formatted in the device's default time zone.
        val time = coinCollateralsListBean.time
        if (time != null) {
            binding.tvLastUpdateTime.text = mContext.getString(
                R.string.bmf_last_update_time_s,
                DateFormatUtils.format(time.toLong(), "yyyy-MM-dd HH:mm:ss")
            )
        }

        // apply adapter
        val data = mutableListOf<Any>().also {
            it.addAll(coinCollateralsListBean.data ?: listOf())
            // A null or empty data list becomes a single NullItem, which the rate delegate
            // rejects, so the list shows one empty-state row instead of nothing.
            if (it.isEmpty()) {
                it.add(EmptyDelegate.NullItem())
            }
        }
        val adapter = MultiItemTypeAdapter(context, data).also {
            it.addItemViewDelegate(CoinCollateralRateItemDelegate())
            it.addItemViewDelegate(EmptyDelegate())
        }

        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@CoinCollateralRateDialog.context, LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
        }

        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)
    }

    companion object {
        fun show(context: Context) {
            val dialog = ProgressDialog(context)
            dialog.show()
            val disposable = RxHttpV3.publicPost(
                "coin/collaterals",
                mapOf(),
                CoinCollateralsListBean::class.java,
                null
            )
                .filter {
                    // Responses rejected by ErrorUtils.filterError are dropped here, so neither
                    // subscribe callback runs for them and only doFinally closes the progress
                    // dialog.
                    ErrorUtils.filterError(it)
                }
                .map {
                    it.result
                }
                .doFinally {
                    dialog.dismiss()
                }
                .subscribe({
                    CoinCollateralRateDialog(context, it).show()
                }, {
                    ErrorUtils.onFailureWithToast(it)
                })
            // Closing the progress dialog before a response arrives disposes the request, so the
            // rate dialog never opens.
            dialog.setOnDismissListener {
                disposable.dispose()
            }
        }
    }
}
