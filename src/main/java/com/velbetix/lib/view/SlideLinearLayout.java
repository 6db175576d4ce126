/*
 * Lets a two-child vertical layout slide its first child out of view and back. A GestureDetector
 * sees every touch passing through dispatchTouchEvent, and a fling or enough accumulated scroll
 * hides or shows the top child. Hiding scrolls the layout up by the top height while growing the
 * second child by the same amount, and showing reverses both. Two animators step this through 0 to
 * 100 percent, or it jumps at once when animation is off. onLayout captures the children and top
 * height, so it must run before any gesture.
 */
package com.velbetix.lib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * LinearLayout上滑下滑,只支持2个控件上下结构.第一个view是可以上下滑动的view
 *
 */

public class SlideLinearLayout extends LinearLayout {

    private static final String TAG = "SlideLinearLayout";
    private static final int DEFAULT_ANIMATOR_MIN_VALUE_STEP = 0;
    /**
     * Percentage scale of the animators: an animated value of 100 means the full top height.
     */
    private static final int DEFAULT_ANIMATOR_MAX_VALUE_STEP = 100;
    private static final int DEFAULT_ANIMATOR_DURATION = 100;

    private GestureDetector mGestureDetector;


    private View mChildTop;
    private View mChildContent;
    private int mChildTopHeight;
    /**
     * Added to the top child's height in onLayout, so the slide distance can exceed the top child
     * itself.
     */
    private int mExtraTopHeight;

    // 负数表示尚未记录mChildContent的原始高度
    private int mChildContentOriginalityHeight = -1;

    /**
     * Scroll gathered toward the other state; reset to zero on every show or hide.
     */
    private int mScrollYDistance;
    private boolean mChildTopIsHidden;
    private boolean mEnableAnimation = true;

    /**
     * Show runs from 99 to 0 percent and hide from 1 to 100; both feed the same update listener.
     */
    private final ValueAnimator mShowAnimator = ValueAnimator.ofFloat(99, 0);
    private final ValueAnimator mHideAnimator = ValueAnimator.ofFloat(1, 100);
    private final ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            float animatedValue = (float) valueAnimator.getAnimatedValue();
            // Scales the top height by the percentage: a top height of 200 at value 50 gives 100
            // px, and the content grows and the layout scrolls by that same amount.
            int height = (int) (mChildTopHeight * (animatedValue / DEFAULT_ANIMATOR_MAX_VALUE_STEP));
            updateChildContentViewHeight(height);
            scrollTo(0, height);
        }
    };

    /**
     * 隐藏mChildTopView利用正数
     */
    private void hideChildTop() {
        mScrollYDistance = 0;
        mChildTopIsHidden = true;
        if (mEnableAnimation) {
            // Cancelling both first stops a running show, so the two animators never drive the
            // height at once.
            mShowAnimator.cancel();
            mHideAnimator.cancel();
            mHideAnimator.start();
        } else {
            updateChildContentViewHeight(mChildTopHeight);
            scrollTo(0, mChildTopHeight);
        }
    }

    private void initView() {

        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                // Flings that are more horizontal than vertical change nothing.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    return super.onFling(e1, e2, velocityX, velocityY);
                }

                // A positive velocityY is a downward fling, which shows a hidden top; an upward
                // fling hides a visible one.
                if (velocityY > 0 && mChildTopIsHidden) {
                    showChildTop();
                } else if (velocityY < 0 && !mChildTopIsHidden) {
                    hideChildTop();
                }

                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                // distanceY is positive when the finger moves up, so only movement toward the
                // other state accumulates; with a top height of 150, 150 px of upward drag hides
                // the top.
                if ((mChildTopIsHidden && distanceY < 0) ||
                        (!mChildTopIsHidden && distanceY > 0)) {
                    mScrollYDistance += distanceY;
                }

                if (mScrollYDistance >= mChildTopHeight && !mChildTopIsHidden) {
                    hideChildTop();
                } else if (mScrollYDistance <= -mChildTopHeight && mChildTopIsHidden) {
                    showChildTop();
                }

                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });

        mGestureDetector.setIsLongpressEnabled(false);

        mHideAnimator.setDuration(DEFAULT_ANIMATOR_DURATION);
        mHideAnimator.addUpdateListener(mAnimatorUpdateListener);

        mShowAnimator.setDuration(DEFAULT_ANIMATOR_DURATION);
        mShowAnimator.addUpdateListener(mAnimatorUpdateListener);
    }


    public SlideLinearLayout(Context context) {
        this(context, null);
    }

    public SlideLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 显示mChildTopView利用负数
     */
    private void showChildTop() {
        mScrollYDistance = 0;
        mChildTopIsHidden = false;

        if (mEnableAnimation) {
            mHideAnimator.cancel();
            mShowAnimator.cancel();
            mShowAnimator.start();
        } else {
            updateChildContentViewHeight(0);
            scrollTo(0, 0);
        }
    }

    private void updateChildContentViewHeight(int value) {
        // The content height is captured once, on the first update, and every later height is that
        // base plus the offset, so an offset of 0 restores it.
        if (mChildContentOriginalityHeight < 0) {
            mChildContentOriginalityHeight = mChildContent.getHeight();
        }
        ViewGroup.LayoutParams params = mChildContent.getLayoutParams();
        params.height = mChildContentOriginalityHeight + value;
        mChildContent.setLayoutParams(params);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Gesture errors are printed and dropped, so normal child dispatch still runs.
        try {
            mGestureDetector.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when the superclass dispatch threw; the event is then reported as
        // unhandled.
        return false;
    }
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are looked up once, on the first layout, but the top height is recomputed on
        // every layout.
        if (mChildTop == null) {
            mChildTop = getChildAt(0);
            mChildContent = getChildAt(1);
        }

        mChildTopHeight = mChildTop.getHeight() + mExtraTopHeight;
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Overrides the 100 ms default for both directions.
     */
    public void setAnimationDuration(long duration) {
        mHideAnimator.setDuration(duration);
        mShowAnimator.setDuration(duration);
    }

    public void setEnableAnimation(boolean enableAnimation) {
        this.mEnableAnimation = enableAnimation;
    }

    /**
     * Takes effect at the next layout, when mChildTopHeight is recomputed.
     */
    public void setExtraTopHeight(int extraTopHeight) {
        this.mExtraTopHeight = extraTopHeight;
    }
}
