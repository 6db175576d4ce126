/*
 * Binds the wallet-assets header row: the checkbox mirrors the stored small-assets show
 * preference, and toggling it saves the new value and notifies the owner through the constructor
 * callback.
 */
package com.velbetix.fund.assets.wallet

import android.widget.CheckBox
import com.velbetix.fund.R
import com.velbetix.fund.bean.AccountAssetsTitleBean
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.shared.SharedStatusUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class WalletAssetsTitleDelegate(private val onSmallAssetsHiddenChangedCallback: BaseCallback<Any>) :
    ItemViewDelegate<Any> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.bmf_item_wallet_assets_title
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is AccountAssetsTitleBean
    }

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        val item = bean as? AccountAssetsTitleBean ?: return
        val cb = holder.getView<CheckBox>(R.id.cb_hide_small_assets)
        // Drop any listener left from a recycled binding first, so setting the checked state below
        // neither saves the preference nor fires the callback.
        cb.setOnCheckedChangeListener(null)
        // Checked means hidden, so the box shows the inverse of the stored show status.
        cb.isChecked = !SharedStatusUtils.getSmallAssetsShowStatus(holder.convertView.context)
        cb.setOnCheckedChangeListener { _, isChecked ->
            SharedStatusUtils.setSmallAssetsShowStatus(
                holder.convertView.context, !isChecked
            )
            onSmallAssetsHiddenChangedCallback.callback(null)
        }
        holder.setVisible(R.id.ll_titles, !item.isHideTitles)
    }
}
