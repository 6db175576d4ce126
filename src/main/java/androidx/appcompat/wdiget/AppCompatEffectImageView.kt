/*
 * ImageView that turns semi-transparent while pressed, once a non-null click listener is set and
 * the view is clickable, enabled and isDefualtEffect is true.
 */
package androidx.appcompat.wdiget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

open class AppCompatEffectImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var isClick = false

    var isDefualtEffect = true

    init {
        initView()
    }

    private fun initView() {
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isClick && isDefualtEffect && isClickable && isEnabled) {
            when (event?.action) {
                // Any action other than down or move, such as up or cancel, resets alpha to 1 and
                // overrides alpha set elsewhere.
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
