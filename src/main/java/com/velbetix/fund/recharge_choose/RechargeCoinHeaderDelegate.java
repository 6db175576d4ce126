/*
 * Renders the header row of the recharge coin list, showing hot and history coin widgets plus an
 * all-coins label only when the header bean asks for it. The adapter picks this delegate for
 * HeaderItemBean items. Each bind stores the history widget, so refreshHistoryCoinWidget and
 * saveHistory act on the most recently bound header and do nothing before the first bind.
 */
package com.velbetix.fund.recharge_choose;

import android.view.View;

import com.velbetix.fund.R;
import com.velbetix.lib.model.MainCoinListBean;
import com.velbetix.lib.widget.coin.HistoryCoinWidget;
import com.velbetix.lib.widget.coin.HotCoinWidget;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RechargeCoinHeaderDelegate implements ItemViewDelegate<Object> {
    private final List<MainCoinListBean.Coin> coins;
    /**
     * Page type handed to the hot coin widget on each visible bind.
     */
    private final int type;

    public RechargeCoinHeaderDelegate(int type, List<MainCoinListBean.Coin> coins) {
        this.type = type;
        this.coins = coins;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        RechargeCoinOptionActivity.HeaderItemBean headerItemBean = (RechargeCoinOptionActivity.HeaderItemBean) item;
        HotCoinWidget hotCoinWidget = holder.getView(R.id.hotCoinWidget);
        View allCoinsView = holder.getView(R.id.tv_all_coins);
        historyCoinWidget = holder.getView(R.id.historyCoinWidget);
        // All three views share one visibility flag; when it is false, they are hidden and the
        // widgets are not initialised.
        hotCoinWidget.setVisibility(headerItemBean.isVisibility ? View.VISIBLE : View.GONE);
        historyCoinWidget.setVisibility(headerItemBean.isVisibility ? View.VISIBLE : View.GONE);
        allCoinsView.setVisibility(headerItemBean.isVisibility ? View.VISIBLE : View.GONE);
        if (headerItemBean.isVisibility) {
            hotCoinWidget.setPageType(type);
            hotCoinWidget.initView(headerItemBean.listener);
            hotCoinWidget.setFundsCoinList(coins);
            hotCoinWidget.initData(HotCoinWidget.Type.ASSETS);
            // Both widgets get the same listener and coin list; the history widget uses the
            // RECHARGE key that refreshHistoryCoinWidget also passes.
            historyCoinWidget.initView("RECHARGE", headerItemBean.listener);
            historyCoinWidget.setFundsCoinList(coins);
            historyCoinWidget.initData("RECHARGE", false);
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_row_coin_header;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof RechargeCoinOptionActivity.HeaderItemBean;
    }

    private HistoryCoinWidget historyCoinWidget;

    public void refreshHistoryCoinWidget(){
        if(historyCoinWidget != null){
            historyCoinWidget.initData("RECHARGE");
        }
    }

    public void saveHistory(String status,String symbol) {
        if(historyCoinWidget != null){
            historyCoinWidget.save(status,symbol);
        }
    }
}
