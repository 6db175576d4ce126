/*
 * Drives a profit-and-loss calculator screen. From a pair, long or short, leverage, opening price,
 * closing price and position amount, it shows occupied margin, position value, profit or loss, and
 * return rate. The radio listener keeps contractType, updtaTitle keeps the pair and amount unit,
 * and calculator validates the inputs. It then turns the amount into a contract count with the
 * pair's face value and chains CalculatorUtils calls, feeding the occupyBond and profitLoss
 * results into profitRate. setTextColor colours the last two results by sign, and reset, run on
 * each onVisible after initViews, clears outputs, colours and inputs.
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

public class ProfitAndLossFragment extends RxBaseFragment {
    TextView tv_occupy_bond, tv_warehouse_value, tv_profit_loss_mount, tv_rate_of_return;

    RadioGroup radioGroup;

    RadioButton rb_left;
    RadioButton rb_right;
    CalculatorInputWidget lever_calculatorInputWidget,
            open_calculatorInputWidget,
            close_calculatorInputWidget,
            amount_calculatorInputWidget;
    Button btn_submit;

    // 是否为多仓
    protected boolean contractType = true;
    /**
     * Set in initViews, so onVisible calls reset only after the views and listeners exist.
     */
    private boolean createdView = false;
    /**
     * mPair holds the chosen pair as coin/currency, and mCoin and mCurrency hold its two parts.
     * updtaTitle sets them, and calculator uses them to find the face value.
     */
    protected String mPair, mCoin, mCurrency;
    private TextView mCoinSymbol;

    public static ProfitAndLossFragment newInstance() {
        return new ProfitAndLossFragment();
    }

    @Override
    public void initToolbar() {

    }


    @SuppressLint("SetTextI18n")
    private void reset() {
        tv_occupy_bond.setText(getString(R.string.btr_zero_text));
        tv_warehouse_value.setText(getString(R.string.btr_zero_text));
        tv_profit_loss_mount.setText(getString(R.string.btr_zero_text));
        // The neutral colour is restored along with the zero text, because setTextColor leaves a
        // rise or fall colour on the two result views.
        tv_profit_loss_mount.setTextColor(getResources().getColor(R.color.tc_primary));
        tv_rate_of_return.setText(getString(R.string.btr_zero_text) + "%");
        tv_rate_of_return.setTextColor(getResources().getColor(R.color.tc_primary));
        radioGroup.check(R.id.rb_left);

        lever_calculatorInputWidget.reset();
        open_calculatorInputWidget.reset();
        close_calculatorInputWidget.reset();
        amount_calculatorInputWidget.reset();
    }

    @Override
    public void bindView() {
        tv_occupy_bond = v(R.id.tv_occupy_bond);
        tv_warehouse_value = v(R.id.tv_warehouse_value);
        tv_profit_loss_mount = v(R.id.tv_profit_loss_mount);
        tv_rate_of_return = v(R.id.tv_rate_of_return);
        radioGroup = v(R.id.radio_group);
        rb_left = v(R.id.rb_left);
        rb_right = v(R.id.rb_right);
        lever_calculatorInputWidget = v(R.id.lever_calculatorInputWidget);
        open_calculatorInputWidget = v(R.id.open_calculatorInputWidget);
        close_calculatorInputWidget = v(R.id.close_calculatorInputWidget);
        amount_calculatorInputWidget = v(R.id.amount_calculatorInputWidget);
        btn_submit = v(R.id.btn_submit);
        mCoinSymbol = v(R.id.tv_coin_symbol);
        // Tapping the coin selector opens the pair list with the current pair and request code 0.
        // The choice returns through onActivityResult.
        v(R.id.ll_select_coin, view -> Router.getMarketService().startContractPairListActivityForResult(this, mPair, 0));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered before the check call below, so the initial selection already sets
        // contractType to long.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_left) {// 多仓
                contractType = true;
            } else if (checkedId == R.id.rb_right) {// 空仓
                contractType = false;
            }
        });
        radioGroup.check(R.id.rb_left);

        btn_submit.setOnClickListener(view -> calculator());

        createdView = true;
        // 盈利比率
        tv_rate_of_return.setText(getString(R.string.btr_zero_text) + "%");
        tv_occupy_bond.setFocusable(true);
        lever_calculatorInputWidget.setDefaultValue("2");
        // Applies the last saved contract pair, setting the pair fields and the amount unit before
        // any calculation.
        updtaTitle(SharedStatusUtils.getContractTradeTokenPairs(getContext()));

        childInitView();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profit_and_loss_view;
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

        // closeAmount holds the text of the closing-price field, as its notices show.
        String closeAmount = close_calculatorInputWidget.getInputVlue();
        if (TextUtils.isEmpty(closeAmount)) {
            toastShort(getContext(), String.format(getString(R.string.btr_field_empty_notice), getString(R.string.btr_position_closing_price)));
            return;
        }
        if (isZero(closeAmount)) {
            toastShort(getContext(), getString(R.string.btr_position_closing_price_0_notice));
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
        // All four inputs have already passed isZero, which rejects non-numeric text. A failure
        // here returns without a message.
        if (isNotNumber(lever) || isNotNumber(openPrice) || isNotNumber(closeAmount) || isNotNumber(amount))
            return;
        //合约面值
        String pair = ContractUtils.getCFlagPair(mCoin, mCurrency);
        String faceValue = PairsInfoManager.getInstance().getContractFaceValue(pair);
        //合约数量
        String contractCount = new BigDecimal(amount).divide(new BigDecimal(faceValue), 2, BigDecimal.ROUND_DOWN).toPlainString();

        //占用保证金
        String occupyBond = CalculatorUtils.occupyBond(openPrice, lever, contractCount, faceValue);
        tv_occupy_bond.setText(occupyBond);

        //仓位价值
        String warehouseValue = CalculatorUtils.warehouseValue(openPrice, contractCount, faceValue);
        tv_warehouse_value.setText(warehouseValue);
        //盈（亏）额
        String profitLoss = CalculatorUtils.profitLoss(openPrice, closeAmount, contractCount, contractType, faceValue);
        setTextColor(tv_profit_loss_mount, profitLoss, "");

        //盈利比率
        String profitRate = CalculatorUtils.profitRate(profitLoss, occupyBond);
        setTextColor(tv_rate_of_return, profitRate, "%");


    }

    public boolean isNotNumber(String p) {
        return !NumberUtils.isNumber(p);
    }

    /**
     * Returns true for empty and non-numeric text as well. Values such as "0.00" also count as
     * zero, because compareTo ignores scale.
     */
    public boolean isZero(String p) {
        if (TextUtils.isEmpty(p)) return true;
        if (!NumberUtils.isNumber(p)) return true;
        return new BigDecimal(p).compareTo(new BigDecimal(0)) == 0;
    }


    @SuppressLint("SetTextI18n")
    public void setTextColor(TextView textView, String str, String endStr) {
        // Only a strictly positive number takes the rise colour; zero, negative and non-numeric
        // strings all take the fall colour. The text is written the same way in both branches.
        if (NumberUtils.isNumber(str) && new BigDecimal(str).compareTo(new BigDecimal(0)) > 0) {
            //盈利
            textView.setText(str + endStr);
            textView.setTextColor(KResManager.INSTANCE.getTcRiseColor());
        } else {
            //亏损
            textView.setText(str + endStr);
            textView.setTextColor(KResManager.INSTANCE.getTcFallColor());
        }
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
        // An empty pair leaves the current pair and unit unchanged.
        if (TextUtils.isEmpty(pair))
            return;
        mPair = pair;
        // Expects the coin/currency form: for example, ABC/XYZ gives mCoin ABC and mCurrency XYZ.
        // Only the first two parts are used.
        String[] ss = pair.split("/");
        mCoin = ss[0];
        mCurrency = ss[1];
        mCoinSymbol.setText(AliasManager.getAliasPair(pair, ""));
        // No pair info is read here; the face value is looked up when calculator runs.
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
