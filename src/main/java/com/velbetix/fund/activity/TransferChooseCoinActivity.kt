/*
 * Lets the user pick one coin from a list passed in the "coins" intent extra, and returns the
 * chosen symbol under "intent_for_result" with RESULT_OK. On start the incoming list is copied
 * into all, sorted by money in descending order, then mirrored into assetList, which the adapter
 * reads by reference. Each search edit rebuilds assetList from all. An empty query restores the
 * full sorted list; any other query keeps the coins whose uppercased alias contains it, and
 * SortHelper then reorders them.
 */
package com.velbetix.fund.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velbetix.fund.R
import com.velbetix.fund.bean.FundsSymbolBean
import com.velbetix.fund.databinding.ActivityTransferChooseCoinBinding
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.config.UrlConstant
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.SortHelper
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.velbetix.lib.widget.BaseHeaderRecyclerAdapter
import com.velbetix.lib.widget.CancelSearchView
import java.math.BigDecimal
import java.util.Comparator

class TransferChooseCoinActivity : RxBaseActivity(), CancelSearchView.TextChangeListener {
    private val binding: ActivityTransferChooseCoinBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityTransferChooseCoinBinding.bind(findRootView(activity))
    }
    private lateinit var coinAdapter: CoinListAdapter
    /**
     * The list the adapter displays. The adapter holds this same instance, so it is only ever
     * changed in place with clear and addAll, never reassigned.
     */
    private lateinit var assetList: MutableList<FundsSymbolBean>
    /**
     * The complete sorted list from the intent, the source every filtered view is rebuilt from.
     */
    private lateinit var all: MutableList<FundsSymbolBean>

    override fun getLayoutId(): Int {
        return R.layout.activity_transfer_choose_coin
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
        mTvNavTitle!!.setText(R.string.bmf_choose_coin)
    }

    override fun initData() {
        // These instances are the ones handed to the adapter in initViews, so they must exist
        // before it runs or the lateinit access throws.
        assetList = ArrayList()
        all = ArrayList()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        coinAdapter = CoinListAdapter(mContext, assetList)
        binding.recySearchAsset.layoutManager = layoutManager
        binding.recySearchAsset.adapter = coinAdapter
        binding.cancelSearchView.setTextChangeListener(this)
        binding.cancelSearchView.hideCancelTTV()
        //数据
        val easyFundsAssetList = intent.extras?.getParcelableArrayList<FundsSymbolBean>("coins")
        all.clear()
        // The !! throws if the activity was started without a "coins" extra.
        all.addAll(easyFundsAssetList!!)
        // Sorting happens once here, so later filters start from money order before SortHelper
        // reorders them.
        sort()
        // position indexes the current assetList, so after filtering it selects the filtered row.
        // The symbol is added to the intent that started this activity, which is then sent back.
        coinAdapter.setOnItemClickListener { view: View?, position: Int ->
            val item = assetList[position]
            intent.putExtra("intent_for_result", item.symbol)
            setResult(RESULT_OK, intent)
            finish()
        }
        assetList.clear()
        assetList.addAll(all)
        coinAdapter.notifyDataSetChanged()
    }

    /**
     * 按金额降序排列
     */
    val comparator: Comparator<FundsSymbolBean> by lazy {
        object : Comparator<FundsSymbolBean> {
            override fun compare(o1: FundsSymbolBean, o2: FundsSymbolBean): Int {
                // Unparseable or null money is placed after all valid amounts; such entries keep
                // their relative order rather than failing the sort.
                val price1 = moneyOf(o1)
                val price2 = moneyOf(o2)
                // The null cases return directly and skip the negation below, so invalid amounts
                // stay last. For valid ones, money 12.5 against 3 compares to 1, negated to -1, so
                // 12.5 sorts first.
                val compare: Int = when {
                    price1 == null && price2 == null -> return 0
                    price1 == null -> return 1
                    price2 == null -> return -1
                    else -> price1.compareTo(price2)
                }
                return -compare
            }
        }
    }

    /**
     * Money that BigDecimal cannot parse makes the constructor throw; that is caught here and
     * reported as null for the comparator.
     */
    private fun moneyOf(bean: FundsSymbolBean): BigDecimal? = try {
        BigDecimal(bean.money)
    } catch (e: java.lang.Exception) {
        null
    }

    /**
     * 排序
     */
    private fun sort() {
        all.sortWith(comparator)
    }

    /**
     * 更新列表
     */
    private fun updateList(query: String) {
        assetList.clear()

        for(i in all.indices) {
            // The query arrives already uppercased from afterTextChanged, so matching ignores
            // case. For example, "BT" matches the alias "btc" as "BTC". The !! throws if the alias
            // lookup returns null.
            if(AliasManager.getAliasSymbol(all[i].symbol)!!.uppercase().contains(query))
                assetList.add(all[i])
        }
        SortHelper.getInstance().sortCoinBeanListBySearchMatch(query, assetList)
        coinAdapter.notifyDataSetChanged()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // The trim removes every character at or below space from both ends, so input made only of
        // whitespace counts as empty.
        val query = s.toString().trim { it <= ' ' }
        if (query.isEmpty()) {
            assetList.clear()
            assetList.addAll(all)
            coinAdapter.notifyDataSetChanged()
            return
        }
        // Uppercased once here so updateList can compare against uppercased aliases.
        updateList(query.uppercase())
    }

    class CoinListAdapter(context: Context, datas: List<FundsSymbolBean>) :
        BaseHeaderRecyclerAdapter<FundsSymbolBean>(context, datas) {
        /**
         * 是否显示持币金额
         */
        private var isShowMoney = true

        override fun onMyCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = inflater.inflate(R.layout.item_funds_asset_old, parent, false)
            return ViewHolder(itemView)
        }

        @SuppressLint("SetTextI18n")
        override fun onMyBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as ViewHolder
            // Stores the bound position for ViewHolder.onClick, which reads it back from the tag.
            vh.itemView.tag = position
            val aliasSymbol = AliasManager.getAliasSymbol(mDatas[position].symbol)
            vh.funds_item_symbol.text = aliasSymbol
            // 图标
            Glide.with(mContext).load(String.format(UrlConstant.COIN_LOGO_FMT, mDatas[position].symbol))
                .placeholder(mContext.resources.getDrawable(R.drawable.vector_token_placeholder))
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(vh.funds_item_icon)
            vh.tv_money.text = mDatas[position].moneyShow
            try {
                val decimal = BigDecimal(mDatas[position].balance)
                // A balance equal to zero, such as "0.000", shows a fixed "0.00" in the secondary
                // colour. Other balances are formatted by DataUtils with the digit count from
                // getValueDigit and shown in the primary colour.
                if (decimal.toDouble() == 0.0) {
                    // When isShowMoney is false, the bcm_hide_money string replaces the number but
                    // the alias symbol is still shown.
                    if (isShowMoney) vh.funds_item_balance.text =
                        "0.00 " + aliasSymbol else vh.funds_item_balance.text =
                        mContext.resources.getString(R.string.bcm_hide_money) + " " + aliasSymbol
                    vh.funds_item_balance.setTextColor(mContext.resources.getColor(R.color.tc_second))
                } else {
                    if (isShowMoney) vh.funds_item_balance.text =
                        DataUtils.formatThousand(
                            decimal.toDouble(),
                            DataUtils.getValueDigit(decimal.toDouble()),
                            false
                        ) + " " + aliasSymbol else vh.funds_item_balance.text =
                        mContext.resources.getString(R.string.bcm_hide_money) + " " + aliasSymbol
                    vh.funds_item_balance.setTextColor(mContext.resources.getColor(R.color.tc_primary))
                }
            } catch (e: Exception) {
                // A balance that cannot be parsed leaves the text empty; the text colour is not
                // reset on this path.
                vh.funds_item_balance.text = ""
            }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
            var funds_item_icon: ImageView
            var funds_item_symbol: TextView
            var funds_item_balance: TextView
            var tv_money: TextView

            init {
                funds_item_icon = itemView.findViewById(R.id.funds_item_icon)
                funds_item_symbol = itemView.findViewById(R.id.funds_item_symbol)
                funds_item_balance = itemView.findViewById(R.id.funds_item_balance)
                tv_money = itemView.findViewById(R.id.tv_money)
                itemView.setOnClickListener(this)
            }

            override fun onClick(v: View) {
                // The tag is cast back to Int, so it relies on onMyBindViewHolder having set the
                // position on this view.
                mHeaderClickListener.onHeaderClickListener(v, v.tag as Int)
            }
        }
    }
}
