/*
 * Hosts the order screens for one account type as ViewPager tabs, using the account type, the tab
 * index and the pair from the intent. initData picks which fragments go into mlistFragments, and
 * initViews gives that list to a pager adapter linked to the tab bar. initData must run first,
 * because the tab mode depends on how many fragments were added. The companion launch methods all
 * forward to PendindBillActivity.
 */
package com.velbetix.trade.activity.pend

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import com.google.android.material.tabs.TabLayout
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.lib.utils.adapter.CommPageAdapter
import com.velbetix.lib.utils.adapter.IFragmentBean
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.v2.PendindBillActivity
import com.velbetix.trade.contract.orders.ContractOrderHistoryListFragment
import com.velbetix.trade.databinding.ActivityPendindHistoryNewBinding
import com.velbetix.trade.transaction.pending.OrderHistoryListFragment

/**
 * 委托单功能
 */

class PendindHistoryActivityNew : RxBaseActivity() {

    private val binding: ActivityPendindHistoryNewBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityPendindHistoryNewBinding.bind(findRootView(activity))
    }
    /**
     * Set in bindView; initToolBar later makes it visible and points it at finish().
     */
    lateinit var nav_back: ImageView
    override fun bindView() {
        super.bindView()
        nav_back = v<ImageView>(R.id.iv_nav_back)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_pendind_history_new
    }

    override fun initData() {
        val intent = intent
        // Without extras, this falls back to the TOKEN account, index 0 and a null pair.
        val accountType = intent.getIntExtra("intent_type", AccountType.TOKEN.getFlag())
        val defaultOrderPendingTabIndex = intent.getIntExtra("intent_code_1", 0)

        val coinPair = intent.getStringExtra("intent_code")

        // 根据不同的账户类型，区分现货和合约
        if (accountType == AccountType.TOKEN.getFlag() ||
            accountType == AccountType.CONTRACT.getFlag() ||
            accountType == AccountType.CONTRACT_COIN.getFlag()) {
            // The current-orders tab is added only for TOKEN, CONTRACT and CONTRACT_COIN.
            mlistFragments.add(PendindBatchFragment.getInstance(coinPair, defaultOrderPendingTabIndex, accountType))
        }
        // The history tab is added for every account type.
        mlistFragments.add(
            PendindHistoryFragmentNew.getInstance(
                coinPair,
                defaultOrderPendingTabIndex, accountType
            )
        )
        // GRID is not in the check above, so it gets only the history fragment, and its tab
        // indicator is hidden.
        if (accountType == AccountType.GRID.getFlag()) { // 量化交易没有账单，隐藏TAB
           binding.includeTab.setSelectedTabIndicatorHeight(0)
            return
        }
        // Example: CONTRACT gets current orders, history and the contract order list, three tabs;
        // MARGIN gets history and OrderHistoryListFragment, two tabs.
        if (accountType == AccountType.CONTRACT.getFlag() ||
            accountType == AccountType.CONTRACT_COIN.getFlag()) {
            mlistFragments.add(
                ContractOrderHistoryListFragment.newInstance(
                    coinPair,
                    accountType
                )
            )
        } else {
            mlistFragments.add(
                OrderHistoryListFragment.newInstance(
                    coinPair,
                    accountType
                )
            )
        }
    }

    /**
     * Filled by initData and then passed to the pager adapter in initViews.
     */
    val mlistFragments = mutableListOf<IFragmentBean>()
    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_extra_light_gray)
        nav_back.visibility = View.VISIBLE
        nav_back.setImageResource(R.drawable.vector_back)
        nav_back.setOnClickListener { finish() }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.vpContent.setOverScrollMode(View.OVER_SCROLL_NEVER)
        binding.includeTab.setupWithViewPager(binding.vpContent)
        // One or two tabs, as for GRID or MARGIN, switch to fixed mode. With three tabs the
        // layout's own mode is kept.
        if (mlistFragments.size < 3) {
            binding.includeTab.setTabMode(TabLayout.MODE_FIXED)
        }
        // The tabs are created from this adapter's pages once it is attached, because
        // setupWithViewPager was called first.
        binding.vpContent.setAdapter(CommPageAdapter(supportFragmentManager, mlistFragments))
    }

    companion object {
        /**
         * Uses pending type 0 and the TOKEN account.
         */
        fun launch(context: Context, pair: String?) {
            launch(context, pair, 0, AccountType.TOKEN)
        }

        fun launch(context: Context,
                   pair: String?,
                   @PendType pendType: Int,
                   accountType: AccountType) {
            // Starts PendindBillActivity and not this activity.
            PendindBillActivity.launch(context, pair, pendType, accountType)
        }

        fun launch(context: Context,
                   @PendType pendType: Int,
                   defaultOrderPendingTabIndex: Int = 0,
                   accountType: AccountType) {
            // Passes both the pending type and the default tab index on to PendindBillActivity.
            PendindBillActivity.launch(context,
                pendType,
                defaultOrderPendingTabIndex,
                accountType)
        }
    }
}
