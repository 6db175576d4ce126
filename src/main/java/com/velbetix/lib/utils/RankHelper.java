/*
 * Builds two display lists from a list of market entries, keeping input order and stopping once
 * the requested count is reached. The new-coin list keeps only the first entry seen for each coin
 * symbol. The rise/fall list keeps every USDT-quoted entry, plus entries in other quote currencies
 * only for coins that have no USDT entry anywhere in the input. The singleton holds one map that
 * each rise/fall call clears and refills.
 */
package com.velbetix.lib.utils;

import android.text.TextUtils;

import com.velbetix.lib.model.MarketBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RankHelper {

    private RankHelper() {
    }

    private static final RankHelper INSTANCE = new RankHelper();

    public static RankHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Coin symbol to its USDT-quoted entry, holding only the data from the most recent non-empty
     * rise/fall call.
     */
    private final Map<String, MarketBean.ResultBean> usdtCurrencyMap = new HashMap<>();

    /**
     * Returns the field itself, not a copy; if two USDT entries share a coin symbol, the later one
     * overwrites the earlier. Null or empty input returns an immutable empty map and leaves the
     * field as it was.
     */
    private Map<String, MarketBean.ResultBean> getUsdtCurrencyMap(List<MarketBean.ResultBean> marketResultDTOList) {
        if (marketResultDTOList == null || marketResultDTOList.isEmpty()) {
            return Collections.emptyMap();
        }
        usdtCurrencyMap.clear();
        for (MarketBean.ResultBean resultDTO : marketResultDTOList) {
            if (!TextUtils.equals(resultDTO.getCurrency_symbol(), "USDT")) {
                continue;
            }
            usdtCurrencyMap.put(resultDTO.getCoin_symbol(), resultDTO);
        }
        return usdtCurrencyMap;
    }

    /**
     * 处理新币榜的逻辑
     *
     * @param coinCount           新币榜显示的币种数量
     */
    public List<MarketBean.ResultBean> getNewRankList(List<MarketBean.ResultBean> marketResultDTOList, int coinCount) {
        if (marketResultDTOList == null || marketResultDTOList.isEmpty()) {
            return Collections.emptyList();
        }
        List<MarketBean.ResultBean> resultDTOList = new ArrayList<>();
        for (MarketBean.ResultBean resultDTO : marketResultDTOList) {
            String currentCoinSymbol = resultDTO.getCoin_symbol();
            boolean combineBtc = false;
            // Linear scan of the entries kept so far, so the cost is quadratic; e.g. BTC/USDT,
            // BTC/ETH, ETH/USDT with coinCount 2 gives BTC/USDT, ETH/USDT.
            for (MarketBean.ResultBean tempResultDTO : resultDTOList) {
                if (!TextUtils.equals(currentCoinSymbol, tempResultDTO.getCoin_symbol())) {
                    continue;
                }
                combineBtc = true;
                break;
            }
            if (!combineBtc) {
                resultDTOList.add(resultDTO);
            }
            // Exact equality, so a coinCount of zero or less never stops the loop and the whole
            // deduplicated list is returned.
            if (resultDTOList.size() == coinCount) {
                break;
            }
        }
        return resultDTOList;
    }

    /**
     * 处理涨跌榜的逻辑
     *
     * @param coinCount           显示的币种数量
     */
    public List<MarketBean.ResultBean> getRiseFallRankList(List<MarketBean.ResultBean> marketResultDTOList, int coinCount) {
        if (marketResultDTOList == null || marketResultDTOList.isEmpty()) {
            return Collections.emptyList();
        }
        Map<String, MarketBean.ResultBean> usdtResultDTOMap = getUsdtCurrencyMap(marketResultDTOList);
        List<MarketBean.ResultBean> resultDTOList = new ArrayList<>();
        for (MarketBean.ResultBean resultDTO : marketResultDTOList) {
            String currentCoinSymbol = resultDTO.getCoin_symbol();
            if (TextUtils.equals(resultDTO.getCurrency_symbol(), "USDT")) {
                resultDTOList.add(resultDTO);
            } else {
                // The lookup covers the whole input, so order does not matter: BTC/ETH, BTC/USDT,
                // LTC/BTC gives BTC/USDT and LTC/BTC, because a BTC/USDT entry exists later in the
                // list.
                MarketBean.ResultBean tempResultDTO = usdtResultDTOMap.get(currentCoinSymbol);
                if (tempResultDTO == null) {
                    resultDTOList.add(resultDTO);
                }
            }
            if (resultDTOList.size() == coinCount) {
                break;
            }
        }
        return resultDTOList;
    }
}
