/*
 * Represents one account kind as an entry in a bottom choice dialog and turns its tree of bill
 * types into page models. The bill-type list is set from outside. On its first call, getModelList
 * builds one model per top-level entry through the subclass's createModel and caches the results
 * in mList. getBillType searches the whole tree for a matching bill_type.
 */
package com.velbetix.fund.bill.v2

import com.velbetix.lib.manager.BillTypeV2Bean
import com.velbetix.lib.widget.BottomChooseDialog
import com.velbetix.lib.widget.PriceTypeListener

abstract class BillRecordPresenter(title: String, flag: Int, defaultTreeIdOfAllBills: String?) : BottomChooseDialog.IBean,IBillType {
    val title: String
    val flag : Int
    private var mBillTypeList: List<BillTypeV2Bean>? = null
    val mList: MutableList<BillV2Model> = ArrayList()
    val defaultTreeIdOfAllBills: String?

    init{
        this.title = title
        this.flag = flag
        this.defaultTreeIdOfAllBills = defaultTreeIdOfAllBills
    }

    abstract fun createModel(bean: BillTypeV2Bean, treeId: String?): BillV2Model

    override fun getBillType(type: Int): BillTypeV2Bean? {
        if (mBillTypeList == null) {
            return null
        }
        for (bean in mBillTypeList!!) {
            val billType = getBillType(type, bean)
            if (billType != null) {
                return billType
            }
        }
        return null
    }

    /**
     * The search is depth-first and checks a node before its children, so the first match in list
     * order wins. For example, a parent with bill_type 3 is returned even when one of its children
     * also has 3.
     */
    fun getBillType(type: Int, bean: BillTypeV2Bean): BillTypeV2Bean? {
        if (bean.bill_type == type) {
            return bean
        }
        if (bean.children != null) {
            for (child in bean.children!!) {
                val billType = getBillType(type, child)
                if (billType != null) {
                    return billType
                }
            }
        }
        return null
    }

    override fun getName(): String {
        return title
    }

    override fun getType(): Int {
        return flag
    }

    override fun getIcon(): String = PriceTypeListener.getIcon(this)

    fun getModelList(): List<BillV2Model> {
        // Once the list is non-empty it is returned as is, so a later setMBillTypeList does not
        // rebuild the models.
        if (mList.isNotEmpty()) {
            return mList
        }
        if (mBillTypeList != null) {
            for ((index, bill) in mBillTypeList!!.withIndex()) {
                // Only the first top-level entry receives the default tree id. in_or_out becomes 0
                // for index 0, 1 for index 1 and -1 for every later index.
                val model = createModel(bill, if(index == 0) defaultTreeIdOfAllBills else null)
                model.in_or_out = if (index == 0) 0 else if (index == 1) 1 else -1
                mList.add(model)
            }
        }
        return mList
    }

    fun setMBillTypeList(mBillTypeList: List<BillTypeV2Bean>?) {
        this.mBillTypeList = mBillTypeList
    }

    fun getMBillTypeList(): List<BillTypeV2Bean>? {
        return mBillTypeList
    }
}
