/*
 * A horizontal numeric input row: a titled DigitEditText with a unit label and add and subtract
 * buttons that move the value by a step, cutting the result to a set number of decimals. initView
 * inflates the layout and bindV wires every listener, so setters that touch views (setHint,
 * setUnit, setDigt) rely on that having run. A tap on a button steps once through onClick. Holding
 * a button starts a repeating timer through onTuch and intervalPriceIncrease, and that timer calls
 * priceIncrease until the finger lifts or the gesture is cancelled. Every text change, typed or
 * set in code, is passed to an optional CallBack.
 */
package com.velbetix.trade.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.trade.R;
import com.velbetix.trade.utils.RxTimerUtil;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class TradeStepEidtTextPortraitWidgetView extends BaseTradeWidgetView implements View.OnClickListener {

    /**
     * Repeat gap passed to RxTimerUtil.interval, after the 1000 initial value, while a button is
     * held.
     */
    private static long INCRESE_TIME_GAP = 100L;
    TextView mWidgetStepTitleTv;
    DigitEditText mWidgetStepEditTextPriceDet;
    ImageView mWidgetStepEditTextSubtractIv;
    TextView mWidgetStepEditTextPriceUnitTv;
    LinearLayout mPriceLayt;

    private View keyTopView;
    private String unit;
    /**
     * Amount added or subtracted per tap or per timer tick.
     */
    private double setp;
    /**
     * Decimal places kept after each step; extra digits are cut, not rounded.
     */
    private int scale;
    private String hint;
    private CallBack callBack;

    public interface CallBack {
        void afterTextChange(Editable s);
    }

    public TradeStepEidtTextPortraitWidgetView(Context context) {
        super(context);
    }


    public CallBack getCallBack() {
        return callBack;
    }

    /**
     * Setters return this so they can be chained.
     */
    public TradeStepEidtTextPortraitWidgetView setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Hands the digit limit to the DigitEditText, so bindV must have run first.
     */
    public TradeStepEidtTextPortraitWidgetView setDigt(int digt) {
        mWidgetStepEditTextPriceDet.setmDigit(digt);
        return this;
    }

    public Editable getEditTextView() {
        return mWidgetStepEditTextPriceDet.getText();
    }

    public void setText(String txt) {
        setText(txt, null);
    }


    /**
     * Replacing the text fires the TextWatcher, so CallBack also runs for text set in code.
     */
    public void setText(String txt, Animation anim) {
        mWidgetStepEditTextPriceDet.setText(txt);
        if (anim != null) {
            mWidgetStepEditTextPriceDet.startAnimation(anim);
        }
    }


    public String getHint() {
        return hint;
    }

    public int getScale() {
        return scale;
    }

    public double getSetp() {
        return setp;
    }

    @Override
    public void initData() {
        // Default step is one unit in the eighth decimal place, which matches scale 8, so a single
        // step survives the cut: 0 plus 0.00000001 gives 0.00000001, not 0.
        setp = 0.00000001d;


        scale = 8;
    }

    public TradeStepEidtTextPortraitWidgetView setScale(int scale) {
        this.scale = scale;
        return this;
    }

    public DigitEditText getStepEditText() {
        return mWidgetStepEditTextPriceDet;
    }

    public TradeStepEidtTextPortraitWidgetView setHint(String hint) {
        this.hint = hint;
        mWidgetStepTitleTv.setText(hint);
        return this;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Keeps the raw unit for getUnit but shows the alias symbol from AliasManager.
     */
    public TradeStepEidtTextPortraitWidgetView setUnit(String unit) {
        this.unit = unit;
        String unitStr = AliasManager.getAliasSymbol(unit);
        mWidgetStepEditTextPriceUnitTv.setText(unitStr);
        return this;
    }

    public void hideUnit(boolean hide) {
        mWidgetStepEditTextPriceUnitTv.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public TradeStepEidtTextPortraitWidgetView setSetp(double setp) {
        this.setp = setp;
        return this;
    }

    @Override
    public void initView() {
        setOrientation(HORIZONTAL);
        // attachToRoot is true, so the layout's children become children of this view and bindV
        // looks them up there.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_step_edit_text_portrait,
                this, true);
        bindV(view);
        // Inflated with no parent; it must exist before showCustomKeyboard, which looks up its two
        // buttons.
        keyTopView = LayoutInflater.from(getContext()).inflate(R.layout.view_keyboard_top_ice, null);
        showCustomKeyboard(true);
        // Tapping anywhere on the row moves focus to the input.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mWidgetStepEditTextPriceDet.requestFocus();
            }
        });
    }




    public void setValue(String type) {

    }


    private void bindV(View view) {
        mWidgetStepEditTextPriceDet = (DigitEditText) view.findViewById(R.id.widget_step_edit_text_price_det);
        mWidgetStepEditTextSubtractIv = (ImageView) view.findViewById(R.id.widget_step_edit_text_subtract_iv);
        mWidgetStepEditTextPriceUnitTv = (TextView) view.findViewById(R.id.widget_step_edit_text_price_unit_tv);
        mWidgetStepTitleTv = (TextView) view.findViewById(R.id.widget_step_title_tv);
        mPriceLayt = view.findViewById(R.id.price_layt);
        mWidgetStepEditTextSubtractIv.setOnClickListener(this);
        mWidgetStepEditTextPriceDet.setOnClickListener(this);
        mPriceLayt.setOnClickListener(this);
        final View mWidgetStepEditTextPriceAddIv = view.findViewById(R.id.widget_step_edit_text_price_add_iv);
        mWidgetStepEditTextPriceAddIv.setOnClickListener(this);
        // onTuch always returns false, so the click still fires on release: a tap steps once
        // through onClick, and a hold adds that one step after the timer's steps.
        mWidgetStepEditTextSubtractIv.setOnTouchListener(this::onTuch);
        mWidgetStepEditTextPriceAddIv.setOnTouchListener(this::onTuch);

        mWidgetStepEditTextPriceDet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The callback is optional; with none set, text changes are ignored here.
                if (null != callBack) {
                    callBack.afterTextChange(s);
                }
            }
        });

        mWidgetStepEditTextPriceDet.setLinkView(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.widget_step_edit_text_subtract_iv) {
            priceIncrease(mWidgetStepEditTextPriceDet, false, setp);
        } else if (id == R.id.widget_step_edit_text_price_add_iv) {
            priceIncrease(mWidgetStepEditTextPriceDet, true, setp);
        } else if (id == R.id.widget_step_edit_text_price_det) {
        } else if (id == R.id.price_layt) {
            mWidgetStepEditTextPriceDet.requestFocus();
        }
    }

    /**
     * Shared by both buttons; true from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    private boolean isPress;

    public boolean onTuch(View v, MotionEvent event) {
        if (v.getId() == R.id.widget_step_edit_text_price_det) {
            mWidgetStepEditTextPriceDet.requestFocus();
        }
        // A new ACTION_DOWN while a press is still active is ignored, so only one repeat timer
        // runs at a time.
        if (isPress && event.getAction() == MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isPress = true;
            if (v.getId() == R.id.widget_step_edit_text_price_add_iv) {
                intervalPriceIncrease(mWidgetStepEditTextPriceDet, true, setp);
            } else if (v.getId() == R.id.widget_step_edit_text_subtract_iv) {
                intervalPriceIncrease(mWidgetStepEditTextPriceDet, false, setp);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isPress = false;
            // Stops the repeats started on ACTION_DOWN.
            mRxTimerUtil.cancel();
        }
        return false;
    }

    private final RxTimerUtil mRxTimerUtil = new RxTimerUtil();

    /**
     * Each tick reuses the captured edit text, direction and step, so a step changed during a hold
     * only takes effect on the next press.
     */
    public synchronized void intervalPriceIncrease(final EditText editText, final boolean isIncrese, final double setps) {
        mRxTimerUtil.interval(1000, INCRESE_TIME_GAP, aLong ->
                priceIncrease(editText, isIncrese, setps)
        );
    }

    /**
     * 是否是输入的状态
     */
    public boolean isInput(){
        return mWidgetStepEditTextPriceDet.isFocused();
    }



    /**
     * Empty text counts as 0. Other text that does not parse as a BigDecimal is left as it is. The result is cut, not
     * rounded, to scale. For example, "1.23456789" plus a step of 0.01 at scale 2 gives 1.24.
     */
    public void priceIncrease(EditText editText, boolean isIncrese, double setp) {
        String edPrice = editText.getText().toString();
        if (TextUtils.isEmpty(edPrice)) {
            edPrice = "0";
        }
        BigDecimal bigDecimal;
        try {
            bigDecimal = new BigDecimal(edPrice);
        } catch (NumberFormatException e) {
            return;
        }
        if (isIncrese) {
            // BigDecimal.valueOf goes through the double's shortest decimal form, so a step of
            // 0.01 adds exactly 0.01.
            bigDecimal = bigDecimal.add(BigDecimal.valueOf(setp)).setScale(scale, BigDecimal.ROUND_DOWN);
        } else {
            bigDecimal = bigDecimal.subtract(BigDecimal.valueOf(setp)).setScale(scale, BigDecimal.ROUND_DOWN);
        }
        // Whole-number text with a step of exactly 1 is shown as an integer: "5" plus 1 at scale 8
        // gives 6.00000000, displayed as "6".
        String result = isNumeric(edPrice) && setp == 1 ? "" + bigDecimal.intValue() : bigDecimal.toPlainString();
        // Negative results are shown as "0": "0.5" minus 1 at scale 8 gives -0.50000000, displayed
        // as 0.
        editText.setText(bigDecimal.doubleValue() < 0 ? "0" : result);
    }

    /**
     * Only digits match; an empty string matches too, while a sign or a decimal point makes it
     * fail.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }


    public TradeStepEidtTextPortraitWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeStepEidtTextPortraitWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean showCustomKeyboard = true;

    /***
     * 是否显示自定义键盘
     */
    public void showCustomKeyboard(boolean showCustomKeyboard) {
        this.showCustomKeyboard = showCustomKeyboard;
        // Only true wires the key-top buttons and turns on the custom keyboard for the input;
        // false only records the flag.
        if (showCustomKeyboard) {
            View mTvOneHour = keyTopView.findViewById(R.id.tv_one_btn);
            View mTvTwoHour = keyTopView.findViewById(R.id.tv_two_btn);
            mTvOneHour.setOnClickListener(this);
            mTvTwoHour.setOnClickListener(this);
            mWidgetStepEditTextPriceDet.setCustomKeyboard(showCustomKeyboard);
        }
    }
}
