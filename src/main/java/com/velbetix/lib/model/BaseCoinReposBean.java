/*
 * Holds one contract position as parsed by Gson, with several JSON keys mapped onto other field
 * names, and derives display values from the raw strings on each read. The signed quantity drives
 * both the side from getOrder_side (0, 1 or 2) and the unsigned contract value. Take-profit and
 * stop-loss amounts are the closable amount from getCanClose minus the pp or ps value. Margin
 * method and merge mode pick one of four models and, with pair and side, form the fallback id.
 * requestTime is a client-side stamp that hasRequest checks against a ten-second window.
 */
package com.velbetix.lib.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.common.utils.PairUtils;
import com.velbetix.lib.utils.BigDecimalUtils;

import java.math.BigDecimal;

import org.apache.commons.lang.math.NumberUtils;

/**
 * @ description:合约持仓数据实体
 */
public class BaseCoinReposBean implements Cloneable {

    //要展示为“平仓数量”，可以平仓的数量
    @SerializedName("closableQty")
    private String canClose;
    private String contractValue;
    private String id;
    private String initMargin;
    //上次玩属性动画时的请求时间（实际为属性变化点）
    private transient long requestTime = 0L;
    private String leverage;

    @Override
    public String toString() {
        return "Coin{" +
                ", pair='" + pair + '\'' +
                ", margin='" + margin + '\'' +
                ", price='" + price + '\'' +
                ", order_side=" + getOrder_side() +
                ", price_force='" + price_force + '\'' +//预估爆仓价格
                ", leverage=" + leverage +//委托列表选择的杆杠
                '}';
    }

    private String mergeMode;
    @SerializedName("posMargin")
    private String margin;
    @SerializedName("entryPrice")
    private String price;
    private String quantity;
    @SerializedName("pf")
    private String price_force;
    @SerializedName("symbol")
    private String pair;
    @SerializedName("pp")
    private String profitClose;
    @SerializedName("ps")
    private String unprofitClose;
    //默认逐仓，cross 表示全仓
    private String marginMethod;
    /**
     * Transient and changed only through setPosition; clone keeps it, copyTobean does not.
     */
    private transient int position = 0;

    /**
     * Leaves the target's id, pair and position as they were and sets its requestTime to 0, so
     * hasRequest on the target turns false.
     */
    public void copyTobean(BaseCoinReposBean reposBean) {
        reposBean.contractValue = contractValue;
        reposBean.marginMethod = marginMethod;
        reposBean.mergeMode = mergeMode;
        reposBean.canClose = canClose;
        reposBean.quantity = quantity;
        reposBean.setLeverage(leverage);
        reposBean.setMargin(margin);
        reposBean.setPrice(price);
        reposBean.setPrice_force(price_force);
        reposBean.setRequestTime(0L);
        reposBean.setProfitClose(profitClose);
        reposBean.setUnprofitClose(unprofitClose);
        reposBean.setInitMargin(initMargin);
    }

    //隐藏字段
    public String getCanClose() {
        // Null or empty gives "0" and a leading minus is dropped, so "-3" reads "3"; the field
        // itself is not changed.
        if (TextUtils.isEmpty(canClose)) {
            return "0";
        }
        if (canClose.startsWith("-")) {
            return canClose.substring(1);
        }
        return canClose;
    }
    //隐藏字段
    public String getContractValue() {
        // Overwrites contractValue on every call with the unsigned quantity, so a parsed
        // contractValue is never returned: quantity "-12" stores and returns "12".
        if (TextUtils.isEmpty(quantity)) {
            contractValue = "0";
            return "0";
        }
        if (quantity.startsWith("-")) {
            contractValue = quantity.substring(1);
            return contractValue;
        }
        contractValue = quantity;
        return contractValue;
    }

    public double getContractValueDouble() {
        String pCount = getContractValue();
        // Non-numeric text such as "abc" gives 0.0 instead of reaching Double.parseDouble.
        if (TextUtils.isEmpty(pCount) || !NumberUtils.isNumber(pCount)) {
                return 0.0;
        }
        return Double.parseDouble(pCount);
    }

    public String getId() {
        // A missing or "0" id becomes getPair() followed by true or false for cross and then the
        // side 0, 1 or 2, so positions sharing pair, margin method and side share this key.
        if (TextUtils.isEmpty(id) || TextUtils.equals(id,"0")){
            return getPair() + isCross() + getOrder_side();
        }else{
            return id;
        }
    }

    public String getInitMargin() {
        return initMargin;
    }

    public int getLeverage() {
        // Rounds half up and raises anything below 1 to 1: "2.5" gives 3, while "0.4" rounds to 0
        // and is returned as 1.
        int leverInt = BigDecimalUtils.INSTANCE.getBigDecimalSafe(leverage)
                .setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        return leverInt < 1 ? 1 : leverInt;
    }

    //保证金
    public String getMargin() {
        return margin;
    }

    //合约的最新模式
    public int getModel() {
        // The four branches cover every pair of flag values, so the exception is not reached.
        if (isCross() && isMergePosition()) {
            return 1;
        } else if (!isCross() && isMergePosition()) {
            return 2;
        } else if (isCross() && !isMergePosition()) {
            return 3;
        } else if (!isCross() && !isMergePosition()) {
            return 4;
        } else {
            throw new IllegalStateException();
        }
    }

    public int getOrder_side() {
        // Only the sign of quantity matters: "0" gives 0, "5" gives 1 and "-5" gives 2; isBull
        // tests for 1.
        BigDecimal quantityDecimal = BigDecimalUtils.INSTANCE.getBigDecimalSafe(quantity);
        if (quantityDecimal.compareTo(BigDecimal.ZERO) == 0) {
            return 0;
        }
        if (quantityDecimal.compareTo(BigDecimal.ZERO) > 0) {
            return 1;
        }
        return 2;
    }

    public String getPair() {
        return PairUtils.getFlagPair(pair);
    }

    public int getPosition() {
        return position;
    }

    public String getPrice() {
        return price;
    }

    //预估爆仓价格
    public String getPrice_force() {
        return price_force;
    }
    //隐藏字段
    public String getProfitClose() {
        // The base is the unsigned getCanClose: canClose "10" and pp "4" give "6", while pp "12"
        // gives "0".
        BigDecimal profitTemp = BigDecimalUtils.INSTANCE.getBigDecimalSafe(profitClose);
        BigDecimal canCloseTemp = BigDecimalUtils.INSTANCE.getBigDecimalSafe(getCanClose());
        //处理接口数据返回不正确 profitClose超过canClose显示比较尴尬的问题
        if (profitTemp.compareTo(canCloseTemp) == 1){
            return "0";
        }
        return canCloseTemp.subtract(profitTemp).toPlainString();
    }

    public String getQuantity() {
        return quantity;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public String getShowPair(){
        return AliasManager.getAliasPair(getPair(),"");
    }

    public String getSymbol() {
        // Removes every '4' and '5' character and keeps the text before the first underscore, so a
        // pair read as "BTC_USDT" gives "BTC".
        return getPair().replace("5","").replace("4", "").split("_")[0];
    }
    //隐藏字段
    public String getUnprofitClose() {
        BigDecimal unprofitTemp = BigDecimalUtils.INSTANCE.getBigDecimalSafe(unprofitClose);
        // Same rule as getProfitClose with ps: canClose "10" and ps "3" give "7".
        BigDecimal canCloseTemp = BigDecimalUtils.INSTANCE.getBigDecimalSafe(getCanClose());
        if (unprofitTemp.compareTo(canCloseTemp) == 1){
            return "0";
        }
        return canCloseTemp.subtract(unprofitTemp).toPlainString();
    }

    public boolean hasRequest() {
        // True while fewer than 10000 ms have passed since requestTime.
        long currentTime = System.currentTimeMillis();
        return currentTime - requestTime < 10000L;
    }

    public boolean isAllPosition() {
        return isMergePosition();
    }
    public boolean isBull() {
        return getOrder_side() == 1;
    }
    //判断是否全仓仓位
    public boolean isCross() {
        return "cross".equals(marginMethod);
    }
    //判断是否是合并仓位
    public boolean isMergePosition() {
        // Anything other than exactly "none", null included, counts as merged.
        return !"none".equals(mergeMode);
    }

    public boolean isShowPosition() {
        BigDecimal quantityDecimal = BigDecimalUtils.INSTANCE.getBigDecimalSafe(quantity);
        return BigDecimal.ZERO.compareTo(quantityDecimal) != 0;
    }

    public void setInitMargin(String initMargin) {
        this.initMargin = initMargin;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_force(String price_force) {
        this.price_force = price_force;
    }

    public void setProfitClose(String profitClose) {
        this.profitClose = profitClose;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setUnprofitClose(String unprofitClose) {
        this.unprofitClose = unprofitClose;
    }
    @NonNull
    @Override
    public BaseCoinReposBean clone() {
        try {
            return (BaseCoinReposBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            throw new RuntimeException("Clone BaseCoinReposBean failed.");
        }
    }
}
