/*
 * Looks up, lists and saves RateBean rows through LitePal, matching rows on the symbol column.
 */
package com.velbetix.lib.service;

import com.velbetix.lib.db.RateBean;

import java.util.List;

import org.litepal.LitePal;

public class RateBeanService {

    public static RateBean findFirst(String symbol) {
        return LitePal.where(" symbol=? ", symbol).findFirst(RateBean.class);
    }

    public static List<RateBean> findAll() {
        return LitePal.findAll(RateBean.class);
    }

    /**
     * 添加或更新汇率
     */
    public static boolean saveOrUpdate(String symbol, String price) {
        // With no row for the symbol a new one is inserted; otherwise the first match is
        // overwritten by id, and any other rows with that symbol stay unchanged.
        RateBean rateBeans = LitePal.where(" symbol=? ", symbol).findFirst(RateBean.class);
        if (rateBeans == null) {
            RateBean rateBean = new RateBean();
            rateBean.setSymbol(symbol);
            rateBean.setPrice(price);
            return rateBean.save();
        } else {
            rateBeans.setSymbol(symbol);
            rateBeans.setPrice(price);
            // update returns the affected row count, so zero reports failure.
            return rateBeans.update(rateBeans.getId()) > 0;
        }
    }
}
