/*
 * Caches per-pair trading settings (price and amount digits, minimum order size, contract face
 * value, maximum leverage) in a map loaded from SharedPreferences at construction and refreshed
 * from the network. Each getter goes through getPairInfo, which on a miss starts request() and
 * returns null, so the caller falls back to its default constants. request() allows only one
 * retrying fetch at a time. startIntervalCheck polls every 5 seconds without retry until a fetch
 * succeeds. A success merges the fetched entries into the map, writes the whole map back as JSON,
 * sets isFetchedPairsInfo and stops both timers.
 */
package com.velbetix.lib.manager

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.common.utils.PairUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.model.PairInfoBean
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.network.rx.RetryStrategy
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.shared.SharedPreferenceUtils
import com.velbetix.lib.utils.BigDecimalUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so the single instance is the one held by Factor.
 */
class PairsInfoManager private constructor() {

    companion object {
        /** The instance, for callers that ask for it by getInstance(). */
        @JvmName("theInstance")
        fun getInstance() = instance

        /**
         * Exposed as a static getter for Java callers, and it reads Factor.mInstance on each
         * access.
         */
        @JvmStatic
        val instance: PairsInfoManager
            get() = Factor.mInstance

        /**
         * Preferences key under which the whole map is stored as JSON.
         */
        const val PAIRS_INFO_KEY = "PairsInfoManager"
        const val DEFAULT_SPOT_MIN_ORDER_SIZE = "0.0001" // 默认现货最低下单量
        const val DEFAULT_CONTRACT_MIN_ORDER_SIZE = "0.0001" // 默认合约最低下单量

        const val DEFAULT_CONTRACT_FACE_VALUE = "0.00000001" // 默认合约面值

        const val DEFAULT_SPOT_PRICE_DIGIT = 4
        const val DEFAULT_SPOT_AMOUNT_DIGIT = 8

        const val DEFAULT_CONTRACT_PRICE_DIGIT = 4
        const val DEFAULT_CONTRACT_AMOUNT_DIGIT = 8

        /**
         * getContractMinOrderSizeWithAtLeast divides this value by the price to get a minimum coin
         * quantity.
         */
        val MIN_ORDER_SIZE_IN_USDT_OF_APP: BigDecimal = BigDecimal.TEN // 单笔交易的最小金额，APP限制。不能改！
    }

    object Factor {
        var mInstance: PairsInfoManager =
            PairsInfoManager()
    }

    /**
     * Set to a map by init and never reassigned to null afterwards, which the `!!` uses below rely
     * on.
     */
    private var dataMap: HashMap<String, PairInfoBean>? = null

    //请求间隔定时器
    private var mIntervalDisposable: Disposable? = null
    /**
     * Holds the request started by the latest timer tick. mIntervalDisposable holds the timer
     * itself.
     */
    private var mIntervalRequestDisposable: Disposable? = null

    init {
        // When the cached JSON is empty or fails to parse, the map starts empty. Parse errors are
        // printed and otherwise ignored.
        val pairInfos = SharedPreferenceUtils.getString(PAIRS_INFO_KEY, "")
        if (!TextUtils.isEmpty(pairInfos)) {
            try {
                dataMap = GsonUtils.getGson()
                    .fromJson(pairInfos, object : TypeToken<HashMap<String, PairInfoBean>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (dataMap == null) {
            dataMap = HashMap()
        }
    }

    /**
     * 币对配置信息获取，包含合约
     */
    private fun requestReal(isRetry: Boolean = true, callback: BaseCallback<Any?>?): Disposable {
        val params =
            LinkedHashMap<String, Any>()
        params["all_cnt"] = "1"
        params["all_spot"] = "1"
        // Retries according to isRetry, runs on the ExecutorUtils scheduler and delivers on the
        // main thread. Responses whose isSucc is false are filtered out and complete without
        // changing the cache. doFinally calls the callback on success, filtering, error or
        // disposal, which is how request() clears isRequesting.
        return NetworkUtils.getRequestService("33050").getBaseFuturesInfo(params)
            .retryWhen { if (isRetry) RetryStrategy.frequently(it) else RetryStrategy.no(it) }
            .subscribeOn(ExecutorUtils.getRxJavaScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isSucc }
            .map {
                val pairInfos = GsonUtils.getGson().fromJson<List<PairInfoBean>>(
                    it.result,
                    object : TypeToken<List<PairInfoBean?>?>() {}.type
                )
                val result =
                    HashMap<String, PairInfoBean>()
                for (pairInfo in pairInfos) {
                    // Entries are keyed by PairUtils.getFlagPair of their pair, and when two
                    // entries share a key the later one wins.
                    result[PairUtils.getFlagPair(pairInfo.pair)] = pairInfo
                }
                result
            }
            .doFinally { if (callback != null) callback.callback(null) }
            .doOnError { obj: Throwable -> obj.printStackTrace() }
            .subscribe({ pairInfos: HashMap<String, PairInfoBean> ->
                dataMap!!.putAll(
                    pairInfos
                )
                // The merged map is saved, including cached entries that are absent from this
                // response.
                SharedPreferenceUtils.putString(
                    PAIRS_INFO_KEY,
                    GsonUtils.getGson().toJson(dataMap)
                )
                // Once set, this flag is never reset, so startIntervalCheck returns immediately
                // from then on.
                isFetchedPairsInfo = true
                stopIntervalCheck()
            }, { })
    }

    private fun stopIntervalCheck() {
        RxJavaUtils.dispose(mIntervalDisposable)
        RxJavaUtils.dispose(mIntervalRequestDisposable)
    }

    /**
     * 下单数量未来单位精度
     */
    fun getAmountDigit(pair: String): Int {
        val pairInfo = getPairInfo(pair)
        if (pairInfo != null) {
            // Both the contract and spot fallbacks below are 8 digits.
            return pairInfo.quantity_scale
        }
        return if (PairUtils.isContract(pair)) DEFAULT_CONTRACT_AMOUNT_DIGIT else DEFAULT_SPOT_AMOUNT_DIGIT
    }

    /**
     * The amount cut down (never rounded up) to the pair's amount digits: "9.25" with 1 digit
     * gives "9.2".
     */
    fun formatAmountInTradePrecision(amount: String, pair: String?): String =
        BigDecimalUtils.getBigDecimalSafe(amount).setScale(getAmountDigit(pair ?: ""), RoundingMode.DOWN).toPlainString()

    /**
     * @param pair 合约币对
     * @return 获取合约面值
     */
    fun getContractFaceValue(pair: String): String {
        val pairInfo = getPairInfo(pair)
        if (pairInfo != null) {
            return pairInfo.contractFaceValue
        }
        return DEFAULT_CONTRACT_FACE_VALUE
    }

    /**
     * @param pair
     * @param isOpen                   是否使用 min_order_size 设置限价开仓时的合约委托数量
     * @param price                    币对价格
     * @param isUseAppMinOrderSize     是否使用了 MIN_ORDER_SIZE_IN_USDT_OF_APP
     * @return 合约的最小下单量 及 至少要达到 MIN_ORDER_SIZE_IN_USDT_OF_APP
     */
    fun getContractMinOrderSizeWithAtLeast(
        pair: String,
        isOpen: Boolean,
        price: String?,
        isUseAppMinOrderSize: Array<Boolean>
    ): String {
        // For a position that is not being opened, the contract face value serves as the minimum
        // quantity.
        return if (!isOpen) {
            getContractFaceValue(pair)
        } else {
            val minOrderSize = getMinOrderSize(pair)
            try {
                var appMinOrderSize = MIN_ORDER_SIZE_IN_USDT_OF_APP // 至少要超过改金额，由app限定
                // The app minimum is converted to a coin quantity, rounded up. Price "2.5" with
                // 4 digits gives 10 / 2.5 = 4.0000. A zero price makes divide throw; the catch
                // then returns minOrderSize and leaves the flag unset.
                appMinOrderSize = appMinOrderSize.divide(
                    BigDecimalUtils.getBigDecimalSafe(price),
                    getAmountDigit(pair),
                    RoundingMode.UP
                )
                val minSize = BigDecimalUtils.getBigDecimalSafe(minOrderSize)
                // On a tie the pair minimum is used: rounded up, it is worth the app minimum too.
                // For example, min_order_size 0.001 against 4.0000 returns "4".
                val isUseAppMinOrderSize0 = minSize < appMinOrderSize
                // The array acts as an output parameter and is written only when the division
                // succeeds.
                isUseAppMinOrderSize[0] = isUseAppMinOrderSize0
                val result = if (isUseAppMinOrderSize0) appMinOrderSize else minSize
                result.stripTrailingZeros().toPlainString()
            } catch (e: Throwable) {
                minOrderSize
            }
        }
    }

    fun getMaxLever(pair: String): Int {
        val pairInfo = getPairInfo(pair)
        if (pairInfo != null) {
            // leverage_max is parsed through getBigDecimalSafe and then truncated to an Int, so
            // "50.9" gives 50.
            return BigDecimalUtils.getBigDecimalSafe(pairInfo.leverage_max).toInt()
        }
        // Pairs without cached info fall back to a maximum leverage of 100.
        return 100
    }

    /**
     * @param pair
     * @return 币对最小下单金额，获取的是币的个数，非USDT，缓存
     */
    fun getMinOrderSize(pair: String): String {
        val pairInfo = getPairInfo(pair)
        if (pairInfo != null) {
            return pairInfo.min_order_size
        }
        return if (PairUtils.isContract(pair)) DEFAULT_CONTRACT_MIN_ORDER_SIZE else DEFAULT_SPOT_MIN_ORDER_SIZE
    }

    fun getPairInfo(pair: String): PairInfoBean? {
        // An empty pair returns null without starting a request.
        if (TextUtils.isEmpty(pair)) {
            return null
        }
        val pairInfo = dataMap!![pair]
        if (pairInfo == null) {
            // A miss starts a fetch, which request() deduplicates, and returns null at once.
            // Callers use their defaults until the data arrives.
            request()
            return null
        }
        return pairInfo
    }

    /**
     * 下单价格精度
     */
    fun getPriceDigit(pair: String): Int {
        val pairInfo = getPairInfo(pair)
        if (pairInfo != null) {
            return pairInfo.price_scale
        }
        return if (PairUtils.isContract(pair)) DEFAULT_CONTRACT_PRICE_DIGIT else DEFAULT_SPOT_PRICE_DIGIT
    }

    /**
     * Reads the same quantity_scale as getAmountDigit, but without cached info it always falls
     * back to the contract default of 8, even for spot pairs.
     */
    fun getValueDigit(pair: String): Int {
        val pairInfo = getPairInfo(pair)
        if (pairInfo != null) {
            return pairInfo.quantity_scale
        }
        return DEFAULT_CONTRACT_AMOUNT_DIGIT
    }

    /**
     * Set by request() and cleared by its callback. The interval polls neither check nor set it.
     */
    private var isRequesting = false
    private var isFetchedPairsInfo = false
    fun request() {
        if (isRequesting) {
            return
        }
        isRequesting = true
        // Uses the default isRetry of true, so this fetch retries through
        // RetryStrategy.frequently.
        requestReal { isRequesting = false }
    }

    fun startIntervalCheck() {
        // Any earlier timer is disposed first, so repeated calls do not stack timers.
        stopIntervalCheck()
        if (isFetchedPairsInfo) {
            return
        }
        val intervalSecond = 5
        // The first tick comes after 5 seconds and then every 5 seconds. onBackpressureLatest
        // keeps only the newest pending tick.
        mIntervalDisposable = Flowable.interval(
            intervalSecond.toLong(),
            intervalSecond.toLong(),
            TimeUnit.SECONDS
        )
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (isFetchedPairsInfo) {
                    stopIntervalCheck()
                    return@map
                }
                // The previous tick's request is disposed before a new one starts, so at most one
                // poll request is live. Each poll is made without retry.
                RxJavaUtils.dispose(mIntervalRequestDisposable)
                mIntervalRequestDisposable = requestReal(
                    false
                ) {
                    if (isFetchedPairsInfo) {
                        stopIntervalCheck()
                    }
                }
            }
            .subscribe()
    }
}
