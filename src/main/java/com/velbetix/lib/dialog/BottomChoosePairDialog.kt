/*
 * Shows a full-screen picker of IBean rows, filters them by a case-insensitive name search and
 * passes the tapped bean to the Model's callback after closing. Callers hand a Model and the
 * chosen type to show(model, currentType); its list fills the adapter, and search() later narrows
 * the rows from that same list. Each row's bean is kept as the item view tag, which is how the
 * click listener gets it back. With isPair false, onCreate also loads all coins so rows can show
 * coin names beside aliased symbols; otherwise rows show aliased pairs joined by mDelimiter.
 */
package com.velbetix.lib.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velbetix.lib.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.databinding.DialogRowcoinOptionBinding
import com.velbetix.lib.manager.GetAllCoinsModel
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.widget.BottomChooseDialog.IBean
import com.velbetix.lib.widget.BottomChooseDialog.Model
import com.velbetix.lib.widget.BottomDialogBase
import com.velbetix.lib.widget.CancelSearchView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class BottomChoosePairDialog<T : IBean>(context: Context?) :
    BottomDialogBase(context) {

    private var rootView: View? = null
    /**
     * Binds lazily to contentView, so the first access has to come after setContentView in
     * onCreate.
     */
    private val binding: DialogRowcoinOptionBinding by lazy {
        DialogRowcoinOptionBinding.bind(contentView)
    }
    private var cancelTextView: TextView? = null

    private var mModel: Model<*>? = null
    /**
     * Rows whose bean type equals this value show the check mark.
     */
    private var mCurrentType = 0
    var mAccountAdapter: AccountAdapter? = null

    var isPair = true
    var mDelimiter: String = "/"


    /**
     * Used only in non-pair mode to look up each row's coin name by symbol; stays empty until
     * initList's request delivers.
     */
    private var coinsList: List<MainCoinListBean.Coin> = ArrayList()

    override fun onCreate() {
    }

    /**
     * Fetches all coins behind a progress dialog, then replaces coinsList and redraws the rows so
     * names appear.
     */
    fun initList() {
        val showProgressDialog = ProgressDialog(context)
            .apply { show() }
        val disposable = GetAllCoinsModel.getAllCoins(true)
            .doFinally {
                showProgressDialog.dismiss()
            }.subscribe { res ->
                coinsList = res
                mAccountAdapter?.notifyDataSetChanged()
            }
        // Dismissing the progress dialog early disposes the subscription, so closing it cancels
        // the pending request.
        showProgressDialog.setOnDismissListener {
            disposable.dispose()
        }
    }


    /**
     * Filters the model's full list rather than the current rows, so deleting characters widens
     * the results again; for example input "bt" keeps a bean named "BTC/USDT", and an empty input
     * keeps every bean.
     */
    fun search(inputText: String) {
        if (CollectionUtils.isEmpty(mModel?.getmList())) {
            return
        }
        val ibeans: MutableList<IBean> = ArrayList()
        for (o in mModel!!.getmList() as MutableList<*>) {
            val iBean = o as IBean
            if (iBean.name.uppercase().contains(inputText.uppercase())) {
                ibeans.add(iBean)
            }
        }
        notifyList(ibeans)
    }

    /**
     * A null list leaves the adapter data cleared and returns before notifying.
     */
    fun notifyList(list: List<IBean>?) {
        mAccountAdapter?.datas?.clear()
        if (list == null) {
            return
        }
        mAccountAdapter?.datas?.addAll(list)
        mAccountAdapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features have to be requested before setContentView adds content.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_rowcoin_option)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.cancelSearchView.hideCancelTTV()
        binding.toolbar.tvNavTitle.text = context.getString(R.string.bcm_choose_coin_pair)
        binding.toolbar.ivNavBack.setOnClickListener{
            dismiss()
        }

        binding.rowCoinRv.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        mAccountAdapter =
            AccountAdapter(context, R.layout.item_dialog_row_coin_option)
        binding.rowCoinRv.setAdapter(mAccountAdapter)
        mAccountAdapter!!.setOnItemClickListener(object :
            MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The dialog closes before the callback runs with the bean taken from the row's
                // tag.
                dismiss()
                mModel?.callback(view.tag as IBean)
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                return false
            }
        })

        binding.cancelSearchView.setTextChangeListener(object : CancelSearchView.TextChangeListener {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Trim control characters and spaces before filtering
                search(editable.toString().trim { it <= ' ' })
            }
        })

        setOnDismissListener { }
        // onCreate runs once, on the first show, so isPair must be set before the dialog is first
        // shown for coin names to load.
        if (!isPair) {
            initList()
        }
    }

    fun show(model: Model<*>, currentType: Int) {
        mModel = model
        mCurrentType = currentType
        // The model's list is cast unchecked, so its elements must implement IBean.
        show(model.getmList() as List<IBean>)
        if (!TextUtils.isEmpty(model.name)) {
            binding.toolbar.tvNavTitle.text = model.name
        }
    }

    /**
     * super.show() comes first so that, on the first show, onCreate has built the binding and
     * adapter before the search box is cleared and rows are loaded.
     */
    private fun show(list: List<IBean>) {
        // Ignore repeated show requests within 500 ms
        if (System.currentTimeMillis() - currentTime < 500) {
            return
        }
        currentTime = System.currentTimeMillis()
        super.show()
        binding.cancelSearchView?.setEditText("")
        mAccountAdapter?.datas?.clear()
        mAccountAdapter?.datas?.addAll(list)
        mAccountAdapter?.notifyDataSetChanged()
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        lp?.windowAnimations = R.style.bmf_RightInAndOutStyle
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setAttributes(lp)
    }

    inner class AccountAdapter(context: Context?, layoutId: Int) :
        CommonAdapter<IBean>(context, layoutId, mutableListOf()) {
        override fun convert(holder: ViewHolder, bean: IBean, position: Int) {
            val rowCoinName = holder.getView<TextView>(R.id.row_coin_name)
            // Non-pair rows show the full coin name matched by symbol, blank until coinsList loads
            // or when no coin matches, beside the aliased symbol; pair rows hide the name and
            // alias the pair with mDelimiter, "/" by default.
            val symbol = (if (!isPair) {
                rowCoinName.visibility = View.VISIBLE
                val coin = coinsList.find { TextUtils.equals(bean.name, it.symbol) }
                val coinName = coin?.name ?: ""
                rowCoinName.text = coinName
                AliasManager.getAliasSymbol(bean.name)
            } else {
                rowCoinName.visibility = View.GONE
                AliasManager.getAliasPair(bean.name, mDelimiter)
            })
            holder.setText(R.id.row_coin_symbol, symbol)
            val coinIcon = holder.getView<ImageView>(R.id.coin_logo)
            val chosedIcon = holder.getView<ImageView>(R.id.iv_chosed)

            // Only beans with a positive type get an icon loaded with a placeholder; a type of
            // zero or below hides the icon view.
            if (bean.type > 0) {
                coinIcon.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(bean.icon)
                    .placeholder(mContext.resources.getDrawable(R.drawable.vector_token_placeholder))
                    .into(coinIcon)
            } else {
                coinIcon.visibility = View.GONE
            }
            if (mCurrentType == bean.type) {
                chosedIcon.visibility = View.VISIBLE

            } else {
                chosedIcon.visibility = View.GONE
            }
            // The click listener reads this tag to find which bean was chosen.
            holder.itemView.tag = bean
        }

    }

    companion object {
        /**
         * Millisecond stamp of the last accepted show, shared by every instance; starting at 0
         * lets the first show pass the 500 ms check.
         */
        var currentTime: Long = 0
    }
}
