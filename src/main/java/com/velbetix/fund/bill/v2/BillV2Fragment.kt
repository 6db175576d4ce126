/*
 * Hosts a tabbed pager of bill pages for a chosen account. initData builds a wallet presenter and
 * a trade presenter from BillTypeV2Manager type lists. initViews relies on those presenters
 * already being in mList when it wires the pager, tabs and filter button, then selects the
 * presenter whose flag matches the "intent_code" argument, falling back to the first. Picking an
 * account in the bottom dialog also goes through setPresenter, which hands that presenter's cached
 * models to FragmentV2StateAdapter. Each model gets a pull listener that can turn pager swiping
 * off.
 */
package com.velbetix.fund.bill.v2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.velbetix.fund.R
import com.velbetix.fund.databinding.BmfFragmentBillV2Binding
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.manager.BillTypeV2Bean
import com.velbetix.lib.manager.BillTypeV2Manager
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.widget.BottomChooseDialog
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import java.lang.reflect.Field

class BillV2Fragment : RxBaseFragment(){
    /**
     * The factory calls requireView, so the binding can only be read while the fragment's view
     * exists.
     */
    private val binding: BmfFragmentBillV2Binding by FragmentViewBindingProperty(BillV2FragmentViewBindingFactory())

    /**
     * Created on the first showChose and reused afterwards.
     */
    private var mBottomAcountChoseDialog: BottomChooseDialog<BillRecordPresenter>? = null
    private lateinit var mCommPageAdapter: FragmentV2StateAdapter
    private var mLayoutMediator: TabLayoutMediator? = null

    val mList: MutableList<BillRecordPresenter> = arrayListOf()

    var mBillRecordPresenter: BillRecordPresenter? = null
    /**
     * Built on the first selectAccount and reused, carrying the presenter list and the callback
     * into setPresenter.
     */
    var modelCoinType: BottomChooseDialog.Model<BillRecordPresenter>? = null

    companion object {
        /**
         * "intent_code" holds the account flag to open, and "intent_code_1" holds the tree id
         * given to the first page of each presenter.
         */
        fun newInstance(type: Int, defaultTreeIdOfAllBills: String?): BillV2Fragment {
            val args = Bundle()
            val fragment = BillV2Fragment()
            args.putInt("intent_code", type)
            args.putString("intent_code_1", defaultTreeIdOfAllBills)
            fragment.arguments = args
            return fragment
        }
    }

    class FragmentV2StateAdapter(fragmentA: Fragment) : FragmentStateAdapter(fragmentA) {
        private val fragments: MutableList<BillV2Model> = ArrayList()

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position].getmFragment()
        }

        override fun getItemId(position: Int): Long {
            // Ids come from each model's hashCode. When setList swaps in another presenter's
            // models, containsItem reports the old ids as gone, so FragmentStateAdapter creates
            // new pages instead of reusing old fragments. Out-of-range positions give 0.
            return if (fragments.size==0 || fragments.size<=position) 0 else fragments[position].hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            for (f in fragments) {
                if (itemId == f.hashCode().toLong()) return true
            }
            return false
        }

        fun getModel(position: Int): BillV2Model {
            return fragments[position]
        }

        fun setList(list: List<BillV2Model>) {
            fragments.clear()
            fragments.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Drops the first page and throws IndexOutOfBoundsException when the list is empty.
         */
        fun setList() {
            fragments.removeAt(0)
            notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bmf_fragment_bill_v2
    }

    override fun initToolbar() {
    }

    override fun initData() {
        val bundle = arguments
        val defaultTreeIdOfAllBills = bundle?.getString("intent_code_1")
        val walletPresenter = object : BillRecordPresenter(getString(R.string.bmf_wallet_account), TradeEnumType.AccountType.WALLET.flag, defaultTreeIdOfAllBills) {
            override fun createModel(bean: BillTypeV2Bean, treeId: String?): BillV2Model {
                // mActivity must be non-null here; models are built inside getModelList when
                // setPresenter runs.
                val model: BillV2Model = WalletBillModel(mActivity!!, bean, treeId)
                model.mBillType = this
                addPullListener(model)
                return model
            }
        }
        walletPresenter.setMBillTypeList(BillTypeV2Manager.getType(BillTypeV2Manager.wallet))
        mList.add(walletPresenter)
        val tradePresenter = object : BillRecordPresenter(getString(R.string.bmf_trade_account), TradeEnumType.AccountType.TRADE.flag, defaultTreeIdOfAllBills) {
            override fun createModel(bean: BillTypeV2Bean, treeId: String?): BillV2Model {
                val model = TradeBillModel(mActivity!!, bean,treeId)
                model.mBillType = this
                addPullListener(model)
                return model
            }
        }
        tradePresenter.setMBillTypeList(BillTypeV2Manager.getType(BillTypeV2Manager.trade))
        mList.add(tradePresenter)
    }

    override fun initViews(saveInstanceState: Bundle?) {
        mCommPageAdapter = FragmentV2StateAdapter(this)
        binding.homeViewpager.setOverScrollMode(View.OVER_SCROLL_NEVER)
        // ViewPager2 keeps up to this many pages on each side of the current one created.
        binding.homeViewpager.offscreenPageLimit = 100
        binding.homeViewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The two true flags make the tabs rebuild when the adapter reports changes and make tab
        // clicks scroll smoothly. Each tab's text is the title of the model at its position.
        mLayoutMediator = TabLayoutMediator(binding.includeTab, binding.homeViewpager, true, true) { tab, position -> tab.text = mCommPageAdapter.getModel(position).getmTitle() }
        binding.homeViewpager.adapter = mCommPageAdapter
        if (mLayoutMediator != null) {
            mLayoutMediator!!.attach()
        }
        binding.homeViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.tvAccountType.setOnClickListener(View.OnClickListener { selectAccount() })
        // The filter view belongs to whichever page model is currently shown, so it is looked up
        // on every click.
        binding.imgFilter.setOnClickListener { v ->
            mCommPageAdapter.getModel(binding.homeViewpager.currentItem)
                .showFilterView(v, binding.viewMask)
        }
        addOnScrollListener()
        val bundle = arguments
        // getInt returns 0 for a missing key rather than null, so TOKEN is used only when
        // arguments itself is null.
        val code = bundle?.getInt("intent_code")?: TradeEnumType.AccountType.TOKEN.flag
        var isHave = false
        // There is no break, so if several presenters matched, the last one would stay selected.
        for (presenter in mList) {
            if (presenter.getType() == code) {
                setPresenter(presenter)
                isHave = true
            }
        }
        if (!isHave) {
            setPresenter(mList[0])
        }
    }

    private fun addOnScrollListener() {
    }

    fun addOnScrollListener(listener: RecyclerView.OnScrollListener) {}

    private fun setData(list: List<Any>) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // The mediator is detached before the view is torn down so it stops listening to the pager
        // and adapter.
        if (mLayoutMediator != null) {
            mLayoutMediator!!.detach()
        }
        super.onDestroyView()
    }

    fun onLodingRefres() {
        onRefres()
    }

    fun onRefres(){

    }

    fun request() {
        onLodingRefres()
    }

    //展示选择账户信息
    fun selectAccount() {
        if (modelCoinType == null) {
            modelCoinType = BottomChooseDialog.Model(getString(R.string.bmf_choose_account_type), 1)
            modelCoinType!!.setCallback(BaseCallback<BillRecordPresenter> { presenter ->
                setPresenter(
                    presenter
                )
            })
            modelCoinType!!.setmList(mList)
        }
        // Needs setPresenter to have run already; the current presenter's flag is passed as the
        // preselected choice.
        showChose(modelCoinType, mBillRecordPresenter!!.getType())
    }

    //设置账户展示
    private fun setPresenter(presenter: BillRecordPresenter) {
        binding.tvAccountType.text = presenter.getName()
        mBillRecordPresenter = presenter
        // getModelList caches its models, so choosing the same account again reuses the same
        // models and page ids.
        mCommPageAdapter.setList(mBillRecordPresenter!!.getModelList())
    }

    //设置是否可滑动
    fun addPullListener(model: BaseChildFragmengModel<*>) {
        model.mPullListener = { enabled ->
            binding.homeViewpager.isUserInputEnabled = !enabled
        }
    }

    // Multiplies the touch slop of the pager's inner RecyclerView by 8.
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun setViewPage() {
        // Uses the private field names mRecyclerView and mTouchSlop, and a missing field throws
        // NoSuchFieldException. Each call multiplies again, so two calls leave the slop at 64
        // times its starting value.
        val field: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        field.isAccessible = true
        val recyclerView = field.get(binding.homeViewpager) as RecyclerView
        val touchSlop: Field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlop.setAccessible(true)
        val mTouchSlop: Int = touchSlop.get(recyclerView) as Int
        touchSlop.set(recyclerView, mTouchSlop * 8)
    }

    fun showChose(model: BottomChooseDialog.Model<BillRecordPresenter>?, current: Int) {
        if (mBottomAcountChoseDialog == null) {
            // Built from mActivity on first use only.
            mBottomAcountChoseDialog = BottomChooseDialog(mActivity)
        }
        mBottomAcountChoseDialog!!.show(model,current)
    }
}
