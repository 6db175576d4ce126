/*
 * Binds one coin row of a trade-assets list and handles its collateral switch. convert fills in
 * the icon, names and balances, masking the figures when the stored money-hide status is false. It
 * shows the switch only for USDT, which is fixed on, or for coins whose isC is true. Flipping the
 * switch puts it back at once and opens a confirmation dialog. Only after confirmation does
 * toggleCollateral send the change to the server, and only on success does it update the bean and
 * post NeedQueryIsCollateralEvent.
 */
package com.velbetix.fund.assets.trade

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.gson.JsonElement
import com.velbetix.fund.R
import com.velbetix.fund.assets.trade.collateral.CoinCollateralRateDialog
import com.velbetix.fund.bean.eventbus.NeedQueryIsCollateralEvent
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.view.SuperTextView
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.dialog.TwoBtnDialog
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.SpannableStringUtil
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.lib.widget.switch_button.SwitchButton
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import org.greenrobot.eventbus.EventBus

/**
 * The ProgressDialog passed in is shared by every row this delegate binds, so only one collateral
 * request's spinner shows at a time.
 */
class TradeAssetsDelegate(val progressDialog: ProgressDialog) : ItemViewDelegate<Any> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.bmf_item_trade_assets
    }

    /**
     * Any item in the mixed list that is not a Coin is left for other delegates to render.
     */
    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is MainCoinListBean.Coin
    }

    /**
     * Posts the requested collateral state for the coin, with isChecked being the state the user
     * confirmed. It does not touch the switch itself; the switch shows the new state only when the
     * row is rebound from bean.isCollateral.
     */
    fun toggleCollateral(bean: MainCoinListBean.Coin, isChecked: Boolean) {
        progressDialog.show()
        // Tracks success so doFinally knows whether to dismiss the spinner. An error, or a
        // response dropped by filterError, leaves it false, so the spinner is closed. After a
        // success the spinner is left showing.
        var complete = false
        val map = LinkedHashMap<String, Any>()
        map["symbol"] = bean.symbol
        map["collateral"] = isChecked
        RxHttpV3.v1Post("usersetting/collateral/set ", map, JsonElement::class.java, null)
            .filter { ErrorUtils.filterError(it) }
            .map { it.result as JsonElement }
            .doFinally {
                if (!complete) {
                    progressDialog.dismiss()
                }
            }
            .subscribe({
                complete = true
                // The bean is changed only after the server accepts the request, so a failed call
                // leaves the stored state, and the switch on rebind, unchanged.
                bean.isCollateral = isChecked
                EventBus.getDefault().post(NeedQueryIsCollateralEvent())
            }, {
                ErrorUtils.onFailureWithToast(it)
            })
    }

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        // The guard smart-casts bean to Coin for the rest of the method, so the later null-safe
        // and non-null calls on it never meet null.
        if (bean !is MainCoinListBean.Coin) {
            return
        }
        val context = holder.convertView.context

        val name = CurrencyUtils.getName()
        val moneyHideStatus = SharedStatusUtils.getMoneyHideStatus(context)

        val ivCoin = holder.getView<ImageView>(R.id.iv_coin)
        Glide.with(context)
            .load(UrlUtils.getSymbolIconUrl(bean?.symbol))
            .placeholder(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.vector_token_placeholder
                )
            )
            .into(ivCoin)
        holder.setText(R.id.tv_coin_name, AliasManager.getAliasSymbol(bean.symbol))
        holder.setText(R.id.tv_coin_full_name, bean.name)
        // A true status shows the real figures. For example, totalBalance goes through
        // formatThousand, and usdValue is converted to the user's currency and formatted to 2
        // places with the currency name.
        if (moneyHideStatus) {
            holder.setText(R.id.tv_amount, DataUtils.formatThousand(bean.totalBalance))
            holder.getView<SuperTextView>(R.id.tv_rmb_money)
                .setStringFormatText(
                    DataUtils.formatThousand(
                        CurrencyUtils.getRateMoneyFromUSDT(bean.usdValue),
                        2,
                        false
                    ), name
                )
            holder.setText(R.id.tv_available, DataUtils.formatThousand(bean.withdrawable))
            holder.setText(R.id.tv_frozen, DataUtils.formatThousand(bean.freeze))
        } else {
            holder.setText(R.id.tv_amount, ValueConstant.HIDE_MONEY_VALUE)
            // The masked fiat line keeps the "≈ … name" shape of the shown value, so the row
            // layout looks the same in both modes.
            holder.setText(R.id.tv_rmb_money, "\u2248${ValueConstant.HIDE_MONEY_VALUE} $name")
            holder.setText(R.id.tv_available, ValueConstant.HIDE_MONEY_VALUE)
            holder.setText(R.id.tv_frozen, ValueConstant.HIDE_MONEY_VALUE)
        }
        val rbSupportDeduct = holder.getView<SwitchButton>(R.id.rb_support_deduct)
        // The switch shows only when isC is true or the coin is USDT. Any other coin hides it, and
        // no listener is set.
        if (!bean.isC && "USDT" != bean.symbol) {
            rbSupportDeduct.visibility = View.GONE
        } else {
            rbSupportDeduct.visibility = View.VISIBLE
            // Rows are recycled, so the listener from an earlier bind is removed first. Without
            // this, setting isChecked below would fire that listener and open a dialog with no
            // user action.
            rbSupportDeduct.setOnCheckedChangeListener(null)
            // USDT always shows as checked and disabled, so the user cannot change it from here.
            if ("USDT" == bean.symbol) {
                rbSupportDeduct.setBackColorRes(R.color.theme_66)
                rbSupportDeduct.isChecked = true
                rbSupportDeduct.isEnabled = false
            } else {
                rbSupportDeduct.setBackColorRes(R.color.selector_theme_divide_checked)
                rbSupportDeduct.isChecked = bean.isCollateral
                rbSupportDeduct.isEnabled = true

                rbSupportDeduct.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                        // The switch is reset to its old state with the listener detached, so the
                        // reset does not call this method again. The listener is then attached
                        // again for the next tap. Cancelling the dialog therefore needs no undo.
                        rbSupportDeduct.setOnCheckedChangeListener(null)
                        //先固定住状态，后台接口修改成功后再修改状态
                        rbSupportDeduct.isChecked = !isChecked
                        rbSupportDeduct.setOnCheckedChangeListener(this)
                        // isChecked here is the state the user asked for: true opens the enable
                        // dialog and false opens the disable dialog. Both pass that value to
                        // toggleCollateral.
                        if (isChecked) {
                            val dialog = TwoBtnDialog(context)
                            dialog.setTitle(context.getString(R.string.bmf_pledge_this_coin))
                            dialog.setContent(context.getString(R.string.bmf_pledge_this_coin_desc))
                            dialog.setContentGravity(Gravity.START)
                            dialog.setContent2(
                                SpannableStringUtil.Builder()
                                    .append(context.getString(R.string.bmf_coin_convert_rate))
                                    .setClickSpan(object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            CoinCollateralRateDialog.show(context)
                                        }

                                        override fun updateDrawState(ds: TextPaint) {
                                            ds.color = ContextCompat.getColor(context, R.color.theme)
                                            ds.isUnderlineText = true
                                        }
                                    }).create()
                            )
                            // Spans in the second content line can be tapped only after this call.
                            dialog.setContent2MovementMethod()
                            dialog.setContent2Gravity(Gravity.START)

                            dialog.setConfirmText(context.getString(R.string.bmf_confirm_open))
                            dialog.setCallBack(object : BaseDialogUtils.CallBack {
                                override fun ok() {
                                    toggleCollateral(bean, isChecked)
                                }

                                // Nothing to do here, because the switch was already put back
                                // before the dialog opened.
                                override fun cancel() {
                                }

                            })
                            dialog.show()
                        } else {
                            val dialog = TwoBtnDialog(context)
                            dialog.setTitle(context.getString(R.string.bmf_not_pledge_this_coin))
                            dialog.setContent(context.getString(R.string.bmf_not_pledge_this_coin_desc))
                            dialog.setContentGravity(Gravity.START)
                            dialog.setConfirmText(context.getString(R.string.bmf_confirm_close))
                            dialog.setCallBack(object : BaseDialogUtils.CallBack {
                                override fun ok() {
                                    toggleCollateral(bean, isChecked)
                                }

                                override fun cancel() {
                                }

                            })
                            dialog.show()
                        }
                    }
                })
            }
        }

        // The whole row opens the detail screen for this coin. The click listener is set on every
        // bind, so a recycled row never keeps the previous coin.
        holder.convertView.setOnClickListener {
            TradeCoinAssetsDetailsActivity.start(context, bean!!)
        }
    }
}
