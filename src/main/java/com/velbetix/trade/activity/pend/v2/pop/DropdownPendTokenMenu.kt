/*
 * Shows a full-width bottom popup for filtering orders: grids for time preset, side, position
 * mode, order status and order type, plus pickers for coin, quote currency and start and end
 * dates. showPopupWindow must run first, because it calls updateView, which stores the caller's
 * PendParamBean and binds every grid to it. Each click handler and dialog callback writes its
 * choice straight into that same bean object and then refreshes the matching highlight or label.
 * Confirm checks that coin and currency are chosen together, passes the edited bean to mCallback
 * and dismisses the window. Dismissing the window restores the dimmed activity.
 */
package com.velbetix.trade.activity.pend.v2.pop

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.dialog.ChooseTokenDialog
import com.velbetix.lib.dialog.DatePickerDialog
import com.velbetix.lib.model.MainCoinListBean
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.view.GridDividerItemDecoration
import com.velbetix.lib.widget.BottomChooseDialog
import com.velbetix.lib.widget.BottomChooseDialog.IBean
import com.velbetix.lib.widget.BottomChooseDialog.Model
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.BasePendModel
import com.velbetix.trade.activity.pend.BasePendPresenter
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.Calendar

/**
 * Implements DatePicker.OnDateChangedListener so that `this` can be passed to DatePicker.init.
 * onDateChanged then pulls any date older than two years back to that limit. The class is open,
 * and its choose and update methods can be overridden.
 */
open class DropdownPendTokenMenu(context: Context) : DatePicker.OnDateChangedListener {
    /**
     * Holds three options: "all", BTC and USDT. Each option's type is its index (0, 1 or 2). The
     * list is filled once, on the first chooseCurrency call, which later searches it by name to
     * find the preselected index.
     */
    var coinList: MutableList<BasePendPresenter.OptionBean> = ArrayList<BasePendPresenter.OptionBean>()

    /**
     * Assigned only in updateView, and it is the caller's own object rather than a copy, so every
     * selection changes the caller's bean at once, even before confirm. Reading it before
     * updateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var mPendParamBean: PendParamBean
    val contentView: View
    /**
     * The fourth constructor argument, true, makes the window focusable, so it takes key input
     * while it is shown.
     */
    var mPopWindow: PopupWindow
    private var rvTime: RecyclerView
    private var rvTradeOrientation: RecyclerView
    private var rv_position_mode: RecyclerView
    private var rv_order_status: RecyclerView
    var tvCurrency: TextView
    var tvCoin: TextView
    var tv_reset: TextView
    /**
     * Together with the nullable containers below, this view is shown or hidden by updateView
     * depending on what the bound bean supports.
     */
    var ll_hide_switch: View? = null
    var tv_time_lab: View?=null
    var ll_time_txt:View?=null
    var ll_rv_time:View?=null
    var tv_search_time_range_notice:View?=null
    var ll_pend_type:View?=null
    var ll_position_mode: View?=null
    var ll_order_status: View?=null

    /**
     * Both pickers are assigned inside createStar, the first time the matching dialog is built.
     * selectStarTime and selectEndTime always build the dialog before they touch these pickers.
     */
    lateinit var datePickerStar: DatePicker
    lateinit var datePickerEnd: DatePicker
    /**
     * Each date dialog is created lazily once and then reused, so its picker keeps the last date
     * shown unless a stored date re-inits it.
     */
    var starAlertDialog: DatePickerDialog? = null
    var endAlertDialog: DatePickerDialog? = null

    var tvTimeStar: TextView
    var tvTimeEnd: TextView
    /**
     * Bound to the bean's isHide flag only in updateTimeView, which runs only when the bean
     * supports time filtering.
     */
    var mHindSwitch: CheckBox? = null


    //下单模块
    private var rvPendType: RecyclerView

    private var mPendTimeAdapter: PendAdapter

    var mPendSideAdapter: PendAdapter

    private var mPositionModeAdapter: PendAdapter

    private var mOrderStatusAdapter: PendAdapter

    private var mPendTypeAdapter: PendAdapter

    /**
     * Created on the first showChose call and reused afterwards.
     */
    private var mBottomChooseDialog: BottomChooseDialog<BasePendPresenter.OptionBean>? = null
    var mCallback: BaseCallback<PendParamBean?>? = null

    /**
     * Built once on the first chooseCurrency call, together with its callback and list. Later
     * calls only reopen it with a different preselected index.
     */
    var modelCoinType: Model<BasePendPresenter.OptionBean>? = null

    var mContext: Context

    /**
     * Grid adapter that tracks at most one selected item. Every grid in the popup uses this class
     * with the same row layout.
     */
    class PendAdapter(context: Context?, layoutId: Int) :
        CommonAdapter<IBean>(context, layoutId, ArrayList<IBean>()) {
        /**
         * The selected item, or null when nothing should be highlighted.
         */
        private var cur: IBean? = null

        /**
         * notifyDataSetChanged rebinds every row, so the old highlight is cleared and the new one
         * is drawn in a single pass.
         */
        fun setCurBean(currentBean: IBean?) {
            this.cur = currentBean
            notifyDataSetChanged()
        }

        /**
         * Replaces the rows and then sets the selection. The notify inside setCurBean also
         * refreshes the new rows, so no separate notify is needed.
         */
        fun setList(datas: List<out IBean>, currentBean: IBean?) {
            mDatas.clear()
            mDatas.addAll(datas)

            setCurBean(currentBean)
        }

        /**
         * Rows are matched by getType(), not by identity. For example, with cur of type 2 and rows
         * of types 0, 1 and 2, only the third row is marked selected. The row view is tagged with
         * its bean so that click listeners can read the clicked item from view.getTag().
         */
        public override fun convert(holder: ViewHolder, data: IBean, position: Int) {
            holder.setText(R.id.title, data.getName())
            holder.getConvertView().setTag(data)
            holder.getConvertView()
                .setSelected(cur != null && cur!!.getType() == data.getType())
        }
    }

    /**
     * Inflates the layout, looks up the views, wires the click listeners, configures the grids,
     * and only then creates and attaches the adapters that the listeners refer to.
     */
    init {
        this.mContext = context
        // 委托引用布局，并查找子view
        contentView =
            LayoutInflater.from(context).inflate(R.layout.popup_dropdown_menu_pend_token, null)
        mPopWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopWindow.setContentView(contentView)

        this.rvTime = contentView.findViewById<RecyclerView>(R.id.rv_pend_time)
        this.rvTradeOrientation = contentView.findViewById<RecyclerView>(R.id.rv_order_side)
        this.rv_position_mode = contentView.findViewById<RecyclerView>(R.id.rv_position_mode)
        this.rv_order_status = contentView.findViewById<RecyclerView>(R.id.rv_order_status)
        this.tvCurrency = contentView.findViewById<TextView>(R.id.tv_currency_name)
        this.tvCoin = contentView.findViewById<TextView>(R.id.tv_coin_name)
        this.tv_reset = contentView.findViewById<TextView>(R.id.tv_reset)
        this.ll_hide_switch = contentView.findViewById(R.id.ll_hide_switch)
        this.tv_time_lab = contentView.findViewById(R.id.tv_time_lab)
        this.ll_time_txt = contentView.findViewById(R.id.ll_time_txt)
        this.ll_rv_time = contentView.findViewById(R.id.ll_rv_time)
        this.tv_search_time_range_notice = contentView.findViewById(R.id.tv_search_time_range_notice)

        this.ll_pend_type = contentView.findViewById(R.id.ll_pend_type)
        this.ll_position_mode = contentView.findViewById(R.id.ll_position_mode)
        this.ll_order_status = contentView.findViewById(R.id.ll_order_status)

        this.tvTimeStar = contentView.findViewById<TextView>(R.id.tv_time_star)
        this.tvTimeEnd = contentView.findViewById<TextView>(R.id.tv_time_end)
        this.mHindSwitch = contentView.findViewById<CheckBox>(R.id.funds_hind_0_switch)

        // These handlers, and all those below, read mPendParamBean, so they work only after
        // updateView has assigned it.
        tvTimeStar.setOnClickListener(View.OnClickListener { v: View? -> this.selectStarTime() })
        tvTimeEnd.setOnClickListener(View.OnClickListener { v: View? -> this.selectEndTime() })
        this.tv_reset.setOnClickListener(View.OnClickListener { v: View? -> this.reset() })

        this.tvCoin.setOnClickListener(View.OnClickListener { v: View? -> chooseCoin() })
        this.tvCurrency.setOnClickListener(View.OnClickListener { v: View? -> chooseCurrency() })
        this.rvPendType = contentView.findViewById<RecyclerView>(R.id.rv_pend_type)
        val tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)
        // Coin and currency must be either both set or both empty. For example, a chosen coin with
        // an empty currency shows a toast and leaves the popup open. When the check passes, the
        // callback receives the same edited bean, and dismiss triggers the listener that restores
        // the screen alpha.
        tvConfirm.setOnClickListener(View.OnClickListener { v: View? ->
            if ((!TextUtils.isEmpty(mPendParamBean.mCoin)
                            && TextUtils.isEmpty(mPendParamBean.mCurrency))
                    || (!TextUtils.isEmpty(mPendParamBean.mCurrency)
                            && TextUtils.isEmpty(mPendParamBean.mCoin))
            ) {
                ToastUtils.show(R.string.btr_need_choose_coin_and_currency_meanwhile)
                return@OnClickListener
            }
            if (mCallback != null) {
                mCallback!!.callback(mPendParamBean)
            }
            mPopWindow.dismiss()
        })

        // Every option grid uses three columns.
        rvTime.setLayoutManager(GridLayoutManager(mContext, 3))
        rvTradeOrientation.setLayoutManager(GridLayoutManager(mContext, 3))
        rv_position_mode.setLayoutManager(GridLayoutManager(mContext, 3))
        rv_order_status.setLayoutManager(GridLayoutManager(mContext, 3))

        // A single spacing value, converted from the 10dp dimension to pixels, is shared by all
        // five grid decorations.
        val itemSpace = mContext.getResources()
            .getDimensionPixelOffset(R.dimen.space_10dp)
        rvTime.addItemDecoration(GridDividerItemDecoration(itemSpace))
        rvTradeOrientation.addItemDecoration(GridDividerItemDecoration(itemSpace))
        rv_position_mode.addItemDecoration(GridDividerItemDecoration(itemSpace))
        rv_order_status.addItemDecoration(GridDividerItemDecoration(itemSpace))

        rvPendType.setLayoutManager(GridLayoutManager(mContext, 3))
        rvPendType.addItemDecoration(GridDividerItemDecoration(itemSpace))

        mPendTimeAdapter = PendAdapter(mContext, R.layout.pend_pop_menu_item)
        mPendSideAdapter = PendAdapter(mContext, R.layout.pend_pop_menu_item)
        mPositionModeAdapter = PendAdapter(mContext, R.layout.pend_pop_menu_item)
        mOrderStatusAdapter = PendAdapter(mContext, R.layout.pend_pop_menu_item)
        mPendTypeAdapter = PendAdapter(mContext, R.layout.pend_pop_menu_item)

        mPendTimeAdapter.setOnItemClickListener(object :
            MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                // The clicked preset is applied to the bean. The highlight then follows whatever
                // getmCurrentTimeBean reports, not the clicked row, and both date labels are
                // redrawn from the bean.
                mPendParamBean.setTime(view.getTag() as BasePendModel.FilterBean)
                mPendTimeAdapter.setCurBean(mPendParamBean.getmCurrentTimeBean())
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
                // The clicked row's tagged bean becomes the side selection, and the adapter then
                // highlights the row whose type matches it.
                mPendParamBean.sideBean = view.getTag() as BasePendModel.FilterBean?
                mPendSideAdapter.setCurBean(mPendParamBean.sideBean!!)
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                return false
            }
        })

        mPositionModeAdapter.setOnItemClickListener(object :
            MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                // Same pattern as the side grid: the tagged bean becomes the position mode and
                // drives the highlight.
                mPendParamBean.positionModeBean = view.getTag() as BasePendModel.FilterBean?
                mPositionModeAdapter.setCurBean(mPendParamBean.positionModeBean!!)
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                return false
            }
        })
        mOrderStatusAdapter.setOnItemClickListener(object :
            MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                // Same pattern again: the tagged bean becomes the order status selection.
                mPendParamBean.orderStatusBean = view.getTag() as BasePendModel.FilterBean?
                mOrderStatusAdapter.setCurBean(mPendParamBean.orderStatusBean!!)
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                return false
            }
        })

        mPendTypeAdapter.setOnItemClickListener(object :
            MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                // Order-type rows are BasePendModel items, so the tag is cast to that type before
                // it is stored as the current order type.
                mPendParamBean.mCurPendModel = view.getTag() as BasePendModel
                mPendTypeAdapter.setCurBean(mPendParamBean.mCurPendModel!!)
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                return false
            }
        })

        rvTime.setAdapter(mPendTimeAdapter)
        rvTradeOrientation.setAdapter(mPendSideAdapter)
        rv_position_mode.setAdapter(mPositionModeAdapter)
        rv_order_status.setAdapter(mOrderStatusAdapter)
        rvPendType.setAdapter(mPendTypeAdapter)

        //设置窗口进场出场动画
        mPopWindow.setAnimationStyle(R.style.bmf_BottomInAndOutStyle)
    }

    /**
     * Returns false, after a toast, only when both dates exist and the start's getTimeLong(true)
     * is later than the end's getTimeLong(false). When either date is missing the check passes, so
     * a single bound can be set on its own.
     */
    private fun checkDate(
        start: PendParamBean.DateBean?,
        end: PendParamBean.DateBean?
    ): Boolean {
        if (start != null && end != null) {
            if (start.getTimeLong(true) > end.getTimeLong(false)) {
                ToastUtils.show(mContext.getString(R.string.bcm_earlier_than_end_time))
                return false
            }
        }
        return true
    }

    /**
     * Opens the token picker with the current coin preselected. The context must be an Activity or
     * the cast throws. The chosen coin's alias symbol becomes the filter.
     */
    open fun chooseCoin() {
        val mCoin = mPendParamBean.mCoin
        val dialog: ChooseTokenDialog =
            ChooseTokenDialog(mContext as Activity, mCoin)
        dialog.mClickBack = object : BaseCallback<Any> {
            override fun callback(o: Any?) {
                // Stays empty when the chosen coin has an empty symbol or an id of 0, in which
                // case updateCoinShowView clears the coin filter.
                var coinName = ""
                val coin: MainCoinListBean.Coin = o as MainCoinListBean.Coin
                if (!TextUtils.isEmpty(coin.symbol) && coin.id != 0L) {
                    coinName = AliasManager.getAliasSymbol(coin.symbol)
                }
                updateCoinShowView(coinName)
            }
        }
        dialog.show()
    }

    /**
     * 选择币种
     */
    open fun chooseCurrency() {
        // First call only: builds the model, attaches its callback and fills coinList, whose
        // option types 0 to 2 follow the array order.
        if (modelCoinType == null) {
            val coinType: Array<String?> =
                arrayOf<String?>(mContext.getString(R.string.bcm_all), "BTC", "USDT")
            modelCoinType = Model<BasePendPresenter.OptionBean>(
                mContext.getString(R.string.btr_choose_currency_coin),
                1
            )
            modelCoinType!!.setCallback(object :
                BaseCallback<BasePendPresenter.OptionBean> {
                override fun callback(bean: BasePendPresenter.OptionBean) {
                    // Type 0 is the "all" entry and is stored as an empty currency, meaning no
                    // currency filter. Any other option stores its name, for example "USDT".
                    mPendParamBean.mCurrency = if (bean.getType() == 0) "" else bean.getName()
                    updateCurrencyShowView()
                }
            })
            for (i in coinType.indices) {
                coinList.add(
                    BasePendPresenter.OptionBean(
                        coinType[i],
                        i
                    )
                )
            }
            modelCoinType!!.setmList(coinList)
        }
        // The preselected index defaults to 0 ("all"). It is used as is when no currency is set,
        // and it stays 0 when the stored currency matches no option.
        var type = 0
        if (TextUtils.isEmpty(mPendParamBean.mCurrency)) {
            showChose(modelCoinType, type)
            return
        }
        for (bean in coinList) {
            if (bean.getName() == mPendParamBean.mCurrency) {
                type = bean.getType()
                break
            }
        }
        showChose(modelCoinType, type)
    }

    /**
     * Builds a date dialog. A type of 1 stores its picker as datePickerStar, and any other value
     * stores it as datePickerEnd. The picker range runs from two years before now up to now.
     * Confirm runs the callback while the picker still holds the chosen date, then cancels the
     * dialog.
     */
    fun createStar(
        title: String,
        type: Int,
        callback: BaseCallback<DialogInterface>
    ): DatePickerDialog {
        val alertDialog = DatePickerDialog(mContext)
        val datePickerView = alertDialog.findViewById<DatePicker?>(R.id.date_picker)
        if (type == 1) {
            datePickerStar = datePickerView!!
        } else {
            datePickerEnd = datePickerView!!
        }
        // The maximum date is taken first. The same Calendar is then moved back two years to give
        // the minimum, so for today T the range is T minus two years through T.
        val ca = Calendar.getInstance()
        datePickerView.setMaxDate(ca.getTimeInMillis())
        ca.add(Calendar.YEAR, -2)
        datePickerView.setMinDate(ca.getTimeInMillis())

        val tvConfirm = alertDialog.findViewById<View?>(R.id.tv_confirm)
        tvConfirm!!.setOnClickListener {
            callback.callback(alertDialog)
            alertDialog.cancel()
        }
        alertDialog.findViewById<View?>(R.id.tv_cancel)!!
            .setOnClickListener(View.OnClickListener { v: View? -> alertDialog.cancel() })
        return alertDialog
    }


    /**
     * Lets the bean clear its own state, then rebinds every section so that highlights and labels
     * match the cleared values.
     */
    fun reset() {
        mPendParamBean.reset()
        updateView(mPendParamBean)
    }

    /**
     * Building the dialog first guarantees that datePickerEnd is assigned before the init call
     * below uses it.
     */
    fun selectEndTime() {
        if (endAlertDialog == null) {
            val title = mContext.getString(R.string.bcm_choose_end_time)
            endAlertDialog = createStar(
                title,
                2,
                object : BaseCallback<DialogInterface> {
                    override fun callback(di: DialogInterface) {
                        // DatePicker months are zero-based, so one is added. For example, picker
                        // month 0 is stored as month 1.
                        val dateBean = PendParamBean.DateBean(
                            datePickerEnd.getDayOfMonth(),
                            datePickerEnd.getMonth() + 1, datePickerEnd.getYear()
                        )
                        // The new end date is kept only if it is not earlier than the stored
                        // start. Afterwards the time grid highlight is reread from the bean, since
                        // a custom date may change which preset counts as current.
                        if (checkDate(
                                mPendParamBean.starTime,
                                dateBean
                            )
                        ) {
                            mPendParamBean.setmEndTime(
                                PendParamBean.DateBean(
                                    datePickerEnd.getDayOfMonth(),
                                    datePickerEnd.getMonth() + 1, datePickerEnd.getYear()
                                )
                            )
                            updateEndTimeView()
                            mPendTimeAdapter.setCurBean(mPendParamBean.getmCurrentTimeBean())
                        }
                    }
                })
        }

        // Loads the stored end date back into the picker, turning the month back to zero-based,
        // and registers onDateChanged for range clamping. With no stored date, the picker keeps
        // its previous state.
        val timeBean = mPendParamBean.endTime
        if (timeBean != null) {
            datePickerEnd.init(
                timeBean.year!!, (timeBean.month - 1)!!, timeBean.day!!,
                this
            )
        }
        // The dialog was created above, so it is never null at this point.
        if (endAlertDialog != null) {
            endAlertDialog!!.show()
        }
    }


    /**
     * Mirrors selectEndTime for the start date. Here checkDate is given the new start and the
     * stored end.
     */
    fun selectStarTime() {
        if (starAlertDialog == null) {
            val title = mContext.getString(R.string.bcm_choose_start_time)
            starAlertDialog = createStar(
                title,
                1,
                object : BaseCallback<DialogInterface> {
                    override fun callback(di: DialogInterface) {
                        val dateBean = PendParamBean.DateBean(
                            datePickerStar.getDayOfMonth(),
                            datePickerStar.getMonth() + 1, datePickerStar.getYear()
                        )
                        if (checkDate(dateBean, mPendParamBean.endTime)) {
                            val startTime = PendParamBean.DateBean(
                                datePickerStar.getDayOfMonth(),
                                datePickerStar.getMonth() + 1, datePickerStar.getYear()
                            )
                            // The picker is read a second time to build the stored bean. The
                            // values match those just checked because nothing changes the picker
                            // in between.
                            mPendParamBean.setStartTime(startTime)
                            updateStarTimeView()
                            mPendTimeAdapter.setCurBean(mPendParamBean.getmCurrentTimeBean())
                        }
                    }
                })
        }

        val timeBean = mPendParamBean.starTime
        if (timeBean != null) {
            datePickerStar.init(
                timeBean.year!!, (timeBean.month - 1)!!, timeBean.day!!,
                this
            )
        }
        if (starAlertDialog != null) {
            starAlertDialog!!.show()
        }
    }

    /**
     * Returns true when the picker's date, taken at midnight, falls before the moment exactly two
     * years ago. For example, a date three years back returns true. The floor date itself also
     * returns true, because midnight comes before the current time of day.
     */
    private fun isDateAfter(tempView: DatePicker): Boolean {
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.YEAR, -2)

        val currentDate = Calendar.getInstance()
        currentDate.set(
            tempView.getYear(),
            tempView.getMonth(),
            tempView.getDayOfMonth(),
            0,
            0,
            0
        )
        return currentDate.before(maxDate)
    }

    /**
     * Re-inits the picker at the floor date when the user scrolls below it. The listener is passed
     * again so later changes are still clamped.
     */
    override fun onDateChanged(
        view: DatePicker,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        if (isDateAfter(view)) {
            val maxDate = Calendar.getInstance()
            maxDate.add(Calendar.YEAR, -2)
            view.init(
                maxDate[Calendar.YEAR], maxDate[Calendar.MONTH],
                maxDate[Calendar.DAY_OF_MONTH], this
            )
        }
    }


    /**
     * Creates the bottom chooser once, then shows the given model with the option of index current
     * preselected.
     */
    fun showChose(
        model: Model<BasePendPresenter.OptionBean>?,
        current: Int
    ) {
        if (mBottomChooseDialog == null) {
            mBottomChooseDialog =
                BottomChooseDialog<BasePendPresenter.OptionBean>(
                    mContext
                )
        }
        mBottomChooseDialog!!.show(model, current)
    }

    /**
     * 从底部弹出popupWindow
     */
    open fun showPopupWindow(
        bean: PendParamBean,
        tabView: View,
        maskView: View
    ) {
        // Binds the bean before showing, so the panel opens with its current selections. The
        // helper lets the content view, with the dismiss icon, slide the popup away.
        updateView(bean)
        BottomDialogSlideDismissHelper.enableSlideDismiss(
            mPopWindow,
            mPopWindow.getContentView(),
            mPopWindow.getContentView().findViewById<View>(R.id.iv_dismiss)
        )
        // Dims the activity to 0.6 while the popup is open. The dismiss listener returns it to
        // fully opaque however the popup closes.
        setScreenAlpha(0.6f)
        mPopWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                setScreenAlpha(1f)
            }
        })
        // Anchored to the root view of tabView, so the popup sits at the bottom of that window
        // with no offset.
        mPopWindow.showAtLocation(tabView.getRootView(), Gravity.BOTTOM, 0, 0)
    }

    /**
     * Needs an Activity context. It changes the whole window's alpha, not just the popup's.
     */
    private fun setScreenAlpha(alpha: Float) {
        val window = (mContext as Activity).getWindow()
        val params = window.getAttributes()
        params.alpha = alpha
        window.setAttributes(params)
    }

    /**
     * 更新视图
     *
     * @param bean
     */
    open fun updateView(bean: PendParamBean) {
        // Stores the bean used by every later handler. The side list and side selection are always
        // bound and must be non-null.
        mPendParamBean = bean

        mPendSideAdapter.setList(bean.sideList!!, bean.sideBean!!)


        // Each optional section is shown only when its list has at least two entries. For example,
        // a position mode list of size 1 hides the section, and that adapter keeps whatever rows
        // it held before.
        if (!CollectionUtils.isEmpty(bean.positionModeList) && bean.positionModeList!!.size>=2) {
            ll_position_mode?.visibility = View.VISIBLE
            mPositionModeAdapter.setList(bean.positionModeList!!, bean.positionModeBean!!)
        } else {
            ll_position_mode?.visibility = View.GONE
        }
        if (!CollectionUtils.isEmpty(bean.orderStatusList) && bean.orderStatusList!!.size>=2) {
            ll_order_status?.visibility = View.VISIBLE
            mOrderStatusAdapter.setList(bean.orderStatusList!!, bean.orderStatusBean!!)
        } else {
            ll_order_status?.visibility = View.GONE
        }
        if (!CollectionUtils.isEmpty(bean.mPendTypeList) && bean.mPendTypeList!!.size>=2) {
            ll_pend_type?.visibility = View.VISIBLE
            mPendTypeAdapter.setList(bean.mPendTypeList!!, bean.mCurPendModel!!)
        } else {
            ll_pend_type?.visibility = View.GONE
        }
        updateCoinShowView()

        updateCurrencyShowView()

        //是否支持时间时间筛选
        if (mPendParamBean.filterTime) {
            tv_time_lab?.visibility = View.VISIBLE
            ll_time_txt?.visibility = View.VISIBLE
            ll_rv_time?.visibility = View.VISIBLE
            tv_search_time_range_notice?.visibility = View.VISIBLE
            mPendTimeAdapter.setList(bean.filterTimeList, bean.getmCurrentTimeBean())
            updateTimeView()
        } else {
            tv_time_lab?.visibility = View.GONE
            ll_time_txt?.visibility = View.GONE
            ll_rv_time?.visibility = View.GONE
            tv_search_time_range_notice?.visibility = View.GONE
        }
    }

    /**
     * 更新币种展示View
     */
    open fun updateCoinShowView() {
        // An empty coin shows the placeholder in the tertiary color. A set coin shows its alias
        // symbol in the primary color.
        var coin: String = ""
        if (TextUtils.isEmpty(mPendParamBean.mCoin)) {
            //未选择
            tvCoin.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.tc_tertiary
                )
            )
            coin = mContext.getString(R.string.bcm_choose_coin)
        } else {
            tvCoin.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.tc_primary
                )
            )
            coin = AliasManager.getAliasSymbol(mPendParamBean.mCoin)
        }
        tvCoin.setText(coin)
    }

    open fun updateCurrencyShowView() {
        var currency: String = ""
        // Same scheme as the coin label, except that the stored currency name is shown as is, with
        // no alias lookup.
        if (TextUtils.isEmpty(mPendParamBean.mCurrency)) {
            //未选择
            tvCurrency.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.tc_tertiary
                )
            )
            currency = mContext.getString(R.string.btr_choose_currency_coin)
        } else {
            tvCurrency.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.tc_primary
                )
            )
            currency = mPendParamBean.mCurrency
        }
        tvCurrency.setText(currency)
    }


    /**
     * 更新交易对
     *
     * @param coin
     */
    fun updateCoinShowView(coin: String) {
        // Stores the name as the coin filter, where an empty string clears it, then redraws the
        // coin label from the bean.
        mPendParamBean.mCoin = coin
        updateCoinShowView()
    }

    private fun updateTimeView() {
        // The switch state is loaded from the bean first. After that, every toggle writes isHide
        // straight back into the bean, without waiting for confirm.
        mHindSwitch!!.isChecked = mPendParamBean.isHide
        mHindSwitch!!.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            mPendParamBean.isHide = isChecked
        }
        updateStarTimeView()
        updateEndTimeView()
    }

    /**
     * A missing start date shows the placeholder at 12sp in the tertiary color. A set date shows
     * year-month-day at 14sp in the primary color, without zero padding, so month 3 and day 7 of
     * year Y appear as "Y-3-7".
     */
    private fun updateStarTimeView() {
        if (mPendParamBean.starTime == null) {
            tvTimeStar.textSize = 12f
            tvTimeStar.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.tc_tertiary
                )
            )
            tvTimeStar.setText(mContext.getString(R.string.bcm_start_time))
        } else {
            tvTimeStar.textSize = 14f
            tvTimeStar.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.tc_primary
                )
            )
            tvTimeStar.setText(
                mPendParamBean.starTime!!
                    .year.toString() + "-" + mPendParamBean.starTime!!
                    .month.toString() + "-" + mPendParamBean.starTime!!.day
            )
        }
    }

    /**
     * Same display rules as the start label, applied to the end date.
     */
    private fun updateEndTimeView() {
        if (mPendParamBean.endTime == null) {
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
            tvTimeEnd.setText(
                mPendParamBean.endTime!!
                    .year.toString() + "-" + mPendParamBean.endTime!!
                    .month.toString() + "-" + mPendParamBean.endTime!!.day
            )
        }
    }

    open fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent
    ) {
        // Both the extras and the "symbol" extra are asserted non-null, so a result without them
        // throws. The alias of the symbol becomes the coin filter through updateCoinShowView.
        val symbol = data.getExtras()!!
            .getString("symbol")!!
        data.getLongExtra("coin_id", 0)
        updateCoinShowView(AliasManager.getAliasSymbol(symbol))
    }

    companion object {
        const val REQUEST_CODE: Int = 234
    }
}
