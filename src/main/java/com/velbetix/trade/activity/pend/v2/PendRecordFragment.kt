/*
 * Hosts a tabbed pager of order-record pages for the spot and contract accounts. initData reads
 * the arguments packed by getInstance and builds one presenter per account, and each presenter
 * owns its own three-page fragment list. initViews loads the presenter that matches the requested
 * account type into the adapter. The account-type label opens a bottom dialog that swaps in
 * another presenter's pages, and child pages report pull state through mPullListener.
 */
package com.velbetix.trade.activity.pend.v2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.adapter.IFragmentBean
import com.velbetix.lib.viewbinding.viewBindingFragment
import com.velbetix.lib.widget.BottomChooseDialog
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.databinding.FragmentPendindV2Binding

class PendRecordFragment : RxBaseFragment(), IFragmentBean {

    /**
     * Shared with every page: while a child reports true, pager swiping is off so the pager does
     * not take the child's gesture; false turns swiping back on.
     */
    val mPullListener by lazy {
        BaseCallback<Boolean> {
            binding.homeViewpager.setUserInputEnabled(!it)
        }
    }


    private val binding by viewBindingFragment(FragmentPendindV2Binding::bind)

    private val mBottomChooseDialog by lazy { BottomChooseDialog<PendRecordPresenter>(mActivity) }
    private lateinit var mCommPageAdapter: FragmentV2StateAdapter
    private var mLayoutMediator: TabLayoutMediator? = null
    private var defaultOrderPendingTabIndex = 0


    /**
     * Item ids are the hash codes of the held fragment instances, so loading another presenter's
     * list gives new ids and the old pages are dropped.
     */
    class FragmentV2StateAdapter(fragmentA: Fragment) :
        FragmentStateAdapter(fragmentA) {

        /**
         * A linear scan, so an id from a replaced list is reported missing and its page is
         * removed.
         */
        override fun containsItem(itemId: Long): Boolean {
            for (fr in fragments) {
                if (itemId == fr.hashCode().toLong()) {
                    return true
                }
            }
            return false
        }

        /**
         * Drops the first page; the list must not be empty, or removeAt throws.
         */
        fun setList() {
            fragments.removeAt(0)
            notifyDataSetChanged()
        }

        fun setList(list: List<RxBaseFragment>) {
            fragments.clear()
            fragments.addAll(list)
            notifyDataSetChanged()
        }

        private val fragments: MutableList<RxBaseFragment> = mutableListOf()

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        fun getFragment(position: Int): RxBaseFragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        /**
         * Out-of-range positions return 0 instead of throwing.
         */
        override fun getItemId(position: Int): Long {
            return if (fragments.size == 0 || fragments.size <= position) {
                0
            } else {
                fragments[position].hashCode().toLong()
            }
        }

    }


    companion object {
        /**
         * Opens on the token account with pendType 0 and the first tab.
         */
        fun getInstance(pair: String?): PendRecordFragment {
            return getInstance(pair, 0, 0, TradeEnumType.AccountType.TOKEN.flag)
        }

        /**
         * Packs the values initData and initViews read back: pair under intent_code, pendType
         * under intent_code_1, start tab under intent_code_2, account type under intent_type.
         */
        fun getInstance(
            pair: String?,
            @PendType pendType: Int,
            defaultOrderPendingTabIndex: Int = 0,
            accountType: Int,
        ): PendRecordFragment {

            val fragment = PendRecordFragment()
            val bundle = Bundle()
            bundle.putString("intent_code", pair);
            bundle.putInt("intent_code_1",pendType)
            bundle.putInt("intent_code_2", defaultOrderPendingTabIndex);
            bundle.putInt("intent_type", accountType);
            fragment.setArguments(bundle)
            return fragment


        }

    }

    private lateinit var mPendRecordPresenter: PendRecordPresenter

    private val mList = mutableListOf<PendRecordPresenter>();
    override fun getLayoutId(): Int {
        return R.layout.fragment_pendind_v2;
    }

    /**
     * Only the presenter whose account matches the requested one gets the pair; the others get an
     * empty string. For example, when the fragment is opened for the contract account, the token
     * presenter gets "" and the contract presenter gets the pair.
     */
    fun getPair(pair: String?, account: Int): String? {
        return if (account != (arguments?.getInt("intent_type")
                ?: TradeEnumType.AccountType.TOKEN.flag)
        ) {
            ""
        } else {
            pair
        }
    }

    override fun initData() {
        val pendType=arguments?.getInt("intent_code_1")?:0
        defaultOrderPendingTabIndex = arguments?.getInt("intent_code_2") ?: 0
        val mPair = arguments?.getString("intent_code");
        // Index 0 must stay the token presenter, because initViews falls back to it.
        mList.add(PendRecordPresenter(getPair(mPair, TradeEnumType.AccountType.TOKEN.flag),pendType= pendType, flag = TradeEnumType.AccountType.TOKEN.flag, title = getString(
            R.string.bcm_spot), pullListener = mPullListener))
        mList.add(
            ContractPendRecordPresenter(
                getPair(mPair, TradeEnumType.AccountType.CONTRACT.flag),pendType= pendType,
                flag = TradeEnumType.AccountType.CONTRACT.flag,
                name = getString(R.string.bcm_contract_u_base),
                pullListener = mPullListener
            )
        )

    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Created before the loop because setPresenter loads pages into it.
        mCommPageAdapter = FragmentV2StateAdapter(this)
        val accountType = arguments?.getInt("intent_type")
            ?: TradeEnumType.AccountType.TOKEN.flag
        var defult = false;
        // Every presenter is checked and the last match wins; a presenter matches if both it and
        // the requested type are margin accounts, or if the flags are equal.
        mList.forEach {
            if (TradeEnumType.AccountType.isMargin(it.flag)
                && TradeEnumType.AccountType.isMargin(accountType)
            ) {
                setPresenter(it)
                defult = true
            } else if (it.flag == accountType) {
                setPresenter(it)
                defult = true
            }
        }
        // With no match, the token presenter is used.
        if (!defult) {
            setPresenter(mList[0])
        }
        binding.homeViewpager.setOverScrollMode(View.OVER_SCROLL_NEVER)
        // A limit of 2 keeps all three pages of a presenter alive from any selected page.
        binding.homeViewpager.setOffscreenPageLimit(2)
        binding.homeViewpager.setOrientation(RecyclerView.HORIZONTAL)
        // With both flags true, tabs rebuild when the adapter data changes, so swapping presenters
        // refreshes the titles, and tab clicks scroll smoothly.
        mLayoutMediator =
            TabLayoutMediator(binding.includeTab, binding.homeViewpager, true, true) { tab, position ->
                tab.text = mCommPageAdapter.getFragment(position).getTitleName()
            }
        binding.homeViewpager.setAdapter(mCommPageAdapter)
        mLayoutMediator?.attach()
        binding.homeViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.tvAccountType.setOnClickListener {
            selectPendType()
        }
        binding.imgFilter.setOnClickListener {
            val fragment = mCommPageAdapter.getFragment(binding.homeViewpager.currentItem)
            if (fragment is IFilterView) {
                fragment.showFilterView(it)
            }

        }
        // Runs after the adapter is attached, so the position exists; the jump has no animation.
        binding.homeViewpager.setCurrentItem(defaultOrderPendingTabIndex, false)



    }

    /**
     * Replaces the label, the current presenter and all pager pages, and turns swiping back on in
     * case a page left it off.
     */
    private fun setPresenter(presenter: PendRecordPresenter) {
        binding.tvAccountType.setText(presenter.title)
        mPendRecordPresenter = presenter
        mCommPageAdapter.setList(mPendRecordPresenter.getFList())
        binding.homeViewpager?.setUserInputEnabled(true)
    }

    override fun initToolbar() {

    }

    /**
     * Detaching before super stops the mediator from following the pager of the view being
     * destroyed.
     */
    override fun onDestroyView() {
        mLayoutMediator?.detach()
        super.onDestroyView()
    }

    var modelPendType: BottomChooseDialog.Model<PendRecordPresenter>? = null
    fun selectPendType() {
        // The model is built once with all presenters, and picking one swaps the pages through
        // setPresenter.
        if (null == modelPendType) {
            modelPendType = BottomChooseDialog.Model<PendRecordPresenter>(getString(R.string.btr_choose_trade_type), 1)
            modelPendType?.setCallback(BaseCallback<PendRecordPresenter> {
                setPresenter(it)
            })
            modelPendType?.setmList(mList)
        }
        // The current presenter's type, which is its account flag, is passed as the current
        // choice.
        showChose(modelPendType, mPendRecordPresenter.type)
    }

    fun showChose(model: BottomChooseDialog.Model<*>?, current: Int) {
        mBottomChooseDialog.show(model, current)
    }

    override fun getmFragment(): RxBaseFragment {
        return this
    }

    override fun getmTitle(): String {
        return getTitleName()
    }
}
