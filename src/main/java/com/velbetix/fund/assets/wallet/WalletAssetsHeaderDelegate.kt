/*
 * Binds the wallet header: an eye toggle for hiding amounts, the total wallet value in USDT, and
 * its equivalent in the user's currency. Tapping the eye flips the stored visibility flag and
 * posts OnAssetsHiddenEvent. The delegate does not rebind itself, so refreshing the screen depends
 * on whoever handles that event.
 */
package com.velbetix.fund.assets.wallet

import android.widget.ImageView
import android.widget.TextView
import com.velbetix.fund.R
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.bean.OnAssetsHiddenEvent
import com.velbetix.lib.common.view.SuperTextView
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.model.AccountAssetsBean
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * 我的钱包列表头部 item
 */
class WalletAssetsHeaderDelegate : ItemViewDelegate<Any> {

    override fun getItemViewLayoutId() = R.layout.bmf_header_wallet_assets

    /**
     * 是否是我们想要的view
     *
     * @param item     当前的item对象
     * @param position 当前的item的位置
     * @return true才会启用当前delegate
     */
    override fun isForViewType(item: Any?, position: Int) = item is AccountAssetsBean

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        if (bean !is AccountAssetsBean) {
            return
        }

        val isHide = SharedStatusUtils.getMoneyHideStatus(holder.convertView.context)
        holder.getView<ImageView>(R.id.hideAssetsImageView).apply {
            setOnClickListener {
                hideEvent()
            }
            // A true flag means amounts are visible, so the open-eye icon is shown; false shows
            // the closed eye.
            if (isHide) {
                setImageResource(R.drawable.bmf_ic_eye_open)
            } else {
                setImageResource(R.drawable.bmf_ic_eye_close)
            }
        }
        // With no arr the eye icon is still set up, but both money views keep whatever they
        // already held.
        if (bean.arr == null) {
            return
        }

        val currencyName = CurrencyUtils.getName()

        if (isHide) {
            // A missing mainEq or equsdt passes null to getBigDecimalSafe, and that one value
            // feeds both the USDT text and the currency conversion.
            val walletUsdtMoney = BigDecimalUtils.getBigDecimalSafe(bean.mainEq?.equsdt)
            holder.getView<TextView>(R.id.tv_wallet_usdt_money).also {
                it.text = NumberFormatUtils.thousandHaveZeroWithScale2(walletUsdtMoney)
            }
            holder.getView<SuperTextView>(R.id.tv_wallet_rmb_money)
                .setStringFormatText(
                    DataUtils.formatThousand(
                        CurrencyUtils.getRateMoneyFromUSDT(walletUsdtMoney),
                        2,
                        false
                    ),
                    currencyName
                )
        } else {
            holder.setText(R.id.tv_wallet_usdt_money, ValueConstant.HIDE_MONEY_VALUE)
            holder.setText(R.id.tv_wallet_rmb_money, "≈" + ValueConstant.HIDE_MONEY_VALUE + " " + currencyName)
        }
    }

    /**
     * Reads and writes the flag through the application context, so the toggle does not depend on
     * the hosting screen still being alive.
     */
    private fun hideEvent() {
        val application = BaseApplication.getInstance()
        val isHide = SharedStatusUtils.getMoneyHideStatus(application)
        SharedStatusUtils.setMoneyHideStatus(application, !isHide)
        EventBus.getDefault().post(OnAssetsHiddenEvent())
    }
}
