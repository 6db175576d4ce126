/*
 * ConstraintLayout that dims to pressedAlpha while touched and then restores the alpha it had
 * before the press. It acts only once a non-null click listener is set and the view is clickable
 * and enabled.
 */
package androidx.appcompat.wdiget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

open class AppCompatEffectConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var isClick = false

    var isDefualtEffect = true

    val pressedAlpha: Float = 0.71f

    var restingAlpha: Float = 0.71f

    init {
        initView()
    }

    private fun initView() {
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isClick && isDefualtEffect && isClickable && isEnabled) {
            // Saves the pre-press alpha on each event. For example, with alpha 0.5: down saves 0.5
            // and sets 0.71; up sees 0.71, keeps 0.5 and restores it.
            if (alpha != pressedAlpha) {
                restingAlpha = alpha
            }
            when (event?.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> alpha = pressedAlpha
                else -> alpha = restingAlpha
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        isClick = l != null
        super.setOnClickListener(l)
    }
}
