/*
 * Shows a full-width, top-anchored dialog that summarises a margin account. The constructor's init
 * block requests the no-title window feature, inflates the layout and wires the clicks, then sizes
 * and positions the window. Each call to show(...) stores the account type, symbol and currency,
 * fills the views from a MarginAccountBean, rebuilds the per-coin rows and only then displays the
 * dialog. For isolated accounts it also opens an index-price subscription that keeps updating one
 * field, and dismissing the dialog unsubscribes it. Because mAccountType is lateinit, the transfer
 * button only works after show(...) has run at least once.
 */
package com.velbetix.trade.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.View.OnClickListener
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.widget.TextView
import androidx.annotation.StringRes
import com.velbetix.apibooster.core.APIBooster
import com.velbetix.apibooster.data.DataType
import com.velbetix.apibooster.data.bean.IndexPriceData
import com.velbetix.apibooster.ipc.callback.SubscribeDataCallback
import com.velbetix.apibooster.ipc.data.DataSingleWrapper
import com.velbetix.apibooster.ipc.fetch.DataSubscriber
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeDataParam
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.model.MarginAccountBean
import com.velbetix.lib.model.MarginCoinAsseteBean
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.MarginListStatusUtils
import com.velbetix.lib.widget.MarginRateHintDialog
import com.velbetix.trade.R
import com.velbetix.trade.databinding.BmfAssetDetailtMarginTopDialogBinding

class MarginTopDialog(context: Context) : Dialog(context), OnClickListener {
    private lateinit var binding: BmfAssetDetailtMarginTopDialogBinding
    lateinit var mAccountType: TradeEnumType.AccountType
    private var mIndexPriceDataSubscriber: DataSubscriber? = null

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * mSybol and mCurrency get their defaults; nothing called from here reads them, so the order
     * does not matter here.
     */
    init {
        init()
    }

    val rateHintDialog: MarginRateHintDialog by lazy { MarginRateHintDialog(context) }
    var mSybol: String = "BTC"
    var mCurrency: String = "USDT"

    fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    fun init() {
        // requestFeature must come before setContentView, which is why it runs ahead of
        // onCreate().
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        onCreate()
        window?.run {

            decorView.setPadding(0, 0, 0, 0) // 内容充满全屏
            val lp = attributes
            lp.width = LayoutParams.MATCH_PARENT // 宽度设置为全屏
            lp.height = LayoutParams.WRAP_CONTENT // 高度自适应内容
            lp.windowAnimations = R.style.bmf_TopInAndOutStyle // 添加动画
            lp.gravity = Gravity.TOP
            attributes = lp
            setBackgroundDrawableResource(android.R.color.transparent)

        }

    }

    override fun onClick(v: View) {
        dismiss()
    }

    fun onCreate() {
        binding = BmfAssetDetailtMarginTopDialogBinding.inflate(
            layoutInflater
        )


        setContentView(binding.root);


        // The dialog sits at the top of the screen, so the title row gets top padding equal to the
        // status bar height to keep it below the status bar.
        var margin = context.resources.getDimensionPixelSize(R.dimen.space_24dp);
        binding.llTokenAssetDetailTitleRoot.setPadding(margin,ScreenUtils.getStatusBarHeight(context), 0, margin)
        binding.labMarginRate.setOnClickListener {
            rateHintDialog.showDialog()
        }
        binding.tvTransfer.setOnClickListener {
            // 划转类型：2 普通杠杆，4 逐仓，128 全仓
            var type = 2;
            // The cross check comes after the isolated check, so if both flags were true the type
            // would end up as 128.
            if (mAccountType.isMarginIsolated) {
                type = 4;
            }
            if (mAccountType.isMarginCross) {
                type = 128;
            }
            Router.getFundService().startAssetTransferActivityNew(context, type, mSybol)
            // The transfer screen opens first and this dialog is then dismissed, which also
            // triggers the unsubscribe in the dismiss listener.
            dismiss() //跳到划转后先隐藏掉帮助弹窗
        }
        binding.tvBorrow.setOnClickListener {

        }
        binding.tvRepay.setOnClickListener {

        }
        binding.imgClose.setOnClickListener {
            dismiss();
        }
        // This is the only place the index-price subscription is released, so every dismissal
        // stops the price updates.
        setOnDismissListener {
            APIBooster.getInstance().unsubscribeData(mIndexPriceDataSubscriber)
        }
    }


    fun setCancel(cancelable: Boolean) {
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
    }

    fun show(
        accountType: TradeEnumType.AccountType,
        data: MarginAccountBean?,
        symbol: String,
        currency: String
    ) {
        mAccountType = accountType;
        mSybol = symbol;
        mCurrency = currency;
        if (accountType.isMarginIsolated) {
            binding.tvAccount.text = context.getString(R.string.btr_isolated_account);
            binding.labTotalBorrowed.text = context.getString(R.string.loan_child_index)

            binding.labTotalBalance.text = context.getString(R.string.widget_trans_landscape_margin_call_hint);
            // In the isolated case this field shows the liquidation price, taken from force_price,
            // rather than a total balance.
            binding.tvTotalBalance.text = ((data?.force_price ?: "--") + ' ' + currency);//强平价

            // Any earlier subscription is dropped first, so calling show(...) again does not leave
            // several subscriptions writing into the same view.
            APIBooster.getInstance().unsubscribeData(mIndexPriceDataSubscriber);

            val subscribeDataParam =
                SubscribeDataParam(DataType.INDEX_PRICE)
            subscribeDataParam.coin = symbol
            subscribeDataParam.currency = currency
            subscribeDataParam.minInterval = 500
            mIndexPriceDataSubscriber = DataSubscriber(
                subscribeDataParam,
                object : SubscribeDataCallback<DataSingleWrapper<IndexPriceData>>() {
                    // The callback reads mCurrency when data arrives rather than capturing the
                    // currency argument. Until the first update, tvTotalBorrowed keeps whatever
                    // text it already had.
                    override fun onSubscribedData(data: DataSingleWrapper<IndexPriceData>) {
                        binding.tvTotalBorrowed.text =
                            (data.data.last ?: "--") + ' ' + mCurrency; //借币指数
                    }
                })
            APIBooster.getInstance().subscribeData(mIndexPriceDataSubscriber)
            binding.lineTop2.visibility = View.VISIBLE

        } else if (accountType.isMarginCross) {
            binding.tvAccount.text = context.getString(R.string.btr_cross_account);
            binding.labTotalBalance.text = context.getString(R.string.lab_total_balance);
            binding.tvTotalBalance.text =
                ((data?.currency_deposit_btc ?: "--") + " BTC");//总资产BTC折合
            binding.labTotalBorrowed.text = context.getString(R.string.lab_total_borrowed)
            binding.tvTotalBorrowed.text = (data?.currency_borrow_btc ?: "--") + " BTC"
            binding.lineTop2.visibility = View.GONE
        }

        // The net value is deposit minus borrow, both in BTC. For example, "1.5" and "0.2" give
        // "1.3 BTC". This runs for every account type, whichever branch above was taken.
        var value = BigDecimalUtils.getBigDecimalSafe(data?.currency_deposit_btc)
            .subtract(BigDecimalUtils.getBigDecimalSafe(data?.currency_borrow_btc))
        binding.tvCurValue.text = value.toPlainString() + " BTC"
        binding.tvCoin.text = AliasManager.getAliasSymbol(symbol)
        binding.tvCurrency.text = currency

        // When the ratio is missing, only the text changes to "--"; the text colour and the clock
        // view keep their earlier state.
        val ratio = data?.margin_radio?.toFloat()
        if (ratio == null) {
            binding.tvMarginRate.text = "--"
        } else {
            binding.tvMarginRate.setTextColor(MarginListStatusUtils.getRiskColor(ratio))
            binding.tvMarginRate.text = MarginListStatusUtils.getRiskShow(ratio)
            // The clock gets ratio/100, so a ratio of 150 becomes 1.5. A ratio of zero or below is
            // pinned to 5.0.
            binding.clockView.setRiskIndex(if (ratio <= 0.0f) 5.0f else ratio / 100)
        }

        var ownerAsset: MarginCoinAsseteBean? = null;
        var currencyAsset: MarginCoinAsseteBean? = null;

        // Items are scanned in order and a later match overwrites an earlier one. If symbol equals
        // currency, both variables point at the same item.
        data?.items?.forEach {
            if (it.coin_symbol == symbol) {
                ownerAsset = it;
            }
            if (it.coin_symbol == currency) {
                currencyAsset = it;
            }
        }

        // Rows are cleared before they are added, so repeated show(...) calls do not stack
        // duplicate rows.
        binding.llTatile.removeAllViews()
        addChild(getString(R.string.btr_available), ownerAsset?.balance, currencyAsset?.balance)
        addChild(getString(R.string.loan_loaned), ownerAsset?.borrow, currencyAsset?.borrow);
        addChild(
            getString(R.string.btr_funds_can_borrow),
            ownerAsset?.can_borrow,
            currencyAsset?.can_borrow
        );
        addChild(
            getString(R.string.loan_interest),
            ownerAsset?.interest_total,
            currencyAsset?.interest_total
        );
        // The dialog is shown only after every view has been filled.
        super.show()
    }


    /**
     * Adds one label row: the left column holds the symbol coin's value and the right column holds
     * the currency coin's value.
     */
    private fun addChild(lab: String, left: String?, right: String?) {
        val contentView = View.inflate(context, R.layout.btr_item_margin_detail, null)
        val labView: TextView = contentView.findViewById(R.id.tv_lab)
        val leftView: TextView = contentView.findViewById(R.id.tv_left)
        val rightView: TextView = contentView.findViewById(R.id.tv_right)
        labView.text = lab
        leftView.text = left
        rightView.text = right
        binding.llTatile.addView(contentView)
    }

}
