/*
 * Turns the view's down-listener call, which carries a start X and an end X, into a call to
 * KLineDataConsumer.loadOlderKLineData with the values captured when initLoadMoreListener ran.
 */
package com.velbetix.kline.consumer;

import com.velbetix.kline.KLineView;
import com.velbetix.kline.utils.KLineSettings;
import com.velbetix.lib.common.java8.BiConsumer;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.type.TradeEnumType;

final class KLineLoadMoreCallback implements BiConsumer<Float, Float> {

    /**
     * All fields are final and fixed at construction, so this listener keeps using the same view,
     * product, pair, account type and settings until a new listener replaces it.
     */
    private final KLineView view;
    private final IProduct product;
    private final String tokenPair;
    private final boolean isTagPriceKLine;
    private final TradeEnumType.AccountType accountType;
    private final KLineSettings settings;
    private final KLineBridge bridge;

    KLineLoadMoreCallback(KLineView view,
                          IProduct product, String tokenPair,
                          boolean isTagPriceKLine, TradeEnumType.AccountType accountType,
                          KLineSettings settings, KLineBridge bridge) {
        this.view = view;
        this.product = product;
        this.tokenPair = tokenPair;
        this.isTagPriceKLine = isTagPriceKLine;
        this.accountType = accountType;
        this.settings = settings;
        this.bridge = bridge;
    }

    @Override
    public void accept(Float startX, Float endX) {
        KLineDataConsumer.loadOlderKLineData(view, product, tokenPair,
                isTagPriceKLine, accountType,
                settings, bridge, startX, endX);
    }
}
