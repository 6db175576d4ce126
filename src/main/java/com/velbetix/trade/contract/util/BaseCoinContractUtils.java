/*
 * Static helpers for coin-margined contract maths. Each one parses string inputs with
 * BigDecimalUtils.getBigDecimalSafe, looks up the per-currency fee bean from
 * CoinContractRateManager and the price or volume digits from CoinContractDigitManager, and
 * returns liquidation prices, unrealized profit, margins, fees or the amount that can be opened.
 * Public methods taking isBuy dispatch to long or short variants, and overloads without a rate
 * bean fetch one and delegate. transBean fills a display bean from a position record, calling
 * calUnProfit when a ticker price is given. Results of the unit and digit helpers follow the
 * shared BcContractUnit.isUSDTUnit() setting, so they can change between calls.
 */
package com.velbetix.trade.contract.util;

import android.text.TextUtils;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.config.ValueConstant;
import com.velbetix.lib.manager.BcContractUnit;
import com.velbetix.lib.manager.CoinContractDigitManager;
import com.velbetix.lib.model.BaseCoinReposBean;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.DataUtils;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.bean.BaseCoinRateBean;
import com.velbetix.trade.bean.CustomRepoBean;
import com.velbetix.trade.manager.CoinContractRateManager;

import java.math.BigDecimal;

/**
 * 合约计算工具
 */
public class BaseCoinContractUtils {

    public static final int digit = 4;

    /**
     * One million; calForcePriceDown returns this value whenever its own quotient falls outside
     * the range (0, 1000000].
     */
    public static BigDecimal bigMill = new BigDecimal(1000000);

    /**
     * 计算爆仓价
     *
     * @param margin
     * @param debit
     * @param taker_fee
     * @param isBuy       做多
     * @return
     */
    public static BigDecimal calForcePrice(String currency, String margin, String debit, String taker_fee, boolean isBuy) {

        // Long positions use the Up variant and shorts the Down variant; both fetch the rate bean
        // for currency and return zero when it is missing or taker_fee is empty.
        if (isBuy) {

            return calForcePriceUp(currency, margin, debit, taker_fee);
        } else {
            return calForcePriceDown(currency, margin, debit, taker_fee);
        }
    }

    /**
     * Coin-denominated profit of an inverse contract. For a long it is number/oldPrice −
     * number/closePrice, each quotient truncated to 8 places, and for a short the sign flips.
     * Example: number 100, oldPrice 50, closePrice 100, long → 2 − 1 = 1; short → −1.
     */
    public static BigDecimal calUnProfit(String number, String oldPrice, String closePrice, boolean isBuy) {

        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;
        BigDecimal mNumber = BigDecimalUtils.getBigDecimalSafe(number);
        // The locals are crossed: mOldPrice holds closePrice and mClosePrice holds oldPrice. The
        // subtraction below is written against them, so the long result still comes out as
        // number/oldPrice − number/closePrice.
        BigDecimal mOldPrice = BigDecimalUtils.getBigDecimalSafe(closePrice);
        BigDecimal mClosePrice = BigDecimalUtils.getBigDecimalSafe(oldPrice);

        // Both prices are divisors, so a zero in either returns zero before any division.
        if (mOldPrice.compareTo(BigDecimal.ZERO) == 0 || mClosePrice.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }

        BigDecimal leftPrice = mNumber.divide(mOldPrice, 8, BigDecimal.ROUND_DOWN);
        BigDecimal rightPrice = mNumber.divide(mClosePrice, 8, BigDecimal.ROUND_DOWN);

        // rightPrice is number/oldPrice and leftPrice is number/closePrice; calSub subtracts left
        // from right for a long and the reverse for a short.
        return calSub(rightPrice, leftPrice, isBuy);
    }

    /**
     * 计算未实现盈亏
     *
     * @param number     合约币单位
     * @param oldPrice   开仓价格
     * @param closePrice 平仓价格
     * @param multi      是否做多
     * @return
     */
    public static BigDecimal calUnProfit2(String number, String oldPrice, String closePrice, boolean multi) {

        // Double-precision variant with a different formula: (closePrice·number/oldPrice −
        // number)/oldPrice, negated for a short. Example: number 100, oldPrice 50, closePrice 100
        // → (200 − 100)/50 = 2. Binary floating point can add rounding error that the BigDecimal
        // methods avoid.
        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;
        double mNumber = BigDecimalUtils.getBigDecimalSafe(number).doubleValue();
        double mOldPrice = BigDecimalUtils.getBigDecimalSafe(closePrice).doubleValue();
        double mClosePrice = BigDecimalUtils.getBigDecimalSafe(oldPrice).doubleValue();

        // mClosePrice here holds the oldPrice argument and is the divisor, so both values must be
        // non-zero.
        if (mOldPrice != 0 && mClosePrice != 0) {
            return BigDecimal.valueOf((mOldPrice * mNumber / mClosePrice - mNumber) / (mClosePrice) *
                    (multi ? 1 : -1));
        } else {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 计算成交均价
     *
     * @param fillNumber   报单数量
     * @param fillCurrency 成交货币数量
     * @param fillFee      手续费
     * @param fillFeeBase  手续费币种数量
     * @return
     */
    public static BigDecimal calcExceptedAvgPrice(String fillNumber, String fillCurrency, String fillFee, String fillFeeBase) {

        // Average fill price: (fillNumber + fillFee) divided by (fillNumber/fillCurrency +
        // fillFee/fillFeeBase), each step truncated to 12 places. Example: 1000, 0.1, 10, 0.001 →
        // 1010 / (10000 + 10000) = 0.0505.
        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;
        BigDecimal fillNumberBig = BigDecimalUtils.getBigDecimalSafe(fillNumber);
        BigDecimal fillCurrencyBig = BigDecimalUtils.getBigDecimalSafe(fillCurrency);

        // Only positive fill number and fill currency take the formula; zero or negative values
        // fall through to the else branch.
        if (fillNumberBig.compareTo(BigDecimal.ZERO) > 0 && fillCurrencyBig.compareTo(BigDecimal.ZERO) > 0) {
            BigDecimal fillNumberB = fillNumberBig.divide(fillCurrencyBig, 12, BigDecimal.ROUND_DOWN);

            BigDecimal exceptedFeeBig = BigDecimalUtils.getBigDecimalSafe(fillFee);
            BigDecimal exceptedFeeBaseBig = BigDecimalUtils.getBigDecimalSafe(fillFeeBase);

            // fillFeeBase is a divisor here, so it must parse to a non-zero value on this path.
            BigDecimal exceptedB = exceptedFeeBig.divide(exceptedFeeBaseBig, 12, BigDecimal.ROUND_DOWN);

            return fillNumberBig.add(exceptedFeeBig).divide(fillNumberB.add(exceptedB), 12, BigDecimal.ROUND_DOWN);
        } else {
            // This branch uses the BigDecimal string constructor rather than getBigDecimalSafe, so
            // fillFeeBase must be a plain numeric string when the fill values are not both
            // positive.
            return new BigDecimal(fillFeeBase);
        }
    }

    /**
     * Short liquidation price: (1 − feeRate)·price / (price/debit − taker_fee), truncated to the
     * pair's price digits. Example: price 100, debit 10, fee rate 0.001, taker_fee 0.5 → 99.9 /
     * 9.5 ≈ 10.515. feeRate comes from the rate bean, while taker_fee is the caller's value.
     */
    public static String calcDownForcePrice(String currency, String price, String debit, BigDecimal taker_fee) {

        BaseCoinRateBean rateBean = CoinContractRateManager.getInstance().getCoinRateBean(currency);
        if (rateBean == null || TextUtils.isEmpty(debit)) {

            // ValueConstant.DEFAULT_VALUE is returned as the display string when no rate bean
            // exists or debit is empty; callers get a string either way.
            return ValueConstant.DEFAULT_VALUE;
        }
        // txf is a fixed zero, so the (1 + txf) factor below is 1 and the sign check compares
        // against zero.
        BigDecimal txf = BigDecimal.ZERO;
        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;
        BigDecimal fee = BigDecimalUtils.getBigDecimalSafe(rateBean.getTaker_fee());
        BigDecimal position = BigDecimalUtils.getBigDecimalSafe(price);
        BigDecimal debitB = BigDecimalUtils.getBigDecimalSafe(debit);
        // debitB is a divisor and the bracketed denominator must also be non-zero; neither is
        // checked beyond debit being non-empty.
        BigDecimal result = BigDecimal.ONE.subtract(fee).multiply(position).divide(
                BigDecimal.ONE.add(txf).multiply(position).divide(debitB, 12, BigDecimal.ROUND_DOWN).subtract(taker_fee),
                CoinContractDigitManager.getInstance().getPriceDigit(currency), BigDecimal.ROUND_DOWN);
        // A negative quotient, which occurs when taker_fee exceeds price/debit, is shown as "0".
        if (result.compareTo(txf) < 0) {
            return "0";

        }
        return result.toPlainString();
    }

    /**
     * Long liquidation price: (1 + feeRate)·price / (price/debit + taker_fee), truncated to price
     * digits. Example: price 100, debit 10, fee rate 0.001, taker_fee 0.5 → 100.1 / 10.5 ≈ 9.533.
     */
    public static String calcUpForcePrice(String currency, String price, String debit, BigDecimal taker_fee) {

        BaseCoinRateBean rateBean = CoinContractRateManager.getInstance().getCoinRateBean(currency);
        if (rateBean == null || TextUtils.isEmpty(debit)) {

            return ValueConstant.DEFAULT_VALUE;
        }
        BigDecimal txf = BigDecimal.ZERO;
        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;
        BigDecimal fee = BigDecimalUtils.getBigDecimalSafe(rateBean.getTaker_fee());
        BigDecimal position = BigDecimalUtils.getBigDecimalSafe(price);
        BigDecimal debitB = BigDecimalUtils.getBigDecimalSafe(debit);

        BigDecimal result = BigDecimal.ONE.add(fee).multiply(position).divide(
                BigDecimal.ONE.subtract(txf).multiply(position).divide(debitB, 12, BigDecimal.ROUND_DOWN).add(taker_fee),
                CoinContractDigitManager.getInstance().getPriceDigit(currency), BigDecimal.ROUND_DOWN);

        if (result.compareTo(txf) < 0) {
            return "0";

        }
        return result.toPlainString();
    }


    /**
     * 实时爆仓价计算
     *
     * @param comparePrice 做多时 爆仓价格 - 做空时 手续费
     * @param dealPrice    最新成交价
     * @return
     */
    public static String calcUpDownCrossForcePrice(String currency, String comparePrice, String dealPrice, String autoMargin, String lastSize, BigDecimal currentPositionNum) {

        // Cross-margin liquidation price. pos is zero, so the multiplied term vanishes and the
        // divisor reduces to −currentPositionNum; the numerator is dealPrice − comparePrice −
        // feeRate·(comparePrice + dealPrice). Example: compare 100, deal 110, fee rate 0.001,
        // currentPositionNum −2 → (10 − 0.21)/2 = 4.895.
        BaseCoinRateBean rateBean = CoinContractRateManager.getInstance().getCoinRateBean(currency);
        if (rateBean == null || TextUtils.isEmpty(autoMargin) || TextUtils.isEmpty(lastSize)) {

            return ValueConstant.DEFAULT_VALUE;
        }

        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;
        BigDecimal aveopen_price = BigDecimalUtils.getBigDecimalSafe(comparePrice);
        BigDecimal price = BigDecimalUtils.getBigDecimalSafe(dealPrice);
        BigDecimal fee = BigDecimalUtils.getBigDecimalSafe(rateBean.getTaker_fee());
        BigDecimal pos = BigDecimal.ZERO;
        // autoMargin and lastSize are still used as divisors inside the zeroed term, so both must
        // parse to non-zero values or the divide throws before the multiply by zero.
        BigDecimal maintain_margin = BigDecimalUtils.getBigDecimalSafe(autoMargin);
        BigDecimal avail_margin = BigDecimalUtils.getBigDecimalSafe(lastSize);

        BigDecimal result_b = price.subtract(aveopen_price).subtract(fee.multiply(aveopen_price.add(price)));

        // currentPositionNum must be non-null and non-zero, since its negation ends up as the
        // whole divisor.
        BigDecimal result_m = currentPositionNum.negate()
                .add(pos.multiply(
                        (aveopen_price.divide(maintain_margin, 12, BigDecimal.ROUND_DOWN)
                                .add(price.divide(avail_margin, 12, BigDecimal.ROUND_DOWN)))
                                .subtract(aveopen_price.divide(maintain_margin, 12, BigDecimal.ROUND_DOWN))
                                .add(price.divide(avail_margin, 12, BigDecimal.ROUND_DOWN))));

        BigDecimal result = result_b.divide(result_m,
                CoinContractDigitManager.getInstance().getPriceDigit(currency),
                BigDecimal.ROUND_DOWN);

        // pos is zero here, so a negative result, such as any positive currentPositionNum with a
        // positive numerator, is shown as "0".
        if (result.compareTo(pos) < 0) {
           return "0";

        }
        return result.toPlainString();
    }

    /**
     * Fetches the rate bean for currency and delegates; use the five-argument form to supply a
     * bean directly.
     */
    public static BigDecimal calForcePriceUp(String currency, String margin, String debit, String taker_fee) {
        return calForcePriceUp(currency, margin, debit, taker_fee,
                CoinContractRateManager.getInstance().getCoinRateBean(currency));
    }

    /**
     * Long liquidation price from margin: (1 + feeRate)·margin / (margin/taker_fee + debit),
     * truncated to the pair's volume digits. Example: margin 100, fee rate 0.001, taker_fee 10,
     * debit 2 → 100.1 / 12 ≈ 8.34. taker_fee is only checked for emptiness, yet it is a divisor,
     * so it must be non-zero.
     */
    public static BigDecimal calForcePriceUp(String currency, String margin, String debit, String taker_fee, BaseCoinRateBean rateBean) {
        if (rateBean == null || TextUtils.isEmpty(taker_fee)) {
            return BigDecimal.ZERO;
        }
        BigDecimal leveraDi = BigDecimal.ONE;
        BigDecimal txf = BigDecimal.ZERO;

        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;

        BigDecimal tc = BigDecimalUtils.getBigDecimalSafe(margin);
        BigDecimal fee = BigDecimalUtils.getBigDecimalSafe(rateBean.getTaker_fee());
        BigDecimal last = BigDecimalUtils.getBigDecimalSafe(taker_fee);
        BigDecimal debitB = BigDecimalUtils.getBigDecimalSafe(debit);

        BigDecimal up = leveraDi.add(fee).multiply(tc);
        BigDecimal down = leveraDi.subtract(txf).multiply(tc).divide(last, 12, BigDecimal.ROUND_DOWN).add(debitB);

        BigDecimal result = up.divide(down, CoinContractDigitManager.getInstance().getVolDigit(currency), BigDecimal.ROUND_DOWN);
        // A negative quotient is clamped to zero.
        if (result.compareTo(BigDecimal.ZERO) == -1) {
            result = BigDecimal.ZERO;
        }
        return result;
    }

    public static BigDecimal calForcePriceDown(String currency, String margin, String debit, String taker_fee) {
        return calForcePriceDown(currency, margin, debit, taker_fee,
                CoinContractRateManager.getInstance().getCoinRateBean(currency));
    }

    /**
     * Short counterpart: (1 − feeRate)·margin / (margin/taker_fee − debit), truncated to volume
     * digits. Example: margin 100, fee rate 0.001, taker_fee 10, debit 2 → 99.9 / 8 = 12.4875.
     * With debit 12 the denominator is −2 and the result becomes bigMill.
     */
    public static BigDecimal calForcePriceDown(String currency, String margin, String debit, String taker_fee, BaseCoinRateBean rateBean) {
        if (rateBean == null || TextUtils.isEmpty(taker_fee)) {
            return BigDecimal.ZERO;
        }
        BigDecimal leveraDi = BigDecimal.ONE;
        BigDecimal txf = BigDecimal.ZERO;

        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;

        BigDecimal tc = BigDecimalUtils.getBigDecimalSafe(margin);
        BigDecimal fee = BigDecimalUtils.getBigDecimalSafe(rateBean.getTaker_fee());
        BigDecimal last = BigDecimalUtils.getBigDecimalSafe(taker_fee);
        BigDecimal debitB = BigDecimalUtils.getBigDecimalSafe(debit);

        BigDecimal up = leveraDi.subtract(fee).multiply(tc);
        BigDecimal down = leveraDi.add(txf).multiply(tc).divide(last, 12, BigDecimal.ROUND_DOWN).subtract(debitB);

        BigDecimal result = up.divide(down, CoinContractDigitManager.getInstance().getVolDigit(currency), BigDecimal.ROUND_DOWN);
        // Only a quotient strictly above zero and at most one million is returned as computed;
        // anything else, including a negative value, is replaced by bigMill.
        if (result.compareTo(BigDecimal.ZERO) == 1 &&
                result.compareTo(bigMill) != 1) {
            return result;
        } else {
            result = bigMill;
        }
        return result;
    }


    /**
     * Fetches the rate bean for currency and delegates to the five-argument form.
     */
    public static BigDecimal calMinMarginUp(String currency, String positionNum, String positionPrice, String takerFee) {
        return calMinMarginUp(currency, positionNum, positionPrice, takerFee,
                CoinContractRateManager.getInstance().getCoinRateBean(currency));
    }


    /**
     * Long minimum margin. takerFee is the divisor bcb, so zero or unparsable input returns zero
     * early.
     */
    public static BigDecimal calMinMarginUp(String currency, String positionNum, String positionPrice, String takerFee, BaseCoinRateBean rateBean) {
        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;

        BigDecimal bcb = BigDecimalUtils.getBigDecimalSafe(takerFee);
        if (rateBean == null || bcb.compareTo(BigDecimal.ZERO) == 0) {

            return BigDecimal.ZERO;
        }

        // positionPrice (sv) is a divisor in every term, so it must be non-zero. mir is sa × 0 and
        // stays zero, so amint is ((1 + feeRate)/bcb − 1/sv)·sa and tm is sa·feeRate/sv.
        BigDecimal sa = BigDecimalUtils.getBigDecimalSafe(positionNum);
        BigDecimal sp = BigDecimalUtils.getBigDecimalSafe(rateBean.getTaker_fee());
        BigDecimal sv = BigDecimalUtils.getBigDecimalSafe(positionPrice);


        //内圈值
        BigDecimal mir = sa.multiply(BigDecimal.ZERO).divide(sv, 12, BigDecimal.ROUND_DOWN);

        //仓位保留金
        BigDecimal amint = (BigDecimal.ONE.add(sp)).divide(bcb, 12, BigDecimal.ROUND_DOWN)
                .subtract(BigDecimal.ONE.divide(sv, 12, BigDecimal.ROUND_DOWN))
                .multiply(sa)
                .add(mir);

        //开平仓
        BigDecimal pmir = sa.multiply(sp).divide(sv, 12, BigDecimal.ROUND_DOWN);

        //总的开平仓钱
        BigDecimal tm = mir.add(pmir);

        // The larger of the two wins. Example: sa 100, feeRate 0.001, bcb 50, sv 40 → amint
        // (0.02002 − 0.025)·100 = −0.498, tm 0.0025, so 0.0025 is returned.
        if (amint.compareTo(tm) == -1) {
            amint = tm;
        }
        return amint;
    }


    /**
     * Fetches the rate bean for currency and delegates to the five-argument form.
     */
    public static BigDecimal calMinMarginDown(String currency, String positionNum, String positionPrice, String takerFee) {
        return calMinMarginDown(currency, positionNum, positionPrice, takerFee,
                CoinContractRateManager.getInstance().getCoinRateBean(currency));
    }

    /**
     * Short minimum margin, mirroring the long form: amint is ((feeRate − 1)/bcb + 1/sv)·sa, and
     * tm is (1 + 0)·pmir + mir, which equals sa·feeRate/sv.
     */
    public static BigDecimal calMinMarginDown(String currency, String positionNum, String positionPrice, String takerFee, BaseCoinRateBean rateBean) {
        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;

        BigDecimal bcb = BigDecimalUtils.getBigDecimalSafe(takerFee);
        if (rateBean == null || bcb.compareTo(BigDecimal.ZERO) == 0) {

            return BigDecimal.ZERO;
        }

        BigDecimal sa = BigDecimalUtils.getBigDecimalSafe(positionNum);// 仓位数量
        BigDecimal sp = BigDecimalUtils.getBigDecimalSafe(rateBean.getTaker_fee());// 手续费
        BigDecimal sv = BigDecimalUtils.getBigDecimalSafe(positionPrice);

        //内圈值
        BigDecimal mir = sa.multiply(BigDecimal.ZERO).divide(sv, 12, BigDecimal.ROUND_DOWN);

        //仓位保留金
        BigDecimal amint = sp.subtract(BigDecimal.ONE).divide(bcb, 12, BigDecimal.ROUND_DOWN)
                .add(BigDecimal.ONE.divide(sv, 12, BigDecimal.ROUND_DOWN))
                .multiply(sa)
                .add(mir);

        //开平仓
        BigDecimal pmir = sa.multiply(sp).divide(sv, 12, BigDecimal.ROUND_DOWN);

        //总的开平仓钱
        BigDecimal tm = BigDecimal.ONE.add(BigDecimal.ZERO)
                .multiply(pmir)
                .add(mir);

        // The same floor as the long form. Example: sa 100, feeRate 0.001, bcb 50, sv 40 → amint
        // (−0.01998 + 0.025)·100 = 0.502, which exceeds tm 0.0025 and is returned.
        if (amint.compareTo(tm) == -1) {
            amint = tm;
        }
        return amint;
    }


    /**
     * 计算最小保证金
     *
     * @param positionNum   仓位数量
     * @param positionPrice 仓位价值
     * @param takerFee      吃单手续费
     * @return
     */
    public static BigDecimal calMinMargin(String currency, String positionNum, String positionPrice, String takerFee, boolean isBuy) {
        // Same argument order for both sides; the rate bean is fetched inside each branch.
        if (isBuy) {
            return calMinMarginUp(currency, positionNum, positionPrice, takerFee);
        } else {
            return calMinMarginDown(currency, positionNum, positionPrice, takerFee);
        }
    }

    /**
     * 计算保证金
     *
     * @param total 仓位数量
     * @param price 价格
     * @return
     */
    public static BigDecimal calMargin(String currency, String total, String price, String takerFee, boolean isBuy) {
        // Both private variants reduce to 2·feeRate·total/price, so the side changes only which
        // method runs.
        if (isBuy) {
            return calMarginUp(currency, total, price, takerFee);
        } else {
            return calMarginDown(currency, total, price, takerFee);
        }
    }

    /**
     * A missing rate bean is replaced by a fresh BaseCoinRateBean, so the fee comes from that
     * empty bean rather than returning early.
     */
    private static BigDecimal calMarginDown(String currency, String total, String price, String takerFee) {
        BaseCoinRateBean rateBean = CoinContractRateManager.getInstance().getCoinRateBean(currency);
        if (rateBean == null) {
            rateBean = new BaseCoinRateBean();
        }
        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;
        BigDecimal toDeal = BigDecimalUtils.getBigDecimalSafe(price);

        if (toDeal.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }

        // Rounds up at 12 places, unlike the truncating divides elsewhere, so a positive amount is
        // not understated by truncation.
        BigDecimal todealAmount = BigDecimalUtils.getBigDecimalSafe(total).divide(toDeal, 12, BigDecimal.ROUND_UP);
        BigDecimal fee = BigDecimalUtils.getBigDecimalSafe(rateBean.getTaker_fee());

        // (1 + fee)·0 drops out, leaving (fee + fee)·amount. Example: total 1000, price 50000, fee
        // 0.0005 → 0.001 × 0.02 = 0.00002.
        return BigDecimal.ONE.add(fee).multiply(BigDecimal.ZERO).add(fee).add(fee)
                .multiply(todealAmount);
    }

    private static BigDecimal calMarginUp(String currency, String total, String price, String takerFee) {
        BaseCoinRateBean rateBean = CoinContractRateManager.getInstance().getCoinRateBean(currency);
        if (rateBean == null) {
            rateBean = new BaseCoinRateBean();
        }
        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;
        BigDecimal toDeal = BigDecimalUtils.getBigDecimalSafe(price);

        if (toDeal.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }

        BigDecimal todealAmount = BigDecimalUtils.getBigDecimalSafe(total).divide(toDeal, 12, BigDecimal.ROUND_UP);
        BigDecimal fee = BigDecimalUtils.getBigDecimalSafe(rateBean.getTaker_fee());

        // Same value as the short variant: two fees times total/price.
        return BigDecimal.ZERO.add(fee).add(fee)
                .multiply(todealAmount);
    }

    /**
     * 计算简易模式委托价格
     *
     * @param positionNum
     * @param requestMargin
     * @param takerFee
     * @return
     */
    public static BigDecimal calDealPrice(String positionNum, String requestMargin, BigDecimal takerFee, boolean isBuy) {

        // Simple-mode order price. A long gives pNum/(pNum/rMargin − takerFee) and a short gives
        // pNum/(pNum/rMargin + takerFee). Example: pNum 100, rMargin 10, takerFee 2 → long 12.5,
        // short ≈ 8.3333. rMargin must be non-zero once takerFee is non-zero.
        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;
        BigDecimal pNum = BigDecimalUtils.getBigDecimalSafe(positionNum);// 仓位数量
        BigDecimal rMargin = BigDecimalUtils.getBigDecimalSafe(requestMargin);// 自定义保证金

        // With a zero fee the margin value itself is returned unchanged.
        if (takerFee.compareTo(BigDecimal.ZERO) == 0) {

            return rMargin;
        }

        return pNum.divide(calSubPrice(pNum.divide(rMargin, 12, BigDecimal.ROUND_DOWN), takerFee, isBuy), 12, BigDecimal.ROUND_DOWN);
    }

    /**
     * 计算多空市场
     *
     * @param buy
     * @param sell
     * @return
     */
    public static BigDecimal calSub(BigDecimal buy, BigDecimal sell, boolean isUp) {

         // Long: buy − sell; short: sell − buy, so the same pair of values gives opposite signs.
         return isUp ? buy.subtract(sell) : sell.subtract(buy);
    }

    public static BigDecimal calSubPrice(BigDecimal buy, BigDecimal sell, boolean isUp) {

        // Unlike calSub, the short branch adds the operands instead of reversing the subtraction.
        return isUp ? buy.subtract(sell) : sell.add(buy);
    }

    public static String getUnit(String unit, String currency, IProduct product) {

        // The currency is shown only for coin-contract accounts in USDT-unit mode; every other
        // combination shows unit.
        return product.getAccountType() == TradeEnumType.AccountType.CONTRACT_COIN
                && BcContractUnit.INSTANCE.isUSDTUnit() ? currency : unit;
    }

    public static String getUnit(String unit, String currency) {

        // The alias is looked up from unit, and it is the value returned when USDT-unit mode is
        // off.
        String aliasSymbol = AliasManager.getAliasSymbol(unit);
        return BcContractUnit.INSTANCE.isUSDTUnit() ? currency : aliasSymbol;
    }


    /**
     * Fills bean from repoBean and returns the same instance. unit is a ticker price string stored
     * as tickerPrice; "0" means no price is available.
     */
    public static CustomRepoBean transBean(CustomRepoBean bean, BaseCoinReposBean repoBean, String unit, String price, String canPay) {

        int value_count = CoinContractDigitManager.getInstance().getPriceDigit(repoBean.getPair());
        int volDigit = CoinContractDigitManager.getInstance().getVolDigit(repoBean.getPair());
        bean.setPair(repoBean.getShowPair());
        bean.setOrigin_pair(repoBean.getPair());
        bean.setTickerPrice(unit);
        bean.setLeverage_real(repoBean.getLeverage());
        bean.setPrice(ContractUtils.getFormDeciaml(repoBean.getPrice(), value_count));
        bean.setMargin(ContractUtils.getFormDeciaml(repoBean.getMargin(), volDigit));// 保证金值

        bean.setUnit(BcContractUnit.INSTANCE.getUnit(bean.getSymbol(), bean.getCurrency()));
        bean.setBigMargin(BigDecimalUtils.INSTANCE.getBigDecimalSafe(repoBean.getMargin()));
        // Only order side 1 counts as long here, whereas isBuy below also accepts side 4.
        bean.setBuy(repoBean.getOrder_side() == 1);

        bean.setAvail_margin(canPay);
        bean.setOrder_side(repoBean.getOrder_side());
        // price is the mark price, formatted with thousand separators and truncated to price
        // digits.
        bean.setMarkPrice(DataUtils.formatThousandDown(price, value_count));
        bean.setPrice_force(DataUtils.formatNoZero(repoBean.getPrice_force(), value_count, false));
        bean.setTag(repoBean);
        // Every "5" in the pair is removed, then the text before the first "_" is kept; "5BTC_USD"
        // becomes "BTC".
        bean.setMarginCoin(repoBean.getPair().replace("5", "").split("_")[0]);

        int lever = repoBean.getLeverage();
        bean.setCross(repoBean.isCross());
        // The leverage is inserted into the cross or fixed label, chosen by the position's isCross
        // flag.
        if (repoBean.isCross()) {
            bean.setLever(String.format(BaseApplication.instance.getString(R.string.btr_cross_margin_s),
                    String.valueOf(lever)));
        } else {
            bean.setLever(String.format(BaseApplication.instance.getString(R.string.btr_fixed_margin_s),
                    String.valueOf(lever)));
        }

        // Without a ticker price, quantities are converted with the position price and profit
        // fields get placeholder text and are cleared.
        if (TextUtils.equals(unit, "0")) {
            bean.setContract(BcContractUnit.INSTANCE.getValue(repoBean.getContractValue(), repoBean.getPrice(), volDigit));
            bean.setCanSellNum(BcContractUnit.INSTANCE.getValue(repoBean.getCanClose(), repoBean.getPrice(), volDigit));
            bean.setProfitClose(BcContractUnit.INSTANCE.getValue(repoBean.getProfitClose(), repoBean.getPrice(), volDigit));
            bean.setUnprofitClose(BcContractUnit.INSTANCE.getValue(repoBean.getUnprofitClose(), repoBean.getPrice(), volDigit));
            bean.setPrefix(BaseApplication.instance.getString(R.string.bcm_default_show_text));
            bean.setRate(BaseApplication.instance.getString(R.string.bcm_default_show_text) + "%");
            bean.setLose(false);
            bean.clearUnProfit();
        } else {
            // Here the ticker price in unit drives the conversion of each quantity.
            bean.setContract(BcContractUnit.INSTANCE.getValue(repoBean.getContractValue(), unit, volDigit));
            bean.setCanSellNum(BcContractUnit.INSTANCE.getValue(repoBean.getCanClose(), unit, volDigit));
            bean.setProfitClose(BcContractUnit.INSTANCE.getValue(repoBean.getProfitClose(), unit, volDigit));
            bean.setUnprofitClose(BcContractUnit.INSTANCE.getValue(repoBean.getUnprofitClose(), unit, volDigit));

            //盈亏
            BigDecimal unProfit = BaseCoinContractUtils.calUnProfit(repoBean.getContractValue(), repoBean.getPrice(), unit, bean.isBuy());

            // unProfit comes from calUnProfit with contract value as number, position price as
            // opening price and the ticker as closing price. The rate is formatted against the
            // position margin, and a negative profit sets lose.
            bean.setUnProfit(unProfit);
            bean.setRate(ContractUtils.getProfixRateForm(unProfit.toPlainString(), repoBean.getMargin()) + "%");
            bean.setPrefix(NumberFormatUtils.thousandNoZero(unProfit, volDigit));
            bean.setLose(unProfit.compareTo(BigDecimal.ZERO) == -1);
        }

        return bean;
    }

    /**
     * 获取可开仓的数量
     * @param debit 没用
     * @param lastPrice 最新交易价格
     * @param contrackVal 合约价值
     * @param availMargin 可用保证金
     * @param isCross 是否是全仓BTC
     * @param rateBean 费率
     */
    public static BigDecimal getCanDealAmountLong(String debit, String lastPrice, String contrackVal, String availMargin, Boolean isCross, BaseCoinRateBean rateBean) {
        // Long open-able amount. Parameter roles differ from their names: lastPrice is the
        // dividend, availMargin sets the rate 1/availMargin, and contrackVal is the cross
        // multiplier. debit takes no part in the maths. A zero contrackVal or availMargin returns
        // zero.
        if (rateBean == null || TextUtils.isEmpty(lastPrice) || TextUtils.isEmpty(contrackVal) ) {
            return BigDecimal.ZERO;
        }
        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;
        BigDecimal lastBigPrice = BigDecimalUtils.getBigDecimalSafe(contrackVal);
        if(lastBigPrice.compareTo(BigDecimal.ZERO) == 0){
            return BigDecimal.ZERO;
        }
        BigDecimal positionValue = BigDecimalUtils.getBigDecimalSafe(lastPrice);
        BigDecimal contrackValBig = BigDecimalUtils.getBigDecimalSafe(availMargin);
        if(contrackValBig.compareTo(BigDecimal.ZERO) == 0){
            return BigDecimal.ZERO;
        }
        // This is 1 / availMargin, treated as zero when not positive. An availMargin that parses
        // to zero returns zero before this divide.
        BigDecimal rawmaintainMix = BigDecimal.ONE.divide(contrackValBig,12,BigDecimal.ROUND_DOWN);
        if(BigDecimal.ZERO.compareTo(rawmaintainMix) != -1){
            rawmaintainMix = BigDecimal.ZERO;
        }
        BigDecimal total_txf = BigDecimalUtils.getBigDecimalSafe(rateBean.getTaker_fee());

        // Divisor is two taker fees plus the rate. Example: lastPrice 1, availMargin 100, feeRate
        // 0.0005 → 1/0.011 = 90.9090 at 4 places; with isCross and contrackVal 10 → 909.0900.
        BigDecimal sp = total_txf.add(total_txf).add(rawmaintainMix);
        BigDecimal canPay = positionValue.divide(sp,4,BigDecimal.ROUND_DOWN);

        // isCross is a Boolean unboxed here, so it must be non-null.
        return isCross ? canPay.multiply(lastBigPrice).setScale(4,BigDecimal.ROUND_DOWN) : canPay;
    }

    // 获取空仓能开出的数量
    public static BigDecimal getCanDealAmountShort(String mUnprofitCloseVal, String lastValue, String mContractVal, String contractVal, Boolean isCross, BaseCoinRateBean rateBean) {
        // Short open-able amount. lastValue is the dividend, contractVal sets the rate r =
        // 1/contractVal (clamped at zero), and mContractVal is the cross multiplier and cancels
        // inside autoMaintainrate. mUnprofitCloseVal takes no part in the maths.
        if (rateBean == null || TextUtils.isEmpty(lastValue) || TextUtils.isEmpty(mContractVal) ) {
            return BigDecimal.ZERO;
        }
        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;
        BigDecimal lastBigPrice = BigDecimalUtils.getBigDecimalSafe(mContractVal);
        if(lastBigPrice.compareTo(BigDecimal.ZERO) == 0){
            return BigDecimal.ZERO;
        }
        BigDecimal positionValue = BigDecimalUtils.getBigDecimalSafe(lastValue);
        BigDecimal contrackValBig = BigDecimalUtils.getBigDecimalSafe(contractVal);
        if(contrackValBig.compareTo(BigDecimal.ZERO) == 0){
            return BigDecimal.ZERO;
        }
        BigDecimal rawmaintainMix = BigDecimal.ONE.divide(contrackValBig,12,BigDecimal.ROUND_DOWN);
        if(BigDecimal.ZERO.compareTo(rawmaintainMix) != -1){
            rawmaintainMix = BigDecimal.ZERO;
        }
        BigDecimal total_txf = BigDecimalUtils.getBigDecimalSafe(rateBean.getTaker_fee());
        BigDecimal PLRate = BigDecimal.ONE.add(total_txf);
        BigDecimal sp_alias = BigDecimal.ONE.subtract(rawmaintainMix);//  1-维持保证金率
        // When 1 − r is not positive, fre_mul becomes zero and autoMaintainrate reduces to r
        // alone.
        BigDecimal fre_mul = sp_alias.compareTo(BigDecimal.ZERO) == 1 ? lastBigPrice.multiply(PLRate).divide(sp_alias,12,BigDecimal.ROUND_DOWN) : BigDecimal.ZERO;

        // 用于计算简易账户最小保证金比例
        BigDecimal autoMaintainrate = fre_mul.multiply(total_txf).divide(lastBigPrice,12,BigDecimal.ROUND_DOWN).add(rawmaintainMix);
        // The divisor is fee + (1 + fee)·fee/(1 − r) + r. Example: contractVal 100, fee 0.0005,
        // lastValue 1 → about 0.0110053, so canPay ≈ 90.865.
        BigDecimal canPay = positionValue.divide(total_txf.add(autoMaintainrate),4 ,BigDecimal.ROUND_DOWN);

        return isCross ? canPay.multiply(lastBigPrice).setScale(4,BigDecimal.ROUND_DOWN) : canPay;
    }

    /**
     * debit is passed as the currency key for the rate-bean lookup.
     */
    public static BigDecimal getCanDealAmountLong(String debit, String lastPrice, String contrackVal, String availMargin, Boolean isCross) {
        return getCanDealAmountLong(debit,lastPrice,contrackVal,availMargin, isCross,
                CoinContractRateManager.getInstance().getCoinRateBean(debit));
    }



    /**
     * mUnprofitCloseVal is passed as the currency key for the rate-bean lookup.
     */
    public static BigDecimal getCanDealAmountShort(String mUnprofitCloseVal, String lastValue, String mContractVal, String contractVal, Boolean isCross) {
        return getCanDealAmountShort(mUnprofitCloseVal, lastValue, mContractVal, contractVal, isCross,
                CoinContractRateManager.getInstance().getCoinRateBean(mUnprofitCloseVal));
    }

    public static boolean isBuy(int orderSide) {

        // Sides 1 and 4 count as long; every other value is short.
        return orderSide == 1 || orderSide == 4;
    }

    /**
     * 计算仓位保证金
     *
     * @param currency 合约ID如：BTC/USDT
     * @param total
     * @param price    均价
     * @return
     */
    public static BigDecimal calcPositionMargin(String currency, String total, String price, boolean isBuy) {

        // Both branches compute feeRate·total/price, so the side changes only which method runs.
        if (isBuy) {

            return calcUpPositionMargin(currency, total, price);
        } else {
            return calcDownPositionMargin(currency, total, price);
        }
    }

    /**
     * m1 is zero, so the result is the taker fee rate times total/price truncated to 12 places.
     * Example: total 1000, price 50000, fee 0.0005 → 0.00001.
     */
    private static BigDecimal calcUpPositionMargin(String currency, String total, String price) {

        BaseCoinRateBean rateBean = CoinContractRateManager.getInstance().getCoinRateBean(currency);
        if (rateBean == null) {
            rateBean = new BaseCoinRateBean();
        }
        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;
        BigDecimal toDeal = BigDecimalUtils.getBigDecimalSafe(price);

        if (toDeal.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }

        BigDecimal todealMaopen = BigDecimalUtils.getBigDecimalSafe(total).divide(toDeal, 12, BigDecimal.ROUND_DOWN);
        BigDecimal m1 = BigDecimal.ZERO;
        BigDecimal opentxf_total_txf = BigDecimal.ZERO.add(BigDecimalUtils.getBigDecimalSafe(rateBean.getTaker_fee()));

        return m1.add(opentxf_total_txf)
                .multiply(todealMaopen);
    }

    /**
     * 空仓仓位保证金
     *
     * @param currency
     * @param total
     * @param price
     * @return
     */
    private static BigDecimal calcDownPositionMargin(String currency, String total, String price) {
        // A missing rate bean falls back to a fresh BaseCoinRateBean; a zero price returns zero
        // before the divide.
        BaseCoinRateBean rateBean = CoinContractRateManager.getInstance().getCoinRateBean(currency);
        if (rateBean == null) {
            rateBean = new BaseCoinRateBean();
        }
        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;
        BigDecimal toDeal = BigDecimalUtils.getBigDecimalSafe(price);

        if (toDeal.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }

        BigDecimal todealMaopen = BigDecimalUtils.getBigDecimalSafe(total).divide(toDeal, 12, BigDecimal.ROUND_DOWN);
        BigDecimal m1 = BigDecimal.ZERO;
        BigDecimal opentxf = BigDecimal.ZERO.add(BigDecimalUtils.getBigDecimalSafe(rateBean.getTaker_fee()));
        // fee·m1 is zero, so this equals the fee rate and the result matches the long variant.
        BigDecimal opentxf_total_txf = opentxf.add(opentxf.multiply(m1));
        return todealMaopen.multiply(opentxf_total_txf);
    }

    /**
     * 初始保证金
     *
     * @param total
     * @param toDeal
     * @return
     */
    public static BigDecimal calcMaintainMargin(String currency, String total, String toDeal) {
        // The amount is multiplied by zero, so whenever this returns normally the value is zero;
        // the zero-price branch avoids the divide.
        BaseCoinRateBean rateBean = CoinContractRateManager.getInstance().getCoinRateBean(currency);
        if (rateBean == null) {
            rateBean = new BaseCoinRateBean();
        }
        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;
        BigDecimal dealPrice = BigDecimalUtils.getBigDecimalSafe(toDeal);

        if (dealPrice.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }

        BigDecimal todealAmount = BigDecimalUtils.getBigDecimalSafe(total).divide(dealPrice, 12, BigDecimal.ROUND_DOWN);

        return todealAmount.multiply(BigDecimal.ZERO);
    }

    /**
     * Unlike the margin helpers, a missing rate bean returns zero here instead of falling back to
     * an empty bean.
     */
    public static BigDecimal calcTakerFee(String currency, String total, String toDeal) {
        BaseCoinRateBean rateBean = CoinContractRateManager.getInstance().getCoinRateBean(currency);
        if (rateBean == null) {
            return BigDecimal.ZERO;
        }
        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;
        BigDecimal todealAmount = BigDecimalUtils.getBigDecimalSafe(total);
        BigDecimal dealPrice = BigDecimalUtils.getBigDecimalSafe(toDeal);

        // Zero or negative prices return zero before dividing.
        if (dealPrice.compareTo(BigDecimal.ZERO) <= 0) {
            return BigDecimal.ZERO;
        }

        BigDecimal top = BigDecimalUtils.getBigDecimalSafe(rateBean.getTaker_fee());

        // feeRate × total/price, truncated to 12 places. Example: total 100, price 40000, fee
        // 0.0005 → 0.00000125.
        return top.multiply(todealAmount.divide(dealPrice, 12, BigDecimal.ROUND_DOWN)).setScale(12, BigDecimal.ROUND_DOWN);
    }

    /**
     * The pair selects the price digits, and the price string is formatted with thousand
     * separators.
     */
    public static String formPrice(String price, String pair) {
        return DataUtils.formatThousand(price, CoinContractDigitManager.getInstance().getPriceDigit(pair), false);
    }

    public static String getFlagPair(String mCurrency, String symbol) {

        // Builds the flag pair used as the digit-manager key, for example ("BTC", "USD") →
        // "5BTC_USD".
        return "5".concat(mCurrency).concat("_").concat(symbol);
    }

    public static String getFlagPair(String pairShow) {

        // "BTC/USD" → "5BTC_USD"; any string that does not split into exactly two parts is
        // returned unchanged.
        String[] s = pairShow.split("/");
        return s.length == 2 ? getFlagPair(s[0], s[1]) : pairShow;
    }

    /**
     * 传递单个 货币 精度
     *
     * @param mCurrency
     * @param mSymbol
     * @param product
     * @return
     */
    public static int getUnitDigit(String mCurrency, String mSymbol, IProduct product) {
        // Four digits is the fallback when either half of the pair is empty.
        if (TextUtils.isEmpty(mCurrency) || TextUtils.isEmpty(mSymbol)) {


            return 4;
        }

        return getUnitDigit(product.requestPair(mCurrency, mSymbol), product);
    }

    public static int getUnitDigit(String instrument_id, IProduct product) {
        // USDT-unit mode always uses zero digits; otherwise the product supplies the digits, with
        // 3 passed as the second argument.
        return BcContractUnit.INSTANCE.isUSDTUnit() ? 0 : product.getDigits(instrument_id, 3);
    }

    /**
     * Flag-pair version of the product overload, with the same fallback of four digits for empty
     * input.
     */
    public static int getUnitDigit(String currency, String symbol) {
        if (TextUtils.isEmpty(currency) || TextUtils.isEmpty(symbol)) {

            return 4;
        }

        return getUnitDigit(getFlagPair(currency, symbol));
    }

    /**
     * 传递 带_的合约 转换精度 （简体风格）
     *
     * @param flag_pair
     * @return
     */
    public static int getUnitDigit(String flag_pair) {
        // Volume digits are keyed by the "5"-prefixed flag pair, so a plain pair may not match.
        return BcContractUnit.INSTANCE.isUSDTUnit() ? 0 : CoinContractDigitManager.getInstance().getVolDigit(flag_pair);
    }

    /**
     * 获取合约币
     *
     * @param contractVal
     * @param price
     * @param currency
     * @return
     */
    public static String getContractValue(String contractVal, String price, String currency) {

        // currency is handed straight to getUnitDigit(String), which expects the flag-pair form.
        return getContractValue(contractVal, price, getUnitDigit(currency));
    }


    /**
     * Delegates to the stop-limit status text in ContractUtils.
     */
    public static String getPendStatus(int status) {

        return ContractUtils.getStopLimitPendStatus(status);
    }

    /**
     * 根据美元合约状态判断
     *
     * @param contractVal
     * @param price
     * @param digit
     * @return
     */

    public static String getContractValue(String contractVal, String price, int digit) {


        // In USDT-unit mode the contract value is only formatted, and price is ignored.
        if (BcContractUnit.INSTANCE.isUSDTUnit()) {

            return DataUtils.formatThousand(contractVal, digit, false);
        }

        BigDecimalUtils BigDecimalUtils = com.velbetix.lib.utils.BigDecimalUtils.INSTANCE;
        BigDecimal bigPrice = BigDecimalUtils.getBigDecimalSafe(price);

        // A zero price returns contractVal unchanged; otherwise contractVal/price is truncated to
        // digit places, for example 1000/50000 with digit 4 → 0.0200.
        return bigPrice.compareTo(BigDecimal.ZERO) == 0 ? contractVal : BigDecimalUtils.getBigDecimalSafe(contractVal)
                .divide(bigPrice, digit, BigDecimal.ROUND_DOWN).toPlainString();
    }
}
