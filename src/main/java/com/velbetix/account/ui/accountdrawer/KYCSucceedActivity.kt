/*
 * Shows a successful review result along with the account's remaining daily withdrawal limit. The
 * limit is fetched from the fund service in initData, then shown as the amount followed by the
 * alias symbol for BTC. The subscription is kept in mSubscribe and released in onDestroy. Other
 * screens open it through start.
 */
package com.velbetix.account.ui.accountdrawer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.velbetix.account.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.component.Router
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxJavaUtils
import io.reactivex.disposables.Disposable

class KYCSucceedActivity : RxBaseActivity() {
    private var mSubscribe: Disposable? = null// 当日剩余额度
    private lateinit var tv_withdraw_limit_daily: TextView

    override fun bindView() {
        super.bindView()
        tv_withdraw_limit_daily = findViewById(R.id.tv_withdraw_limit_daily)
    }

    override fun getLayoutId(): Int {
        return R.layout.bac_activity_kyc_succeed
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_page)
        mTvNavTitle!!.setText(R.string.bac_review_result)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The text is the amount, a space and the alias symbol. On error, ErrorUtils.onFailure is
        // called with true and the label keeps its layout value.
        mSubscribe = Router.getFundService().transferOutDailyLimit
            .subscribe({ s: String ->
                tv_withdraw_limit_daily.text = s + " " + AliasManager.getAliasSymbol("BTC")
            }) { e: Throwable? ->
                ErrorUtils.onFailure(e, true)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here keeps a late result from writing to a view of a destroyed activity.
        RxJavaUtils.dispose(mSubscribe)
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, KYCSucceedActivity::class.java)
            // A context that is not an Activity has no task to launch into, so
            // FLAG_ACTIVITY_NEW_TASK is added.
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }
    }
}
