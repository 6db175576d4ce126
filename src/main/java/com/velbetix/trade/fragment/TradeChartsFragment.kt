/*
 * Drives a portrait K-line screen for one trading pair. It resolves the account type, product and
 * pair, fills the title, favorite, ticker and chart views, and loads candle data through
 * KLineDataManager, handing each result to KLineDataConsumer, which receives this fragment as its
 * KLineBridge. A paused flag, starting true and changed only by pause() and resume(), decides
 * whether data streams and which tab page runs; while paused after setup, a delayed runnable stops
 * the data after 3000 ms unless resume() cancels it first. The tab pages under the chart are
 * rebuilt on the main handler only when flagged and on screen, and live candle pushes are held
 * back during any scroll and replayed when it stops. Pair or account changes funnel through
 * updatePair and reInitViews, which stop the old data before loading the new.
 */
package com.velbetix.trade.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.velbetix.kline.KLineView
import com.velbetix.kline.PauseableView
import com.velbetix.kline.consumer.KLineBridge
import com.velbetix.kline.consumer.KLineDataConsumer
import com.velbetix.kline.model.RawDataItem
import com.velbetix.kline.ui.portrait.PLinePagerAdapter
import com.velbetix.kline.utils.KLineDataManager
import com.velbetix.kline.utils.KLineGlobalSetting
import com.velbetix.kline.utils.KLineSettings
import com.velbetix.kline.widget.BarIndicatorWidget
import com.velbetix.kline.widget.ContractInfoView
import com.velbetix.kline.widget.StatusScrollView
import com.velbetix.kline.widget.TokenInfoView
import com.velbetix.kline.widget.comparison.KlineSharePop
import com.velbetix.kline.widget.comparison.PriceComparisonPop
import com.velbetix.kline.widget.deals.DealsView
import com.velbetix.kline.widget.depth.DepthChart
import com.velbetix.kline.widget.depth.DepthListView
import com.velbetix.kline.widget.kline.flag.IndexFlag
import com.velbetix.kline.widget.kline.flag.KLineTimeFlag
import com.velbetix.kline.widget.kline.flag.KlineIndexFlag
import com.velbetix.kline.widget.kline.indexoption.BaseIndexOptionView
import com.velbetix.kline.widget.kline.indexoption.PortraitIndexOptionView
import com.velbetix.kline.widget.tickerindex.PortraitTickerView
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.utils.MyLog
import com.velbetix.lib.common.utils.PairCorrectUtils
import com.velbetix.lib.common.utils.PairUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.eventbus.FavoriteDataChangedEvent
import com.velbetix.lib.eventbus.GREventMsg
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.MarketBean.ResultBean
import com.velbetix.lib.product.ContractProduct
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.product.NormalProduct
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.lib.utils.ContractTokenPairUtils
import com.velbetix.lib.utils.HandlerManager
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.ShenCeUtils.TrackBtn
import com.velbetix.lib.utils.ShenCeUtils.TrackPage
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.lib.widget.AutoHeightViewPager
import com.velbetix.lib.widget.FavoriteView
import com.velbetix.lib.widget.trade.LandingPairWidget
import com.velbetix.lib.widget.view.StatefulLayout
import com.velbetix.trade.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** K线页面 */
class TradeChartsFragment(accountType: AccountType) : RxBaseFragment(), KLineBridge, OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_trade_charts
    }

    private companion object {
        /**
         * Saves the chosen main indicator globally, but applies it to this chart only when the
         * global time interval index is above zero; at index 0 the name is stored and the chart is
         * left as it is.
         */
        @JvmStatic
        fun onMainIndicatorSelected(fragment: TradeChartsFragment, incomeValue: KlineIndexFlag) {
            KLineGlobalSetting.get().run {
                setMainIndicatorName(incomeValue.value)

                if (timeInterval > 0) {
                    fragment.mKLineSettings!!.setMainIndicator(incomeValue.value)
                }
            }
        }

        /**
         * A value of 1 turns tag-price mode on and any other value turns it off; the track pair is
         * rebuilt first so its suffix matches the mode, then reInitViews restarts the data for it.
         */
        @JvmStatic
        fun onPriceTypeChanged(fragment: TradeChartsFragment, value: Int) {
            fragment.mIsTagPriceKLine = 1 == value
            fragment.updateTrackPair()
            fragment.reInitViews()
        }

        /**
         * Unlike the main indicator, the secondary indicator and the watermark are applied to the
         * chart at every interval.
         */
        @JvmStatic
        fun onOtherIndicatorSelected(fragment: TradeChartsFragment, incomeValue: IndexFlag) {
            KLineGlobalSetting.get().run {
                setIndicatorName(incomeValue.getValue())
                fragment.mKLineSettings!!.setOtherIndicator(incomeValue.getValue())
                fragment.mKLineSettings!!.setWaterMark(R.drawable.ic_kline_watermark)
            }
        }

        /**
         * Callback handed to the landing-pair widget by judgeIsShowNewCoinView; true rebuilds the
         * views, which checks the new-coin state again and can swap the tab page layout, while
         * false does nothing.
         */
        @JvmStatic
        fun onLandingPairChecked(fragment: TradeChartsFragment, show: Boolean?) {
            if (show!!) {
                fragment.reInitViews()
            }
        }
    }

    override fun getTrackPage(): TrackPage {
        return TrackPage.KLINE_PAGE
    }

    private var mTabViewPager: AutoHeightViewPager? = null
    private var mPageTab: TabLayout? = null
    private var mAccountType: AccountType? = null
    private var mProduct: IProduct? = null
    private var mTokenPair: String? = null
    private var mSymbol: String? = null
    private var mCurrency: String? = null
    private var mTrackPair: String? = null
    private var mTvCoinSymbol: TextView? = null
    private var mIvCoin: ImageView? = null
    private var mScrollView: StatusScrollView? = null
    /**
     * Tab pages in adapter order; cleared and refilled each time mInitTabViewPagerRunnable runs,
     * and every entry is cast to PauseableView by resumeOrPauseTabPage.
     */
    private val mPageList = ArrayList<View>()
    private var mDepthListView: DepthListView? = null
    private var mDealsView: DealsView? = null
    private var mDepthChart: DepthChart? = null
    private var mTokenInfoView: TokenInfoView? = null
    private var mContractInfoView: ContractInfoView? = null
    private var mFavoriteView: FavoriteView? = null
    private var mTickerView: PortraitTickerView? = null
    private var mIndexOptionView: PortraitIndexOptionView? = null
    private var mKLineView: KLineView? = null
    private var mKLineLayout: StatefulLayout? = null
    private var mKLineSettings: KLineSettings? = null
    private var mKlineShareView: LinearLayout? = null
    private var mSharePop: KlineSharePop? = null
    /**
     * Index of the selected tab page, restored from SharedStatusUtils by selectTabPage and saved
     * again on each page change.
     */
    private var mCurrentTabPosition = 0
    private var mTvContract: View? = null
    private var mPriceComparison: View? = null
    private var mTvKlineShare: View? = null
    private var mLandingPairWidget: LandingPairWidget? = null
    private var mBarIndicatorWidget: BarIndicatorWidget? = null
    private var mPriceComparisonPop: PriceComparisonPop? = null
    /**
     * Set whenever the views are initialised; cleared only when the rebuild runnable actually
     * runs, so resume() knows to build pages that were skipped while paused.
     */
    private var mIsNeedReInitTabViewPager = false
    /**
     * 是否显示新币VIEW
     */
    private var mIsShowNewCoinView = false
    /**
     * 是否是标记价格的K线
     */
    private var mIsTagPriceKLine = false
    private var mTvBuy: TextView? = null
    private var mTvSell: TextView? = null
    private fun goBotPage() {}
    /**
     * 跳转到买卖界面
     * @param isBuy
     */
    private fun gotoBuy(isBuy: Boolean) {
        // The product opens its trading flow for the pair and direction; the click is then
        // recorded with mTrackPair, which carries the tag-price suffix when that mode is on.
        mProduct!!.switchCoin(mTrackPage, mTokenPair!!, isBuy)
        val params: MutableMap<String, Any?> = HashMap()
        params["pair"] = mTrackPair
        ShenCeUtils.trackBtnClick(
            trackFromPage,
            mTrackPage,
            if (isBuy) TrackBtn.GO_BUY_BTN else TrackBtn.GO_SELL_BTN,
            params
        )
    }

    private fun initBuyView() {
        // RGChangeEvent re-applies these backgrounds together with the chart's rise/fall colours.
        mTvBuy!!.setBackgroundResource(KResManager.getRadiusBuyBg())
        mTvSell!!.setBackgroundResource(KResManager.getRadiusSellBg())
    }

    private fun initContractEntry() {
        // Hidden first, so non-normal products and pairs without a match stay hidden; the
        // asynchronous pair list reveals the entry only on an exact match and stores the pair in
        // the tag, which onClick reads to switch to the contract.
        mTvContract!!.visibility = View.GONE
        if (mProduct is NormalProduct) {
            ContractTokenPairUtils.getPairList({ pairs ->
                for (it in pairs) {
                    if (mTokenPair == it) {
                        mTvContract!!.visibility = View.VISIBLE
                        mTvContract!!.tag = it
                        break
                    }
                }
            }, 4)
        }
    }

    private fun initContractInfoView() {
        // The pair is passed with '/' replaced by '_', so BTC/USDT becomes BTC_USDT.
        mContractInfoView = ContractInfoView(mActivity).apply {
            setPair(mTokenPair!!.replace("/", "_"), mSymbol!!, mCurrency!!, accountType == AccountType.CONTRACT)
            setName(getString(R.string.btr_contract_info))
            mPageList.add(this)
        }
    }

    private fun initDealsView() {
        // Auto registration is turned off, leaving resume and pause to resumeOrPauseTabPage; each
        // page appends itself to mPageList, so the call order in the rebuild runnable sets the tab
        // order.
        mDealsView = DealsView(mActivity!!).apply {
            setIsAllowAutoRegister(false)
            setPair(mTokenPair!!, mProduct!!)
            name = getString(R.string.btr_newest_deal)
            mPageList.add(this)
        }
    }

    private fun initDepthChart() {
        mDepthChart = DepthChart(mActivity).apply {
            setIsAllowAutoRegister(false)
            setPair(mTokenPair!!, mProduct)
            setName(getString(R.string.btr_deep))
            mPageList.add(this)
        }
    }

    private fun initDepthListView() {
        mDepthListView = DepthListView(mActivity).apply {
            setIsAllowAutoRegister(false)
            setPair(mTokenPair!!, mProduct)
            setName(getString(R.string.btr_order_book))
            initItemView(mProduct)
            mPageList.add(this)
        }
    }

    private fun initFavoriteView() {
        mFavoriteView!!.setPage("K线")
        mFavoriteView!!.setTokenPair(mTokenPair!!)
    }

    private fun initKLineView() {
        // Settings are created once per fragment; later calls only reapply the tag-price mode,
        // which limits the chart to its main view when on, and pass the pair to the index options.
        if (null == mKLineSettings) {
            mKLineSettings = KLineSettings(mKLineView)
            mKLineSettings!!.apply {
                setKLineWidth()
                setLocalRiseFallColor()

                // The saved Y-axis direction sets both the chart layout and the selected state of
                // the reverse toggle, keeping the two in step.
                val isReverseYAxis = readKLineDirection()
                mKLineView!!.refreshLayout(isReverseYAxis)
                mKLineView!!.setReverseYAxisIconView(mIndexOptionView!!.reverseKLineView)
                mIndexOptionView!!.reverseKLineView.isSelected = isReverseYAxis
                mIndexOptionView!!.setkLineSettings(this)
                mIndexOptionView!!.useKLineGlobalSetting()
            }
        }
        mKLineSettings!!.apply {
            showMainViewOnly(mIsTagPriceKLine)
            mIndexOptionView!!.setTokenPair(mTokenPair, mIsTagPriceKLine)
        }

    }

    /**
     * 初始化比较入口
     */
    private fun initPriceCompareEntry() {
        // Only the two margin account types hide the comparison entry; every other type keeps the
        // layout's own visibility.
        if (mAccountType == AccountType.MARGIN) {
            mPriceComparison!!.visibility = View.GONE
        } else if (mAccountType == AccountType.MARGIN_CROSS) {
            mPriceComparison!!.visibility = View.GONE
        }
    }

    /**
     * New-coin mode shows token info alone; otherwise the depth list, deals and depth chart come
     * first, then token info or contract info depending on the product. That gives one or four
     * pages, and offscreenPageLimit equal to the page count keeps every page alive.
     */
    private val mInitTabViewPagerRunnable = Runnable {
        // Clearing the flag first marks the rebuild as done, so resume() does not post it again.
        mIsNeedReInitTabViewPager = false
        mPageList.clear()
        if (mIsShowNewCoinView) {
            initTokenInfoView()
        } else {
            if (mProduct!!.hasTokenInfoView()) {

                initDepthListView()
                initDealsView()
                initDepthChart()
                initTokenInfoView()
            } else {

                initDepthListView()
                initDealsView()
                initDepthChart()
                initContractInfoView()
            }
        }
        mTabViewPager!!.adapter = PLinePagerAdapter(mTabViewPager, mPageList)
        mTabViewPager!!.offscreenPageLimit = mPageList.size
        mPageTab!!.setupWithViewPager(mTabViewPager)
        selectTabPage()

        // A restored non-zero position moves the ViewPager and so reaches onPageSelected, which
        // resumes that page; position 0 is already current, fires no page change and must be
        // resumed here.
        val currentPosition = mCurrentTabPosition
        if (currentPosition == 0 && !mIsPaused) {
            resumeOrPauseTabPage(currentPosition)
        }
    }

    private fun initTabViewPage() {
        // Removing before posting collapses repeated requests into a single rebuild on the next
        // main-loop pass.
        HandlerManager.getMainHandler().removeCallbacks(mInitTabViewPagerRunnable)
        HandlerManager.getMainHandler().post(mInitTabViewPagerRunnable)
    }

    private fun initTickerView() {
        // With auto registration off, pauseData and resumeData drive the ticker; its price-type
        // toggle reports through onPriceTypeChanged.
        mTickerView!!.apply {
            setIsAllowAutoRegister(false)
            setPriceType(mIsTagPriceKLine)
            setPriceTypeListener { onPriceTypeChanged(this@TradeChartsFragment, it) }
            setTokenPair(mTokenPair!!, mProduct, mIsTagPriceKLine)
        }
    }

    private fun initTitle() {
        val alias = AliasManager.getAliasSymbol(mSymbol)
        Glide.with(mActivity!!)
            .load(UrlUtils.getSymbolIconUrl(mSymbol))
            .placeholder(ResourcesCompat.getDrawable(resources, R.drawable.vector_token_placeholder, null))
            .into(mIvCoin!!)

        // Spans split the title at the alias: alias BTC with currency USDT gives "BTC/USDT", where
        // characters 0 to 3 are bold and "/USDT", 3 to 8, is recoloured at 14dp.
        val titleStr: SpannableString
        if (mProduct is NormalProduct) {
            titleStr = SpannableString("$alias/$mCurrency")
            titleStr.setSpan(StyleSpan(Typeface.BOLD), 0, alias.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            titleStr.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.normal)),
                alias.length,
                titleStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            titleStr.setSpan(
                AbsoluteSizeSpan(14, true),
                alias.length,
                titleStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            // Alias and currency are joined without a separator into the contract format string;
            // the first code.length characters are bolded and everything after them gets the
            // strong colour at 14dp.
            val code = alias + mCurrency
            titleStr = SpannableString(getString(R.string.btr_s_contract, code))
            titleStr.setSpan(StyleSpan(Typeface.BOLD), 0, code.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            titleStr.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.strong)),
                code.length,
                titleStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            titleStr.setSpan(
                AbsoluteSizeSpan(14, true),
                code.length,
                titleStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        mTvCoinSymbol!!.text = titleStr
    }

    private fun initTokenInfoView() {
        mTokenInfoView = TokenInfoView(mActivity).apply {
            setToken(mSymbol!!)
            setName(getString(R.string.btr_coin_info))
            mPageList.add(this)
        }
    }

    /**
     * 判断是否显示新币Widget
     */
    private fun judgeIsShowNewCoinView() {
        // A landing-pair bean marks a new coin: the widget shows with onLandingPairChecked as its
        // callback, sharing is hidden and the tab pages shrink to token info; otherwise the
        // widget's timer is cancelled and sharing comes back.
        if (PairsMarketManager.getInstance().getLandingPairBean(mTokenPair) != null) {
            mLandingPairWidget!!.visibility = View.VISIBLE
            mLandingPairWidget!!.initWidget(PairUtils.getLinePairName(mTokenPair)) { onLandingPairChecked(this, it) }
            mKlineShareView!!.visibility = View.GONE
            mTvKlineShare!!.visibility = View.GONE
            mIsShowNewCoinView = true

        } else {
            mLandingPairWidget!!.cancelTimer()
            mLandingPairWidget!!.visibility = View.GONE
            mKlineShareView!!.visibility = View.VISIBLE
            mTvKlineShare!!.visibility = View.VISIBLE
            mIsShowNewCoinView = false
        }

    }

    /**
     * Latest pushed candle list, kept so the chart can catch up after a scroll; resolvePair clears
     * it so a list from the previous pair is not replayed.
     */
    private var mLastKLineDataList: List<RawDataItem>? = null
    /**
     * True while the outer scroll view or the tab ViewPager is moving; live pushes are only stored
     * while it is set.
     */
    private var mIsInScrollState = false

    /**
     * Starts true, so the fragment counts as off screen until resume() is called.
     */
    private var mIsPaused = true
    /**
     * Keeps resumeData from running twice in a row; pauseData clears it.
     */
    private var mIsResumedData = false

    /**
     * Delayed stop: the check on mIsPaused makes it a no-op if resume() ran meanwhile, even though
     * resume() also removes this callback.
     */
    private val mPauseDataRunnable = Runnable {
        if (!mIsPaused) return@Runnable
        pauseData()
    }

    /**
     * The account type goes into the arguments so initData can read it back from there.
     */
    init {
        setAccountType(accountType)
    }

    /**
     * Stops all streaming: saves the chart width, pauses the ticker, unregisters the K-line feed
     * and pauses every tab page, since -1 matches no index. It reads mKLineSettings, so it must
     * not run before initKLineView.
     */
    private fun pauseData() {
        HandlerManager.getMainHandler().removeCallbacks(mPauseDataRunnable)

        mIsResumedData = false
        mKLineSettings!!.saveKLineWidth()
        mTickerView!!.pause()
        KLineDataManager.getInstance().unregisterKLine()
        resumeOrPauseTabPage(-1)

        MyLog.debug(TAG, "pauseData", mAccountType, mIsPaused, mIsResumedData, isViewCreated, mTokenPair)
    }

    /**
     * Repeats the setup of initViews except the listeners, the price-comparison entry and the buy
     * buttons, and re-registers the load-more state for the new data.
     */
    private fun reInitViews(isSwitchPeriod: Boolean = false) {
        initTitle()
        initFavoriteView()
        judgeIsShowNewCoinView()
        initTickerView()
        initKLineView()
        mIsNeedReInitTabViewPager = true
        initContractEntry()
        KLineDataConsumer.initLoadMoreListener(this) // 刷新KLine界面后，加载是否可以左右滑动的状态
        // The old pair's data stops first, so resumeData loads the new pair's; on screen, its pages are rebuilt too.
        pauseData()
        resumeData()
        // Pages are rebuilt right away only on screen; while paused a delayed stop is scheduled as
        // in initViews, except when the caller passes isSwitchPeriod true.
        if (!mIsPaused) initTabViewPage()
        if (mIsPaused && !isSwitchPeriod) {
            HandlerManager.getMainHandler().removeCallbacks(mPauseDataRunnable)
            HandlerManager.getMainHandler().postDelayed(mPauseDataRunnable, 3000L)
        }
    }

    /**
     * The selected pair is read and corrected before symbol and currency are derived, because both
     * are split from the corrected name.
     */
    private fun resolvePair() {
        mLastKLineDataList = null

        mTokenPair = mProduct!!.getSelectPair(BaseApplication.getInstance())
        mTokenPair = mProduct!!.correctPairName(mTokenPair!!)

        mSymbol = mProduct!!.getSymbol(mTokenPair!!)
        mCurrency = mProduct!!.getCurrency(mTokenPair!!)
    }

    private fun resumeData() {
        // The pending delayed stop is cancelled even when data is already running, so a quick
        // pause and resume keeps streaming.
        HandlerManager.getMainHandler().removeCallbacks(mPauseDataRunnable)

        if (mIsResumedData) return

        mIsResumedData = true
        mKLineSettings!!.setKLineWidth()
        mFavoriteView!!.setTokenPair(mTokenPair!!)

        val isReverseYAxis = mKLineSettings!!.readKLineDirection()
        mKLineView!!.refreshLayout(isReverseYAxis)
        mIndexOptionView!!.reverseKLineView.isSelected = isReverseYAxis
        mIndexOptionView!!.useKLineGlobalSetting()

        // The chart reloads from scratch after the direction is applied, then the ticker and only
        // the selected tab page resume.
        resetKline()

        mTickerView!!.resume()
        resumeOrPauseTabPage(mCurrentTabPosition)

        MyLog.debug(TAG, "resumeData", mAccountType, mIsPaused, mIsResumedData, isViewCreated, mTokenPair)
    }

    /**
     * Resumes the page at resumePosition and pauses the rest; with four pages and position 2,
     * pages 0, 1 and 3 pause, and a position outside the list, such as -1, pauses all. Every page
     * must implement PauseableView or the cast throws.
     */
    private fun resumeOrPauseTabPage(resumePosition: Int) {
        val size = mPageList.size
        for (i in 0 until size) {
            val view = mPageList[i]
            if (i == resumePosition) {
                (view as PauseableView).resume()
            } else {
                (view as PauseableView).pause()
            }
        }
    }

    private fun selectTabPage() {
        // A saved index beyond the current page count, such as 3 after a switch to the one-page
        // new-coin layout, falls back to 0.
        mCurrentTabPosition = SharedStatusUtils.getPortraitKlineStatus(mActivity)
        if (mCurrentTabPosition >= mPageList.size) {
            mCurrentTabPosition = 0
        }
        val tab = mPageTab!!.getTabAt(mCurrentTabPosition)
        tab!!.select()
    }

    private fun setAccountType(accountType: AccountType) {
        // The Bundle is created on first use, so this works from the constructor before any
        // arguments exist.
        var arguments = arguments
        if (null == arguments) {
            arguments = Bundle()
            setArguments(arguments)
        }
        arguments!!.putInt("intent_type", accountType.getFlag())
    }

    private fun trackChangeKGraph() {
        val period = KLineGlobalSetting.get().timeInterval
        // The stored interval index is converted to its flag value before it is reported.
        val value = KLineTimeFlag.getValueByIndex(period)
        ShenCeUtils.trackChangeKGraph(context, mTokenPair, value)
    }

    private fun trackPageClose() {
        ShenCeUtils.trackPageClose(mTrackPage)
    }

    private fun trackPageShow() {
        val params: MutableMap<String, Any?> = HashMap()
        params["pair"] = mTrackPair
        ShenCeUtils.trackPageShow(trackFromPage, mTrackPage, params)
    }

    private fun updateTagPriceIfNeed(price: Float) {
        // Only in tag-price mode does the ticker show the given close, using the product's digits
        // for the pair in underscore form.
        if (mIsTagPriceKLine) {
            val fraction = IProduct.getInstance(mTokenPair!!).getDigits(mTokenPair!!.replace("/", "_"), 1)
            mTickerView!!.updatePrice(price.toString() + "", fraction)
        }
    }

    private fun updateTrackPair() {
        // With tag-price on, "TAGPRICE" is appended to the corrected pair, the same suffix
        // resetKline adds to the currency when requesting data.
        mTrackPair = PairCorrectUtils.correctRequestPair(mTokenPair!!) + if (mIsTagPriceKLine) "TAGPRICE" else ""
    }

    /**
     * EventBus registration happens in onViewCreated and is undone in onDestroyView, so both
     * subscribers run on the main thread only while the view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun RGChangeEvent(msg: GREventMsg?) {
        mKLineSettings!!.setLocalRiseFallColor()
        initBuyView()
    }

    override fun bindView() {
        // Each id that onClick branches on is bound here with this as the second argument.
        super.bindView()
        mScrollView = v(R.id.portrait_scroll)
        mIvCoin = v(R.id.iv_coin)
        mTvCoinSymbol = v(R.id.tv_coin_symbol)
        mTabViewPager = v(R.id.kline_viewpager)
        mKLineView = v(R.id.kLineView)
        mKLineLayout = v(R.id.kLineLayout)
        mPageTab = v(R.id.portrait_tab)
        mFavoriteView = v(R.id.toolbar_favorite)
        mTickerView = v(R.id.portrait_ticker_view)
        mIndexOptionView = v(R.id.portrait_index_option_view)
        mKlineShareView = v(R.id.ll_kline_share)
        mLandingPairWidget = v(R.id.landingPairWidget)
        mBarIndicatorWidget = v(R.id.indicatorBarWidget)
        mTvContract = v(R.id.tv_contract, this)
        mPriceComparison = v(R.id.tv_kline_price_comparison, this)
        mTvKlineShare = v(R.id.tv_kline_share, this)

        v<View>(R.id.ll_root, this)
        v<View>(R.id.rl_coin, this)
        v<View>(R.id.go_bot_tv, this)
        mTvBuy = v(R.id.go_buy, this)
        mTvSell = v(R.id.go_sell, this)
    }

    /**
     * These KLineBridge getters assert non-null, so they must not be used before initData and
     * bindView have run.
     */
    override fun getAccountType(): AccountType {
        return mProduct!!.getAccountType()
    }

    override fun getProduct(): IProduct {
        return mProduct!!
    }

    override fun getTokenPair(): String {
        return mTokenPair!!
    }

    override fun getIsTagPriceKLine(): Boolean {
        return mIsTagPriceKLine
    }

    override fun getKLineLayout(): StatefulLayout {
        return mKLineLayout!!
    }

    override fun getKLineSettings(): KLineSettings {
        return mKLineSettings!!
    }

    override fun getKLineView(): KLineView {
        return mKLineView!!
    }

    override fun initData() {
        // A missing argument falls back to the TOKEN flag; product, pair and track pair are then
        // derived in that order, each reading the step before.
        mAccountType = AccountType.select(requireArguments().getInt("intent_type", AccountType.TOKEN.flag))
        mProduct = IProduct.getInstance(mAccountType!!)
        resolvePair()
        updateTrackPair()
    }

    fun initListener() {
        KLineDataConsumer.initLoadMoreListener(this) // 刷新KLine界面后，加载是否可以左右滑动的状态
        mIndexOptionView!!.setOnSelectorChangeListener(object : BaseIndexOptionView.OnSelectorChangeListener {
            override fun onIndexChange(index: IndexFlag) {
                // Same effect as onOtherIndicatorSelected, for selections made in the index option
                // view.
                KLineGlobalSetting.get().run {
                    setIndicatorName(index.value)
                    mKLineSettings!!.setOtherIndicator(index.value)
                    mKLineSettings!!.setWaterMark(R.drawable.ic_kline_watermark)
                }
            }

            override fun onLineChange(mainFlag: KlineIndexFlag) {
                KLineGlobalSetting.get().run {
                    setMainIndicatorName(mainFlag.value)
                    if (timeInterval > 0) {
                        mKLineSettings!!.setMainIndicator(mainFlag.value)
                    }
                }
            }

            // The new index is stored globally, the chart restyled for it and candles requested
            // again for the new interval.
            override fun onTimeChange(time: KLineTimeFlag) {
                KLineGlobalSetting.get().run {
                    timeInterval = time.index
                    mKLineSettings!!.setKLineStyle(timeInterval) // 设置K线样式
                    resetKline()
                    trackChangeKGraph()
                }
            }
        })

        // The bar widget routes through the companion helpers, so its selections behave like the
        // index option callbacks above.
        mBarIndicatorWidget!!.setMainListener { onMainIndicatorSelected(this, it) }
        mBarIndicatorWidget!!.setOtherListener { onOtherIndicatorSelected(this, it) }

        // Scroll start and stop from the outer scroll view and any non-idle ViewPager state both
        // feed onScrollStateChanged.
        mScrollView!!.setOnScrollStatusListener(object : StatusScrollView.OnScrollStatusListener {
            override fun onScrollStart() {
                MyLog.debug("mPortraitScrollView onScrollStart")
                onScrollStateChanged(true)
            }

            override fun onScrollStop() {
                MyLog.debug("mPortraitScrollView onScrollStop")
                onScrollStateChanged(false)
            }

            override fun onScrolling() {}
        })
        mTabViewPager!!.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                onScrollStateChanged(state != ViewPager.SCROLL_STATE_IDLE)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Each selection is saved for selectTabPage and the pager height recomputed; the
                // page resumes only while not paused.
                mCurrentTabPosition = position
                SharedStatusUtils.setPortraitKlineStatus(mActivity, mCurrentTabPosition)
                mTabViewPager!!.resetHeight()
                if (!mIsPaused) {
                    resumeOrPauseTabPage(mCurrentTabPosition)
                }
            }
        })
    }

    override fun initToolbar() {}

    /**
     * Data is resumed even while paused so the first chart loads; the tab pages are only flagged
     * here and built by resume().
     */
    override fun initViews(savedInstanceState: Bundle?) {
        initTitle()
        initFavoriteView()
        judgeIsShowNewCoinView()
        initTickerView()
        initKLineView()
        mIsNeedReInitTabViewPager = true
        initPriceCompareEntry()
        initContractEntry()
        initBuyView()
        initListener()
        resumeData()
        if (!mIsPaused) {
            trackPageShow()
            // The guide popup appears once: the shared flag is cleared before it is shown.
            if (SharedStatusUtils.getIsShowKLine30SGuideNotify()) {
                SharedStatusUtils.setIsShowKLine30SGuideNotify(false)
                mIndexOptionView!!.showKLineTimePopForGuide()
            }
        } else {
            // Paused at setup, the data started above is stopped after 3000 ms unless resume()
            // cancels it first.
            HandlerManager.getMainHandler().removeCallbacks(mPauseDataRunnable)
            HandlerManager.getMainHandler().postDelayed(mPauseDataRunnable, 3000L)
        }
    }

    override fun onClick(v: View) {
        if (R.id.rl_coin == v.id) {
            Router.getMarketService().startTradeCoinOption(
                mActivity!!,
                mTokenPair!!,
                333,
                accountType.getFlag()
            )
        } else if (R.id.go_bot_tv == v.id) {
            goBotPage()
        } else if (R.id.go_sell == v.id) {
            gotoBuy(false)
        } else if (R.id.go_buy == v.id) {
            gotoBuy(true)
        } else if (R.id.tv_kline_price_comparison == v.id) {
            // The comparison popup is created once and reused; its callback reads a ResultBean
            // from the tapped view's tag and switches to the coin/currency pair built from it.
            if (mPriceComparisonPop == null) mPriceComparisonPop = PriceComparisonPop(mActivity!!)
            // The first part is the base symbol, so "BTC/USDT" passes "BTC".
            val pair = mTokenPair!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            mPriceComparisonPop!!.showPop(pair[0]) { v ->
                val bean = v.tag as ResultBean
                mProduct!!.switchCoin(mTrackPage, String.format("%s/%s", bean.coin_symbol, bean.currency_symbol), false, true)
                mPriceComparisonPop!!.dismmis()
            }
        } else if (R.id.tv_kline_share == v.id) {
            showScreenShotHint()
        } else if (R.id.tv_contract == v.id) {
            // The tag holds the pair stored by initContractEntry when the entry was shown.
            ContractProduct.switchCoin(mTrackPage, mTvContract!!.tag as String, true)
        }
    }

    override fun onDestroyView() {
        // Both posted runnables are removed and EventBus unregistered before pause(), so neither
        // runnable fires after the view is gone.
        super.onDestroyView()
        HandlerManager.getMainHandler().removeCallbacks(mInitTabViewPagerRunnable)
        HandlerManager.getMainHandler().removeCallbacks(mPauseDataRunnable)
        EventBus.getDefault().unregister(this)
        pause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteDataChanged(event: FavoriteDataChangedEvent?) {
        mFavoriteView!!.setTokenPair(mTokenPair!!)
    }

    /**
     * Repeated reports of the same state are ignored. Entering a scroll freezes the ticker and any
     * built pages; on stop, the stored push is replayed if not paused and the tag price refreshed
     * from element 1 of that list.
     */
    fun onScrollStateChanged(isInScrollState: Boolean) {
        if (!isViewCreated) return
        if (mIsInScrollState == isInScrollState) return
        mIsInScrollState = isInScrollState
        mTickerView!!.setIsInScrollState(mIsInScrollState)
        if (null != mDepthListView) mDepthListView!!.setIsInScrollState(mIsInScrollState)
        if (null != mDealsView) mDealsView!!.setIsInScrollState(mIsInScrollState)
        if (null != mDepthChart) mDepthChart!!.setIsInScrollState(mIsInScrollState)
        if (mIsInScrollState) return

        if (null != mLastKLineDataList && !mIsPaused) {
            KLineDataConsumer.networkCallBack(this, mLastKLineDataList)
            updateTagPriceIfNeed(mLastKLineDataList!![1].Close) //刷新标记价格
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * The flag is set even before the view exists, so a later initViews takes the paused path;
     * streaming stops only once the view has been created.
     */
    fun pause() {
        HandlerManager.getMainHandler().removeCallbacks(mPauseDataRunnable)

        if (mIsPaused) return

        mIsPaused = true
        if (!isViewCreated) return

        pauseData()
        trackPageClose()

        MyLog.debug(TAG, "pause", mAccountType, mIsPaused, mIsResumedData, isViewCreated, mTokenPair)
    }

    /**
     * Bridge request for a reload; same path as a period change.
     */
    override fun requestKLine() {
        resetKline()
    }

    /**
     * Landing pairs get no chart request. Otherwise the pair splits on '/', so "BTC/USDT" asks for
     * BTC against USDT, or USDTTAGPRICE in tag-price mode; fewer than two parts return after the
     * loading state is already shown.
     */
    fun resetKline() {
        if (PairsMarketManager.getInstance().getLandingPairBean(mTokenPair) != null) {
            return
        }
        // 设置价格精度
        mKLineSettings!!.setPriceFraction(mTokenPair)
        // 加载
        mKLineLayout!!.onLoadingDelayed()
        val pair = mTokenPair!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (pair.size < 2) return
        val timeIntervalIndex = KLineGlobalSetting.get().timeInterval
        val timeInterval = KLineTimeFlag.getValueByIndex(timeIntervalIndex)
        val middleman = this
        KLineDataManager.getInstance().getKlineData(
            pair[0], pair[1] + if (mIsTagPriceKLine) "TAGPRICE" else "", timeInterval,
            object : KLineDataManager.KLineCallBack {
                // A full load goes straight to the consumer, and the tag price is refreshed from
                // the last candle.
                override fun httpsCallBack(kLineRawData: List<RawDataItem>) {
                    KLineDataConsumer.httpsCallBack(middleman, kLineRawData)
                    updateTagPriceIfNeed(kLineRawData[kLineRawData.size - 1].Close) //刷新标记K线最后一个值
                }

                // Every push is stored, but applied only when not scrolling; onScrollStateChanged
                // replays the stored list later.
                override fun networkCallBack(kLineRawData: List<RawDataItem>) {
                    mLastKLineDataList = kLineRawData
                    if (!mIsInScrollState) {
                        KLineDataConsumer.networkCallBack(middleman, mLastKLineDataList)
                        updateTagPriceIfNeed(mLastKLineDataList!![1].Close) //刷新标记价格
                    }
                }

                override fun httpsFailed() {
                    KLineDataConsumer.httpsFailed(middleman)
                }
            })

        MyLog.debug(TAG, "resetKline", mAccountType, mIsPaused, mIsResumedData, isViewCreated, mTokenPair)
    }

    /**
     * The flag is cleared first so resumeData and the tab rebuild treat the fragment as on screen;
     * before the view exists only the flag changes, and initViews later takes the on-screen path.
     */
    fun resume() {
        HandlerManager.getMainHandler().removeCallbacks(mPauseDataRunnable)

        mIsPaused = false
        if (!isViewCreated) return

        resumeData()

        if (mIsNeedReInitTabViewPager) {
            initTabViewPage()
        }
        trackPageShow()
        if (SharedStatusUtils.getIsShowKLine30SGuideNotify()) {
            SharedStatusUtils.setIsShowKLine30SGuideNotify(false)
            mIndexOptionView!!.showKLineTimePopForGuide()
        }

        MyLog.debug(TAG, "resume", mAccountType, mIsPaused, mIsResumedData, isViewCreated, mTokenPair)
    }

    override fun showOtherIndicator(): Boolean {
        return true
    }

    fun showScreenShotHint() {
        // A popup already showing blocks a second one; otherwise a new popup is created on each
        // call.
        if (null != mSharePop && mSharePop!!.isShow) return
        mSharePop = KlineSharePop(mActivity!!)
        val coinName = mProduct!!.getDisplayName(mTokenPair!!)
        mSharePop!!.show(coinName, mKlineShareView!!)
    }

    fun updateAccountType(accountType: AccountType) {
        // The same instance returns early. Arguments are updated first so a later initData reads
        // the new type; only with a view are product and pair switched right away.
        if (accountType === mAccountType) return
        setAccountType(accountType)

        if (!isViewCreated) return
        mAccountType = accountType
        mProduct = IProduct.getInstance(accountType)
        updatePair(false)
    }

    fun updatePair(isCharts: Boolean = false) {
        // With no current pair the rebuild always runs; otherwise it is skipped when the product's
        // corrected selection equals the current pair. Any new pair starts with tag-price mode
        // off.
        if (!isViewCreated) return

        var pair = ""
        if (!TextUtils.isEmpty(mTokenPair)) {
            pair = mProduct!!.getSelectPair(BaseApplication.getInstance())
            pair = mProduct!!.correctPairName(pair)
            if (mTokenPair == pair) return
        }

        mIsTagPriceKLine = false

        resolvePair()
        updateTrackPair()
        reInitViews(isCharts)
    }
}
