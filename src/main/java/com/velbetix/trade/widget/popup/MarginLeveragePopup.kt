/*
 * A bottom dialog lets the user pick a margin leverage for one trading pair with a seek bar, shows
 * how much can be borrowed at that leverage, and sends the choice to the server. show() stores the
 * pair and coin, sets the seek bar minimum to 2 and subscribes to the margin assets manager. The
 * subscription callback finds the matching account, fills the seek bar and labels, and keeps the
 * bean that calculate and calculateSubtitle read. Dragging the seek bar recomputes the subtitle,
 * and confirming submits the pair and the progress value. Dismissing the dialog unsubscribes the
 * callback.
 */
package com.velbetix.trade.widget.popup

import android.content.Context
import android.text.TextUtils
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.component.Router
import com.velbetix.lib.manager.BaseManager
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.model.MarginAccountBean
import com.velbetix.lib.network.NetCallbackSimple
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.widget.BottomDialogBase
import com.velbetix.trade.R
import com.velbetix.trade.databinding.PopMarginLeverageBinding
import com.velbetix.trade.model.credit_leverage
import com.trello.rxlifecycle3.LifecycleTransformer
import java.math.BigDecimal
import kotlin.math.min

/**
 *
 * Description:杠杆调整pop
 *
 *
 */
class MarginLeveragePopup(val mContext: Context) : BottomDialogBase(mContext){
    /**
     * Bound lazily on first access, against whatever contentView holds at that moment.
     */
    private val binding: PopMarginLeverageBinding by lazy { PopMarginLeverageBinding.bind(contentView) }
    var pair = ""
    var coin_symbol = ""
    val requestModel: BaseRequestModel<*, *> by lazy {
        credit_leverage.build(mContext, String::class.java)
    }
    var mAssetBean: MarginAccountBean? = null
    var changeSuccessListener: (() -> Unit) = {}

    val marginAssetsManager: BaseManager<Any> by lazy { Router.getFundService().getAssetsManager(4) }
    private val marginAssetsCallback: (BaseCallback<Any>) = BaseCallback<Any> {
        // Matches the pushed account list on pair. When nothing matches, mAssetBean becomes null
        // and the labels keep their old text.
        val found = (it as List<MarginAccountBean>).firstOrNull { item -> TextUtils.equals(item.pair, pair) }
        mAssetBean = found
        found?.let { bean ->
            binding.seekPopContractMargin.setMax(bean.max_leverage_ratio)
            binding.seekPopContractMargin.progress = bean.current_leverage_radio
            binding.tvPopContractMarginMultiple.text = "${bean.current_leverage_radio}X"
            binding.maxLeverage.text = "${bean.max_leverage_ratio}X"
            val aliasSymbol = AliasManager.getAliasSymbol(coin_symbol)
            binding.maxLoanable.text = "${calculate(bean.max_leverage_ratio,coin_symbol)} ${aliasSymbol}"
            binding.tvCurrBorrow.text = calculateSubtitle(bean.current_leverage_radio)
        }
    }

    private fun calculate(leverage :Int, symbol :String):String{
        if(mAssetBean != null){
            // Takes the smaller of the server cap and (deposit − borrow) × (leverage − 1). For
            // example, with deposit 100, borrow 20 and leverage 3, the product is 80 × 2 = 160, so
            // a cap of 150 gives 150.
            var maxCanBorrow = BigDecimal.valueOf( min(mAssetBean!!.max_can_borrow.toDouble(),(mAssetBean!!.currency_deposit.toDouble() - mAssetBean!!.currency_borrow.toDouble()) * (leverage - 1)))
            mAssetBean?.items?.firstOrNull {item ->
                TextUtils.equals(symbol, item.coin_symbol)
            }?.let {item ->
                return if(TextUtils.equals(symbol, "USDT")){
                    NumberFormatUtils.thousandHaveZero(maxCanBorrow.toPlainString(), DigitUtils.digitByCoin(symbol))
                } else {
                    maxCanBorrow.divide(BigDecimal(item.price),DigitUtils.digitByCoin(symbol), BigDecimal.ROUND_HALF_DOWN) .toPlainString()
                }
            }
        }
       return "0"
    }

    private fun calculateSubtitle(leverage:Int):String{
        if(mAssetBean != null){
            // items must be non-null and hold both a USDT entry and a non-USDT entry, otherwise
            // first() throws. The subtitle reads "coin amount / USDT amount" at the given
            // leverage.
            val coty = mAssetBean!!.items!!.first { item -> !TextUtils.equals("USDT", item.coin_symbol) }
            val usdt = mAssetBean!!.items!!.first { item -> TextUtils.equals("USDT", item.coin_symbol) }
            val cotyPrice = calculate(leverage,coty.coin_symbol)
            val cotyAlia = AliasManager.getAliasSymbol(coty.coin_symbol)
            val usdtPrice = calculate(leverage,usdt.coin_symbol)
            val usdtAlia = AliasManager.getAliasSymbol(usdt.coin_symbol)
            return  "${cotyPrice} ${cotyAlia}/ ${usdtPrice} ${usdtAlia}"
        }
        return "0/0"
    }

    override fun onCreate() {
    }

    override fun onPostCreate() {
        setContentView(R.layout.pop_margin_leverage)
        binding.tvContractMarginOkBtn.setOnClickListener { requestChange() }
        binding.imgClose.setOnClickListener {
            dismiss()
        }
        // Updates the multiplier label and the borrow subtitle live on every progress change.
        binding.seekPopContractMargin.setOnSeekBarChangeListener(binding.seekPopContractMargin.OnSeekBarChangeListener().also {
            it.mOnProgressChanged = { seekBar, progress, fromUser->
                binding.tvPopContractMarginMultiple.text = "${progress}X"
                binding.tvCurrBorrow.text = calculateSubtitle(progress)
            }
        })

        // Drops the observer registered in show(), so later asset pushes no longer touch this
        // dialog.
        setOnDismissListener {
            marginAssetsManager.removeObserve(marginAssetsCallback)
        }
    }

    private fun requestChange(){
        var map = mutableMapOf<String,Any?>()
        map["pair"] = pair
        // The submitted leverage is the raw seek bar progress, which is at least the minimum of 2
        // set in show().
        map["leverage"] = (binding.seekPopContractMargin.progress)
        requestModel.request(map,object : NetCallbackSimple<Any> {
            override fun onSuc(t: BaseModelBeanV1.ResultBeanX<Any>?) {
                changeSuccessListener?.invoke()
                // The manager is refreshed before dismiss, so the new leverage is requested while
                // the observer is still registered.
                marginAssetsManager.refresh()
                dismiss()
            }

            override fun onFail(err: ResponseError?): Boolean {
                return false
            }

            override fun bindLifecycle(): LifecycleTransformer<*>? {
                return null
            }
        })
    }


    fun show(pair: String,coin_symbol:String){
        this.pair = pair
        this.coin_symbol = coin_symbol
        binding.seekPopContractMargin.setMin(2)
        // Registers before showing, so the labels fill in as soon as the manager delivers data.
        marginAssetsManager.addObserve(marginAssetsCallback)
        super.show()
    }


}
