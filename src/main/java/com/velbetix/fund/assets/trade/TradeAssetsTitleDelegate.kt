/*
 * Binds the title row above the asset list for AccountAssetsTitleBean items. The row has a
 * checkbox that hides small assets, a switch on the column titles and a link that opens a
 * collateral explanation dialog. The checkbox state is stored inverted in SharedStatusUtils as a
 * show flag. Each user change writes that flag and then calls the constructor callback with null.
 */
package com.velbetix.fund.assets.trade

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.velbetix.fund.R
import com.velbetix.fund.assets.trade.collateral.CoinCollateralRateDialog
import com.velbetix.fund.bean.AccountAssetsTitleBean
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.dialog.OneBtnDialog
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.SpannableStringUtil
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 我的资产
 */
class TradeAssetsTitleDelegate(private val onSmallAssetsHiddenChangedCallback: BaseCallback<Any>) :
    ItemViewDelegate<Any?> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.bmf_item_trade_assets_title
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is AccountAssetsTitleBean
    }

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        if (bean !is AccountAssetsTitleBean) return
        val context: Context = holder.convertView.context
        val cb_hide_small_assets = holder.getView<CheckBox>(R.id.cb_hide_small_assets)
        // Detaching the listener before setChecked stops a rebind from treating the restored state
        // as a user change, which would rewrite the flag and invoke the callback.
        cb_hide_small_assets.setOnCheckedChangeListener(null)
        // Checked means hidden, so a stored show status of true leaves the box unchecked, and
        // checking the box stores false.
        cb_hide_small_assets.setChecked(!SharedStatusUtils.getSmallAssetsShowStatus(context))
        cb_hide_small_assets.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            SharedStatusUtils.setSmallAssetsShowStatus(
                context, !isChecked
            )
            onSmallAssetsHiddenChangedCallback.callback(null)
        }
        // ll_titles is shown only when the bean's isHideTitles is false.
        holder.setVisible(R.id.ll_titles, !bean.isHideTitles)
        holder.setOnClickListener(R.id.tv_support_deduct) {
            val oneBtnDialog: OneBtnDialog = OneBtnDialog(context)
            oneBtnDialog.setTitle(context.getString(R.string.bmf_coin_pledge))
            oneBtnDialog.setContent(context.getString(R.string.bmf_coin_pledge_desc))
            oneBtnDialog.setContentGravity(Gravity.START)
            // The second content line is an underlined, theme-coloured clickable span that opens
            // CoinCollateralRateDialog. A ClickableSpan responds to taps only when its TextView
            // has a movement method such as LinkMovementMethod, and setContent2MovementMethod is
            // called right after this line.
            oneBtnDialog.setContent2(
                SpannableStringUtil.Builder().append(context.getString(R.string.bmf_coin_convert_rate)).setClickSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            CoinCollateralRateDialog.show(context)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.setColor(ContextCompat.getColor(context, R.color.theme))
                            ds.isUnderlineText = true
                        }
                    }).create()
            )
            oneBtnDialog.setContent2MovementMethod()
            oneBtnDialog.setContent2Gravity(Gravity.START)
            oneBtnDialog.show()
        }
    }
}
