/*
 * Keeps the quantity input of a contract order in step with the estimated cost shown beside it.
 * ContractModel.isUnit() picks one of two modes. In unit mode the input is a count of contracts
 * and the estimate is price × coinValue × count, shown in USDT. In the other mode the input is a
 * USDT amount, which is turned into whole contracts and shown with the amount-unit label.
 * setChildView must come first, and each setter then refreshes the estimate through updateMoney,
 * which also rewrites mDealNum.
 */
package com.velbetix.trade.contract.model;

import android.text.method.DigitsKeyListener;
import android.widget.TextView;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.mvp.ContractModel;

import java.math.BigDecimal;

import org.apache.commons.lang.math.NumberUtils;

public class CTradeNumProxy {

    /**
     * Value of one contract; price × coinValue is the USDT cost of one contract.
     */
    private String coinValue;
    private String price;
    public int mDealNum;
    private TextView tvUnit;
    private TextView tvMoney;
    private DigitEditText editNum;

    private final String pay_Flag = "≈ %1$s USDT";

    /**
     * The unit label is read from resources once, when the object is built.
     */
    private final String pay_Flag_unit = "≈ %1$s " + BaseApplication.instance.getString(R.string.btr_amount_unit);

    private int digit;

    /**
     * In USDT mode: input / (price × coinValue), rounded down to whole contracts. With price 50000
     * and coinValue 0.001, one contract costs 50, so 125 gives 2. A zero product returns "0".
     */
    public String getDealNum() {
        if (ContractModel.isUnit()) {
            return editNum.getText().toString();
        } else {
            String price = this.price;
            String number = editNum.getText().toString();
            if (!NumberUtils.isNumber(price)) {
                price = "0";
            }
            if (!NumberUtils.isNumber(number)) {
                number = "0";
            }
            BigDecimal enable = new BigDecimal(price).multiply(new BigDecimal(coinValue));
            if (enable.compareTo(BigDecimal.ZERO) != 0) {
                enable = new BigDecimal(number).divide(enable, 0, BigDecimal.ROUND_DOWN);
            }
            return enable.toPlainString();
        }
    }

    public String getPayUSDT(String price, String number) {
        String pay = "0";
        if (!NumberUtils.isNumber(price)) {
            price = "0";
        }
        if (!NumberUtils.isNumber(coinValue)) {
            coinValue = "0";
        }
        if (!NumberUtils.isNumber(number)) {
            number = "0";
        }
        if (ContractModel.isUnit()) {
            BigDecimal bigDecimal = new BigDecimal(number);
            //使用张作为中间值
            mDealNum = bigDecimal.intValue();
            // With price 50000, coinValue 0.001, 3 contracts and digit 2 this gives 150, shown as
            // "≈ 150.00 USDT".
            BigDecimal enable = new BigDecimal(price).multiply(new BigDecimal(coinValue)).multiply(bigDecimal);
            pay = String.format(pay_Flag, enable.setScale(digit, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            BigDecimal bigDecimal = new BigDecimal(getDealNum());
            //使用张作为中间值
            mDealNum = bigDecimal.intValue();
            pay = String.format(pay_Flag_unit, mDealNum);
        }
        return pay;
    }

    /**
     * updateUnitView dereferences editNum and tvUnit straight away, so all three views must be
     * non-null.
     */
    public void setChildView(TextView tvUnit, TextView tvMoney, DigitEditText editNum) {
        this.tvUnit = tvUnit;
        this.tvMoney = tvMoney;
        this.editNum = editNum;
        updateUnitView();
    }

    public void setCoinValue(String coinValue) {
        this.coinValue = coinValue;
        updateMoney();
    }

    public void setDigit(int digit) {
        this.digit = digit;
        updateMoney();
    }

    public void setPrice(String price) {
        this.price = price;
        updateMoney();
    }

    /**
     * Does nothing until setChildView has supplied the views, so setters may be called earlier.
     */
    public void updateMoney() {
        if (tvMoney != null && editNum != null) {
            tvMoney.setText(getPayUSDT(price, editNum.getText().toString()));
        }
    }

    public void updateUnitView() {
        // The first false disallows a sign; the second flag allows decimals only in USDT mode, so
        // a contract count stays whole.
        editNum.setKeyListener(DigitsKeyListener.getInstance(false, !ContractModel.isUnit()));
        if (ContractModel.isUnit()) {
            tvUnit.setText(R.string.btr_amount_unit);
        } else {
            tvUnit.setText("USDT");
        }
        updateMoney();
    }
}
