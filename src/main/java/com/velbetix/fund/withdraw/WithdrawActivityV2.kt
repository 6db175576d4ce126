/*
 * Hosts the withdrawal flow: a ViewPager holding one WithdrawFragment, kept in step with a
 * TabLayout in both directions. The companion entry points run first. start checks account
 * permission, optionally finds the chosen coin in the asset list, and fetches the withdrawal
 * address whitelist flag. Only then does startReal pack the coin details into a Bundle and route
 * here. The activity reads those keys back into its fields, and onNewIntent reloads them from a
 * new intent and asks each WithdrawFragment to refresh. Each Rx request is tied to a progress
 * dialog, and dismissing that dialog disposes the subscription.
 */
package com.velbetix.fund.withdraw

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener
import com.velbetix.fund.R
import com.velbetix.fund.databinding.ActivityWithdrawV2Binding
import com.velbetix.fund.rowrecord.record.RWRecordActivity
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.GetAllCoinsModel
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.ActivityRouter
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.UmengUtils
import com.velbetix.lib.utils.UsesPermissionUtils
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView

@SuppressLint("CheckResult")
class WithdrawActivityV2 : RxBaseActivity() {
    private val binding: ActivityWithdrawV2Binding by ActivityViewBindingProperty {
        ActivityWithdrawV2Binding.bind(findRootView(it))
    }
    /**
     * Details of the coin being withdrawn, filled by initViews and again by onNewIntent from the
     * keys written in startReal; the "coinSymbol" value lands in coin_name.
     */
    var coin_name: String? = null
    var coin_symbol: String? = null
    var symbolName: String? = null
    var totalBalance: String? = null
    var cnyValue: String? = null
    var balance: String? = null
    var freeze: String? = null
    var deposit_type = 0
    var confirm_count = 0
    /**
     * Pages backing WithdrawPageAdapter; onNewIntent walks this same list to refresh fragments.
     */
    val fragments = ArrayList<Fragment>()
    /**
     * Created once on first access, so the instance added to the pager is the same one reached
     * later through fragments.
     */
    val withdrawFragment by lazy { WithdrawFragment() }
    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw_v2;
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_page)
    }

    override fun initData() {

    }

    @SuppressLint("CheckResult")
    override fun initViews(savedInstanceState: Bundle?) {
        // These keys match the ones startReal puts in its Bundle, including the "conform_count"
        // spelling, so renaming a key on one side alone loses that value.
        coin_name = savedInstanceState?.getString("coinSymbol")
        symbolName = savedInstanceState?.getString("symbolName")
        totalBalance = savedInstanceState?.getString("totalBalance")
        cnyValue = savedInstanceState?.getString("cnyValue")
        balance = savedInstanceState?.getString("balance")
        freeze = savedInstanceState?.getString("freeze")
        deposit_type = savedInstanceState?.getInt("deposit_type", 0)!!
        confirm_count = savedInstanceState.getInt("conform_count", 0)
        // Opens the deposit and withdrawal record screen for the current coin_name with the fixed
        // argument 1.
        binding.recordImageView.setOnClickListener {
            // 充提记录
            RWRecordActivity.lanch(mContext, coin_name, 1)
        }
        // Set before the fragment is handed to the pager, so it carries the page the user came
        // from.
        withdrawFragment.trackFromPage = mTrackFromPage
        fragments.add(withdrawFragment)
        val adapter = WithdrawPageAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = adapter
        // Swiping pages selects the matching tab, and the tab listener below does the reverse,
        // giving two-way sync.
        binding.viewPager.addOnPageChangeListener(
            TabLayoutOnPageChangeListener(binding.tabLayout)
        )
        // Uses the tab count from the inflated layout at this point; ViewPager raises any value
        // below 1 to 1.
        binding.viewPager.offscreenPageLimit = binding.tabLayout.tabCount
        binding.tabLayout.isSmoothScrollingEnabled = true
        binding.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Passing false jumps straight to the page with no scroll animation.
                binding.viewPager.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun getTrackPage(): ShenCeUtils.TrackPage {
        return ShenCeUtils.TrackPage.WITHDRAWAL_PAGE
    }

    override fun onResume() {
        super.onResume()
        // Each resume reports a page show and each pause a page close, so the pair brackets every
        // span in which the screen is visible.
        ShenCeUtils.trackPageShow(mTrackFromPage, mTrackPage)
    }

    override fun onPause() {
        super.onPause()
        ShenCeUtils.trackPageClose(mTrackPage)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls see these extras instead of the
        // launch ones.
        setIntent(intent)
        coin_name = intent.getStringExtra("coinSymbol")
        symbolName = intent.getStringExtra("symbolName")
        totalBalance = intent.getStringExtra("totalBalance")
        cnyValue = intent.getStringExtra("cnyValue")
        balance = intent.getStringExtra("balance")
        freeze = intent.getStringExtra("freeze")
        deposit_type = intent.getIntExtra("deposit_type", 0)
        confirm_count = intent.getIntExtra("conform_count", 0)
        // Only WithdrawFragment pages are refreshed, calling setCoinInfo before updateCoinView,
        // after the fields above have been updated.
        for (index in fragments.indices) {
            val fragment = fragments[index]
            if (fragment is WithdrawFragment) {
                fragment.setCoinInfo()
                fragment.updateCoinView()
            }
        }
    }

    fun goNetWithdraw() {
        // Selecting tab 0 fires onTabSelected, which moves the pager to page 0.
        binding.tabLayout.getTabAt(0)?.select()
    }

    companion object {
        /**
         * 提币流程
         *
         * @param context
         * @param symbol coin_symbol
         * @param fromPage 从哪里跳转到这里
         */
        fun start(context: Context, symbol: String? = null, fromPage: ShenCeUtils.TrackPage = ShenCeUtils.TrackPage.UNKNOWN_PAGE) {
            //检查账户权限
            if (!UsesPermissionUtils.checkAccountPermission(
                    context,
                    14
                )
            ) {
                // A failed permission check ends here, before any dialog is shown or request made.
                return
            }
            // A null or empty symbol skips the coin lookup, and the whitelist step receives a null
            // coin.
            if (TextUtils.isEmpty(symbol)) {
                getIsEnableWithdrawWhiteListThenGo(null, context, fromPage)
            } else {
                val progressDialog = ProgressDialog(context)
                progressDialog.show()
                // Loads every coin with assets and handles each one whose symbol equals the
                // requested one. Coins with enable_withdraw 0 show global_forbid_info; others
                // continue to the whitelist step. When no coin matches, the dialog just closes and
                // nothing opens.
                val disposable = GetAllCoinsModel.getAllCoinsWithAssets(null)
                    .doFinally { progressDialog.dismiss() }.subscribe { data ->
                        for (i in data.indices) {
                            val coin = data[i]
                            if (TextUtils.equals(coin.symbol, symbol)) {
                                if (coin.enable_withdraw == 0) {
                                    ToastUtils.show(coin.global_forbid_info)
                                } else {
                                    getIsEnableWithdrawWhiteListThenGo(coin, context, fromPage)
                                }
                            }
                        }
                    }
                // doFinally dismisses the dialog and the dismissal disposes the request, so
                // cancelling the dialog early also stops the lookup.
                progressDialog.setOnDismissListener { disposable.dispose() }
            }
        }

        /**
         * 获取是否提币地址白名单 之后再跳转
         *
         * @param coin
         * @param context
         * @param fromPage
         */
        private fun getIsEnableWithdrawWhiteListThenGo(coin: MainCoinListBean.Coin?, context: Context, fromPage: ShenCeUtils.TrackPage) {
            val progressDialog = ProgressDialog(context)
            progressDialog.show()

            // The fetched flag is stored in SharedStatusUtils before routing.
            val disposable = WithdrawPresenter.isEnableWithdrawWhitelist(null)
                .doFinally { progressDialog.dismiss() }.subscribe { aBoolean ->
                    SharedStatusUtils.setIsEnableWithdrawWhiteList(aBoolean)
                    // For a null coin, every string arrives as null and deposit_type and
                    // confirm_count as -1. For example, start(ctx) with no symbol opens the screen
                    // with coinSymbol null and both counts at -1. The transfer state is always 0
                    // on this path.
                    startReal(
                        context, coin?.symbol, coin?.name,
                        coin?.totalBalance, coin?.cnyValue, coin?.balance, coin?.freeze,
                        coin?.deposit_type ?: -1, coin?.confirm_count ?: -1, fromPage,
                        0
                    )
                }
            progressDialog.setOnDismissListener { disposable.dispose() }
        }

        /**
         * Goes straight to startReal with the caller's values, skipping the permission check, coin
         * lookup and whitelist fetch that start performs.
         */
        fun onChosenCoin(
            context: Context,
            coinSymbol: String?,
            coinName: String?,
            totalBalance: String?,
            cnyValue: String?,
            balance: String?,
            freeze: String?,
            deposit_type: Int,
            conform_count: Int,
            fromPage: ShenCeUtils.TrackPage = ShenCeUtils.TrackPage.UNKNOWN_PAGE,
        ) {
            startReal(
                context, coinSymbol, coinName,
                totalBalance, cnyValue, balance,
                freeze, deposit_type, conform_count, fromPage,
                0
            )
        }

        private fun startReal(
            context: Context, coinSymbol: String?, coinName: String?,
            totalBalance: String?, cnyValue: String?, balance: String?,
            freeze: String?, deposit_type: Int, conform_count: Int, fromPage: ShenCeUtils.TrackPage,
            transferInnerState: Int
        ) {
            // Logs a fixed analytics event on every navigation into this screen, whichever entry
            // point was used.
            UmengUtils.OnEvent("ymtj_txym_234213421")
            val args = Bundle()
            args.putString("coinSymbol", coinSymbol)
            args.putString("symbolName", coinName)
            args.putString("totalBalance", totalBalance)
            args.putString("cnyValue", cnyValue)
            args.putString("balance", balance)
            args.putString("freeze", freeze)
            args.putInt("deposit_type", deposit_type)
            args.putInt("conform_count", conform_count)
            // The origin page travels as a Serializable under "intent_track_from_page".
            args.putSerializable("intent_track_from_page", fromPage)
            args.putInt("transferInnerState", transferInnerState)
            ActivityRouter.router(context, WithdrawActivityV2::class.java, args)
        }
    }
}
