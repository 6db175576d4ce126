/*
 * Shows recharge and withdrawal records on a two-page pager, with a coin filter and a status
 * filter that are applied to both pages at once. initData builds the status options and reads the
 * symbol extra. It then creates the two AddRecordModel pages (recharge, then withdraw flagged
 * true) and the pager adapter. setContent reads that adapter, so initData has to run before
 * initViews. A coin choice comes back through onActivityResult and a status choice through a
 * bottom dialog callback, while an event bus subscription held between onCreate and onDestroy
 * refreshes the withdraw page.
 */
package com.velbetix.fund.rowrecord.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.ComponentActivity
import com.velbetix.fund.R
import com.velbetix.fund.bean.eventbus.OnWithdrawFreeAuthStatusChangeEvent
import com.velbetix.fund.databinding.ActivityRwRecordBinding
import com.velbetix.fund.recharge_choose.RechargeCoinOptionActivity
import com.velbetix.fund.rowrecord.model.AddRecordModel
import com.velbetix.fund.rowrecord.view.RWRecordPagerAdapter
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.utils.adapter.CommPageChangeListener
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.velbetix.lib.widget.BottomChooseDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 充值提现流水
 */
class RWRecordActivity : RxBaseActivity() {

    private val binding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityRwRecordBinding.bind(findRootView(activity))
    }
    /**
     * Index 0 is the recharge model and index 1 the withdraw model; onWithdrawFreeAuthStatusChange
     * depends on that order.
     */
    private lateinit var mData: List<AddRecordModel>
    private lateinit var mAddReducePagerAdapter: RWRecordPagerAdapter
    /**
     * Built on the first status tap and reused for every later tap, so its callback and list are
     * set only once.
     */
    private var modelCoinType: BottomChooseDialog.Model<BottomChooseDialog.BaseIBean>? = null
    private var mCurrentType: BottomChooseDialog.BaseIBean? = null
    /**
     * An empty string means all coins; setCoinText then shows the generic label instead of an
     * alias.
     */
    private var resultSymbol: String = ""
    private var mBottomAcountChoseDialog: BottomChooseDialog<BottomChooseDialog.IBean>? = null


    /* 状态 类型筛选*/
    private val mTypeList = ArrayList<BottomChooseDialog.BaseIBean>()

    private fun selectStatus() {
        if (null == modelCoinType) {
            modelCoinType = BottomChooseDialog.Model(getString(R.string.bmf_choose_status), 1)
            // Stores the picked option, shows its name, and sets listType on both models before
            // refreshing them, so both pages always filter by the same status.
            modelCoinType!!.setCallback { bean: BottomChooseDialog.BaseIBean ->
                mCurrentType = bean
                binding.tvSelectType.text = bean.name
                for (data in mData) {
                    data.listType = bean.type
                    data.onRefresh()
                }
            }
            modelCoinType!!.setmList(mTypeList)
        }
        // mCurrentType is set to the first option (type 0) in initData, so the non-null assertion
        // holds once initData has run. Its type is passed as the preselected row.
        showChose(modelCoinType, mCurrentType!!.type)
    }

    private fun setCoinText() {
        if (TextUtils.isEmpty(resultSymbol)) {
            binding.tvSelectCoin.text = getString(R.string.bcm_all)
        } else {
            binding.tvSelectCoin.text = AliasManager.getAliasSymbol(resultSymbol)
        }
    }

    private fun setContent() {
        binding.vpAddReduce.overScrollMode = View.OVER_SCROLL_NEVER
        binding.vpAddReduce.adapter = mAddReducePagerAdapter
        // A limit of 2 keeps both pages alive, so filter refreshes reach a page that is not on
        // screen.
        binding.vpAddReduce.offscreenPageLimit = 2
        // The radio listener moves the pager, and the pager listener checks the matching button
        // back, keeping the two in step. Any id other than the left button maps to page 1.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radio_btn_left) binding.vpAddReduce.currentItem = 0 else binding.vpAddReduce.currentItem = 1
        }
        binding.vpAddReduce.addOnPageChangeListener(CommPageChangeListener().apply {
            onPageSelected = {
                when (it) {
                    0 -> binding.radioBtnLeft.isChecked = true
                    else -> binding.radioBtnRight.isChecked = true
                }
            }
        })
    }

    private fun showChose(model: BottomChooseDialog.Model<BottomChooseDialog.BaseIBean>?, select: Int) {
        if (mBottomAcountChoseDialog == null) {
            mBottomAcountChoseDialog = BottomChooseDialog(mContext)
        }
        mBottomAcountChoseDialog!!.show(model, select)
    }

    override fun getLayoutId(): Int = R.layout.activity_rw_record

    override fun initData() {
        mTypeList.add(BottomChooseDialog.BaseIBean(getString(R.string.bmf_all_status), 0))
        mTypeList.add(BottomChooseDialog.BaseIBean(getString(R.string.bmf_in_progress), 1))
        mTypeList.add(BottomChooseDialog.BaseIBean(getString(R.string.bmf_finished), 2))
        mTypeList.add(BottomChooseDialog.BaseIBean(getString(R.string.bmf_failed), 3))
        mCurrentType = mTypeList[0]
        resultSymbol = intent.getStringExtra(key_symbol) ?: ""

        // view加入
        val recharge = AddRecordModel(mContext, getString(R.string.bmf_recharge_record), resultSymbol, mCurrentType!!.type, false)
        val withdraw = AddRecordModel(mContext, getString(R.string.bmf_withdraw_record), resultSymbol, mCurrentType!!.type, true)
        mData = listOf(recharge, withdraw)
        mAddReducePagerAdapter = RWRecordPagerAdapter(supportFragmentManager, mData)
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setLightStutasBarStyle(R.color.bg_page)
        setContent()
        // Opens on the page given by the launcher, recharge (0) by default, without a scroll
        // animation.
        binding.vpAddReduce.setCurrentItem(intent.getIntExtra(key_pageType, 0), false)
        setCoinText()
        binding.tvSelectCoin.setOnClickListener {
            // The result is matched on REQUEST_CODE (234) in onActivityResult. 1110 is passed
            // through unchanged.
            RechargeCoinOptionActivity.startForResult(this, 1110, resultSymbol, REQUEST_CODE)
        }
        binding.tvSelectType.setOnClickListener {
            selectStatus()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && data != null && data.extras != null) {
            val bundle = data.extras
            // The returned extras must contain "symbol", or the non-null assertion throws.
            resultSymbol = bundle!!.getString("symbol")!!
            // A missing coin_id reads as 0. For example, id 0 becomes "0", which clears the symbol
            // back to the all-coins state.
            val coinId = data.getLongExtra("coin_id", 0).toString() + ""
            if (TextUtils.equals(coinId, "0")) {
                resultSymbol = ""
            }
            for (data in mData) {
                data.coinSymbol = resultSymbol
                data.onRefresh()
            }
            setCoinText()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onWithdrawFreeAuthStatusChange(event: OnWithdrawFreeAuthStatusChangeEvent) {
        // Only the withdraw page is refreshed, through its progress-showing refresh.
        mData[1].refreshWithProgress()
    }

    companion object {
        val key_pageType = "key_pageType"
        val key_symbol = "symbol"
        val REQUEST_CODE = 234

        /**
         * A null symbol reaches initData as a missing extra and falls back to "". type picks the
         * opening page.
         */
        fun lanch(context: Context, symbol: String?, type: Int = 0) {
            val intent = Intent(context, RWRecordActivity::class.java)
            intent.putExtra(key_symbol, symbol)
            intent.putExtra(key_pageType, type)
            context.startActivity(intent)
        }
    }
}
