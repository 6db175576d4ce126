/*
 * Keeps an in-memory table of market tickers for every trading pair, keyed by "COIN/CURRENCY", and
 * answers favorites, search, type-filter and detail queries from it. The table is filled from two
 * sources: a full HTTP pair list through toMarketDataFromHttp, and a live push subscription
 * started by refreshRegister, whose callback converts each update and passes it to
 * toMarketDataFromPush. Query methods hand back the cached bean objects themselves, and
 * getMarketDetail writes margin and ST flags onto them, so those flags are shared by every caller.
 * A single process-wide instance is reached through getInstance.
 */
package com.velbetix.lib.websocketnew.pushmanager

import android.text.TextUtils
import com.velbetix.apibooster.core.APIBooster
import com.velbetix.apibooster.data.MarketPushType
import com.velbetix.apibooster.data.bean.MarketData
import com.velbetix.apibooster.ipc.callback.SubscribeDataCallback
import com.velbetix.apibooster.ipc.data.MarketDataListWrapper
import com.velbetix.apibooster.ipc.fetch.DataSubscriber
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeMarketDataParam
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.utils.MapUtils
import com.velbetix.lib.common.utils.PairUtils
import com.velbetix.lib.db.CoinModel
import com.velbetix.lib.db.FloatingCoinManager
import com.velbetix.lib.manager.GetAllPairsModel
import com.velbetix.lib.manager.MaginPairManager
import com.velbetix.lib.manager.MarketTreeManager.MarketPairType
import com.velbetix.lib.manager.STPairManager
import com.velbetix.lib.manager.SampleMarketCoinsManager
import com.velbetix.lib.model.AllPairsBean
import com.velbetix.lib.model.LandingPairBean
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.utils.currency.ExchangePrice
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.ConcurrentModificationException
import org.litepal.LitePal

class PairsMarketManager {

    /**
     * Each constant carries a short code string in `by`.
     */
    enum class Order(val by: String) {
        DESC("desc"), ASC("asc")
    }

    enum class Sort(val by: String) {
        DEAL_VOLUME("v"), PRICE_CHANGE("c"), NEW_COIN("i"), HOLD_COIN("h")
    }

    /**
     * The live push subscription; refreshRegister replaces it and unregisterAll cancels it.
     */
    private var mMarketDataSubscriber: DataSubscriber? = null

    /**
     *所有行情数据集合
     */
    @Volatile
    private var marketBeanMap: MutableMap<String, MarketBean.ResultBean> = ConcurrentHashMap<String, MarketBean.ResultBean>()

    private constructor()

    /**
     * Cancels the previous subscription before creating a new one, so repeated refreshes do not
     * stack callbacks. The new subscription asks for updates of all pairs, at most once every 500
     * ms, and routes each batch into toMarketDataFromPush.
     */
    private fun initPushRequest(preDataSubscriber: DataSubscriber?): DataSubscriber {
        APIBooster.getInstance().unsubscribeData(preDataSubscriber)
        val subscribeMarketDataParam = SubscribeMarketDataParam()
        subscribeMarketDataParam.minInterval = 500
        subscribeMarketDataParam.marketPushType = MarketPushType.ALL
        val subscribeDataCallback: SubscribeDataCallback<MarketDataListWrapper<MarketData>> =
            object : SubscribeDataCallback<MarketDataListWrapper<MarketData>>() {
                override fun onSubscribedData(marketDataListWrapper: MarketDataListWrapper<MarketData>) {
                    val list: MutableList<MarketBean.ResultBean> = ArrayList<MarketBean.ResultBean>()
                    for (item in marketDataListWrapper.dataList) {
                        val resultBean: MarketBean.ResultBean = MarketBean.ResultBean()
                        resultBean.id = item.id
                        resultBean.pairWithUnderline = item.pair
                        // Push data gives the pair as "BTC_USDT"; this builds "BTC/USDT" for
                        // display.
                        resultBean.pairWithSlash = item.pair.replace("_", "/")
                        resultBean.pair_type = item.pairType
                        resultBean.area_id = item.areaID
                        resultBean.coin_symbol = item.coinSymbol
                        resultBean.currency_symbol = item.currencySymbol
                        resultBean.last = item.last
                        resultBean.high = item.high
                        resultBean.low = item.low
                        resultBean.percent = item.percent
                        resultBean.setVol24H(item.vol24H)
                        resultBean.amount = item.amount
                        resultBean.upTime = item.updateTime
                        resultBean.colorStatus = item.colorStatus
                        list.add(resultBean)
                    }
                    toMarketDataFromPush(list)
                }
            }
        val dataSubscriber = DataSubscriber(subscribeMarketDataParam, subscribeDataCallback)
        APIBooster.getInstance().subscribeData(dataSubscriber)
        return dataSubscriber
    }

    /**
     * Converts one HTTP pair into the same bean shape the push path produces. pair_type is 4 for
     * contract pairs and 0 otherwise, matching the codes selectCoinList filters on.
     */
    private fun toMarketData(pair: AllPairsBean.Pair): MarketBean.ResultBean {
        val resultBean: MarketBean.ResultBean = MarketBean.ResultBean()
        resultBean.id = pair.pair
        resultBean.pairWithUnderline = pair.pair
        resultBean.pairWithSlash = pair.pairWithSlash
        resultBean.pair_type = if (PairUtils.isContract(pair.pair)) 4 else 0
        resultBean.area_id = pair.area_id
        resultBean.coin_symbol = pair.getCoin()
        resultBean.currency_symbol = pair.getCurrency()
        resultBean.last = pair.`last`
        resultBean.high = pair.high
        resultBean.low = pair.low
        // Turns the fractional change into a signed percent, truncated toward zero to two places.
        // For example, change "0.012345" gives 1.2345, then 1.23, then "+1.23%"; "-0.05678" gives
        // "-5.67%"; "0" gives "+0.00%".
        val bigDecimal: BigDecimal =
            BigDecimal(pair.change).multiply(BigDecimal(100)).setScale(2, RoundingMode.DOWN);
        var percent = bigDecimal.toPlainString() + "%"
        if (!percent.startsWith("-")) {
            percent = "+$percent"
        }
        resultBean.percent = percent
        resultBean.setVol24H(pair.volume)
        resultBean.amount = pair.amount
        return resultBean
    }

    /**
     * The map key comes from pairWithSlash as given, not upper-cased. A later push update
     * overwrites the entry only if its upper-cased key matches.
     */
    private fun toMarketDataFromHttp(pairList: List<AllPairsBean.Pair>) {
        for (item in pairList) {
            val itemMarket = toMarketData(item)
            marketBeanMap[item.pairWithSlash] = itemMarket
            updateCoinModel(itemMarket)
            //数字货币计价币种 缓存最新数据
            ExchangePrice.getInstance().updateUsdPrice(itemMarket)
        }
    }

    /**
     * 取消注册行情推送
     */
    private fun unregister(preDataSubscriber: DataSubscriber?) {
        APIBooster.getInstance().unsubscribeData(preDataSubscriber)
    }

    /**
     * Adds a local CoinModel row only when no row with this coin_id exists yet. Existing rows,
     * including their favorite flag, are left untouched.
     */
    private fun updateCoinModel(item: MarketBean.ResultBean) {
        val savedModel: CoinModel? = LitePal.where(" coin_id=?", item.id.toString() + "").findFirst(
            CoinModel::class.java
        )
        if (savedModel == null) {
            val coinModel = CoinModel()
            coinModel.setToDefault("sort")
            coinModel.coin_id = item.id
            coinModel.favorities = "0"
            coinModel.coin_symbol = item.coin_symbol
            coinModel.currency_symbol = item.currency_symbol
            coinModel.save()
        }
    }

    /**
     * 获取自选币对列表
     */
    @Synchronized
    fun favorites(): List<MarketBean.ResultBean> {
        val resultList: MutableList<MarketBean.ResultBean> = ArrayList<MarketBean.ResultBean>()
        val hasAdd = HashSet<String>()
        val coinModelList = FavoriteLocalUtils.getInstance().favoriteList
        if (MapUtils.isEmpty(marketBeanMap)) {
            return resultList
        }
        for (i in coinModelList.indices) {
            val coinModel = coinModelList[i]
            if (!hasAdd.contains(coinModel.coin_symbol + "/" + coinModel.currency_symbol)) {
                val marketData = getMarketDetail(coinModel.coin_symbol, coinModel.currency_symbol)
                if (marketData != null) {
                    resultList.add(marketData)
                    hasAdd.add(coinModel.coin_symbol + "/" + coinModel.currency_symbol)
                }
            }
        }
        return resultList
    }

    @Synchronized
    fun getAllPairs(): List<MarketBean.ResultBean> {
        // Returns a snapshot copy, so callers can iterate while updates keep arriving.
        return ArrayList(marketBeanMap.values)
    }

    @Synchronized
    fun getFavoritePairsByType(
        marketPairType: MarketPairType,
        isProMode: Boolean
    ): List<MarketBean.ResultBean> {
        val coinModelList: List<CoinModel> = FavoriteLocalUtils.getInstance().favoriteList
        val resultList: MutableList<MarketBean.ResultBean> = ArrayList<MarketBean.ResultBean>()
        for (i in coinModelList.indices) {
            val coinModel = coinModelList[i]
            val marketData = getMarketDetail(coinModel.coin_symbol, coinModel.currency_symbol)
            if (marketData == null) {
                continue
            }
            if (!isProMode) {
                if (marketData.isNewCoin()) {
                    continue
                }
                val sampleMarketCoin: SampleMarketCoinsManager.SampleMarketCoin? =
                    SampleMarketCoinsManager.getSampleMarketCoin(
                        marketData.coin_symbol,
                        marketData.currency_symbol
                    )
                if (sampleMarketCoin == null) {
                    continue
                }
                marketData.total_cap = sampleMarketCoin.totalCapNum
            }
            if (marketPairType == MarketPairType.ALL) {
                resultList.add(marketData)
            } else if (marketPairType == MarketPairType.SPOT && !marketData.isContract()) {
                resultList.add(marketData)
            } else if (marketPairType == MarketPairType.MARGIN && marketData.isMargin) {
                resultList.add(marketData)
            } else if (marketPairType == MarketPairType.CONTRACT && marketData.isContract()) {
                resultList.add(marketData)
            }
        }
        return resultList
    }

    @Synchronized
    fun getFavoritePairsByType(
        marketPairType: MarketPairType
    ): List<MarketBean.ResultBean> {
        // Defaults to pro mode, so no new-coin or sample-coin filtering is applied.
        return getFavoritePairsByType(marketPairType, true)
    }

    fun getLandingPairBean(pair: String?): LandingPairBean.ResultBeanX.LandingPair? {
        return LandingPairsManager.getInstance().getLandingPairBean(pair)
    }

    @Synchronized
    fun getMarketDetail(pair: String): MarketBean.ResultBean? {
        val pairWithSlash = pair.replace("_", "/")

        val marketData = marketBeanMap[pairWithSlash.uppercase(Locale.getDefault())] ?: return null

        marketData.isMargin = MaginPairManager.getInstance().isMargin(pair)
        marketData.isST = STPairManager.isST(pair)
        return marketData
    }

    fun getMarketDetail(symbol: String, currency: String): MarketBean.ResultBean? {
        return getMarketDetail("${symbol}_${currency}")
    }

    /**
     * Looks up each pair by its pairWithSlash exactly as given, with no case change, and skips
     * pairs that have no cached data.
     */
    fun getNewestMarket(pairList: AllPairsBean.PairList): List<MarketBean.ResultBean> {
        val resultList: MutableList<MarketBean.ResultBean> = ArrayList<MarketBean.ResultBean>()
        for (item in pairList) {
            val marketBean = marketBeanMap[item.pairWithSlash]
            if (marketBean != null) {
                resultList.add(marketBean)
            }
        }
        return resultList
    }

    @Synchronized
    fun getSearchDatasFromCoinSymbol(coinSymbol: String?): List<MarketBean.ResultBean> {
        val resultBeans: MutableList<MarketBean.ResultBean> = ArrayList<MarketBean.ResultBean>()
        val values = ArrayList(marketBeanMap.values)
        for (i in values.indices) {
            val item = values[i]
            if (item.coin_symbol.equals(coinSymbol, ignoreCase = true)) {
                resultBeans.add(item)
            }
        }
        return resultBeans
    }

    @Synchronized
    fun getSearchedData(key: String?): List<MarketBean.ResultBean> {
        val resultBeans: MutableList<MarketBean.ResultBean> = ArrayList()
        val values = ArrayList(marketBeanMap.values)
        for (i in values.indices) {
            val item = values[i]
            val symbol: String = AliasManager.getAliasSymbol(item.coin_symbol)!!
            if (symbol.uppercase(Locale.getDefault()).contains(key!!)) {
                val pair = item.coin_symbol + "_" + item.currency_symbol
                item.isMargin = MaginPairManager.getInstance().isMargin(pair)
                item.isST = STPairManager.isST(pair)
                resultBeans.add(item)
            }
        }
        return resultBeans
    }

    /**
     * Call again to restart the feed; the old subscriber is cancelled inside initPushRequest.
     */
    fun refreshRegister() {
        mMarketDataSubscriber = initPushRequest(mMarketDataSubscriber)
    }

    /**
     * After removing a landing pair, the list is requested again so the landing data is refreshed.
     */
    fun removeLandingPair(pair: String?) {
        LandingPairsManager.getInstance().removeLandingPair(pair)
        LandingPairsManager.getInstance().requestLandingPairList()
    }

    /**
     * 按交易对类型筛选，4：永续合约
     */
    @Synchronized
    fun selectCoinList(type: Int): List<MarketBean.ResultBean> {
        var resultList: MutableList<MarketBean.ResultBean> = ArrayList()
        try {
            for (name in marketBeanMap.keys) {
                val item = marketBeanMap[name]!!
                if (type == item.pair_type) {
                    resultList.add(item)
                }
            }
        } catch (e: ConcurrentModificationException) {
            // On a concurrent-modification failure, the whole scan restarts with a new list
            // instead of returning partial results.
            resultList = selectCoinList(type) as MutableList<MarketBean.ResultBean>
        }
        return resultList
    }

    /**
     * Landing-pair data is merged into the incoming beans before they are stored. The key is
     * rebuilt from the upper-cased coin and currency symbols, for example "eth"/"usdt" becomes
     * "ETH/USDT". The method is not synchronized and relies on the concurrent map for writes from
     * the push callback.
     */
    fun toMarketDataFromPush(items: List<MarketBean.ResultBean>) {
        GetAllPairsModel.onGotAllPairs()

        LandingPairsManager.getInstance().addLandingPairToPushData(items)
        for (item in items) {
            val pair = (item.coin_symbol.uppercase(Locale.getDefault())
                    + "/" + item.currency_symbol.uppercase(Locale.getDefault()))
            marketBeanMap[pair] = item

            //数字货币计价币种 缓存最新数据
            ExchangePrice.getInstance().updateUsdPrice(item)
        }
    }

    fun unregisterAll() {
        // While the floating market view is enabled, the push subscription is kept alive.
        if (!FloatingCoinManager.getFloatingMarket()) {
            unregister(mMarketDataSubscriber)
        }
    }

    /**
     * Both the spot and the contract lists must be present, or the forced non-null access throws.
     * Contract entries are stored after spot ones, so a contract pair with the same slash key
     * replaces the spot entry.
     */
    fun toMarketDataFromHttp(allPairsBean: AllPairsBean) {
        val spotList: ArrayList<AllPairsBean.Pair> = allPairsBean.spot!!
        toMarketDataFromHttp(spotList)

        val contractList: ArrayList<AllPairsBean.Pair> = allPairsBean.contract!!
        toMarketDataFromHttp(contractList)
    }

    @Synchronized
    fun favorites(filter_: String): List<MarketBean.ResultBean> {
        var filter = filter_
        filter = if (TextUtils.isEmpty(filter)) {
            ""
        } else {
            filter.uppercase(
                Locale.getDefault()
            )
        }
        val resultList: MutableList<MarketBean.ResultBean> = ArrayList()
        val hasAdd = HashSet<String>()
        val coinModelList: List<CoinModel> = FavoriteLocalUtils.getInstance().favoriteList
        if (MapUtils.isEmpty(marketBeanMap)) {
            return emptyList()
        }
        for (coinModel in coinModelList) {
            if (!hasAdd.contains(coinModel.coin_symbol + "/" + coinModel.currency_symbol)) {
                    val marketData =
                        getMarketDetail(coinModel.coin_symbol, coinModel.currency_symbol)

                if (marketData != null && (coinModel.coin_symbol.contains(filter) || coinModel.currency_symbol.contains(
                        filter
                    ))
                ) {
                    resultList.add(marketData)
                    hasAdd.add(coinModel.coin_symbol + "/" + coinModel.currency_symbol)
                }
                }
        }
        return resultList
    }

    /**
     * Double-checked locking: the volatile field plus the class-level lock ensure only one
     * instance is created, even on concurrent first calls.
     */
    companion object {
        @Volatile
        private var manager: PairsMarketManager? = null

        @JvmStatic
        fun getInstance(): PairsMarketManager {
            if (manager == null) {
                synchronized(
                    PairsMarketManager::class.java
                ) { if (manager == null) manager = PairsMarketManager() }
            }
            return manager!!
        }
    }
}
