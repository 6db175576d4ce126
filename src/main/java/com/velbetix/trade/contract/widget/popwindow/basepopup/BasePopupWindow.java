/*
 * Wraps a focusable PopupWindow that has a transparent background and closes on outside touches,
 * around a content view created by the subclass. Subclasses may override four hooks; showing and
 * dismissing try the Animator hook first and fall back to the view Animation hook. A dismissing
 * flag turns repeated dismiss calls during an exit animation into no-ops and is reset on each
 * show. The dismiss listener is called from the PopupWindow's own listener, so it runs only once
 * the window is really gone, whatever closed it.
 */
package com.velbetix.trade.contract.widget.popwindow.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * Popup built around the view that onCreateContentView returns. The content view is created inside
 * this constructor, so subclass fields set there must have no initializers. Show and dismiss play
 * the animator or animation that the subclass supplies, if any.
 */
public abstract class BasePopupWindow {

    private final Context context;
    private final View contentView;
    private final PopupWindow popupWindow;
    private int offsetX;
    /**
     * Set while an exit animation runs and cleared only by the next show.
     */
    private boolean dismissing;
    private OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this.context = context;
        // context is assigned first, so onCreateContentView may call createPopupById.
        contentView = onCreateContentView();
        // The last argument makes the window focusable, so it takes key input such as the back
        // key.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // setBackgroundColor later replaces this drawable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // The field is read at dismiss time, so a listener set after construction is still called,
        // including for outside-touch dismissals.
        popupWindow.setOnDismissListener(() -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    protected Animator onCreateShowAnimator() {
        return null;
    }

    protected Animator onCreateDismissAnimator() {
        return null;
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /**
     * Shows the popup below the anchor, moved right by the offset set with setOffsetX.
     */
    public void showPopupWindow(View anchor) {
        // Width is reset on every show because showBottom switches it to MATCH_PARENT.
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(anchor, offsetX, 0);
        playShow();
    }

    /**
     * Shows the popup across the bottom of the parent's window.
     */
    public void showBottom(View parent) {
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        playShow();
    }

    /**
     * The hooks are called again on every show, so a subclass may return new objects each time.
     */
    private void playShow() {
        dismissing = false;
        Animator animator = onCreateShowAnimator();
        // When an Animator exists, the Animation hook is not consulted at all.
        if (animator != null) {
            animator.start();
            return;
        }
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
    }

    /**
     * Plays the dismiss animator or animation first, when the subclass has one.
     */
    public void dismiss() {
        // Returns at once when the popup is hidden or an exit animation is already running.
        if (!popupWindow.isShowing() || dismissing) {
            return;
        }
        Animator animator = onCreateDismissAnimator();
        if (animator != null) {
            dismissing = true;
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removing the listener keeps listeners from piling up when the subclass
                    // returns the same Animator on each dismiss.
                    animation.removeListener(this);
                    popupWindow.dismiss();
                }
            });
            animator.start();
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation != null) {
            dismissing = true;
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    // Posted to the view's queue so the window is removed after the animation
                    // callback returns rather than from inside it.
                    contentView.post(popupWindow::dismiss);
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            contentView.startAnimation(animation);
            return;
        }
        // With no exit animation the window closes immediately.
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Used only by showPopupWindow; showBottom ignores it.
     */
    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setSoftInputMode(int mode) {
        popupWindow.setSoftInputMode(mode);
    }

    public void setBackgroundColor(int color) {
        popupWindow.setBackgroundDrawable(new ColorDrawable(color));
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
