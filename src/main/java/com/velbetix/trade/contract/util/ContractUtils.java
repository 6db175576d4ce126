/*
 * Static helpers for contract trading screens: margin, fee and tradable-amount estimates,
 * unrealized profit and return rate, isolated and cross liquidation (force close) prices, order
 * status labels, login and agreement gates, and the mapping of a raw position into a display bean.
 * Text inputs are parsed with BigDecimalUtils.getBigDecimalSafe, and fee rates and pair settings
 * come from TradeFeeManager and PairsInfoManager. transBean chains calMaintainMargin,
 * calcTakerFee, the isolated force price, calUnProfitUSDT and getProfixRateForm for one position.
 * Cross positions get their shared force price afterwards from calcCrossForceClosePrice, which
 * reads the unrealized profit that transBean stores on each bean.
 */
package com.velbetix.trade.contract.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.net.BaseRequestModel;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.config.ValueConstant;
import com.velbetix.lib.db.Account;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.manager.PairsInfoManager;
import com.velbetix.lib.manager.UContractUnit;
import com.velbetix.lib.model.BaseCoinReposBean;
import com.velbetix.lib.model.PairInfoBean;
import com.velbetix.lib.network.net.NetConfigKt;
import com.velbetix.lib.product.ContractProduct;
import com.velbetix.lib.shared.SharedUserUtils;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.DataUtils;
import com.velbetix.lib.widget.BottomSheetDialog;
import com.velbetix.trade.R;
import com.velbetix.trade.bean.BaseCoinRateBean;
import com.velbetix.trade.bean.CustomRepoBean;
import com.velbetix.trade.contract.open.OpenContractTradeFragment;
import com.velbetix.trade.contract_coin.CoinRepositoriesFragment;
import com.velbetix.trade.contract_u.UCRepositoriesFragment;
import com.velbetix.trade.manager.TradeFeeManager;
import com.velbetix.trade.widget.dialog.CommAgreementDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang.math.NumberUtils;

/**
 * 合约工具类
 */
public class ContractUtils {

    /**
     * 逐仓全仓
     */
    public static final int type_cross = 1;
    /**
     * Isolated mode value; isCross tests only for 1, so 0 and any unknown mode value are all
     * treated as not cross.
     */
    public static final int type_fixed = 0;

    private static final BigDecimal BIG_TWO = new BigDecimal("2");
    private static final RoundingMode DEFAULT_ROUNDING_MODE = RoundingMode.DOWN;//向下取值
    /**
     * Scale of the intermediate divisions in calDealPrice and the can-deal amount methods, and the
     * final scale of calcTakerFee.
     */
    private static final int DEFAULT_SCALE = 12;//默认保留位

    /**
     * 计算加算价格
     *
     * @param marginText 保证金
     * @param feeText    手续费
     * @param price      价格
     * @return 加算后的价格
     */
    public static BigDecimal calDealPrice(String marginText, String feeText, BigDecimal price, boolean isbuy) {
        BigDecimal margin = BigDecimalUtils.INSTANCE.getBigDecimalSafe(marginText);//保证金
        BigDecimal fee = BigDecimalUtils.INSTANCE.getBigDecimalSafe(feeText);//手续费
        // A zero price returns the parsed fee unchanged, not zero.
        if (price.compareTo(BigDecimal.ZERO) == 0) {
            return fee;
        }
        // Returning the zero margin here also keeps the division below from throwing
        // ArithmeticException.
        if (margin.compareTo(BigDecimal.ZERO) == 0) {
            return margin;
        }
        // price / margin truncated to 12 places, e.g. price 100 and margin 4 give 25; with fee 1 a
        // buy then yields 26 and a sell yields -24.
        BigDecimal amount = price.divide(margin, DEFAULT_SCALE, RoundingMode.DOWN);
        return calSubPrice(fee, amount, isbuy);
    }


    /**
     * 计算加减后的结果
     */
    public static BigDecimal calSubPrice(BigDecimal right, BigDecimal left, boolean isbuy) {
        // Argument order matters: a buy returns left + right, a sell returns right - left, so
        // right 1 and left 25 give 26 or -24.
        if (isbuy) {//多单计算
            return left.add(right);
        }
        return right.subtract(left);
    }

    /**
     * 计算保证金
     */
    public static BigDecimal calMargin(String amountText, String priceText, String levelText, String symbol) {
        // Either lookup may come back null; the overload then returns zero rather than failing.
        BaseCoinRateBean coinBean = TradeFeeManager.getInstance().getCoinRateBean(symbol);
        PairInfoBean pairInfoBean = PairsInfoManager.Companion.getInstance().getPairInfo(symbol);
        return calMargin(amountText, priceText, levelText, coinBean, pairInfoBean);
    }

    /**
     * 计算保证金
     *
     * @param amountText 合约张数
     * @param priceText  价格
     * @param levelText  杠杆倍数
     */
    public static BigDecimal calMargin(String amountText, String priceText, String levelText,
                                       BaseCoinRateBean coinRateBean, PairInfoBean pairInfoBean) {
        BigDecimal zero = BigDecimal.ZERO;
        // Empty text or a missing rate or pair bean yields zero instead of an error.
        if (TextUtils.isEmpty(amountText) || TextUtils.isEmpty(priceText) || TextUtils.isEmpty(levelText)) {
            return zero;
        }
        if (coinRateBean == null || pairInfoBean == null) {
            return zero;
        }
        BigDecimal amount = BigDecimalUtils.INSTANCE.getBigDecimalSafe(amountText);//合约张数
        // Zero amount, price or leverage each short-circuit to zero; the leverage check also
        // guards the 1 / level division below.
        if (amount.compareTo(zero) == 0) {
            return zero;
        }
        BigDecimal price = BigDecimalUtils.INSTANCE.getBigDecimalSafe(priceText);//开仓价格
        if (price.compareTo(zero) == 0) {
            return zero;
        }
        BigDecimal level = BigDecimalUtils.INSTANCE.getBigDecimalSafe(levelText);//杠杆
        if (level.compareTo(zero) == 0) {
            return zero;
        }
        // Only the maker rate is used here, whatever the order type.
        BigDecimal fee = BigDecimalUtils.INSTANCE.getBigDecimalSafe(coinRateBean.getMaker_fee());//手续费率
        // The compensation factor is fixed at zero, so it adds nothing to the rate sum.
        BigDecimal foct = zero;//补偿系数
        // price × amount × (1/level + maker fee), rounded up to 4 places; e.g. price 100, amount
        // 2, level 10, fee 0.0004 give 200 × 0.1004 = 20.08.
        return price.multiply(amount)
                .multiply(BigDecimal.ONE.divide(level, 12, DEFAULT_ROUNDING_MODE)
                        .add(fee).add(foct))
                .setScale(4, RoundingMode.UP);
    }

    /**
     * 计算未实现的收益,单位 USDT
     *
     * @param contractValueText 每张合约的面值
     * @param openPriceText     开仓价格
     * @param currentPriceText  当前标记价格
     * @return 未实现收益
     */
    public static BigDecimal calUnProfitUSDT(String contractValueText, String openPriceText, String currentPriceText, boolean isbuy) {
        BigDecimal contractValue = BigDecimalUtils.INSTANCE.getBigDecimalSafe(contractValueText);
        BigDecimal current = BigDecimalUtils.INSTANCE.getBigDecimalSafe(currentPriceText);
        BigDecimal openPrice = BigDecimalUtils.INSTANCE.getBigDecimalSafe(openPriceText);
        // A zero current or open price yields zero profit.
        if (current.compareTo(BigDecimal.ZERO) != 0
                && openPrice.compareTo(BigDecimal.ZERO) != 0) {
            // calSub gives current - open for a buy and open - current for a sell, scaled by
            // contract value and truncated toward zero to 4 places; value 0.5, open 100, current
            // 110 give 5 for a buy and -5 for a sell.
            return contractValue.multiply(calSub(openPrice, current, isbuy))
                    .setScale(4, RoundingMode.DOWN).stripTrailingZeros();
        }
        return BigDecimal.ZERO;

    }


    /**
     * 计算两个数字相减的结果，多单为 b - a，空单为 a - b
     */
    public static BigDecimal calSub(BigDecimal a, BigDecimal b, boolean isbuy) {
        if (isbuy) {
            return b.subtract(a);
        }
        return a.subtract(b);
    }

    /**
     * Both an empty id and the text "0" count as no position.
     */
    public static boolean hasPositionId(String positionId) {
        return !TextUtils.isEmpty(positionId) && !TextUtils.equals("0", positionId);
    }


    public static double getValueDouble(String value) {
        // Empty or non-numeric text returns 0 rather than letting parseDouble throw.
        if (!TextUtils.isEmpty(value) && NumberUtils.isNumber(value)) {
            return Double.parseDouble(value);
        }
        return 0;
    }


    /**
     * 格式化价格
     */
    public static String formPrice(String price, String symbol) {
        // Uses the symbol's configured price precision as the number of decimals.
        int point = PairsInfoManager.getInstance().getPriceDigit(symbol);
        return DataUtils.formatThousand(price, point, false);
    }


    /**
     * 判断仓位信息是否是全仓
     */
    public static boolean isCross(int order_model) {
        // Matches type_cross; every other value counts as isolated.
        return 1 == order_model;
    }


    public static boolean checkAndOpenContract(Context mContext) {
        // Returns true only for a logged-in user; otherwise the login screen is started and false
        // is returned.
        if (!AccountManager.getInstance().isLogin()) {
            Router.getAccountService().startLogin(mContext);
            return false;
        }
        return true;
    }

    public static boolean checkMarginAuthentication(Context mContext) {
        if (!AccountManager.getInstance().isLogin()) {
            Router.getAccountService().startLogin(mContext);
            return false;
        }
        // Without a credit account the agreement dialog is shown and false is returned at once,
        // before the user answers; the caller has to check again later.
        if (!AccountManager.getInstance().getAccount().isOpenCreditAccount()) {
            BaseRequestModel requestModel = NetConfigKt.getOpen_margintrading().build(mContext);
            CommAgreementDialog dialog = new CommAgreementDialog(mContext, requestModel, result -> {
                // A result of 0 marks the stored account as having a credit account, so the next
                // call passes this check.
                if (result == 0) {
                    Account account = AccountManager.getInstance().getAccount();
                    account.setOpen_credit_account(1);
                    AccountManager.getInstance().updateAccount(account, account.getId());
                }
            });
            dialog.show();
            return false;
        }
        return true;
    }

    public static boolean isBondAuthentication(Context context) {
        if (!AccountManager.getInstance().isLogin()) {
            return false;
        }
        // True only when real-name status is exactly 3 and open_bonds is 1; status 1 and every
        // other state return false.
        Account account = AccountManager.getInstance().getAccount();
        if (account.getIs_real_name() == 1) {
            return false;
        }
        if (account.getIs_real_name() != 3) {
            return false;
        }
        return account.getOpen_bonds() == 1;
    }


    public static String getStopLimitPendStatus(int status) {
        // Codes 1 to 5 map to localized labels; any other code gives an empty string.
        switch (status) {
            case 1:
                return BaseApplication.instance.getString(R.string.bcm_not_trigger);
            case 2:
                return BaseApplication.instance.getString(R.string.bcm_in_trigger);
            case 3:
                return BaseApplication.instance.getString(R.string.bcm_triggered);
            case 4:
                return BaseApplication.instance.getString(R.string.bcm_canceled);
            case 5:
                return BaseApplication.instance.getString(R.string.bcm_sys_cancel);
        }
        return "";
    }

    public static String getTracePendStatus(int status) {
        // Unlike the stop-limit mapping, 1 and 2 both show not triggered, 3 and 6 both show
        // triggered, and no in-trigger label is used.
        switch (status) {
            case 1:
            case 2:
                return BaseApplication.instance.getString(R.string.bcm_not_trigger);
            case 3:
            case 6:
                return BaseApplication.instance.getString(R.string.bcm_triggered);
            case 4:
                return BaseApplication.instance.getString(R.string.bcm_canceled);
            case 5:
                return BaseApplication.instance.getString(R.string.bcm_sys_cancel);
        }
        return "";
    }


    public static BigDecimal calcExceptedAvgPrice(String contract_exist, String cost_price_exist, String contract_new, String price_new) {
        BigDecimal contract_exist_d = BigDecimalUtils.INSTANCE.getBigDecimalSafe(contract_exist);
        BigDecimal cost_price_exist_d = BigDecimalUtils.INSTANCE.getBigDecimalSafe(cost_price_exist);
        // A weighted average is only computed when the existing quantity and cost price are both
        // positive; otherwise the new price is returned as is.
        if (contract_exist_d.compareTo(BigDecimal.ZERO) > 0 && cost_price_exist_d.compareTo(BigDecimal.ZERO) > 0) {

            BigDecimal contract_new_d = BigDecimalUtils.INSTANCE.getBigDecimalSafe(contract_new);
            BigDecimal price_new_d = BigDecimalUtils.INSTANCE.getBigDecimalSafe(price_new);
            // (existing qty × cost + new qty × new price) / total qty at 12 places; 10 at 100 plus
            // 5 at 130 give 1650 / 15 = 110.
            return (contract_exist_d.multiply(cost_price_exist_d))
                    .add(contract_new_d.multiply(price_new_d))
                    .divide(contract_exist_d.add(contract_new_d), 12, RoundingMode.DOWN);
        }
        return BigDecimalUtils.INSTANCE.getBigDecimalSafe(price_new);
    }

    /**
     * 格式化精度
     *
     * @param num   原始值
     * @param scale 精度
     */
    public static String getFormDeciaml(String num, int scale) {
        // null or non-numeric input makes the constructor throw, which is caught so "--" is
        // returned.
        try {
            BigDecimal decimal = new BigDecimal(num);
            // ROUND_UP rounds away from zero, then trailing zeros are dropped: "1.2301" at scale 3
            // gives "1.231", "1.2000" at scale 4 gives "1.2".
            return decimal.setScale(scale, BigDecimal.ROUND_UP).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
        }
        return "--";
    }

    /**
     * 格式化收益率
     *
     * @param profix 收益
     * @param margin 保证金
     */
    public static String getProfixRateForm(String profix, String margin) {
        try {
            BigDecimal profixBigDecimal = new BigDecimal(profix);
            BigDecimal marginBigDecimal = new BigDecimal(margin);
            // A zero margin returns "0" before the division could throw.
            if (marginBigDecimal.compareTo(new BigDecimal("0")) == 0) {
                return "0";
            }
            // profit / margin at 10 places, times 100, truncated to 2 places; profit 5 and margin
            // 20.08 give 24.90, shown as "24.9". Unparsable input returns "--".
            return profixBigDecimal.divide(marginBigDecimal, 10, RoundingMode.DOWN)
                    .multiply(new BigDecimal(100))
                    .setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
        }
        return "--";
    }

    /**
     * 获取展示的币对
     */
    public static String getShowPair(String base) {
        // Alias lookup is called with an empty string as its second argument.
        return AliasManager.getAliasPair(base, "");
    }

    /**
     * 获取成交保证金
     */
    public static BigDecimal getCanDealAmountLongNew(String num, String openPrice, String price, String level, Boolean isBtcPair,
                                                     BaseCoinRateBean coinRateBean, PairInfoBean pairInfoBean) {
        // Divides the funds in num by a per-unit cost, so the result is a count of units;
        // pairInfoBean is only checked for null.
        BigDecimal result = BigDecimal.ZERO;
        if (coinRateBean == null || pairInfoBean == null) {
            return result;
        }
        if (TextUtils.isEmpty(num) || TextUtils.isEmpty(openPrice) || TextUtils.isEmpty(price)) {
            return result;
        }

        BigDecimal factor_compensation = BigDecimal.ZERO;//补偿系数
        BigDecimal limit_price = BigDecimalUtils.INSTANCE.getBigDecimalSafe(openPrice);
        if (limit_price.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal mark_price = BigDecimalUtils.INSTANCE.getBigDecimalSafe(price);
        if (mark_price.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal quantity = BigDecimalUtils.INSTANCE.getBigDecimalSafe(num);
        if (quantity.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal leverage = BigDecimalUtils.INSTANCE.getBigDecimalSafe(level);
        if (leverage.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        // When mark is above the limit price the per-unit cost is limit × (1/leverage + maker);
        // num 1000, limit 100, mark 110, leverage 10, maker 0.0004 give 1000 / 10.04 =
        // 99.601593625498.
        if (mark_price.compareTo(limit_price) > 0) {
            BigDecimal maker_rate = BigDecimalUtils.INSTANCE.getBigDecimalSafe(coinRateBean.getMaker_fee());
            BigDecimal amount_ctTemp = BigDecimal.ONE.divide(leverage, 12, DEFAULT_ROUNDING_MODE).add(maker_rate)
                    .add(factor_compensation);
            BigDecimal amount_ct = limit_price.multiply(amount_ctTemp);
            result = quantity.divide(amount_ct, DEFAULT_SCALE, BigDecimal.ROUND_DOWN);
        } else {
            BigDecimal taker_rate = BigDecimalUtils.INSTANCE.getBigDecimalSafe(coinRateBean.getTaker_fee());
            // limit/leverage + limit × taker + limit × 0 - mark + limit; since mark ≤ limit here,
            // mark - limit is never positive. Limit and mark 100, leverage 10, taker 0.0006 give
            // 10.06 and 1000 / 10.06 = 99.403578528827.
            BigDecimal amount_ctTemp1 = limit_price.divide(leverage, 12, DEFAULT_ROUNDING_MODE).add(limit_price.multiply(taker_rate))
                    .add(limit_price.multiply(factor_compensation)).subtract(mark_price).add(limit_price);
            result = quantity.divide(amount_ctTemp1, DEFAULT_SCALE, BigDecimal.ROUND_DOWN);
        }
        // For BTC pairs the unit count is converted back by multiplying by the limit price.
        if (isBtcPair) {
            result = result.multiply(limit_price);
        }
        return result;
    }

    /**
     * 获取成交保证金
     */
    public static BigDecimal getCanDealAmountShortNew(String num, String openPrice, String price, String level, Boolean isBtcPair,
                                                      BaseCoinRateBean coinRateBean, PairInfoBean pairInfoBean) {
        // Mirror of the long calculation with the price comparison and the mark price sign
        // reversed.
        BigDecimal result = BigDecimal.ZERO;
        if (coinRateBean == null || pairInfoBean == null) {
            return result;
        }
        if (TextUtils.isEmpty(num) || TextUtils.isEmpty(openPrice) || TextUtils.isEmpty(price)) {
            return result;
        }

        BigDecimal factor_compensation = BigDecimal.ZERO;//补偿系数
        BigDecimal limit_price = BigDecimalUtils.INSTANCE.getBigDecimalSafe(openPrice);
        if (limit_price.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal mark_price = BigDecimalUtils.INSTANCE.getBigDecimalSafe(price);
        if (mark_price.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal quantity = BigDecimalUtils.INSTANCE.getBigDecimalSafe(num);
        if (quantity.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal leverage = BigDecimalUtils.INSTANCE.getBigDecimalSafe(level);
        if (leverage.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        // A mark price below the limit price uses the maker-rate formula, as the long case does
        // for a mark price above it.
        if (mark_price.compareTo(limit_price) < 0) {
            BigDecimal maker_rate = BigDecimalUtils.INSTANCE.getBigDecimalSafe(coinRateBean.getMaker_fee());
            BigDecimal amount_ctTemp = BigDecimal.ONE.divide(leverage, 12, DEFAULT_ROUNDING_MODE).add(maker_rate)
                    .add(factor_compensation);
            BigDecimal amount_ct = limit_price.multiply(amount_ctTemp);
            result = quantity.divide(amount_ct, DEFAULT_SCALE, BigDecimal.ROUND_DOWN);
        } else {
            BigDecimal taker_rate = BigDecimalUtils.INSTANCE.getBigDecimalSafe(coinRateBean.getTaker_fee());
            // Here mark ≥ limit, so mark - limit adds a non-negative term; limit 100, mark 105,
            // leverage 10, taker 0.0006 give 15.06 and 1000 / 15.06 = 66.401062416998.
            BigDecimal amount_ctTemp1 = limit_price.divide(leverage, 12, DEFAULT_ROUNDING_MODE).add(limit_price.multiply(taker_rate))
                    .add(limit_price.multiply(factor_compensation)).add(mark_price).subtract(limit_price);
            result = quantity.divide(amount_ctTemp1, DEFAULT_SCALE, BigDecimal.ROUND_DOWN);
        }
        if (isBtcPair) {
            result = result.multiply(limit_price);
        }
        return result;
    }


    public static void showOpenContractTradeDialog(FragmentActivity activity) {
        // Users who already agreed to the risk notice go straight to the exam dialog; others get
        // the bottom sheet hosting OpenContractTradeFragment.
        if (SharedUserUtils.isAgreedOpenContractTradeRiskNotice()) {
            OpenContractTradeFragment.Companion.openExamDialog(activity);
        } else {
            BottomSheetDialog.Companion.show(activity, -1, OpenContractTradeFragment.class);
        }
    }

    public static String getCFlagPair(String pair, String marketType) {
        // Pair "ABC" and market type "USDT" give "4ABC_USDT"; transBean strips the "4" and takes
        // the part after "_" as the margin coin.
        return "4".concat(pair).concat("_").concat(marketType);
    }

    public static String calcIsolatedForceClosePrice(String pair, String orderPrice, String OrderMargin, String priceText, boolean isbuy) {
        // orderPrice goes where the helpers expect a quantity and priceText where they expect a
        // price.
        BigDecimal maintain_margin = calMaintainMargin(pair, orderPrice, priceText, isbuy);
        BigDecimal fee = calcTakerFee(pair, orderPrice, priceText);
        // For a sell the quantity text gets a leading minus, so the private overload adds the
        // margin buffer to the price instead of subtracting it.
        return calcIsolatedForceClosePrice(pair, priceText, OrderMargin, maintain_margin, fee, !isbuy?"-"+orderPrice:orderPrice);
    }

    /**
     * 逐仓强平价格 = 价格 - (保证金 - 维持保证金) / 数量
     */
    private static String calcIsolatedForceClosePrice(String pair, String priceText, String margin, BigDecimal maintainmargin, BigDecimal fee, String quantity) {
        // Precision comes from ContractProduct for the pair; the quantity must be non-zero, since
        // the division below has no zero check.
        int digits = ContractProduct.INSTANCE.getDigits(pair, 1);
        BigDecimal price = BigDecimalUtils.INSTANCE.getBigDecimalSafe(priceText);
        BigDecimal maintain = BigDecimalUtils.INSTANCE.getBigDecimalSafe(margin);
        BigDecimal amount = BigDecimalUtils.INSTANCE.getBigDecimalSafe(quantity);
        // price - (margin - maintenance margin) / quantity, half-up to the pair digits; price 100,
        // margin 10, maintenance 0.5, quantity 2 give 95.25, and quantity -2 gives 104.75.
        BigDecimal result = price.subtract(maintain.subtract(maintainmargin).divide(amount, digits, RoundingMode.HALF_UP));
        result = result.stripTrailingZeros();
        // A zero or negative result is shown as "0".
        if (result.compareTo(BigDecimal.ZERO) > 0) {
            return result.toPlainString();
        }
        return "0";
    }

    /**
     * 维持保证金基数
     */
    public static BigDecimal calMaintainMargin(String pair, String quantity, String enterPrice, boolean is_buy) {
        // A missing rate bean or pair info yields zero maintenance margin.
        BaseCoinRateBean coinRateBean = TradeFeeManager.getInstance().getCoinRateBean(pair);
        if (null == coinRateBean) {
            return BigDecimal.ZERO;
        }
        PairInfoBean bean = PairsInfoManager.getInstance().getPairInfo(pair);
        if (null == bean) {
            return BigDecimal.ZERO;
        }
        BigDecimal baseM = BigDecimalUtils.INSTANCE.getBigDecimalSafe(bean.getBase_maintenance_margin());//基础维持保证金
        BigDecimal fundRate = BigDecimal.ZERO;
        // The funding rate is only read while a repositories fragment instance exists; otherwise
        // it stays zero.
        CoinRepositoriesFragment currentInstance = UCRepositoriesFragment.Companion.getCurrentInstance();
        if (currentInstance != null) {
            fundRate = BigDecimalUtils.INSTANCE.getBigDecimalSafe(currentInstance.getMMarkPriceFundRateManager().getFundRate(pair));//资金费率
        }
        // 基础维持保证金 + 有利的资金费用
        if (
                (fundRate.compareTo(BigDecimal.ZERO) > 0 && is_buy) ||
                        (fundRate.compareTo(BigDecimal.ZERO) < 0 && !is_buy)
        ) {
            baseM = baseM.add(fundRate.abs());
        }
        BigDecimal value = BigDecimalUtils.INSTANCE.getBigDecimalSafe(quantity);//合约面值
        BigDecimal markPrice = BigDecimalUtils.INSTANCE.getBigDecimalSafe(enterPrice);//标记价格
        // quantity × price × rate with no rounding; 2 × 100 × 0.0051 give 1.02.
        return value.multiply(markPrice).multiply(baseM);
    }


    /**
     * Taker费率，计算预平收费
     * <p>
     * 计算规则：合约面值 * 价格 * Taker费率
     */
    public static BigDecimal calcTakerFee(String pair, String quantity, String enterPrice) {
        BaseCoinRateBean coinRateBean = TradeFeeManager.getInstance().getCoinRateBean(pair);
        // A missing rate bean gives zero fee.
        if (null == coinRateBean) {
            return BigDecimal.ZERO;
        }
        BigDecimal consF = BigDecimalUtils.INSTANCE.getBigDecimalSafe(coinRateBean.getTaker_fee());
        BigDecimal value = BigDecimalUtils.INSTANCE.getBigDecimalSafe(quantity);//合约面值
        BigDecimal markPrice = BigDecimalUtils.INSTANCE.getBigDecimalSafe(enterPrice);//标记价格
        // quantity × price × taker rate truncated to 12 places; 2 × 100 × 0.0006 give 0.12.
        BigDecimal positionValue = value.multiply(markPrice);
        BigDecimal fee = positionValue.multiply(consF);
        return fee.setScale(DEFAULT_SCALE, DEFAULT_ROUNDING_MODE);
    }


    /**
     * 全仓强平价格，两个方向的仓位使用同一个强平价格
     */
    public static void calcCrossForceClosePrice(CustomRepoBean dataSell, CustomRepoBean dataBuy, BigDecimal freezeOrderAmount) {
        // The price is computed once and written to each non-null side, so both sides of a cross
        // position always show the same value.
        String forcePrice = calcCrossForcePrice(dataSell, dataBuy, freezeOrderAmount);
        if (dataSell != null) {
            dataSell.setPrice_force(forcePrice);
        }
        if (dataBuy != null) {
            dataBuy.setPrice_force(forcePrice);
        }
    }


    public static String calcCrossForcePrice(CustomRepoBean dataSell, CustomRepoBean dataBuy, BigDecimal freezeOrderAmount) {
        BigDecimal sellContract = BigDecimal.ZERO;
        BigDecimal sellNetPrice = BigDecimal.ZERO;
        BigDecimal buyContract = BigDecimal.ZERO;
        BigDecimal buyNetPrice = BigDecimal.ZERO;

        BigDecimal sellUnProfit = BigDecimal.ZERO;
        BigDecimal buyUnProfit = BigDecimal.ZERO;
        String pair = "";

        BaseCoinReposBean sellTag = null, buyTag = null;
        if (dataSell != null) {
            sellTag = dataSell.getTag();
            sellUnProfit = dataSell.getUnProfit();//未实现盈亏
        }
        if (dataBuy != null) {
            buyTag = dataBuy.getTag();
            buyUnProfit = dataBuy.getUnProfit();//未实现盈亏
        }
        // When both sides are present, the pair comes from the buy side because it is assigned
        // last.
        if (sellTag != null) {
            sellContract = BigDecimalUtils.INSTANCE.getBigDecimalSafe(sellTag.getQuantity());
            sellNetPrice = BigDecimalUtils.INSTANCE.getBigDecimalSafe(sellTag.getPrice());
            pair = sellTag.getPair();
        }
        if (buyTag != null) {
            buyContract = BigDecimalUtils.INSTANCE.getBigDecimalSafe(buyTag.getQuantity());
            buyNetPrice = BigDecimalUtils.INSTANCE.getBigDecimalSafe(buyTag.getPrice());
            pair = buyTag.getPair();
        }


        // Quantities are summed as given; a zero total, including both sides absent, returns the
        // default value text.
        BigDecimal allContracts = sellContract.add(buyContract);
        if (allContracts.compareTo(BigDecimal.ZERO) == 0) {
            return ValueConstant.DEFAULT_VALUE;
        }

        // The sell entry price is used whenever the total is positive, the buy price only when it
        // is negative.
        BigDecimal netPrice = allContracts.compareTo(BigDecimal.ZERO) > 0 ? sellNetPrice : buyNetPrice;
        // 两个方向对冲部分的价差
        BigDecimal hedgeDiff = sellContract.abs().min(buyContract.abs()).multiply(buyNetPrice.subtract(sellNetPrice));
        int digits = ContractProduct.INSTANCE.getDigits(pair, 1);
        // netPrice - (frozen amount + hedge - both unrealized profits) / total qty; sell 1 at 100,
        // frozen 10, unrealized -2 give 100 - 12 = 88. Non-positive results show "0".
        BigDecimal result = netPrice.subtract(freezeOrderAmount.add(hedgeDiff).subtract(sellUnProfit).subtract(buyUnProfit)
                .divide(allContracts, digits, RoundingMode.HALF_UP));
        result = result.stripTrailingZeros();
        if (result.compareTo(BigDecimal.ZERO) > 0) {
            return result.toPlainString();
        }
        return "0";
    }

    /**
     * 获取逐仓全仓
     */
    public static String getLeverTxt(Context context, String lever, boolean isCross, boolean isOnePosition) {
        // Margin mode label followed by the lever and "X", e.g. the cross label then "10X".
        return String.format("%s%sX", getMarginModeText(context, isCross), lever);
    }

    /**
     * 全仓/逐仓 描述
     */
    public static String getMarginModeText(Context context, boolean isCross) {
        return isCross ? context.getString(R.string.bcm_cross_margin) : context.getString(R.string.bcm_fixed_margin);
    }

    public static String getLeverTxt(String lever) {
        // "10" becomes "10X"; a null lever gives "nullX" through string concatenation.
        return lever + "X";
    }

    public static String getPositionId(String positionId) {
        // Ids longer than 8 characters keep only their last 8; shorter ids and null come back
        // unchanged.
        if (positionId != null && positionId.length() > 8) {
            return positionId.substring(positionId.length() - 8);
        }
        return positionId;
    }

    /**
     * 将仓位数据转换为展示用的数据
     */
    public static CustomRepoBean transBean(CustomRepoBean bean, BaseCoinReposBean reposBean, String tickerPrice,
                                           String markPrice, String availMargin) {
        // Price precision for the pair, used for the entry price, mark price and isolated force
        // price.
        int digits = ContractProduct.INSTANCE.getDigits(reposBean.getPair(), 1);
        bean.setMode(reposBean.getModel());
        bean.setId(reposBean.getId());
        bean.setPair(reposBean.getShowPair());
        bean.setOrigin_pair(reposBean.getPair());
        bean.setTickerPrice(tickerPrice);
        bean.setLeverage_real(reposBean.getLeverage());
        // Entry price is rounded up to the pair digits and margin to 4 places; unparsable text
        // becomes "--".
        bean.setPrice(getFormDeciaml(reposBean.getPrice(), digits));
        bean.setMargin(getFormDeciaml(reposBean.getMargin(), 4));
        bean.setBigMargin(BigDecimalUtils.INSTANCE.getBigDecimalSafe(reposBean.getMargin()));
        UContractUnit unit = UContractUnit.INSTANCE;
        // The unit comes from the bean's own symbol and currency getters, which this method does
        // not set directly.
        bean.setUnit(unit.getUnit(bean.getSymbol(), bean.getCurrency()));
        bean.setAvail_margin(availMargin);
        // order_side 1 marks a buy and any other value a sell; this must be set before
        // calMaintainMargin and calUnProfitUSDT read isBuy().
        bean.setBuy(reposBean.getOrder_side() == 1);
        bean.setOrder_side(reposBean.getOrder_side());
        bean.setMarkPrice(DataUtils.formatThousandDown(markPrice, digits));
        bean.setTag(reposBean);
        // Every "4" is removed before splitting on "_", so "4ABC_USDT" gives the margin coin
        // "USDT".
        bean.setMarginCoin(reposBean.getPair().replace("4", "").split("_")[1]);
        // Maintenance margin uses the contract value as quantity and the entry price, not the mark
        // price.
        BigDecimal maintainMargin = calMaintainMargin(reposBean.getPair(), reposBean.getContractValue(), reposBean.getPrice(),
                bean.isBuy());
        bean.setMaintainMargin(maintainMargin);
        bean.setCross(reposBean.isCross());
        BigDecimal fee = calcTakerFee(reposBean.getPair(), reposBean.getContractValue(), reposBean.getPrice());
        bean.setFee(fee);
        // Only isolated positions get a force price here; cross prices need both sides and are set
        // by calcCrossForceClosePrice.
        if (!reposBean.isCross()) {
            bean.setPrice_force(calcIsolatedForceClosePrice(reposBean.getPair(), reposBean.getPrice(), reposBean.getMargin(),
                    maintainMargin, fee, reposBean.getQuantity()));
        }
        // Only the exact text "0" switches the unit conversion to the entry price; any other
        // ticker text is used as the conversion price.
        if (TextUtils.equals(tickerPrice, "0")) {
            bean.setContract(unit.getValue(reposBean.getContractValue(), reposBean.getPrice()));
            bean.setCanSellNum(unit.getValue(reposBean.getCanClose(), reposBean.getPrice()));
            bean.setProfitClose(unit.getValue(reposBean.getProfitClose(), reposBean.getPrice()));
            bean.setUnprofitClose(unit.getValue(reposBean.getUnprofitClose(), reposBean.getPrice()));
        } else {
            bean.setContract(unit.getValue(reposBean.getContractValue(), tickerPrice));
            bean.setCanSellNum(unit.getValue(reposBean.getCanClose(), tickerPrice));
            bean.setProfitClose(unit.getValue(reposBean.getProfitClose(), tickerPrice));
            bean.setUnprofitClose(unit.getValue(reposBean.getUnprofitClose(), tickerPrice));
        }
        BigDecimal mark = BigDecimalUtils.INSTANCE.getBigDecimalSafe(markPrice);
        // A zero mark price shows placeholder text and is never flagged as a loss.
        if (mark.compareTo(BigDecimal.ZERO) == 0) {
            // 没有标记价格时显示默认文本
            bean.setPrefix(BaseApplication.instance.getString(R.string.bcm_default_show_text));
            bean.setRate(BaseApplication.instance.getString(R.string.bcm_default_show_text) + "%");
            bean.setLose(false);
            bean.clearUnProfit();
        } else {
            // Value 0.5, entry 100, mark 110 on a buy give profit 5; with margin 20 the rate
            // becomes "25%" and the same profit text is used as the prefix.
            BigDecimal unProfit = calUnProfitUSDT(reposBean.getContractValue(), reposBean.getPrice(), markPrice, bean.isBuy());
            String unProfitText = unProfit.toPlainString();
            bean.setUnProfit(unProfit);
            bean.setRate(getProfixRateForm(unProfitText, reposBean.getMargin()) + "%");
            bean.setPrefix(unProfitText);
            // Only a negative profit flags the position as losing.
            bean.setLose(unProfit.compareTo(BigDecimal.ZERO) < 0);
        }
        return bean;
    }

}
