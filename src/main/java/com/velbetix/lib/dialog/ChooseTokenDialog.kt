/*
 * Shows a full-screen coin picker that loads the whole coin list before it appears, filters it as
 * the user types and reports the chosen row through mClickBack. show() fills coinsList behind a
 * progress dialog and only then calls the base show(). That call runs onCreate, which builds the
 * view and pushes coinsList into mAdapter. Each search builds a new filtered list for notifyList
 * and leaves coinsList as the full source. The 500 ms guard in onCreate reads and writes
 * currentTime, which every instance shares.
 */
package com.velbetix.lib.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.lib.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.databinding.DialogRowcoinOptionBinding
import com.velbetix.lib.dialog.item.DialogCoinOptionDelegate
import com.velbetix.lib.manager.GetAllCoinsModel
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.utils.SortHelper
import com.velbetix.lib.widget.CancelSearchView
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import java.util.Locale

class ChooseTokenDialog(
    private val context: Activity,
    val resultSymbol: String,
    val isShowAll: Boolean = true
) : Dialog(context, R.style.BaseDialog) {

    private lateinit var binding: DialogRowcoinOptionBinding
    /**
     * Separate from the progress dialog that show() creates. Only showProgressDialog,
     * dismissProgressDialog and setmProgressDialogCancelable use it.
     */
    var mProgressDialog: ProgressDialog? = null
    /**
     * Receives the tag of the clicked row view, after dismiss() has been called.
     */
    var mClickBack: BaseCallback<Any>? = null
    val mAdapter by lazy {
        MultiItemTypeAdapter<Any>(context, ArrayList())
            .apply {
                this.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                    override fun onItemClick(
                        view: View,
                        holder: RecyclerView.ViewHolder,
                        position: Int
                    ) {
                        dismiss()
                        mClickBack?.callback(view.tag)
                    }

                    override fun onItemLongClick(
                        view: View,
                        holder: RecyclerView.ViewHolder,
                        position: Int
                    ): Boolean {
                        return false
                    }
                })
            }
    }
    /**
     * Before it is added to mAdapter, onCreate tells it whether the All row is shown and which
     * symbol is current.
     */
    val rowCoinOptionDelegate by lazy {
        DialogCoinOptionDelegate(context)
    }

    val hostActivity: Activity
        get() {
            return context
        }

    /**
     * Holds the full list from the last successful fetch in show(). Searches filter from it and
     * never change it.
     */
    private val coinsList: MutableList<MainCoinListBean.Coin> = ArrayList()

    /**
     * 取消进度条
     */
    fun dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog!!.isShowing()) {
            mProgressDialog?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because currentTime is shared, if any instance ran onCreate less than 500 ms ago, the
        // rest of the setup is skipped and no content view is set.
        if (System.currentTimeMillis() - currentTime < 500) {
            return
        }
        currentTime = System.currentTimeMillis()
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        params?.windowAnimations = R.style.bmf_RightInAndOutStyle
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = params
        // Window features must be requested before the setContentView call below.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogRowcoinOptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cancelSearchView.hideCancelTTV()
        binding.toolbar.tvNavTitle.text = context.getString(R.string.bcm_choose_coin)
        binding.toolbar.ivNavBack.setOnClickListener { dismiss() }

        binding.rowCoinRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rowCoinOptionDelegate.isShowAll = isShowAll
        // An empty resultSymbol leaves the delegate's chooseSymbol as it was.
        if (!TextUtils.isEmpty(resultSymbol)) {
            rowCoinOptionDelegate.chooseSymbol = resultSymbol
        }
        mAdapter.addItemViewDelegate(rowCoinOptionDelegate)
        binding.rowCoinRv.adapter = mAdapter

        binding.cancelSearchView.setTextChangeListener(object : CancelSearchView.TextChangeListener{
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // 去掉首尾空白字符后搜索
                val result = s.toString().trim { it <= ' ' }
                search(result)
            }
        })

        setOnDismissListener { }

        // onCreate runs from the base show() inside the fetch callback, so coinsList is already
        // filled here.
        notifyList(coinsList)
    }

    fun search(result: String) {
        // Searching does nothing until a fetch has filled coinsList.
        if (CollectionUtils.isEmpty(coinsList)) {
            return
        }
        val searchList: ArrayList<MainCoinListBean.Coin> = ArrayList()
        for (mc in coinsList) {
            // Matches a case-insensitive substring of the alias symbol. For example, "btc" keeps
            // "BTC" and "WBTC". A query that trims to "" keeps every entry, including the All row.
            if (AliasManager.getAliasSymbol(mc.symbol)!!.uppercase(Locale.getDefault())
                    .contains(result.uppercase(Locale.getDefault()))) {
                searchList.add(mc)
            }
        }
        // Reorders the matches by how well they fit the query before they are shown.
        SortHelper.getInstance().sortCoinBeanListBySearchMatch(result, searchList)

        notifyList(searchList)
    }

    fun notifyList(lists: List<MainCoinListBean.Coin>?) {
        mAdapter.datas.clear()
        if (lists != null) {
            mAdapter.datas.addAll(lists)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 是否允许手动取消加载框
     * @param cancelable
     */
    fun setmProgressDialogCancelable(cancelable: Boolean) {
        val progressDialog = mProgressDialog ?: return
        progressDialog.setCancel(cancelable)
    }

    /**
     * dialog 展示，先加载全部币种数据，加载完成后再弹出
     */
    override fun show() {
        // This is a local progress dialog, not mProgressDialog, and it covers only this fetch.
        val progressDialog = ProgressDialog(context)
        progressDialog.show()
        // Each show() call refills coinsList. When isShowAll is set, the "All" entry with id 0
        // is added first, ahead of the fetched coins.
        val disposable = GetAllCoinsModel.getAllCoins(true).doFinally {
            progressDialog.dismiss()
        }.subscribe({
            coinsList.clear()
            if (isShowAll) {
                val coin = MainCoinListBean.Coin().apply {
                    this.symbol = context.getString(R.string.bcm_all)
                    this.id = 0L
                }
                coinsList.add(coin)
            }
            if (CollectionUtils.isNotEmpty(it)) {
                coinsList.addAll(it!!)
            }
            // The base show() is called here, not at the end of show(), so the picker appears only
            // once coinsList is ready.
            super.show()
        }, { })
        // Dismissing the progress dialog, either through doFinally or by the user, disposes the
        // subscription. After that, a late result can no longer refill coinsList or show the
        // picker.
        progressDialog.setOnDismissListener {
            disposable.dispose()
        }
    }

    /**
     * 展示进度条
     */
    fun showProgressDialog() {
        // Created once and reused. It is cancellable unless setmProgressDialogCancelable changes
        // that.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(context)
            mProgressDialog!!.setCancel(true)
        }
        mProgressDialog!!.show()
    }

    companion object {
        /**
         * Time in milliseconds of the last onCreate that passed the 500 ms guard, shared by all
         * instances.
         */
        var currentTime: Long = 0
    }
}
