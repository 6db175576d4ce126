/*
 * Shows a bottom popup for placing a take-profit or stop-loss plan order against one open
 * coin-margined contract position. showBottom must run after the content view is built: it reads
 * price and volume digits from the product, fills the position views through setData, resets the
 * inputs and shows the popup while dimming the top activity. Edits to the trigger field (as a
 * price or as a margin rate), the pending-price field and the amount field go through
 * updateExpectView, updateExpectRateView and updateExpectProfitsView, which refresh the expected
 * rate, the expected profit and whether the trade button is enabled. updateTicker sends new mark
 * prices down the same path, and the trade button runs tradePlan's checks before request submits
 * the order.
 */
package com.velbetix.trade.contract.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velbetix.apibooster.util.ApplicationHolder;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.helper.ActivityStackHelper;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.eventbus.GREventMsg;
import com.velbetix.lib.manager.BcContractUnit;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.model.BaseCoinReposBean;
import com.velbetix.lib.mvp.ErrPath;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.RequestParms;
import com.velbetix.lib.product.ContractProduct;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.ShenCeUtils;
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper;
import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.trade.R;
import com.velbetix.trade.bean.CustomRepoBean;
import com.velbetix.trade.contract.util.BaseCoinContractUtils;
import com.velbetix.trade.contract.util.ContractUtils;
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter;
import com.velbetix.trade.contract.widget.EditNumPercentView2;
import com.velbetix.trade.contract.widget.popwindow.basepopup.BasePopupWindow;
import com.velbetix.trade.contract_coin.widget.CPopPriceInputCheckView2;
import com.velbetix.trade.contract_coin.widget.CPopRateInputCheckView2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description:止盈止损弹出框
 */
public class BaseCoinControlProfitPop extends BasePopupWindow implements View.OnClickListener {


    /**
     * Position this popup acts on, set by setData; most calculations read its tagged
     * BaseCoinReposBean for contract value and entry price.
     */
    protected CustomRepoBean mData;
    private TextView tv_expect_rate, tv_type_trigger;
    protected TextView tv_expect_profit, lab_expect_profit;
    private TextView mAvailSheet, bt_trade, tv_lever, tv_rate, tv_coin_name;
    private TextView tv_has_contract_unit, tv_has_contract_unit_all;
    private TextView tv_tip_, tv_has_contract_all, lab_can_close, buySellTextView;
    private TextView tv_pop_ass_order_type, priceRateTitleTextView;
    protected CPopPriceInputCheckView2 mCPopPriceInputCheckView;
    protected CPopRateInputCheckView2 mCPopRateInputCheckView;
    protected View windowView;
    protected RadioGroup radioGroup;
    protected RadioButton radioButton1, radioButton2;
    protected EditNumPercentView2 mEditNumPercentView;
    private TextView tv_avg_price, tv_marked_price;
    /**
     * Turns a fraction into a percent in updateExpectView, e.g. 0.0537 × 100 = 5.37.
     */
    private BigDecimal mBigDecimal100 = new BigDecimal(100);
    /**
     * Trigger price derived from the rate input in rate mode, truncated to priceDigit. It is null
     * while the rate field is empty, and getTriggerPrice returns it in that mode.
     */
    BigDecimal expectPrice;

    /**
     * Mark price passed to showBottom and replaced by updateTicker. updateExpectView parses it and
     * divides by it, so it has to hold a number.
     */
    protected String mCurrentPrice;

    /**
     * Defaults that last only until showBottom reads the real digits from the product.
     */
    protected int priceDigit = 4, volDigit = 8;

    /**
     * Toggled by tapping tv_type_trigger; in this class it only switches that label's text.
     */
    private boolean mIsIndex = false;

    /**
     * True while radioButton1 (take-profit) is checked. It sets profit_type, the amount hint and
     * the closable-amount label.
     */
    protected boolean mIsStopProfit;

    /**
     * Request parameters. The trade button clears them, but a retry from the error handler keeps
     * the extra keys it merged in while request overwrites the standard ones.
     */
    Map<String, Object> mParam = new HashMap<>();

    protected Context mContext;
    /**
     * Blocks a second submit until doFinally resets it after the response or the error.
     */
    protected boolean isRequesting = false;
    protected BaseCallback<Boolean> mOrderCallback;
    protected ProgressDialog mProgressDialog;
    IProduct mProduct;

    /**
     * mContext serves string lookups and toasts. The progress dialog is created once and shown for
     * each request.
     */
    public BaseCoinControlProfitPop(Context context) {
        super(context);
        mContext = context;
        mProgressDialog = new ProgressDialog(context);
        // Registered while shown; dismiss unregisters and showBottom registers again. RGChangeEvent touches views, so onCreateContentView
        // must have run before any GREventMsg arrives.
        EventBus.getDefault().register(this);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Reapplies the radio button backgrounds and the expected-rate colour from KResManager without
     * reading msg, which lets showBottom call it with null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RGChangeEvent(GREventMsg msg) {
        if (radioButton1.isChecked()) {
            radioButton1.setBackgroundResource(KResManager.INSTANCE.getBuyBtnBgRes());
            radioButton2.setBackgroundResource(R.drawable.shape_bg_gray_r6);
        } else {
            radioButton2.setBackgroundResource(KResManager.INSTANCE.getSellBtnBgRes());
            radioButton1.setBackgroundResource(R.drawable.shape_bg_gray_r6);
        }
        // Overridden two steps later by updateExpectRateViewColor, which picks rise or fall from
        // the checked side.
        tv_expect_rate.setTextColor(KResManager.INSTANCE.getTcRiseColor());

        updateExpectRateViewColor(radioButton1.isChecked());
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_trade) {
            // Starts each tap with empty parameters, so keys added by an earlier error-handler
            // retry are not sent again.
            mParam.clear();
            tradePlan();
        } else if (v.getId() == R.id.tv_type_trigger) {
            setTriggerType(!mIsIndex);
        }
    }

    @Override
    public View onCreateContentView() {
        // Inflates the layout and keeps the views that later methods read. Everything that touches
        // views needs this method to have run first.
        windowView = createPopupById(R.layout.btr_c_pop_control_profit);
        radioGroup = windowView.findViewById(R.id.radioGroup);
        radioButton1 = windowView.findViewById(R.id.radioButton1);
        radioButton2 = windowView.findViewById(R.id.radioButton2);
        tv_type_trigger = windowView.findViewById(R.id.tv_type_trigger);
        tv_coin_name = windowView.findViewById(R.id.tv_coin_name);
        tv_lever = windowView.findViewById(R.id.tv_lever);
        tv_rate = windowView.findViewById(R.id.tv_rate);
        tv_has_contract_unit = windowView.findViewById(R.id.tv_has_contract_unit);
        tv_has_contract_unit_all = windowView.findViewById(R.id.tv_has_contract_unit_all);
        tv_tip_ = windowView.findViewById(R.id.tv_tip_);
        mAvailSheet = windowView.findViewById(R.id.tv_has_contract);
        tv_has_contract_all = windowView.findViewById(R.id.tv_has_contract_all);
        lab_can_close = windowView.findViewById(R.id.lab_can_close);
        buySellTextView = windowView.findViewById(R.id.buySellTextView);
        tv_pop_ass_order_type = windowView.findViewById(R.id.tv_pop_ass_order_type);

        bt_trade = windowView.findViewById(R.id.bt_trade);
        tv_expect_rate = windowView.findViewById(R.id.tv_expect_rate);
        priceRateTitleTextView = windowView.findViewById(R.id.priceRateTitleTextView);
        mEditNumPercentView = windowView.findViewById(R.id.edit_stop_num);
        tv_expect_profit = windowView.findViewById(R.id.tv_expect_profit);
        lab_expect_profit = windowView.findViewById(R.id.lab_expect_profit);
        mCPopRateInputCheckView = windowView.findViewById(R.id.cview_trigger_price);
        mCPopPriceInputCheckView = windowView.findViewById(R.id.check_price_view);
        tv_avg_price = windowView.findViewById(R.id.tv_avg_price);
        tv_marked_price = windowView.findViewById(R.id.tv_marked_price);

        tv_type_trigger.setOnClickListener(this);
        bt_trade.setOnClickListener(this);
        // Two decimals are only the start; showBottom switches both inputs to priceDigit.
        mCPopRateInputCheckView.editView().setmDigit(2);
        mCPopPriceInputCheckView.editView().setmDigit(2);

        tv_expect_rate.setTextColor(KResManager.INSTANCE.getTcRiseColor());

        // Switching between take-profit and stop-loss clears the trigger input. Its watcher then
        // calls updateExpectRateView("") or updateExpectView(""), which drops expectPrice and
        // shows "--%", so a rate typed for one side is never reused with the other side's sign.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioButton1) {
                mIsStopProfit = true;
                mCPopRateInputCheckView.editView().setText("");
                tv_expect_rate.setTextColor(KResManager.INSTANCE.getTcRiseColor());
                radioButton1.setBackgroundResource(KResManager.INSTANCE.getBuyBtnBgRes());
                radioButton2.setBackgroundResource(R.drawable.shape_bg_gray_r6);
            }
            if (checkedId == R.id.radioButton2) {
                mIsStopProfit = false;
                mCPopRateInputCheckView.editView().setText("");
                tv_expect_rate.setTextColor(KResManager.INSTANCE.getTcFallColor());

                radioButton2.setBackgroundResource(KResManager.INSTANCE.getSellBtnBgRes());
                radioButton1.setBackgroundResource(R.drawable.shape_bg_gray_r6);
            }
            updateExpectRateView();
            updateNumHint();
            mCPopRateInputCheckView.setMIsStopUnprofits(!mIsStopProfit);
            mCPopPriceInputCheckView.setMIsStopUnprofits(!mIsStopProfit);
            mCPopRateInputCheckView.setMIsStopUnprofits(!mIsStopProfit);
            if (mIsStopProfit) {
                mEditNumPercentView.setHint(BaseApplication.instance.getString(R.string.btr_stop_profit_amount));
            } else {
                mEditNumPercentView.setHint(BaseApplication.instance.getString(R.string.btr_stop_loss_amount));
            }

            updateProfit();
        });

        // Any change to the amount recomputes the expected profit, since the amount is one of its
        // inputs.
        mEditNumPercentView.setMNumChange(s -> {
            updateExpectProfitsView();
            return null;
        });
        // mIsStopProfit is false here unless a subclass set it, so the stop-loss hint shows until
        // the radio listener or showBottom runs.
        if (mIsStopProfit) {
            mEditNumPercentView.setHint(BaseApplication.instance.getString(R.string.btr_stop_profit_amount));
        } else {
            mEditNumPercentView.setHint(BaseApplication.instance.getString(R.string.btr_stop_loss_amount));
        }

        // Typed pending-price changes refresh the profit, because getmCurrentPrice returns this
        // text when the checkbox is unchecked.
        mCPopPriceInputCheckView.editView().addTextChangedListener(new DigitEditText.DigitTextWatcher() {
            @Override
            public void digitAfterTextChanged(Editable s) {
                updateExpectProfitsView();
            }

            @Override
            public void digitBeforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void digitOnTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Toggling the checkbox changes which price getmCurrentPrice returns, so the profit is
        // recomputed.
        mCPopPriceInputCheckView.setMCheckChangeListener((isCheck) -> updateExpectProfitsView());

        // When checked the trigger input is read as a margin rate and converted to a price;
        // otherwise the text is the trigger price itself. The profit only follows the trigger when
        // the pending checkbox is checked.
        mCPopRateInputCheckView.editView().addTextChangedListener(new DigitEditText.DigitTextWatcher() {
            @Override
            public void digitAfterTextChanged(Editable s) {
                if (mCPopRateInputCheckView.getMIsChecked()) {
                    updateExpectRateView(s.toString());
                } else {
                    updateExpectView(s.toString());
                }
                BaseCoinControlProfitPop.this.updateExpectProfitsViewTrigger();
            }

            @Override
            public void digitBeforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void digitOnTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Puts the label in step with mIsIndex as soon as the view exists.
        setTriggerType(mIsIndex);
        return windowView;
    }


    /**
     * 切换触发价格类型
     */
    private void setTriggerType(boolean mIsIndex) {
        this.mIsIndex = mIsIndex;
        if (mIsIndex) {
            tv_type_trigger.setText(R.string.btr_index_price);
        } else {
            tv_type_trigger.setText(R.string.btr_platform_price);
        }
    }

    AnimationSet animationSet;

    @Override
    public Animation onCreateDismissAnimation() {
        if (animationSet != null) {
            return animationSet;
        }
        animationSet = new AnimationSet(true);
        Animation outanimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(200);
        outanimation.setDuration(200);
        animationSet.setDuration(200);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(outanimation);
        animationSet.addAnimation(alpha);
        return animationSet;
    }

    AnimationSet animationSetShow;

    @Override
    public Animation onCreateShowAnimation() {
        if (animationSetShow != null) {
            return animationSetShow;
        }

        animationSetShow = new AnimationSet(true);
        Animation showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);


        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setDuration(300);
        showAnimation.setDuration(300);
        animationSetShow.setDuration(300);
        animationSetShow.setFillAfter(true);
        animationSetShow.addAnimation(showAnimation);
        animationSetShow.addAnimation(alpha);

        return animationSetShow;
    }


    /**
     * 触发价
     */
    private String getTriggerPrice() {
        String triggerPrice = null;
        if (mCPopRateInputCheckView.getMIsChecked()) {
            if (expectPrice == null) {
                return triggerPrice;
            }
            triggerPrice = expectPrice.toPlainString();
        } else {
            triggerPrice = mCPopRateInputCheckView.editView().getText().toString();
        }
        return triggerPrice;
    }

    /**
     * Gives the exit price for the expected-profit estimate. With the checkbox checked the order
     * is sent with price "0" and order_type 2, so the trigger price is used; otherwise it is the
     * typed pending price.
     */
    public String getmCurrentPrice() {
        if (mCPopPriceInputCheckView.getMIsChecked()) {
            return getTriggerPrice();
        }
        return mCPopPriceInputCheckView.editView().getText().toString();
    }


    /**
     * Sends the plan order on the Rx scheduler and handles the result on the main thread.
     * mOrderCallback must be set through setmOrderCallback before an order can succeed.
     */
    public void request(String triggerPrice, String amount, String price) {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        mParam.put("pair", mData.getOrigin_pair());
        // 3 for a buy position and 4 otherwise, the same values that getOrderSide returns.
        int side = mData.isBuy() ? 3 : 4;
        mParam.put("order_side", side);
        mParam.put("price_trigger", triggerPrice);
        mParam.put("amount", amount);
        mParam.put("profit_type", mIsStopProfit ? 1 : 2);
        // A checked box sends price "0" with order_type 2; an unchecked box sends the typed price
        // with order_type 0.
        if (mCPopPriceInputCheckView.getMIsChecked()) {
            mParam.put("price", "0");
            mParam.put("order_type", 2);
        } else {
            mParam.put("price", price);
            mParam.put("order_type", 0);
        }
        RequestParms.dealMapV3(mParam);
        mProgressDialog.show();
        NetworkUtils.getRequestService("33060").baseCoinPlanContract(mParam)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    isRequesting = false;
                    mProgressDialog.dismiss();
                }).doOnError(throwable -> {
                    ToastUtils.show(R.string.bcm_server_busy);
                }).subscribe(baseModelBeanV3 -> {
                    if (baseModelBeanV3.isSucc()) {
                        ToastUtils.showShort(R.string.btr_place_order_success);
                        mOrderCallback.callback(true);
                        dismiss();
                    } else {
                        // On a business error the handler can supply extra fields. They are merged
                        // into mParam and tradePlan runs all its checks again before resubmitting.
                        ErrPath.INSTANCE.handle(mContext, baseModelBeanV3, errContent -> {
                            for (String item : errContent.keySet()) {
                                mParam.put(item, errContent.get(item));
                            }
                            tradePlan();
                        });
                    }
                }, throwable -> {
                    // Already reported by doOnError.
                });
    }

    /**
     * Expects mCurrentPrice to be set already, as showBottom does before calling it, because the
     * mark price view shows it as is.
     */
    public void setData(CustomRepoBean item) {
        mData = item;
        tv_coin_name.setText(item.getPair());
        int side = mData.getOrder_side();
        buySellTextView.setText(CoinCurrentPendAdapter.getSideText(side));
        if (BaseCoinContractUtils.isBuy(side)) {
            buySellTextView.setTextColor(KResManager.INSTANCE.getTcRiseColor());
            KResManager.INSTANCE.setBackgroundAlphaRiseColor(buySellTextView);
        } else {
            buySellTextView.setTextColor(KResManager.INSTANCE.getTcFallColor());
            KResManager.INSTANCE.setBackgroundAlphaFallColor(buySellTextView);
        }
        tv_pop_ass_order_type.setText(mData.getOrderType(mContext));

        String levStr = mData.getLeverage_real() + "X ";
        tv_lever.setText(levStr);
        tv_has_contract_unit.setText(item.getUnit());
        tv_has_contract_unit_all.setText(item.getUnit());
        mEditNumPercentView.setUnit(item.getUnit());
        // A profitable or flat position gets a "+" prefix; a losing one keeps the rate's own text.
        tv_rate.setText(mData.isLose() ? item.getRate() : "+" + item.getRate());
        if (mData.isLose()) {
            tv_rate.setTextColor(KResManager.INSTANCE.getTcFallColor());
        } else {
            tv_rate.setTextColor(KResManager.INSTANCE.getTcRiseColor());
        }
        updateProfit();
        tv_has_contract_all.setText(mData.getCanSellNum());
        tv_avg_price.setText(item.getPrice());
        mCPopRateInputCheckView.setUnit(item.getCurrency());
        tv_marked_price.setText(mCurrentPrice);
    }

    /**
     * Both modes take the closable amount from getContract(); only the label differs. The amount
     * view uses that value as its whole for percentage input.
     */
    private void updateProfit() {
        BigDecimal canStopProfitOrLossNumber;
        if (mIsStopProfit) {/**
         * 返回可止盈张数
         */
            canStopProfitOrLossNumber = BigDecimalUtils.INSTANCE.getBigDecimalSafe(mData.getContract());
            mAvailSheet.setText(mData.getContract());
            lab_can_close.setText(mContext.getString(R.string.btr_can_stop_profit));
        } else {
            canStopProfitOrLossNumber = BigDecimalUtils.INSTANCE.getBigDecimalSafe(mData.getContract());
            mAvailSheet.setText(mData.getContract());
            lab_can_close.setText(mContext.getString(R.string.btr_can_stop_loss));

        }
        mEditNumPercentView.setAllNum(canStopProfitOrLossNumber);
    }

    /**
     * item is not read. When the requested amount parses to zero, for instance before anything is
     * typed, the whole position value is used, so the expected profit first shows for the full
     * position. A value of 1.500 is returned as "1.5".
     */
    public String getPercentValue(BaseCoinReposBean item) {
        BigDecimal bigDecimal = BigDecimalUtils.INSTANCE.getBigDecimalSafe(getRequestNum());
        if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            return getRequestAllNum();
        } else {
            return bigDecimal.stripTrailingZeros().toPlainString();
        }
    }


    /**
     * Contract value of the tagged position. It serves as the "all" amount and as the upper limit
     * that tradePlan checks.
     */
    public String getRequestAllNum() {
        BaseCoinReposBean item = mData.getTag();
        return mIsStopProfit ? item.getContractValue() : item.getContractValue();
    }

    public String getRequestNum() {
        // In the view's "all" state this is the full value; otherwise BcContractUnit converts the
        // typed amount, relative to the view's total, into request units.
        return mEditNumPercentView.isAllNum() ? getRequestAllNum() : BcContractUnit.INSTANCE.getRequestValue2(mEditNumPercentView.getNum(), mEditNumPercentView.getAllNum().toPlainString(), getRequestAllNum());
    }

    public boolean checkAmount(String orderNum) {
        // Converts the amount the same way as getRequestNum and rejects anything below 1 with the
        // minimum order size toast.
        if (BigDecimalUtils.INSTANCE.getBigDecimalSafe(mEditNumPercentView.isAllNum() ? getRequestAllNum() : BcContractUnit.INSTANCE.getRequestValue2(orderNum, mEditNumPercentView.getAllNum().toPlainString(), getRequestAllNum())).compareTo(BigDecimal.ONE) == -1) {
            ToastUtils.showShort(R.string.btr_min_order_size_1_usd);
            return false;
        }
        return true;
    }

    public int getOrderSide() {
        return mData.isBuy() ? 3 : 4;
    }

    public void showBottom(View parrent, CustomRepoBean item, String currentPrice) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            // A colour change posted while dismissed was missed, so the colours are applied again.
            RGChangeEvent(null);
        }

        // Takes the side from the radio group as it was left, so the popup reopens on the tab last
        // used.
        if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton1) {
            mIsStopProfit = true;
        } else {
            mIsStopProfit = false;
        }
        mCurrentPrice = currentPrice;
        mProduct = IProduct.Companion.getInstance(item.getOrigin_pair());
        // Price digits come from the product; a ContractProduct fixes volume digits at 4, and
        // other products supply their own.
        priceDigit = mProduct.getDigits(item.getOrigin_pair(), 1);
        if (mProduct instanceof ContractProduct) {
            volDigit = 4;
        } else {
            volDigit = mProduct.getDigits(item.getOrigin_pair(), 3);
        }
        setData(item);

        mCPopRateInputCheckView.editView().setmDigit(priceDigit);
        mCPopPriceInputCheckView.editView().setmDigit(priceDigit);
        // Clearing the trigger text fires its watcher, which resets expectPrice and the
        // expected-rate view for the new position.
        mCPopRateInputCheckView.editView().setText("");
        mCPopRateInputCheckView.setMIsStopUnprofits(!mIsStopProfit);
        mEditNumPercentView.resetNum();
        mEditNumPercentView.setDigit(BcContractUnit.INSTANCE.getUnitDigit(item.getOrigin_pair()));
        // RadioGroup.check does nothing when that id is already checked, so the change listener
        // runs only if the side actually changed; the resets above cover the other case.
        if (mIsStopProfit) {
            radioGroup.check(R.id.radioButton1);
        } else {
            radioGroup.check(R.id.radioButton2);
        }
        updateNumHint();
        setBackgroundColor(ApplicationHolder.getApplication().getResources().getColor(R.color.transparent));
        showBottom(parrent);
        // Dims the top activity behind the popup. The dismiss listener restores full alpha and
        // unregisters from EventBus, and showBottom registers again on the next open.
        alphaBackground(0.4f);
        setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                alphaBackground(1.0f);
                EventBus.getDefault().unregister(BaseCoinControlProfitPop.this);
            }
        });
        // Lets the user close the popup by sliding it down or tapping the dismiss icon.
        BottomDialogSlideDismissHelper.INSTANCE.enableSlideDismiss(getPopupWindow(), windowView, windowView.findViewById(R.id.iv_dismiss));
    }


    /**
     * Sets the window alpha of the activity on top of the stack. Any exception, such as a missing
     * top activity, is printed and ignored so showing or dismissing still goes ahead.
     */
    private void alphaBackground(float v) {
        try {
            Activity activity = ActivityStackHelper.getInstance().getTopActivity();
            Window window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = v;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores ticks while hidden or for any pair other than the shown position.
     */
    public void updateTicker(String symbol, String last) {
        if (isShowing() && TextUtils.equals(mData.getOrigin_pair(), symbol)) {
            updateTicker(last);
        }
    }

    /**
     * Compares the trigger price with the mark price and decides whether the order can be placed.
     * Take-profit needs the trigger above mark for a buy position and below it for a sell
     * position; stop-loss needs the opposite. In any other case the button is disabled and an
     * error-coloured notice replaces the rate.
     */
    public void updateExpectView(String lastPrice) {
        // A zero mark price would make the divide below throw ArithmeticException, so an empty
        // input, a lone "." or a zero price shows "--%" instead.
        if (TextUtils.isEmpty(lastPrice) || ".".equals(lastPrice) || Float.parseFloat(mCurrentPrice) == 0) {
            tv_expect_rate.setText("--%");
            priceRateTitleTextView.setVisibility(View.VISIBLE);
            return;
        }

        BigDecimal bigLastPrice = new BigDecimal(mCurrentPrice);
        BigDecimal newLastPrice = new BigDecimal(lastPrice);
        // Truncates the ratio to 4 decimals before scaling. Mark 100 and trigger 105.37 give
        // 0.0537, shown as "5.37%"; trigger 95 gives -5.0000, shown by absolute value as "5.00%".
        BigDecimal percentDiffer = (newLastPrice.subtract(bigLastPrice)).divide(bigLastPrice, 4, BigDecimal.ROUND_DOWN).multiply(mBigDecimal100);

        // isBuy here means the take-profit tab is checked; the position side comes from
        // mData.isBuy().
        boolean isBuy = radioGroup.getCheckedRadioButtonId() == R.id.radioButton1;
        String priceText = percentDiffer.abs().setScale(2, RoundingMode.HALF_UP).toPlainString().concat("%");
        updateExpectRateView();
        if (isBuy) {
            if (mData.isBuy()) {
                if (newLastPrice.compareTo(bigLastPrice) > 0) {
                    bt_trade.setEnabled(true);
                    priceRateTitleTextView.setVisibility(View.VISIBLE);
                    tv_expect_rate.setText(mContext.getString(R.string.btr_price_up_s, priceText));
                    updateExpectRateViewColor(true);
                } else {
                    bt_trade.setEnabled(false);
                    priceRateTitleTextView.setVisibility(View.GONE);
                    tv_expect_rate.setText(R.string.btr_stop_profit_trigger_price_less_notice);
                    tv_expect_rate.setTextColor(KResManager.INSTANCE.getErrorColor());
                }
            } else {
                if (newLastPrice.compareTo(bigLastPrice) < 0) {
                    bt_trade.setEnabled(true);
                    priceRateTitleTextView.setVisibility(View.VISIBLE);
                    tv_expect_rate.setText(mContext.getString(R.string.btr_price_down_s, priceText));
                    updateExpectRateViewColor(false);
                } else {
                    bt_trade.setEnabled(false);
                    priceRateTitleTextView.setVisibility(View.GONE);
                    tv_expect_rate.setText(R.string.btr_stop_profit_trigger_price_greater_notice);
                    tv_expect_rate.setTextColor(KResManager.INSTANCE.getErrorColor());
                }
            }
        } else {
            if (mData.isBuy()) {
                if (newLastPrice.compareTo(bigLastPrice) < 0) {
                    bt_trade.setEnabled(true);
                    priceRateTitleTextView.setVisibility(View.VISIBLE);
                    tv_expect_rate.setText(mContext.getString(R.string.btr_price_down_s, priceText));
                    updateExpectRateViewColor(false);
                } else {
                    bt_trade.setEnabled(false);
                    priceRateTitleTextView.setVisibility(View.GONE);
                    tv_expect_rate.setText(R.string.btr_stop_loss_trigger_price_greater_notice);
                    tv_expect_rate.setTextColor(KResManager.INSTANCE.getErrorColor());
                }
            } else {
                if (newLastPrice.compareTo(bigLastPrice) > 0) {
                    bt_trade.setEnabled(true);
                    priceRateTitleTextView.setVisibility(View.VISIBLE);
                    tv_expect_rate.setText(mContext.getString(R.string.btr_price_up_s, priceText));
                    updateExpectRateViewColor(true);
                } else {
                    bt_trade.setEnabled(false);
                    priceRateTitleTextView.setVisibility(View.GONE);
                    tv_expect_rate.setText(R.string.btr_stop_loss_trigger_price_less_notice);
                    tv_expect_rate.setTextColor(KResManager.INSTANCE.getErrorColor());
                }
            }
        }
    }

    /**
     * Turns a percent of margin into a trigger price, stores it in expectPrice and validates it
     * through updateExpectView. An empty rate clears expectPrice and shows "--%".
     */
    public void updateExpectRateView(String rate) {
        if (TextUtils.isEmpty(rate)) {
            this.expectPrice = null;
            updateExpectView("");
            return;
        }
        BaseCoinReposBean item = mData.getTag();
        BigDecimal margin = mData.getBigMargin();
        BigDecimal percent = BigDecimalUtils.INSTANCE.getBigDecimalSafe(rate);
        // Divides by ten twice at 12 decimals, so 20 becomes 0.2.
        BigDecimal percentRate = percent.divide(BigDecimal.TEN, 12, BigDecimal.ROUND_DOWN).divide(BigDecimal.TEN, 12, BigDecimal.ROUND_DOWN);
        if (radioGroup.getCheckedRadioButtonId() != R.id.radioButton1) {
            // Stop-loss targets a loss, so the fraction turns negative; with margin 0.5 a rate of
            // 20 gives a diffVal of -0.1 instead of 0.1.
            percentRate = percentRate.negate();
        }
        BigDecimal diffVal = percentRate.multiply(margin);
        // calDealPrice turns that profit or loss amount into a price using the contract value, the
        // entry price and the position side. The result is truncated to priceDigit.
        BigDecimal expectPrice = BaseCoinContractUtils.calDealPrice(item.getContractValue(), item.getPrice(), diffVal, mData.isBuy());
        expectPrice = expectPrice.setScale(priceDigit, BigDecimal.ROUND_DOWN);
        this.expectPrice = expectPrice;
        updateExpectView(expectPrice.toPlainString());
    }


    /**
     * 更新预期收益
     */
    public void updateExpectProfitsViewTrigger() {
        if (mCPopPriceInputCheckView.getMIsChecked()) {
            updateExpectProfitsView();
        }
    }

    /**
     * 更新预期收益
     */
    public void updateExpectProfitsView() {
        BigDecimal profitOrLosses;
        String createPrice, nowPrice;
        boolean isBuy;
        BaseCoinReposBean item = mData.getTag();
        String number = getPercentValue(item);//张数
        createPrice = item.getPrice();
        nowPrice = getmCurrentPrice();
        isBuy = mData.isBuy();
        profitOrLosses = BaseCoinContractUtils.calUnProfit(number, createPrice, nowPrice, isBuy);
        profitOrLosses = profitOrLosses.setScale(volDigit, BigDecimal.ROUND_DOWN);

        String profitOrLossesRate = ContractUtils.getProfixRateForm(profitOrLosses.toPlainString(), mData.getMargin()) + "%";
        if (profitOrLosses.compareTo(BigDecimal.ZERO) == -1) {
            //亏损
            lab_expect_profit.setText(R.string.btr_expected_loss);
        } else {
            lab_expect_profit.setText(mContext.getString(R.string.btr_expected_profits));
        }
        tv_expect_profit.setText(profitOrLosses.abs().toPlainString() + mData.getMarginCoin() + " " + getProfitSign(profitOrLossesRate));
        tv_expect_profit.setTextColor(getTextUpColor(profitOrLossesRate));
    }

    /**
     * 给profixString添加符号  有-/+号就不添加
     *
     * @param profixString String
     * @return profixStringStr
     */
    private String getProfitSign(String profixString) {
        if (profixString != null) {
            if (!profixString.contains("-") && !profixString.contains("+")) {
                return "+" + profixString;
            }
        }
        return profixString;
    }

    /**
     * 获取该产品的对应涨跌字体颜色
     * 收益率有-字段则为跌的颜色
     *
     * @param profixString profixRage
     * @return 返回跌产品颜色或涨产品的颜色
     */
    private int getTextUpColor(String profixString) {
        // Any "-" in the text gives the fall colour; everything else, zero included, gets the rise
        // colour.
        if (profixString.contains("-")) {
            return ContextCompat.getColor(mContext, KResManager.INSTANCE.getTcFallColorRes());
        } else {
            return ContextCompat.getColor(mContext, KResManager.INSTANCE.getTcRiseColorRes());
        }
    }

    private void updateExpectRateView() {

    }

    public void setmOrderCallback(BaseCallback<Boolean> mOrderCallback) {
        this.mOrderCallback = mOrderCallback;
    }

    /**
     * Checks run in this order: trigger price, pending price (only when the checkbox is
     * unchecked), minimum amount, a non-zero amount, then the position limit. Each failure shows a
     * toast and sends nothing.
     */
    public void tradePlan() {
        String triggerPrice = getTriggerPrice();
        if (TextUtils.isEmpty(triggerPrice) || ".".equals(triggerPrice)) {
            ToastUtils.showShort(mContext, mContext.getString(R.string.btr_input_trigger_price));
            return;
        }
        String pendPrice = "0";
        if (mCPopPriceInputCheckView.getMIsChecked()) {
            pendPrice = "0";
        } else {
            pendPrice = mCPopPriceInputCheckView.editView().getText().toString();
            if (TextUtils.isEmpty(pendPrice)) {
                ToastUtils.showShort(mContext, mContext.getString(R.string.btr_input_pending_price));
                return;
            }
        }

        String orderNum = mEditNumPercentView.getNum();
        if (!checkAmount(orderNum)) {
            return;
        }
        // From here orderNum holds the amount in request units, not the typed text.
        orderNum = getRequestNum();
        if (TextUtils.isEmpty(orderNum) || BigDecimalUtils.INSTANCE.getBigDecimalSafe(orderNum).compareTo(BigDecimal.ZERO) == 0) {
            ToastUtils.showShort(mContext, mContext.getString(R.string.btr_input_amount));
            return;
        }
        BaseCoinReposBean item = mData.getTag();
        // availableSheet holds the full position value and canCloseMaxSheet holds the requested
        // amount; asking for more than the position is rejected.
        double availableSheet = Double.valueOf(getRequestAllNum());
        double canCloseMaxSheet = Double.valueOf(orderNum);
        if (canCloseMaxSheet > availableSheet) {
            if (mIsStopProfit) {
                ToastUtils.showShort(mContext, mContext.getString(R.string.bcm_insufficient_stop_profit));
            } else {
                ToastUtils.showShort(mContext, mContext.getString(R.string.bcm_insufficient_stop_loss));
            }
            return;
        }
        request(triggerPrice, orderNum, pendPrice);
        // The analytics event is recorded as soon as the request is started, before its result
        // arrives.
        ShenCeUtils.trackFuture(mContext, mData.getOrigin_pair(), "止盈止损", !mCPopPriceInputCheckView.getMIsChecked(), mData.getLever(mContext), item.getId());
    }


    /**
     * 重置数量
     */
    private void updateNumHint() {
        // Clears the amount input so an amount typed for the previous side or position is not
        // carried over.
        mEditNumPercentView.resetNum();
    }

    /**
     * 更新当前价格等参数
     */
    private void updateTicker(String price) {
        this.mCurrentPrice = price;
        tv_marked_price.setText(mCurrentPrice);
        if (mCPopRateInputCheckView.getMIsChecked()) {
            updateExpectRateView(mCPopRateInputCheckView.editView().getText().toString());
        } else {
            updateExpectView(mCPopRateInputCheckView.editView().getText().toString());
        }
        updateExpectProfitsViewTrigger();
    }


    /**
     * 设置触发价字符串颜色
     */
    private void updateExpectRateViewColor(boolean isRise) {
        if (isRise) {
            tv_expect_rate.setTextColor(KResManager.INSTANCE.getTcRiseColor());
        } else {
            tv_expect_rate.setTextColor(KResManager.INSTANCE.getTcFallColor());
        }
    }


}
