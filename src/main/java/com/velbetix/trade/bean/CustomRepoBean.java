/*
 * Holds one contract position for list display and for prefilling order screens. Raw values are
 * kept as strings, running figures such as unrealized profit and margins as BigDecimal, and
 * expandable-list state as the group item, child list and stop plan. Several getters (isCross,
 * getLever, getTagLever, getOrderType, getTagContractValueDouble) read the attached
 * BaseCoinReposBean tag and fall back to fixed values when it is null. setOrigin_pair also fills
 * symbol and currency, so it must run before those getters unless they are set directly. toObtain
 * copies a source position into another bean, and clone yields a copy with the list state dropped.
 */
package com.velbetix.trade.bean;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.manager.UContractUnit;
import com.velbetix.lib.model.BaseCoinReposBean;
import com.velbetix.lib.model.BaseUStopProfitBean;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.widget.expand.ExpandGroupItemEntity;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.util.ContractUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CustomRepoBean implements Cloneable {
    private String id;
    // 合约id
    private String contract;
    // 合约名称, 如 BTC1908, 仅限于交割合约
    private String pair;
    // 合约面值
    private String rate;
    // 合约持仓汇总总数
    private String nominal;
    // 标记价格
    private String markPrice;
    // 持仓均价
    private String price;
    // 交割价格
    private String price_force;
    private String price_force_origin;
    // 交割标识:空时永续合约，否则交割合约
    private String prefix;

    /**
     * 1、2：合仓
     */
    private int mode;

    /**
     * true :逐仓
     * false:合仓
     */
    private boolean mIsCross = true;
    /**
     * 1:多仓
     * 2:空仓
     */
    private int order_side;

    // 当前价格
    private String tickerPrice;

    /**
     * Public and set to null in clone(), so code holding a cloned bean must not assume it exists.
     */
    public ExpandGroupItemEntity<Object, Object> mGroupItem;
    /**
     * Created in the constructor and exposed only through getmStopPlanBean; a clone has it null.
     */
    private PositionStopPlanBean mStopPlanBean;
    /**
     * 参见BaseCoinReposBean
     */
    private BaseCoinReposBean tag;
    /**
     * Reassigned by the constructor and setChild, and nulled in clone(); getChild hands out this
     * same list, so changes made by callers show up here.
     */
    private List<Object> mChildList = new ArrayList<>();
    /**
     * 未实现盈亏
     */
    protected BigDecimal unProfit = BigDecimal.ZERO;
    //维持保证金
    protected BigDecimal maintainMargin= BigDecimal.ZERO;
    //保证金
    protected BigDecimal bigMargin= BigDecimal.ZERO;
    /*手续费*/
    private BigDecimal fee= BigDecimal.ZERO;

    /*自定义,交易对第一个*/
    private String symbol;
    /*自定义,交易对第二个*/
    private String currency;
    /*自定义,交易对倍数*/
    private String lever;
    /**
     * Written by setOrigin_pair, which derives symbol and currency from it; getKPair reads it and
     * throws NullPointerException while it is null.
     */
    private String origin_pair;
    /*自定义,盈利保护价格*/
    private String profitClose;
    /*自定义，亏损保护价格*/
    private String unprofitClose;
    /*自定义，可平价格*/
    private String canSellNum;
    /*自定义方向*/
    private boolean isBuy;
    /*自定义可用保证金*/
    private String avail_margin;
    private String unit;

    private boolean isLose;

    private String max_leverage;

    /*实际杠杆*/
    private int leverage_real;

    /*保证金金额*/
    private String margin;
    /*保证金币种*/
    private String marginCoin;

    public PositionStopPlanBean getmStopPlanBean() {
        return mStopPlanBean;
    }

    /**
     * The constructor overwrites the declared initializer of mChildList, so each bean starts with
     * its own empty list, stop plan and group item.
     */
    public CustomRepoBean() {
        this.mStopPlanBean = new PositionStopPlanBean();
        this.mGroupItem = new ExpandGroupItemEntity<>();
        this.mChildList = new ArrayList<>();
    }

    public void clearChild() {
        mChildList.clear();
    }

    /**
     * 仓位信息的具体处理信息清零
     */
    public void clearData() {
        // Only the four BigDecimal figures go back to zero; string fields, tag and child list keep
        // their values, so the figures can be recomputed on the same bean.
        clearUnProfit();
        this.maintainMargin= BigDecimal.ZERO;
        this.bigMargin= BigDecimal.ZERO;
        this.fee= BigDecimal.ZERO;
    }

    /**
     * 清除 未实现盈亏
     */
    public void clearUnProfit() {
        this.unProfit = BigDecimal.ZERO;
    }

    public String getContract() {
        // A null or empty contract id reads as "0", so callers always get a non-null string.
        if (TextUtils.isEmpty(contract)) {
            return "0";
        }
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getPair() {
        return pair;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getNominal() {
        return nominal;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
    }

    public String getMarkPrice() {
        return markPrice;
    }

    public void setMarkPrice(String markPrice) {
        this.markPrice = markPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_force() {
        return price_force;
    }

    public void setPrice_force(String price_force) {
        this.price_force = price_force;
    }

    public String getPrice_force_origin() {
        return price_force_origin;
    }

    public void setPrice_force_origin(String price_force_origin) {
        this.price_force_origin = price_force_origin;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * 是否逐仓
     *
     * @return
     */
    public boolean isCross() {
        // With a tag attached, the tag's isCross wins and mIsCross is ignored; without one, the
        // locally set flag is returned, which is true by default.
        if (tag != null && tag instanceof BaseCoinReposBean) {
            return tag.isCross();
        }
        return mIsCross;
    }

    public void setCross(boolean cross) {
        this.mIsCross = cross;
    }

    // 自定义方法
    public String getKPair() {
        // Removes every '4' and '5' character anywhere in the string, not just in a prefix, then
        // turns '_' into '/'. For example, "5ABC_USDT" gives "ABC/USDT".
        return origin_pair.
                replace("4", "").
                replace("5", "").
                replace("_", "/");
    }

    // 自定义属性
    public String getOrigin_pair() {
        return origin_pair;
    }

    public void setOrigin_pair(String origin_pair) {
        this.origin_pair = origin_pair;
        // 去掉首字符后按 "_" 拆分出 symbol 和 currency
        String[] split = origin_pair.substring(1).split("_");
        // Needs a non-null value with at least one '_' after the first character, or substring or
        // split[1] throws. For example, "xBTC_USDT" yields symbol "BTC" and currency "USDT", and
        // any parts after a second '_' are dropped.
        this.symbol = split[0];
        this.currency = split[1];
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLever(Context mContext) {
        // Built from the tag's leverage, margin type and merge flag rather than from the lever
        // field; with no tag it returns an empty string.
        if(tag==null){
            return "";
        }
        return ContractUtils.getLeverTxt(mContext, String.valueOf(tag.getLeverage()), tag.isCross(),tag.isMergePosition());
    }

    public void setLever(String lever) {
        this.lever = lever;
    }

    public String getProfitClose() {
        return profitClose;
    }

    public void setProfitClose(String profitClose) {
        this.profitClose = profitClose;
    }

    public String getTickerPrice() {
        return tickerPrice;
    }

    public void setTickerPrice(String tickerPrice) {
        this.tickerPrice = tickerPrice;
    }

    public String getUnprofitClose() {
        return unprofitClose;
    }

    public void setUnprofitClose(String unprofitClose) {
        this.unprofitClose = unprofitClose;
    }

    public String getCanSellNum() {
        return canSellNum;
    }

    public void setCanSellNum(String canSellNum) {
        this.canSellNum = canSellNum;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public String getAvail_margin() {
        return avail_margin;
    }

    public void setAvail_margin(String avail_margin) {
        this.avail_margin = avail_margin;
    }

    public int getOrder_side() {
        return order_side;
    }

    public void setOrder_side(int order_side) {
        this.order_side = order_side;
    }

    public List<Object> getChild() {
        return mChildList;
    }

    public void setChild(List<Object> childList) {
        this.mChildList = childList;
    }

    public BigDecimal getUnProfit() {
        return unProfit;
    }

    public void setUnProfit(BigDecimal unProfit) {
        this.unProfit = unProfit;
    }

    /**
     * 按照交易或者交割
     *
     * @return
     */
    public boolean isMergePosition() {
        // Only modes 1 and 2 count as merged; 0, the default for a new bean, and any other value
        // return false.
        return mode == 1 || mode == 2;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * mBuilding Consignment order copy
     *  toObtain
     */
    public void toObtain(CustomRepoBean positionBean, BaseUStopProfitBean bean) {
        // Shares the source's tag object by reference rather than cloning it, so later changes to
        // that tag show in both beans.
        this.tag = positionBean.tag;
        this.isBuy = positionBean.isBuy;
        this.setMargin(positionBean.getMargin());
        this.setMarginCoin(positionBean.getMarginCoin());
        this.setBigMargin(positionBean.getBigMargin());
        this.setFee(positionBean.getFee());
        this.symbol = positionBean.symbol;
        this.currency = positionBean.currency;
        this.tickerPrice = positionBean.tickerPrice;
        this.price = positionBean.price;
        this.canSellNum = positionBean.getCanSellNum();
        // The order size is converted through UContractUnit, using the trigger price for market
        // orders and the limit price otherwise.
        String num = "0";
        if(bean.isMarketPrice()){
            num = UContractUnit.INSTANCE.getValue(bean.getAmount(),bean.getTriggerPrice());
        }else{
            num = UContractUnit.INSTANCE.getValue(bean.getAmount(),bean.getPrice());
        }
        BigDecimal nowNum = BigDecimalUtils.INSTANCE.getBigDecimalSafe(num);
        // The converted size is added to the matching running total: a take-profit order raises
        // profitClose and any other order raises unprofitClose, while the other total is copied
        // unchanged. For example, profitClose "3" plus a converted size of 2 gives "5".
        if(bean.isStopProfitOrder()){
            BigDecimal profitCloseNow = BigDecimalUtils.INSTANCE.getBigDecimalSafe(positionBean.getProfitClose());
            profitCloseNow = profitCloseNow.add(nowNum);
            this.profitClose = profitCloseNow.toPlainString();
            this.unprofitClose = positionBean.getUnprofitClose();
        }else{
            BigDecimal unprofitCloseNow = BigDecimalUtils.INSTANCE.getBigDecimalSafe(positionBean.getUnprofitClose());
            unprofitCloseNow = unprofitCloseNow.add(nowNum);
            this.unprofitClose = unprofitCloseNow.toPlainString();
            this.profitClose = positionBean.getProfitClose();
        }
        // Fields such as mode, markPrice, nominal, contract, unProfit and the stop plan are not
        // copied and keep whatever this bean held.
        this.price_force = positionBean.getPrice_force();
        this.origin_pair = positionBean.origin_pair;
        this.order_side = positionBean.order_side;
        this.pair = positionBean.pair;
        this.leverage_real = positionBean.getLeverage_real();
        this.unit = positionBean.getUnit();
        this.isLose = positionBean.isLose();
        this.rate = positionBean.getRate();
        this.currency = positionBean.getCurrency();
        this.id = positionBean.id;
    }

    /**
     * close contract use
     *  toObtain
     */
    public void toObtain(CustomRepoBean positionBean) {
        // A lighter copy than the other overload: margin, fee, price and leverage_real are left
        // untouched, and the tag is likewise shared by reference.
        this.isBuy = positionBean.isBuy;
        this.tag = positionBean.tag;
        this.symbol = positionBean.symbol;
        this.currency = positionBean.currency;
        this.tickerPrice = positionBean.tickerPrice;
        this.canSellNum = positionBean.getCanSellNum();
        this.profitClose = positionBean.getProfitClose();
        this.unprofitClose = positionBean.getUnprofitClose();
        this.origin_pair = positionBean.origin_pair;
        this.order_side = positionBean.order_side;
        this.id = positionBean.id;
    }

    @Override
    @NonNull
    public com.velbetix.trade.bean.CustomRepoBean clone() {
        // super.clone() copies fields shallowly, so the tag is given its own clone() to avoid
        // sharing that object, while the stop plan, group item and child list are set to null
        // instead of shared.
        try {
            com.velbetix.trade.bean.CustomRepoBean bean = (com.velbetix.trade.bean.CustomRepoBean) super.clone();
            if (tag != null) {
                bean.tag = tag.clone();
            }
            bean.mStopPlanBean = null;
            //展开的条目
            bean.mGroupItem = null;
            //下级列表
            bean.mChildList = null;
            return bean;
        } catch (CloneNotSupportedException e) {
            // Cannot happen because the class implements Cloneable; the catch exists only because
            // super.clone() declares this checked exception.
            e.printStackTrace();
            throw new RuntimeException("Clone CustomRepoBean failed.");

        }
    }

    public String getMax_leverage() {
        return max_leverage;
    }

    public void setMax_leverage(String max_leverage) {
        this.max_leverage = max_leverage;
    }

    public int getLeverage_real() {
        return leverage_real;
    }

    public void setLeverage_real(int leverage_real) {
        this.leverage_real = leverage_real;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isLose() {
        return isLose;
    }

    public void setLose(boolean lose) {
        isLose = lose;
    }

    public String getAliasCurrency() {
        // Maps currency through AliasManager; currency has no setter and stays null until
        // setOrigin_pair or toObtain fills it.
        return AliasManager.getAliasSymbol(getCurrency());
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public BigDecimal getMaintainMargin() {
        return maintainMargin;
    }

    public void setMaintainMargin(BigDecimal maintainMargin) {
        this.maintainMargin = maintainMargin;
    }

    public BigDecimal getBigMargin() {
        return bigMargin;
    }

    public void setBigMargin(BigDecimal bigMargin) {
        this.bigMargin = bigMargin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BaseCoinReposBean getTag() {
        return tag;
    }

    public void setTag(BaseCoinReposBean tag) {
        this.tag = tag;
    }

    public int getOrderSideReverse() {
        // Gives the opposite side: 2 maps to 1, and 1 or any other value, including an unset 0,
        // maps to 2.
        return getOrder_side() == 2 ? 1 : 2;
    }

    public double getTagContractValueDouble() {
        // Returns 0 with no tag, so callers that multiply by it get zero rather than an exception.
        return tag == null ? 0 : tag.getContractValueDouble();
    }

    public String getTagLever() {
        // Without a tag, "--X" takes the place of the leverage; otherwise the tag's leverage gets
        // an "X" suffix, so 20 gives "20X".
        if (tag == null) {
            return "--X";
        }
        return tag.getLeverage() + "X";
    }

    public String getOrderType(Context mContext){
        // Returns an empty string without a tag; otherwise it picks the cross or fixed margin
        // label from the tag's isCross, not from mIsCross.
        if(tag==null){
            return "";
        }
        return tag.isCross()?mContext.getString(R.string.bcm_cross_margin):mContext.getString(R.string.bcm_fixed_margin);
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public String getMarginCoin() {
        return marginCoin;
    }

    public void setMarginCoin(String marginCoin) {
        this.marginCoin = marginCoin;
    }
}
