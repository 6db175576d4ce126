/*
 * Presents a bottom dialog for picking a custom start and end day, seeded from the passed period
 * bean or, when either stored time is zero, from the bean's default range. Tapping either date
 * label lazily builds a reusable date-picker dialog. Its confirm handler reads the picker, checks
 * the pair with checkDate and only then updates the working time and its label. The working times
 * stay local until the main confirm button copies them into the bean, fires the callback and
 * dismisses without running any dismiss listener a caller installed.
 */
package com.velbetix.fund.analysis

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.DatePicker

import com.velbetix.fund.R
import com.velbetix.fund.bean.AnalysisPeriodChooseBean
import com.velbetix.fund.databinding.BmfDialogCustomDateBinding
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.dialog.DatePickerDialog
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase

import java.util.Calendar

import org.apache.commons.lang.time.DateFormatUtils

/**
 * 自定义时间段dialog
 *
 */
class CustomDateDialog(val mContext: Context,
                       val mAnalysisPeriodChooseBean: AnalysisPeriodChooseBean,
                       val mOnConfirmCallback: BaseCallback<Any>) : BottomDialogBase(mContext) {

    /**
     * Bound lazily because contentView exists only after setContentView in onPostCreate; touching
     * binding earlier would bind a view that is not there yet.
     */
    private val binding: BmfDialogCustomDateBinding by lazy {
        BmfDialogCustomDateBinding.bind(contentView)
    }
    /**
     * Assigned only inside createDatePickerDialog, so getTimeInMillis must not run before the
     * matching picker dialog has been created.
     */
    private lateinit var startDatePicker: DatePicker
    private lateinit var endDatePicker: DatePicker
    /**
     * Working copies of the range in epoch milliseconds; the bean is left untouched until the main
     * confirm.
     */
    private var customStartTime: Long = 0L
    private var customEndTime: Long = 0L
    private var startDatePickerDialog: DatePickerDialog? = null
    private var endDatePickerDialog: DatePickerDialog? = null
    private var dateFormatPattern = "yyyy/MM/dd"


    override fun onPostCreate() {
        setContentView(R.layout.bmf_dialog_custom_date)
        // Both stored times must be non-zero to be reused; if either side is zero, both fall back
        // to the default pair.
        if (mAnalysisPeriodChooseBean.customStartTime != 0L && mAnalysisPeriodChooseBean.customEndTime != 0L) {
            customStartTime = mAnalysisPeriodChooseBean.customStartTime
            customEndTime = mAnalysisPeriodChooseBean.customEndTime
        } else {
            customStartTime = mAnalysisPeriodChooseBean.get30DaysStartDay2()
            customEndTime = mAnalysisPeriodChooseBean.getEndDay()
        }
        binding.tvStartDate.text =
            DateFormatUtils.format(customStartTime, dateFormatPattern)
        binding.tvEndDate.text =
            DateFormatUtils.format(customEndTime, dateFormatPattern)
        binding.tvStartDate.setOnClickListener {
            selectStartDate()
        }
        binding.tvEndDate.setOnClickListener {
            selectEndDate()
        }
        binding.tvConfirm.setOnClickListener {
            mAnalysisPeriodChooseBean.customStartTime = customStartTime
            mAnalysisPeriodChooseBean.customEndTime = customEndTime
            mOnConfirmCallback.callback(null)
            // Cleared before dismiss so that a dismiss listener set by the caller, which treats a
            // plain dismissal as cancelling, does not run after a confirm.
            setOnDismissListener(null)
            dismiss()
        }
        //设置可以滑动关闭
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)
    }

    private fun selectStartDate() {
        // The picker dialog is kept and shown again on later taps, so it still holds the last
        // picked date instead of being rebuilt.
        if (startDatePickerDialog == null) {         //如果第一次打开
            startDatePickerDialog = createDatePickerDialog(true) { _ ->
                val startTime = getTimeInMillis(true)
                // On an invalid pair the picker stays open after the toast so the user can pick
                // again, and the stored start is unchanged.
                if (!checkDate(startTime, customEndTime)) {
                    return@createDatePickerDialog
                }
                customStartTime = startTime
                binding.tvStartDate.text = DateFormatUtils.format(customStartTime, dateFormatPattern)
                startDatePickerDialog?.cancel()
            }
        }
        startDatePickerDialog?.show()
    }

    private fun selectEndDate() {
        if (endDatePickerDialog == null) {           //如果第一次打开
            endDatePickerDialog = createDatePickerDialog(false) { _ ->
                val endTime = getTimeInMillis(false)
                // Checked against the current working start; for example, a start and end on the
                // same day both become that day's midnight, are equal, and are refused.
                if (!checkDate(customStartTime, endTime)) {
                    return@createDatePickerDialog
                }
                customEndTime = endTime
                binding.tvEndDate.text = DateFormatUtils.format(customEndTime, dateFormatPattern)
                endDatePickerDialog?.cancel()
            }
        }
        endDatePickerDialog?.show()
    }

    private fun getTimeInMillis(start: Boolean): Long {
        val datePicker = if (start) {
            startDatePicker
        } else {
            endDatePicker
        }
        // Starts from the current instant, so every field below is overwritten; zeroing the time
        // fields maps any chosen day to its local midnight.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = datePicker.year
        calendar[Calendar.MONTH] = datePicker.month
        calendar[Calendar.DAY_OF_MONTH] = datePicker.dayOfMonth
        //时间设置为00:00:00:00
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }


    private fun createDatePickerDialog(start: Boolean, callback: BaseCallback<DialogInterface>): DatePickerDialog {
        val dialog = DatePickerDialog(mContext)
        val datePicker = dialog.findViewById<DatePicker>(R.id.date_picker)
        val calendar = Calendar.getInstance()
        if (start) {
            // Storing the picker here is what lets getTimeInMillis read the selected date later.
            startDatePicker = datePicker
            calendar.timeInMillis = customStartTime
        } else {
            endDatePicker = datePicker
            calendar.timeInMillis = customEndTime
        }
        // Pre-selects the day of the current working time; no change listener is attached because
        // the value is read only on confirm.
        datePicker.init(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH],
            null
        )
        //最晚只能选择今天
        calendar.timeInMillis = System.currentTimeMillis()
        // The same calendar is reused: it is reset to now for the upper bound, then moved back one
        // year for the lower bound, so the pickable window runs from one year ago up to now.
        datePicker.maxDate = calendar.timeInMillis
        // 设置只能选择最近一年
        calendar.add(Calendar.YEAR, -1)
        datePicker.minDate = calendar.timeInMillis
        // This confirm only forwards to the callback; closing is left to the callback, so a
        // rejected date keeps the picker open.
        dialog.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            callback.callback(dialog)
        }
        dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog.cancel() }
        return dialog
    }


    /**
     * Returns false and shows a toast unless start is strictly earlier than end; equal times count
     * as invalid.
     */
    private fun checkDate(startTime: Long, endTime: Long): Boolean {
        // 开始时间必须早于结束时间
        if (startTime >= endTime) {
            ToastUtils.show(mContext.getString(R.string.bcm_earlier_than_end_time))
            return false
        }
        return true
    }
}
