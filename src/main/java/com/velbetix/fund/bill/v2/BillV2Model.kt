/*
 * Abstract page model for a bill list that keeps two filter beans: mCurPendParamBean holds the
 * applied conditions and mPendParamBean is the working copy edited in the dropdown menu.
 * showFilterView copies the applied conditions into the working copy and opens the menu; the
 * menu's callback passes its result to update, which copies it back and reloads the page through
 * onRefresh. The model is also a BottomChooseDialog.IBean, whose title is the alias of the root
 * bill type.
 */
package com.velbetix.fund.bill.v2

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.Keep
import com.velbetix.lib.manager.BillTypeV2Bean
import com.velbetix.lib.widget.BottomChooseDialog
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.widget.PriceTypeListener
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel

abstract class BillV2Model(context: Context, bean: BillTypeV2Bean, treeId: String? = null) : BaseChildFragmengModel<Any?>(context, "", bean.id), BottomChooseDialog.IBean {
        lateinit var mBillType: IBillType

    var in_or_out = 0

    /***
     * 当前选中的条件
     */
    var mCurPendParamBean = BillV2ParamBean()

    /**
     * This block must stay below mCurPendParamBean's declaration, because Kotlin runs initializers
     * in source order and setBillTypeParent writes into that bean.
     */
    init {
        setBillTypeParent(bean, treeId)
        mPageBean.isUseStatefulLayout = true
    }

    /**
     * The menu is created on first use, by showFilterView or onActivityResult; its callback throws
     * if it is handed null because of the !!.
     */
    open val mDropdownPendTokenMenu: DropdownBillTokenMenu by lazy {
        DropdownBillTokenMenu(mContext).also { menu ->
            menu.mCallback = BaseCallback { paramBean -> update(paramBean!!) }
        }
    }

    /**
     * 筛选的条件
     */
    val mPendParamBean = BillV2ParamBean()

    override fun getIcon(): String = PriceTypeListener.getIcon(this)

    override fun getName(): String = this.title

    override fun getType(): Int = this.mType

    /**
     * Returns "" when no root bill type is set or its alias is null.
     */
    override fun getmTitle(): String {
        val billType = mCurPendParamBean.rootBillType
        return if (billType != null) billType.bill_info_alias ?: "" else ""
    }

    fun getBillType(type: Int): BillTypeV2Bean? {
        // Throws if mCurPendParamBean has no root bill type.
        return this.getBillType(type, this.mCurPendParamBean.rootBillType!!)
    }

    /**
     * Depth-first, parent before children; the return inside forEach leaves the whole function,
     * since forEach is inline. Example: root 1 with children [2 with child 5, 3], searching 5
     * visits 1, 2 and 5, then stops before reaching 3.
     */
    fun getBillType(type: Int, bean: BillTypeV2Bean): BillTypeV2Bean? {
        if (bean.id == type) {
            return bean
        } else {
            val children: List<BillTypeV2Bean>? = bean.children

            children?.forEach {
                val billType = getBillType(type, it)
                billType?.let {
                    return it
                }
            }
            return null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the dropdown menu's REQUEST_CODE with extras is passed on to the dropdown menu.
        if (requestCode == DropdownBillTokenMenu.REQUEST_CODE && data != null && data.extras != null) {
            mDropdownPendTokenMenu.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun setBillTypeParent(bean: BillTypeV2Bean, treeId: String?) {
        mCurPendParamBean.setBillTypeParent(bean, treeId)
    }

    open fun showFilterView(v: View, mark: View) {
        // Filling the working copy first means edits in the menu leave the applied conditions
        // untouched until update runs.
        mPendParamBean.copy(mCurPendParamBean)
        mDropdownPendTokenMenu.showPopupWindow(mPendParamBean, v, mark)
    }

    open fun update(bean: BillV2ParamBean) {
        mCurPendParamBean.copy(bean)
        mCurPendParamBean.mAccountType = bean.mAccountType
        this.onRefresh()
    }

    @Keep
    class FilterBean(private var name: String, private var type: Int) : BottomChooseDialog.IBean {

        override fun getIcon(): String = PriceTypeListener.getIcon(this)

        override fun getName(): String = this.name

        override fun getType(): Int = this.type

        fun setName(name: String) {
            this.name = name
        }

        fun setType(type: Int) {
            this.type = type
        }

    }

}
