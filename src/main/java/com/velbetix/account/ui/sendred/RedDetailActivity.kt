/*
 * Shows the details of one red packet, identified by the random code passed to start(). initData
 * reads the extras and initViews sets the views, shows placeholder totals and sends the detail
 * request. When the request succeeds, the callback stores the response and calls updateContect,
 * which fills the header, the highlighted count summary, the recipient list and the share row. The
 * adapter and updateContect share mData, which is refilled in place. The share button works only
 * after a response has been stored.
 */
package com.velbetix.account.ui.sendred

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.velbetix.account.R
import com.velbetix.account.databinding.ActivityRedDetailBinding
import com.velbetix.account.ui.sendred.bean.RedDetailBean
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.network.NetCallbackSimple
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.network.net.redRecordDetail
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.velbetix.lib.widget.LayoutType
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class RedDetailActivity : RxBaseActivity(), View.OnClickListener {

    private val binding: ActivityRedDetailBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityRedDetailBinding.bind(findRootView(activity))
    }

    /**
     * Backing list shared with ConentAdapter; updateContect clears and refills it in place and
     * then notifies the adapter, so the adapter always reads this same list.
     */
    val mData = mutableListOf<RedDetailBean.RedpacketinBean>()

    /**
     * Sent as the "random" request parameter and copied onto redpacketout before sharing.
     */
    var mRandom: String = ""

    /**
     * Lazy, so mContext must be non-null when first touched; initViews is the first access.
     */
    private val adapter: ConentAdapter by lazy {
        ConentAdapter(mContext!!, R.layout.item_red_fragment, mData)
    }

    private val requestModel by lazy {
        redRecordDetail.build(mContext, RedDetailBean::class.java)
    }

    /**
     * True when opened from the sender side: the coin value views are hidden, and this flag is one
     * of the two conditions for showing the share row.
     */
    var mIsSend = false

    /**
     * Stays null until the first successful response, so a tap on share before then does nothing.
     */
    var mRedDetailBean: RedDetailBean? = null

    private val netCallback by lazy {
        object : NetCallbackSimple<RedDetailBean> {

            override fun onSuc(result: BaseModelBeanV1.ResultBeanX<RedDetailBean>) {
                mRedDetailBean = result.result
                updateContect()
            }

            override fun onFail(err: ResponseError): Boolean {
                // Only the list area switches to the empty state; the header keeps the placeholder
                // text set in initViews.
                binding.tpLayout.change(LayoutType.EMPTY)
                return false
            }

            /**
             * Ties the request to the activity so it stops when the activity is destroyed.
             */
            override fun bindLifecycle(): LifecycleTransformer<Any> = bindUntilDestroy()
        }
    }

    val sharePop: RedSharePop by lazy {
        RedSharePop(this)
    }

    companion object {
        fun start(context: Context, random: String, isSend: Boolean) {
            val intent = Intent(context, RedDetailActivity::class.java)
            // These extra keys must match the ones read in initData.
            intent.putExtra("intent_code", random)
            intent.putExtra("intent_code_1", isSend)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_red_detail

    override fun initData() {
        // A missing extra falls back to an empty code and to the receiver view (false).
        mRandom = intent.getStringExtra("intent_code") ?: ""
        mIsSend = intent.getBooleanExtra("intent_code_1", false)
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_light_midGray)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        if (mIsSend) {
            binding.llAllCoin.visibility = View.GONE
            binding.imgIcCoin.visibility = View.GONE
            binding.tvCoinValue.visibility = View.GONE
            binding.tvTipWallet.visibility = View.GONE
        } else {
            binding.llAllCoin.visibility = View.VISIBLE
            binding.imgIcCoin.visibility = View.VISIBLE
            binding.tvCoinValue.visibility = View.VISIBLE
            binding.tvTipWallet.visibility = View.VISIBLE
        }
        binding.ivNavBack.setOnClickListener(this)
        binding.btRedShare.visibility = View.VISIBLE
        binding.btRedShare.setOnClickListener(this)
        fetchData()
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
        // Placeholder summary shown until data arrives; "-/-" fills the count slot, so handleNum
        // highlights it just as it later highlights the real count.
        val defaultShow = getString(R.string.bcm_default_show_text)
        val sum = getString(R.string.bac_received_red_packet_detail).format(
            "-/-",
            defaultShow,
            defaultShow,
            "",
        )
        handleNum(sum, "-/-")
    }

    private fun fetchData() {
        val params: MutableMap<String, Any> = mutableMapOf<String, Any>()
        params["random"] = mRandom
        requestModel.request(params, netCallback)
    }

    /**
     * Makes the first occurrence of num in txt bold and tc_primary coloured, e.g. num "3/10"
     * inside the summary; only that first match is styled.
     */
    private fun handleNum(txt: String, num: String) {
        val sp = SpannableStringBuilder(txt)
        val color = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.tc_primary))
        val first = txt.indexOf(num)
        val end = first + num.length
        val bold = StyleSpan(Typeface.BOLD)
        sp.setSpan(bold, first, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sp.setSpan(color, first, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvRedNum.text = sp
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    fun updateContect() {
        mRedDetailBean?.run {
            redpacketout?.run {
                val senderFormat = getString(R.string.bac_red_packet_sender)
                binding.tvAccountName.text = String.format(senderFormat, nickname)
                binding.tvRedDesc.text = desc
                binding.tvSumCoin.text = "${user_amount.toString()}"
                binding.tvSumUnit.text = "${AliasManager.getAliasSymbol(coin_symbol)}"
                // Fiat value is chosen from user_cny or user_usd by CurrencyUtils and prefixed
                // with the currency symbol.
                binding.tvCoinValue.text = CurrencyUtils.getSymbol() + " " + CurrencyUtils.getRateMoney(user_cny, user_usd)

                Glide.with(mContext).load(UrlUtils.getSymbolIconUrl(coin_symbol))
                    .placeholder(mContext.resources.getDrawable(R.drawable.vector_token_placeholder))
                    .into(binding.imgIcCoin)

                if (isLuckyMode()) {
                    val drawable = mContext.getDrawable(R.drawable.bac_ic_lucky_red_packet2)
                    // setCompoundDrawables draws with the drawable's own bounds, so without
                    // setBounds the icon would not be visible.
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    binding.tvAccountName.setCompoundDrawables(null, null, drawable, null)
                } else {
                    // Clears any lucky icon left from a previous response.
                    binding.tvAccountName.setCompoundDrawables(null, null, null, null)
                }

                // For example, out_number 3 and number 10 give "3/10", which is both inserted into
                // the summary and highlighted.
                val str = "${out_number}/${number}"

                val strTo = getString(R.string.bac_received_red_packet_detail).format(
                    str,
                    out_amount,
                    amount,
                    coin_symbol,
                )
                handleNum(strTo, str)
            }

            redpacketin?.run {
                // Cleared first so a repeated response does not append duplicates; an empty list
                // shows the empty state instead of rows.
                mData.clear()
                if (CollectionUtils.isEmpty(this)) {
                    binding.tpLayout.change(LayoutType.EMPTY)
                } else {
                    binding.tpLayout.change(LayoutType.NOR)
                    mData.addAll(this)
                }
                adapter.notifyDataSetChanged()
            }
            // The share row is shown only when mIsSend is true and diff_time is exactly 0; a
            // receiver, or any non-zero diff_time, hides it.
            binding.llBtnShare.visibility =
                if (mIsSend.not() || diff_time != 0L) View.GONE else View.VISIBLE
        }
    }

    class ConentAdapter(
        context: Context,
        layoutId: Int,
        datas: List<RedDetailBean.RedpacketinBean>
    ) :
        CommonAdapter<RedDetailBean.RedpacketinBean>(context, layoutId, datas) {
        override fun convert(holder: ViewHolder, bean: RedDetailBean.RedpacketinBean, position: Int) {
            val view = holder.getView<TextView>(R.id.tv_red_user_name)
            // Rows are recycled, so any drawable left from an earlier bind is removed.
            view.setCompoundDrawables(null, null, null, null)
            view.text = bean.account
            holder.setText(R.id.tc_red_time, DateUtils.formatDateAndTime(bean.create_time, "yyyy-MM-dd HH:mm"))
            val aliasSymbol = AliasManager.getAliasSymbol(bean.coin_symbol)
            holder.setText(R.id.tv_red_coin_num, "${bean.amount} $aliasSymbol")
            // Approximate fiat value of the share, followed by the currency name.
            holder.setText(R.id.tv_red_coin_value, "≈${CurrencyUtils.getRateMoney(bean.cny,bean.usd)} ${CurrencyUtils.getName()}")
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_nav_back -> {
                finish()
            }

            R.id.bt_red_share -> {
                mRedDetailBean?.let {
                    // The response object carries no code of its own here, so the activity's code
                    // is set on it before it goes to the share popup.
                    it.redpacketout.random = mRandom
                    sharePop.show(it.redpacketout)
                }
            }
        }
    }

}
