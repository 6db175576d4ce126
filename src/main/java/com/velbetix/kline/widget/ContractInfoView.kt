/*
 * Shows a contract pair's trading parameters: order size limits, safe margin, minimum price step,
 * pending order cap, leverage range and open interest. Amounts are labeled in USDT or in the
 * pair's symbol, depending on whether the contract is USDT-margined. setPair must run before
 * resume() or getData(), because it inflates the layout, sets binding and stores the pair that
 * getData dereferences with !!. getData first fills the view from cached pair settings. It then
 * fetches fresh data on a background scheduler, updates the view on the main thread and caches the
 * raw result for a day under the same key.
 */
package com.velbetix.kline.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.gson.JsonElement
import com.velbetix.kline.PauseableView
import com.velbetix.kline.R
import com.velbetix.kline.databinding.WidgetContractInfoViewBinding
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.dialog.OneBtnDialog
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.model.PairInfoBean
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.cache.CacheManager
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.adapter.IFragmentBean
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.LinkedHashMap

class ContractInfoView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), IFragmentBean, PauseableView {
    /**
     * Must be set through setName before getmTitle is called, which unwraps it with !!.
     */
    private var mTitle: String? = null
    private var mPair: String? = null
    private var mCurrency: String? = null
    private var mSymbol: String? = null
    private var mIsContractUsdt = false
    override fun getmFragment(): RxBaseFragment? {
        return null
    }

    override fun getmTitle(): String {
        return mTitle!!
    }

    /**
     * Every resume reads the cache again and issues a new network request.
     */
    override fun resume() {
        getData()
    }

    override fun pause() {

    }

    fun setName(name: String?) {
        mTitle = name
    }

    lateinit var binding: WidgetContractInfoViewBinding

    /**
     * The symbol is stored as its alias. The base coin label shows the USDT alias for
     * USDT-margined contracts, otherwise this alias symbol.
     */
    fun setPair(
        pair: String, symbol: String, currency: String, isContractUsdt: Boolean
    ) {
        mPair = pair
        mSymbol = AliasManager.getAliasSymbol(symbol)
        mCurrency = currency
        mIsContractUsdt = isContractUsdt
        View.inflate(context, R.layout.widget_contract_info_view, this).apply {
            binding = WidgetContractInfoViewBinding.bind((this as ViewGroup).getChildAt(0))
            if (mIsContractUsdt) {
                binding.tvBaseCoin.text = AliasManager.getAliasSymbol("USDT")
            } else {
                binding.tvBaseCoin.text = mSymbol
            }
            // The dialog text explaining close-position profit depends on the contract type chosen
            // in setPair.
            binding.ivClosePositionProfitCalc.setOnClickListener {
                if (mIsContractUsdt) {
                    OneBtnDialog(context).setContent(context.getString(R.string.bkl_contract_usdt_close_position_profit_calc))
                        .setBtn(context.getString(R.string.bcm_got_it)).show()
                } else {
                    OneBtnDialog(context).setContent(context.getString(R.string.bkl_contract_coin_close_position_profit_calc))
                        .setBtn(context.getString(R.string.bcm_got_it)).show()

                }

            }
        }
    }

    /**
     * The cache key is the settings path with the pair appended directly, matching the key getData
     * saves under. Returns null on a cache miss, a parse result of null or any exception.
     */
    private fun getDataFromCache(pair: String): PairInfoBean? {
        try {
            val readCache =
                CacheManager.readCache("/api/v1/pu/pair/setting" + pair) ?: return null
            return GsonUtils.toBean(
                readCache.json, PairInfoBean::class.java
            ) ?: return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateView(contractDetailsBean: PairInfoBean) {
        if (mIsContractUsdt) {
            binding.tvMinTradeAmount.text =
                "${contractDetailsBean.min_order_size} $mSymbol"
            binding.tvMaxTradeAmount.text =
                "${contractDetailsBean.max_order_size} $mSymbol"
            binding.tvSafeMargin.text = BigDecimalUtils.getBigDecimalSafe(
                contractDetailsBean.safemargin
            ).stripTrailingZeros()
                .toPlainString() + " " + AliasManager.getAliasSymbol("USDT")
        } else {
            binding.tvMinTradeAmount.text = "${contractDetailsBean.min_order_size} USD"
            binding.tvMaxTradeAmount.text = "${contractDetailsBean.max_order_size} USD"
            binding.tvSafeMargin.text = BigDecimalUtils.getBigDecimalSafe(
                contractDetailsBean.safemargin
            ).stripTrailingZeros()
                .toPlainString() + " " + mSymbol

        }
        // The minimum price step is 10^-price_scale times priceDx. For example, price_scale 2
        // gives 1/100 = 0.01, and priceDx 5 gives 0.05. Rounding DOWN at that scale loses nothing,
        // because 1/10^n has exactly n decimal digits.
        binding.tvMinPriceDigits.text = BigDecimal.ONE.divide(
            BigDecimal.TEN.pow(contractDetailsBean.price_scale),
            contractDetailsBean.price_scale,
            RoundingMode.DOWN
        ).multiply(BigDecimalUtils.getBigDecimalSafe(contractDetailsBean.priceDx))
            .stripTrailingZeros().toPlainString()
        binding.tvMaxOrderNumberOfPair.text = contractDetailsBean.pending_max
        // Shows leverage as a range from 1 to the maximum, for example "1~100X".
        binding.tvLeverageScope.text = "1~${contractDetailsBean.leverage_max}X"
        binding.tvPositionAmount.text = BigDecimalUtils.getBigDecimalSafe(
            contractDetailsBean.open_interest
        ).stripTrailingZeros().toPlainString() + " $mSymbol"
    }


    @SuppressLint("CheckResult")
    fun getData() {
        // Cached data is shown immediately so the view isn't empty while the request runs.
        val dataFromCache = getDataFromCache(mPair!!)
        if (dataFromCache != null) {
            updateView(dataFromCache)
        }

        val paramsMap: MutableMap<String, Any> = LinkedHashMap()
        paramsMap["pair"] = mPair!!
        NetworkUtils.getRequestService("33050").getBaseFuturesInfo(
            paramsMap
        ).subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ x: BaseModelBeanV3<*> ->
                if (x.isSucc) {
                    // Only successful responses are parsed. On failure, or on an error (which is
                    // only printed), the cached values stay displayed.
                    val contractDetailsBean =
                        GsonUtils.getGson().fromJson(x.result as JsonElement, PairInfoBean::class.java)
                    updateView(contractDetailsBean)
                    // The key uses the pair from the response rather than mPair. 86400000 ms keeps
                    // the entry for 24 hours.
                    CacheManager.saveCache(
                        "/api/v1/pu/pair/setting" + contractDetailsBean.pair,
                        x.result.toString(),
                        86400000L
                    )
                }
            }, { e: Throwable -> e.printStackTrace() })
    }
}
