/*
 * Builds a bottom-sheet filter for bill records: coin, a first and second level of bill type, and
 * a time range chosen either from preset chips or from start and end date pickers. Every control
 * edits the BillV2ParamBean handed to showPopupWindow in place, so the caller's object changes as
 * the user taps, and the confirm button then passes that same instance to mCallback and dismisses.
 * updateView must run before any control is touched, because it is what assigns the lateinit bean.
 * The date pickers live in dialogs created lazily on first use, and each dialog keeps its own
 * DatePicker reference. These dialogs check the start date against the end date before writing
 * them back.
 */
package com.velbetix.fund.bill.v2

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.DatePicker
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.fund.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.dialog.ChooseTokenDialog
import com.velbetix.lib.dialog.DatePickerDialog
import com.velbetix.lib.manager.BillTypeV2Bean
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.view.GridDividerItemDecoration
import com.velbetix.lib.widget.BottomChooseDialog
import com.velbetix.lib.widget.PriceTypeListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.ArrayList
import java.util.Calendar

open class DropdownBillTokenMenu(context: Context) : DatePicker.OnDateChangedListener {

    companion object {
        const val REQUEST_CODE = 234
    }

    /**
     * Focusable popup (fourth constructor argument), full width and as tall as its content, shown
     * at the bottom of the screen by showPopupWindow.
     */
    var mPopWindow: PopupWindow
    var coinList: MutableList<OptionBean> =
        ArrayList()
    var mContext: Context = context
    var ll_coin_chose: View? = null

    var amination: Animation? = null
    val contentView: View
    private var rvTime: RecyclerView
    private var rvTradeOrientation: RecyclerView
    private var rvSecond: RecyclerView
    var tvChooseCoinLabel: TextView
    var tvCoin: TextView
    var tv_reset: TextView
    var tv_order_side: TextView
    var tv_type_second: TextView
    var tv_time_lab: View? = null
    var ll_time_txt: View? = null
    var ll_rv_time: View? = null
    var tv_search_time_range_notice: View? = null
    var ll_order_side: View? = null
    var ll_type_second: View? = null
    var tvTimeStar: TextView
    var tvTimeEnd: TextView
    var maskView: View? = null
    var endAlertDialog: DatePickerDialog? = null
    var starAlertDialog: DatePickerDialog? = null

    lateinit var datePickerStar: DatePicker
    lateinit var datePickerEnd: DatePicker
    var mCallback: BaseCallback<BillV2ParamBean>? = null

    /**
     * Assigned only in updateView; every click handler and view update reads it, so touching the
     * menu before showPopupWindow or updateView throws.
     */
    lateinit var mBillV2ParamBean: BillV2ParamBean
    var modelCoinType: BottomChooseDialog.Model<OptionBean>? = null
    private var mBottomChooseDialog: BottomChooseDialog<BottomChooseDialog.IBean>? = null
    /**
     * Three adapters of the same kind: preset time ranges, first-level bill types (order side) and
     * second-level bill types.
     */
    private var mPendTimeAdapter: PendAdapter
    private var mPendSideAdapter: PendAdapter
    private var mSecondAdapter: PendAdapter

    init {
        contentView =
            LayoutInflater.from(context).inflate(R.layout.bmf_popup_dropdown_menu_bill_token, null)
        mPopWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        mPopWindow.contentView = contentView
        ll_coin_chose = contentView.findViewById(R.id.ll_coin_chose)
        rvTime = contentView.findViewById(R.id.rv_pend_time)
        rvTradeOrientation = contentView.findViewById(R.id.rv_order_side)
        rvSecond = contentView.findViewById(R.id.rv_type_second)
        tvChooseCoinLabel = contentView.findViewById(R.id.tv_choose_coin_label)
        tvCoin = contentView.findViewById(R.id.tv_coin_name)
        tv_reset = contentView.findViewById(R.id.tv_reset)
        tv_order_side = contentView.findViewById(R.id.tv_order_side)
        tv_type_second = contentView.findViewById(R.id.tv_type_second)
        tv_time_lab = contentView.findViewById(R.id.tv_time_lab)
        ll_time_txt = contentView.findViewById(R.id.ll_time_txt)
        ll_rv_time = contentView.findViewById(R.id.ll_rv_time)
        tv_search_time_range_notice = contentView.findViewById(R.id.tv_search_time_range_notice)
        ll_order_side = contentView.findViewById(R.id.ll_order_side)
        ll_type_second = contentView.findViewById(R.id.ll_type_second)
        tvTimeStar = contentView.findViewById(R.id.tv_time_star)
        tvTimeEnd = contentView.findViewById(R.id.tv_time_end)
        tvTimeStar.setOnClickListener { view -> selectStarTime() }
        tvTimeEnd.setOnClickListener { view -> selectEndTime() }
        tv_reset.setOnClickListener { view -> reset() }
        tvCoin.setOnClickListener { view -> chooseCoin() }
        // The callback receives the live bean, not a copy; the edits were already applied while
        // the user tapped, and this only signals completion.
        contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener { view ->
            if (null != mCallback) {
                mCallback!!.callback(mBillV2ParamBean)
            }
            mPopWindow.dismiss()
        }
        // All three option grids use three columns with the same space_10dp gap between cells.
        rvTime.layoutManager = GridLayoutManager(mContext, 3)
        rvSecond.layoutManager = GridLayoutManager(mContext, 3)
        rvTradeOrientation.layoutManager = GridLayoutManager(mContext, 3)
        val padding = mContext.resources.getDimensionPixelOffset(R.dimen.space_10dp)
        rvTime.addItemDecoration(GridDividerItemDecoration(padding))
        rvTradeOrientation.addItemDecoration(GridDividerItemDecoration(padding))
        rvSecond.addItemDecoration(GridDividerItemDecoration(padding))
        mPendTimeAdapter = PendAdapter(mContext, R.layout.pend_pop_menu_item)
        mPendSideAdapter = PendAdapter(mContext, R.layout.pend_pop_menu_item)
        mSecondAdapter = PendAdapter(mContext, R.layout.pend_pop_menu_item)
        mPendTimeAdapter.setOnItemClickListener(object :
            MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                // PendAdapter.convert stores each item as its view's tag, which is how the clicked
                // bean is recovered here. Both date labels are redrawn because a preset can change
                // the start and the end together.
                mBillV2ParamBean.setTime(view.tag as BillV2Model.FilterBean)
                mPendTimeAdapter.setCurBean(mBillV2ParamBean.getmCurrentTimeBean())
                updateStarTimeView()
                updateEndTimeView()
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                return false
            }
        })
        mPendSideAdapter.setOnItemClickListener(object :
            MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                // A new first-level type changes which second-level options exist, so updateSecond
                // rebuilds that grid from the new child's children.
                mBillV2ParamBean.mBillTypeGroupBean
                    .setBillTypeChildChange(view.tag as BillTypeV2Bean?)
                mPendSideAdapter.setCurBean(mBillV2ParamBean.mBillTypeGroupBean.mBillTypeChild)
                updateSecond()
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                return false
            }
        })
        mSecondAdapter.setOnItemClickListener(object :
            MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                // The second level is a leaf choice: it is stored directly and only the highlight
                // is refreshed.
                mBillV2ParamBean
                    .mBillTypeGroupBean.mBillTypeSecond = view.tag as BillTypeV2Bean?
                mSecondAdapter.setCurBean(mBillV2ParamBean.mBillTypeGroupBean.mBillTypeSecond)
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                return false
            }
        })
        rvTime.adapter = mPendTimeAdapter
        rvTradeOrientation.adapter = mPendSideAdapter
        rvSecond.adapter = mSecondAdapter
        mPopWindow.animationStyle = R.style.bmf_BottomInAndOutStyle
    }

    /**
     * Redraws every section from the bean and stores it as the shared state. It is also used by
     * reset, so it must cope with a bean whose selections were cleared.
     */
    open fun updateView(bean: BillV2ParamBean) {
        mBillV2ParamBean = bean
        // The order-side row is shown only when the bean has a first-level type. Its options are
        // the root type's children, copied into a new list so the adapter never holds the bean's
        // own collection.
        if (mBillV2ParamBean.hasBillTypeLevelOne()) {
            if (null != ll_order_side) ll_order_side?.setVisibility(View.VISIBLE)
            tv_order_side.text = bean.rootBillType?.opt_menu_text
            val list: MutableList<BillTypeV2Bean> = arrayListOf()
            val children = bean.rootBillType?.children
            if (children != null) {
                for (child in children) {
                    list.add(child)
                }
            }
            mPendSideAdapter.setList(list, bean.mBillTypeGroupBean.mBillTypeChild)
        } else {
            if (null != ll_order_side) ll_order_side?.setVisibility(View.GONE)
        }
        // Runs whether or not level one is shown, so a bean without level two hides the second row
        // even on a repeat call.
        updateSecond()
        updateCoinShowView()
        // With filterTime false, the label, text row, chip grid and notice are all hidden together
        // and the time views are left untouched.
        if (mBillV2ParamBean.filterTime) {
            if (null != tv_time_lab) tv_time_lab?.setVisibility(View.VISIBLE)
            if (null != ll_time_txt) ll_time_txt?.setVisibility(View.VISIBLE)
            if (null != ll_rv_time) ll_rv_time?.setVisibility(View.VISIBLE)
            if (null != tv_search_time_range_notice) tv_search_time_range_notice?.setVisibility(View.VISIBLE)

            mPendTimeAdapter.setList(bean.filterTimeList, bean.getmCurrentTimeBean())
            updateTimeView()
        } else {
            if (null != tv_time_lab) tv_time_lab?.setVisibility(View.GONE)
            if (null != ll_time_txt) ll_time_txt?.setVisibility(View.GONE)
            if (null != ll_rv_time) ll_rv_time?.setVisibility(View.GONE)
            if (null != tv_search_time_range_notice) tv_search_time_range_notice?.setVisibility(View.GONE)
        }
    }

    /**
     * Shows the second-level row only when the bean has a level two. Its title is the selected
     * child's menu text, or the generic choose-type string when that text is null or empty. Its
     * options are that child's children, or an empty grid when there is no child or it has no
     * children.
     */
    private fun updateSecond() {
        if (!mBillV2ParamBean.hasBillTypeLevelTwo()) {
            if (null != ll_type_second) ll_type_second?.setVisibility(View.GONE)
        } else {
            if (null != ll_type_second) ll_type_second?.setVisibility(View.VISIBLE)
            val billTypeChild = mBillV2ParamBean.mBillTypeGroupBean.mBillTypeChild
            if (TextUtils.isEmpty(billTypeChild?.opt_menu_text)) {
                tv_type_second.setText(R.string.bmf_choose_type)
            } else {
                tv_type_second.text = billTypeChild?.opt_menu_text
            }

            var list = ArrayList<BillTypeV2Bean>()
            val children = billTypeChild?.children
            if (children != null) {
                for (bean in children) {
                    list.add(bean)
                }
            }
            mSecondAdapter.setList(list, mBillV2ParamBean.mBillTypeGroupBean.mBillTypeSecond)
        }
    }

    /**
     * Loads the bean, enables swipe-to-dismiss with iv_dismiss as the handle, and dims the host
     * activity to 60% alpha. The dismiss listener restores full alpha however the popup closes.
     * The maskView argument is not stored or used here.
     */
    open fun showPopupWindow(bean: BillV2ParamBean, tabView: View, maskView: View) {
        updateView(bean)
        BottomDialogSlideDismissHelper.enableSlideDismiss(
            mPopWindow,
            mPopWindow.contentView,
            mPopWindow.contentView.findViewById(R.id.iv_dismiss)
        )
        setScreenAlpha(0.6f)
        mPopWindow.setOnDismissListener {
            setScreenAlpha(1.0f)
        }
        mPopWindow.showAtLocation(tabView.rootView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Builds the start-date dialog once and then reuses it. On confirm, the picker's zero-based
     * month gets +1 to become the DateBean month, so picker month 0 is stored as 1.
     */
    fun selectStarTime() {
        if (starAlertDialog == null) {
            starAlertDialog = createStar(mContext.getString(R.string.bcm_choose_start_time), 1) {
                val bean = BillV2ParamBean.DateBean(
                    datePickerStar.dayOfMonth,
                    (datePickerStar.month + 1),
                    datePickerStar.year
                )
                // On a failed check a toast is shown and the dialog stays open, because the early
                // return skips the cancel below.
                if (!checkDate(bean, mBillV2ParamBean.endTime)) {
                    return@createStar
                }
                mBillV2ParamBean.setStartTime(bean)
                updateStarTimeView()
                mPendTimeAdapter.setCurBean(mBillV2ParamBean.getmCurrentTimeBean())
                if (null != starAlertDialog) {
                    starAlertDialog?.cancel()
                }
            }
        }
        // Loads the stored start date into the picker, with month - 1 back to zero-based. The
        // clamping onDateChanged listener is attached only through this init call. When starTime
        // is null the picker keeps whatever it showed last time.
        val beanStar = mBillV2ParamBean.starTime
        beanStar?.run {
            datePickerStar.init(year, (month - 1), day, this@DropdownBillTokenMenu)
        }

        if (null != starAlertDialog) {
            starAlertDialog?.show()
        }
    }

    fun updateCoinShowView(coin: String) {
        updateCoinShowView()
    }

    /**
     * Shows the bcm_all_coins text in tertiary colour when no coin is set; otherwise shows the
     * alias symbol of mCoin in primary colour.
     */
    open fun updateCoinShowView() {
        var coin: String?
        if (TextUtils.isEmpty(mBillV2ParamBean.mCoin)) {
            tvCoin.setTextColor(ContextCompat.getColor(mContext, R.color.tc_tertiary))
            coin = mContext.getString(R.string.bcm_all_coins)
        } else {
            tvCoin.setTextColor(ContextCompat.getColor(mContext, R.color.tc_primary))
            coin = AliasManager.getAliasSymbol(mBillV2ParamBean.mCoin)
        }
        tvCoin.text = coin
    }


    /**
     * Reads the coin chosen in another screen from the "symbol" and "coin_id" extras. A missing
     * extras bundle or symbol throws because of the !! operator. A missing coin_id becomes "0".
     * The request and result codes are not checked here.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        val extras = data.extras!!
        val symbol = extras.getString("symbol")!!
        val coinId = data.getLongExtra("coin_id", 0).toString()

        val mCoinAlias = AliasManager.getAliasSymbol(symbol)
        mBillV2ParamBean.mCoin = mCoinAlias
        mBillV2ParamBean.mCoinId = coinId
        updateCoinShowView(mCoinAlias)
    }

    /**
     * A null start date shows the placeholder at 12sp in tertiary colour. A set date shows at 14sp
     * in primary colour as year-month-day with no zero padding, so month 3 and day 9 appear as 3
     * and 9.
     */
    private fun updateStarTimeView() {
        if (mBillV2ParamBean.starTime == null) {
            tvTimeStar.textSize = 12f
            tvTimeStar.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.tc_tertiary
                )
            )
            tvTimeStar.text = mContext.getString(R.string.bcm_start_time)
        } else {
            tvTimeStar.textSize = 14f
            tvTimeStar.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.tc_primary
                )
            )
            tvTimeStar.text =
                mBillV2ParamBean.starTime?.year.toString() + '-' + mBillV2ParamBean.starTime?.month.toString() + '-' + mBillV2ParamBean.starTime?.day.toString()
        }
    }

    /**
     * Mirrors updateStarTimeView for the end date: 12sp placeholder when null, 14sp unpadded
     * year-month-day otherwise.
     */
    private fun updateEndTimeView() {
        if (mBillV2ParamBean.endTime == null) {
            tvTimeEnd.textSize = 12f
            tvTimeEnd.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.tc_tertiary
                )
            )
            tvTimeEnd.setText(mContext.getString(R.string.bcm_end_time))
        } else {
            tvTimeEnd.textSize = 14f
            tvTimeEnd.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.tc_primary
                )
            )
            tvTimeEnd.text =
                mBillV2ParamBean.endTime?.year.toString() + '-' + mBillV2ParamBean.endTime?.month.toString() + '-' + mBillV2ParamBean.endTime?.day.toString()
        }
    }

    private fun updateTimeView() {
        updateStarTimeView()
        updateEndTimeView()
    }

    /**
     * 时间参数较对
     *
     * @param starTime 开始时间
     * @param endTime  结束时间
     */
    private fun checkDate(
        starTime: BillV2ParamBean.DateBean?,
        endTime: BillV2ParamBean.DateBean?
    ): Boolean {
        // A missing bound always passes. Otherwise the start is converted with getTimeLong(true)
        // and the end with getTimeLong(false), and only a start strictly later than the end is
        // rejected, so equal values pass.
        if (starTime != null && endTime != null) {
            val startTime = starTime.getTimeLong(true)
            val endTimeSpan = endTime.getTimeLong(false)
            if (startTime > endTimeSpan) {
                ToastUtils.show(mContext.getString(R.string.bcm_earlier_than_end_time))
                return false
            }
        }
        return true
    }

    /**
     * True when the picked day, taken at midnight, is before the moment exactly two years ago.
     * Despite the name, this detects a date that is too early.
     */
    private fun isDateAfter(tempView: DatePicker): Boolean {
        val today = Calendar.getInstance()
        today.add(Calendar.YEAR, -2)
        val mPickDate = Calendar.getInstance()
        // Calendar's indexed set with five fields maps to set(year, month, date, hour, minute).
        // The picker month is already zero-based, so it is passed through unchanged.
        mPickDate[tempView.year, tempView.month, tempView.dayOfMonth, 0, 0] = 0
        return mPickDate.before(today)
    }

    /**
     * Creates the BottomChooseDialog once and reuses it for every later model shown.
     */
    open fun showChose(model: BottomChooseDialog.Model<*>?, current: Int) {
        if (mBottomChooseDialog == null) {
            mBottomChooseDialog = BottomChooseDialog(mContext)
        }
        mBottomChooseDialog!!.show(model, current)
    }

    /**
     * Requires mContext to be an Activity because of the cast. The chosen coin's symbol is turned
     * into its alias before it is stored, the same as in onActivityResult, so mCoin always holds
     * the alias form.
     */
    open fun chooseCoin() {
        val tokenDialog = ChooseTokenDialog(mContext as Activity, mBillV2ParamBean.mCoin)
        tokenDialog.mClickBack = BaseCallback { bean ->
            val coin = bean as MainCoinListBean.Coin
            val coinSymbol = coin.symbol
            val coinId = coin.id
            val aliasSymbol = AliasManager.getAliasSymbol(coinSymbol)
            mBillV2ParamBean.mCoin = aliasSymbol
            mBillV2ParamBean.mCoinId = coinId.toString()
            updateCoinShowView(aliasSymbol!!)
        }
        tokenDialog.show()
    }

    @Keep
    class OptionBean(var nameA: String, var typeB: Int) : BottomChooseDialog.IBean {
        override fun getType(): Int {
            return typeB
        }

        override fun getName(): String {
            return nameA
        }

        override fun getIcon(): String {
            return PriceTypeListener.getIcon(this)
        }
    }

    /**
     * Clears the bean's own selections and then redraws everything. Nothing is sent to mCallback
     * until confirm is tapped.
     */
    fun reset() {
        mBillV2ParamBean.reset()
        updateView(mBillV2ParamBean)
    }

    fun setHasCoin(has: Boolean) {
        ll_coin_chose?.visibility = if (has) View.VISIBLE else View.GONE
    }

    /**
     * Single-choice grid adapter. Which cell is selected is held in cur and decided by comparing
     * getType values, not object identity, so an equal-typed bean from another list still
     * highlights.
     */
    open class PendAdapter(context: Context?, layoutId: Int) :
        CommonAdapter<BottomChooseDialog.IBean>(context, layoutId, ArrayList()) {

        private var cur: BottomChooseDialog.IBean? = null
        fun setCurBean(current: BottomChooseDialog.IBean?) {
            cur = current
            notifyDataSetChanged()
        }

        /**
         * Replaces the contents of mDatas rather than the list object, and setCurBean then
         * triggers the single notifyDataSetChanged.
         */
        fun setList(datas: List<BottomChooseDialog.IBean>, current: BottomChooseDialog.IBean?) {
            mDatas.clear()
            for (item in datas) {
                mDatas.add(item)
            }
            setCurBean(current)
        }

        override fun convert(holder: ViewHolder, t: BottomChooseDialog.IBean, position: Int) {
            holder.setText(R.id.title, t.getName())
            holder.getConvertView().setTag(t)
            // Exactly the items whose type equals cur's type are drawn as selected; a null cur
            // clears every highlight.
            holder.getConvertView().setSelected(cur != null && cur!!.getType() == t.getType())
        }
    }


    /**
     * Changes the alpha of the whole activity window through its attributes; only works when
     * mContext is an Activity.
     */
    private fun setScreenAlpha(alpha: Float) {
        val window = (mContext as Activity).window
        val params = window.attributes
        params.alpha = alpha
        window.attributes = params
    }

    /**
     * For a three-column grid: every cell gets a left gap of space except those in the first
     * column. For example, position 3 gives 3 % 3 == 0, so its left offset is 0, while position 4
     * gets space.
     */
    class SpacesItemDecoration(val space: Int) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.left = space
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0
            }
        }
    }

    /**
     * Same as PendAdapter except that the cell at position 0 always shows the bcm_all label,
     * whatever name its bean has.
     */
    class BillTypeAdapter(context: Context?, layoutId: Int) :
        PendAdapter(context, layoutId) {
        override fun convert(holder: ViewHolder, t: BottomChooseDialog.IBean, position: Int) {
            super.convert(holder, t, position)
            if (position == 0) {
                holder.setText(R.id.title, mContext.getString(R.string.bcm_all))
            }
        }
    }

    /**
     * Builds a date dialog whose picker can go back no more than two years and forward no later
     * than the current moment. type 1 makes it the start picker; any other value makes it the end
     * picker. Confirm hands control to callback, which decides whether to close; cancel just
     * closes.
     */
    fun createStar(
        title: String,
        type: Int,
        callback: BaseCallback<DialogInterface>
    ): DatePickerDialog {
        val dialog: DatePickerDialog = DatePickerDialog(mContext)

        val datePicker = dialog.findViewById<DatePicker>(R.id.date_picker)
        if (type == 1) {
            datePickerStar = datePicker!!
        } else {
            datePickerEnd = datePicker!!
        }
        //设定最大日期
        val today = Calendar.getInstance()
        datePicker.maxDate = today.timeInMillis
        //设定最小日期
        today.add(Calendar.YEAR, -2)
        // The same Calendar is reused: first it gives the maximum (now), then it is moved back two
        // years to give the minimum.
        datePicker.minDate = today.timeInMillis

        dialog.findViewById<View>(R.id.tv_confirm).setOnClickListener { v: View? ->
            callback.callback(
                dialog
            )
        }

        dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener { v: View? -> dialog.cancel() }
        return dialog
    }

    /**
     * End-date counterpart of selectStarTime. Here the new date is checked as the end against the
     * stored start, and a rejected date leaves the dialog open.
     */
    fun selectEndTime() {
        if (endAlertDialog == null) {
            endAlertDialog = createStar(mContext.getString(R.string.bcm_choose_end_time), 2) {
                val bean = BillV2ParamBean.DateBean(
                    datePickerEnd.dayOfMonth,
                    (datePickerEnd.month + 1),
                    datePickerEnd.year
                )
                if (!checkDate(mBillV2ParamBean.starTime, bean)) {
                    return@createStar
                }
                mBillV2ParamBean.setmEndTime(bean)
                updateEndTimeView()
                mPendTimeAdapter.setCurBean(mBillV2ParamBean.getmCurrentTimeBean())
                if (null != endAlertDialog) {
                    endAlertDialog?.cancel()
                }
            }
        }
        val beanEnd = mBillV2ParamBean.endTime
        beanEnd?.run {
            datePickerEnd.init(year, (month - 1), day, this@DropdownBillTokenMenu)
        }
        if (null != endAlertDialog) {
            endAlertDialog?.show()
        }
    }

    /**
     * Fires only for pickers started through init with this listener. If the user lands on a day
     * earlier than two years ago, the picker is reset to the date exactly two years before today.
     */
    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        if (isDateAfter(view)) {
            val today = Calendar.getInstance()
            today.add(Calendar.YEAR, -2)
            view.init(today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH], this)
        }
    }
}
