/*
 * Runs the deposit screen in three steps: the user picks a coin, then a network chain, and then
 * the screen shows a deposit address as text and as a QR code. initData reads the coin from the
 * launch extras, and updateCoinView resets the steps; a newly picked coin arrives through
 * onActivityResult, which runs updateCoinView again. Tapping the chain text loads the chain list
 * through mCoinNetChain and opens a chooser. Picking a chain runs updateChainView, which asks the
 * presenter for an address; getRechargeAddressSucceed or getRechargeAddressFailed then handles the
 * answer. The step views are enabled one stage at a time. The companion start overloads check that
 * deposits are enabled for the coin before they launch the screen.
 */
package com.velbetix.fund.recharge

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.velbetix.fund.R
import com.velbetix.fund.recharge_choose.RechargeCoinOptionActivity
import com.velbetix.fund.rowrecord.record.RWRecordActivity
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.apm.api.ApiTrackUtil
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CopyUtils
import com.velbetix.lib.common.utils.QRCodeGenerate
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.FirebaseManager
import com.velbetix.lib.manager.GetAllCoinsModel
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.UmengUtils
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.lib.widget.BottomChooseDialog
import com.trello.rxlifecycle3.LifecycleTransformer

class RechargeActivity : RxBaseActivity(), RechargeConstract.View, View.OnClickListener {

    private var presenter: RechargeConstract.Presenter? = null
    /**
     * Holds the chosen coin; an empty or null value means no coin is chosen yet, and
     * updateCoinView then shows the empty picker state.
     */
    private var symbol: String? = null
    /**
     * The display form of symbol from AliasManager, used for the title and as the suffix of the
     * minimum deposit text.
     */
    private var aliasSymbol: String? = null

    private var symbolName: String? = null

    private var rechargeAddressTv: TextView? = null
    private var rechargeCopyTv: ImageView? = null
    private var rechargeQrCode: ImageView? = null

    private var iv_recharge_record: ImageView? = null

    private var eosAddressWidget: EosAddressWidget? = null
    private var tv_coin_name: TextView? = null
    private var tv_minimum_recharge_limit: TextView? = null

    /**
     * 充值地址
     */
    private var address: String? = null

    /**
     * 充值类型
     */
    private var depositType: Int = 0

    /**
     * Set on each address response when the result has a "memo" key, even if that key holds JSON
     * null.
     */
    private var isAddressWithMemo = false

    private var tvCoinName: TextView? = null
    private var symbolNameTextView: TextView? = null
    private var coinLogo: ImageView? = null
    private var tv_choose_network_title: View? = null
    private var ll_recharge_address: LinearLayout? = null

    private var tv_chain: TextView? = null
    private var scroll_view: NestedScrollView? = null

    private var ll_common_address_layout: View? = null
    private var rl_choose_coin: View? = null
    private var tv_choose_coin_empty: View? = null

    // 步骤
    private var v_step1_line2: View? = null
    /**
     * These step views are enabled as each stage is reached and disabled again whenever an earlier
     * stage changes.
     */
    private var iv_ic_step2: View? = null
    private var v_step2_line1: View? = null
    private var v_step2_line2: View? = null
    private var iv_ic_step3: View? = null
    private var tv_recharge_address_title: View? = null
    private var ll_address: View? = null


    /**
     * Keeps the loaded chain list and the selected currentChain; currentChain is null until a
     * chain is picked and goes back to null on every coin change.
     */
    private var mCoinNetChain: CoinNetChain = CoinNetChain()

    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        return bindUntilDestroy()
    }

    override fun bindView() {
        super.bindView()
        eosAddressWidget = v(R.id.eosAddressWidget)
        iv_recharge_record = v(R.id.iv_recharge_record, this)
        rechargeQrCode = v(R.id.recharge_qrCode)
        rechargeAddressTv = v(R.id.recharge_address_tv)
        rechargeCopyTv = v(R.id.recharge_copy_tv, this)
        tv_coin_name = v(R.id.tv_coin_name)
        tv_minimum_recharge_limit = v(R.id.tv_minimum_recharge_limit)

        tvCoinName = v(R.id.recharge_title)
        symbolNameTextView = v(R.id.symbolNameTextView)
        coinLogo = v(R.id.recharge_coin_logo)
        tv_choose_network_title = v(R.id.tv_choose_network_title)
        ll_recharge_address = v(R.id.ll_recharge_address)

        tv_chain = v(R.id.tv_chain)
        scroll_view = v(R.id.scroll_view)
        rl_choose_coin = v(R.id.rl_choose_coin, this)
        tv_choose_coin_empty = v(R.id.tv_choose_coin_empty, this)

        v_step1_line2 = v(R.id.v_step1_line2)
        iv_ic_step2 = v(R.id.iv_ic_step2)
        v_step2_line1 = v(R.id.v_step2_line1)
        v_step2_line2 = v(R.id.v_step2_line2)
        iv_ic_step3 = v(R.id.iv_ic_step3)
        tv_recharge_address_title = v(R.id.tv_recharge_address_title)
        ll_address = v(R.id.ll_address)
        ll_common_address_layout = v(R.id.ll_common_address_layout)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge
    }

    /**
     * Hides the progress dialog and reports the call as success (status 1) with the params and
     * start time that getRechargeAddress saved. It stores the address and picks the memo or plain
     * layout. It then fills the text and the QR code and unlocks step three.
     */
    override fun getRechargeAddressSucceed(bean: BaseModelBeanV3<JsonObject>) {
        progressDialog.dismiss()
        ApiTrackUtil.apiTrack("tx/getAddr", transferParams, transferReqStartTime, 1, null)
        this.address = bean.result.get("address").asString

        val jsonElement: JsonElement? = bean.result.get("memo")
        this.isAddressWithMemo = jsonElement != null
        // Must run before the memo widget is updated, so the widget is visible and has its copy
        // callback before it shows data.
        updateEosView()
        if (isShowMemo()) {
            // A memo that is JSON null is shown as an empty string, while the memo widget stays
            // visible because the key exists.
            eosAddressWidget!!.updateUi(address, jsonElement?.takeIf { !it.isJsonNull }?.asString ?: "")
        }
        rechargeAddressTv!!.text = address

        // Builds the QR bitmap as a square 140dp wide and high, converted to pixels for this
        // screen.
        val qrCodeWidth = ScreenUtils.dp2px(this, 140f)
        rechargeQrCode!!.setImageBitmap(
            QRCodeGenerate.generateQRCode(
                address,
                qrCodeWidth,
                qrCodeWidth
            )
        )

        v_step2_line2!!.isEnabled = true
        iv_ic_step3!!.isEnabled = true
        tv_recharge_address_title!!.isEnabled = true
        ll_address!!.visibility = View.VISIBLE
    }

    /**
     * Both fields are set in getRechargeAddress just before the request, so both callbacks report
     * the same request to ApiTrackUtil.
     */
    private var transferParams: String? = null
    private var transferReqStartTime: Long = 0
    /**
     * Reports the failed call with status 0, hides the dialog and shows the message it receives;
     * the previous step state is left as updateChainView set it.
     */
    override fun getRechargeFailed(e: Exception, msg: String) {
        ApiTrackUtil.apiTrack("tx/getAddr",
            transferParams,
            transferReqStartTime,
            0,
            null)
        progressDialog.dismiss()
        ToastUtils.show(msg)
    }

    override fun getTrackPage(): ShenCeUtils.TrackPage {
        return ShenCeUtils.TrackPage.RECHARGE_COIN_PAGE
    }

    override fun initData() {
        // Defaults to an empty string; when it is empty the name and deposit type are not read, so
        // depositType stays 0.
        symbol = intent.extras!!.getString("symbol", "")
        if (!TextUtils.isEmpty(symbol)) {
            aliasSymbol = AliasManager.getAliasSymbol(symbol)
            symbolName = intent.extras!!.getString("symbolName")
            depositType = intent.extras!!.getInt("deposit_type", 0)
        }

        presenter = RechargePresenter(this)
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
    }

    /**
     * The listener is set first; updateCoinView then sets the start state, which hides the chain
     * text when there is no coin.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        initListener()
        updateCoinView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only handles results for REQUEST_CODE that have extras; the "coinBean" extra is then
        // required to be present.
        if (REQUEST_CODE == requestCode && data != null && data.extras != null) {
            val coinBean: MainCoinListBean.Coin = data.getParcelableExtra("coinBean")!!
            symbol = coinBean.getSymbol()
            aliasSymbol = AliasManager.getAliasSymbol(symbol)
            symbolName = coinBean.name
            depositType = coinBean.chainType()
            // Resets the chosen chain and hides the address, so a new coin always needs a new
            // network choice.
            updateCoinView()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_recharge_record ->
                RWRecordActivity.lanch(mContext, symbol, 0)
            R.id.recharge_copy_tv ->
                if (!TextUtils.isEmpty(address)) {
                    CopyUtils.copy(this, address)
                    trackRechargeEvent()

                }
            R.id.rl_choose_coin,
            R.id.tv_choose_coin_empty -> {
                // The chosen coin comes back in onActivityResult under REQUEST_CODE.
                RechargeCoinOptionActivity.startForResult(this,
                    1120,
                    symbol,
                    REQUEST_CODE)
            }
        }
    }

    private fun initListener() {
        // tv_chain is visible only when symbol is non-empty, which is what the symbol!! relies on.
        // The dialog opens after getChainList calls back.
        tv_chain!!.setOnClickListener {
            mCoinNetChain.getChainList(this, symbol!!) {
                showChooseChainDialog()
            }
        }
    }

    /**
     * True for an EOS chain (compared ignoring case), for depositType 1, or when the last response
     * had a memo key. It needs a chosen chain, which every address response follows.
     */
    private fun isShowMemo(): Boolean {
        return "EOS".equals(mCoinNetChain.currentChain!!.chainType, true) || depositType == 1 || isAddressWithMemo
    }

    private fun showChooseChainDialog() {

        val model = BottomChooseDialog.Model<MainCoinListBean.ChainInfo>(
            mContext.getString(R.string.bmf_choose_network),
            2)

        val chooseChainDialog = ChooseRechargeChainDialog<MainCoinListBean.ChainInfo>(this@RechargeActivity, aliasSymbol)
        // Choosing an entry stores it as the current chain and starts the address request.
        model.setCallback(BaseCallback<MainCoinListBean.ChainInfo> { bean: MainCoinListBean.ChainInfo ->
            mCoinNetChain.currentChain = bean
            updateChainView()
        })
        model.setmList(mCoinNetChain.chainList)
        // Passes the current chain's type so the dialog can mark it, or -1 when no chain is
        // chosen.
        chooseChainDialog.show(model, mCoinNetChain.currentChain?.type ?: -1)
    }

    private fun track() {
        ShenCeUtils.trackDeposit(this@RechargeActivity, symbol)
    }

    /**
     * Called when the address is copied from either the plain layout or the memo widget.
     */
    private fun trackRechargeEvent() {
        FirebaseManager.logRechargeEvent(this)
        track()
        ShenCeUtils.trackClickRechargePage(this, symbol)
    }

    @SuppressLint("SetTextI18n")
    private fun updateCoinView() {
        if (!TextUtils.isEmpty(symbol)) {
            Glide.with(mContext)
                .load(UrlUtils.getSymbolIconUrl(symbol))
                .placeholder(ContextCompat.getDrawable(mContext,
                    R.drawable.vector_token_placeholder))
                .into(coinLogo!!)

            tv_choose_coin_empty!!.visibility = View.INVISIBLE
            rl_choose_coin!!.visibility = View.VISIBLE

            tvCoinName!!.text = aliasSymbol
            symbolNameTextView!!.text = symbolName

            tv_choose_network_title!!.isEnabled =true
            tv_chain!!.visibility = View.VISIBLE

            // 步骤
            v_step1_line2!!.isEnabled = true
            iv_ic_step2!!.isEnabled = true
            v_step2_line1!!.isEnabled = true
        } else {
            tv_choose_coin_empty!!.visibility = View.VISIBLE
            rl_choose_coin!!.visibility = View.INVISIBLE

            tv_choose_network_title!!.isEnabled =false
            tv_chain!!.visibility = View.GONE

            // 步骤
            v_step1_line2!!.isEnabled = false
            iv_ic_step2!!.isEnabled = false
            v_step2_line1!!.isEnabled = false
        }
        tv_chain!!.text = ""

        // 步骤
        v_step2_line2!!.isEnabled = false
        iv_ic_step3!!.isEnabled = false
        tv_recharge_address_title!!.isEnabled = false
        ll_address!!.visibility = View.GONE

        mCoinNetChain.currentChain = null
    }

    /**
     * Step three and the address area are hidden first, so an address from the previous chain does
     * not show while the new one loads.
     */
    private fun updateChainView() {

        // 步骤
        v_step2_line2!!.isEnabled = false
        iv_ic_step3!!.isEnabled = false
        tv_recharge_address_title!!.isEnabled = false
        ll_address!!.visibility = View.GONE

        mCoinNetChain.currentChain!!.run {
            tv_chain!!.text = chainType
            // The text is built by plain joining, so a minimum of "10" with alias "USDT" shows
            // "10USDT".
            updateMin(deposit_min)
            getRechargeAddress(symbol)
        }
    }

    /**
     * 根据条件显示不同的地址布局
     */
    private fun updateEosView() {
        if (isShowMemo()) {
            eosAddressWidget!!.visibility = View.VISIBLE
            ll_common_address_layout!!.visibility = View.GONE
            // Copying from the memo widget sends the same events as the plain copy icon.
            eosAddressWidget!!.setOnCopyAddressCallback { _ -> trackRechargeEvent() }
        } else {
            eosAddressWidget!!.visibility = View.GONE
            ll_common_address_layout!!.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateMin(min: String) {
        tv_minimum_recharge_limit!!.text = min + aliasSymbol
    }

    /**
     * The request map has only coin_symbol; its toString() and the current time are saved for the
     * tracking call made in either callback.
     */
    private fun getRechargeAddress(coin: String?) {
        val hashMap = HashMap<String, Any?>()
        hashMap["coin_symbol"] = coin

        // Clears the old text and QR code before the dialog shows, so stale data is not visible
        // during the request.
        clearData()
        transferReqStartTime = System.currentTimeMillis()
        transferParams = hashMap.toString()
        progressDialog.show()
        presenter!!.getRechargeAddress(hashMap)
    }


    private fun clearData() {
        rechargeAddressTv!!.text = getString(R.string.bcm_default_show_text)
        rechargeQrCode!!.setImageBitmap(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the deposit tracking event once per creation, in addition to the page show and
        // close events in onResume and onPause.
        track()
    }

    override fun onPause() {
        super.onPause()
        ShenCeUtils.trackPageClose(mTrackPage)
    }

    override fun onResume() {
        super.onResume()
        val hashMap: MutableMap<String, Any?> = HashMap()
        // The page show event carries the current symbol, which may be empty before a coin is
        // chosen.
        hashMap["coin_symbol"] = symbol
        ShenCeUtils.trackPageShow(mTrackFromPage,
            mTrackPage,
            hashMap)
    }


    /**
     * Created on first use and not cancelable, so the user waits for the address callback to
     * dismiss it.
     */
    private val progressDialog by lazy {
        ProgressDialog(this).apply {
            setCancel(false)
        }
    }


    companion object {

        private const val REQUEST_CODE = 1000

        /**
         * Goes through every coin whose symbol matches. One with enable_deposit 0 shows a paused
         * toast; any other opens the screen. If no coin matches, nothing is shown or started.
         */
        private fun checkEnableRechargeThenGo(
            allCoins: List<MainCoinListBean.Coin>,
            symbol: String?,
            context: Context,
            fromPage: ShenCeUtils.TrackPage?,
        ) {
            for (coinBean in allCoins) {
                if (TextUtils.equals(coinBean.getSymbol(), symbol)) {
                    if (coinBean.enable_deposit == 0) {
                        ToastUtils.show(R.string.bcm_recharge_paused)
                    } else {
                        startReal(context, fromPage, coinBean)
                    }
                }
            }
        }

        /**
         * Without a bean no coin extras are added, so the screen opens in the empty coin state.
         * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity.
         */
        private fun startReal(
            context: Context,
            fromPage: ShenCeUtils.TrackPage?,
            bean: MainCoinListBean.Coin? = null,
        ) {
            UmengUtils.OnEvent("ymtj_czym_32341234")
            val intent = Intent(context, RechargeActivity::class.java)
            if (bean != null) {
                intent.putExtra("symbol", bean.getSymbol())
                intent.putExtra("symbolName", bean.getName())
                intent.putExtra("deposit_type", bean.chainType())
            }
            intent.putExtra("intent_track_from_page", fromPage)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, symbol: String?) {
            // accountType -1 matches neither branch in the full overload, so the given page is
            // kept.
            start(context, ShenCeUtils.TrackPage.UNKNOWN_PAGE, symbol, -1, null)
        }

        @JvmStatic
        fun start(context: Context, symbol: String?, accountType: Int) {
            start(context, ShenCeUtils.TrackPage.UNKNOWN_PAGE, symbol, accountType, null)
        }

        @JvmStatic
        fun start(context: Context, fromPage: ShenCeUtils.TrackPage?, symbol: String?) {
            start(context, fromPage, symbol, -1, null)
        }

        @JvmStatic
        fun start(context: Context, fromPage: ShenCeUtils.TrackPage?, symbol: String?, accountType: Int) {
            start(context, fromPage, symbol, accountType, null)
        }

        @JvmStatic
        fun start(
            context: Context,
            from: ShenCeUtils.TrackPage?,
            symbol: String?,
            accountType: Int,
            allCoins: List<MainCoinListBean.Coin>?,
        ) {
            // The account type overrides the given page: TOKEN gives the spot page, a margin type
            // gives the margin page, and a null page that is left over becomes the unknown page.
            var fromPageParam = from
            if (TradeEnumType.AccountType.TOKEN.flag == accountType) {
                fromPageParam = ShenCeUtils.TrackPage.SPOT_TRADE_PAGE
            } else if (TradeEnumType.AccountType.isMargin(accountType)) {
                fromPageParam = ShenCeUtils.TrackPage.MARGIN_TRADE_PAGE
            }
            if (fromPageParam == null) {
                fromPageParam = ShenCeUtils.TrackPage.UNKNOWN_PAGE
            }
            // With no symbol the screen opens at once, with no check that deposits are enabled.
            if (TextUtils.isEmpty(symbol)) {
                startReal(context, fromPageParam)
            } else if (allCoins == null) {
                // With no coin list supplied, the list is fetched first with a blocking dialog
                // shown.
                val progressDialog = ProgressDialog(context)
                progressDialog.show()
                //先查询coin列表，再判断是否可充值
                val disposable = GetAllCoinsModel.getAllCoins(null)
                    .doFinally { progressDialog.dismiss() }
                    .subscribe({ mainCoinListBean: MainCoinListBean ->
                        checkEnableRechargeThenGo(mainCoinListBean,
                            symbol,
                            context,
                            fromPageParam)
                    }, { _: Throwable -> })
                // Dismissing the dialog early disposes the fetch, so no screen opens afterwards;
                // the doFinally dismiss also disposes it, but only after it is done.
                progressDialog.setOnDismissListener { disposable.dispose() }
            } else {
                checkEnableRechargeThenGo(allCoins, symbol, context, fromPageParam)
            }
        }
    }
}
