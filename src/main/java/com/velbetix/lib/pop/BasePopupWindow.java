/*
 * Wraps a PopupWindow around a layout inflated from the host Activity, with a transparent
 * background. isShow tracks whether the popup is showing, and the whole activity window is dimmed
 * by lowering its alpha. The isDefault constructor builds the window and then wires key
 * consumption and a dismiss listener. That listener restores alpha 1.0, clears isShow and runs the
 * callback. The same constructor makes outside touches dismiss the popup and finally calls
 * initDatas then initView. The other constructors leave mPopupWindow null until builderPopupWindow
 * runs, and most methods here dereference it. Every show method first checks that the activity is
 * neither finishing nor destroyed.
 */
package com.velbetix.lib.pop;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

import com.velbetix.lib.R;
import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.lib.model.IPopupWindow;

/**
 * Describ:PopupWindow基类
 */
public abstract class BasePopupWindow implements IPopupWindow {
    public View mRootView;
    public PopupWindow mPopupWindow;
    public Activity mActivity;
    /**
     * Set only by setScreenAlphaDismissEvent; showAtBottom and showAtCenter dim only when it is
     * true.
     */
    protected boolean isScreenDark = false;
    //弹窗是否正在显示
    protected boolean isShow;
    /**
     * 监听
     */
    public DismissCallBack mDismissCallBack;

    /**
     * Private, so subclasses must go through a constructor that supplies an Activity.
     */
    private BasePopupWindow() {
    }

    /**
     * popupWindow基类
     */
    public BasePopupWindow(Activity activity) {
        // Builds no window; builderPopupWindow must be called before any method that touches
        // mPopupWindow or mRootView.
        this.mActivity = activity;
    }

    public BasePopupWindow(Activity activity, @LayoutRes int layoutResID, int width, int height) {
        this.mActivity = activity;
        builderPopupWindow(layoutResID, width, height);
    }

    /**
     * The window must exist before the listeners and outside-touch setting are applied, so
     * builderPopupWindow comes first; initDatas runs before initView.
     */
    public BasePopupWindow(Activity activity, @LayoutRes int layoutResID, int width, int height, boolean isDefault) {
        this.mActivity = activity;
        builderPopupWindow(layoutResID, width, height);
        if (isDefault) {
            //设置返回及窗口dismiss事件
            setBackListener();
            setScreenAlphaDismissEvent();
            //设置点击外窗口消失
            setOutSideTouch(true);
            initDatas();
            initView();
        }
    }

    /**
     * measure(0, 0) passes an UNSPECIFIED spec, so the root takes its content size. The array is
     * ordered height then width: index 0 is the height and index 1 is the width.
     */
    private int[] getViewWidthAndHeight() {
        mRootView.measure(0, 0);
        int width = mRootView.getMeasuredWidth();
        int height = mRootView.getMeasuredHeight();
        return new int[]{height, width};
    }

    public void onDismiss() {
    }

    @Override
    public void builderPopupWindow(@LayoutRes int layoutResID, int width, int height) {
        // With no parent, the layout's root layout params are not applied; the window size comes
        // from the width and height given here.
        mRootView = LayoutInflater.from(mActivity).inflate(layoutResID, null);
        mPopupWindow = new PopupWindow(mRootView, width, height);
        setBackground(getDrawable(android.R.color.transparent));
    }

    @Override
    public void dismmis() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        isShow = false;
    }

    /**
     * @return 纯色 PopupWindow背景 Drawable
     */
    public Drawable getDrawable(@ColorRes int colorId) {
        // The rectangle is filled with the color resolved from the resource, so the drawable is
        // one flat color.
        ShapeDrawable bgdrawable = new ShapeDrawable(new RectShape());
        Paint paint = bgdrawable.getPaint();
        int color = mActivity.getResources().getColor(colorId);
        paint.setColor(color);
        return bgdrawable;
    }

    public PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }

    public View getmRootView() {
        return mRootView;
    }

    public boolean isShow() {
        return isShow;
    }


    @Override
    public void screenDark() {
        // 0.6 dims the activity window; only the listener from setScreenAlphaDismissEvent sets it
        // back to 1.0.
        setScreenAlpha(0.6f);
    }

    @Override
    public void setAnimation(int animResId) {
        mPopupWindow.setAnimationStyle(animResId);
    }

    /**
     * The popup is made focusable so its content can receive key events, with the soft input
     * panning and the input method allowed. The root view's listener returns true for every key it
     * receives, consuming it there.
     */
    public void setBackListener() {
        mPopupWindow.setFocusable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        mRootView.setFocusable(true);
        mRootView.setFocusableInTouchMode(true);
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return true;     //拦截事件
            }
        });
    }

    /**
     * Same key consumption as setBackListener, but without the soft-input mode or input-method
     * settings.
     */
    public void setBackListenerNoWindowUp() {
        mPopupWindow.setFocusable(true);

        mRootView.setFocusable(true);
        mRootView.setFocusableInTouchMode(true);
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return true;     //拦截事件
            }
        });
    }

    @Override
    public void setBackground(Drawable background) {
        mPopupWindow.setBackgroundDrawable(background);
    }

    /**
     * 点击窗口外部是否可以让其消失
     */
    public void setOutSideTouch(boolean isDismiss) {
        mPopupWindow.setOutsideTouchable(isDismiss);
    }

    public void setScreenAlpha(float screenAlpha) {
        // This changes the alpha of the whole activity window, not of the popup, so it stays until
        // something sets it again.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = screenAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    public void setScreenAlphaDismissEvent() {
        isScreenDark = true;
        // On dismissal, isShow is cleared, the onDismiss hook runs, full alpha is restored, and
        // the optional callback runs last.
        mPopupWindow.setOnDismissListener(() -> {
            isShow = false;
            onDismiss();
            setScreenAlpha(1.0f);
            if (mDismissCallBack == null) {
                return;
            }
            mDismissCallBack.callBack();
        });
    }

    /**
     * 设置软键盘依附于窗口，而不遮挡当前弹窗上的布局
     */
    public void setSoftInput() {
        if (mPopupWindow == null) {
            return;
        }
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setmDismissCallBack(DismissCallBack mDismissCallBack) {
        this.mDismissCallBack = mDismissCallBack;
    }

    public void showAsDropDown(View anchor) {
        // Showing needs a live activity window, so it is skipped when the activity is gone or
        // finishing. Dimming here ignores isScreenDark and happens before the null check on
        // mPopupWindow.
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            screenDark();
            if (mPopupWindow != null) {
                mPopupWindow.showAsDropDown(anchor);
                isShow = true;
            }
        }
    }

    public void showAsDropDown(View anchor, boolean isDark) {
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            // isDark decides the dimming alone; isScreenDark is not consulted.
            if (isDark) {
                screenDark();
            }
            if (mPopupWindow != null) {
                mPopupWindow.showAsDropDown(anchor);
                isShow = true;
            }
        }
    }

    public void showAsDropDown(View anchor, boolean isDark, int xoff, int yoff) {
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            if (isDark) {
                screenDark();
            }
            if (mPopupWindow != null) {
                mPopupWindow.showAsDropDown(anchor, xoff, yoff);
                isShow = true;
            }
        }
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            screenDark();
            if (mPopupWindow != null) {
                mPopupWindow.showAsDropDown(anchor, xoff, yoff);
                isShow = true;
            }
        }
    }

    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            screenDark();
            if (mPopupWindow != null) {
                mPopupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
                isShow = true;
            }
        }
    }

    /**
     * 向上弹出显示
     *
     * @param parent    锚点View
     * @param isDarkBg  是否变暗背景
     * @param offsetX   弹窗X轴偏移量
     * @param offsetTop 弹窗底部相对锚点View底部的偏移量
     */
    public void showAsFloatUp(View parent, boolean isDarkBg, int offsetX, int offsetTop) {
        // Shifts the drop-down up by the window's height so that its bottom lies offsetTop below
        // the anchor's bottom. For example, with height 300 and offsetTop -10, offsetY is -310.
        // The top then sits at anchorBottom - 310 and the bottom at anchorBottom - 10. getHeight
        // returns the height given to the window, so this depends on a pixel height having been
        // passed.
        int offsetY = offsetTop - mPopupWindow.getHeight();
        showAsDropDown(parent, isDarkBg, offsetX, offsetY);
    }

    public void showAtBottom(View parent) {
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            if (isScreenDark) {
                setScreenAlpha(0.6f);
            }
            // The slide-from-bottom animation style is applied before every bottom show.
            setAnimation(R.style.bmf_BottomInAndOutStyle);
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            isShow = true;
        }
    }

    public void showAtCenter(View parent) {
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            if (isScreenDark) {
                setScreenAlpha(0.6f);
            }
            mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
            isShow = true;
        }
    }

    public void showAtLeft(View anchor) {
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            // location[0] minus the popup width puts the popup's right edge at the anchor's left
            // edge, level with the anchor's top. For example, an anchor at x 500 with a popup 200
            // wide gives x 300.
            int[] heightwidth = getViewWidthAndHeight();
            int[] location = ScreenUtils.getViewLocation(anchor);
            mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - heightwidth[1], location[1]);
            isShow = true;
        }
    }

    /**
     * 展示在控件的上方
     */
    public void showAtUp(View target, float alpha) {
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            int[] popupViewWidthHeight = getViewWidthAndHeight();
            int[] targetViewLocation = ScreenUtils.getViewLocation(target);
            int gravity = Gravity.NO_GRAVITY;
            setScreenAlpha(alpha);
            // Centers the popup horizontally on the target and places its bottom at the target's
            // top. For example, a target at x 100 that is 80 wide, with a popup 120 wide, gives x
            // 100 + 40 - 60 = 80. The y value is the target's y minus the popup height. The given
            // alpha is applied without regard to isScreenDark.
            mPopupWindow.showAtLocation(target, gravity, targetViewLocation[0] + target.getWidth() / 2 - popupViewWidthHeight[1] / 2, targetViewLocation[1] - popupViewWidthHeight[0]);
            isShow = true;
        }
    }

    public void showDown(View anchor) {
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            int[] heightwidth = getViewWidthAndHeight();
            int[] location = ScreenUtils.getViewLocation(anchor);

            int gravity = Gravity.NO_GRAVITY;
            // Centers the popup horizontally on the anchor, as in showAtUp, with its top at the
            // anchor's bottom (anchor y plus anchor height).
            mPopupWindow.showAtLocation(anchor, gravity, location[0] + anchor.getWidth() / 2 - heightwidth[1] / 2, location[1] + anchor.getHeight());
            isShow = true;
        }
    }

    /**
     * Runs last in the dismiss listener, and only after alpha has been restored.
     */
    public interface DismissCallBack {
        void callBack();
    }
}
