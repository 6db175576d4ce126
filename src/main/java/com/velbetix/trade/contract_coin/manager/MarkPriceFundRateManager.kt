/*
 * Keeps a per-pair cache of mark price and funding-rate data that APIBooster FUND_RATE
 * subscriptions fill. Each pushed update is merged under a coin_currency key and then fires
 * mMarkPriceFundRateCallback. The getters read the cache and fall back to "0". unsubscribeAll
 * cancels every subscriber recorded here and empties the list.
 */
package com.velbetix.trade.contract_coin.manager

import android.text.TextUtils
import com.velbetix.apibooster.core.APIBooster
import com.velbetix.apibooster.data.DataType
import com.velbetix.apibooster.data.bean.FundRateData
import com.velbetix.apibooster.ipc.callback.SubscribeDataCallback
import com.velbetix.apibooster.ipc.data.DataSingleWrapper
import com.velbetix.apibooster.ipc.fetch.DataSubscriber
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeDataParam
import com.velbetix.lib.product.IProduct
import java.util.concurrent.ConcurrentHashMap

/**
 * 类作用描述 标记价和资金费率的管理类
 */
class MarkPriceFundRateManager(val product: IProduct) {
	/**
	 * Records each subscriber created here so unsubscribeAll can cancel it; subscribing the same
	 * pair twice adds a second entry.
	 */
	private val subscriberList: MutableList<DataSubscriber> by lazy { ArrayList<DataSubscriber>() }
	/**
	 * Concurrent map, because subscription callbacks write to it while the getters read it.
	 */
	private val fundRateMap: ConcurrentHashMap<String, FundRateData> by lazy {
		ConcurrentHashMap<String, FundRateData>()}
	  var mMarkPriceFundRateCallback: (() -> Unit)? = null

	/**
	 * 获取资金费率
	 */
	fun getFundRate(pair: String): String {

		val fundRateData: FundRateData? = fundRateMap[pair]
		// Returns "0" when the pair has no cache entry or its rate is null or empty.
		return if (TextUtils.isEmpty(fundRateData?.currentRate)) {
			"0"
		} else fundRateData?.currentRate!!
	}

	/**
	 * 获取资金费率
	 */
	fun getFundRateData(pair: String): FundRateData? {

		return fundRateMap[pair]

	}

	/**
	 * 获取标记价格
	 */
	fun getMarkPrice(pair: String): String {
		val fundRateData: FundRateData? = fundRateMap[pair]
		return if (TextUtils.isEmpty(fundRateData?.markPrice)) {
			"0"
		} else fundRateData?.markPrice!!
	}

	/**
	 * 订阅 标记价格和资金费率
	 * isCurrent 是否是当前合约，是的话 同步请求 http 以及 更新频率高一些
	 */
	fun subscribeMarkPriceFundRate(pair: String, isCurrent: Boolean) {
		// A pair with no underscore makes index 1 throw, and any parts after the second are
		// ignored.
		val spCoinAndMarket = pair.split("_")
		val coin = spCoinAndMarket[0]
		val currency = spCoinAndMarket[1]
		val param: SubscribeDataParam =
			SubscribeDataParam(DataType.FUND_RATE)
		param.coin = coin
		param.currency = currency
		//说明 当前合约变化，同步请求 http
		param.setIsSendHttpRequestFollowSubscribe(isCurrent)
		// The current contract gets the smaller minimum interval (500 against 1000), which matches
		// the higher update rate described above.
		param.setMinInterval(if (isCurrent) 500 else 1000)
		val callback =
			object : SubscribeDataCallback<DataSingleWrapper<FundRateData>>() {
				override fun onSubscribedData(data: DataSingleWrapper<FundRateData>) {
					val cacheKey = data.coin + "_" + data.currency
					var fundRateData: FundRateData? = fundRateMap[cacheKey]

					val newFundRateData = data.data
					// Mark price and server time always overwrite the cached values, but the
					// current rate, next funding time and predicted rate are kept when the update
					// carries null or 0.
					if (fundRateData != null) {
						fundRateData.setCurrentServerTime(newFundRateData.getCurrentServerTime())
						fundRateData.setMarkPrice(newFundRateData.getMarkPrice())
						if (newFundRateData.getCurrentRate() != null) {
							fundRateData.setCurrentRate(newFundRateData.getCurrentRate())
						}
						if (newFundRateData.getNextFundRateTime() != 0L) {
							fundRateData.setNextFundRateTime(newFundRateData.getNextFundRateTime())
						}
						if (newFundRateData.getPredictedRate() != null) {
							fundRateData.setPredictedRate(newFundRateData.getPredictedRate())
						}
					} else {
						fundRateData = newFundRateData
					}
					// Stores either the merged object or the first update, then notifies the
					// listener.
					fundRateMap[cacheKey] = fundRateData!!
					mMarkPriceFundRateCallback?.invoke()
				}
			}

		val subscriber = DataSubscriber(param, callback)
		APIBooster.getInstance().subscribeData(subscriber)
		subscriberList.add(subscriber)
	}

	/**
	 * 取消 标记订阅的
	 */
	fun unsubscribeAll() {
		for (subscriber in subscriberList) {
			APIBooster.getInstance().unsubscribeData(subscriber)
		}
		subscriberList.clear()
	}

}
