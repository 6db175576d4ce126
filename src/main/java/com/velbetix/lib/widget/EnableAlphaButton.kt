/*
 * Centered text button that shows full alpha when enabled and 0.6 alpha when disabled. The
 * constructor first reads the eab_tc color attribute and then runs initView. initView applies
 * centering, a 14dp text size, that color, the background and an alpha matching the current
 * enabled state. setGrayEffect changes only alpha, so an actual change of enabled state afterwards
 * overrides it.
 */
package com.velbetix.lib.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.wdiget.AppCompatEffectTextView
import com.velbetix.lib.R

/**
 * Description : 在enable时改变透明度
 */
class EnableAlphaButton : AppCompatEffectTextView {
    /**
     * Used whenever eab_tc is absent or no attributes are passed.
     */
    private var defaultTextColor = resources.getColor(R.color.btn_strong)
    private var defaultTexSize = 14f

    constructor(context: Context) : this(context, null)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initAttrs(attrs)
        initView()
    }

    /**
     * On API 23 and above it adds the theme's borderless ripple as a foreground and sets the theme
     * shape as background. Below that it uses a pressed-state selector as background.
     */
    private fun setBackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val outValue = TypedValue()
            context.theme
                .resolveAttribute(
                    android.R.attr.selectableItemBackgroundBorderless,
                    outValue,
                    true
                )
            val attrs = intArrayOf(android.R.attr.selectableItemBackgroundBorderless)
            val ta = context.theme.obtainStyledAttributes(outValue.resourceId, attrs)
            foreground = ta.getDrawable(0)
            ta.recycle()
            // Keeps any background already set from XML; the default applies only when none
            // exists.
            if (background == null) setBackgroundResource(R.drawable.shape_btn_theme)
        } else {
            if (background == null) setBackgroundResource(R.drawable.selector_btn_theme_pressed)
        }
    }

    fun initAttrs(attrs: AttributeSet?) {
        if (attrs == null) return
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EnableAlphaButton)
        defaultTextColor = ta.getColor(
            R.styleable.EnableAlphaButton_eab_tc,
            defaultTextColor
        )
        ta.recycle()
    }

    fun initView() {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, defaultTexSize)
        setTextColor(defaultTextColor)
        setBackground()
        alpha = if (isEnabled) 1f else 0.6f
    }


    fun setGrayEffect(grey: Boolean) {
        alpha = if (grey) {
            0.6f
        } else {
            1f
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Returning early when the state is unchanged leaves an alpha set by setGrayEffect
        // untouched.
        if (enabled == isEnabled) return
        if (enabled) {
            alpha = 1f
        } else {
            alpha = 0.6f
        }
        super.setEnabled(enabled)
    }
}
