/*
 * Contract that a K-line screen implements so that the static consumer methods can reach its view,
 * layout, settings, product, pair and account type, and can trigger a full reload through
 * requestKLine.
 */
package com.velbetix.kline.consumer;

import com.velbetix.kline.KLineView;
import com.velbetix.kline.utils.KLineSettings;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.widget.view.StatefulLayout;

public interface KLineBridge {

    void requestKLine();

    TradeEnumType.AccountType getAccountType();

    StatefulLayout getKLineLayout();

    KLineView getKLineView();

    KLineSettings getKLineSettings();

    String getTokenPair();

    IProduct getProduct();

    boolean getIsTagPriceKLine();

    boolean showOtherIndicator();
}
