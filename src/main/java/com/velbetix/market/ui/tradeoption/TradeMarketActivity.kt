/*
 * Shows a bottom-dialog style pager of market pair lists and hands the chosen pair back to the
 * caller. start() first makes sure the all-pairs data and the market tree are loaded, showing a
 * progress dialog while it waits, and then startReal launches the activity with the pair, target
 * page and product id as extras. initData reads those extras, and initViews builds the tabs
 * asynchronously from the market tree: a collections tab, a hold-coin tab, then one tab per tree
 * area. A search result in onActivityResult routes through savePair, sets RESULT_OK and finishes.
 * Pager scroll state is broadcast over EventBus, and pair push registrations follow onPause and
 * onResume.
 */
package com.velbetix.market.ui.tradeoption

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.viewpager.widget.ViewPager.SCROLL_STATE_IDLE
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.GetAllPairsModel
import com.velbetix.lib.manager.MaginPairManager
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.manager.MarketTreeManager.MarketPairType
import com.velbetix.lib.search.SearchCoinPairActivity
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.lib.utils.ActivityRouter
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.adapter.CommFPageAdapter
import com.velbetix.lib.utils.adapter.CommPageChangeListener
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.market.R
import com.velbetix.market.databinding.ActivityTradeMarketBinding
import com.velbetix.market.ui.market.v2.TradeMarketFactoryBean
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * 交易所 现货和合约列表页面
 */
class TradeMarketActivity : RxBaseActivity(), View.OnClickListener {

    /**
     * Bound from the activity's root view, whose layout comes from getLayoutId.
     */
    private val binding: ActivityTradeMarketBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityTradeMarketBinding.bind(findRootView(activity))
    }
    /**
     * Stays null when no "intent_code" extra was passed; otherwise it is copied into every tab's
     * factory bean.
     */
    private var mTokenPair: String? = null
    /**
     * Falls back to 222 when the launcher passed no "intent_type".
     */
    private var mTargetPage = 222  //222：选中币对后 savePair 的 isCharts 为 false；333：isCharts 为 true
    private var mCommFPageAdapter: CommFPageAdapter? = null
    /**
     * Index into fragmentList, where 0 is the collections tab and 1 is the hold-coin tab, so 2 and
     * 3 are the first two market-tree areas; it stays 0 for account types that are neither spot
     * nor contract.
     */
    private var currentPosition = 0
    /**
     * Refilled by setupFragments in tab order, and the pager adapter reads it directly.
     */
    private val fragmentList: MutableList<BaseRefreshFragment> = ArrayList()
    private var mAccountType = AccountType.TOKEN
    /**
     * One instance is reused for every post, so subscribers see the same object with isScroll
     * updated.
     */
    private val mTradeMarketScrollBean : TradeMarketScrollBean by lazy { TradeMarketScrollBean() }

    override fun getLayoutId(): Int= R.layout.activity_trade_market

    override fun initToolBar() {
    }

    override fun initData() {
        mTokenPair = intent.getStringExtra("intent_code")
        if (!TextUtils.isEmpty(mTokenPair)) {
            // For example, "BTC_USDT" becomes "BTC/USDT".
            mTokenPair = mTokenPair?.replace("_", "/")
        }
        mTargetPage = intent.getIntExtra("intent_type", 222)
        // A missing product id defaults to 0 before it is mapped to an account type.
        mAccountType = AccountType.select(intent.getIntExtra("intent_product_id",0))
        if (mAccountType.isSpot()) {
            currentPosition = 2
        } else if (mAccountType.isContract()) {
            currentPosition = 3
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {

        binding.tvSearch.setOnClickListener(this)
        binding.tabMain.setupWithViewPager(binding.vpMain)
        binding.vpMain.addOnPageChangeListener(CommPageChangeListener().apply {
            // Posts on every state change: isScroll is true while dragging or settling and false
            // once the pager is idle.
            onPageScrollStateChanged = { state ->
                mTradeMarketScrollBean.isScroll= state!=SCROLL_STATE_IDLE
                EventBus.getDefault().post(mTradeMarketScrollBean);
            }
        })
        // The tabs appear only after the market tree callback runs, so the pager is empty until
        // then.
        setupFragments()
        // Tapping the root view dismisses the activity; the helper also lets ivDismiss and sliding
        // close it.
        binding.root.setOnClickListener { finish() }
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stretches the window to full screen so the dialog-style layout can fill it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun setupFragments() {
        MarketTreeManager.getMarketTree { paireTree ->
            fragmentList.clear()
            var factoryBean = TradeMarketFactoryBean()
            factoryBean.targetPage = mTargetPage
            factoryBean.pair = mTokenPair
            factoryBean.setAccountType(mAccountType)
            val fav: RxBaseFragment = TradeMarketFavoriteContainerFragment(factoryBean)
            fav.setTitleName(this@TradeMarketActivity.getString(R.string.bmk_collections))
            (fragmentList as MutableList<RxBaseFragment>).add(fav)
            val holdCoinFragment =
                TradeMarketListFragment(MarketTreeManager.MarketPairType.SPOT)
            holdCoinFragment.setTitleName(this@TradeMarketActivity.getString(R.string.bmk_hold_coin))
            // "-1" is the agreed area id that tells the list fragment to show holdings.
            holdCoinFragment.areaId = "-1" // 约定好的持仓代号
            fragmentList.add(holdCoinFragment)
            // Throws if the tree callback delivers null; entries are visited in the map's own
            // iteration order, which becomes the tab order.
            val iterator: Iterator<*> = paireTree!!.entries.iterator()

            while (iterator.hasNext()) {
                val entry = iterator.next() as Map.Entry<String, MarketTreeManager.MarketAreaNode>
                factoryBean = TradeMarketFactoryBean()
                factoryBean.updateInfo(
                    1,
                    mTargetPage,
                    mTokenPair,
                    entry.value,
                    MarketTreeManager.getMarketPairType(entry.value.id),
                    MarketTreeManager.getMarketAreaType(entry.value.id)
                )
                factoryBean.mAccountTypeFrom = mAccountType
                // The area's pair type overrides the account type, while mAccountTypeFrom keeps
                // the one the activity was opened with. Other pair types leave the account type
                // unchanged here.
                when (factoryBean.marketPairType) {
                    MarketTreeManager.MarketPairType.MARGIN -> factoryBean.setAccountType(
                        AccountType.MARGIN
                    )
                    MarketTreeManager.MarketPairType.CONTRACT -> factoryBean.setAccountType(
                        AccountType.CONTRACT
                    )
                    MarketTreeManager.MarketPairType.SPOT -> factoryBean.setAccountType(
                        AccountType.TOKEN
                    )
                    else -> {}
                }
                val fragment: RxBaseFragment = TradeMarketFragmentFactory.newInstance(factoryBean)
                fragment.setTitleName(entry.key)
                (fragmentList as MutableList<RxBaseFragment>).add(fragment)
            }
            mCommFPageAdapter = CommFPageAdapter(supportFragmentManager, fragmentList as List<RxBaseFragment>)
            binding.vpMain.setAdapter(mCommFPageAdapter)
            binding.vpMain.setCurrentItem(currentPosition)
            // A limit equal to the tab count keeps every page alive instead of recreating pages
            // while swiping.
            binding.vpMain.setOffscreenPageLimit(fragmentList.size)
            // After one second every fragment is marked invisible and only the current page is
            // marked visible again, so only that page acts as shown.
            binding.tabMain.postDelayed({
                for (fragment in fragmentList) {
                    fragment.setUserVisibleHint(false)
                }
                mCommFPageAdapter?.getItem(binding.vpMain.getCurrentItem())?.userVisibleHint= true
            }, 1000)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            // The result comes back in onActivityResult; that method does not check request code
            // 1000.
            binding.tvSearch -> SearchCoinPairActivity.startForActivityResult(this, 1000)
            else -> {}
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Assumes a successful result always carries data.
            val coin1 = data!!.getStringExtra("intent_code_1")
            val coin2 = data.getStringExtra("intent_code_2")
            val productId = data.getIntExtra(
                "intent_type",
                0
            )
            // The cast throws if the result has no MarketPairType under "intent_code".
            val marketPairType =
                data.getSerializableExtra("intent_code") as MarketPairType
            val accountType = AccountType.select(productId)
            // Reuses the launch intent, so "intent_product_id" is kept while "intent_code" (the
            // pair string) is replaced by the MarketPairType, and "intent_type" (the target page)
            // is replaced by the product id.
            val intent = intent
            intent.putExtra("intent_code_1", coin1)
            intent.putExtra("intent_code_2", coin2)
            intent.putExtra("intent_type", productId)
            intent.putExtra("intent_code", marketPairType)
            // Any target page other than 222 or 333 skips navigation but still returns the result
            // and finishes.
            when (mTargetPage) {
                222 -> {
                    savePair("$coin1/$coin2", accountType, marketPairType, false)
                }
                333 -> {
                    savePair("$coin1/$coin2", accountType, marketPairType, true)
                }
                else -> {}
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun savePair(
        tokenPair: String,
        accountType: AccountType,
        marketPairType: MarketPairType,
        isCharts: Boolean
    ) {
        // Picks the account type used to open trading. MARGIN asks MaginPairManager for the pair's
        // type: 1 opens isolated margin (MARGIN), 2 opens MARGIN_CROSS, 3 follows the shared
        // cross-margin flag, and any other value falls back to switchCoin with the searched
        // account type.
        when (marketPairType) {
            MarketPairType.MARGIN -> {
                val pairType = MaginPairManager.getInstance().getPairType(tokenPair)
                when(pairType){
                    1 -> {
                        TradeUtils.toTrade(this, AccountType.MARGIN, tokenPair, true,isCharts)
                    }
                    2 -> {
                        TradeUtils.toTrade(this, AccountType.MARGIN_CROSS, tokenPair, true,isCharts)
                    }
                    3 -> {
                        val realType  = if(SharedStatusUtils.isShowMarginCross()){
                            AccountType.MARGIN_CROSS
                        }else{
                            AccountType.MARGIN
                        }
                        TradeUtils.toTrade(this, realType, tokenPair, true,isCharts)
                    }
                    else -> {
                        TradeUtils.switchCoin(accountType, tokenPair, true,isCharts)
                    }
                }
            }
            MarketPairType.MARGIN_CROSS -> {
                TradeUtils.toTrade(this, AccountType.MARGIN_CROSS, tokenPair, true,isCharts)
            }
            MarketPairType.MARGIN_FIXED -> {
                TradeUtils.toTrade(this, AccountType.MARGIN, tokenPair, true,isCharts)
            }
            // These types only switch the coin, using the account type mapped from the result's
            // product id.
            MarketPairType.SPOT, MarketPairType.CONTRACT, MarketPairType.ALL -> {
                TradeUtils.switchCoin(accountType, tokenPair, true,isCharts)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops all pair push subscriptions while the activity is not in the foreground.
        PairsMarketManager.getInstance().unregisterAll()
    }

    override fun onResume() {
        super.onResume()
        // Restores the subscriptions dropped in onPause.
        PairsMarketManager.getInstance().refreshRegister()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports the favorite sort order once, when the activity is destroyed.
        FavoriteLocalUtils.getInstance().reportSort()
    }

    companion object {
        /**
         * 直接代码启动, 因为需要触发先获取所有交易对
         */
        fun start(context: Context, tokenPair: String, tag: Int, accountType: Int) {
            // There are four cases: both datasets are loaded, both are missing and requested in
            // parallel, or only one is missing and just that one is requested.
            if (GetAllPairsModel.isFetchedMarketAll() && MarketTreeManager.isGotMarketTree()) {
                startReal(context, tokenPair, tag, accountType)
            } else if (!GetAllPairsModel.isFetchedMarketAll()
                && !MarketTreeManager.isGotMarketTree()) {
                // Each flag is shared by both callbacks, so a callback can tell whether the other
                // request has already answered.
                val isAllPairCallback = Ref.BooleanRef()
                val isTreeCallback = Ref.BooleanRef()
                val dialog = ProgressDialog(context).apply { show() }
                // This callback marks its own flag first and checks the other request's flag
                // second; the tree request below passes them in the opposite order.
                GetAllPairsModel.updateMarketAll(false) { answerList ->
                    handleStartCallback(dialog,isAllPairCallback,context,tokenPair,tag,accountType,isTreeCallback, answerList)
                }
                MarketTreeManager.requestMarketTree(false, null) { answerList ->
                    handleStartCallback(dialog,isTreeCallback,context,tokenPair,tag,accountType,isAllPairCallback, answerList)
                }
            } else if (!GetAllPairsModel.isFetchedMarketAll() ) {
                val dialog = ProgressDialog(context).apply { show() }
                GetAllPairsModel.updateMarketAll(false) { answerList ->
                    dialog.dismiss()
                    // The loaded state is checked again after the callback, because the callback
                    // also runs when the fetch failed.
                    if(GetAllPairsModel.isFetchedMarketAll()){
                        startReal(context, tokenPair, tag, accountType)
                    }else{
                        ToastUtils.show(R.string.bcm_server_busy)
                    }
                }
            } else {
                val dialog = ProgressDialog(context).apply { show() }
                MarketTreeManager.requestMarketTree(false, null) { answerList ->
                    dialog.dismiss()
                    if(MarketTreeManager.isGotMarketTree()){
                        startReal(context, tokenPair, tag, accountType)
                    }else{
                        ToastUtils.show(R.string.bcm_server_busy)
                    }
                }
            }
        }

        /**
         * 两个请求各自回调时调用：标记本请求已回调，数据齐全则启动页面，
         * 另一个请求也已回调但数据仍不全则提示服务繁忙
         */
        private fun handleStartCallback(
            dialog: ProgressDialog,
            isCallbackDone: Ref.BooleanRef,
            context: Context,
            tokenPair: String,
            tag: Int,
            accountType: Int,
            isOtherCallbackDone: Ref.BooleanRef,
            answerList: Any?) {
            // After one callback has dismissed the dialog, a late callback returns here and does
            // nothing more.
            if (!dialog.isShowing) {
                return
            }
            isCallbackDone.element = true
            // For example, if the tree request fails first, isTreeCallback becomes true but
            // nothing is shown yet; when all-pairs then succeeds, the tree is still missing and
            // the other flag is true, so the dialog closes and the busy toast appears.
            if(GetAllPairsModel.isFetchedMarketAll() && MarketTreeManager.isGotMarketTree()){
                dialog.dismiss()
                startReal(context, tokenPair, tag, accountType)
            }else if (isOtherCallbackDone.element){
                dialog.dismiss()
                ToastUtils.show(R.string.bcm_server_busy)
            }
        }

        /**
         * The extra keys here must match the ones initData reads.
         */
        private fun startReal(context: Context, tokenPair: String, tag: Int, accountType: Int) {
            val intent = Intent(context, TradeMarketActivity::class.java)
            intent.putExtra("intent_code", tokenPair)
            intent.putExtra("intent_type", tag)
            intent.putExtra("intent_product_id", accountType)
            ActivityRouter.router(context, intent)
        }
    }

}
