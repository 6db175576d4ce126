/*
 * Copy-icon ImageView that plays a scale animation on every click and then forwards the click. The
 * constructor installs its own listener through super. The overridden setOnClickListener only
 * stores the caller's listener, so the animation always runs first and callers cannot replace it.
 * During the animation the icon switches to its focus drawable and switches back when the
 * animation ends.
 */
package com.velbetix.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import com.velbetix.lib.R

class CopyButton : ImageView {
    private var mAnim: ScaleAnimation? = null
    private var mListener: OnClickListener? = null

    constructor(context: Context) : this(context,null)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setImageResource(R.drawable.vector_icon_copy)
        super.setOnClickListener { v ->
            anim()
            if (mListener != null) {
                mListener!!.onClick(v)
            }
        }
    }

    fun anim() {
        if (mAnim == null) {
            // Loaded and given its listener only on the first click; later clicks restart the same
            // instance.
            mAnim = AnimationUtils.loadAnimation(context, R.anim.scale_anim) as ScaleAnimation
            mAnim?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    setImageResource(R.drawable.vector_icon_copy_focus)
                }

                override fun onAnimationEnd(animation: Animation) {
                    setImageResource(R.drawable.vector_icon_copy)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        startAnimation(mAnim)
    }

    /**
     * Stores the listener instead of installing it, so the internal animating listener set in the
     * constructor stays in place.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        mListener = l
    }
}
