/*
 * Shows a screen listing withdrawal addresses filtered by coin, address type and search keyword,
 * and hands all filtering to a WhiteListAddressModel whose fragment is placed into fl_address.
 * initData must run before initViews, because it builds the three address-type options and creates
 * the model that initViews attaches and wires. Each filter control (coin picker result, type
 * dialog callback, search button, clearing the search box) writes its new value into the model and
 * then calls search(). An EventBus subscription, registered in onCreate and released in onDestroy,
 * also re-runs search() whenever a whitelist change event is posted, such as after a removal in
 * the item delegate.
 */
package com.velbetix.fund.white_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.velbetix.fund.R
import com.velbetix.fund.bean.eventbus.OnWithdrawWhiteListChangeEvent
import com.velbetix.fund.databinding.ActivityWhiteListAddressManageBinding
import com.velbetix.fund.recharge_choose.RechargeCoinOptionActivity
import com.velbetix.fund.withdraw.WithdrawPresenter
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.helper.FragmentHelper
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.HandlerManager
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.velbetix.lib.widget.BottomChooseDialog
import com.trello.rxlifecycle3.LifecycleTransformer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WhiteListAddressManageActivity : RxBaseActivity(), IBaseView {

    companion object {
        const val KEY_SYMBOL = "symbol"
        /**
         * REQUEST_CODE matches the coin picker's result in onActivityResult; start itself launches
         * with plain startActivity and expects no result.
         */
        const val REQUEST_CODE = 234

        /**
         * 界面入口
         */
        fun start(context: Context, symbol: String? = null) {
            val intent = Intent(context, WhiteListAddressManageActivity::class.java)
            // A null symbol is passed through as-is; initData turns a missing extra into an empty
            // string, which the screen treats as all coins.
            intent.putExtra(KEY_SYMBOL, symbol)
            context.startActivity(intent)
        }
    }
    private val binding by ActivityViewBindingProperty { ActivityWhiteListAddressManageBinding.bind(findRootView(it)) }

    //弹窗
    private var mChooseAddressTypeDialog: BottomChooseDialog<BottomChooseDialog.IBean>? = null

    private var mChooseAddressTypeDialogModel: BottomChooseDialog.Model<BottomChooseDialog.BaseIBean>? = null

    //选择的地址类型
    private val mAddressTypeList: MutableList<BottomChooseDialog.BaseIBean> = mutableListOf()

    private var mCurrentAddressType: BottomChooseDialog.BaseIBean? = null

    //币种
    private var resultSymbol: String = ""

    //搜索关键字
    private var searchKeyword: String = ""

    private lateinit var whiteListAddressModel: WhiteListAddressModel

    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        // Rx work bound through this view stays alive until the activity is destroyed, not merely
        // paused or stopped.
        return bindUntilDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_white_list_address_manage
    }

    override fun initData() {
        // The integers 0, 1 and 2 are the values later written to the model's addressType, and the
        // first entry (type 0) is the starting selection.
        mAddressTypeList.add(BottomChooseDialog.BaseIBean(getString(R.string.bmf_all_address), 0))
        mAddressTypeList.add(BottomChooseDialog.BaseIBean(getString(R.string.bmf_white_list), 1))
        mAddressTypeList.add(BottomChooseDialog.BaseIBean(getString(R.string.bmf_common), 2))
        mCurrentAddressType = mAddressTypeList[0]
        val symbol = intent.getStringExtra(KEY_SYMBOL)
        resultSymbol = symbol ?: ""
        // The model is created once, with the empty initial keyword and type 0; later filter
        // changes only mutate its fields and call search(), so it is never recreated.
        whiteListAddressModel = WhiteListAddressModel(mContext, searchKeyword, resultSymbol, mCurrentAddressType!!.type, true)
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
        mTvNavTitle!!.setText(R.string.bmf_withdraw_white_list)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setLightStutasBarStyle(R.color.bg_page)
        setCoinText()
        binding.tvSelectCoin.setOnClickListener {
            // The picker's answer comes back through onActivityResult, where REQUEST_CODE
            // identifies it.
            RechargeCoinOptionActivity.startForResult(this, 1110, resultSymbol, REQUEST_CODE)
        }
        binding.tvSelectAddressType.setOnClickListener {
            selectAddressType()
        }
        // This relies on the model having built its fragment in initData; a null fragment makes
        // the !! throw here.
        FragmentHelper.replaceFragment(supportFragmentManager, whiteListAddressModel.mFragment!!, R.id.fl_address)

        //添加地址
        binding.tvAddWhiteListAddress.setOnClickListener {
            AddWithdrawWhiteListDialog().show(
                supportFragmentManager, ""
            )
        }

        // 设置白名单提现
        binding.sbCloseWhiteList.setOnCheckedChangeListener { _, isChecked ->
            // 当前开、关了白名单功能
            if (!isChecked){
                // Turning the switch off is reverted right away by a posted reset, so it stays on
                // unless the second verification succeeds; only then is the flag stored as false
                // and the screen closed. Re-checking it calls this listener again with true, which
                // does nothing.
                HandlerManager.getMainHandler().post {
                    binding.sbCloseWhiteList.isChecked = true
                }
                WithdrawPresenter.setEnableWithdrawWhiteListWithSecondVerify(this,
                        false, this) {
                    SharedStatusUtils.setIsEnableWithdrawWhiteList(false)
                    finish()
                }
            }
        }
        binding.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only an emptied box searches automatically, and whitespace-only text counts as
            // empty; typed text takes effect only when tvSearch is tapped.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    whiteListAddressModel.searchKeyword = ""
                    whiteListAddressModel.search()
                }
            }

        })
        binding.tvSearch.setOnClickListener {
            // The keyword is trimmed, so "  abc " searches for "abc".
            searchKeyword = binding.etSearch.text!!.toString().trim()
            whiteListAddressModel.searchKeyword = searchKeyword
            whiteListAddressModel.search()
        }
    }

    /**
     * 选择地址类型
     */
    private fun selectAddressType() {
        // The dialog model is built once and reused, so its callback and option list are set only
        // on the first opening. Picking an option updates the current type, the label and the
        // model filter, then re-runs the search.
        if (mChooseAddressTypeDialogModel == null) {
            mChooseAddressTypeDialogModel =
                    BottomChooseDialog.Model<BottomChooseDialog.BaseIBean>(
                            getString(
                                    R.string.bmf_choose_address_type
                            ), 1
                    )
            mChooseAddressTypeDialogModel!!.setCallback { bean ->
                mCurrentAddressType = bean
                binding.tvSelectAddressType.text = bean.name
                whiteListAddressModel.addressType = bean.type
                whiteListAddressModel.search()
            }
            mChooseAddressTypeDialogModel!!.setmList(mAddressTypeList)
        }

        if (mChooseAddressTypeDialog == null) {
            mChooseAddressTypeDialog = BottomChooseDialog<BottomChooseDialog.IBean>(mContext)
        }
        // Each opening passes the type of the currently chosen option along with the shared model.
        mChooseAddressTypeDialog!!.show(
                mChooseAddressTypeDialogModel,
                mCurrentAddressType!!.type
        )
    }


    private fun setCoinText() {
        // An empty symbol shows the "all coins" label; otherwise the symbol's alias is shown.
        if (TextUtils.isEmpty(resultSymbol)) {
            binding.tvSelectCoin.text = getString(R.string.bmf_all_coin)
        } else {
            binding.tvSelectCoin.text = AliasManager.getAliasSymbol(resultSymbol)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && data != null && data.extras != null) {
            // The result must carry a "symbol" extra, or the !! throws. A coin_id of 0, including
            // a missing one (the default is 0, so coinId becomes "0"), clears the symbol to mean
            // all coins, even if a symbol was returned.
            resultSymbol = data.extras!!.getString("symbol")!!
            val coinId = "" + data.getLongExtra("coin_id", 0)
            if (TextUtils.equals(coinId, "0")) {
                resultSymbol = ""
            }
            // The model is updated and searched before the label is refreshed from the same
            // resultSymbol.
            whiteListAddressModel.coinSymbol = resultSymbol
            whiteListAddressModel.search()
            setCoinText()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册EventBus
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        //解注册EventBus
        EventBus.getDefault().unregister(this)
    }

    /**
     * Re-runs the search with whatever coin, type and keyword filters are current.
     */
    @Subscribe
    fun onWithdrawWhiteListChange(event: OnWithdrawWhiteListChangeEvent) {
        whiteListAddressModel.search()
    }
}
