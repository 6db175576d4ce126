package com.velbetix.lib.model;

import com.velbetix.lib.R;
import com.velbetix.lib.base.BaseApplication;

import org.apache.commons.lang.math.NumberUtils;

/**
 * Reply to placing a contract order: the v3 status fields plus how much of the order filled at
 * once (deal_amount, in contracts).
 */
public class OpenContractModelBean<T> extends BaseModelBeanV3<T> {

    private String deal_amount;

    public String getDeal_amount() {
        return deal_amount;
    }

    /**
     * True when part of the order filled as soon as it was placed.
     */
    public boolean isSomeDeal() {
        return NumberUtils.toDouble(deal_amount) > 0;
    }

    /**
     * The partial-fill notice, e.g. "Partially filled 12 USD".
     */
    public String getDealToast(String unit) {
        return BaseApplication.instance.getString(R.string.bcm_deal_partly) + " " + deal_amount + " " + unit;
    }
}
