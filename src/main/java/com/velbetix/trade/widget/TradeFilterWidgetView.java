/*
 * A filter bar with one checkbox switch and two action views: one-key close position and batch
 * cancel. Each switch change goes through onCheckedChanged to one of two callbacks, chosen by the
 * login state at the moment of the change. Each action view has two flags, one allowing it and one
 * saying there is something to act on. Both setters store their flag and recompute visibility, so
 * a view shows only when both flags are true, in whatever order they are set. Symbol, currency and
 * account type are only stored for callers, and initData defaults the account type to TOKEN.
 */
package com.velbetix.trade.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.trade.R;

public class TradeFilterWidgetView extends BaseTradeWidgetView {

    private String symbol;
    private String currency;


    /**
     * Same shape as CompoundButton.OnCheckedChangeListener, so the raw button and its new state
     * are passed on unchanged.
     */
    public interface CallBack {
        /**
         * 选中发生变化
         * Checked state changed
         */
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    /**
     * Called only while AccountManager reports the user as logged in.
     */
    private CallBack mCallBack;
    /**
     * Called only while AccountManager reports the user as logged out.
     */
    private CallBack mCallBackWhenNotLoggedIn;

    //region [1. Layout View]
    CheckBox mWidgetTradeFilterSwitch;

    /*一键平仓*/
    View tv_one_key_close_position;

    /*批量撤单*/
    View tv_batch_cancel_order;


    //endregion

    //region [3. Data Model]
    private TradeEnumType.AccountType accountType;

    View rootView;
    //endregion

    //region [4. Lifecycle]
    public TradeFilterWidgetView(Context context) {
        super(context);
    }

    public TradeFilterWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeFilterWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initData() {
        accountType = TradeEnumType.AccountType.TOKEN;
    }

    //endregion

    //region [6. Event Response]
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Login is read on every change, not cached, so over time the same switch can feed
        // different callbacks. If the matching callback is null, the checkbox keeps its new state
        // and nothing is reported.
        if (AccountManager.getInstance().isLogin()) {
            if (mCallBack != null) {
                mCallBack.onCheckedChanged(buttonView, isChecked);
            }
        } else {
            if (mCallBackWhenNotLoggedIn != null) {
                mCallBackWhenNotLoggedIn.onCheckedChanged(buttonView, isChecked);
            }
        }
    }
    //endregion

    //region [7. Private Methods]
    @Override
    public void initView() {
        // Kept in rootView; attachToRoot is true, so the children sit inside this widget.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.widget_trade_filter, this, true);
        rootView = contentView;
        bindV(contentView);
    }

    /**
     * Needs bindV to have run first. Setting a click listener also makes the view clickable again,
     * so call setOneKeyClosePosBtnClickable(false) after this, not before.
     */
    public void setOnOneKeyClosePosListener(View.OnClickListener onClickListener) {
        tv_one_key_close_position.setOnClickListener(onClickListener);
    }

    /**
     * Same order rule as the close-position listener: this call turns clicking back on.
     */
    public void setOnBatchCancelOrderListener(View.OnClickListener onClickListener) {
        tv_batch_cancel_order.setOnClickListener(onClickListener);
    }

    private void bindV(View result) {
        mWidgetTradeFilterSwitch = (CheckBox) result.findViewById(R.id.widget_trade_filter_switch);

        tv_one_key_close_position = result.findViewById(R.id.tv_one_key_close_position);

        tv_batch_cancel_order = result.findViewById(R.id.tv_batch_cancel_order);

        // The method reference sends every switch change through onCheckedChanged.
        mWidgetTradeFilterSwitch.setOnCheckedChangeListener(this::onCheckedChanged);
    }

    //endregion

    //region [8. Public Methods]
    public TradeFilterWidgetView setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public TradeFilterWidgetView setAccountType(TradeEnumType.AccountType accountType) {
        this.accountType = accountType;
        return this;
    }

    public TradeFilterWidgetView setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public TradeFilterWidgetView setmCallBack(CallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }

    public TradeFilterWidgetView setCallBackWhenNotLoggedIn(CallBack callBackWhenNotLoggedIn) {
        this.mCallBackWhenNotLoggedIn = callBackWhenNotLoggedIn;
        return this;
    }

    public String getSymbol() {
        return symbol;
    }

    public TradeEnumType.AccountType getAccountType() {
        return accountType;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * CompoundButton fires its listener only when the state actually changes. So a programmatic
     * change reaches the callbacks, but setting the current value again does not.
     */
    public void setChecked(boolean isChecked) {
        mWidgetTradeFilterSwitch.setChecked(isChecked);
    }

    /**
     * @return 开关是否打开
     * The switch is open
     */
    public boolean isChecked() {
        return mWidgetTradeFilterSwitch.isChecked();
    }











    /*****************************************一键平仓***********************************************/

    /**
     * 是否允许显示【一键平仓】按钮
     */
    boolean isAllowShowOneKeyClosePosBtn;


    /**
     * 是否有仓位可以一键平仓
     */
    boolean isHavePosToOneKeyClose;


    /**
     * 设置按钮是否可以点击
     */
    public void setOneKeyClosePosBtnClickable(boolean isClickable) {
        // Only clickability and alpha change: 1.0 when enabled, 0.6 when disabled. Visibility is
        // handled separately by the two flag setters.
        tv_one_key_close_position.setClickable(isClickable);

        if (isClickable) {
            tv_one_key_close_position.setAlpha(1.0F/* 正常情况下的透明度 */);
        } else {
            tv_one_key_close_position.setAlpha(0.6F /* 禁用时状态下的透明度 */);
        }
    }


    /**
     * 设置是否允许显示【一键平仓】按钮
     */
    public void setIsAllowShowOneKeyClosePosBtn(boolean isAllowShow) {
        // For example, allowed but with no position: the view stays GONE until
        // setIsHavePosToOneKeyClose(true) arrives.
        this.isAllowShowOneKeyClosePosBtn = isAllowShow;
        if (isAllowShow&&isHavePosToOneKeyClose) {
            tv_one_key_close_position.setVisibility(View.VISIBLE);
        } else {
            tv_one_key_close_position.setVisibility(View.GONE);
        }
    }

    /**
     * 设置是否可以有仓位平仓
     */
    public void setIsHavePosToOneKeyClose(boolean isHave) {
        // Mirrors the allow setter, so calling them in either order ends in the same visibility.
        this.isHavePosToOneKeyClose = isHave;
        if (isAllowShowOneKeyClosePosBtn&&isHave) {
            tv_one_key_close_position.setVisibility(View.VISIBLE);
        } else {
            tv_one_key_close_position.setVisibility(View.GONE);
        }
    }

    /*****************************************批量撤单***********************************************/

    /**
     * 是否允许显示【批量撤单】按钮
     */
    boolean isAllowShowBatchCancelOrderBtn;

    /**
     * 是否有委托可以批量撤单
     */
    boolean isHaveOrderToBatchCancel;

    /**
     * 设置按钮是否可以点击
     */
    public void setBatchCancelOrderBtnClickable(boolean isClickable) {
        // Same clickable and alpha handling as the close-position button, kept separate from
        // visibility.
        tv_batch_cancel_order.setClickable(isClickable);

        if (isClickable) {
            tv_batch_cancel_order.setAlpha(1.0F/* 正常情况下的透明度 */);
        } else {
            tv_batch_cancel_order.setAlpha(0.6F /* 禁用时状态下的透明度 */);
        }
    }

    /**
     * 设置是否允许显示【批量撤单】按钮
     */
    public void setIsAllowShowBatchCancelOrderBtn(boolean isAllowShow) {
        this.isAllowShowBatchCancelOrderBtn = isAllowShow;
        // Both flags start false, but until one of these setters runs, the view keeps whatever
        // visibility the layout declares.
        if (isAllowShow&&isHaveOrderToBatchCancel) {
            tv_batch_cancel_order.setVisibility(View.VISIBLE);
        } else {
            tv_batch_cancel_order.setVisibility(View.GONE);
        }
    }

    /**
     * 设置是否有委托可以批量撤单
     */
    public void setIsHaveOrderToBatchCancel(boolean isHave) {
        this.isHaveOrderToBatchCancel = isHave;
        // Mirrors the allow setter, so the batch cancel view is VISIBLE only when both flags are
        // true.
        if (isAllowShowBatchCancelOrderBtn&&isHave) {
            tv_batch_cancel_order.setVisibility(View.VISIBLE);
        } else {
            tv_batch_cancel_order.setVisibility(View.GONE);
        }
    }



    //endregion

}
