/*
 * Process-wide map of coin prices keyed by string. updateUsdPrice fills it from market rows but
 * accepts only rows quoted in USDT, and it keys them by coin symbol. setUsdPrice writes any key
 * directly. The single instance lives in a holder class, so it is created on the first getInstance
 * call.
 */
package com.velbetix.lib.utils.currency;

import android.text.TextUtils;

import com.velbetix.lib.model.MarketBean;

import java.util.HashMap;
import java.util.Map;

public class ExchangePrice {

    public static class InitFactory {
        private static final ExchangePrice INSTANCE = new ExchangePrice();

        private InitFactory() {}
    }

    private ExchangePrice() {}

    public static ExchangePrice getInstance(){
        return  InitFactory.INSTANCE;
    }

    private final Map<String, Float> priceMap = new HashMap<>();

    public float getUsdPrice(String baseCoinAndLegalSymbol) {
        Float floatTemp = priceMap.get(baseCoinAndLegalSymbol);
        // Unknown keys, and keys stored with a null value, return 0.
        return  floatTemp == null ? 0 : floatTemp;
    }

    public void setUsdPrice(String baseAndQuata, Float usdListBean) {
        priceMap.put(baseAndQuata, usdListBean);
    }


    public void updateUsdPrice(MarketBean.ResultBean resultBean){
        if(resultBean == null){
            return;
        }

        if (TextUtils.equals(resultBean.getCurrency_symbol(),"USDT") && !TextUtils.isEmpty(resultBean.getLast())) {
            float last =  Float.parseFloat(resultBean.getLast());
            priceMap.put(resultBean.getCoin_symbol(),last);
        }

    }
}
