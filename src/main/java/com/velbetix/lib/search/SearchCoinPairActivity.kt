/*
 * Searches trading pairs and shows results, search history and hot coins in one RecyclerView, with
 * one item delegate for each row type. A change of the search text, a resume and several row
 * clicks all rebuild the list through updateAdapter. That method clears the items and lets the
 * history, hot and search presenters refill them. Picking a pair reports the click to the server,
 * then either returns the pair to the caller and finishes, or records it in history and opens the
 * portrait K-line page. Which of the two happens depends on the start flag read in initData.
 */
package com.velbetix.lib.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.velbetix.lib.R
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.component.Router
import com.velbetix.lib.databinding.ActivitySearchCoinPairBinding
import com.velbetix.lib.manager.MarketKingdomType
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.network.rx.RxHttp
import com.velbetix.lib.search.item.HistoryDelegate
import com.velbetix.lib.search.item.HistoryTitleDelegate
import com.velbetix.lib.search.item.HotDelagate
import com.velbetix.lib.search.item.HotTitleDelegate
import com.velbetix.lib.search.item.SearchNullDelegate
import com.velbetix.lib.search.item.SearchResultDelegate
import com.velbetix.lib.search.item.SearchResultTabDelegate
import com.velbetix.lib.search.item.SearchShowAllDelegate
import com.velbetix.lib.search.item.TitleDelegate
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.viewbinding.viewBinding
import com.velbetix.lib.widget.CancelSearchView
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import java.util.ArrayList

/**
 * 全网交易对的搜索Activity
 */
@SuppressLint("NotifyDataSetChanged")
class SearchCoinPairActivity : RxBaseActivity(), IBaseView {

    companion object {
        /**
         * 是否用startForResult()来启动页面
         */
        const val INTENT_KEY_IS_START_FOR_RESULT = "intent_key_is_start_for_result"

        /**传入是否展示所有交易对。true 当无搜索关键字时，展示全部交易对，不展示热门搜索数据*/
        const val INTENT_KEY_IS_SHOW_ALL_PAIRS_NO_KEYWORDS = "intent_key_is_show_all_pairs_no_keywords"

        /**
         * Normal mode: a picked pair opens the K-line page instead of being returned as a result.
         */
        fun start(context: Context?, isShowAllPairs: Boolean = false) {
            val intent = Intent(context, SearchCoinPairActivity::class.java)
            intent.putExtra(INTENT_KEY_IS_START_FOR_RESULT, false)
            intent.putExtra(INTENT_KEY_IS_SHOW_ALL_PAIRS_NO_KEYWORDS, isShowAllPairs)
            context?.startActivity(intent)
        }

        /**
         * Leaves the show-all flag unset, so it reads as false, and an empty keyword shows history
         * and hot coins.
         */
        fun startForActivityResult(context: RxBaseActivity, requestCode: Int) {
            val intent = Intent(context, SearchCoinPairActivity::class.java)
            intent.putExtra(INTENT_KEY_IS_START_FOR_RESULT, true)
            context.startActivityForResult(intent, requestCode)
        }
    }

    private var mIsShowAllPairsNoKeywords = false
    private val binding: ActivitySearchCoinPairBinding by viewBinding(ActivitySearchCoinPairBinding::bind)
    override fun <T> bindLifecycle(): LifecycleTransformer<T> {
        return bindUntilDestroy()
    }

    /**
     * Defaults to true, and initData keeps true when the extra is missing, so only start()
     * switches to normal mode.
     */
    private var mIsStartForResult = true
    /**
     * True while the list on screen still expects hot coins; every rebuild resets it, and the hot
     * callback clears it once it has added them.
     */
    private var mWaitingHot = false
    override fun getLayoutId(): Int {
        return R.layout.activity_search_coin_pair
    }

    override fun getTrackPage(): ShenCeUtils.TrackPage {
        return ShenCeUtils.TrackPage.SEARCH_COIN_PAGE
    }

    override fun initData() {
        mIsStartForResult = getIntent().getBooleanExtra(INTENT_KEY_IS_START_FOR_RESULT, true)
        mIsShowAllPairsNoKeywords = getIntent().getBooleanExtra(INTENT_KEY_IS_SHOW_ALL_PAIRS_NO_KEYWORDS, false)
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
    }

    private val mHistoryPresenter by lazy { HistoryPresenter() }
    private val mSearchPresenter by lazy { SearchPresenter() }
    private val mHotPresenter by lazy { HotPresenter() }
    /**
     * Built on first use with an empty list; each click lambda either rebuilds the list or picks a
     * pair.
     */
    private val mAdapter: MultiItemTypeAdapter<Any> by lazy {
        val multiItemTypeAdapter = MultiItemTypeAdapter<Any>(mContext, ArrayList())
        // A tab click only rebuilds the whole list.
        multiItemTypeAdapter.addItemViewDelegate(SearchResultTabDelegate(mContext) {
            updateAdapter()
        })
        multiItemTypeAdapter.addItemViewDelegate(SearchResultDelegate(mContext) { view ->
            addClickSearchRecord(view.tag as MarketBean.ResultBean)
        })
        // Stores the clicked block's pair type as the current tab's type before rebuilding, and
        // this is the value later passed to the K-line page or to the result intent.
        multiItemTypeAdapter.addItemViewDelegate(SearchShowAllDelegate(mContext) { view ->
            mSearchPresenter.currentTabBean.marketPairType = (view as SearchPresenter.ShowMoreBean).marketPairType
            updateAdapter()
        })
        // Deletes all history, then rebuilds so the history rows disappear.
        multiItemTypeAdapter.addItemViewDelegate(HistoryTitleDelegate(mContext) {
            mHistoryPresenter.removeAll()
            updateAdapter()
        })
        // Puts the history entry into the search box with the cursor at its end; this lambda does
        // not rebuild the list itself.
        multiItemTypeAdapter.addItemViewDelegate(HistoryDelegate(mContext) { v ->
            val historyBean = v.tag as String
            binding.csvSearchPair.setEditText(historyBean)
            binding.csvSearchPair.setEndSelection()
            binding.csvSearchPair.requestFocus()
        })
        multiItemTypeAdapter.addItemViewDelegate(HotTitleDelegate(mContext))
        multiItemTypeAdapter.addItemViewDelegate(HotDelagate(mContext) { v -> addClickSearchRecord(v.tag as MarketBean.ResultBean) })
        multiItemTypeAdapter.addItemViewDelegate(SearchNullDelegate(mContext))
        multiItemTypeAdapter.addItemViewDelegate(TitleDelegate(mContext))
        multiItemTypeAdapter
    }

    @SuppressLint("CheckResult")
    private fun addClickSearchRecord(bean: MarketBean.ResultBean) {
        // Click report sent before the page acts on the pick; its reply is ignored.
        val map = hashMapOf<String, Any?>(
            "cmd" to "click/search",
            "favouriteItem" to bean.coin_symbol,
            "type" to 1
        )
        RxHttp.getCommon("/api/v1/pu", map, "33029")
            .subscribe { }
        // In result mode setResult records the history and finishes; otherwise history is recorded
        // here and the K-line page opens with the current tab's pair type.
        if (mIsStartForResult) {
            setResult(bean.coin_symbol, bean.currency_symbol, bean.id.toString(), bean.pair_type)
        } else {
            mHistoryPresenter.addHistory(
                bean.coin_symbol,
                bean.currency_symbol,
                bean.id.toString()
            )
            // The symbol is joined with a slash, so BTC and USDT give BTC/USDT.
            Router.getKlineService().startPortraitKline(
                mContext, bean.coin_symbol + "/" + bean.currency_symbol,
                MarketKingdomType.map(bean.pair_type).flag,
                mTrackPage, mSearchPresenter.currentTabBean.marketPairType
            )
        }
    }

    /**
     * Private overload; the two-argument setResult call at its end is the framework method that
     * hands the intent back to the caller.
     */
    private fun setResult(coin: String, currency: String, id: String, pairType: Int) {
        val type = MarketKingdomType.map(pairType)
        mHistoryPresenter.addHistory(coin, currency, id)
        // Reuses the launching intent, so its original extras go back along with the four added
        // here.
        val intent = intent
        intent.putExtra("intent_code_1", coin)
        intent.putExtra("intent_code_2", currency)
        intent.putExtra("intent_type", type.flag)
        intent.putExtra("intent_code", mSearchPresenter.currentTabBean.marketPairType)
        setResult(RESULT_OK, intent)
        // Finishing here means a pick in result mode never opens the K-line page.
        finish()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.rvContent.layoutManager = LinearLayoutManager(mContext)
        binding.rvContent.adapter = mAdapter
        // Every text change triggers a full rebuild, with no debounce.
        binding.csvSearchPair.setTextChangeListener(object : CancelSearchView.TextChangeListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                updateAdapter()
            }
        })
    }

    override fun isAnim(): Boolean {
        return true
    }

    /**
     * Rebuilding on each resume shows the history recorded by the last pick when the user comes
     * back to this page.
     */
    override fun onResume() {
        super.onResume()
        updateAdapter()
    }

    fun updateAdapter() {
        // Clearing the items and resetting mWaitingHot together keep a hot reply meant for an
        // earlier list out of a keyword result.
        mAdapter.datas.clear()
        mWaitingHot = false
        // Trimming drops spaces and control characters, so a box holding only spaces counts as an
        // empty keyword.
        var realKeyword: String = binding.csvSearchPair.getEditText().toString().trim { it <= ' ' }
        var refreshHotData = false
        if (TextUtils.isEmpty(realKeyword)) {
            if (!mIsShowAllPairsNoKeywords) {
                //空关键词，不显示所有交易对，则要加载热门币种的展示UI数据
                mHistoryPresenter.addHistoryData(mAdapter.datas)
                // With hot coins cached, this callback runs synchronously, sets refreshHotData and
                // notifies, so the final notify is skipped. Otherwise history shows first, and the
                // callback appends hot coins and notifies again when the reply arrives.
                // Whichever reply comes first fills the list that still waits for hot coins; a
                // list rebuilt for a keyword meanwhile no longer waits.
                mWaitingHot = true
                mHotPresenter.getData(this) { ref ->
                    if (!mWaitingHot) return@getData
                    // Cleared before the rows are added, so a second reply cannot add the hot rows
                    // twice.
                    mWaitingHot = false
                    mHotPresenter.addData(mAdapter.datas)
                    refreshHotData = true
                    mAdapter.notifyDataSetChanged()
                }
            } else {//空关键词，传入了是否展示所有交易对。true 当无搜索关键字时，展示全部交易对
                //无搜索关键字时，不展示热门币种。展示所有交易对的数据
                mSearchPresenter.searchPair(realKeyword, mAdapter.datas)
            }
        } else {
            mSearchPresenter.searchPair(realKeyword, mAdapter.datas)
        }
        // refreshHotData is a local variable, so a reply that arrives after this method returns
        // cannot change this check.
        if (!refreshHotData) {
            mAdapter.notifyDataSetChanged()
        }
    }
}
