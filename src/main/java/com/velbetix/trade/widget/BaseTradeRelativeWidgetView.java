/*
 * Base RelativeLayout for trade widgets. Every constructor loads the default placeholder text,
 * then runs the hooks initAttrs, initData and initView in that order, so subclasses read
 * attributes, prepare data and build views in one fixed sequence. onVisibilityChanged keeps the
 * isVisibility flag current, and small helpers cover empty-string checks, login status from
 * AccountManager and short toasts.
 */
package com.velbetix.trade.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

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
public abstract class BaseTradeRelativeWidgetView extends RelativeLayout {

    /**
     * True only when the last onVisibilityChanged call reported VISIBLE. It stays false until the
     * first such call.
     */
    protected boolean isVisibility;
    /**
     * Placeholder text from the default-show string resource, available to subclasses.
     */
    protected String defTxt;

    /**
     * Chains with null attributes and then style 0, ending in the three-argument constructor.
     */
    public BaseTradeRelativeWidgetView(Context context) {
        this(context, null);

    }

    public BaseTradeRelativeWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTradeRelativeWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Loaded before the hooks so subclasses can read defTxt in them. The hooks run inside this
        // constructor, so a subclass's own field initializers have not run yet and will run
        // afterwards, overwriting anything the hooks assigned to those fields.
        defTxt = getResources().getString(R.string.bcm_default_show_text);
        initAttrs(context, attrs);
        initData();
        initView();
    }

    /**
     * API 21 variant that repeats the same load-then-hooks sequence with an explicit style
     * resource.
     */
    @TargetApi(21)
    public BaseTradeRelativeWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        defTxt = getResources().getString(R.string.bcm_default_show_text);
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
     * True for both null and zero-length strings.
     */
    public boolean isEmpty(String content) {
        return TextUtils.isEmpty(content);
    }

    public boolean isNotEmpty(String content) {
        return !TextUtils.isEmpty(content);
    }


    /**
     * Queries the AccountManager singleton on every call, with no caching.
     */
    public boolean isLogin() {
        return AccountManager.getInstance().isLogin();
    }

    public boolean isNotLogin() {
        return !isLogin();
    }


    /**
     * Overrides must call super, or isVisibility stops tracking changes.
     */
    @CallSuper
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        isVisibility = isVisibility(visibility);
    }

    /**
     * INVISIBLE and GONE both give false. changedView may be an ancestor, so the flag follows
     * whichever view changed.
     */
    public boolean isVisibility(int visibility) {
        return visibility == VISIBLE;
    }


    public void toastShort(Context context, String text) {
        ToastUtils.showShort(context, text);
    }


}
