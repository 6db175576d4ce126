/*
 * Input box widget built on the trade widget base class. initAttrs reads the hint, unit, gravity
 * code and custom-keyboard flag from XML. initData stores whether the screen is landscape.
 * initView inflates the layout, binds the views, then applies gravity, hint, unit and the custom
 * keyboard. Taps on the root container or on the field both request focus for the DigitEditText,
 * and public setters adjust unit, hint and precision afterwards.
 */
package com.velbetix.trade.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.trade.R;

import dev.b3nedikt.restring.TypeArrayExtKt;

/**
 * <pre>
 *     desc  : 输入框自定义控件
 * </pre>
 */
public class GridInputWidgetView extends BaseTradeWidgetView implements View.OnClickListener {
    private int hintTitleTextSize;
    private String hintTitle;
    private String hintUnit;
    private String unit;
    private String hint;
    /**
     * Alignment code: 1 means left, 2 means right, and any other value means centered.
     */
    private int gravity;
    public DigitEditText mTradeInputTitleDt;

    private boolean showCustomKeyboard = true;
    TextView mTvUnit;
    Boolean isShowUnit = false;
    View trade_input_root_view;

    public GridInputWidgetView(Context context) {
        super(context);
    }

    public GridInputWidgetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridInputWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttrs(Context context, @Nullable AttributeSet attrs) {
        // Recycled after reading, as TypedArray requires.
        TypedArray transactionDisplay = context.obtainStyledAttributes(attrs, R.styleable.tradeInputWidgetView);
        hintTitleTextSize = transactionDisplay.getDimensionPixelSize(R.styleable.tradeInputWidgetView_hint_title_text_size, getResources().getDimensionPixelSize(R.dimen.txt_13sp));
        hintTitle = TypeArrayExtKt.getStringFromResources(transactionDisplay, R.styleable.tradeInputWidgetView_hint_title);
        hintUnit = TypeArrayExtKt.getStringFromResources(transactionDisplay, R.styleable.tradeInputWidgetView_hint_unit);
        hint = TypeArrayExtKt.getStringFromResources(transactionDisplay, R.styleable.tradeInputWidgetView_hint);
        unit = TypeArrayExtKt.getStringFromResources(transactionDisplay, R.styleable.tradeInputWidgetView_unit);
        // The default 3 matches neither branch in initView, so it means centered.
        gravity = transactionDisplay.getInt(R.styleable.tradeInputWidgetView_gravity, 3);
        // False when the attribute is absent.
        showCustomKeyboard = transactionDisplay.getBoolean(R.styleable.tradeInputWidgetView_show_custom_keyboard, false);
        transactionDisplay.recycle();
    }

    @Override
    public void initData() {
        // Only stored here and exposed through getShowUnit. No view reads it in this class.
        isShowUnit = SharedStatusUtils.isLandscape(getContext());
    }

    @Override
    public void initView() {
        // Views must be bound before the gravity, hint and unit calls below, since those all use
        // mTradeInputTitleDt.
        bindV(LayoutInflater.from(getContext()).inflate(R.layout.widget_grid_input, this, true));
        // For example, XML gravity 2 gives right alignment, vertically centered.
        if(gravity == 1){
            mTradeInputTitleDt.setGravity(Gravity.LEFT|Gravity.CENTER);
        }else if(gravity == 2){
            mTradeInputTitleDt.setGravity(Gravity.RIGHT|Gravity.CENTER);
        }else{
            mTradeInputTitleDt.setGravity(Gravity.CENTER);
        }
        mTradeInputTitleDt.setHint(hint);
        // When unit is null or empty, the label keeps whatever text the layout defines.
        if (null != unit && !unit.isEmpty()){
            mTvUnit.setText(AliasManager.getAliasSymbol(unit));
        }
        showCustomKeyboard(showCustomKeyboard);
    }

    /**
     * Sets the default precision to 8, which setDigit can override later. Both the field and its
     * root container share onClick.
     */
    private void bindV(View inflate) {
        mTradeInputTitleDt = (DigitEditText) inflate.findViewById(R.id.trade_input_title_dt);
        mTvUnit = (TextView) inflate.findViewById(R.id.tv_unit);
        trade_input_root_view = inflate.findViewById(R.id.trade_input_root_view);
        trade_input_root_view.setOnClickListener(this::onClick);
        mTradeInputTitleDt.setmDigit(8);
        mTradeInputTitleDt.setOnClickListener(this::onClick);
        mTradeInputTitleDt.setLinkView(trade_input_root_view);
    }

    public DigitEditText getInput(){
        return mTradeInputTitleDt;
    }


    /**
     * Only records the flag. The unit label is not shown or hidden here.
     */
    public void setShowUnit(Boolean isShow){
        isShowUnit = isShow;
    }

    public Boolean getShowUnit(){
        return isShowUnit;
    }

    /**
     * Updates the label only, not the unit field, and returns this so calls can be chained.
     */
    public GridInputWidgetView setUnit(String unit) {
        mTvUnit.setText(AliasManager.getAliasSymbol(unit));
        return this;
    }

    public void setHint(String hint) {
       mTradeInputTitleDt.setHint(hint);
    }

    /**
     * True while the edit field has focus.
     */
    public boolean isInput(){
        return mTradeInputTitleDt.isFocused();
    }

    public void setDigit(int mdigit) {
        mTradeInputTitleDt.setmDigit(mdigit);
    }

    /**
     * Passing false only records the flag and skips setCustomKeyboard, so a keyboard enabled
     * earlier stays as DigitEditText left it.
     */
    public void showCustomKeyboard(boolean show) {
        this.showCustomKeyboard = show;
        if (show) {
            mTradeInputTitleDt.setCustomKeyboard(showCustomKeyboard);
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // A tap on either the field or its container requests focus. Clicks from any other view
        // are ignored.
        if (vId == R.id.trade_input_title_dt || vId == R.id.trade_input_root_view) {
            mTradeInputTitleDt.requestFocus();
        }
    }

}
