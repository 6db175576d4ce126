/*
 * Shows a bottom popup where the user sets a take-profit order, a stop-loss order, or both on one
 * contract position, and submits them as plan orders. The views split into two mirrored halves:
 * names without a suffix drive take-profit and names ending in 2 drive stop-loss. showBottom
 * copies the position and latest price into fields, and text watchers then recompute the
 * price-change label and expected profit as the user types. updateTicker redoes the same work when
 * the price moves. On the trade button, tradePlan checks each filled half into its own parameter
 * map, then sends one request or two zipped requests, and retries through ErrPath with merged
 * parameters. Submission is gated by the acceptability flags that updateExpectView and
 * updateExpectView2 set, so those methods must have run on the current inputs first.
 */
package com.velbetix.trade.contract.widget.popwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.helper.ActivityStackHelper;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.data.NetErrorManager;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.manager.BcContractUnit;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.model.BaseCoinReposBean;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.mvp.ErrPath;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.RequestParms;
import com.velbetix.lib.product.ContractProduct;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.ShenCeUtils;
import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.lib.widget.view.BuySellTextView;
import com.velbetix.trade.R;
import com.velbetix.trade.bean.CustomRepoBean;
import com.velbetix.trade.contract.util.BaseCoinContractUtils;
import com.velbetix.trade.contract.util.ContractUtils;
import com.velbetix.trade.contract.widget.EditNumPercentView2;
import com.velbetix.trade.contract_coin.widget.CPopPriceInputCheckView2;
import com.velbetix.trade.contract_coin.widget.CPopRateInputCheckView2;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @description 止盈止损窗口
 */

public class CStopProfitLossPop extends PopupWindow implements View.OnClickListener {


    /**
     * The views from here down to tv_tip_ belong to the take-profit half; the later group with the
     * 2 suffix repeats the same roles for stop-loss.
     */
    private BuySellTextView buySellTextView;
    private TextView tv_coin_name;
    private TextView tv_lever;
    private TextView tv_rate;
    private TextView tv_avg_price;
    private TextView tv_marked_price;
    private TextView bt_trade;
    private TextView tv_has_contract_unit;
    private TextView tv_has_contract_unit_all;
    private TextView mAvailSheet;
    /**
     * Shows mData's canSellNum, the same value as in the stop-loss half.
     */
    private TextView tv_has_contract_all;
    private TextView lab_can_close;
    /**
     * Shows either the percentage gap between the trigger price and the latest price, or an error
     * notice when the trigger lies on the wrong side of the latest price.
     */
    private TextView tv_expect_rate;
    private TextView priceRateTitleTextView;
    /**
     * Amount input; its change callback recomputes the expected profit, and its full amount is set
     * from the position's profitClose.
     */
    protected EditNumPercentView2 mEditNumPercentView;
    protected TextView tv_expect_profit;
    /**
     * 预计止盈标签
     */
    protected TextView lab_expect_profit;
    /**
     * Trigger input. When checked, its text is read as a return rate on margin and turned into
     * expectPrice; otherwise the text is the trigger price itself.
     */
    private CPopRateInputCheckView2 mCPopRateInputCheckView;
    /**
     * Order price input. When checked, the order goes out at counterparty price (price "0",
     * order_type 2), and the expected profit is computed at the trigger price instead of a typed
     * price.
     */
    protected CPopPriceInputCheckView2 mCPopPriceInputCheckView;
    private TextView tv_tip_;


    /**
     * Stop-loss mirror of the take-profit views above; each field plays the same role with the
     * signs reversed.
     */
    private TextView tv_has_contract_unit2;
    private TextView tv_has_contract_unit_all2;
    private TextView mAvailSheet2;
    private TextView tv_has_contract_all2;
    private TextView lab_can_close2;
    private TextView tv_expect_rate2;
    private TextView priceRateTitleTextView2;
    protected EditNumPercentView2 mEditNumPercentView2;
    protected TextView tv_expect_profit2;
    /**
     * 预计亏损标签
     */
    protected TextView lab_expect_profit2;
    private CPopRateInputCheckView2 mCPopRateInputCheckView2;
    protected CPopPriceInputCheckView2 mCPopPriceInputCheckView2;
    private TextView tv_tip_2;


    protected Context mContext;
    private final BigDecimal mBigDecimal100 = new BigDecimal(100);
    /**
     * Clone of the position passed to setData. All later calculations and requests read this copy,
     * and its tag supplies the entry price and the closable limits.
     */
    protected CustomRepoBean mData;
    /**
     * Starts as a no-op so the callback(true) calls in tradePlan work even if setOrderCallback is
     * never called.
     */
    protected BaseCallback<Boolean> mOrderCallback = (val) -> {
    };
    /**
     * Latest price as text, set by showBottom and updateTicker. updateExpectView parses it with
     * Float.parseFloat, so it must hold a number before any trigger text is handled.
     */
    protected String mCurrentPrice;
    protected IProduct mProduct;
    /**
     * Defaults only; showBottom replaces both from the product before the inputs are used.
     */
    protected int priceDigit = 4;
    protected int volDigit = 8;
    /**
     * Set just before requests start and cleared in doFinally, so repeat taps during a submission
     * are ignored.
     */
    protected boolean isRequesting = false;

    protected ProgressDialog mProgressDialog;
    /**
     * Trigger price derived from a rate in rate mode, cut to priceDigit places; null when the rate
     * input is empty.
     */
    protected BigDecimal expectPrice;
    protected BigDecimal expectPrice2;
    /**
     * Start as true and are only changed by updateExpectView and updateExpectView2;
     * setStopProfitParams and setStopLossParams refuse to submit while they are false.
     */
    private boolean mStopProfitTriggerPriceIsAcceptable = true;//止盈触发价是否可接受
    private boolean mStopLossTriggerPriceIsAcceptable = true;//止损触发价是否可接受
    /**
     * Kept across retries. onClick clears them before a fresh submission, while ErrPath retries
     * add keys and call tradePlan directly.
     */
    private final Map<String, Object> mStopProfitParams = new HashMap<>();
    private final Map<String, Object> mStopLossParams = new HashMap<>();

    public CStopProfitLossPop(Context context) {
        super(context);
        this.mContext = context;
        // The content view is built first so that the window settings below apply to the inflated
        // layout.
        onCreateContentView();
        // Needing the input method together with ADJUST_RESIZE makes the keyboard resize the
        // window rather than cover the inputs near the bottom.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-null transparent background is needed for outside touches and back presses to
        // dismiss a PopupWindow on older platform versions.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BottomTransAnimStyle);
        // The top activity is dimmed as soon as the popup is constructed, not when it is shown;
        // the dismiss listener puts it back to full opacity.
        alphaBackground(0.4f);
        setOnDismissListener(() -> {
            alphaBackground(1.0f);
        });
    }

    /**
     * 弹窗背景透明度设置
     */
    private void alphaBackground(float transParentNum) {
        // Any failure here, for example when there is no top activity, is caught and logged, and
        // the popup keeps working without dimming.
        try {
            Activity topActivity = ActivityStackHelper.getInstance().getTopActivity();
            Window window = topActivity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = transParentNum;
            // FLAG_DIM_BEHIND is added alongside the alpha change on the activity's window.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Inflates the layout, binds both halves and wires every listener. The two-digit limits set
     * here are provisional; showBottom replaces them with priceDigit.
     */
    public void onCreateContentView() {
        View view = View.inflate(mContext, R.layout.pop_stop_profit_loss, null);
        buySellTextView = view.findViewById(R.id.buySellTextView);
        tv_coin_name = view.findViewById(R.id.tv_coin_name);
        tv_lever = view.findViewById(R.id.tv_lever);
        tv_rate = view.findViewById(R.id.tv_rate);
        tv_avg_price = view.findViewById(R.id.tv_avg_price);
        tv_marked_price = view.findViewById(R.id.tv_marked_price);
        bt_trade = view.findViewById(R.id.bt_trade);
        tv_has_contract_unit = view.findViewById(R.id.tv_has_contract_unit);
        tv_has_contract_unit_all = view.findViewById(R.id.tv_has_contract_unit_all);
        mAvailSheet = view.findViewById(R.id.tv_has_contract);
        tv_has_contract_all = view.findViewById(R.id.tv_has_contract_all);
        lab_can_close = view.findViewById(R.id.lab_can_close);
        tv_expect_rate = view.findViewById(R.id.tv_expect_rate);
        priceRateTitleTextView = view.findViewById(R.id.priceRateTitleTextView);
        mEditNumPercentView = view.findViewById(R.id.edit_stop_num);
        tv_expect_profit = view.findViewById(R.id.tv_expect_profit);
        lab_expect_profit = view.findViewById(R.id.lab_expect_profit);
        mCPopRateInputCheckView = view.findViewById(R.id.cview_trigger_price);
        mCPopPriceInputCheckView = view.findViewById(R.id.check_price_view);
        tv_tip_ = view.findViewById(R.id.tv_tip_);


        tv_has_contract_unit2 = view.findViewById(R.id.tv_has_contract_unit2);
        tv_has_contract_unit_all2 = view.findViewById(R.id.tv_has_contract_unit_all2);
        mAvailSheet2 = view.findViewById(R.id.tv_has_contract2);
        tv_has_contract_all2 = view.findViewById(R.id.tv_has_contract_all2);
        lab_can_close2 = view.findViewById(R.id.lab_can_close2);
        tv_expect_rate2 = view.findViewById(R.id.tv_expect_rate2);
        priceRateTitleTextView2 = view.findViewById(R.id.priceRateTitleTextView2);
        mEditNumPercentView2 = view.findViewById(R.id.edit_stop_num2);
        tv_expect_profit2 = view.findViewById(R.id.tv_expect_profit2);
        lab_expect_profit2 = view.findViewById(R.id.lab_expect_profit2);
        mCPopRateInputCheckView2 = view.findViewById(R.id.cview_trigger_price2);
        mCPopPriceInputCheckView2 = view.findViewById(R.id.check_price_view2);
        tv_tip_2 = view.findViewById(R.id.tv_tip_2);


        bt_trade.setOnClickListener(this);
        mCPopRateInputCheckView.editView().setmDigit(2);
        mCPopRateInputCheckView2.editView().setmDigit(2);
        mCPopPriceInputCheckView.editView().setmDigit(2);
        mCPopPriceInputCheckView2.editView().setmDigit(2);
        // Fixed colors for the rate labels: rise for take-profit, fall for stop-loss.
        // updateExpectView may later switch them to the error color.
        tv_expect_rate.setTextColor(KResManager.INSTANCE.getTcRiseColor());
        tv_expect_rate2.setTextColor(KResManager.INSTANCE.getTcFallColor());
        // Changing an amount only affects the expected profit, so only that view is refreshed.
        mEditNumPercentView.setMNumChange((data) -> {
            updateExpectProfitsView();
            return null;
        });
        mEditNumPercentView2.setMNumChange((data) -> {
            updateExpectProfitsView2();
            return null;
        });
        mEditNumPercentView.setHint(BaseApplication.instance.getString(R.string.btr_stop_profit_amount));
        mEditNumPercentView2.setHint(BaseApplication.instance.getString(R.string.btr_stop_loss_amount));
        // Typing a limit order price changes the exit price used by getCurrentPrice, so the
        // expected profit is recomputed.
        mCPopPriceInputCheckView.editView().addTextChangedListener(new DigitEditText.DigitTextWatcher() {
            @Override
            public void digitBeforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void digitOnTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void digitAfterTextChanged(Editable s) {
                updateExpectProfitsView();
            }
        });
        mCPopPriceInputCheckView2.editView().addTextChangedListener(new DigitEditText.DigitTextWatcher() {
            @Override
            public void digitBeforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void digitOnTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void digitAfterTextChanged(Editable s) {
                updateExpectProfitsView2();
            }
        });
        // Switching counterparty mode changes both the tip text and where getCurrentPrice reads
        // its price, so both are refreshed.
        mCPopPriceInputCheckView.setMCheckChangeListener(isBBO -> {
            updateTipView();
            updateExpectProfitsView();
        });
        mCPopPriceInputCheckView2.setMCheckChangeListener(isBBO -> {
            updateTipView2();
            updateExpectProfitsView2();
        });
        // In rate mode the text is first turned into expectPrice, and updateExpectRateView then
        // calls updateExpectView. Otherwise the text goes straight to updateExpectView as a price.
        // Either way the acceptability flag is updated before the profit refresh.
        mCPopRateInputCheckView.editView().addTextChangedListener(new DigitEditText.DigitTextWatcher() {
            @Override
            public void digitBeforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void digitOnTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void digitAfterTextChanged(Editable s) {
                if (mCPopRateInputCheckView.getMIsChecked()) {
                    updateExpectRateView(s.toString());
                } else {
                    updateExpectView(s.toString());
                }
                updateExpectProfitsViewTrigger();

            }
        });
        // Stop-loss version of the trigger watcher, with the same order: derive or use the
        // trigger, set the flag, then refresh the profit.
        mCPopRateInputCheckView2.editView().addTextChangedListener(new DigitEditText.DigitTextWatcher() {
            @Override
            public void digitBeforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void digitOnTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void digitAfterTextChanged(Editable s) {

                if (mCPopRateInputCheckView2.getMIsChecked()) {
                    updateExpectRateView2(s.toString());
                } else {
                    updateExpectView2(s.toString());
                }
                updateExpectProfitsViewTrigger2();
            }
        });
        setContentView(view);
    }

    /**
     * Only in counterparty mode does the expected profit use the trigger price, so a trigger
     * change needs a profit refresh only then.
     */
    private void updateExpectProfitsViewTrigger() {
        if (mCPopPriceInputCheckView.getMIsChecked()) {
            updateExpectProfitsView();
        }
    }

    private void updateExpectProfitsViewTrigger2() {
        if (mCPopPriceInputCheckView2.getMIsChecked()) {
            updateExpectProfitsView2();
        }

    }

    /**
     * Picks the tip text to match the order price mode; the stop-loss half uses the same two
     * strings.
     */
    private void updateTipView() {
        if (mCPopPriceInputCheckView.getMIsChecked()) {
            tv_tip_.setText(R.string.tip_stop_limit_bbo);
        } else {
            tv_tip_.setText(mContext.getString(R.string.tip_stop_limit_));
        }
    }

    private void updateTipView2() {
        if (mCPopPriceInputCheckView2.getMIsChecked()) {
            tv_tip_2.setText(R.string.tip_stop_limit_bbo);
        } else {
            tv_tip_2.setText(mContext.getString(R.string.tip_stop_limit_));
        }
    }

    /**
     * The view texts read from the argument while calculations read the clone. updateProfit and
     * updateProfit2 need mData, so they run after it is assigned. tv_marked_price reads
     * mCurrentPrice, which showBottom sets before calling here.
     */
    public void setData(CustomRepoBean data) {
        mData = data.clone();
        tv_coin_name.setText(data.getPair());
        buySellTextView.setOrderSide(mData.getOrder_side());
        // Leverage shows as the real leverage followed by "X ", for example "10X ".
        tv_lever.setText(data.getLeverage_real() + "X ");
        if (data.isBuy()) {
            tv_lever.setTextColor(KResManager.INSTANCE.getTcRiseColor());
        } else {
            tv_lever.setTextColor(KResManager.INSTANCE.getTcFallColor());
        }

        tv_has_contract_unit.setText(data.getUnit());
        tv_has_contract_unit2.setText(data.getUnit());
        tv_has_contract_unit_all.setText(data.getUnit());
        tv_has_contract_unit_all2.setText(data.getUnit());
        mEditNumPercentView.setUnit(data.getUnit());
        mEditNumPercentView2.setUnit(data.getUnit());
        // Losing positions keep their rate text as given; any other position gets a "+" in front,
        // so "3.1" becomes "+3.1".
        tv_rate.setText(data.isLose() ? data.getRate() : "+" + data.getRate());
        if (data.isLose()) {
            tv_rate.setTextColor(KResManager.INSTANCE.getTcFallColor());
        } else {
            tv_rate.setTextColor(KResManager.INSTANCE.getTcRiseColor());
        }
        updateProfit();
        updateProfit2();
        tv_has_contract_all.setText(mData.getCanSellNum());
        tv_has_contract_all2.setText(mData.getCanSellNum());
        tv_avg_price.setText(data.getPrice());
        mCPopRateInputCheckView.setUnit(data.getCurrency());
        mCPopRateInputCheckView2.setUnit(data.getCurrency());
        tv_marked_price.setText(mCurrentPrice);
    }

    /**
     * The closable take-profit amount is shown as text and also set as the full amount the percent
     * view scales against. Both read mData's own profitClose, while the request limits read the
     * tag's profitClose.
     */
    private void updateProfit() {
        BigDecimal profitClose = BigDecimalUtils.INSTANCE.getBigDecimalSafe(mData.getProfitClose());
        mAvailSheet.setText(mData.getProfitClose());
        lab_can_close.setText(mContext.getString(R.string.btr_can_stop_profit));
        mEditNumPercentView.setAllNum(profitClose);
    }

    /**
     * Stop-loss counterpart, using unprofitClose for the label and the percent view's full amount.
     */
    private void updateProfit2() {
        BigDecimal unprofitClose = BigDecimalUtils.INSTANCE.getBigDecimalSafe(mData.getUnprofitClose());
        mAvailSheet2.setText(mData.getUnprofitClose());
        lab_can_close2.setText(mContext.getString(R.string.btr_can_stop_loss));
        mEditNumPercentView2.setAllNum(unprofitClose);
    }

    public void setOrderCallback(BaseCallback<Boolean> orderCallback) {
        mOrderCallback = orderCallback;
    }

    /**
     * Order matters: the price and digits must be known before setData fills the labels and before
     * the inputs get their digit limits. Clearing the trigger texts then runs the watchers, which
     * null the derived prices and reset the rate labels to "--%".
     */
    public void showBottom(View view, CustomRepoBean data, String price) {
        mCurrentPrice = price;
        mProduct = IProduct.Companion.getInstance(data.getOrigin_pair());
        priceDigit = mProduct.getDigits(data.getOrigin_pair(), 1);
        if (mProduct instanceof ContractProduct) {
            // ContractProduct positions always use four volume places; other products supply
            // theirs. volDigit is the scale of the expected profit amount.
            volDigit = 4;
        } else {
            volDigit = mProduct.getDigits(data.getOrigin_pair(), 3);
        }
        setData(data);
        mCPopRateInputCheckView.editView().setmDigit(priceDigit);
        mCPopRateInputCheckView2.editView().setmDigit(priceDigit);
        mCPopPriceInputCheckView.editView().setmDigit(priceDigit);
        mCPopPriceInputCheckView2.editView().setmDigit(priceDigit);

        mCPopRateInputCheckView.editView().setText("");
        mCPopRateInputCheckView2.editView().setText("");

        // Tells each input view which half it serves: false for take-profit, true for stop-loss.
        mCPopRateInputCheckView.setMIsStopUnprofits(false);
        mCPopRateInputCheckView2.setMIsStopUnprofits(true);
        mCPopPriceInputCheckView.setMIsStopUnprofits(false);
        mCPopPriceInputCheckView2.setMIsStopUnprofits(true);
        mEditNumPercentView.resetNum();
        mEditNumPercentView2.resetNum();
        // Amount inputs take their decimal places from BcContractUnit for this pair, not from
        // volDigit.
        mEditNumPercentView.setDigit(BcContractUnit.INSTANCE.getUnitDigit(data.getOrigin_pair()));
        mEditNumPercentView2.setDigit(BcContractUnit.INSTANCE.getUnitDigit(data.getOrigin_pair()));

        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Exit price for the expected profit: the trigger price in counterparty mode, otherwise the
     * typed limit price. It can be null in rate mode before a rate is entered.
     */
    public String getCurrentPrice() {

        if (mCPopPriceInputCheckView.getMIsChecked()) {
            return getTriggerPrice();
        } else {
            return mCPopPriceInputCheckView.editView().getText().toString();
        }
    }

    public String getCurrentPrice2() {

        if (mCPopPriceInputCheckView2.getMIsChecked()) {
            return getTriggerPrice2();
        } else {

            return mCPopPriceInputCheckView2.editView().getText().toString();
        }
    }


    /**
     * Expected stop-loss result. calUnProfit takes the amount, the tag's entry price, the exit
     * price and the side. The result is cut toward zero to volDigit places, so -12.34567 with four
     * places becomes -12.3456. The sign picks the loss or profit label, the amount is shown
     * without sign next to the margin coin, and a signed rate on margin follows.
     */
    public void updateExpectProfitsView2() {
        BaseCoinReposBean coinRepo = mData.getTag();
        BigDecimal profit = BaseCoinContractUtils.calUnProfit(getPercentValue2(), coinRepo.getPrice(), getCurrentPrice2(), mData.isBuy()).setScale(volDigit, RoundingMode.DOWN);
        String percentText = ContractUtils.getProfixRateForm(profit.toPlainString(), mData.getMargin()) + "%";
        if (profit.compareTo(BigDecimal.ZERO) < 0) {
            lab_expect_profit2.setText(R.string.btr_expected_loss);
        } else {
            lab_expect_profit2.setText(R.string.btr_expected_profits);
        }
        tv_expect_profit2.setText(String.format("%s%s %s", profit.abs().toPlainString(), mData.getMarginCoin(), getProfitSign(percentText)));
        tv_expect_profit2.setTextColor(getTextUpColor(percentText));
    }

    /**
     * Take-profit counterpart; it needs mData and its tag, so it must not run before setData.
     */
    public void updateExpectProfitsView() {
        BaseCoinReposBean coinRepo = mData.getTag();
        BigDecimal profit = BaseCoinContractUtils.calUnProfit(getPercentValue(), coinRepo.getPrice(), getCurrentPrice(), mData.isBuy()).setScale(volDigit, RoundingMode.DOWN);
        String percentText = ContractUtils.getProfixRateForm(profit.toPlainString(), mData.getMargin()) + "%";
        if (profit.compareTo(BigDecimal.ZERO) < 0) {
            lab_expect_profit.setText(R.string.btr_expected_loss);
        } else {
            lab_expect_profit.setText(R.string.btr_expected_profits);
        }
        tv_expect_profit.setText(String.format("%s%s %s", profit.abs().toPlainString(), mData.getMarginCoin(), getProfitSign(percentText)));
        tv_expect_profit.setTextColor(getTextUpColor(percentText));
    }

    /**
     * Gives unsigned rates an explicit plus: "3.5%" becomes "+3.5%", while "-3.5%" stays as it is.
     * A null input returns null.
     */
    private String getProfitSign(String percentText) {
        if (percentText == null) {
            return null;
        }
        if (!percentText.contains("-") && !percentText.contains("+")) {
            percentText = "+" + percentText;
        }
        return percentText;
    }

    /**
     * Any minus sign picks the fall color, so a zero rate such as "0%" shows in the rise color.
     * Colors come from resource ids here, not from the direct color values used elsewhere.
     */
    private int getTextUpColor(String percentText) {
        if (percentText.contains("-")) {
            return ContextCompat.getColor(mContext, KResManager.INSTANCE.getTcFallColorRes());
        } else {
            return ContextCompat.getColor(mContext, KResManager.INSTANCE.getTcRiseColorRes());
        }
    }


    /**
     * Turns a typed stop-loss rate into a trigger price. The rate is divided by ten twice at 12
     * places, which gives a fraction, then negated and multiplied by margin. For input 20 and
     * margin 50: 2, then 0.2, then -0.2, then -10. calDealPrice turns that PnL into a price, cut
     * to priceDigit places.
     */
    public void updateExpectRateView2(String newValue) {
        if (TextUtils.isEmpty(newValue)) {
            expectPrice2 = null;
            updateExpectView2("");
            return;
        }
        BaseCoinReposBean coinRepo = mData.getTag();
        BigDecimal margin = mData.getBigMargin();//保证金
        BigDecimal profitValue = BigDecimalUtils.INSTANCE.getBigDecimalSafe(newValue).divide(BigDecimal.TEN, 12, RoundingMode.DOWN).divide(BigDecimal.TEN, 12, RoundingMode.DOWN).negate().multiply(margin);
        expectPrice2 = BaseCoinContractUtils.calDealPrice(coinRepo.getContractValue(), coinRepo.getPrice(), profitValue, mData.isBuy()).setScale(priceDigit, RoundingMode.DOWN);
        //将浮动盈亏转成触发单价格
        updateExpectView2(expectPrice2.toPlainString());
    }

    /**
     * Take-profit version. It skips the negation, so rate 20 on margin 50 targets a PnL of +10
     * before calDealPrice finds the price.
     */
    public void updateExpectRateView(String newValue) {
        if (TextUtils.isEmpty(newValue)) {
            expectPrice = null;
            updateExpectView("");
            return;
        }
        BaseCoinReposBean coinRepo = mData.getTag();
        BigDecimal margin = mData.getBigMargin();//保证金


        BigDecimal profitValue = BigDecimalUtils.INSTANCE.getBigDecimalSafe(newValue).divide(BigDecimal.TEN, 12, RoundingMode.DOWN).divide(BigDecimal.TEN, 12, RoundingMode.DOWN).multiply(margin);
        expectPrice = BaseCoinContractUtils.calDealPrice(coinRepo.getContractValue(), coinRepo.getPrice(), profitValue, mData.isBuy()).setScale(priceDigit, RoundingMode.DOWN);
        //将浮动盈亏转成触发单价格
        updateExpectView(expectPrice.toPlainString());
    }


    /**
     * 价格输入框的变化事件
     *
     * @param price
     */
    public void updateExpectView(String price) {
        if (!TextUtils.isEmpty(price) && Float.parseFloat(mCurrentPrice) != 0) {
            BigDecimal tickPriceBigDecimal = new BigDecimal(mCurrentPrice);
            BigDecimal triggerPriceBigDecimal = new BigDecimal(price);
            // The gap is (trigger - latest) / latest, cut to four places, times 100, taken as
            // absolute and rounded to two places. With latest 100 and trigger 103.456: 0.03456
            // becomes 0.0345, then 3.4500, then "3.45%".
            @SuppressLint("SetTextI18n") String percentText = triggerPriceBigDecimal.subtract(tickPriceBigDecimal)
                    .divide(tickPriceBigDecimal, 4, RoundingMode.DOWN)
                    .multiply(mBigDecimal100)
                    .abs()
                    .setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "%";
            // A long position needs a take-profit trigger strictly above the latest price, and a
            // short one strictly below; an equal price fails. The flag set here is what
            // setStopProfitParams checks.
            if (mData.isBuy()) {
                if (triggerPriceBigDecimal.compareTo(tickPriceBigDecimal) > 0) {
                    // 止盈触发价>最新价是可接受的
                    mStopProfitTriggerPriceIsAcceptable = true;
                    priceRateTitleTextView.setVisibility(View.VISIBLE);
                    tv_expect_rate.setText(mContext.getString(R.string.btr_price_up_s, percentText));
                    updateExpectRateViewColor(true);
                } else {
                    // 止盈触发价<最新价是无法接受的
                    mStopProfitTriggerPriceIsAcceptable = false;
                    priceRateTitleTextView.setVisibility(View.GONE);
                    tv_expect_rate.setText(R.string.btr_stop_profit_trigger_price_less_notice);
                    tv_expect_rate.setTextColor(KResManager.INSTANCE.getErrorColor());
                }
            } else {
                if (triggerPriceBigDecimal.compareTo(tickPriceBigDecimal) < 0) {
                    // 止盈触发价<最新价是可接受的
                    mStopProfitTriggerPriceIsAcceptable = true;
                    priceRateTitleTextView.setVisibility(View.VISIBLE);
                    tv_expect_rate.setText(mContext.getString(R.string.btr_price_down_s, percentText));
                    updateExpectRateViewColor(false);
                } else {
                    // 止盈触发价>最新价是无法接受的
                    mStopProfitTriggerPriceIsAcceptable = false;
                    priceRateTitleTextView.setVisibility(View.GONE);
                    tv_expect_rate.setText(R.string.btr_stop_profit_trigger_price_greater_notice);
                    tv_expect_rate.setTextColor(KResManager.INSTANCE.getErrorColor());
                }
            }
        } else {
            // With an empty trigger the label resets to "--%" and the acceptability flag keeps its
            // last value.
            tv_expect_rate.setText("--%");
            priceRateTitleTextView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Stop-loss rules reverse the take-profit ones: a long needs the trigger strictly below the
     * latest price, a short strictly above, and the result sets mStopLossTriggerPriceIsAcceptable.
     */
    public void updateExpectView2(String price) {
        if (!TextUtils.isEmpty(price) && Float.parseFloat(mCurrentPrice) != 0) {
            BigDecimal tickPriceBigDecimal = new BigDecimal(mCurrentPrice);
            BigDecimal triggerPriceBigDecimal = new BigDecimal(price);
            @SuppressLint("SetTextI18n") String percentText = triggerPriceBigDecimal.subtract(tickPriceBigDecimal)
                    .divide(tickPriceBigDecimal, 4, RoundingMode.DOWN)
                    .multiply(mBigDecimal100)
                    .abs()
                    .setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "%";
            if (mData.isBuy()) {
                if (triggerPriceBigDecimal.compareTo(tickPriceBigDecimal) < 0) {
                    // 止损触发价<最新价是可接受的
                    mStopLossTriggerPriceIsAcceptable = true;
                    priceRateTitleTextView2.setVisibility(View.VISIBLE);
                    tv_expect_rate2.setText(mContext.getString(R.string.btr_price_down_s, percentText));
                    updateExpectRateViewColor2(false);
                } else {
                    // 止损触发价>最新价是无法接受的
                    mStopLossTriggerPriceIsAcceptable = false;
                    priceRateTitleTextView2.setVisibility(View.GONE);
                    tv_expect_rate2.setText(R.string.btr_stop_loss_trigger_price_greater_notice);
                    tv_expect_rate2.setTextColor(KResManager.INSTANCE.getErrorColor());
                }
            } else {
                if (triggerPriceBigDecimal.compareTo(tickPriceBigDecimal) > 0) {
                    // 止损触发价>最新价是可接受的
                    mStopLossTriggerPriceIsAcceptable = true;
                    priceRateTitleTextView2.setVisibility(View.VISIBLE);
                    tv_expect_rate2.setText(mContext.getString(R.string.btr_price_up_s, percentText));
                    updateExpectRateViewColor2(true);
                } else {
                    // 止损触发价<最新价是无法接受的
                    mStopLossTriggerPriceIsAcceptable = false;
                    priceRateTitleTextView2.setVisibility(View.GONE);
                    tv_expect_rate2.setText(R.string.btr_stop_loss_trigger_price_less_notice);
                    tv_expect_rate2.setTextColor(KResManager.INSTANCE.getErrorColor());
                }
            }
        } else {
            tv_expect_rate2.setText("--%");
            priceRateTitleTextView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the normal rise or fall color after an error notice may have turned the label to
     * the error color.
     */
    private void updateExpectRateViewColor(boolean riseColorRes) {
        if (riseColorRes) {
            tv_expect_rate.setTextColor(KResManager.INSTANCE.getTcRiseColor());
        } else {
            tv_expect_rate.setTextColor(KResManager.INSTANCE.getTcFallColor());
        }
    }

    private void updateExpectRateViewColor2(boolean riseColorRes) {
        if (riseColorRes) {
            tv_expect_rate2.setTextColor(KResManager.INSTANCE.getTcRiseColor());
        } else {
            tv_expect_rate2.setTextColor(KResManager.INSTANCE.getTcFallColor());
        }
    }


    /**
     * Clearing both maps starts a fresh submission. Retries from ErrPath call tradePlan directly
     * and skip this step, so the keys they add reach the resent request.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_trade) {
            mStopProfitParams.clear();
            mStopLossParams.clear();
            tradePlan();
        }
    }

    /**
     * 获取百分比数量
     */
    public String getPercentValue() {
        String percentNum = getRequestNum();
        BigDecimal num = BigDecimalUtils.INSTANCE.getBigDecimalSafe(percentNum);
        if (num.compareTo(BigDecimal.ZERO) == 0) {
            return getRequestAllNum();
        }
        return num.stripTrailingZeros().toPlainString();
    }

    /**
     * 获取百分比数量
     */
    public String getPercentValue2() {
        String percentNum = getRequestNum2();
        BigDecimal num = BigDecimalUtils.INSTANCE.getBigDecimalSafe(percentNum);
        if (num.compareTo(BigDecimal.ZERO) == 0) {
            return getRequestAllNum2();
        }
        return num.stripTrailingZeros().toPlainString();
    }

    /**
     * The tag's profitClose is the ceiling that setStopProfitParams checks the request amount
     * against.
     */
    public String getRequestAllNum() {
        return mData.getTag().getProfitClose();
    }

    public String getRequestAllNum2() {
        return mData.getTag().getUnprofitClose();
    }

    /**
     * With the full amount chosen, the whole closable amount is sent. Otherwise
     * BcContractUnit.getRequestValue2 converts the typed number using the view's full amount and
     * the tag's closable amount.
     */
    public String getRequestNum() {
        if (mEditNumPercentView.isAllNum()) {
            return getRequestAllNum();
        } else {
            return BcContractUnit.INSTANCE.getRequestValue2(mEditNumPercentView.getNum(), mEditNumPercentView.getAllNum().toPlainString(), getRequestAllNum());
        }
    }

    public String getRequestNum2() {
        if (mEditNumPercentView2.isAllNum()) {
            return getRequestAllNum2();
        } else {
            return BcContractUnit.INSTANCE.getRequestValue2(mEditNumPercentView2.getNum(), mEditNumPercentView2.getAllNum().toPlainString(), getRequestAllNum2());
        }
    }


    /**
     * In rate mode it returns the stored derived price, which is null until a rate is typed;
     * otherwise it returns the raw trigger text, which may be empty.
     */
    private String getTriggerPrice() {
        if (mCPopRateInputCheckView.getMIsChecked()) {
            return expectPrice == null ? null : expectPrice.toPlainString();//预估触发条件时，因为实时价格变化，所以每次发现是算出来的。
        } else {
            return mCPopRateInputCheckView.editView().getText().toString();
        }
    }


    private String getTriggerPrice2() {
        if (mCPopRateInputCheckView2.getMIsChecked()) {
            return expectPrice2 == null ? null : expectPrice2.toPlainString();//预估触发条件时，因为实时价格变化，所以每次发现是算出来的。
        } else {
            return mCPopRateInputCheckView2.editView().getText().toString();
        }
    }

    /**
     * The stop-loss half counts as filled if its trigger has a value other than a lone ".", if a
     * limit price is typed, or if any amount is typed. Any input at all sends the half to full
     * checking, so partial input produces an error toast rather than being skipped.
     */
    private boolean hasSetStopLossParams() {
        String triggerPrice2 = getTriggerPrice2();
        boolean hasSetParams = !TextUtils.isEmpty(triggerPrice2) && !".".equals(triggerPrice2);
        if (!mCPopPriceInputCheckView2.getMIsChecked()) {
            String s = mCPopPriceInputCheckView2.editView().getText().toString();
            if (!TextUtils.isEmpty(s)) {
                hasSetParams = true;
            }
        }
        if (TextUtils.isEmpty(mEditNumPercentView2.getNum())) {
            return hasSetParams;
        }
        return true;
    }

    private boolean hasSetStopProfitParams() {
        String triggerPrice = getTriggerPrice();
        boolean hasSetParams = !TextUtils.isEmpty(triggerPrice) && !".".equals(triggerPrice);
        if (!mCPopPriceInputCheckView.getMIsChecked()) {
            String s = mCPopPriceInputCheckView.editView().getText().toString();
            if (!TextUtils.isEmpty(s)) {
                hasSetParams = true;
            }
        }
        if (TextUtils.isEmpty(mEditNumPercentView.getNum())) {
            return hasSetParams;
        }
        return true;
    }

    /**
     * Checks which halves have input, then validates them. When both are filled, both validators
     * run before either result is read, so both can show a toast. If neither is filled, one prompt
     * is shown and nothing is sent.
     */
    public void tradePlan() {
        if (isRequesting) {
            return;
        }
        boolean hasSetStopProfitParams = hasSetStopProfitParams();
        boolean haSetStopLossParams = hasSetStopLossParams();
        boolean stopLossParamsSet = false;
        boolean stopProfitParamsSet = false;

        if (hasSetStopProfitParams && haSetStopLossParams) {
            stopLossParamsSet = setStopLossParams(mStopLossParams);
            stopProfitParamsSet = setStopProfitParams(mStopProfitParams);
            if (!stopProfitParamsSet || !stopLossParamsSet) {
                return;
            }
        } else if (hasSetStopProfitParams) {
            stopProfitParamsSet = setStopProfitParams(mStopProfitParams);

            if (!stopProfitParamsSet) {
                return;
            }
        } else {
            if (haSetStopLossParams) {
                stopLossParamsSet = setStopLossParams(mStopLossParams);
                if (!stopLossParamsSet) {
                    return;
                }
            } else {
                ToastUtils.showShort(mContext, mContext.getString(R.string.input_stop_profit_loss_params));
                return;
            }
        }

        // The guard and the modal progress dialog are set only after validation passes; doFinally
        // clears both.
        isRequesting = true;
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCancel(false);
        mProgressDialog.show();
        if (stopProfitParamsSet && stopLossParamsSet) {
            // Each request maps a thrown error to a marker bean through onErrorReturn, so one
            // failed call does not cancel the zip. The zipped list always holds take-profit first,
            // then stop-loss.
            Flowable.zip(createRequester(mStopProfitParams, true).onErrorReturn(throwable -> {
                BaseModelBeanV3<String> baseResultBean = new BaseModelBeanV3<>();
                baseResultBean.setOnErrorReturn(true);
                return baseResultBean;
            }), createRequester(mStopLossParams, false).onErrorReturn(throwable -> {
                BaseModelBeanV3<String> baseResultBean = new BaseModelBeanV3<>();
                baseResultBean.setOnErrorReturn(true);
                return baseResultBean;
            }), (objects, objects2) -> {
                List<BaseModelBeanV3> results = new ArrayList<>();
                results.add(objects);
                results.add(objects2);
                return results;
            }).doFinally(() -> {
                isRequesting = false;
                mProgressDialog.dismiss();
            }).doOnError(throwable -> {
                ToastUtils.showShort(mContext, mContext.getString(R.string.bcm_server_busy));
            }).subscribe(objects -> {
                // Index 0 is the take-profit result and index 1 is stop-loss, matching the zip
                // order.
                BaseModelBeanV3 stopProfitResult = objects.get(0);
                BaseModelBeanV3 stopLossResult = objects.get(1);
                // At least one call failed before a response came back. A half that did answer
                // either reports partial success and closes the popup, or goes to ErrPath. The
                // ErrPath callback copies the returned keys into both maps and reruns tradePlan,
                // which checks and resends both halves.
                if (stopProfitResult.isOnErrorReturn() || stopLossResult.isOnErrorReturn()) {
                    if (!stopProfitResult.isOnErrorReturn()) {
                        if (stopProfitResult.isSucc()) {
                            ToastUtils.showLong(mContext, mContext.getString(R.string.only_stop_profit_succeed));
                            mOrderCallback.callback(true);
                            this.dismiss();
                        } else {
                            // 接口报错，处理错误信息，能处理的修改状态码和请求参数，重新调用交易
                            ErrPath.INSTANCE.handle(mContext, stopProfitResult, it -> {
                                Set<String> strings = it.keySet();
                                for (String string : strings) {
                                    mStopProfitParams.put(string, it.get(string));
                                    mStopLossParams.put(string, it.get(string));
                                }
                                tradePlan();
                            });
                        }

                    } else {
                        if (!stopLossResult.isOnErrorReturn()) {
                            if (stopLossResult.isSucc()) {
                                ToastUtils.showLong(mContext, mContext.getString(R.string.only_stop_loss_succeed));
                                mOrderCallback.callback(true);
                                this.dismiss();
                            } else {
                                // 接口报错，处理错误信息，能处理的修改状态码和请求参数，重新调用交易
                                ErrPath.INSTANCE.handle(mContext, stopLossResult, it -> {
                                    Set<String> strings = it.keySet();
                                    for (String string : strings) {
                                        mStopProfitParams.put(string, it.get(string));
                                        mStopLossParams.put(string, it.get(string));
                                    }
                                    tradePlan();
                                });
                            }
                        } else {
                            // Both calls failed without a response, so only the busy message is
                            // shown and the popup stays open.
                            ToastUtils.showShort(mContext, mContext.getString(R.string.bcm_server_busy));
                        }
                    }
                } else {
                    // Both responses came back. Success of either half counts as an order placed,
                    // the callback fires and the popup closes; the failed half's message goes into
                    // the toast.
                    if (stopProfitResult.isSucc() && stopLossResult.isSucc()) {
                        ToastUtils.showShort(mContext, mContext.getString(R.string.btr_place_order_success));
                        mOrderCallback.callback(true);
                        this.dismiss();
                    } else if (stopProfitResult.isSucc()) {
                        String stopLossLimitOrderMsg = String.format(mContext.getString(R.string.only_stop_profit_succeed_with_msg),
                                NetErrorManager.INSTANCE.getErrMsg(stopLossResult));
                        ToastUtils.showLong(mContext, stopLossLimitOrderMsg);
                        mOrderCallback.callback(true);
                        this.dismiss();
                    } else if (stopLossResult.isSucc()) {
                        String stopProfitLimitOrderMsg = String.format(mContext.getString(R.string.only_stop_loss_succeed_with_msg),
                                NetErrorManager.INSTANCE.getErrMsg(stopProfitResult));
                        ToastUtils.showLong(mContext, stopProfitLimitOrderMsg);
                        mOrderCallback.callback(true);
                        this.dismiss();
                    } else {
                        // state is compared through String.valueOf, so the check works whatever
                        // type state has. A retry through ErrPath happens only when both halves
                        // return the same one of these two states.
                        boolean errCode2098 = String.valueOf(stopProfitResult.state).equals("2098") && String.valueOf(stopLossResult.state).equals("2098");
                        boolean errCode2024 = String.valueOf(stopProfitResult.state).equals("2024") && String.valueOf(stopLossResult.state).equals("2024");

                        if (errCode2098 || errCode2024) {
                            ErrPath.INSTANCE.handle(mContext, stopProfitResult, it -> {
                                Set<String> strings = it.keySet();
                                for (String string : strings) {
                                    mStopProfitParams.put(string, it.get(string));
                                    mStopLossParams.put(string, it.get(string));
                                }
                                tradePlan();
                            });
                        } else {
                            // Any other pair of failures shows both server messages together and
                            // leaves the popup open for editing.
                            String stopProfitLimitOrderMsg = NetErrorManager.INSTANCE.getErrMsg(stopProfitResult);
                            String stopLossLimitOrderMsg = NetErrorManager.INSTANCE.getErrMsg(stopLossResult);
                            String orderFailedMsg = String.format(mContext.getString(R.string.stop_profit_loss_failed_with_msg),
                                    stopProfitLimitOrderMsg, stopLossLimitOrderMsg);
                            ToastUtils.showLong(mContext, orderFailedMsg);
                        }
                    }
                }
            });
        } else {
            // Single-half submission. stopProfitParamsSet picks both the map and the profit_type
            // passed to createRequester, so the two always match.
            Map<String, Object> requestParams;
            if (stopProfitParamsSet) {
                requestParams = mStopProfitParams;
            } else {
                requestParams = mStopLossParams;
            }
            createRequester(requestParams, stopProfitParamsSet).doFinally(() -> {
                isRequesting = false;
                mProgressDialog.dismiss();
            }).doOnError(throwable -> {
                ToastUtils.showShort(mContext, mContext.getString(R.string.bcm_server_busy));
            }).subscribe(objects -> {
                if (objects.isSucc()) {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.btr_place_order_success));
                    mOrderCallback.callback(true);
                    this.dismiss();
                } else {
                    // The ErrPath callback merges keys only into the map that was sent, then
                    // reruns tradePlan, which rechecks only that half.
                    ErrPath.INSTANCE.handle(mContext, objects, it -> {
                        Set<String> strings = it.keySet();
                        for (String string : strings) {
                            requestParams.put(string, it.get(string));
                        }
                        tradePlan();
                    });
                }
            }, throwable -> {
            });
        }


        // Analytics are recorded each time a submission starts, retries included. The order type
        // flag is taken from the take-profit price view even when only stop-loss is sent.
        ShenCeUtils.trackFuture(mContext, mData.getOrigin_pair(), "止盈止损", !mCPopPriceInputCheckView.getMIsChecked(), mData.getLever(mContext), mData.getTag().getId());
    }

    /**
     * Checks run in order: trigger present, trigger on the right side, limit price if needed,
     * minimum amount, non-zero amount, cap. The first failure shows a toast and returns false
     * before any key is written.
     */
    private boolean setStopLossParams(Map<String, Object> params) {
        String triggerPrice2 = getTriggerPrice2();
        if (!TextUtils.isEmpty(triggerPrice2) && !".".equals(triggerPrice2)) {
            // Stays "0" in counterparty mode; buildRequestParams then writes "0" and order_type 2
            // anyway.
            String price = "0";
            if (mData.isBuy()) {
                if (!mStopLossTriggerPriceIsAcceptable) {
                    // 止损触发价(买入)>最新价
                    ToastUtils.showShort(mContext, mContext.getString(R.string.btr_stop_loss_trigger_price_greater_notice));
                    return false;
                }
            } else {
                if (!mStopLossTriggerPriceIsAcceptable) {
                    // 止损触发价(卖出)<最新价
                    ToastUtils.showShort(mContext, mContext.getString(R.string.btr_stop_loss_trigger_price_less_notice));
                    return false;
                }
            }
            if (!mCPopPriceInputCheckView2.getMIsChecked()) {
                String s = mCPopPriceInputCheckView2.editView().getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    price = s;
                } else {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.input_stop_loss_price));
                    return false;
                }
            }

            // checkAmount2 rejects anything under one unit, so a zero amount fails here before the
            // empty check below.
            if (!checkAmount2(mEditNumPercentView2.getNum())) {
                return false;
            }
            String requestNum2 = getRequestNum2();

            if (TextUtils.isEmpty(requestNum2) || BigDecimalUtils.INSTANCE.getBigDecimalSafe(requestNum2).compareTo(BigDecimal.ZERO) == 0) {
                ToastUtils.showShort(mContext, mContext.getString(R.string.input_stop_loss_amount));
                return false;
            }
            // The cap is compared as doubles: a request of 5 against a closable 4 is refused.
            double requestDouble2 = Double.parseDouble(requestNum2);
            double max2 = Double.parseDouble(getRequestAllNum2());
            if (requestDouble2 > max2) {
                ToastUtils.showShort(mContext, mContext.getString(R.string.bcm_insufficient_stop_loss));
                return false;
            }

            // Only the fields from user input go in here; buildRequestParams adds pair, side, type
            // and order kind when the request is built.
            params.put("price_trigger", triggerPrice2);
            params.put("amount", requestNum2);
            params.put("price", price);
            return true;
        } else {
            ToastUtils.showShort(mContext, mContext.getString(R.string.input_stop_loss_trigger_price));
            return false;
        }
    }

    /**
     * Take-profit validation in the same order as setStopLossParams, against the take-profit flag,
     * inputs and closable limit.
     */
    private boolean setStopProfitParams(Map<String, Object> params) {
        String triggerPrice = getTriggerPrice();
        if (!TextUtils.isEmpty(triggerPrice) && !".".equals(triggerPrice)) {
            String price = "0";
            if (mData.isBuy()) {
                if (!mStopProfitTriggerPriceIsAcceptable) {
                    // 止盈触发价(买入)<最新价
                    ToastUtils.showShort(mContext, mContext.getString(R.string.btr_stop_profit_trigger_price_less_notice));
                    return false;
                }
            } else {
                if (!mStopProfitTriggerPriceIsAcceptable) {
                    // 止盈触发价(卖出)>最新价
                    ToastUtils.showShort(mContext, mContext.getString(R.string.btr_stop_profit_trigger_price_greater_notice));
                    return false;
                }
            }
            if (!mCPopPriceInputCheckView.getMIsChecked()) {
                String s = mCPopPriceInputCheckView.editView().getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    price = s;
                } else {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.input_stop_profit_price));
                    return false;
                }
            }
            // A request below one unit fails here with the take-profit message.
            if (!checkAmount(mEditNumPercentView.getNum())) {
                return false;
            }
            String requestNum = getRequestNum();
            if (TextUtils.isEmpty(requestNum) || BigDecimalUtils.INSTANCE.getBigDecimalSafe(requestNum).compareTo(BigDecimal.ZERO) == 0) {
                ToastUtils.showShort(mContext, mContext.getString(R.string.input_stop_profit_amount));
                return false;
            }

            double requestDouble1 = Double.parseDouble(requestNum);
            double max1 = Double.parseDouble(getRequestAllNum());
            if (requestDouble1 > max1) {
                ToastUtils.showShort(mContext, mContext.getString(R.string.bcm_insufficient_stop_profit));
                return false;
            }


            params.put("price_trigger", triggerPrice);
            params.put("amount", requestNum);
            params.put("price", price);
            return true;
        } else {
            ToastUtils.showShort(mContext, mContext.getString(R.string.input_stop_profit_trigger_price));
            return false;
        }
    }

    /**
     * Computes the request amount the same way as getRequestNum2 and refuses anything below one.
     * For example 0.5 shows the minimum-amount toast, and so does a blank amount.
     */
    public boolean checkAmount2(String data) {
        String num = mEditNumPercentView2.isAllNum() ? getRequestAllNum2() :
                BcContractUnit.INSTANCE.getRequestValue2(data, mEditNumPercentView2.getAllNum().toPlainString(), getRequestAllNum2());
        BigDecimal count = BigDecimalUtils.INSTANCE.getBigDecimalSafe(num);
        if (count.compareTo(BigDecimal.ONE) < 0) {
            ToastUtils.showShort(mContext, mContext.getString(R.string.stop_loss_err_c_coin_min_num));
            return false;
        }
        return true;
    }

    /**
     * Take-profit minimum check, using the same conversion as getRequestNum.
     */
    public boolean checkAmount(String data) {
        String num = mEditNumPercentView.isAllNum() ? getRequestAllNum() :
                BcContractUnit.INSTANCE.getRequestValue2(data, mEditNumPercentView.getAllNum().toPlainString(), getRequestAllNum());
        BigDecimal count = BigDecimalUtils.INSTANCE.getBigDecimalSafe(num);
        if (count.compareTo(BigDecimal.ONE) < 0) {
            ToastUtils.showShort(mContext, mContext.getString(R.string.stop_profit_err_c_coin_min_num));
            return false;
        }
        return true;
    }

    /**
     * Completes a map already filled by the set*Params methods. In counterparty mode it overwrites
     * price with "0"; in limit mode it keeps the typed price. Because the maps are reused, retries
     * pass through here again and dealMapV3 runs on the merged map.
     */
    public void buildRequestParams(Map<String, Object> params, boolean isStopProfit) {
        params.put("pair", mData.getOrigin_pair());//Y	String	币对
        params.put("order_side", mData.isBuy() ? 3 : 4);//Y	Long	3:平多，4:平空
        params.put("profit_type", isStopProfit ? 1 : 2);//Y	Long	1:止盈；2：止损
        if ((isStopProfit ? mCPopPriceInputCheckView.getMIsChecked() : mCPopPriceInputCheckView2.getMIsChecked())) {
            /*当为对手价时，price传’0’，order_type传2*/
            params.put("price", "0");
            params.put("order_type", 2);
        } else {
            /**限价委托**/
            params.put("order_type", 0);
        }
        RequestParms.dealMapV3(params);
    }


    /**
     * The request runs on the executor's Rx scheduler and results come back on the main thread, so
     * the subscribers in tradePlan can update views and show toasts directly.
     */
    public Flowable<BaseModelBeanV3<String>> createRequesterInner(Map<String, Object> params) {
        return NetworkUtils.getRequestService("33060").baseCoinPlanContract(params).subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * buildRequestParams must run first, because the map from set*Params lacks the pair, side and
     * order kind.
     */
    private Flowable<BaseModelBeanV3<String>> createRequester(Map<String, Object> params, boolean isStopProfit) {
        buildRequestParams(params,isStopProfit);
        return createRequesterInner(params);
    }

    /**
     * The new price is stored before recomputing, since updateExpectView reads mCurrentPrice. In
     * rate mode the trigger price is derived again before the gap is checked. Both acceptability
     * flags and the counterparty profit previews then follow the new price.
     */
    private void updateTicker(String newValue) {
        mCurrentPrice = newValue;
        tv_marked_price.setText(newValue);

        if (mCPopRateInputCheckView.getMIsChecked()) {
            updateExpectRateView(mCPopRateInputCheckView.editView().getText().toString());
        } else {
            updateExpectView(mCPopRateInputCheckView.editView().getText().toString());
        }
        if (mCPopRateInputCheckView2.getMIsChecked()) {
            updateExpectRateView2(mCPopRateInputCheckView2.editView().getText().toString());
        } else {
            updateExpectView2(mCPopRateInputCheckView2.editView().getText().toString());
        }
        updateExpectProfitsViewTrigger();
        updateExpectProfitsViewTrigger2();

    }

    /**
     * Ignores ticks while hidden or for other pairs. isShowing is tested first, so mData is read
     * only after showBottom has set it.
     */
    public void updateTicker(String instrument_id, String newValue) {
        if (isShowing() && TextUtils.equals(mData.getOrigin_pair(), instrument_id)) {
            updateTicker(newValue);
        }
    }


}
