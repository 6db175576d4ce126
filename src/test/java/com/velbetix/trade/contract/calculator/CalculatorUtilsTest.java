package com.velbetix.trade.contract.calculator;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velbetix.lib.manager.BcContractUnit;
import com.velbetix.lib.model.PairInfoBean;
import com.velbetix.trade.bean.BaseCoinRateBean;
import com.velbetix.trade.contract.util.ContractUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Futures rules on numbers worked out by hand: the calculator's P&L, liquidation and target prices
 * (BTC/USDT, face value 0.001, so 500 contracts are 0.5 BTC), the order margin and the coin-unit
 * conversions of order and close amounts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalculatorUtilsTest {

    @Test
    public void profitAndLoss() {
        // Lever 20, open 60000, 500 contracts: margin 60000 × 500 × 0.001 ÷ 20 = 1500, value 30000.
        assertEquals("1500.00", CalculatorUtils.occupyBond("60000", "20", "500", "0.001"));
        assertEquals("30000.00", CalculatorUtils.warehouseValue("60000", "500", "0.001"));
        // Close 57000: (57000 − 60000) × 0.5 = −1500 long, +1500 short; ROE ∓100%.
        assertEquals("-1500.00", CalculatorUtils.profitLoss("60000", "57000", "500", true, "0.001"));
        assertEquals("1500.00", CalculatorUtils.profitLoss("60000", "57000", "500", false, "0.001"));
        assertEquals("-100.00", CalculatorUtils.profitRate("-1500.00", "1500.00"));
        // A gain below a cent is cut, not rounded: (60000.07 − 60000) × 1 × 0.001 = 0.00007 → 0.00.
        assertEquals("0.00", CalculatorUtils.profitLoss("60000", "60000.07", "1", true, "0.001"));
        // A zero margin gives a zero rate instead of a division error.
        assertEquals("0", CalculatorUtils.profitRate("10", "0"));
    }

    @Test
    public void liquidationAndTargetPrices() {
        // Lever 20 is an initial rate of 5%, maintenance 0.5%: (1 − 0.05 + 0.005) × 40000 = 38200 long, 1.045 × 40000 = 41800 short.
        assertEquals("38200.00", CalculatorUtils.forcePrice("40000", "5", "0.5", true));
        assertEquals("41800.00", CalculatorUtils.forcePrice("40000", "5", "0.5", false));
        // Lever 3: 33.3333% is cut to 0.3333, (1 − 0.3333 + 0.005) × 30000 = 20151.
        assertEquals("20151.00", CalculatorUtils.forcePrice("30000", "33.3333", "0.5", true));
        // A profit of 100 on 500 contracts of 0.001: 100 ÷ 500 ÷ 0.001 = 200 above or below the entry.
        assertEquals("40200.00", CalculatorUtils.targetClosePrice("40000", "100", "500", true, "0.001"));
        assertEquals("39800.00", CalculatorUtils.targetClosePrice("40000", "100", "500", false, "0.001"));
    }

    @Test
    public void orderMarginAndAmounts() {
        BaseCoinRateBean rate = new BaseCoinRateBean();
        rate.setMaker_fee("0.0005");
        PairInfoBean pair = new PairInfoBean();
        // 2 at 100 with lever 10 and maker fee 0.05%: 200 × (0.1 + 0.0005) = 20.1.
        assertEquals("20.1000", ContractUtils.calMargin("2", "100", "10", rate, pair).toPlainString());
        // 1 at 30000 with lever 3: 30000 × (0.333333333333 + 0.0005) rounded up at 4 places.
        assertEquals("10015.0000", ContractUtils.calMargin("1", "30000", "3", rate, pair).toPlainString());
        // No amount, or a zero lever, needs no margin.
        assertEquals(0, ContractUtils.calMargin("", "100", "10", rate, pair).signum());
        assertEquals(0, ContractUtils.calMargin("2", "100", "0", rate, pair).signum());

        boolean usdt = BcContractUnit.INSTANCE.getMIsUsdtUnit();
        try {
            BcContractUnit.INSTANCE.setMIsUsdtUnit(false);
            // In coin units an order of 0.5 at 30000.7 is 15000 contracts, whole ones only.
            assertEquals("15000", BcContractUnit.INSTANCE.getReqeustValue("0.5", "30000.7"));
            // Closing 2 of the 8 shown of a 1000-contract position closes 250; nothing for a zero amount.
            assertEquals("250", BcContractUnit.INSTANCE.getRequestValue2("2", "8", "1000"));
            assertEquals("0", BcContractUnit.INSTANCE.getRequestValue2("0", "8", "1000"));
            BcContractUnit.INSTANCE.setMIsUsdtUnit(true);
            assertEquals("0.5", BcContractUnit.INSTANCE.getReqeustValue("0.5", "30000.7"));
        } finally {
            BcContractUnit.INSTANCE.setMIsUsdtUnit(usdt);
        }
    }
}
