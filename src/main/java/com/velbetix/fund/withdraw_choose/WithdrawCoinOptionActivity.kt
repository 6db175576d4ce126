/*
 * Lets the user pick which coin to withdraw, from a list fetched before the screen opens. The
 * companion start methods load coin assets behind a progress dialog and pass them in the launch
 * bundle. initViews splits that list: every coin goes into mAllList for searching, and only
 * positive-balance coins are shown by default. The list shows a search header row, and text typed
 * in the search box swaps the main list for a second list of alias matches. Tapping a coin saves
 * search history and then either returns the coin to the caller or hands it to WithdrawActivityV2.
 */
package com.velbetix.fund.withdraw_choose

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.fund.R
import com.velbetix.fund.rowrecord.record.RWRecordActivity
import com.velbetix.fund.withdraw.WithdrawActivityV2
import com.velbetix.fund.withdraw.WithdrawPresenter
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.java8.Consumer
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.GetAllCoinsModel
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.model.NullItem
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.SortHelper
import com.velbetix.lib.utils.UsesPermissionUtils
import com.velbetix.lib.widget.CancelSearchView
import com.velbetix.lib.widget.NullDelegate
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Locale

class WithdrawCoinOptionActivity : RxBaseActivity() {

    /**
     * Backs adapter; after every refresh its first element is headerItemBean, followed by coins or
     * mNullItem.
     */
    private val mList: MutableList<Any?> = ArrayList()
    /**
     * Backs searchedAdapter; holds either the matched coins or mNullItem alone, never the header.
     */
    private val mSearchedList: MutableList<Any?> = ArrayList()
    /**
     * The single header instance shared by mList and the listeners; isVisibility is true only
     * while the search text is empty.
     */
    private val headerItemBean = HeaderItemBean() //搜索栏和搜索历史几个
    private var rowCoinHeaderDelegate: WithdrawCoinHeaderDelegate? = null

    /**
     * Only the positive-balance coins returned by sortCoinList; these are shown whenever the
     * search box is empty.
     */
    private var coins: List<MainCoinListBean.Coin>? = null
    /**
     * Filled with every coin regardless of balance, so searching can find zero-balance coins; the
     * header delegate gets this same list instance.
     */
    private val mAllList = ArrayList<MainCoinListBean.Coin>() //搜索的时候，这里持有一波所有币种的列表，用于自己搜索

    private var adapter: MultiItemTypeAdapter<Any?>? = null
    private var rowCoinRv: RecyclerView? = null
    private var rowCoinSearchedRv: RecyclerView? = null
    private var clRvContainer: ConstraintLayout? = null
    private var searchView: CancelSearchView? = null
    private var searchedAdapter: MultiItemTypeAdapter<Any?>? = null
    /**
     * One shared empty-state row whose tip text is rewritten on each refresh to match the current
     * mode.
     */
    private val mNullItem = NullItem()
    private var searchText = ""
    /**
     * Resets both backing lists so the next refresh never duplicates rows; mList keeps only the
     * header.
     */
    private fun clearList() {
        mList.clear()
        mList.add(headerItemBean)
        mSearchedList.clear()
    }

    /**
     * The header added here is cleared and re-added by notifyDataSetChanged, so mList still ends
     * with exactly one header; coins must already be set.
     */
    private fun initList() {
        mList.add(headerItemBean)
        notifyDataSetChanged(coins!!)
    }

    /**
     * Needs adapter, searchedAdapter and searchView already created, which is why initViews calls
     * it after building them.
     */
    private fun initListener() {
        val onItemClickListener = object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Only coin rows carry a Coin tag; taps on the header or empty-state row fall out
                // here.
                if (view.tag !is MainCoinListBean.Coin) {
                    return
                }
                val bean: MainCoinListBean.Coin = view.tag as MainCoinListBean.Coin
                //检测完成之后，保存着币种的搜索历史
                rowCoinHeaderDelegate!!.saveHistory("WITHDRAW", bean.symbol)
                // The history widget is only refreshed while the header row is in view, meaning
                // the search is empty.
                if (headerItemBean.isVisibility) {
                    rowCoinHeaderDelegate!!.refreshHistoryCoinWidget()
                }
                goToWithdraw(bean)
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        }
        adapter!!.setOnItemClickListener(onItemClickListener)
        searchedAdapter!!.setOnItemClickListener(onItemClickListener)
        searchView!!.setTextChangeListener(object : CancelSearchView.TextChangeListener {
            override fun afterTextChanged(s: Editable) {
                val tempSearchStr = s.toString()
                // Trims whitespace and control characters, so " btc " is searched as "btc", and a
                // string of only spaces counts as empty.
                val newText = tempSearchStr.trim { it <= ' ' }
                searchText = newText
                headerItemBean.isVisibility = TextUtils.isEmpty(newText)
                // An empty query restores the default list of positive-balance coins and brings
                // the header back.
                if (headerItemBean.isVisibility) {
                    notifyDataSetChanged(coins!!)
                    return
                }
                val searchCoins = ArrayList<MainCoinListBean.Coin>()
                // Matching is a case-insensitive substring test on the alias symbol, not the raw
                // symbol. For example "bt" matches an alias "BTC" after both are uppercased.
                for (coin in mAllList) {
                    val name = AliasManager.getAliasSymbol(coin.symbol)!!
                    if (name.uppercase(Locale.getDefault()).contains(
                            newText.uppercase(Locale.getDefault())
                        )
                    ) {
                        searchCoins.add(coin)
                    }
                }
                notifyDataSetChanged(searchCoins)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyDataSetChanged(coins: List<MainCoinListBean.Coin>) {
        clearList()
        // Mode is decided by the stored searchText, not by which list was passed in.
        val query = searchText
        if (!TextUtils.isEmpty(query)) {
            mNullItem.mTip = getString(R.string.bmf_no_result)
            if (CollectionUtils.isNotEmpty(coins)) {
                //查询币种匹配度 置顶
                SortHelper.getInstance().sortCoinBeanListBySearchMatch(query, coins)
                mSearchedList.addAll(coins)
            } else {
                mSearchedList.add(mNullItem)
            }
            clRvContainer!!.visibility = View.GONE
            rowCoinSearchedRv!!.visibility = View.VISIBLE
            searchedAdapter!!.notifyDataSetChanged()
        } else {
            mNullItem.mTip = getString(R.string.bmf_not_have_coin_to_withdraw)
            if (CollectionUtils.isNotEmpty(coins)) {
                mList.addAll(coins)
            } else {
                mList.add(mNullItem)
            }
            clRvContainer!!.visibility = View.VISIBLE
            rowCoinSearchedRv!!.visibility = View.GONE
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 记录全部币种，并返回余额大于 0 的币种列表
     */
    private fun sortCoinList(coinList: List<MainCoinListBean.Coin>?): List<MainCoinListBean.Coin>? {
        if (coinList == null) {
            return null
        }
        val totalCoinList = ArrayList<MainCoinListBean.Coin>()
        mAllList.clear()
        for (coin in coinList) {
            val balance = BigDecimalUtils.getBigDecimalSafe(coin.balance)
            mAllList.add(coin)

            //平台币种将0余额的币种隐藏掉
            if (balance.compareTo(BigDecimal.ZERO) == 1) {
                totalCoinList.add(coin)
            }
        }
        return totalCoinList
    }


    override fun bindView() {
        super.bindView()
        rowCoinRv = v(R.id.row_coin_rv)
        rowCoinSearchedRv = v(R.id.row_coin_searched_rv)
        clRvContainer = v(R.id.cl_rv_container)
        searchView = v(R.id.cancelSearchView)
    }

    override fun getLayoutId(): Int {
        return R.layout.bmf_activity_withdraw_option
    }

    override fun initData() {}
    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_page) //设置为跟 主题背景色 为一体
        mTvNavTitle!!.setText(R.string.bmf_choose_coin)
        mTvNavMenu!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bmf_ic_recharge_record, 0, 0, 0)
        TextViewCompat.setCompoundDrawableTintList(
            mTvNavMenu!!, ColorStateList
                .valueOf(ContextCompat.getColor(mContext, R.color.strong))
        )
        mTvNavMenu!!.visibility = View.VISIBLE
        // Opens the record screen from the toolbar menu icon.
        mTvNavMenu!!.setOnClickListener { RWRecordActivity.lanch(mContext, null, 1) }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Reads the coin list put under KEY_COIN_BEAN_LIST by start or startForResult. The bundle
        // must be non-null here, and this must run before initList, which dereferences coins.
        coins = sortCoinList(savedInstanceState!!.getParcelableArrayList<MainCoinListBean.Coin>(KEY_COIN_BEAN_LIST))
        searchView!!.setHint(mContext.resources.getString(R.string.bmf_search_coin))
        // Tapping a history entry in the header fills the search box with that coin's alias
        // symbol.
        headerItemBean.listener = Consumer<String> { s ->
            //处理alias
            searchView!!.setEditText(AliasManager.getAliasSymbol(s))
        }
        headerItemBean.isVisibility = true
        adapter = MultiItemTypeAdapter(this, mList)
        val withdrawCoinOptionDelegate = WithdrawCoinOptionDelegate(mContext)
        // The header delegate is registered only on the main adapter, so search results show no
        // header.
        rowCoinHeaderDelegate = WithdrawCoinHeaderDelegate(mAllList)
        adapter!!.addItemViewDelegate(rowCoinHeaderDelegate)
        adapter!!.addItemViewDelegate(withdrawCoinOptionDelegate)
        adapter!!.addItemViewDelegate(NullDelegate())
        rowCoinRv!!.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        rowCoinRv!!.adapter = adapter
        searchedAdapter = MultiItemTypeAdapter(this, mSearchedList)
        // Both adapters share one coin delegate instance, so coin rows look the same in either
        // list.
        searchedAdapter!!.addItemViewDelegate(withdrawCoinOptionDelegate)
        searchedAdapter!!.addItemViewDelegate(NullDelegate())
        rowCoinSearchedRv!!.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        rowCoinSearchedRv!!.adapter = searchedAdapter

        initListener()
        //刷新数据
        initList()
        searchView!!.hideCancelTTV()
    }

    /**
     * @param resultBean 要提交的币种
     */
    fun goToWithdraw(resultBean: MainCoinListBean.Coin) {
        //拿到已选的币种后，就直接提交，不检测任何白名单的东西

        //检查是否支持提现
        if (resultBean.enable_withdraw == 0) {
            toastShort(resultBean.global_forbid_info)
            return
        }
        // Launched through startForResult, this returns the coin to the caller under KEY_COIN_BEAN
        // with RESPONSE_CODE. Otherwise it finishes and opens the withdraw flow with the coin's
        // fields and the tracked source page.
        if (intent.getBooleanExtra(KEY_IS_START_FOR_RESULT, false)) {
            val intent = Intent()
            intent.putExtra(KEY_COIN_BEAN, resultBean)
            setResult(RESPONSE_CODE, intent)
            finish()
        } else {
            finish()
            WithdrawActivityV2.onChosenCoin(
                this,
                resultBean.symbol,
                resultBean.name,
                resultBean.totalBalance,
                resultBean.cnyValue,
                resultBean.balance,
                resultBean.freeze,
                resultBean.deposit_type,
                resultBean.confirm_count,
                mTrackFromPage
            )
        }
    }

    override fun isAnim(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        // Drops focus from the search field each time the screen becomes visible.
        searchView!!.clearEditFocus()
    }

    @Keep
    class HeaderItemBean {
        @JvmField
        var isVisibility = false
        @JvmField
        var listener: Consumer<String>? = null
    }

    companion object {
        private const val KEY_IS_START_FOR_RESULT = "key_is_start_for_result"
        const val REQUEST_CODE = 1000
        const val RESPONSE_CODE = 2000
        const val KEY_COIN_BEAN_LIST = "key_coin_list"
        const val KEY_COIN_BEAN = "key_coin_bean"

        /**
         * Does nothing unless the account permission check passes. Coin assets and the withdraw
         * whitelist switch are fetched together, and zip waits for both. The switch is stored
         * before the screen opens, and only the coin list is forwarded. Errors are swallowed, so
         * on failure the dialog closes and nothing opens.
         */
        fun start(
            activity: Context,
            fromPage: ShenCeUtils.TrackPage = ShenCeUtils.TrackPage.UNKNOWN_PAGE
        ) {
            if (!UsesPermissionUtils.checkAccountPermission(activity, 14)) {
                return
            }
            val progressDialog = ProgressDialog(activity)
            progressDialog.show()
            val allCoinSubj = GetAllCoinsModel.getAllCoinsWithAssets(null)
            val whiteListSwitchSubj = WithdrawPresenter.isEnableWithdrawWhitelist(null)
            // 同时拉取币种资产和白名单开关，保存开关后再打开页面
            val disposable = Observable.zip(
                allCoinSubj, whiteListSwitchSubj,
                BiFunction<MainCoinListBean, Boolean, MainCoinListBean> { allCoins, isEnableWhiteList ->
                    SharedStatusUtils.setIsEnableWithdrawWhiteList(isEnableWhiteList)
                    allCoins
                }).doFinally {
                progressDialog.dismiss()
            }.subscribe({ allCoins ->
                val intent = Intent(activity, WithdrawCoinOptionActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelableArrayList(KEY_COIN_BEAN_LIST, allCoins)
                // Stored under the key the base class is expected to read back into
                // mTrackFromPage, which goToWithdraw forwards.
                bundle.putSerializable("intent_track_from_page", fromPage)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }, { })
            // Dismissing the dialog, whether by the user or by doFinally, disposes the request, so
            // a cancelled load never opens the screen.
            progressDialog.setOnDismissListener { dialogInterface -> disposable.dispose() }
        }

        /**
         * Fetches only the coin assets, with no permission check and no whitelist fetch. It marks
         * the launch as for-result so goToWithdraw returns the chosen coin to the fragment under
         * REQUEST_CODE.
         */
        fun startForResult(fragment: Fragment) {
            val progressDialog = ProgressDialog(fragment.requireContext())
            progressDialog.show()
            val allCoinSubj = GetAllCoinsModel.getAllCoinsWithAssets(null)
            val disposable = allCoinSubj.doFinally {
                progressDialog.dismiss()
            }.subscribe({ allCoins ->
                val intent = Intent(fragment.requireContext(), WithdrawCoinOptionActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelableArrayList(KEY_COIN_BEAN_LIST, allCoins)
                bundle.putBoolean(KEY_IS_START_FOR_RESULT, true)
                intent.putExtras(bundle)
                fragment.startActivityForResult(intent, REQUEST_CODE)
            }, { })
            progressDialog.setOnDismissListener { dialogInterface -> disposable.dispose() }
        }
    }
}
