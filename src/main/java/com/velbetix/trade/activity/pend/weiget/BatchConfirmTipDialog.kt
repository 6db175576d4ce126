/*
 * Confirms and sends a bulk cancel of spot orders. checkShow stores the pair, sets the notice
 * through setNotify, selects a BatchBean that carries the order side, and shows the dialog. The
 * list adapter checks every row whose type matches mCurrentBatchBean, and tapping a row replaces
 * that selection. OK posts "orders/delete" with a progress dialog, toasts the outcome and then
 * runs onConfirm. The lateinit views and adapter are assigned only in initData, so nothing may
 * read them before it runs.
 */
package com.velbetix.trade.activity.pend.weiget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.BaseErrorBeanV3
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.trade.R
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlin.math.min
import org.apache.commons.lang.math.NumberUtils

open class BatchConfirmTipDialog(context: Context) : BaseDialogUtils(context), View.OnClickListener {

    val tvTitle by lazy { mRoot.findViewById<TextView>(R.id.tv_title) }

    val tvContent by lazy { mRoot.findViewById<TextView>(R.id.tv_content) }
    private val listSpot by lazy { mutableListOf<BatchBean>() }

    lateinit var mAccountAdapter: ChooseAdapter
    lateinit var btnOk: TextView
    /**
     * A null or empty pair leaves "symbol" out of the request and affects which notice setNotify
     * shows.
     */
    var mPair: String? = null
    /**
     * Only its type is read, both for the checkmarks and for the side sent. onClick dereferences
     * it with !!, so it must be set by checkShow or by a row tap before OK is pressed.
     */
    var mCurrentBatchBean: BatchBean? = null
    lateinit var mRecyclerView: RecyclerView
    /**
     * Runs only after a response passes filterError, meaning its state is 0.
     */
    var onConfirm: (() -> Unit)? = null

    val progressDialog by lazy {
        ProgressDialog(mContext)
    }

    init {
        setLayout(R.layout.btr_batch_confirm_tip_dialog)
        initBuilder()
        // The width is the smaller of 310dp and the screen width minus 40dp. For example, a 600px
        // screen at density 2 gives min(620, 520), which is 520px.
        val w = ScreenUtils.getScreenWidth(context)
        val pad = ScreenUtils.dp2px(context, 40f)
        setWH(min(ScreenUtils.dp2px(context, 310f).toDouble(), (w - pad).toDouble()).toInt(),ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    @SuppressLint("CheckResult")
    open fun batchCancel(bean: BatchBean) {
        // doFinally dismisses this on success, on error, and also when filterError drops the
        // response. In that last case neither subscribe callback runs, and the only toast is
        // filterError's own.
        progressDialog.show()
        val map = HashMap<String, Any>()
        map["market"] = "spot"
        // Type 1 sends side "1"; type 2, or -1 (the sell filter's side passed through checkShow),
        // sends side "-1". Any other type, such as 0 passed through checkShow, sends no side at all.
        if (bean.type == 1) {
            map["side"] = "1"
        } else if (bean.type == 2 || bean.type == -1) {
            map["side"] = "-1"
        }
        // Without a pair the "symbol" key is omitted entirely.
        if (!TextUtils.isEmpty(mPair)) {
            map["symbol"] = mPair?:""
        }
        RxHttpV3.v1Post("orders/delete", map, JsonElement::class.java, null)
            .filter { filterError(it) }
            .doFinally { progressDialog.dismiss() }.subscribe({
                // The empty tip makes showToast fall back to the generic success string.
                showToast(true, "")
                onConfirm?.invoke()
            }, {
                showToast(false, "")
            })
    }

    open fun checkShow(pair: String?, orderSide: Int, isFromTradeRecord: Boolean) {
        mPair = pair
        setNotify(isFromTradeRecord, orderSide)
        // The bean has an empty title and tip, and its type is the order side. The adapter list is
        // not refilled here, so the rows show whatever was loaded last.
        mCurrentBatchBean= BatchBean("", orderSide, "")
        show()
    }

    /**
     * Shows a failure toast and drops the response when its state is not 0.
     */
    fun filterError(bean: BaseErrorBeanV3): Boolean {
        if (bean.state != 0) {
            ToastUtils.show(R.string.btr_cancel_order_fail)
            return false
        }
        return true
    }

    override fun initData() {
        mRecyclerView = mRoot.findViewById(R.id.recycler_chose)
        btnOk = mRoot.findViewById(R.id.tv_ok)
        btnOk.setOnClickListener(this)
        mRoot.findViewById<View>(R.id.tv_cancel).setOnClickListener(this)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mAccountAdapter = ChooseAdapter(mContext, mutableListOf())
        mRecyclerView.adapter = mAccountAdapter
        mAccountAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                // convert stores each row's bean in its tag. Redrawing the whole list moves the
                // checkmark to the new selection.
                mCurrentBatchBean = view.tag as BatchBean
                mAccountAdapter.notifyDataSetChanged()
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

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_ok -> {
                // The dialog closes at once. The result arrives later as a toast, and the separate
                // progress dialog stays up until the request ends.
                batchCancel(mCurrentBatchBean!!)
                dismiss()
            }
        }
    }

    class BatchResultBean : BaseModelBeanV3<String>() {
        /**
         * A string that showToast checks for a positive number before using it.
         */
        var count: String? = null
    }

    class CheckBatchRootBean : BaseModelBeanV3<CheckBatchSpotBean>() {
    }

    class CheckBatchSpotBean {
        var buy: Int = 0;
        var sell: Int = 0;
    }

    /**
     * sucTip is a format string, and showToast inserts the cancelled count into it.
     */
    class BatchBean(val title: String, val type: Int, val sucTip: String) {
        var count: Int = 0;
    }

    inner class ChooseAdapter(context: Context?, datas: MutableList<BatchBean>) :
        CommonAdapter<BatchBean>(
            context,
            R.layout.item_dialog_batch_choose,
            datas
        ) {
        override fun convert(holder: ViewHolder, bean: BatchBean, position: Int) {
            holder.itemView.tag = bean
            holder.setText(R.id.tv_name, bean.title)
            // Hides the divider above the first row only.
            holder.setVisible(R.id.line_top, position != 0)
            // Matching is by type, not by identity, so every row sharing the selected type is
            // drawn checked.
            if (mCurrentBatchBean != null && mCurrentBatchBean!!.type == bean.type) {
                holder.setImageResource(
                    R.id.img_icon,
                    R.drawable.ic_checkmark_selected_20x20
                )
            } else {
                holder.setImageResource(
                    R.id.img_icon,
                    R.drawable.ic_checkmark_unselected_20x20
                )
            }


        }

    }


    /**
     * 设置button文字
     */
    fun setBtnTxt(txt: String) {
        // Needs initData to have run, because btnOk is lateinit.
        btnOk.setText(txt)

    }


    /**
     * Outside the trade record, the notice is hidden without a pair and otherwise warns about
     * other pairs. From the trade record, it is hidden only when there is no pair and the side is
     * 0. For example, an empty pair with side 1 shows the filtered notice.
     */
    fun setNotify(isFromTradeRecord: Boolean, orderSide: Int) {
        if (!isFromTradeRecord) {
            if (TextUtils.isEmpty(mPair)) {
                tvContent.visibility = View.GONE
            } else {
                tvContent.setText(R.string.btr_cancel_order_batch_hidden_other_pair_notify)
                tvContent.visibility = View.VISIBLE
            }
        } else if (TextUtils.isEmpty(mPair) && orderSide == 0) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.setText(R.string.btr_cancel_order_batch_filtered_notify)
            tvContent.visibility = View.VISIBLE
        }
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not shown.
     */
    fun show(list: MutableList<BatchBean>) {
        mAccountAdapter.datas.clear()
        mAccountAdapter.datas.addAll(list)
        mAccountAdapter.notifyDataSetChanged()
        super.show()
    }

    fun showToast(success: Boolean, tip: String?) {
        // A custom tip is used only on success and when it is non-empty. Otherwise the localized
        // success or failure string is shown.
        ToastUtils.show(if (success && !tip.isNullOrEmpty()) tip else mContext.getString(if (success) R.string.btr_batch_cancel_suc else R.string.btr_batch_cancel_fall))
    }

    fun showToast(success: Boolean, result: BatchResultBean?, bean: BatchBean) {
        var temTip: String? = null;
        if (result != null) {
            // count is preferred over result, and each must parse as a number above 0. For
            // example, count "3" fills sucTip's placeholder with 3. With no usable value the
            // generic string is shown.
            if (NumberUtils.isNumber(result.count) && result.count?.toInt()!! > 0) {
                temTip = String.format(bean.sucTip, result.count)
            } else if (NumberUtils.isNumber(result.result) && result.result?.toInt()!! > 0) {
                temTip = String.format(bean.sucTip, result.result)
            }
        }
        showToast(success, temTip)
    }

    fun show(title: String, content: String): Boolean {
        // Passes an empty type.
        return show("", title,content)
    }

    /**
     * Overwrites the title and content text, shows the dialog and always returns true.
     */
    fun show(type: String?, title: String, content: String): Boolean {
                tvTitle.text = title
        tvContent.text = content
        show()
        return true
    }
}
