/*
 * TextView that goes semi-transparent while pressed and, by default, drops clicks that come within
 * 300 ms of the last accepted one. setOnClickListener stores the caller's listener in click and
 * installs clickSub, which filters by time and then forwards to click.
 */
package androidx.appcompat.wdiget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

/**
 * 点击出现半透明的textView
 */
open class AppCompatEffectTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var isClick = false
    private var isDefaultEffect = true
    /**
     * When false, clickSub forwards every click without checking the time.
     */
    var isBlockQuickClick = true

    init {
        initView()
    }

    var click: OnClickListener? = null
    private var clickTime: Long = 0
    private val clickSub by lazy {
        OnClickListener {
            if (!isBlockQuickClick) {
                click?.onClick(it)
                return@OnClickListener
            }
            val nowTime = System.currentTimeMillis()
            // Dropped clicks don't update clickTime, so clicks at 1000, 1200 and 1400 ms give 1000
            // accepted, 1200 dropped and 1400 accepted. clickTime starts at 0, so the first click
            // passes.
            if(nowTime - clickTime <= 300){
                return@OnClickListener
            }
            clickTime = nowTime
            click?.onClick(it)
        }
    }

    private fun initView() {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isClick && isDefaultEffect && isClickable && isEnabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> alpha = 0.7f
                else -> alpha = 1f
            }
        }
        return super.onTouchEvent(event)
    }

    // 开启点击效果
    fun setIsClickEffect(isClickEffect: Boolean) {
        isDefaultEffect = isClickEffect
    }

    override fun setOnClickListener(l: OnClickListener?) {
        isClick = l != null
        if (isClick) {
            click = l
            super.setOnClickListener(clickSub)
        } else {
            // Removing the listener also turns the dimming effect off through isClick.
            super.setOnClickListener(null)
        }
    }
}
