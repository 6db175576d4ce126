/*
 * Shows the details of one recharge or withdrawal record, identified by the id, type and total
 * passed as intent extras. initData creates the presenter, and initViews wires up the list, opens
 * a progress dialog and asks the presenter for the data. The presenter answers through setInfo,
 * showCopyTxid and closeRequestStatus. After a successful cancel it calls canceSus, which reloads
 * the screen through the pull-to-refresh listener. In profession mode each returned item is its
 * own list row under a header delegate; otherwise all items are shown as one RWDetailsData row.
 */
package com.velbetix.fund.rwdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.fund.R
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.utils.LogUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.widget.AppBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

open class RWDetailsActivity : RxBaseActivity(), RWDetailsConstract.View {

    companion object {
        private const val TAG = "RWDetailsActivity"
        const val KEY_TYPE = "key_type"
        const val KEY_ID = "key_id"
        const val KEY_TOTAL = "key_total"
        const val type_recharge = 0
        const val type_withdraw = 1

        /**
         * Delegates to the five-argument overload with an empty coin.
         */
        fun start(context: Context, id: String, type: Int, totalCount: String) {
            start(context, "", id, type, totalCount)
        }

        fun start(context: Context, coin:String, id: String, type: Int, totalCount: String) {
            LogUtils.d(TAG, "start : %s", totalCount)
            val intent = Intent(context, RWDetailsActivity::class.java)
            // NEW_TASK lets callers start this screen from a non-Activity context, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(KEY_ID, id)
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra(KEY_TOTAL, totalCount)
            context.startActivity(intent)
        }
    }

    private val proDialog: ProgressDialog by lazy { ProgressDialog(this) }
    /**
     * Starts with an empty list; item delegates are registered in initData and initViews.
     */
    val adapter: MultiItemTypeAdapter<Any> by lazy { MultiItemTypeAdapter<Any>(mContext, ArrayList<Any>()) }
    private val rv_rw_details: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_rw_details) }
    private val tv_rw_details_copy: TextView by lazy { findViewById<TextView>(R.id.tv_rw_details_copy) }
    private val smartrl_rw_details: SmartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.smartrl_rw_details) }
    val tv_cancel_bt: TextView by lazy { findViewById<TextView>(R.id.tv_cancel_bt) }
    val appbar_rw_details: AppBar by lazy { findViewById<AppBar>(R.id.appbar_rw_details) }
    var presenter: RWDetailsConstract.Presenter? = null

    /**
     * Read from the intent on each access, defaulting to 0 (recharge) when the extra is missing.
     */
    val type: Int   // 0 表示充值记录 1 表示提现记录
        get() = intent.getIntExtra(KEY_TYPE, 0)

    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        return bindUntilDestroy()
    }

    /**
     * autoRefresh fires the refresh listener set in initViews, which requests the details again.
     */
    override fun canceSus() {
        smartrl_rw_details.autoRefresh()
    }

    /**
     * Ends both loading indicators, because a request can start from the initial dialog or from a
     * pull-to-refresh.
     */
    override fun closeRequestStatus() {
        proDialog.dismiss()
        smartrl_rw_details.finishRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.bmf_activity_rwdetails
    }

    override fun initData() {
        // Keeps any presenter that is already assigned, so a presenter set before this call is not
        // replaced.
        presenter = presenter ?: RWDetailsPresenterNew(this)
        if (SharedStatusUtils.isProfession()) {
            adapter.addItemViewDelegate(RWHeaderDelegate(mContext))
        }
    }

    override fun initToolBar() {
        appbar_rw_details.setTitle(if (type == type_recharge) R.string.bmf_recharge_details else R.string.bmf_withdraw_details)
        appbar_rw_details.setBackgroundResource(R.color.bg_extra_light_gray)
        setLightStutasBarStyle(R.color.bg_extra_light_gray)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        adapter.addItemViewDelegate(RWItemDelegate())
        rv_rw_details.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        rv_rw_details.adapter = adapter
        proDialog.show()
        // If the presenter is still null here, no first request is sent and the progress dialog
        // stays open, so initData must run before initViews.
        if (presenter != null)
            presenter!!.getInfo("", intent.getStringExtra(KEY_ID) ?: "", type, intent.getStringExtra(KEY_TOTAL)
                    ?: "")
        tv_rw_details_copy.text = getString(R.string.bcm_copy) + " Txid"
        tv_rw_details_copy.setOnClickListener {
            if (presenter != null)
                presenter!!.copyTxid()
        }
        // Cancel and refresh both use this id; the coin passed to getInfo is always empty on this
        // screen.
        val distributeId = intent.getStringExtra(KEY_ID) ?: ""
        tv_cancel_bt.setOnClickListener {
            if (presenter != null)
                presenter!!.cancel(distributeId)
        }
        smartrl_rw_details.setOnRefreshListener {
            if (presenter != null)
                presenter!!.getInfo("", distributeId, type, intent.getStringExtra(KEY_TOTAL)
                        ?: "")
        }
    }

    /**
     * Replaces the whole list on each call. Outside profession mode every item is wrapped into a
     * single RWDetailsData row; in profession mode each item becomes its own row. The cancel
     * button is visible only in profession mode with cancel == 1; for example, cancel 0 or
     * non-profession mode hides it.
     */
    override fun setInfo(data: List<Any>, cancel: Int) {
        adapter.getDatas().clear()
        if (!SharedStatusUtils.isProfession()) {
            val detail = RWDetailsData(data)
            val list = java.util.ArrayList<Any>()
            list.add(detail)
            adapter.getDatas().addAll(list)
        } else {
            adapter.getDatas().addAll(data)
        }

        adapter.notifyDataSetChanged()

        if (SharedStatusUtils.isProfession()) {
            if (cancel == 1)
                tv_cancel_bt.visibility = View.VISIBLE
            else
                tv_cancel_bt.visibility = View.GONE
        }else{
            tv_cancel_bt.visibility = View.GONE
        }
    }


    override fun showCopyTxid(isShow: Boolean) {
        tv_rw_details_copy.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
