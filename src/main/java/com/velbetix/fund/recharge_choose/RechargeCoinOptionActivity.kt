/*
 * Shows a searchable list of coins so the user can pick one, then either hands the choice back to
 * the caller or opens RechargeActivity. The companion launchers fetch the coin list through
 * GetAllCoinsModel while a progress dialog is shown, and put it into the intent bundle along with
 * a type code and an optional preselected symbol. initViews reads these back, sorts the coins by
 * name and builds two adapters that share one row delegate: the full list, headed by a header row,
 * and a list of search results. Typing in the search view switches which RecyclerView is visible
 * and refills the result list. Clicks in either list and symbols picked from the header all go
 * through setResult, which branches on the type code.
 */
package com.velbetix.fund.recharge_choose

import android.annotation.SuppressLint
import android.app.Activity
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
import com.velbetix.fund.recharge.RechargeActivity
import com.velbetix.fund.rowrecord.record.RWRecordActivity
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.alias.IAliasSymbol
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.java8.Consumer
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.GetAllCoinsModel
import com.velbetix.lib.model.MainCoinListBean.Coin
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.SortHelper
import com.velbetix.lib.widget.CancelSearchView
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import java.util.Locale

/**
 * 币种选择界面
 */
class RechargeCoinOptionActivity : RxBaseActivity() {

    /**
     * Holds the full list; it is visible while the search text is blank and hidden while a query
     * is active.
     */
    private var clRvContainer: ConstraintLayout? = null
    private var rowCoinRv: RecyclerView? = null
    private var rowCoinSearchedRv: RecyclerView? = null
    private var searchView: CancelSearchView? = null
    private var adapter: MultiItemTypeAdapter<Any>? = null
    private var searchedAdapter: MultiItemTypeAdapter<Any>? = null
    private var rowCoinHeaderDelegate: RechargeCoinHeaderDelegate? = null
    /**
     * Mixed item list: the header bean first, then the optional "all" coin, then the coins; the
     * adapter hands each item to whichever delegate claims its type.
     */
    private val mList: MutableList<Any> = ArrayList()
    /**
     * Holds only Coin entries and is rebuilt on every non-blank text change.
     */
    private val mSearchedList: MutableList<Any> = ArrayList()
    /**
     * A single instance kept at position 0 of mList; setResult checks its visibility flag before
     * refreshing the history widget.
     */
    private val headerItemBean = HeaderItemBean()

    /**
     * Stays null until initViews reads the bundle; the search listener returns early while it is
     * null.
     */
    private var coins: MutableList<Coin>? = null
    /**
     * Type code from the bundle, which defaults to 0 when absent; 0 matches no special branch, so
     * setResult ends in onChosenCoin.
     */
    private var type = 0
    /**
     * Passed to the row delegate as chooseSymbol only when it is non-empty.
     */
    private var resultSymbol: String? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun initList() {
        // The header must come first; the click listener skips any item that is not a Coin, so the
        // header row never produces a result.
        mList.add(headerItemBean)
        // For type 1110 a synthetic coin with id 0 and the localized "all" label goes in at
        // position 1; it returns through onChosenCoin like a real coin, so the caller receives
        // coin_id 0.
        if (type == 1110) {
            val coin = Coin().apply {
                id = 0
                symbol = getString(R.string.bmf_all)
            }
            mList.add(coin)
        }
        // Throws if the bundle had no coin list; initViews calls this only after reading and
        // sorting coins.
        mList.addAll(coins!!)
    }

    private fun initListener() {
        adapter!!.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The bounds check drops clicks whose position no longer exists in the list.
                if (mList.isNotEmpty() && mList.size > position ) {
                    val item = mList[position]
                    if (item !is Coin) {
                        return
                    }
                    setResult(item)
                }
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
        // The search list has no header, so an adapter position indexes mSearchedList directly.
        searchedAdapter!!.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                if (mSearchedList.isNotEmpty() && mSearchedList.size > position) {
                    val item = mSearchedList[position]
                    if (item !is Coin) {
                        return
                    }
                    setResult(item)
                }
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
        searchView!!.setTextChangeListener(object : CancelSearchView.TextChangeListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            @SuppressLint("NotifyDataSetChanged")
            override fun afterTextChanged(s: Editable) {
                if (coins == null) {
                    return
                }
                // The trim removes every character at or below a space, which covers control
                // characters as well as spaces.
                val trim = s.toString().trim { it <= ' ' }
                // A blank query shows the full list again and leaves the old results in
                // mSearchedList untouched.
                if (TextUtils.isEmpty(trim)) {
                    clRvContainer!!.visibility = View.VISIBLE
                    rowCoinSearchedRv!!.visibility = View.GONE
                } else {
                    clRvContainer!!.visibility = View.GONE
                    rowCoinSearchedRv!!.visibility = View.VISIBLE

                    mSearchedList.clear()
                    for (coin in coins!!) {
                        // Matching uses the alias symbol, not the raw symbol, and ignores case
                        // under the default locale; for example, the query "bt" matches an alias
                        // "BTC".
                        val aliasSymbol = AliasManager.getAliasSymbol(coin.symbol)
                        if (aliasSymbol!!.uppercase(Locale.getDefault()).contains(trim.uppercase(Locale.getDefault()))) {
                            mSearchedList.add(coin)
                        }
                    }

                    // 根据搜索字符排序
                    SortHelper.getInstance().sortCoinBeanListBySearchMatch(trim, mSearchedList as List<IAliasSymbol>)
                    // The notify comes after the sort so that the RecyclerView draws the results
                    // in their match order.
                    searchedAdapter!!.notifyDataSetChanged()
                }
            }
        })
    }

    override fun bindView() {
        super.bindView()
        // These ids must exist in the layout from getLayoutId, because initViews and the listeners
        // dereference the views with !!.
        rowCoinRv = v(R.id.row_coin_rv)
        rowCoinSearchedRv = v(R.id.row_coin_searched_rv)
        clRvContainer = v(R.id.cl_rv_container)
        searchView = v(R.id.cancelSearchView)
    }

    override fun getLayoutId(): Int = R.layout.bmf_activity_rowcoin_option

    override fun initData() {}

    override fun initToolBar() {
        setLightStutasBarStyle()
        mTvNavTitle!!.setText(R.string.bmf_choose_coin)
        // The menu entry shows a tinted icon and opens RWRecordActivity.
        mTvNavMenu!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bmf_ic_recharge_record, 0, 0, 0)
        TextViewCompat.setCompoundDrawableTintList(
            mTvNavMenu!!,
            ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.strong))
        )
        mTvNavMenu!!.visibility = View.VISIBLE
        mTvNavMenu!!.setOnClickListener { RWRecordActivity.lanch(mContext, null, 0) }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The bundle must carry the keys written by the startForResult and startForRecharge
        // launchers; a null bundle throws here.
        resultSymbol = savedInstanceState!!.getString(KEY_SYMBOL)
        type = savedInstanceState.getInt("intent_type")
        coins = savedInstanceState.getParcelableArrayList(KEY_COINLIST)
        // Sorting in place before initList means the full list and the search source share the
        // same name order.
        coins?.sortWith(SortHelper.getInstance().createNameComparator())
        initList()

        searchView!!.hideCancelTTV()
        // Only types 1231 and 1120 show the header; its listener finds the coin whose symbol
        // equals the one picked and routes it through setResult.
        if (type == 1231
            || type == 1120
        ) {
            //选币组件 event
            headerItemBean.listener = Consumer<String?> { symbol ->
                coins?.let {
                    for (coin in it) {
                        if (TextUtils.equals(coin.symbol, symbol)) {
                            setResult(coin)
                        }
                    }
                }
            }
            headerItemBean.isVisibility = true
        } else {
            headerItemBean.isVisibility = false
        }
        adapter = MultiItemTypeAdapter(this, mList)
        val rowCoinPage = RechargeCoinOptionDelegate()
        // The flag is true only for types 1110 and 1120.
        rowCoinPage.flag =
            type == 1110 || type == 1120
        rowCoinPage.type = type
        if (!TextUtils.isEmpty(resultSymbol)) {
            rowCoinPage.chooseSymbol = resultSymbol
        }
        // The header delegate receives the type and the same coins list that search reads from.
        rowCoinHeaderDelegate = RechargeCoinHeaderDelegate(type, coins)
        adapter!!.addItemViewDelegate(rowCoinHeaderDelegate)
        adapter!!.addItemViewDelegate(rowCoinPage)
        rowCoinRv!!.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        rowCoinRv!!.adapter = adapter

        //搜索结果
        searchedAdapter = MultiItemTypeAdapter(this, mSearchedList)
        // The same delegate instance serves both adapters, so flag, type and chooseSymbol behave
        // the same in both lists.
        searchedAdapter!!.addItemViewDelegate(rowCoinPage)
        rowCoinSearchedRv!!.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        rowCoinSearchedRv!!.adapter = searchedAdapter
        // Listeners are registered last because they dereference both adapters and the search
        // view, which are set above.
        initListener()
    }

    override fun isAnim(): Boolean = true

    private fun setResult(bean: Coin) {
        // Type 1110 and any unlisted type finish at once with a result. Type 1231 saves the symbol
        // to the "RECHARGE" history and opens recharge. Type 1120 saves the history too, but stays
        // open with a toast when deposits for that coin are disabled.
        if (type == 1110) {
            onChosenCoin(bean)
        } else if (type == 1231) { //充币，选择的币种加入到历史搜索中
            rowCoinHeaderDelegate!!.saveHistory("RECHARGE", bean.symbol)
            if (headerItemBean.isVisibility) {
                rowCoinHeaderDelegate!!.refreshHistoryCoinWidget()
            }
            goToRecharge(bean)
        } else if (type == 1120) { //充币带返回数据
            rowCoinHeaderDelegate!!.saveHistory("RECHARGE", bean.symbol)
            if (headerItemBean.isVisibility) {
                rowCoinHeaderDelegate!!.refreshHistoryCoinWidget()
            }
            if (bean.enable_deposit == 0) {
                ToastUtils.show(R.string.bcm_recharge_paused)
            } else {
                onChosenCoin(bean)
            }
        } else {
            onChosenCoin(bean)
        }
    }

    /**
     * The result carries the whole coin plus its symbol, name and id under result code 200, so a
     * caller has to compare against 200 rather than RESULT_OK.
     */
    fun onChosenCoin(bean: Coin) {
        val intent = Intent()
        intent.putExtra("coinBean", bean)
        intent.putExtra("symbol", bean.symbol)
        intent.putExtra("name", bean.name)
        intent.putExtra("coin_id", bean.id)
        setResult(200, intent)
        finish()
    }

    fun goToRecharge(bean: Coin) {
        if (bean.enable_deposit == 0) {
            ToastUtils.show(R.string.bcm_recharge_paused)
        } else {
            // The screen finishes before RechargeActivity starts, passing -1 and the full coin
            // list along with the symbol.
            finish()
            RechargeActivity.start(mContext, mTrackFromPage, bean.symbol, -1, coins)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the search field never keeps focus when the screen comes back.
        searchView!!.clearEditFocus()
    }

    @Keep
    class HeaderItemBean {
        @JvmField
        var isVisibility = false
        @JvmField
        var listener: Consumer<String?>? = null
    }

    companion object {
        /**
         * Key for the preselected symbol that is marked in the rows.
         */
        private const val KEY_SYMBOL = "SYMBOL" // 带回结果粗
        private const val KEY_COINLIST = "KEY_COINLIST"

        /**
         * 充币选币
         */
        @JvmStatic
        fun startForResult(
            activity: Activity, type: Int, symbol: String?, requestCode: Int, isUseCache: Boolean = true
        ) {
            // The dialog's dismiss listener disposes the subscription, so if the dialog is
            // dismissed before the coins arrive, nothing opens. doFinally dismisses it once the
            // fetch ends.
            val progressDialog = ProgressDialog(activity)
            progressDialog.show()
            val subscribe = GetAllCoinsModel.getAllCoins(isUseCache)
                .doFinally(progressDialog::dismiss).subscribe { coins ->
                    val intent = Intent(activity, RechargeCoinOptionActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("intent_type", type)
                    bundle.putParcelableArrayList(KEY_COINLIST, coins)
                    bundle.putString(KEY_SYMBOL, symbol)
                    intent.putExtras(bundle)
                    activity.startActivityForResult(intent, requestCode)
                }
            progressDialog.setOnDismissListener { subscribe.dispose() }
        }

        /**
         * 充币选币
         */
        @JvmStatic
        fun startForResult(
            fragment: Fragment, type: Int, symbol: String?, requestCode: Int, isUseCache: Boolean = true
        ) {
            // Same flow, but the result goes to the fragment's onActivityResult.
            val progressDialog = ProgressDialog(fragment.requireContext())
            progressDialog.show()
            val subscribe = GetAllCoinsModel.getAllCoins(isUseCache)
                .doFinally(progressDialog::dismiss).subscribe { coins ->
                    val intent = Intent(fragment.requireContext(), RechargeCoinOptionActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("intent_type", type)
                    bundle.putParcelableArrayList(KEY_COINLIST, coins)
                    bundle.putString(KEY_SYMBOL, symbol)
                    intent.putExtras(bundle)
                    fragment.startActivityForResult(intent, requestCode)
                }
            progressDialog.setOnDismissListener { subscribe.dispose() }
        }

        @JvmStatic
        fun startForRecharge(context: Context, fromPage: ShenCeUtils.TrackPage?) {
            val progressDialog = ProgressDialog(context)
            progressDialog.show()
            // This launcher always uses type 1231 and passes no symbol; it starts the screen
            // without expecting a result, since a pick leads on to RechargeActivity.
            val subscribe = GetAllCoinsModel.getAllCoins(null)
                .doFinally(progressDialog::dismiss).subscribe {
                    coins ->
                    val intent = Intent(context, RechargeCoinOptionActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("intent_type", 1231)
                    bundle.putParcelableArrayList(KEY_COINLIST, coins)
                    intent.putExtra("intent_track_from_page", fromPage)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            progressDialog.setOnDismissListener { subscribe.dispose() }
        }
    }
}
