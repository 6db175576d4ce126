/*
 * Shows a draggable overlay window above other apps that lists live prices for the user's saved
 * floating coins, split into pages of a configurable size. show() checks the setting and overlay
 * permission, attaches the window once, builds one row holder per visible slot and starts a
 * polling stream. Each poll reads market details for every saved coin and updates the rows on the
 * main thread, using the shared page number to pick which slice to show. Touch handlers share the
 * window's layout params, so dragging any row, the brand icon or the background moves the whole
 * window. dismiss() detaches it and stops polling.
 */
package com.velbetix.market.ui.market

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.AppUtil
import com.velbetix.lib.common.utils.MyLog
import com.velbetix.lib.db.FloatingCoinManager
import com.velbetix.lib.eventbus.FavoriteDataChangedEvent
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.ActivityRouter
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.market.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 悬浮窗控制
 */
class FloatingMarketWindow(context: Context) : View.OnTouchListener {

    /**
     * The application context is kept because the companion singleton outlives any Activity that
     * created it.
     */
    private val context = context.applicationContext
    /**
     * createLayoutParams() also assigns this field while it runs; the same object is passed to
     * addView and then changed on every drag.
     */
    private var layoutParams: WindowManager.LayoutParams = createLayoutParams()
    private val layout = View.inflate(this.context, R.layout.bmk_window_floating_market, null) as ViewGroup
    private val windowManager: WindowManager? = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var pageTextView: TextView? = null

    /**
     * Upper bound on how many saved coins are read; all pages are slices of this list.
     */
    private val maxCount = 15

    /**
     * One-based; updateItem and the row click handler both derive list indexes from it.
     */
    private var page = 1

    /**
     * Holders are kept in on-screen order, so a holder's index is its slot on the current page.
     */
    private val holderList = ArrayList<FloatingViewHolder>()
    private var subscribe: Disposable? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun createFloatingHolder(parent: ViewGroup, position: Int): FloatingViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.bmk_item_floating_market, parent, false)
        val holder = FloatingViewHolder(view)
        // Returning true consumes the whole gesture; the row reports a click itself on ACTION_UP.
        holder.itemView.setOnTouchListener { v, event ->
            onTouch(layout, event)
            if (event.action == MotionEvent.ACTION_DOWN) {
                downX = event.rawX.toInt()
                downY = event.rawY.toInt()
            }
            // Counts as a click only within 10 px of the down point on both axes: a press at
            // (100,200) released at (108,205) opens the coin, while one released at (115,200) is
            // treated as a drag.
            val isClick = abs((event.rawX - downX).toDouble()) < 10 && abs((event.rawY - downY).toDouble()) < 10
            if (event.action == MotionEvent.ACTION_UP && isClick) {
                if (AppUtil.bringAppFront(context)) {
                    if (!SharedStatusUtils.isProfession()) {
                        ToastUtils.show(R.string.bcm_switch_to_pro_version_notice)
                    } else {
                        val floatingCoinList = FloatingCoinManager.findFloatingCoinList(maxCount)
                        // The index follows the same paging as updateItem: with 3 per page, slot 1
                        // on page 2 maps to list index 4.
                        val index = (page - 1) * FloatingCoinManager.getFloatingCount() + position
                        // empty slots on the last page have no coin behind them
                        if (index < floatingCoinList.size) {
                            val resultBean = floatingCoinList[index]
                            val accountType = IProduct.getInstance(resultBean.linePair).getAccountType()
                            TradeUtils.switchCoin(accountType, resultBean.slashPair, true)
                        }
                    }
                } else {
                    ToastUtils.show(R.string.bcm_operate_failed)
                }
            }
            true
        }

        val textColor = FloatingResManager.getTextColor()
        holder.nameTextView.setTextColor(textColor)
        holder.priceTextView.setTextColor(textColor)
        holder.changeTextView.setTextColor(textColor)
        if (FloatingCoinManager.getShowChangePercent()) {
            holder.changeTextView.visibility = View.VISIBLE
        } else {
            holder.changeTextView.visibility = View.GONE
        }
        return holder
    }

    private fun createLayoutParams(): WindowManager.LayoutParams {
        // PixelFormat.TRANSPARENT passed here is overridden by the RGBA_8888 format set below.
        layoutParams = WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, 0, PixelFormat.TRANSPARENT)
        // NOT_FOCUSABLE leaves keyboard input with the app underneath, and NOT_TOUCH_MODAL lets
        // touches outside the window reach windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.gravity = Gravity.START or Gravity.TOP
        // Initial position is in pixels from the top-left corner because of the START|TOP gravity.
        layoutParams.x = 0
        layoutParams.y = 800
        return layoutParams
    }

    private fun getAlphaColor(solidColor: Int, scale: Float): Int {
        val alpha = (255 * (scale)).toInt()
        // Infix calls group left to right, so this is (alpha shl 24) or solidColor; scale 0.5
        // gives alpha 127 and white becomes 0x7FFFFFFF.
        return alpha shl 24 or solidColor
    }

    private fun getTotalPage(): Int {
        val floatingCoinList = FloatingCoinManager.findFloatingCoinList(maxCount)
        val count: Int = FloatingCoinManager.getFloatingCount()
        // Ceiling division: 7 coins at 3 per page gives 2 full pages plus 1, so 3 pages.
        return if (floatingCoinList.size % count == 0) {
            floatingCoinList.size / count
        } else {
            floatingCoinList.size / count + 1
        }
    }

    private fun isFloatingMarketWindowEnable(context: Context): Boolean {
        if (!FloatingCoinManager.getFloatingMarket()) {
            return false
        }

        // Overlay permission only needs checking from Android M onward.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            true
        } else {
            Settings.canDrawOverlays(context)
        }
    }

    private fun requestPermission(context: Context) {
        // Sends the user to the system overlay settings screen for this package; NEW_TASK is
        // needed because the context is not an Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private fun updatePageView(page: Int) {
        val total = getTotalPage()
        // Clamps to the current total, so removing coins cannot leave the window on a page that no
        // longer exists.
        val currentPage = min(page, total)
        updatePageView(currentPage, total)
        this@FloatingMarketWindow.page = currentPage
    }

    private fun updateInterval(delay: Long, interval: Long) {
        // Any earlier stream, including a pending retry timer, is disposed so only one poll runs
        // at a time.
        subscribe?.dispose()
        val dataList = ArrayList<MarketBean.ResultBean?>()
        // The coin list is read once here; later changes to it take effect only when show() calls
        // this again.
        val floatingCoinList = FloatingCoinManager.findFloatingCoinList(maxCount)
        // The first tick fires at once and then every interval ms; onBackpressureLatest drops
        // ticks that arrive while the main thread is still busy.
        subscribe = Flowable.interval(0L, interval, TimeUnit.MILLISECONDS).onBackpressureLatest()
            .map<List<MarketBean.ResultBean?>> {
                // The buffer is reused on each tick, so a copy is emitted to keep the list handed
                // to updateItem unchanged.
                dataList.clear()
                for (model in floatingCoinList) {
                    val resultBean = PairsMarketManager.getInstance().getMarketDetail(model.coin_symbol, model.currency_symbol)
                    dataList.add(resultBean)
                }
                ArrayList(dataList)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer { dataList: List<MarketBean.ResultBean?> -> updateItem(dataList) })
            .subscribe(Consumer {  }, Consumer { e: Throwable ->
                MyLog.info("floating market poll error: $e")
                // After an error the stream is gone; a one-shot timer restarts polling after delay
                // ms with the same settings.
                subscribe = Flowable.timer(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(Consumer { updateInterval(delay, interval) })
            })
    }

    private fun updateItem(dataList: List<MarketBean.ResultBean?>?) {
        val size = holderList.size
        // The offset uses the holder count: with 3 holders on page 2, holders show items 3 to 5,
        // and any slot past the list's end is blanked.
        val offset: Int = (page - 1) * size
        for (i in 0 until size) {
            val holder = holderList[i]
            val resultBean: MarketBean.ResultBean
            val index = i + offset
            if (index >= (dataList?.size ?: 0)) {
                holder.nameTextView.text = ""
                holder.priceTextView.text = ""
                holder.changeTextView.text = ""
            } else {
                // A null entry ends the whole pass, leaving this and later holders with whatever
                // text they had.
                resultBean = dataList?.get(index) ?: return
                val name: String = IProduct.getInstance(resultBean.pair_type)
                    .getDisplayName(resultBean.slashPair)?: ""
                holder.nameTextView.text = name
                val result =
                    if(resultBean.pair_type == 4){
                        NumberFormatUtils.clearZero(resultBean.last)
                    }else{
                        NumberFormatUtils.formatDecimalWithZero(
                            resultBean.last,
                            IProduct.getInstance(resultBean.pair_type).getPriceDigits(
                                resultBean.coin_symbol,
                                resultBean.currency_symbol
                            )
                        )
                    }
                holder.priceTextView.text = result
                if (FloatingCoinManager.getShowChangePercent()) {
                    holder.changeTextView.visibility = View.VISIBLE
                    holder.changeTextView.text = resultBean.percent
                } else {
                    holder.changeTextView.visibility = View.GONE
                }
                holder.nameTextView.setTextColor(FloatingResManager.getTextColor())
                // Price colour follows the bean's colour status and change colour follows its
                // percent text, while the name keeps the plain text colour.
                holder.priceTextView.setTextColor(FloatingResManager.getTextColor(resultBean.colorStatus))
                holder.changeTextView.setTextColor(FloatingResManager.getTextColor(resultBean.percent))
            }
        }
    }

    fun dismiss() {
        // Removal and unregistering are paired with show(), which registers only when it attaches
        // the view; polling is disposed either way.
        if (windowManager != null && layout.isAttachedToWindow) {
            windowManager.removeView(layout)
            EventBus.getDefault().unregister(this)
        }
        subscribe?.dispose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteDataChanged(event: FavoriteDataChangedEvent?) {
        MyLog.info("onFavoriteDataChanged")
        // Re-running show() rebuilds rows if the coin count changed and restarts polling with the
        // new list, or dismisses the window if the list is empty.
        Companion.getInstance(context).show()
    }

    private var downX = 0
    private var downY = 0

    private var startX = 0
    private var startY = 0
    /**
     * Moves the window by the change in raw screen coordinates since the last event; startX and
     * startY are reset on each move so the deltas do not add up twice.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.rawX.toInt()
                startY = event.rawY.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val newX = event.rawX.toInt()
                val newY = event.rawY.toInt()

                val dx = newX - startX
                val dy = newY - startY
                startX = newX
                startY = newY
                layoutParams.x += dx
                layoutParams.y += dy
                // v must be the attached layout, as every caller passes it.
                windowManager!!.updateViewLayout(v, layoutParams)
            }
        }
        // Returning false lets the caller's own handling still see the event.
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    fun show() {
        if (!isFloatingMarketWindowEnable(context)) {
            return
        }
        val floatingCoinList = FloatingCoinManager.findFloatingCoinList(maxCount)
        // An empty coin list hides the window instead of showing blank rows.
        if (floatingCoinList.isEmpty()) {
            dismiss()
            return
        }
        // The attached check keeps repeated show() calls from adding the view or registering the
        // event subscriber twice.
        if (!layout.isAttachedToWindow) {
            windowManager!!.addView(layout, layoutParams)
            EventBus.getDefault().register(this)
        }
        pageTextView = layout.findViewById(R.id.pageTextView)
        val previousView = layout.findViewById<ImageView>(R.id.previousView)
        val nextView = layout.findViewById<ImageView>(R.id.nextView)
        val brandImageView = layout.findViewById<ImageView>(R.id.brandImageView)
        previousView.setImageResource(FloatingResManager.getPreviousResId())
        nextView.setImageResource(FloatingResManager.getNextResId())
        // The brand icon shares downX and downY with the rows and uses the same 10 px click rule,
        // but opens the floating market screen.
        brandImageView.setOnTouchListener { v, event ->
            onTouch(layout, event)
            if (event.action == MotionEvent.ACTION_DOWN) {
                downX = event.rawX.toInt()
                downY = event.rawY.toInt()
            }
            val isClick = abs((event.rawX - downX).toDouble()) < 10 && abs((event.rawY - downY).toDouble()) < 10
            if (event.action == MotionEvent.ACTION_UP && isClick) {
                if (AppUtil.bringAppFront(context)) {
                    AppUtil.bringAppFront(context)
                    if (!SharedStatusUtils.isProfession()) {
                        ToastUtils.show(R.string.bcm_switch_to_pro_version_notice)
                    } else {
                        ActivityRouter.router(context, FloatingMarketActivity::class.java)
                    }
                } else {
                    ToastUtils.show(R.string.bcm_operate_failed)
                }
            }
            true
        }

        pageTextView!!.setTextColor(FloatingResManager.getTextColor())
        updatePageView(page)
        nextView.setOnClickListener {
            val total = getTotalPage()
            // Paging forward stops at the last page and paging back stops at page 1.
            page = min(total.toDouble(), (page + 1).toDouble()).toInt()
            updatePageView(page, total)
        }
        previousView.setOnClickListener {
            page = max(1.toDouble(), (page - 1).toDouble()).toInt()
            updatePageView(page, getTotalPage())
        }
        // The stored alpha progress is a percentage: 80 becomes scale 0.8, i.e. alpha 204.
        updateWindowBackground(FloatingCoinManager.getFloatingAlphaProgress() / 100f)
        layout.setOnTouchListener(this)
        // Slots per page are limited by the number of saved coins: a page size of 4 with 2 coins
        // gives 2 rows.
        val floatingCount = min(
            FloatingCoinManager.getFloatingCount().toDouble(),
            floatingCoinList.size.toDouble()
        ).toInt()
        // Rows are rebuilt only when the slot count changes, so a plain refresh keeps the existing
        // holders and their click handlers.
        if (floatingCount != holderList.size) {
            val marketContainer = layout.findViewById<ViewGroup>(R.id.marketContainer)
            marketContainer.removeAllViews()
            holderList.clear()
            for (i in 0 until floatingCount) {
                val holder = createFloatingHolder(marketContainer, i)
                marketContainer.addView(holder.itemView)
                holderList.add(holder)
            }
        }

        // Polls every 600 ms and retries 3000 ms after an error.
        updateInterval(3000, 600)

        PairsMarketManager.getInstance().refreshRegister()
    }

    fun updateWindowBackground(scale: Float) {
        // A new drawable is built on every call, so changes to the light or dark background
        // setting apply on the next call.
        val drawable = GradientDrawable()
        drawable.cornerRadius =
            context.resources.getDimensionPixelSize(R.dimen.radius_12dp)
                .toFloat()
        drawable.setStroke(2, ContextCompat.getColor(context, R.color.separator))
        if (FloatingCoinManager.getLightBackground()) {
            // Only the RGB part of the base colour is given, and getAlphaColor puts the alpha into
            // the top byte.
            drawable.setColor(getAlphaColor(0xFFFFFF, scale))
        } else {
            drawable.setColor(getAlphaColor(0x0D1324, scale))
        }
        layout.background = drawable
    }

    private fun updatePageView(page: Int, total: Int) {
        // The total page count is wrapped in a font tag so Html.fromHtml renders it in a separate
        // colour from the current page.
        val html = String.format(
            Locale.getDefault(),
            "%d/<font color=#4E6073>%d</font>", page, total
        )
        val spanned = Html.fromHtml(html)
        pageTextView!!.text = spanned
    }

    /**
     * Looks up the three text views once per row so updates do not repeat findViewById.
     */
    class FloatingViewHolder(val itemView: View) {
        val nameTextView: TextView
        val priceTextView: TextView
        val changeTextView: TextView

        init {
            nameTextView = itemView.findViewById<TextView>(R.id.nameTextView)
            priceTextView = itemView.findViewById<TextView>(R.id.priceTextView)
            changeTextView = itemView.findViewById<TextView>(R.id.changeTextView)
        }
    }

    companion object {
        /**
         * The single instance holds only the application context, taken in the constructor.
         */
        @SuppressLint("StaticFieldLeak")
        private var floatingWindow: FloatingMarketWindow? = null

        @JvmStatic
        fun getInstance(context: Context): FloatingMarketWindow {
            // The first caller's context creates the instance; later contexts are ignored.
            if (floatingWindow == null) {
                floatingWindow = FloatingMarketWindow(context)
            }
            return floatingWindow!!
        }
    }
}
