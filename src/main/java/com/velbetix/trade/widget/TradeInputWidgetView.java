/*
 * Wraps a numeric input field with a title label and a unit label, set up from XML attributes and
 * then reshaped at run time by callers. initAttrs reads the hint title, unit, text size, alignment
 * and keyboard flag into fields, and initView applies them after inflating the layout, so
 * initAttrs has to run first. Taps on the row or on the field both give the field focus, which
 * isInput reports. setSymbolUnit, setHint and setMarketPrice change the row: the unit sits beside
 * the field or inside its hint, the title is hidden, or the field is swapped for a fixed market
 * price label.
 */
package com.velbetix.trade.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.trade.R;

import dev.b3nedikt.restring.TypeArrayExtKt;

/**
 * 基本输入自定义view
 */
public class TradeInputWidgetView extends BaseTradeWidgetView implements View.OnClickListener {

    /**
     * Used both as the title label text and as the field's hint until setHint or setSymbolUnit
     * replaces the hint.
     */
    private String hintTitle;
    private String hintUnit;
    public  DigitEditText mTradeInputTitleDt;
    /**
     * Chooses in setSymbolUnit whether the unit goes in its own label (true) or into the field's
     * hint (false).
     */
    Boolean isShowUnit = true;

    TextView mTradeInputTitleTv;
    TextView mTradeInputTitleUnitTv;
    View trade_input_root_view;
    /**
     * Alignment code from XML: 1 is start, 2 is end, and any other value centres the text; the
     * default is 1.
     */
    private int gravity;

    private int hintTitleTextSize;
    public TextView c_tv_price_market;
    public LinearLayout ll_input_root;
    private boolean showCustomKeyboard = true;



    public TradeInputWidgetView(Context context) {
        super(context);
    }

    public TradeInputWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeInputWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.tradeInputWidgetView);
        // The size is kept in pixels and applied with COMPLEX_UNIT_PX in initView, so it is not
        // scaled a second time; the fallback is the 14sp dimension resolved to pixels.
        hintTitleTextSize = typedArray.getDimensionPixelSize(R.styleable.tradeInputWidgetView_hint_title_text_size,getResources().getDimensionPixelSize(R.dimen.txt_14sp));
        hintTitle = TypeArrayExtKt.getStringFromResources(typedArray, R.styleable.tradeInputWidgetView_hint_title);
        hintUnit = TypeArrayExtKt.getStringFromResources(typedArray, R.styleable.tradeInputWidgetView_hint_unit);
        gravity = typedArray.getInt(R.styleable.tradeInputWidgetView_gravity,1);
        showCustomKeyboard = typedArray.getBoolean(R.styleable.tradeInputWidgetView_show_custom_keyboard,true);
        typedArray.recycle();
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_trade_input, this, true);
        bindV(view);
        mTradeInputTitleTv.setText(hintTitle);
        mTradeInputTitleDt.setHint(hintTitle);
        // The unit goes through AliasManager before display, the same mapping setSymbolUnit
        // applies.
        mTradeInputTitleUnitTv.setText(AliasManager.getAliasSymbol(hintUnit));
        mTradeInputTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,hintTitleTextSize);
        mTradeInputTitleUnitTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,hintTitleTextSize);
        if (gravity == 1) {
            mTradeInputTitleDt.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else if (gravity == 2) {
            mTradeInputTitleDt.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            mTradeInputTitleDt.setGravity(Gravity.CENTER);
        }

        showCustomKeyboard(showCustomKeyboard);
    }

    /**
     * Only true is pushed to the field; passing false just records the flag and leaves the field's
     * keyboard setting as it was, while setMarketPrice turns the keyboard off directly.
     */
    public void showCustomKeyboard(boolean showCustomKeyboard) {
        this.showCustomKeyboard = showCustomKeyboard;
        if(showCustomKeyboard){
            mTradeInputTitleDt.setCustomKeyboard(showCustomKeyboard);
        }
    }


    @Override
    public void initData() {

    }


    public boolean isInput() {
        return mTradeInputTitleDt.isFocused();
    }

    public TradeInputWidgetView setSymbolUnit(String unit) {
        unit =AliasManager.getAliasSymbol(unit);

        if (isShowUnit) {
            mTradeInputTitleUnitTv.setVisibility(VISIBLE);
            mTradeInputTitleUnitTv.setText(unit);
        } else {
            // In this branch the unit replaces the title hint, and the label is made INVISIBLE
            // rather than GONE, so the row keeps the label's space.
            SpannableString ss = new SpannableString(unit);//定义hint的值
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是dp
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTradeInputTitleDt.setHint(ss);
            mTradeInputTitleUnitTv.setVisibility(INVISIBLE);
        }
        return this;
    }

    public DigitEditText getInput() {
        return mTradeInputTitleDt;
    }


    private void bindV(View view) {
        ll_input_root = view.findViewById(R.id.ll_input_root);
        c_tv_price_market = view.findViewById(R.id.c_tv_price_market);
        mTradeInputTitleTv = view.findViewById(R.id.trade_input_title_tv);
        mTradeInputTitleDt = view.findViewById(R.id.trade_input_title_dt);
        mTradeInputTitleUnitTv = view.findViewById(R.id.trade_input_title_unit_tv);
        trade_input_root_view = view.findViewById(R.id.trade_input_root_view);
        // Both the row and the field route to onClick, so a tap anywhere in the row focuses the
        // field.
        trade_input_root_view.setOnClickListener(this::onClick);
        mTradeInputTitleDt.setOnClickListener(this::onClick);
        mTradeInputTitleDt.setLinkView(trade_input_root_view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.trade_input_title_dt || id == R.id.trade_input_root_view) {
            mTradeInputTitleDt.requestFocus();
        }
    }


    /**
     * Switches the row to a read-only market price display: the price label replaces the field,
     * the row and the field are disabled, and the custom keyboard and its listener are removed.
     * Nothing in this class switches it back.
     */
    public void setMarketPrice() {
        c_tv_price_market.setVisibility(VISIBLE);
        mTradeInputTitleDt.setVisibility(GONE);
        ll_input_root.setBackgroundResource(R.drawable.shape_bg_gray_divide_border_radius_6);
        setEnabled(false);
        mTradeInputTitleDt.setEnabled(false);
        mTradeInputTitleDt.setCustomKeyboard(false);
        mTradeInputTitleDt.setmKeyboardChangeListener(null);
    }

    /**
     * The title is GONE and gives up its space, while the unit is INVISIBLE, so its space stays
     * reserved.
     */
    public void setHint(String hint) {
        mTradeInputTitleDt.setHint(hint);
        mTradeInputTitleTv.setVisibility(GONE);
        mTradeInputTitleUnitTv.setVisibility(INVISIBLE);
    }

    /**
     * Changes only the label; the stored hintTitle and the field hint stay as they were, unlike
     * setHintTitle.
     */
    public void setTitle(String title11) {
        mTradeInputTitleTv.setText(title11);
    }

    public void setHintTitle(String hintTitle) {
        this.hintTitle = hintTitle;
        mTradeInputTitleTv.setText(hintTitle);
    }
}
