/*
 * A bottom-sheet dialog that lets the user pick one coin from their holdings and returns it
 * through the selection callback. After onPostCreate installs the layout, it subscribes
 * assetsCallback to the assets manager. Each delivery refills mList with the coins whose cnyValue
 * is non-zero, sorts them by estimated value from largest to smallest, and refreshes RvAdapter,
 * which reads the same list. The caller's one-slot selectedCoinBean array is shared with the
 * adapter. Tapping a row writes that coin into slot 0, then onClick passes it to the callback and
 * dismisses, and dismiss unsubscribes the observer.
 */
package com.velbetix.account.ui.sendred

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velbetix.account.R
import com.velbetix.account.databinding.DialogRedPacketSelectCoinBinding
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.widget.MyViewHolder
import com.velbetix.lib.component.Router
import com.velbetix.lib.config.UrlConstant
import com.velbetix.lib.model.MainCoinListBean.Coin
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Comparator

/**
 *Describe: 选择币种对话框
 *
 */
class RedPacketSelectCoinDialog(
    private val mContext: Context,
    private val selectedCoinBean: Array<Coin?>,
    private val mSelectedCallback: BaseCallback<Coin>,
) : BottomDialogBase(mContext), View.OnClickListener {


    /**
     * Backing list for RvAdapter, which holds this same instance, so the list is changed in place
     * rather than replaced.
     */
    private val mList: MutableList<Coin> = ArrayList()

    /**
     * Binds lazily to contentView, so it must not be touched before setContentView runs in
     * onPostCreate.
     */
    private val binding by lazy {
        DialogRedPacketSelectCoinBinding.bind(contentView)
    }

    private val mAssetsManager by lazy {
        Router.getFundService().getAssetsManager(2)
    }

    @SuppressLint("NotifyDataSetChanged")
    private val assetsCallback = BaseCallback<List<Coin>> {
        // Clearing first makes each delivery replace the previous contents instead of appending to
        // them; if nothing passes the filter, the list stays empty and the empty view is shown.
        mList.clear()
        val mCoins = hasCoins(it)
        if (CollectionUtils.isEmpty(mCoins)) {
            //没有币种的情况处理
            binding.llEmptyView.visibility = View.VISIBLE
        } else {
            binding.llEmptyView.visibility = View.GONE
            mList.addAll(mCoins)
            mList.sortWith(cnyCompare)
        }
        binding.rvContent.adapter?.notifyDataSetChanged()
    }

    private fun hasCoins(mCoins: List<Coin>): List<Coin> {
        val list = ArrayList<Coin>()
        val tmpCoins = mCoins
        for (coin in tmpCoins) {
            // Keeps a coin only if its cnyValue parses to a non-zero number, so "0" and "0.00"
            // both drop out.
            if (coin.cnyValue!!.toFloat() != 0f) {
                list.add(coin)
            }
        }
        return list
    }

    /**
     * Value of one coin unit: cnyValue divided by totalBalance, kept to 12 decimals; for example,
     * 50 / 10 gives 5.000000000000.
     */
    private fun calUnitPrice(data: Coin): BigDecimal {
        return BigDecimal(data.cnyValue)
            .divide(BigDecimal(data.totalBalance),
                12,
                BigDecimal.ROUND_HALF_UP)
    }

    private fun calUnitUSDPrice(data: Coin): BigDecimal {
        return BigDecimal(data.usdValue)
            .divide(BigDecimal(data.totalBalance),
                12,
                BigDecimal.ROUND_HALF_UP)
    }

    /**
     * Sorts in descending order: it returns 1 when o2 is worth more, 0 when both are equal and -1
     * otherwise, so a coin worth 20 sorts before one worth 5; any exception falls back to -1.
     */
    var cnyCompare: Comparator<Coin> = object : Comparator<Coin> {
        override fun compare(o1: Coin, o2: Coin): Int {
            var ret = -1
            try {
                val bLValue = coinValueOrZero(o1)
                val bRValue = coinValueOrZero(o2)

                ret = if (bRValue.toDouble() > bLValue.toDouble()) {
                    1
                } else if (bRValue.toDouble() >= bLValue.toDouble()) {
                    0
                } else {
                    -1
                }
            } catch (_: Exception) {}

            return ret

        }
    }

    private fun coinValueOrZero(coin: Coin): BigDecimal {
        return try {
            // Estimates the holding as balance times unit price. A null balance, a zero
            // totalBalance (the division throws) or an empty or non-numeric result all land in the
            // catch and count as zero.
            BigDecimal(calValuePrice(coin.balance!!, calUnitPrice(coin), calUnitUSDPrice(coin)))
        } catch (_: Exception) {
            BigDecimal.ZERO
        }
    }

    /**
     * 计算价值价格
     */
    private fun calValuePrice(
        coinNum: String,
        unitPrice: BigDecimal,
        unitUSDPrice: BigDecimal,
    ): String {
        // An empty balance gives an empty string, which the BigDecimal constructor in
        // coinValueOrZero rejects, so that coin sorts as zero.
        if (TextUtils.isEmpty(coinNum)) {
            return ""
        }
        val coinNumBD = BigDecimal(coinNum)
        // Continuing the example above, a unit price of 5 times a balance of 4 gives 20.0000000000
        // after rounding to 10 places.
        val cnyStr = unitPrice.multiply(coinNumBD)
            .setScale(10, BigDecimal.ROUND_HALF_UP)
            .toPlainString()
        val usdStr = unitUSDPrice.multiply(coinNumBD).setScale(
            10, BigDecimal.ROUND_HALF_UP
        ).toPlainString()
        // The CNY and USD amounts are both passed to CurrencyUtils.getRateMoney, and its string
        // result becomes the value used for sorting.
        return CurrencyUtils.getRateMoney(cnyStr, usdStr)
    }

    private fun goTransfer() {
        Router.getFundService().startAssetTransferActivityNew(mContext, 1, "")
    }


    @Suppress("UNCHECKED_CAST")
    private fun removeCallback() {
        // Removes the same object that was passed to addObserve in onPostCreate, cast in the same
        // way.
        mAssetsManager.removeObserve(assetsCallback as BaseCallback<Any>)
    }

    override fun dismiss() {
        super.dismiss()
        // Runs on every dismissal, including the one after a row tap, so no later asset updates
        // reach this dialog's list.
        removeCallback()
    }

    override fun onClick(v: View) {
        // The recharge and transfer buttons both open the same transfer screen.
        if (v.id == R.id.tv_recharge) {
            goTransfer()
        } else if (v.id == R.id.tv_assets_transfer) {
            goTransfer()
        } else if (v.id == R.id.item_funds_layout) {
            // The tag is the Coin set in onBindViewHolder; the adapter's own listener has already
            // written it into selectedBean slot 0 before this runs.
            val coin = v.tag as Coin
            mSelectedCallback.callback(coin)
            dismiss()
        }
    }

    override fun onCreate() {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPostCreate() {
        super.onPostCreate()
        setContentView(R.layout.dialog_red_packet_select_coin)

        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)

        binding.tvRecharge.setOnClickListener(this)
        binding.tvAssetsTransfer.setOnClickListener(this)
        binding.rvContent.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // Passes mList itself and the caller's selection array, so the adapter sees later list
        // changes and the current selection.
        binding.rvContent.adapter = RvAdapter(mContext, mList, this, selectedCoinBean)
        // The subscription is bound to the content view through RxLifecycle and is also removed
        // explicitly in dismiss.
        mAssetsManager.addObserve(getContext(), RxLifecycleAndroid.bindView<Any>(
            contentView), assetsCallback as BaseCallback<Any>)
    }


    class RvAdapter(
        var context: Context, var mData: List<Coin>,
        var ocl: View.OnClickListener,
        val selectedBean: Array<Coin?>,
    ) :
        RecyclerView.Adapter<MyViewHolder>() {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val data = mData[position]
            //绑定视图
            Glide.with(context)
                .load(java.lang.String.format(UrlConstant.COIN_LOGO_FMT_Vote, data.icon_url))
                .placeholder(context.resources.getDrawable(R.drawable.vector_token_placeholder))
                .into((holder.getView(R.id.img_icon_coin) as ImageView))
            holder.setText(
                R.id.tv_coin_name,
                AliasManager.getAliasSymbol(data.symbol)
            )

            holder.setText(
                R.id.tv_balance, context.getString(
                    R.string.bac_available_balance,
                    NumberFormatUtils.formatLeast2dot(data.balance)
                )
            )
            // The displayed valuation comes from usdValue converted by CurrencyUtils, formatted
            // with thousands separators and 2 decimals, then prefixed with the currency symbol.
            val price_value = DataUtils.formatThousand(CurrencyUtils.getRateMoneyFromUSDT(data.usdValue), 2, false)
            holder.setText(R.id.tv_price_value,
                context.getString(R.string.bac_appraisement,
                    String.format("%s %s", CurrencyUtils.getSymbol(), price_value)))
            holder.setTag(R.id.item_funds_layout, data)
            holder.getView<View>(R.id.item_funds_layout).setOnClickListener {
                // Records the choice in the shared array before handing the click to the dialog's
                // onClick.
                selectedBean[0] = data
                ocl.onClick(it)

            }
            // A row counts as selected when its symbol equals the symbol of the coin in slot 0; a
            // selected row gets the theme colour and a visible check mark.
            holder.setTextColor(
                R.id.tv_coin_name,
                ContextCompat.getColor(context, 
                    if (selectedBean[0] != null && selectedBean[0]!!.symbol == data.symbol) R.color.theme else R.color.strong))

            holder.setVisibleOrInvisible(R.id.iv_check_mark,
                selectedBean[0] != null && selectedBean[0]!!.symbol == data.symbol)
        }

        override fun onCreateViewHolder(parent: ViewGroup, p1: Int): MyViewHolder {
            val view = inflater.inflate(R.layout.bma_item_red_coin, parent, false)
            return MyViewHolder(context, view)
        }
        
    }
}
