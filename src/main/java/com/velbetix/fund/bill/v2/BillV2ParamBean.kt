/*
 * Holds one set of bill filter conditions: coin, pair, coin id, a three-level bill type choice, a
 * date range and an account type. A date range comes either from a preset in filterTimeList, whose
 * type is a day count back from today, or from custom dates set through setStartTime and
 * setmEndTime, which clear the preset choice. Both preset lists are built lazily on first access
 * and kept after that. copy shares the references of the source's beans rather than cloning them,
 * so BillV2Model can move conditions between its working and applied beans.
 */
package com.velbetix.fund.bill.v2

import android.annotation.SuppressLint
import com.velbetix.fund.R
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.manager.BillTypeV2Bean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class BillV2ParamBean {

    var mCoin: String = ""

    var mPair: String = ""

    var mCoinId: String = "0"

    //账单类型3级选择bean
    val mBillTypeGroupBean = BillTypeGroupBean()
    //是否定制时间段
    var filterTime = true
    /***
     * 开始时间
     */
    var starTime: DateBean? = null

    /***
     * 结束时间
     */
    var endTime: DateBean? = null

    val mTimeList = ArrayList<BillV2Model.FilterBean>()

    //当前选中时间days
    private var currentTimeBean: BillV2Model.FilterBean? = null


    /***
     * 查询的账户类型
     */
    private val mMarginAccountList = ArrayList<BillV2Model.FilterBean>()

    /**
     * Stays null until iniMarginAccount runs, or until reset runs after marginAccountList has been
     * built.
     */
    var mAccountType: BillV2Model.FilterBean? = null

    fun reset() {
        // The account type goes back to the first entry only if the margin list already exists.
        if (mMarginAccountList.isNotEmpty()) {
            mAccountType = mMarginAccountList[0]
        }
        // A null treeId makes the group pick the first child of the root.
        mBillTypeGroupBean.reset(null)
        mCoin = ""
        mPair = ""
        mCoinId = "0"
        initTime()
    }

    fun getmCurrentTimeBean(): BillV2Model.FilterBean? {
        return currentTimeBean
    }

    /**
     * 开始时间
     */
    val begin_timeTxt: String
        get() {
            // Reading this getter can also set endTime and the preset choice as a side effect.
            if (starTime == null) initTime()
            return starTime!!.getTimeTxt(true)
        }

    /**
     * 结束时间
     */
    val end_timeTxt: String
        get() {
            if (endTime == null) initTime()
            return endTime!!.getTimeTxt(false)
        }


    /**
     * Always picks the first preset, type 7, so the range is set to run from seven days before
     * today to today.
     */
    fun initTime() {
        currentTimeBean = filterTimeList[0]
        run {
            val calendar = Calendar.getInstance()

            // Calendar months start at 0, so 1 is added here; DateBean keeps months from 1 and
            // getTimeLong subtracts 1 again, so March gives 2, is stored as 3 and is set back as
            // 2.
            endTime = DateBean(calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH] + 1, calendar[Calendar.YEAR])
        }
        run {
            val calendar = Calendar.getInstance()
            // Calendar.add carries over month and year boundaries when going back this many days.
            calendar.add(Calendar.DATE, -currentTimeBean!!.getType())
            starTime = DateBean(calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH] + 1, calendar[Calendar.YEAR])
        }
    }

    fun setStartTime(bean: DateBean?) {
        starTime = bean
        // A null preset marks the range as custom.
        currentTimeBean = null
    }

    fun setmEndTime(bean: DateBean?) {
        endTime = bean
        currentTimeBean = null
    }

    fun setTime(bean: BillV2Model.FilterBean) {
        currentTimeBean = bean
        // A type of 0 falls back to initTime, which makes the first preset both the selection and
        // the range.
        if (bean.getType() == 0) {
            initTime()
        } else {
            run {
                val calendar = Calendar.getInstance()

                endTime = DateBean(calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH] + 1, calendar[Calendar.YEAR])
            }
            run {
                val calendar = Calendar.getInstance()

                calendar.add(Calendar.DATE, -bean.getType())
                starTime = DateBean(calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH] + 1, calendar[Calendar.YEAR])
            }
        }
    }

    val filterTimeList: List<BillV2Model.FilterBean>
        get() {
            // Built only once; the labels are read from the app resources at first access.
            if (mTimeList.isNotEmpty()) return mTimeList
            mTimeList.add(BillV2Model.FilterBean(BaseApplication.getInstance().getString(R.string.bcm_latest_7_days), 7))
            mTimeList.add(BillV2Model.FilterBean(BaseApplication.getInstance().getString(R.string.bcm_latest_1_month), 30))
            mTimeList.add(BillV2Model.FilterBean(BaseApplication.getInstance().getString(R.string.bcm_latest_3_month), 90))
            mTimeList.add(BillV2Model.FilterBean(BaseApplication.getInstance().getString(R.string.bcm_latest_6_month), 180))
            mTimeList.add(BillV2Model.FilterBean(BaseApplication.getInstance().getString(R.string.bcm_latest_1_year), 365))
            return mTimeList
        }

    /***
     * 日期
     */
    class DateBean internal constructor(var day: Int, var month: Int, var year: Int) {
        fun getTimeLong(start: Boolean): Long {
            val calendar = Calendar.getInstance()
            // set leaves MILLISECOND as getInstance returned it, so the returned value can carry
            // leftover milliseconds.
            calendar.set(year, month - 1, day, 0, 0, 0)

            return calendar.timeInMillis
        }

        /**
         * @param start 是否是开始时间
         * @return 返回时间填充
         */
        @SuppressLint("SimpleDateFormat")
        fun getTimeTxt(start: Boolean): String {
            // ".000" and "Z" are literal text, so any leftover milliseconds never show up in the
            // string.
            val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'")
            // Local midnight is written as a GMT instant, so in a zone of UTC+8, midnight on day
            // 10 is written as day 9 at T16:00:00.000Z.
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            return dateFormat.format(Date(getTimeLong(start)))
        }
    }

    fun setBillType(parent: BillTypeGroupBean) {
    }

    val billType: BillTypeV2Bean?
        get() {
          // Gives the deepest bill type chosen.
          return  mBillTypeGroupBean.requestBillType
        }

    fun copy(bean: BillV2ParamBean) {
        mCoin = bean.mCoin
        mPair = bean.mPair
        mCoinId = bean.mCoinId
        mAccountType = bean.mAccountType
        mBillTypeGroupBean.copy(bean.mBillTypeGroupBean)
        // When the source has no start time, the range is recomputed with initTime; otherwise
        // start, end and the preset are copied as shared references.
        bean.starTime.let {
            if (it == null) {
                this.initTime()
            } else {
                this.starTime = bean.starTime
                this.endTime = bean.endTime
                this.currentTimeBean = bean.currentTimeBean
            }
        }
    }


    val rootBillType: BillTypeV2Bean? get() = mBillTypeGroupBean.mBillTypeParent

    fun setBillTypeParent(parent: BillTypeV2Bean, treeId: String?) {
        mBillTypeGroupBean.initBillTypeParent(parent, treeId)
    }

    fun hasBillTypeLevelOne(): Boolean {
        // The level-one choice is shown only when the root has at least one child and
        // children_is_hide is 0.
        val hasChildren = rootBillType != null && rootBillType!!.children != null && !rootBillType!!.children!!.isEmpty()
        return hasChildren && rootBillType != null && rootBillType!!.children_is_hide == 0
    }

    fun hasBillTypeLevelTwo(): Boolean {
        val billType = mBillTypeGroupBean.mBillTypeChild
        val hasChildren = billType != null && billType.children != null && !billType.children!!.isEmpty()
        return hasChildren && billType != null && billType.children_is_hide == 0
    }

    fun iniMarginAccount() {
        // Reading the getter fills the list, so index 0 exists when it is read.
        marginAccountList
        mAccountType = mMarginAccountList[0]
    }

       /**
        * Built only once, with three entries whose type codes are used as given.
        */
       val marginAccountList: List<BillV2Model.FilterBean>
        get() {
            if (mMarginAccountList.isNotEmpty()) return mMarginAccountList
            mMarginAccountList.add(BillV2Model.FilterBean(BaseApplication.getInstance().getString(R.string.bcm_all), 513))
            mMarginAccountList.add(BillV2Model.FilterBean(BaseApplication.getInstance().getString(R.string.bcm_fixed_margin), 1))
            mMarginAccountList.add(BillV2Model.FilterBean(BaseApplication.getInstance().getString(R.string.bcm_cross_margin), 257))
            return mMarginAccountList
        }

    /**
     * Bill type choice in three levels: the parent is the root, the child is picked from the
     * parent's children, and the second is picked from the child's children.
     */
    class BillTypeGroupBean {

        /**
         * 账单类型层级
         */
        var level: Int = 3;

        /**
         * 当前父类选中的账单类型
         */
        var mBillTypeParent: BillTypeV2Bean? = null

        /**
         * 当前选中的账单类型
         */
        var mBillTypeChild: BillTypeV2Bean? = null

        /**
         * 当前选中的账单类型
         */
        var mBillTypeSecond: BillTypeV2Bean? = null


        fun copy(billBean: BillTypeGroupBean) {
            // Shares the same BillTypeV2Bean references; nothing is cloned.
            mBillTypeParent = billBean.mBillTypeParent
            mBillTypeChild = billBean.mBillTypeChild
            mBillTypeSecond = billBean.mBillTypeSecond
        }

        /**
         * Picks the deepest level that is set: second, then child, then parent.
         */
        val requestBillType: BillTypeV2Bean? get() = mBillTypeSecond ?: mBillTypeChild ?: mBillTypeParent

        fun initBillTypeParent(parent: BillTypeV2Bean, treeId: String?) {
            this.mBillTypeParent = parent
            reset(treeId)
        }

        fun reset(treeId: String?) {
            // Clearing the child first makes setBillTypeChildChange recompute the second level,
            // even when the same non-null child is picked again.
            mBillTypeChild = null
            var billTypeChild: BillTypeV2Bean? = null
            if (CollectionUtils.isNotEmpty(mBillTypeParent?.children)) {
                billTypeChild = if (treeId != null) findBillTypeBeanByTreeId(treeId)
                else mBillTypeParent?.children?.get(0)
            }
            setBillTypeChildChange(billTypeChild)
        }

        private fun findBillTypeBeanByTreeId(treeId: String): BillTypeV2Bean? {
            if (mBillTypeParent?.children != null) {
                for (bean in mBillTypeParent!!.children!!) {
                    // Matches on the id turned into a string; if no child matches, the first child
                    // is returned.
                    if (bean.id.toString() == treeId) {
                        return bean
                    }
                }
            }
            return mBillTypeParent?.children?.get(0)
        }

        fun setBillTypeChildChange(billTypeChild: BillTypeV2Bean?) {
            // A child equal to the current one leaves the second-level choice as it is.
            if (mBillTypeChild == billTypeChild) return
            this.mBillTypeChild = billTypeChild
            // A new child resets the second level to its first child, or to null when it has no
            // children.
            this.mBillTypeSecond = if (CollectionUtils.isNotEmpty(billTypeChild?.children)) billTypeChild?.children?.get(0)
            else null
        }
    }
}
