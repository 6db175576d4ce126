/*
 * A home-screen header view that shows one of two layouts, depending on whether AccountManager
 * reports a logged-in user. When logged in, it registers as an observer of a fund-service assets
 * manager. Each non-empty callback reads that manager's asset bean, fills in total assets, the
 * fiat estimate and today's profit, and wires the eye toggle that masks the figures and saves the
 * choice. When logged out, it offers register and login entries instead. Callers use
 * refreshLayout, which rebuilds only when login state changed, and refreshData, which starts a
 * total-assets request; the bind dialog is built from the activity given to setmActivity.
 */
package com.velbetix.account.ui.bixhome.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.velbetix.account.R
import com.velbetix.account.ui.login.LoginActivity
import com.velbetix.account.ui.register.RegisterActivity
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.MainPresenter
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.bean.OnAssetsHiddenEvent
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.AppUtil
import com.velbetix.lib.common.view.SuperTextView
import com.velbetix.lib.component.Router
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.db.Account
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.AccountAssetsBean
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.TradeUtils

import io.reactivex.disposables.Disposable

import java.math.BigDecimal

import kotlin.jvm.JvmOverloads

import org.greenrobot.eventbus.EventBus

/**
 * 首页登录相关布局.
 */
@SuppressLint("CheckResult")
class HomeLoginStatusLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : FrameLayout(context, attrs), BaseCallback<List<MainCoinListBean.Coin>> {
    /**
     * These views are assigned only in the logged-in branch of reloadLayout, so nothing may read
     * them before a logged-in inflation has run.
     */
    private lateinit var usdtTextView: TextView
    private lateinit var cnyTextView: SuperTextView
    private lateinit var eyeCheckBox: CheckBox
    private lateinit var tv_profit_loss_today_title: TextView
    private lateinit var tv_profit_loss_today: TextView
    private lateinit var home_header_ll_assets: View
    private lateinit var ll_eye_check: View
    /**
     * Holds the latest total-assets subscription so that refreshData and the logged-out branch can
     * dispose it before a new request or a layout switch.
     */
    private var totalAssetsDisposable: Disposable? = null
    /**
     * The login state the current layout was built for; refreshLayout compares it with
     * AccountManager to decide whether to rebuild.
     */
    private var isLogin: Boolean = false
    private var mActivity: RxBaseActivity? = null

    /**
     * The listener is replaced on each call so that it captures the newest bean. The stored flag
     * becomes the checkbox state, and a checked box shows real figures in updateAssets.
     */
    private fun onTotalAssets(bean: AccountAssetsBean) {
        val isHideMoney = SharedStatusUtils.getMoneyHideStatus(context)
        eyeCheckBox.isChecked = isHideMoney
        updateAssets(bean, isHideMoney)
        eyeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            updateAssets(bean, isChecked)
            SharedStatusUtils.setMoneyHideStatus(context, isChecked)
            // The flag is saved before the event is posted, so subscribers that read
            // SharedStatusUtils on the event see the new value.
            EventBus.getDefault().post(OnAssetsHiddenEvent())
        }
        showBindDialog(bean)
    }

    private fun reloadLayout(context: Context) {
        // The layout editor preview returns here, so it never touches the account and router
        // singletons.
        if (isInEditMode) {
            return
        }
        // Clearing first keeps the two layouts from stacking when login state flips.
        removeAllViews()
        isLogin = AccountManager.getInstance().isLogin
        if (isLogin) {
            inflate(context, R.layout.bac_layout_home_login_status, this)
            usdtTextView = findViewById(R.id.usdtTextView)
            cnyTextView = findViewById(R.id.cnyTextView)
            eyeCheckBox = findViewById(R.id.eyeCheckBox)
            // The target page depends only on SharedStatusUtils.isProfession().
            val onClickListener = View.OnClickListener {
                if (SharedStatusUtils.isProfession()) {
                    TradeUtils.switchPage(4)
                } else {
                    TradeUtils.switchPage(1)
                }
            }

            home_header_ll_assets = findViewById(R.id.home_header_ll_assets)
            home_header_ll_assets.setOnClickListener(onClickListener)
            ll_eye_check = findViewById(R.id.ll_eye_check)
            // Flipping the box fires the listener set in onTotalAssets, so the whole row toggles
            // masking. Before the first callback, no listener exists and only the box changes.
            ll_eye_check.setOnClickListener { eyeCheckBox.isChecked = !eyeCheckBox.isChecked }
            tv_profit_loss_today_title = findViewById(R.id.tv_profit_loss_today_title)
            tv_profit_loss_today = findViewById(R.id.tv_profit_loss_today)
            tv_profit_loss_today_title.setOnClickListener { Router.getFundService().startAssetsReportActivity(context) }
            tv_profit_loss_today.setOnClickListener { Router.getFundService().startAssetsReportActivity(context) }

            // Removing before adding keeps repeated reloads from leaving a second registration.
            Router.getFundService().getAssetsManager(8).removeObserve(this)
            Router.getFundService().getAssetsManager(8).addObserve(this)
        } else {
            // Cancels any pending total-assets request once the user is logged out.
            RxJavaUtils.dispose(totalAssetsDisposable)
            inflate(context, R.layout.bac_layout_home_header_unlogin, this)
            findViewById<View>(R.id.loginTextView).setOnClickListener {
                RegisterActivity.start(context)
            }
            findViewById<View>(R.id.login_container).setOnClickListener {
                LoginActivity.start(context)
            }
        }
    }


    /**
     * 显示绑定邮箱和谷歌验证的弹窗
     */
    private fun showBindDialog(bean: AccountAssetsBean) {
        val account: Account = AccountManager.getInstance().account

        // 如果未绑定google或邮箱，则显示底部弹窗
        if ((!account.isBindGoogle || !account.isBindEmail) && !BindSafeBottomDialog.isShowed) {
            // The runnable runs one second later and rechecks at that point: child accounts and a
            // destroyed activity skip the dialog. The isShowed flag is checked only before
            // posting.
            postDelayed(Runnable {
                if (account.isChildAccount) {
                    return@Runnable
                }
                if (AppUtil.isDestroy(mActivity)) {
                    return@Runnable
                }
                //绑定邮箱和谷歌验证的底部弹框
                val safeBottomDialog = BindSafeBottomDialog(mActivity!!)
                safeBottomDialog.show()
            }, 1000)
        }
    }


    /**
     * 更新资产
     *
     * @param bean       资产数据
     * @param isChecked  是否显示资产
     */
    private fun updateAssets(bean: AccountAssetsBean, isChecked: Boolean) {
        // isChecked true means show. The fiat line converts the USDT total with CurrencyUtils and
        // formats it to 2 decimals with thousand separators.
        if (isChecked) { // 显示资产
            val totalEqUSDTWithUnProfit = bean.totalEqUSDTWithUnProfit // 总资产
            usdtTextView.text = NumberFormatUtils.thousandHaveZeroWithScale2(totalEqUSDTWithUnProfit)
            cnyTextView.setStringFormatText(DataUtils.formatThousand(CurrencyUtils.getRateMoneyFromUSDT(totalEqUSDTWithUnProfit), 2, false), CurrencyUtils.getName())
        } else { // 隐藏资产
            usdtTextView.text = ValueConstant.HIDE_MONEY_VALUE
            // Yields "≈", the mask value, a space, then the currency name, so the masked line
            // keeps the same shape as the real one.
            cnyTextView.text = "≈" + ValueConstant.HIDE_MONEY_VALUE + " " + CurrencyUtils.getName()
        }

        // 今日盈亏
        val todayProfit = bean.profit!!.total!!
        updateTodayProfit(todayProfit, isChecked)
    }

    /**
     * 更新今日盈亏
     * @param todayProfit 今日盈亏
     * @param isShowMoney 是否显示实际数值
     */
    private fun updateTodayProfit(todayProfit: String, isShowMoney: Boolean) {
        // The alias symbol is the unit suffix in both the shown and masked forms.
        val aliasSymbol = AliasManager.getAliasSymbol("USDT")
        if (isShowMoney) { // 显示实际数值
            // The sign picks the branch. For example, -3 keeps its own minus and gets the fall
            // colour, 0 uses the strong colour, and 12.5 gets a "+" prefix and the rise colour.
            val bigDecimalSafe: BigDecimal = BigDecimalUtils.getBigDecimalSafe(todayProfit)
            if (bigDecimalSafe.compareTo(BigDecimal.ZERO) < 0) { // -
                tv_profit_loss_today.text = (NumberFormatUtils.thousandHaveZeroWithScale2(bigDecimalSafe) + " " + aliasSymbol)
                tv_profit_loss_today.setTextColor(ContextCompat.getColor(context, KResManager.getTcFallColorRes()))
            } else if (bigDecimalSafe.compareTo(BigDecimal.ZERO) == 0) { // 等于0
                tv_profit_loss_today.text = (NumberFormatUtils.thousandHaveZeroWithScale2(bigDecimalSafe) + " " + aliasSymbol)

                //收益为0时，使用默认文字颜色显示
                tv_profit_loss_today.setTextColor(ContextCompat.getColor(context, R.color.strong));
            } else { // +
                tv_profit_loss_today.text = ("+" + NumberFormatUtils.thousandHaveZeroWithScale2(bigDecimalSafe) + " " + aliasSymbol)
                tv_profit_loss_today.setTextColor(ContextCompat.getColor(context, KResManager.getTcRiseColorRes()))
            }
        } else { // 不显示
            tv_profit_loss_today.text = (ValueConstant.HIDE_MONEY_VALUE + " " + aliasSymbol)
            tv_profit_loss_today.setTextColor(ContextCompat.getColor(context, R.color.strong))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach stops the manager from calling back into a view that is off
        // screen. Re-registration happens in reloadLayout and on attach.
        Router.getFundService().getAssetsManager(8).removeObserve(this)
    }

    /**
     * Pairs with the removal on detach, but only re-registers when the current layout is the
     * logged-in one.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isLogin) {
            Router.getFundService().getAssetsManager(8).removeObserve(this)
            Router.getFundService().getAssetsManager(8).addObserve(this)
        }
    }


    /**
     * The subscription has no value consumer; the view gets its numbers through callback, and
     * failures are passed to ErrorUtils for a toast.
     */
    fun refreshData() {
        if (AccountManager.getInstance().isLogin) {
            RxJavaUtils.dispose(totalAssetsDisposable)
            totalAssetsDisposable = MainPresenter.totalAssets().doOnError(ErrorUtils::onFailureWithToast).subscribe()
        }
    }

    fun refreshLayout() {
        // reloadLayout updates isLogin, so the check below sees the new state right after a
        // rebuild.
        if (AccountManager.getInstance().isLogin != isLogin) {
            reloadLayout(context)
        }
        if (isLogin) {
            refreshData()
        }
    }

    fun setmActivity(mActivity: RxBaseActivity?) {
        this.mActivity = mActivity
    }

    override fun callback(data: List<MainCoinListBean.Coin>) {
        // The list contents are never read: a non-empty list only triggers a redraw from the
        // manager's current asset bean.
        if (data.isEmpty()) { // 数据为空时不处理
            return
        }
        val bean = Router.getFundService().getAssetsManager(8).accountAssetsBean
        onTotalAssets(bean)
    }

    /**
     * This block sits after the property initializers, so isLogin and totalAssetsDisposable
     * already hold their defaults. Moving it above them would let those initializers overwrite the
     * values reloadLayout sets.
     */
    init {
        reloadLayout(context)
    }
}
