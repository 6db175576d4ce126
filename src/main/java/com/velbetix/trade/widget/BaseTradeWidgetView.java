/*
 * LinearLayout counterpart of the relative-layout trade widget base. Each constructor runs
 * initAttrs, initData and initView in that order, so subclasses read attributes, set up data and
 * inflate views in a fixed sequence. onVisibilityChanged keeps isVisibility current, and helpers
 * cover empty-string checks, login status through AccountManager and short toasts.
 */
package com.velbetix.trade.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.trade.R;

/**
 * <pre>
 *     desc  : 控件基类
 * </pre>
 */
public abstract class BaseTradeWidgetView extends LinearLayout {

    /**
     * True only when the last visibility callback reported VISIBLE. It is false before the first
     * callback.
     */
    protected boolean isVisibility;
    /**
     * The field initializer runs after the LinearLayout constructor returns but before initAttrs,
     * so the hooks can already read defTxt.
     */
    protected String defTxt = getResources().getString(R.string.bcm_default_show_text);

    public BaseTradeWidgetView(Context context) {
        this(context, null);

    }

    public BaseTradeWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Because the hooks run here, inside the superclass constructor, a subclass's field
     * initializers run after them and overwrite any value the hooks stored in those fields.
     */
    public BaseTradeWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initData();
        initView();
    }

    /**
     * API 21 variant with the same hook order.
     */
    @TargetApi(21)
    public BaseTradeWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
        initData();
        initView();
    }


    /**
     * 初始化属性
     *
     * @param context
     * @param attrs
     */
    public void initAttrs(Context context, @Nullable AttributeSet attrs) {

    }

    /**
     * 初始化数据
     */
    public abstract void initData();


    /**
     * 初始化界面
     */
    public abstract void initView();


    /**
     * True for both null and empty strings.
     */
    public boolean isEmpty(String content) {
        return TextUtils.isEmpty(content);
    }

    public boolean isNotEmpty(String content) {
        return !TextUtils.isEmpty(content);
    }


    /**
     * Reads the login state from the AccountManager singleton on each call.
     */
    public boolean isLogin() {
        return AccountManager.getInstance().isLogin();
    }

    public boolean isNotLogin() {
        return !isLogin();
    }


    /**
     * Subclasses must call super, or isVisibility stops updating.
     */
    @CallSuper
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        isVisibility = isVisibility(visibility);
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both return false. changedView can be an ancestor
     * whose visibility changed.
     */
    public boolean isVisibility(int visibility) {
        return visibility == VISIBLE;
    }


    public void toastShort(Context context, String text) {
        ToastUtils.showShort(context, text);
    }


}
