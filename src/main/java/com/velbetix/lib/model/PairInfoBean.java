/*
 * Holds one trading pair's settings as Gson fills them, and derives a face value from the quantity
 * scale. Fields marked with SerializedName take their values from the named keys; the rest use
 * their own field names under Gson's default naming. Numeric limits and margins stay as text,
 * while the two scales are ints that read 0 when not set.
 */
package com.velbetix.lib.model;

import com.google.gson.annotations.SerializedName;
import com.velbetix.lib.common.utils.PairUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PairInfoBean {
    /**
     * Filled from the symbol key; setPair stores the value as given, but getPair does not return
     * it raw.
     */
    @SerializedName("symbol")
    private String pair;

    /**
     * 价格精度
     */
    private int price_scale;

    /**
     * 数量精度
     */
    private int quantity_scale;

    /**
     * 最小下单量
     */
    private String min_order_size;
    /**
     * 最大杠杆倍数
     */
    @SerializedName("leverage")
    private String leverage_max;

    /**
     * Filled from the limit_order_number key rather than a key matching the field name.
     */
    @SerializedName("limit_order_number")
    private String pending_max;

    private String max_order_size;
    /**
     * 持仓量
     */
    private String open_interest;

    private String base_initial_margin;

    private String base_maintenance_margin;

    private String safemargin;

    /**
     * 最小变动单位
     */
    @SerializedName("price_increment")
    private String priceDx;

    /**
     * 合约面值
     */
    public String getContractFaceValue() {
        // A positive scale gives one unit at that many decimals. For scale 3 this is 1 divided by
        // 1000 at scale 3, which is exact, so DOWN never cuts a digit, and the result prints as
        // 0.001.
        if (quantity_scale > 0) {
            return BigDecimal.ONE
                    .divide(BigDecimal.TEN.pow(quantity_scale), quantity_scale, RoundingMode.DOWN)
                    .stripTrailingZeros()
                    .toPlainString();
        }
        // Zero and negative scales land here, and negating the scale keeps the exponent
        // non-negative, as BigDecimal.pow requires. Scale 0 gives 1; scale -2 gives 100, which
        // stripTrailingZeros turns into 1E+2 but toPlainString prints as 100.
        return BigDecimal.TEN.pow(-quantity_scale)
                .stripTrailingZeros()
                .toPlainString();
    }

    public String getBase_initial_margin() {
        return base_initial_margin;
    }

    public String getBase_maintenance_margin() {
        return base_maintenance_margin;
    }

    public String getLeverage_max() {
        return leverage_max;
    }

    public String getMax_order_size() {
        return max_order_size;
    }

    public String getMin_order_size() {
        return min_order_size;
    }

    public String getOpen_interest() {
        return open_interest;
    }

    /**
     * Passes the stored symbol through PairUtils.getFlagPair on every call, so the value returned
     * may differ from what setPair stored.
     */
    public String getPair() {
        return PairUtils.getFlagPair(pair);
    }

    public String getPending_max() {
        return pending_max;
    }

    public String getPriceDx() {
        return priceDx;
    }

    public int getPrice_scale() {
        return price_scale;
    }

    public int getQuantity_scale() {
        return quantity_scale;
    }

    public String getSafemargin() {
        return safemargin;
    }

    public void setBase_initial_margin(String base_initial_margin) {
        this.base_initial_margin = base_initial_margin;
    }

    public void setBase_maintenance_margin(String base_maintenance_margin) {
        this.base_maintenance_margin = base_maintenance_margin;
    }

    public void setLeverage_max(String leverage_max) {
        this.leverage_max = leverage_max;
    }

    public void setMax_order_size(String max_order_size) {
        this.max_order_size = max_order_size;
    }

    public void setMin_order_size(String min_order_size) {
        this.min_order_size = min_order_size;
    }

    public void setOpen_interest(String open_interest) {
        this.open_interest = open_interest;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public void setPending_max(String pending_max) {
        this.pending_max = pending_max;
    }

    public void setPriceDx(String priceDx) {
        this.priceDx = priceDx;
    }

    public void setPrice_scale(int price_scale) {
        this.price_scale = price_scale;
    }

    public void setQuantity_scale(int quantity_scale) {
        this.quantity_scale = quantity_scale;
    }

    public void setSafemargin(String safemargin) {
        this.safemargin = safemargin;
    }


}
