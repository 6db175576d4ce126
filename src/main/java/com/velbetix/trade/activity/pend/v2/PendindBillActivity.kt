/*
 * Hosts two swipeable tabs, pending orders at index 0 and bills at index 1, in one pager. The
 * companion's launch overloads first wait for BillTypeV2Manager.checkData to report true, then
 * pass the account type, pending type, default sub-tab, bill tree id and starting page as intent
 * extras. initData reads those extras and builds both fragments into mlistFragments. initViews
 * then hands that list to the pager and opens the tab chosen by fromPage.
 */
package com.velbetix.trade.activity.pend.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.component.Router
import com.velbetix.lib.manager.BillTypeV2Manager
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.adapter.CommPageAdapter
import com.velbetix.lib.utils.adapter.IFragmentBean
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.databinding.ActivityPendindBillNewBinding

/**
 * 挂单与账单页面
 */
class PendindBillActivity : RxBaseActivity() {

    /**
     * Binds lazily to the root view of the inflated layout, so it can only be read after the
     * layout from getLayoutId is in place.
     */
    private val binding: ActivityPendindBillNewBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityPendindBillNewBinding.bind(findRootView(activity))
    }

    /**
     * Index of the tab to open; page_pend (0) unless the intent carries key_page.
     */
    var fromPage: Int = page_pend;

    override fun getLayoutId(): Int {
        return R.layout.activity_pendind_bill_new
    }


    override fun initData() {
        fromPage = intent.getIntExtra(key_page, page_pend)
        // With no account type extra, this falls back to the TOKEN account type's flag.
        val accountTypeFlag = intent.getIntExtra("intent_type", TradeEnumType.AccountType.TOKEN.flag)
        val pendType = intent.getIntExtra("intent_code_1", 0)
        val defaultTab = intent.getIntExtra("intent_code_2", 0)

        // Only the launch overload with defaultTreeIdOfAllBills puts this extra; otherwise it is
        // null and goes to getBillFragment as null.
        val symbolTreeId = intent.getStringExtra("intent_code_3")
        val symbolCode = intent.getStringExtra("intent_code") ?: "";
        val pendFra = PendRecordFragment.getInstance(symbolCode, pendType, defaultTab, accountTypeFlag)
        pendFra.setTitleName(mContext.getString(R.string.btr_order_pending))
        // Insertion order sets the tab indexes: this fragment lands at 0, matching page_pend, and
        // the bill fragment at 1, matching page_bill.
        mlistFragments.add(pendFra)
        mlistFragments.add(object : IFragmentBean {
            // Runs when this object is created inside initData, so the bill fragment exists before
            // the adapter ever asks for it.
            private val fra = Router.getFundService().getBillFragment(accountTypeFlag, symbolTreeId)
            fun getFra() = fra;
            override fun getmFragment(): RxBaseFragment {
                return fra
            }

            override fun getmTitle(): String {
                return mContext.getString(R.string.btr_bills)
            }

        })
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_page)
    }

    /**
     * Filled by initData and read by the adapter in initViews, so it must be populated before the
     * pager is set up.
     */
    val mlistFragments: MutableList<IFragmentBean> = mutableListOf()
    override fun initViews(savedInstanceState: Bundle?) {
        binding.vpContent.setOverScrollMode(View.OVER_SCROLL_NEVER)
        binding.includeTab.setupWithViewPager(binding.vpContent)
        // The adapter gets this list itself, so its pages and titles follow the order in which
        // initData added them.
        binding.vpContent.setAdapter(CommPageAdapter(supportFragmentManager, mlistFragments))
        // fromPage is an index into mlistFragments, so a key_page value of 1 (page_bill) opens the
        // bills tab.
        binding.vpContent.setCurrentItem(fromPage)
    }

    fun testABc() {
        try {
            //通过反射找到内部成员变量
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.setAccessible(true)
            val viewPager = recyclerViewField.get("viewPager")
            val recyclerView = viewPager as RecyclerView

            //通过反射找到滑动最小距离变量
            val iTouchSlopFiled = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            iTouchSlopFiled.setAccessible(true)
            val iTouchSlop = iTouchSlopFiled.get(recyclerView) as Int
            //将 mTouchSlop 的值放大为原来的 7 倍
            iTouchSlopFiled.set(recyclerView, iTouchSlop * 7)
        } catch (e: Exception) {
        }

    }

    companion object {
        /**
         * 当前页面，0-挂单，1-账单
         */
        const val key_page = "key_page";

        const val page_pend = 0;
        const val page_bill = 1;

        /**
         * Opens on the pending tab because key_page is not set, with defaultOrderPendingTabIndex
         * as the inner tab. Nothing starts unless the checkData callback reports true.
         */
        fun launch(context: Context, @PendType pendType: Int, defaultOrderPendingTabIndex: Int = 0, accountType: TradeEnumType.AccountType) {
            BillTypeV2Manager.checkData(context) {
                if (it) {
                    val intent = Intent(context, PendindBillActivity::class.java)
                    intent.putExtra("intent_code", "")
                    intent.putExtra("intent_code_1", pendType)
                    intent.putExtra("intent_code_2", defaultOrderPendingTabIndex)
                    intent.putExtra("intent_type", accountType.flag)
                    context.startActivity(intent)
                }
            }
        }

        /**
         * Like the first overload, but it omits intent_code_2, so the pending fragment's default
         * tab is 0.
         */
        fun launch(context: Context, pair: String?, @PendType pendType: Int, accountType: TradeEnumType.AccountType) {
            BillTypeV2Manager.checkData(context) {
                if (it) {
                    val intent = Intent(context, PendindBillActivity::class.java)
                    intent.putExtra("intent_code", "")
                    intent.putExtra("intent_code_1", pendType)
                    intent.putExtra("intent_type", accountType.flag)
                    context.startActivity(intent)
                }
            }
        }

        /**
         * Opens straight on the bills tab, passing the tree id for the bill fragment.
         * FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start it.
         */
        fun launch(context: Context, accountType: TradeEnumType.AccountType, defaultTreeIdOfAllBills: String?) {
            BillTypeV2Manager.checkData(context) {
                if (it) {
                    val intent = Intent(context, PendindBillActivity::class.java)
                    intent.putExtra(key_page, page_bill)
                    intent.putExtra("intent_type", accountType.flag)
                    intent.putExtra("intent_code_3", defaultTreeIdOfAllBills)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
        }

        /**
         * Same as the overload above but with no tree id, so getBillFragment receives null for it.
         */
        fun launch(context: Context, accountType: TradeEnumType.AccountType) {
            BillTypeV2Manager.checkData(context) {
                if (it) {
                    val intent = Intent(context, PendindBillActivity::class.java)
                    intent.putExtra(key_page, page_bill)
                    intent.putExtra("intent_type", accountType.flag)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
        }


    }

}
