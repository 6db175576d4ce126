/*
 * Button that goes semi-transparent while pressed, once a non-null click listener is set; its
 * content is centered at construction.
 */
package androidx.appcompat.wdiget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent

import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatButton

/**
 * 点击出现半透明的button
 */
open class AppCompatEffectButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var isClick = false

    var isDefualtEffect = true

    init {
        this.gravity = Gravity.CENTER
        initView()
    }

    private fun initView() {
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // All four conditions are checked on every event, so disabling the view mid-press leaves
        // whatever alpha was last set.
        if (isClick && isDefualtEffect && isClickable && isEnabled) {
            when (event?.action) {
                // Up, cancel and other actions reset alpha to 1, replacing any alpha set from
                // outside.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> alpha = 0.7f
                else -> alpha = 1f
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        isClick = l != null
        super.setOnClickListener(l)
    }
}
