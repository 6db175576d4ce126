/*
 * Slides a view to the right and fades it while a RecyclerView scrolls with positive dy, and
 * brings it back with negative dy, after 20 pixels in that direction. onHide and onShow check and
 * update visible and distance themselves. Repeated or outside calls therefore do nothing when the
 * view is already in that state.
 */
package com.velbetix.lib.callback

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

class RightMenuScrollListener(hideView: View) : RecyclerView.OnScrollListener() {
    var visible = true //是否显示
    /**
     * Collects only dy that points toward the next change: positive while visible, negative while
     * hidden.
     */
    private var distance = 0 //滚动距离
    private val THRESHOLD = 20 //判断的阈值
    val interpolatorDe: DecelerateInterpolator by lazy {
        DecelerateInterpolator(3f)
    }

    val interpolatorAc: AccelerateInterpolator by lazy {
        AccelerateInterpolator(3f)
    }
    public fun onHide(){
        if (!visible) return;
        visible = false;
        distance = 0;
        hideView?.run {
           var lp: ViewGroup.MarginLayoutParams? = hideView?.layoutParams as? RelativeLayout.LayoutParams;
           if(lp==null){ lp = hideView?.layoutParams as? CoordinatorLayout.LayoutParams; }
           if(lp!=null){
               // Shifts right by the width minus four times the right margin. A width of 200 and a
               // margin of 10 give 160 pixels, and alpha drops to 0.3.
               hideView?.animate()
                   ?.translationX((hideView?.width!! - lp.rightMargin * 4).toFloat())
                   ?.alpha(0.3f)
                   ?.setInterpolator(interpolatorAc);
           }else{
               lp = hideView?.layoutParams as? ViewGroup.MarginLayoutParams;
               hideView?.animate()
                   ?.translationX((hideView?.width!! - (lp?.rightMargin ?: 0) * 4).toFloat())
                   ?.alpha(0.3f)
                   ?.setInterpolator(interpolatorAc)
           }
        }

    }

    public fun onShowView() {
        onShow()
    }


    public fun onShow(){
        if (visible) return
        visible = true
        distance = 0
        hideView?.run {
            this.animate()
                .translationX(0f).alpha(1.0f)
                .setInterpolator(interpolatorDe)
        }
    }


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onScrolledX(dy);
    }

    /**
     * Takes vertical dy despite its name. It is public so that other scroll sources can drive the
     * same logic. The threshold is tested before the current dy is added.
     */
    fun onScrolledX(dy: Int) {
        if (distance > THRESHOLD && visible) { //往上滑动，并且滑动距离超过阈值，
            onHide();
        } else if (distance < -THRESHOLD && !visible) { //往下滑动，并且滑上去的超过阈值，
            onShow();
        }
        //如果执行过一次隐藏了，下次滑动距离小于0或者大于0都加，
        if (visible && dy > 0 || !visible && dy < 0) {
            distance += dy
        }
    }

    /***
     * 设置隐藏的View
     */
    private var hideView: View? = hideView;
}
