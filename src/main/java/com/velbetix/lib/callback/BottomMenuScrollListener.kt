/*
 * Slides a view down out of sight while a RecyclerView scrolls with positive dy, and back up with
 * negative dy, once the movement in that direction passes 20 pixels. onScrolled keeps visible and
 * distance and calls onHide or onShow. onShowView restores the view and resets both fields from
 * outside.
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

class BottomMenuScrollListener(hideView: View) : RecyclerView.OnScrollListener() {
    private var visible = true //是否显示
    /**
     * Only dy pointing toward the next change is added here: positive dy while visible, negative
     * dy while hidden. It is cleared at each change.
     */
    private var distance = 0 //滚动距离
    private val THRESHOLD = 20 //判断的阈值
    val interpolatorDe: DecelerateInterpolator by lazy {
        DecelerateInterpolator(3f)
    }
    val interpolatorAc: AccelerateInterpolator by lazy {
        AccelerateInterpolator(3f)
    }

    /**
     * Moves the view down by its height plus its bottom margin so it sits just below its old
     * place. It leaves visible and distance for the caller to update.
     */
    fun onHide(){
        val mHideView=hideView;
        mHideView?.run {
            var lp: ViewGroup.MarginLayoutParams? = mHideView.layoutParams as? RelativeLayout.LayoutParams;
            if(lp==null){ lp = mHideView.layoutParams as? CoordinatorLayout.LayoutParams; }
            if(lp!=null){
                mHideView.animate()
                    .translationY((mHideView.height+lp.bottomMargin).toFloat())
                    .setInterpolator(interpolatorAc);
            }else{
                lp = mHideView.layoutParams as? ViewGroup.MarginLayoutParams;
                mHideView.animate()
                    .translationY((mHideView.height+(lp?.bottomMargin ?: 0)).toFloat())
                    .setInterpolator(interpolatorAc);
            }
        }
    }

    public fun onShowView() {
        onShow()
       visible = true;
       distance = 0;
    }

    fun onShow(){
        hideView?.run {
            this.animate()
                .translationY(0f)
                .setInterpolator(interpolatorDe);
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The check runs before this call's dy is added. With dy of 8 per call, distance reaches
        // 24 on the third call, and the view hides on the fourth.
        if (distance > THRESHOLD && visible) { //往上滑动，并且滑动距离超过阈值，
            onHide();
            visible = false;
            distance = 0;
        } else if (distance < -THRESHOLD && !visible) { //往下滑动，并且滑上去的超过阈值，
            onShow();
            visible = true;
            distance = 0;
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
