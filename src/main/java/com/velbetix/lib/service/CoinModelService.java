/*
 * Returns the first CoinModel row whose coin_id column equals the argument, via LitePal.
 */
package com.velbetix.lib.service;

import com.velbetix.lib.db.CoinModel;

import org.litepal.LitePal;

public class CoinModelService {

    public static CoinModel findById(String coinSymbol) {
        return LitePal.where("coin_id=?", coinSymbol).findFirst(CoinModel.class);
    }
}
