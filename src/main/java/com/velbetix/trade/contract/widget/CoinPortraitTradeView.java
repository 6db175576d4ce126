/*
 * Builds the portrait trading panel for coin contracts from one inflated layout and lets a host
 * screen push state into it. The host calls setBtClick so that one listener handles every button,
 * and setRgOtderType to learn when the open/close radio changes. It fills the figures through
 * setCanBuyNum, setDealNum and setDealNumMargin, switches login state with setLoginView, and swaps
 * the order-entry form with repladeTradeView. The unit last given to setCanBuyNum is kept in mUnit
 * and later sent with the tracking events fired by the radio listener.
 */
package com.velbetix.trade.contract.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.utils.ShenCeUtils;
import com.velbetix.lib.utils.view.ViewUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.model.TradeOperationModel;
import com.velbetix.trade.contract_coin.model.PositionsManager;

/**
 * Every view field is looked up once in init and is never reassigned, so the setters below assume
 * the layout contains each of those ids.
 */
public class CoinPortraitTradeView extends LinearLayout {
    private RadioGroup rg_order_type;
    private RadioButton rb_type_open;
    private RadioButton rb_type_close;
    private LinearLayout ll_bt_trade;

    private TextView c_trade_portrait_buy;
    private TextView c_trade_portrait_sell;

    private TextView c_trade_tv_num_buy;
    private TextView c_trade_tv_num_sell;


    private View rl_trade_portrait_login;
    private TextView c_trade_portrait_login;

    private LinearLayout ll_pend;
    /**
     * Public so the host can read or change these views directly without a setter.
     */
    public View tradeTypeInfoView;
    public TextView tvAccountAll;
    public TextView tvAccountUnit;


    private TextView tv_pend_type_select;
    private TextView tv_deal_num_buy;
    private TextView tv_deal_num_sell;


    private TextView c_trade_tv_num_buy_margin;
    private TextView c_trade_tv_num_sell_margin;
    private TextView lab_can_buy;
    private TextView lab_can_sell;
    private LinearLayout ll_margin_sell;
    private LinearLayout ll_margin_buy;

    public View tv_assets_pledge;

    public CoinPortraitTradeView(Context context) {
        super(context);
        init(context);
    }

    public CoinPortraitTradeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CoinPortraitTradeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Inflates with attachToRoot true, so the returned view is this layout itself and every
        // findViewById below searches the children just attached.
        View layoutView = LayoutInflater.from(getContext())
                .inflate(R.layout.widget_trans_portrait_coin_contract_limit, this, true);

        tradeTypeInfoView = layoutView.findViewById(R.id.tradeTypeInfoView);

        rg_order_type = layoutView.findViewById(R.id.rg_order_type);
        c_trade_portrait_buy = layoutView.findViewById(R.id.c_trade_portrait_buy);
        c_trade_portrait_sell = layoutView.findViewById(R.id.c_trade_portrait_sell);

        c_trade_tv_num_sell = layoutView.findViewById(R.id.c_trade_tv_num_sell);
        c_trade_tv_num_buy = layoutView.findViewById(R.id.c_trade_tv_num_buy);
        ll_bt_trade = layoutView.findViewById(R.id.ll_bt_trade);

        rl_trade_portrait_login = layoutView.findViewById(R.id.rl_trade_portrait_login);
        c_trade_portrait_login = layoutView.findViewById(R.id.c_trade_portrait_login);

        tv_pend_type_select = layoutView.findViewById(R.id.tv_pend_type_select);
        tv_deal_num_buy = layoutView.findViewById(R.id.tv_deal_num_buy);
        tv_deal_num_sell = layoutView.findViewById(R.id.tv_deal_num_sell);
        ll_pend = layoutView.findViewById(R.id.ll_pend);

        rb_type_open = layoutView.findViewById(R.id.rb_type_open);
        rb_type_close = layoutView.findViewById(R.id.rb_type_close);


        c_trade_tv_num_buy_margin = layoutView.findViewById(R.id.c_trade_tv_num_buy_margin);
        c_trade_tv_num_sell_margin = layoutView.findViewById(R.id.c_trade_tv_num_sell_margin);

        lab_can_buy = layoutView.findViewById(R.id.lab_can_buy);
        lab_can_sell = layoutView.findViewById(R.id.lab_can_sell);

        ll_margin_sell = layoutView.findViewById(R.id.ll_margin_sell);
        ll_margin_buy = layoutView.findViewById(R.id.ll_margin_buy);
        tvAccountAll = layoutView.findViewById(R.id.tv_account_all);
        tvAccountUnit = layoutView.findViewById(R.id.tv_account_unit);
        tv_assets_pledge = layoutView.findViewById(R.id.tv_assets_pledge);


        // Applies the themed backgrounds right after the lookups, so the radio buttons and trade
        // buttons are styled before the host calls anything.
        RGChange();

    }

    /**
     * Reads the four background resources from KResManager on each call, so calling it again
     * applies whatever resources the manager returns at that moment.
     */
    public void RGChange() {
        rb_type_open.setBackgroundResource(KResManager.INSTANCE.getCheckedRiseBgRes());
        rb_type_close.setBackgroundResource(KResManager.INSTANCE.getCheckedFallBgRes());
        c_trade_portrait_buy.setBackgroundResource(KResManager.INSTANCE.getBuyBtnBgRes());
        c_trade_portrait_sell.setBackgroundResource(KResManager.INSTANCE.getSellBtnBgRes());
    }

    public View getCloseView() {
        return rb_type_close;
    }

    /**
     * 获取交易视图容器
     *
     * @return 交易视图容器
     */
    public View getTradeView() {
        return ll_pend;
    }


    /**
     * 修改交易视图
     *
     * @param view 交易视图
     */
    public void repladeTradeView(View view) {
        // Keeps the given view as the single child of ll_pend. Zero children: it is simply added.
        // More than one: all are cleared first, even if the view is among them. Exactly one and it
        // is the same view: nothing changes, which avoids a needless remove and re-add. The view
        // must not already belong to another parent, because addView rejects such a child.
        if (ll_pend.getChildCount() == 0) {
            ll_pend.addView(view);
        } else if (ll_pend.getChildCount() > 1) {
            ll_pend.removeAllViews();
            ll_pend.addView(view);
        } else if (ll_pend.getChildAt(0) == view) {
            return;
        } else {
            ll_pend.removeAllViews();
            ll_pend.addView(view);
        }
    }


    /**
     * One listener is shared by the buy, sell, login, order-type selector and pledge views, so the
     * listener has to tell them apart by view id.
     */
    public void setBtClick(OnClickListener mclick) {
        c_trade_portrait_buy.setOnClickListener(mclick);
        c_trade_portrait_sell.setOnClickListener(mclick);
        c_trade_portrait_login.setOnClickListener(mclick);
        tv_pend_type_select.setOnClickListener(mclick);

        tv_assets_pledge.setOnClickListener(mclick);
    }

    /**
     * 设置最大可开数量
     *
     * @param buyNum  买入金额
     * @param sellNum 卖出金额
     * @param unit    单位
     */
    public void setCanBuyNum(String buyNum, String sellNum, String unit) {
        // Only buyNum is checked. An empty buyNum puts the placeholder text in both fields and
        // leaves mUnit unchanged. For example, buyNum "12", sellNum "8" and a unit whose alias is
        // U show "12 U" and "8 U".
        if (TextUtils.isEmpty(buyNum)) {
            c_trade_tv_num_sell.setText(getResources().getText(R.string.bcm_default_show_text));
            c_trade_tv_num_buy.setText(getResources().getText(R.string.bcm_default_show_text));
        } else {
            // Saved before the alias lookup, so tracking events get the raw unit and not its
            // display alias.
            mUnit = unit;
            String alias = AliasManager.getAliasSymbol(unit);
            c_trade_tv_num_sell.setText(sellNum + " " + alias);
            c_trade_tv_num_buy.setText(buyNum + " " + alias);
        }
    }

    /**
     * Package-private and initialised to empty, so a radio change made before any non-empty
     * setCanBuyNum call tracks an empty unit.
     */
    String mUnit = "";

    /**
     * 设置可买卖数目
     *
     * @param buyNum  买入金额
     * @param sellNum 卖出金额
     */
    public void setDealNum(String buyNum, String sellNum) {
        // As in setCanBuyNum, only buyNum decides whether both values or the placeholder are
        // shown. The values are shown as given, with no unit appended.
        if (TextUtils.isEmpty(buyNum)) {
            tv_deal_num_buy.setText(getResources().getText(R.string.bcm_default_show_text));
            tv_deal_num_sell.setText(getResources().getText(R.string.bcm_default_show_text));
        } else {
            tv_deal_num_sell.setText((sellNum));
            tv_deal_num_buy.setText((buyNum));
        }
    }


    /**
     * 设置可买卖数目
     *
     * @param buyNum  买入金额
     * @param sellNum 卖出金额
     */
    public void setDealNumMargin(String buyNum, String sellNum) {
        // Same placeholder rule as setDealNum, applied to the margin figures that updateOpenView
        // hides in close mode.
        if (TextUtils.isEmpty(buyNum)) {
            c_trade_tv_num_buy_margin.setText(getResources().getText(R.string.bcm_default_show_text));
            c_trade_tv_num_sell_margin.setText(getResources().getText(R.string.bcm_default_show_text));
        } else {
            c_trade_tv_num_sell_margin.setText((sellNum));
            c_trade_tv_num_buy_margin.setText((buyNum));
        }
    }


    /**
     * 修改挂单条件
     *
     * @param title 标题
     */
    public void setItemTitle(String title) {
        tv_pend_type_select.setText(title);
    }


    /**
     * 设置登陆
     *
     * @param isLogin 是否已经登陆
     */
    public void setLoginView(boolean isLogin) {
        // The trade buttons and the login prompt are always shown one at a time, so a logged-out
        // user sees only the login entry.
        if (isLogin) {
            ll_bt_trade.setVisibility(VISIBLE);
            c_trade_portrait_login.setVisibility(GONE);
            rl_trade_portrait_login.setVisibility(GONE);
        } else {
            ll_bt_trade.setVisibility(GONE);
            c_trade_portrait_login.setVisibility(VISIBLE);
            rl_trade_portrait_login.setVisibility(VISIBLE);
        }
    }

    public void setPendType(TradeOperationModel tradeModel) {

    }

    /**
     * 注册一键平仓通知
     */
    public void setOnkeyCloseManager(PositionsManager contractPositionsManager) {
        // Each call registers a new callback with the manager. While the callback reports a
        // one-key close in progress (true), the buy and sell buttons stop accepting clicks; on
        // false they accept clicks again.
        contractPositionsManager.registOnekeyCallback(new BaseCallback<Boolean>() {
            @Override
            public void callback(Boolean isCloseOnekey) {
                ViewUtils.setViewClickable(c_trade_portrait_buy, !isCloseOnekey);
                ViewUtils.setViewClickable(c_trade_portrait_sell, !isCloseOnekey);
            }
        });
    }


    /**
     * 注册开平仓事件
     */
    public void setRgOtderType(final BaseCallback<Boolean> callback) {

        // Checks "open" before the listener is attached, so this initial selection does not
        // trigger the new callback. The panel starts in open mode, but the button texts are not
        // set here.
        rg_order_type.check(R.id.rb_type_open);
        rg_order_type.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than rb_type_open is handled as close mode. The host callback
            // runs first, then the button texts change, then the tracking event is sent with
            // mUnit.
            if (checkedId == R.id.rb_type_open) {
                callback.callback(true);
                setViewOpen();
                ShenCeUtils.trackFutureOpenPosition(getContext(), mUnit);
            } else {
                callback.callback(false);
                setViewClose();
                ShenCeUtils.trackFutureClosePosition(getContext(), mUnit);
            }

        });
    }

    /**
     * 设置交易界面平仓状态
     */
    public void setViewClose() {
        // In close mode the buy button closes short positions and the sell button closes long
        // positions, the reverse pairing of setViewOpen.
        c_trade_portrait_buy.setText(R.string.btr_close_short);
        c_trade_portrait_sell.setText(R.string.btr_close_long);
    }

    /**
     * 设置交易界面开仓状态
     */
    public void setViewOpen() {
        c_trade_portrait_buy.setText(getResources().getString(R.string.btr_open_long));
        c_trade_portrait_sell.setText(getResources().getString(R.string.btr_open_short));
    }


    /**
     * 更新视图信息
     */
    public void updateOpenView(boolean isOpen) {
        // Changes only the labels and the visibility of the margin rows. The buy and sell button
        // texts are changed separately by setViewOpen or setViewClose.
        if (isOpen) {
            //开仓
            lab_can_buy.setText(R.string.btr_can_open_long);
            lab_can_sell.setText(R.string.btr_can_open_short);
            ll_margin_sell.setVisibility(VISIBLE);
            ll_margin_buy.setVisibility(VISIBLE);
        } else {
            //平仓
            ll_margin_sell.setVisibility(GONE);
            ll_margin_buy.setVisibility(GONE);
            lab_can_buy.setText(R.string.btr_can_close_short);
            lab_can_sell.setText(R.string.btr_can_close_long);
        }
    }
}
