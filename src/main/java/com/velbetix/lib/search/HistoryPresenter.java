/*
 * Reads and changes the coin search history held by SearchHistoryManager's singleton, and adds it
 * to a list of display rows as a title object followed by one deduplicated list of coins.
 */
package com.velbetix.lib.search;

import android.os.Handler;

import com.velbetix.lib.R;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.db.CoinModel;
import com.velbetix.lib.manager.SearchHistoryManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HistoryPresenter {

    private HistoryTitleBean mHistoryTitleBean = null;

    public HistoryPresenter() {
        // Needs BaseApplication.instance to be set before construction.
        mHistoryTitleBean = new HistoryTitleBean(BaseApplication.instance.getString(R.string.bcm_history_record));
    }

    public void addHistory(String coinType, String coinShortName, String image) {
        // A Handler built with no arguments binds to the calling thread's Looper, so call this
        // from a thread that has one.
        SearchHistoryManager.INSTANCE.addHistory(new Handler(), coinType, coinShortName, image);
    }

    public void removeAll() {
        SearchHistoryManager.INSTANCE.removeAll();
    }

    public List<CoinModel> getDataList() {
        return SearchHistoryManager.INSTANCE.getList();
    }

    public void addHistoryData(List<Object> list) {
        List<CoinModel> historyList = getDataList();
        // With no history nothing is appended, not even the title.
        if (CollectionUtils.isEmpty(historyList)) return;
        List<CoinModel> arrayList = new ArrayList<>();
        // Keep only the first entry for each alias symbol
        Set<String> set = new HashSet<>();
        for (CoinModel item : historyList) {
            // For history BTC, X, ETH where X has the same alias symbol as BTC, the kept list is
            // BTC, ETH.
            String aliaSymbol=AliasManager.getAliasSymbol(item.getCoin_symbol());
            if (!set.contains(aliaSymbol)) {
                arrayList.add(item);
                set.add(aliaSymbol);
            }
        }
        list.add(mHistoryTitleBean);
        // Added as one element, so the list grows by exactly two.
        list.add(arrayList);
    }

    public static class HistoryTitleBean {
        public String title;

        public HistoryTitleBean(String title) {
            this.title = title;
        }
    }

    public static class HistoryShowAllBean {
        public boolean isShowAll = false;
    }


}
