/*
 * Drives a liquidation-price calculator screen. From a pair, long or short, leverage, opening
 * price and position amount, pressing submit shows the liquidation price and the position value.
 * Three pieces of state feed calculator: the radio listener keeps contractType, the leverage
 * watcher keeps startRate (100 ÷ leverage), and updtaTitle keeps stableRate from the pair's base
 * maintenance margin. calculator validates the inputs, turns the amount into a contract count
 * using the pair's face value, and passes everything to CalculatorUtils. Picking another pair goes
 * through a result activity whose reply reaches updtaTitle, and each onVisible after setup clears
 * the form.
 */
package com.velbetix.trade.contract.calculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.base.RxBaseFragment;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.manager.PairsInfoManager;
import com.velbetix.lib.model.PairInfoBean;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.util.ContractUtils;
import com.velbetix.trade.widget.CalculatorInputWidget;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang.math.NumberUtils;

public class CloseOutFragment extends RxBaseFragment {
    TextView tv_force_price;
    TextView tv_warehouse_value;
    TextView tv_actual_start_rate;
    protected TextView tv_actual_stable_rate;
    RadioGroup radioGroup;

    RadioButton rb_left;
    RadioButton rb_right;
    CalculatorInputWidget lever_calculatorInputWidget,
            open_calculatorInputWidget,
            amount_calculatorInputWidget;
    Button btn_submit;

    // 是否为多仓
    protected boolean contractType = true;
    /**
     * mPair holds the chosen pair as coin/currency, and mCoin and mCurrency hold its two parts.
     * Only updtaTitle sets them, and they are used to look up the face value and pair info.
     */
    protected String mPair, mCoin, mCurrency;
    /**
     * Set at the end of initViews, so onVisible calls reset only once the views are bound and the
     * listeners are registered.
     */
    private boolean createdView = false;

    /**
     * Both values are percent strings passed straight to CalculatorUtils.forcePrice. stableRate
     * stays 0.5 until updtaTitle finds pair info for the chosen pair.
     */
    private String startRate = "", stableRate = "0.5";
    private TextView mCoinSymbol;

    public static CloseOutFragment newInstance() {
        return new CloseOutFragment();
    }


    @Override
    public void initToolbar() {

    }

    private void reset() {
        tv_force_price.setText(getString(R.string.btr_zero_text));
        tv_warehouse_value.setText(getString(R.string.btr_zero_text));
        // Checking rb_left returns the form to the long side through the listener registered in
        // initViews.
        radioGroup.check(R.id.rb_left);
        lever_calculatorInputWidget.reset();
        open_calculatorInputWidget.reset();
        amount_calculatorInputWidget.reset();
    }

    /**
     * 根据杠杆来计算初始保证金率
     */
    private void showActualRate(String lever) {
        // A lever of "0" returns early and leaves the previous startRate and display in place. A
        // non-numeric lever is treated like an empty one.
        if (!TextUtils.isEmpty(lever) && NumberUtils.isNumber(lever)) {
            if (new BigDecimal(lever).compareTo(new BigDecimal(0)) == 0) {
                return;
            }
            // Example: lever 3 gives 100 ÷ 3 = 33.33, and lever 2 gives 50.00. The value is stored
            // without a percent sign, and forcePrice divides it by 100 again.
            String result = new BigDecimal("100").divide(new BigDecimal(lever), 2, RoundingMode.DOWN).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
            tv_actual_start_rate.setText(result);
            startRate = result;
        } else {
            tv_actual_start_rate.setText(getString(R.string.btr_zero_text));
            startRate = "0";
        }

    }

    @Override
    public void bindView() {
        super.bindView();
        tv_force_price = v(R.id.tv_force_price);
        tv_warehouse_value = v(R.id.tv_warehouse_value);
        tv_actual_start_rate = v(R.id.tv_actual_start_rate);
        tv_actual_stable_rate = v(R.id.tv_actual_stable_rate);
        radioGroup = v(R.id.radio_group);
        rb_left = v(R.id.rb_left);
        rb_right = v(R.id.rb_right);
        lever_calculatorInputWidget = v(R.id.lever_calculatorInputWidget);
        open_calculatorInputWidget = v(R.id.open_calculatorInputWidget);
        amount_calculatorInputWidget = v(R.id.amount_calculatorInputWidget);
        btn_submit = v(R.id.btn_submit);
        mCoinSymbol = v(R.id.tv_coin_symbol);
        // Tapping the coin selector opens the pair list with the current pair and request code 0.
        // The chosen pair comes back through onActivityResult.
        v(R.id.ll_select_coin, view -> Router.getMarketService().startContractPairListActivityForResult(this, mPair, 0));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered before the check call below, so the initial selection already sets
        // contractType.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_left) {// 多仓
                contractType = true;
            } else if (checkedId == R.id.rb_right) {// 空仓
                contractType = false;
            }
        });
        radioGroup.check(R.id.rb_left);

        btn_submit.setOnClickListener(view -> calculator());

        // 根据杠杆来计算初始保证金率
        lever_calculatorInputWidget.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the leverage recomputes startRate, so calculator uses the rate for
                // the text currently in the field.
                showActualRate(s.toString());
            }
        });

        createdView = true;
        lever_calculatorInputWidget.setDefaultValue("2");

        // Applies the last saved contract pair, filling mCoin, mCurrency, stableRate and the
        // amount unit before any calculation.
        updtaTitle(SharedStatusUtils.getContractTradeTokenPairs(getContext()));

        childInitView();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_close_out_view;
    }


    public void calculator() {
        //输入杠杆倍数
        String lever = lever_calculatorInputWidget.getInputVlue();
        // Each field is rejected first when empty and then when zero. isZero also counts
        // non-numeric text as zero, so such text gets the zero notice.
        if (TextUtils.isEmpty(lever)) {
            toastShort(getContext(), String.format(getString(R.string.btr_field_empty_notice), getString(R.string.btr_leverage_times)));
            return;
        }
        if (isZero(lever)) {
            toastShort(getContext(), getString(R.string.btr_leverage_times_0_notice));
            return;
        }

        //建仓价格
        String openPrice = open_calculatorInputWidget.getInputVlue();
        if (TextUtils.isEmpty(openPrice)) {
            toastShort(getContext(), String.format(getString(R.string.btr_field_empty_notice), getString(R.string.btr_opening_price)));
            return;
        }
        if (isZero(openPrice)) {
            toastShort(getContext(), getString(R.string.btr_position_opening_price_0_notice));
            return;
        }
        //仓位数量
        String amount = amount_calculatorInputWidget.getInputVlue();
        if (TextUtils.isEmpty(amount)) {
            toastShort(getContext(), String.format(getString(R.string.btr_field_empty_notice), getString(R.string.btr_position_quantity)));
            return;
        }
        if (isZero(amount)) {
            toastShort(getContext(), getString(R.string.btr_position_opening_counts_0_notice));
            return;
        }
        String pair = ContractUtils.getCFlagPair(mCoin, mCurrency);
        //合约面值
        String faceValue = PairsInfoManager.getInstance().getContractFaceValue(pair);
        // faceValue comes from pair info and is checked here for the first time. The other three
        // values have already passed isZero, which rejects non-numeric text. Any failure returns
        // without a message.
        if (isNotNumber(lever) || isNotNumber(openPrice) || isNotNumber(faceValue) || isNotNumber(amount))
            return;
        //合约数量
        String contractCount = new BigDecimal(amount).divide(new BigDecimal(faceValue), 2, BigDecimal.ROUND_DOWN).toPlainString();

        //强平价格
        String forcePrice = CalculatorUtils.forcePrice(openPrice, startRate, stableRate, contractType);
        tv_force_price.setText(forcePrice);

        //仓位价值
        String warehouseValue = CalculatorUtils.warehouseValue(openPrice, contractCount, faceValue);
        tv_warehouse_value.setText(warehouseValue);


    }

    public boolean isNotNumber(String p) {
        return !NumberUtils.isNumber(p);
    }

    /**
     * Returns true for empty and non-numeric text as well, so a single call guards against
     * unusable input. Values such as "0.00" also count as zero, because compareTo ignores scale.
     */
    public boolean isZero(String p) {
        if (TextUtils.isEmpty(p)) return true;
        if (!NumberUtils.isNumber(p)) return true;
        return new BigDecimal(p).compareTo(new BigDecimal(0)) == 0;
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // The flag keeps reset from running before initViews has set up the views and listeners.
        if (createdView) {
            reset();
        }
    }

    public void updtaTitle(String pair) {
        // An empty pair leaves all pair state, including stableRate, unchanged.
        if (TextUtils.isEmpty(pair))
            return;
        mPair = pair;
        // Expects the coin/currency form: for example, ABC/XYZ gives mCoin ABC and mCurrency XYZ.
        // Only the first two parts are used.
        String[] ss = pair.split("/");
        mCoin = ss[0];
        mCurrency = ss[1];

        mCoinSymbol.setText(AliasManager.getAliasPair(pair, ""));

        String pairInfoKey = ContractUtils.getCFlagPair(mCoin, mCurrency);
        PairInfoBean pairInfoBean = PairsInfoManager.getInstance().getPairInfo(pairInfoKey);
        if (pairInfoBean != null) {
            // The base maintenance margin is a fraction and is turned into a percentage: 0.005 ×
            // 100 = 0.500, stripped to 0.5.
            stableRate = pairInfoBean.getBase_maintenance_margin();
            stableRate = new BigDecimal(stableRate).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString();
        }
        // Shown even when no pair info is found, in which case the previous stableRate stays in
        // place.
        tv_actual_stable_rate.setText(stableRate);
        amount_calculatorInputWidget.setNuit(mCoin);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The selected pair comes back under the key intent_for_result. Any other result code
            // keeps the current pair.
            String pName = data.getStringExtra("intent_for_result");
            updtaTitle(pName);
        }
    }

    public void childInitView() {

    }

}
