/*
 * Holds the selections of a pending-order filter: trading pair, order type model, side, position
 * mode, order status, margin account type and a date range. Each choice pairs an option list with
 * a current item, and reset puts each current item back to the first entry of its list when that
 * list is non-empty. The date range is either a preset day count from the lazily built time list,
 * recomputed from today, or custom start and end dates that clear the preset. DateBean turns a
 * day, month and year into display text and into millisecond bounds of that day.
 */
package com.velbetix.trade.activity.pend.v2.pop

import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.utils.DateUtils
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.BasePendModel
import com.velbetix.trade.activity.pend.BasePendModel.FilterBean
import java.util.Calendar
import java.util.Locale

class PendParamBean {

    var mCurrency ="";
    var mCoin= ""
    var hasFilterHide = true
    var filterTime = true
    var isHide = true
    var mCurPendModel: BasePendModel? = null
    var mPendTypeList: List<BasePendModel>? = null
    var mPair: String? = null
    var sideList: List<FilterBean>? = null
    var sideBean: FilterBean? = null
    var  positionModeBean: FilterBean? = null
    var  positionModeList: List<FilterBean>? = null
    var  orderStatusList: List<FilterBean>? = null
    var  orderStatusBean: FilterBean? = null
    var  mAccountType: FilterBean? = null
    var starTime: DateBean? = null
    var endTime: DateBean? = null
    /**
     * Filled once by filterTimeList; each entry's type is a number of days counted back from
     * today.
     */
    val mTimeList = ArrayList<FilterBean>()
    private val mMarginAccountList = ArrayList<FilterBean>()
    /**
     * Preset that produced the current range, or null once a custom start or end date is set.
     */
    private var currentTimeBean: FilterBean? = null

    fun getmCurrentTimeBean(): FilterBean? {
        return currentTimeBean
    }

    fun hasFilterHide(): Boolean {
        return hasFilterHide
    }
    /**
     * Copies only the current selections and dates, not the option lists, so reset on this bean
     * still uses its own lists. A source without a start date gets the first preset range here
     * instead of null dates.
     */
    fun copy(bean: PendParamBean) {
        mAccountType = bean.mAccountType
        setPair(bean.mCoin,bean.mCurrency)
        mPair = bean.mPair
        mCurPendModel = bean.mCurPendModel
        sideBean = bean.sideBean
        positionModeBean = bean.positionModeBean
        orderStatusBean = bean.orderStatusBean
        isHide = bean.isHide
        if (bean.starTime==null){
            initTime()
        }else{
            starTime = bean.starTime
            endTime = bean.endTime
        }
        // Runs after the date branch, so the source's preset, including null for a custom range,
        // overrides the one initTime just set.
        currentTimeBean = bean.currentTimeBean
    }

    fun setPendModel(list: List<BasePendModel>, cur: BasePendModel) {
        mPendTypeList = list
        mCurPendModel = cur
    }

    fun setSide(list: List<FilterBean>, cur: FilterBean){
        sideList = list;
        sideBean = cur;
    }
    fun setPositionMode(list: List<FilterBean>,cur: FilterBean){
        positionModeList = list
        positionModeBean = cur
    }
    fun setOrderStatus(list:List<FilterBean>,cur: FilterBean){
        orderStatusList = list
        orderStatusBean = cur
    }

    /**
     * Marks the range as custom; passing null instead restores the first preset for both ends.
     */
    fun  setStartTime(bean: DateBean?){
        starTime = bean
        currentTimeBean = null
        if (bean==null){
            initTime()
        }
    }
    fun  setmEndTime(bean: DateBean?){
        endTime = bean
        currentTimeBean = null
        if (bean==null){
            initTime()
        }
    }
    /**
     * Empty string when no date is set; otherwise the local midnight of that day in milliseconds,
     * as text.
     */
    val startTimeInMillis: String
        get() = if (starTime == null) "" else starTime!!.startTimeInMillis
    val endTimeInMillis: String
        get() = if (endTime == null) "" else endTime!!.endTimeInMillis
    val begin_timeTxt: String?
        get() = if (starTime == null) "" else starTime!!.timeTxt
    val end_timeTxt: String?
        get() = if (endTime == null) "" else endTime!!.timeTxt
    fun setPair(coin: String,cur: String){
        mCoin = coin;
        mCurrency = cur
    }

    /**
     * The margin account type is reset only if marginAccountList has already been read; the other
     * choices only when their lists are non-empty.
     */
    fun reset() {
        if (mMarginAccountList.isNotEmpty()){
            mAccountType = mMarginAccountList[0]
        }
        setPair("","")
        mPair = "";
        if (CollectionUtils.isNotEmpty(mPendTypeList)) {
            mCurPendModel = mPendTypeList!!.get(0);
        }
        if (CollectionUtils.isNotEmpty(sideList)) {
            sideBean = sideList!!.get(0);
        }

        if (CollectionUtils.isNotEmpty(positionModeList)) {
            positionModeBean = positionModeList!!.get(0);
        }

        if (CollectionUtils.isNotEmpty(orderStatusList)) {
            orderStatusBean = orderStatusList!!.get(0);
        }
        isHide = true;

        // Always ends with the first preset range, discarding any custom dates.
        initTime();


    }

    /**
     * Built once on first read with three entries; the first is the one that reset and
     * iniMarginAccount select.
     */
    val marginAccountList: List<FilterBean>
        get() {
            if (mMarginAccountList.isNotEmpty()){
                return mMarginAccountList;
            }
            mMarginAccountList.add(FilterBean(BaseApplication.getInstance().getString(R.string.bcm_all),513))
            mMarginAccountList.add(FilterBean(BaseApplication.getInstance().getString(R.string.bcm_fixed_margin),1))
            mMarginAccountList.add(FilterBean(BaseApplication.getInstance().getString(R.string.bcm_cross_margin),257))

            return mMarginAccountList;
        }

    /**
     * Built once on first read: presets of 7, 30, 90, 180 and 365 days, in that order.
     */
    val filterTimeList: List<FilterBean>
        get() {
            if (mTimeList.isNotEmpty()){
                return mTimeList;
            }
            mTimeList.add(FilterBean(BaseApplication.getInstance().getString(R.string.bcm_latest_7_days),7))
            mTimeList.add(FilterBean(BaseApplication.getInstance().getString(R.string.bcm_latest_1_month),30))
            mTimeList.add(FilterBean(BaseApplication.getInstance().getString(R.string.bcm_latest_3_month),90))
            mTimeList.add(FilterBean(BaseApplication.getInstance().getString(R.string.bcm_latest_6_month),180))
            mTimeList.add(FilterBean(BaseApplication.getInstance().getString(R.string.bcm_latest_1_year),365))
            return mTimeList;
        }

     /**
      * A type of 0 falls back to the first preset. Otherwise, for type 30, end is today and start
      * is the date 30 days earlier, with each month converted from Calendar's zero-based value.
      */
     fun setTime(bean: FilterBean){
        currentTimeBean = bean
        if (bean.type==0){
            initTime()
        }else{
            val endCal = Calendar.getInstance()
            endTime = DateBean(endCal[Calendar.DATE], endCal[Calendar.MONTH] + 1, endCal[Calendar.YEAR])
            val startCal = Calendar.getInstance()
            startCal.add(Calendar.DATE,-bean.type)
            starTime= DateBean(startCal[Calendar.DATE], startCal[Calendar.MONTH] + 1, startCal[Calendar.YEAR])

        }
    }

    /**
     * Reads the getter only to fill the list, so index 0 exists.
     */
    fun iniMarginAccount(){
        marginAccountList;
        mAccountType = mMarginAccountList[0]

    }
    /**
     * With the default list this sets the 7-day preset: end is today, start is the date 7 days
     * earlier.
     */
    fun  initTime(){
            currentTimeBean = filterTimeList[0]
            val endCal = Calendar.getInstance()
            endTime = DateBean(endCal[Calendar.DATE], endCal[Calendar.MONTH] + 1, endCal[Calendar.YEAR])
            val startCal = Calendar.getInstance()
            startCal.add(Calendar.DATE,-currentTimeBean!!.type)
            starTime= DateBean(startCal[Calendar.DATE], startCal[Calendar.MONTH] + 1, startCal[Calendar.YEAR])

    }

   class DateBean(var day: Int, var month: Int, var year: Int) {

        val timeTxt: String
            get() {
                // Pads month and day to two digits, so month 3 and day 5 give the year followed by
                // -03-05.
                val m = if (month < 10) "0$month" else month
                val d = if (day < 10) "0$day" else day
                return "$year-$m-$d"
            }

        /**
         * Start gives 00:00:00 and end 23:59:59 of that day in the default time zone; month is
         * shifted back to Calendar's zero-based form.
         */
        fun getTimeLong(isStart: Boolean):Long{
            val cal = Calendar.getInstance()
            if (isStart) cal[year, month - 1, day, 0, 0] = 0 else cal[year, month - 1, day, 23, 59] = 59
            return cal.timeInMillis
        }
        val startTimeInMillis: String
            get() {
                val cal = Calendar.getInstance()
                cal[year, month - 1, day, 0, 0] = 0
                return "${cal.timeInMillis}"
            }
        val endTimeInMillis: String
            get() {
                val cal = Calendar.getInstance()
                cal[year, month - 1, day, 23, 59] = 59
                return "${cal.timeInMillis}"
            }

        /**
         * Sets the day's last second on a calendar created with the Chinese locale and passes it
         * to DateUtils for formatting.
         */
        val endTimeUTCTxt: String
            get() {
                val cal = Calendar.getInstance(Locale.CHINA)
                cal[year, month - 1, day, 23, 59] = 59
                return DateUtils.getUTCTimeStr2(cal)
            }
        val timeUTCTxt: String
            get() {
                val cal = Calendar.getInstance(Locale.CHINA)
                cal[year, month - 1, day, 0, 0] = 0
                return DateUtils.getUTCTimeStr2(cal)
            }

    }
}
