package com.velbetix.lib.utils;

import static org.junit.Assert.assertEquals;

import com.velbetix.lib.alias.IAliasSymbol;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.model.MarketBean;
import com.velbetix.lib.utils.SortHelper.MarketOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rule tests: how the pair lists sort and how a search orders its matches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SortHelperTest {

    @Test
    public void pairListsSortByNameChangeAndTurnoverBothWays() {
        List<MarketBean.ResultBean> list = Arrays.asList(
                pair("ETH", "USDT", "+2.50%", "300"),
                pair("btc", "USDT", "-1.20%", "900"),
                pair("XRP", "BTC", "+0.10%", "50"),
                pair("ADA", "USDT", "", "abc"));
        SortHelper sort = SortHelper.getInstance();

        // Name: the comparator is reversed (Z first), so ascending lists Z..A and descending A..Z; case is ignored.
        assertEquals("[XRP, ETH, btc, ADA]", coins(sort.sort(list, MarketOrder.NAME, false)));
        assertEquals("[ADA, btc, ETH, XRP]", coins(sort.sort(list, MarketOrder.NAME, true)));

        // Change: "+2.50%" is 2.5, "-1.20%" is -1.2; a pair without a change comes first going up, last going down.
        assertEquals("[ADA, btc, XRP, ETH]", coins(sort.sort(list, MarketOrder.UP_AND_DOWN, false)));
        assertEquals("[ETH, XRP, btc, ADA]", coins(sort.sort(list, MarketOrder.UP_AND_DOWN, true)));

        // Turnover as numbers (900 > 300 > 50), not as text.
        assertEquals("[btc, ETH, XRP]", coins(sort.sort(list.subList(0, 3), MarketOrder.AMOUNT, true)));
        // A turnover that is no number goes below every number, wherever it stands in the list.
        assertEquals("[btc, ETH, XRP, ADA]", coins(sort.sort(Arrays.asList(list.get(0), list.get(1), list.get(3), list.get(2)), MarketOrder.AMOUNT, true)));

        // Hot coins: only the USDT pairs stay, by change.
        assertEquals("[ETH, btc]", coins(sort.sort(list.subList(0, 3), MarketOrder.HOT_COIN, true)));

        // The caller's list is left in its order; no order, or an empty list, gives the list back.
        assertEquals("[ETH, btc, XRP, ADA]", coins(list));
        assertEquals(list, sort.sort(list, null, true));
    }

    @Test
    public void searchMatchesOrderExactThenPrefixThenTheRest() {
        List<IAliasSymbol> found = new ArrayList<>(Arrays.asList(
                pair("ABTC", "USDT", "", ""), pair("BTCST", "USDT", "", ""), pair("BTC", "USDT", "", ""),
                pair("BTCDOWN", "USDT", "", ""), pair("WBTC", "USDT", "", "")));
        SortHelper.getInstance().sortCoinBeanListBySearchMatch("btc", found);
        assertEquals("[BTC, BTCDOWN, BTCST, ABTC, WBTC]", coins(found));

        // No keyword: by name, case ignored.
        SortHelper.getInstance().sortCoinBeanListBySearchMatch("", found);
        assertEquals("[ABTC, BTC, BTCDOWN, BTCST, WBTC]", coins(found));
    }

    private static MarketBean.ResultBean pair(String coin, String currency, String percent, String amount) {
        MarketBean.ResultBean bean = new MarketBean.ResultBean();
        bean.setCoin_symbol(coin);
        bean.setCurrency_symbol(currency);
        bean.setPairWithSlash(coin + "/" + currency);
        bean.setPercent(percent);
        bean.setAmount(amount);
        return bean;
    }

    private static String coins(List<? extends IAliasSymbol> list) {
        List<String> out = new ArrayList<>();
        for (IAliasSymbol bean : list) {
            out.add(((MarketBean.ResultBean) bean).getCoin_symbol());
        }
        return out.toString();
    }
}
