/*
 * Shows a paged list of red packets the user sent or received, chosen by a boolean argument, with
 * the total amount and count above the list. Pull-to-refresh asks for page 1, and load-more asks
 * for the page after the last one returned. Both go through one lazily built request model and
 * callback. Each success keeps the send or join section of the response, and updateContect merges
 * its items into mData, which the adapter shares, then switches the empty view and load-more.
 * Tapping a row opens that packet's detail screen.
 */
package com.velbetix.account.ui.sendred

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbetix.account.R
import com.velbetix.account.databinding.FragmentRedRecordBinding
import com.velbetix.account.ui.sendred.bean.RedPageBean
import com.velbetix.account.ui.sendred.bean.SendRedBean
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.network.NetCallbackSimple
import com.velbetix.lib.network.net.redRecord
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.widget.LayoutType
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class RedRecordFragment : RxBaseFragment() {

    /**
     * Section of the last successful response for this tab; it is null until a response arrives,
     * and updateContect does nothing while it is null.
     */
    var mRedPageBean: RedPageBean.ResultBeanX? = null

    private val binding: FragmentRedRecordBinding by FragmentViewBindingProperty(
        RedRecordBindingFactory()
    )

    /**
     * Set from the arguments in initData; it picks the response section and decides whether rows
     * show nicknames.
     */
    private var isSendPage = false

    /**
     * Page number reported by the last response, not the last one requested; load-more asks for
     * this plus one.
     */
    private var mPage: Int = 1

    val mData: MutableList<SendRedBean> = mutableListOf()
    /**
     * Created on first use, so it copies isSendPage at that moment, and the flag must hold the
     * argument before initViews first touches the adapter. It holds mData itself, so list changes
     * show after notifyDataSetChanged.
     */
    private val adapter by lazy {
        ConentAdapter(requireContext(), R.layout.item_red_fragment, mData, isSendPage)
    }

    companion object {
        @JvmStatic
        fun newInstance(isSendPage: Boolean): RxBaseFragment {
            val fragment = RedRecordFragment()
            val bundle = Bundle().apply {
                // Read back under the same key in initData, where a missing value means the
                // received tab.
                putBoolean("intent_code", isSendPage)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_red_record
    }

    override fun initData() {
        isSendPage = requireArguments().getBoolean("intent_code", false)
    }

    override fun initToolbar() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        if (isSendPage) {
            binding.tvLabRedSendAll.text = getString(R.string.bac_send_red_packet)
        }
        binding.smartRefreshLayout.apply {
            setOnRefreshListener { fetchData(1) }
            // Uses the page stored from the last reply, so a second load-more sent before that
            // reply asks for the same page again.
            setOnLoadMoreListener { fetchData(mPage + 1) }
        }

        binding.recyclerView.apply {
            setLayoutManager(LinearLayoutManager(this@RedRecordFragment.context))
            adapter = this@RedRecordFragment.adapter
            isNestedScrollingEnabled = false
        }
        binding.smartRefreshLayout.autoRefresh()
    }

    private val requestModel: BaseRequestModel<*, *> by lazy {
        redRecord.build(context, RedPageBean::class.java)
    }


    private val netCallback by lazy {
        object : NetCallbackSimple<RedPageBean> {
            override fun onSuc(result: BaseModelBeanV1.ResultBeanX<RedPageBean>) {
                // The same callback serves both refresh and load-more, so both indicators are
                // stopped whichever one started the request.
                binding.smartRefreshLayout.finishLoadMore();
                binding.smartRefreshLayout.finishRefresh();
                val data = result.result
                // One response carries both sections, and only the one for this tab is kept.
                mRedPageBean = if (isSendPage) data.result_send else data.result_join
                updateContect()
            }

            override fun onFail(err: ResponseError): Boolean {
                // The empty layout is shown only when no records are loaded.
                if (CollectionUtils.isEmpty(mData)) {
                    binding.tpLayout.change(binding.recyclerView, LayoutType.EMPTY)
                }
                binding.smartRefreshLayout.finishLoadMore();
                binding.smartRefreshLayout.finishRefresh();
                return false
            }

            override fun bindLifecycle(): LifecycleTransformer<Any> {
                return bindUntilDestroy()
            }
        }
    }


    private fun fetchData(page: Int) {
        val hashMap = mutableMapOf<String, Any>()
        hashMap["page"] = page
        // Must match the 20 checked in updateContect, which treats any shorter page as the last
        // one.
        hashMap["size"] = 20
        requestModel.request(hashMap, netCallback)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun updateContect() {
        //红包总金额
        mRedPageBean?.let {
            binding.tvMoneyAmount.text =
                CurrencyUtils.getSymbol() + " " + CurrencyUtils.getRateMoney(
                    it.sum_cny, it.sum_usd
                )
            //红包个数
            binding.tvRedNum.text = it.amount.toString()
            val data = it.items

            mPage = it.page
            // A page of 1 or less replaces the list, so a refresh drops old rows, and later pages
            // append; after two full pages of 20, a refresh returning 5 items leaves 5 rows.
            if (it.page <= 1) {
                mData.clear()
            }

            if (CollectionUtils.isNotEmpty(data)) {
                mData.addAll(data)
            }
            if (CollectionUtils.isEmpty(mData)) {
                binding.tpLayout.change(binding.recyclerView, LayoutType.EMPTY)
            } else {
                binding.tpLayout.change(binding.recyclerView, LayoutType.NOR)
            }

            // A short page ends paging: page 3 with 7 items appends them, disables load-more and
            // shows the no-more toast; page 1 with 7 items only disables load-more; a full page of
            // 20 keeps load-more on.
            if (it.items.size < 20) {
                binding.smartRefreshLayout.setEnableLoadMore(false)
                if (CollectionUtils.isNotEmpty(mData) && mPage > 1) {
                    toastShort(context, getString(R.string.bac_no_more))
                }
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(true)
            }
            adapter.notifyDataSetChanged()
        }
    }

    class ConentAdapter(context: Context, layoutId: Int, datas: List<SendRedBean>,
                        var isSendPage: Boolean) :
        CommonAdapter<SendRedBean>(context, layoutId, datas), View.OnClickListener {

        override fun onClick(v: View) {
            // The tag is the row's bean, set in convert, and its random value is passed on as the
            // packet id together with the tab flag.
            val tag = v.tag as SendRedBean
            val uuid = tag.random
            RedDetailActivity.start(mContext, uuid, isSendPage)
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun convert(holder: ViewHolder, bean: SendRedBean, position: Int) {
            val view = holder.getView<TextView>(R.id.tv_red_user_name)
            // Rows are recycled, so both branches set the text and the drawable to clear what a
            // previous bean left.
            if (bean.isLucky) {
                view.text = mContext.getString(R.string.bac_lucky_red_packet)
                val drawable: Drawable? =
                    mContext.getDrawable(R.drawable.bac_ic_lucky_red_packet2)
                if (drawable != null) {
                    // setCompoundDrawables draws nothing without bounds, so they are set to the
                    // drawable's own minimum size.
                    drawable.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                }
                view.setCompoundDrawables(null, null, drawable, null)
            } else {
                view.setCompoundDrawables(null, null, null, null)
                view.text = mContext.getString(R.string.bac_common_red_packet)
            }

            //用户名字
            if (!isSendPage && !TextUtils.isEmpty(bean.nickname)) {
                holder.setText(R.id.tv_red_user_name, bean.nickname)
            }

            //接收时间
            holder.setText(
                R.id.tc_red_time,
                DateUtils.formatDateAndTime(bean.create_time, "yyyy-MM-dd HH:mm")
            )

            //代币名字
            val aliasSymbol = AliasManager.getAliasSymbol(bean.coin_symbol)
            holder.setText(R.id.tv_red_coin_num, bean.amount.toString() + " " + aliasSymbol)
            holder.setText(
                R.id.tv_red_coin_value,
                "≈" + CurrencyUtils.getRateMoney(
                    bean.cny, bean.usd
                ) + " " + CurrencyUtils.getName()
            )

            holder.setTag(R.id.rl_red, bean)
            holder.setOnClickListener(R.id.rl_red, this)
        }
    }
}
