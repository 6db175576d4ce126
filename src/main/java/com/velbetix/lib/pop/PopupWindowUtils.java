/*
 * Builds and places a PopupWindow around a view inflated from a layout resource, with chainable
 * setters for background, animation, focus and dismiss behaviour. initPopupWindow must run first,
 * because most setters and show methods dereference popupWindow and windowView without a null
 * check. Each show method first measures the content view unconstrained, then converts the
 * anchor's on-screen location into absolute coordinates for showAtLocation. Several show methods
 * also dim the host screen through ScreenUtils, which needs the context to be an Activity.
 */
package com.velbetix.lib.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.velbetix.lib.R;
import com.velbetix.lib.common.utils.ui.ScreenUtils;

@Deprecated
public class PopupWindowUtils
{
	/**
	 * Context used to inflate the layout, resolve resources and dim the screen; it is cast to
	 * Activity when dimming.
	 */
	private  Context mContext;
	private PopupWindow popupWindow;
	/**
	 * Size of windowView measured on the last show call; it is not set by the width and height
	 * passed to initPopupWindow.
	 */
	private int popupWidth;
	private int popupHeight;
	private View windowView;
	/**
	 * Listener kept so setScreenBackground can tell whether a caller already supplied one.
	 */
	private OnDismissListener onDismissListener;

	public PopupWindowUtils(Context context)
	{
		mContext = context;
	}

	/**
	 * UNSPECIFIED lets the content report its natural size, which the centring and left and up
	 * offsets rely on.
	 */
	private void getViewWidthAndHeight()
	{
		windowView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		popupHeight = windowView.getMeasuredHeight();
		popupWidth = windowView.getMeasuredWidth();
	}

	public void dismissWindow()
	{
		if (popupWindow == null) return;
		if (popupWindow.isShowing()) popupWindow.dismiss();
	}

	public Drawable getDrawable(){
		ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
		shapeDrawable.getPaint().setColor(mContext.getResources().getColor(android.R.color.transparent));
		return shapeDrawable;
	}

	public PopupWindow getPopupWindow()
	{
		return popupWindow;
	}

	public View getWindowView()
	{
		return windowView;
	}

	public PopupWindowUtils initPopupWindow(int layoutResID, int width, int height)
	{
		windowView = LayoutInflater.from(mContext).inflate(layoutResID, null);
		popupWindow = new PopupWindow(windowView, width, height);
		// A transparent default background is installed straight away, so the window is never
		// shown without one.
		setBackground(getDrawable());
		return this;
	}

	public PopupWindowUtils setAnimation(@StyleRes int animationStyle)
	{
		popupWindow.setAnimationStyle(animationStyle);
		return this;
	}

	/**
	 * Despite the name, the window is made focusable for soft input, and the key listener swallows
	 * the back key instead of reacting to it.
	 */
	public PopupWindowUtils setBackListener()
	{
		popupWindow.setFocusable(true);
		windowView.setFocusable(true);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		windowView.setFocusableInTouchMode(true);
		// Consumes every key event, so the back key does not close the window
		windowView.setOnKeyListener((v, keyCode, event) -> true);
		return this;
	}

	public PopupWindowUtils setBackground(int backgroundResID)
	{
		popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, backgroundResID));
		return this;
	}

	public PopupWindowUtils setDismissListener(OnDismissListener listener)
	{
		onDismissListener = listener;
		popupWindow.setOnDismissListener(onDismissListener);
		return this;
	}

	public PopupWindowUtils setOutSideTouch(boolean isOutSideCancel)
	{
		popupWindow.setOutsideTouchable(isOutSideCancel);
		return this;
	}

	/**
	 * Throws ClassCastException if the context is not an Activity, so every show method that takes
	 * an alpha needs an Activity context.
	 */
	public void setScreenAlpha(float alpha)
	{
		ScreenUtils.setScreenAlpha((Activity) mContext, alpha);
	}

	/**
	 * The screen alpha is reset to 1.0 on dismiss only when setDismissListener was not called
	 * earlier; a caller's own listener replaces that reset.
	 */
	public PopupWindowUtils setScreenBackground()
	{
		if (onDismissListener == null)
		{
			onDismissListener = () -> setScreenAlpha(1.0F);
		}
		popupWindow.setOnDismissListener(onDismissListener);
		return this;
	}

	public void setSoftInput()
	{
		if (popupWindow == null) return;
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	/**
	 * Centres the popup horizontally under the anchor: anchor x=100, width 80, popup width 120
	 * gives 100 + 40 - 60 = 80, with y just below the anchor's bottom edge.
	 */
	public void showAsDropDown(View anchor, float alpha)
	{
		setScreenAlpha(alpha);
		getViewWidthAndHeight();
		int[] location = ScreenUtils.getViewLocation(anchor);
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - popupWidth / 2, location[1] + anchor.getHeight());
	}

	/**
	 * The isShowing check keeps a second call from showing the already visible window again.
	 */
	public void showAtBottom(View parent)
	{
		if (!popupWindow.isShowing())
		{
			getViewWidthAndHeight();
			popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		}

	}

	/**
	 * Same horizontal centring as showAsDropDown, but y is 0, so the popup sits at the top of the
	 * screen rather than next to the anchor.
	 */
	public void showAtDown(View anchor, float alpha)
	{
		getViewWidthAndHeight();
		int[] location = ScreenUtils.getViewLocation(anchor);
		setScreenAlpha(alpha);
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - popupWidth / 2, 0);
	}

	public void showAtLeft(View anchor)
	{
		getViewWidthAndHeight();
		int[] location = ScreenUtils.getViewLocation(anchor);
		// Right edge of the popup meets the anchor's left edge, top edges aligned.
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - popupWidth, location[1]);
	}

	public void showAtUp(View anchor, float alpha)
	{
		getViewWidthAndHeight();
		int[] location = ScreenUtils.getViewLocation(anchor);
		setScreenAlpha(alpha);
		// Bottom of the popup meets the anchor's top edge, using the measured popupHeight.
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
	}
	public void showDown(View anchor)
	{
		getViewWidthAndHeight();
		int[] location = ScreenUtils.getViewLocation(anchor);
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - popupWidth / 2, location[1] + anchor.getHeight());
	}

	public PopupWindowUtils setBackground(Drawable backgroundDrawable)
	{
		popupWindow.setBackgroundDrawable(backgroundDrawable);
		return this;
	}

	public PopupWindowUtils initPopupWindow(int layoutResID, int width, int height, @StyleRes int animationStyle)
	{
		initPopupWindow(layoutResID, width, height);
		popupWindow.setAnimationStyle(animationStyle);
		return this;
	}

	public void showAtDown(View anchor)
	{
		getViewWidthAndHeight();
		int[] location = ScreenUtils.getViewLocation(anchor);
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - popupWidth / 2, 0);
	}

	/**
	 * Unlike the other variant, this one returns early if the window is already showing and does
	 * not dim the screen.
	 */
	public void showAtUp(View anchor)
	{
		if(popupWindow.isShowing()) return;
		getViewWidthAndHeight();
		int[] location = ScreenUtils.getViewLocation(anchor);

		mContext.getResources().getDimensionPixelSize(R.dimen.space_7dp);
		int layoutX=location[0] + anchor.getWidth() / 2 - popupWidth / 2;

		// Keep the popup at least 15dp away from the left screen edge
		if (layoutX < mContext.getResources().getDimensionPixelSize(R.dimen.space_15dp))
		{
			layoutX = mContext.getResources().getDimensionPixelSize(R.dimen.space_15dp) ;
		}else {
			layoutX = location[0] + anchor.getWidth() / 2 - popupWidth / 2;
		}

		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, layoutX, location[1] - popupHeight);
	}
}
