/*
 * Works out, for a contract position, the margin it ties up, the close price that reaches a target
 * profit, and the profit rate. The inputs are leverage, opening price, holding quantity and target
 * profit. initViews links the radio group to contractType and the submit button to calculator(),
 * and it reads widgets that bindView looked up, so bindView has to run first. calculator() checks
 * each input in turn, turns the quantity into contracts using the pair's face value, and passes
 * the results to CalculatorUtils. updtaTitle sets the pair fields that calculator() relies on, at
 * start-up from the saved pair and later from the pair picker's result. Each time the fragment
 * becomes visible again, reset() clears inputs and results.
 */
package com.velbetix.trade.contract.calculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.base.RxBaseFragment;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.manager.PairsInfoManager;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.util.ContractUtils;
import com.velbetix.trade.widget.CalculatorInputWidget;

import java.math.BigDecimal;

import org.apache.commons.lang.math.NumberUtils;

/**
 * 合约退出计算器-目标权益
 */
public class TargetedEquityFragment extends RxBaseFragment {

    /**
     * Base and quote halves of mPair, which updtaTitle splits from a "BASE/QUOTE" string;
     * mCurrency is set the same way.
     */
    protected String mCoin;
    protected String mPair;
    private String mCurrency;
    /**
     * True while rb_left is checked and false for rb_right; passed to
     * CalculatorUtils.targetClosePrice as its side flag.
     */
    protected boolean contractType = true;
    /**
     * Set at the end of initViews so onVisible never calls reset() on widgets that are not yet
     * bound.
     */
    private boolean createdview = false;
    private TextView mCoinSymbol;
    TextView tv_occupy_bond, tv_target_out_price, tv_profit_rate;
    RadioGroup radioGroup;
    RadioButton rb_left, rb_right;
    CalculatorInputWidget lever_calculatorInputWidget, open_calculatorInputWidget, amount_calculatorInputWidget, profit_calculatorInputWidget;
    Button btn_submit;

    public static TargetedEquityFragment newInstance() {
        return new TargetedEquityFragment();
    }

    /**
     * Checking rb_left also fires the radio listener, which sets contractType back to true.
     */
    @SuppressLint("SetTextI18n")
    private void reset() {
        //重置组件
        tv_occupy_bond.setText(getString(R.string.btr_zero_text));
        tv_target_out_price.setText(getString(R.string.btr_zero_text));
        tv_profit_rate.setText(getString(R.string.btr_zero_text) + "%");
        // Resets the side choice so it matches the flag value the calculation will use.
        radioGroup.check(R.id.rb_left);
        lever_calculatorInputWidget.reset();
        open_calculatorInputWidget.reset();
        amount_calculatorInputWidget.reset();
        profit_calculatorInputWidget.reset();
    }

    @Override
    public void bindView() {
        tv_occupy_bond = v(R.id.tv_occupy_bond);
        tv_target_out_price = v(R.id.tv_target_out_price);
        tv_profit_rate = v(R.id.tv_profit_rate);
        radioGroup = v(R.id.radio_group);
        rb_left = v(R.id.rb_left);
        rb_right = v(R.id.rb_right);
        lever_calculatorInputWidget = v(R.id.lever_calculatorInputWidget);
        open_calculatorInputWidget = v(R.id.open_calculatorInputWidget);
        amount_calculatorInputWidget = v(R.id.amount_calculatorInputWidget);
        profit_calculatorInputWidget = v(R.id.profit_calculatorInputWidget);
        btn_submit = v(R.id.btn_submit);
        mCoinSymbol = v(R.id.tv_coin_symbol);
        //切换币种
        v(R.id.ll_select_coin, view -> Router.getMarketService().startContractPairListActivityForResult(this, mPair, 0));
    }

    /**
     * Stops at the first bad input and shows one toast naming that field, so the result views keep
     * their old values.
     */
    public void calculator() {
        //杠杆倍数
        String lever = lever_calculatorInputWidget.getInputVlue();
        if (TextUtils.isEmpty(lever)) {
            toastShort(getContext(), String.format(getString(R.string.btr_field_empty_notice), getString(R.string.btr_leverage_times)));
            return;
        }
        // isZero also returns true for non-numeric text, so input such as "abc" gets the
        // zero-value notice rather than an exception.
        if (isZero(lever)) {//---------判断不可为0
            toastShort(getContext(), getString(R.string.btr_leverage_times_0_notice));
            return;
        }
        BigDecimal leverP = new BigDecimal(lever);
        if (leverP.compareTo(new BigDecimal(0)) == 0) {
            toastShort(getContext(), getString(R.string.btr_amount_0_notice));
            return;
        }
        //开仓价格
        String open = open_calculatorInputWidget.getInputVlue();
        if (TextUtils.isEmpty(open)) {
            toastShort(getContext(), String.format(getString(R.string.btr_field_empty_notice), getString(R.string.btr_opening_price)));
            return;
        }
        if (isZero(open)) {//---------判断不可为0
            toastShort(getContext(), getString(R.string.btr_position_opening_price_0_notice));
            return;
        }
        //持币量
        String amount = amount_calculatorInputWidget.getInputVlue();
        if (TextUtils.isEmpty(amount)) {
            toastShort(getContext(), String.format(getString(R.string.btr_field_empty_notice), getString(R.string.btr_position_quantity)));
            return;
        }
        if (isZero(amount)) {//---------判断不可为0
            toastShort(getContext(), getString(R.string.btr_position_opening_counts_0_notice));
            return;
        }
        //目标盈利
        String profit = profit_calculatorInputWidget.getInputVlue();
        if (TextUtils.isEmpty(profit)) {
            toastShort(getContext(), String.format(getString(R.string.btr_field_empty_notice), getString(R.string.btr_targeted_revenue)));
            return;
        }
        if (isZero(profit)) {//---------判断不可为0
            toastShort(getContext(), getString(R.string.btr_target_profit_0_notice));
            return;
        }
        //合约面值
        String contract = PairsInfoManager.getInstance().getContractFaceValue(ContractUtils.getCFlagPair(mCoin, mCurrency));

        // The face value is checked here too, because it comes from PairsInfoManager and not from
        // the user.
        if (isNotNumber(lever) || isNotNumber(open) || isNotNumber(contract) || isNotNumber(amount) || isNotNumber(profit)) {

        } else {
            //转化张数
            String sheet = new BigDecimal(amount).divide(new BigDecimal(contract), 2, BigDecimal.ROUND_DOWN).toPlainString();
            String occupy = CalculatorUtils.occupyBond(open, lever, sheet, contract);
            tv_occupy_bond.setText(occupy);
            String targetOutPrice = CalculatorUtils.targetClosePrice(open, profit, sheet, contractType, contract);
            tv_target_out_price.setText(targetOutPrice);
            // The rate is worked out from the margin string just shown, so it uses the same
            // rounding.
            String profitRate = CalculatorUtils.profitRate(profit, occupy);
            // Colours the rate: a positive value uses the rise colour, zero or negative uses the
            // fall colour.
            setTextColor(tv_profit_rate, profitRate, "%");
        }
    }

    /**
     * Hook that runs at the end of initViews; empty here so subclasses can add to set-up.
     */
    public void childInitView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_targeted_equity_view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initToolbar() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews(Bundle savedInstanceState) {
        // The listener is added before the first check(rb_left), so that initial check sets
        // contractType as well.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_left) {
                contractType = true;
            } else if (checkedId == R.id.rb_right) {
                contractType = false;
            }
        });
        radioGroup.check(R.id.rb_left);
        btn_submit.setOnClickListener(v -> {
            calculator();
        });
        createdview = true;
        tv_profit_rate.setText(getString(R.string.btr_zero_text) + "%");
        // Leverage starts at 2 until the user changes it.
        lever_calculatorInputWidget.setDefaultValue("2");
        //默认币对
        updtaTitle(SharedStatusUtils.getContractTradeTokenPairs(requireContext()));
        childInitView();
    }

    public boolean isNotNumber(String number) {
        return !NumberUtils.isNumber(number);
    }

    /**
     * Empty or non-numeric text counts as zero. Values are compared with compareTo, so "0.00"
     * counts as zero even though its scale differs from 0.
     */
    public boolean isZero(String number) {
        if (TextUtils.isEmpty(number)) {
            return true;
        }
        if (!NumberUtils.isNumber(number)) {
            return true;
        }
        return new BigDecimal(number).compareTo(new BigDecimal(0)) == 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results are applied; the pair travels in the "intent_for_result" extra.
        if (resultCode == Activity.RESULT_OK) {
            final String pair = data.getStringExtra("intent_for_result");
            updtaTitle(pair);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Clears earlier inputs and results each time the fragment is shown again after its views
        // exist.
        if (createdview) {
            reset();
        }
    }

    /**
     * text must parse as a BigDecimal; new BigDecimal throws NumberFormatException otherwise.
     */
    public void setTextColor(TextView textView, String text, String units) {
        if (new BigDecimal(text).compareTo(new BigDecimal(0)) > 0) {
            textView.setText(text + units);
            textView.setTextColor(KResManager.INSTANCE.getTcRiseColor());
        } else {
            textView.setText(text + units);
            textView.setTextColor(KResManager.INSTANCE.getTcFallColor());
        }
    }

    //市场切换
    public void updtaTitle(String pair) {
        // An empty pair keeps the current selection.
        if (TextUtils.isEmpty(pair)) {
            return;
        }
        mPair = pair;
        // Expects "BASE/QUOTE"; reading index 1 needs a slash in the string.
        String[] temArray = mPair.split("/");
        mCoin = temArray[0];
        mCurrency = temArray[1];
        mCoinSymbol.setText(AliasManager.getAliasPair(pair, ""));
        // Labels the quantity input with the base coin.
        amount_calculatorInputWidget.setNuit(mCoin);
    }
}
