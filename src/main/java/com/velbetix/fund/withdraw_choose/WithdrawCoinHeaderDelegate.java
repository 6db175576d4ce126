/*
 * Renders the header row of a mixed RecyclerView list. It claims items of the activity's
 * HeaderItemBean type and fills a HistoryCoinWidget with the coin list given at construction. The
 * most recently bound widget is remembered so that the owner can later refresh it or save a
 * history entry through it.
 */
package com.velbetix.fund.withdraw_choose;

import android.view.View;

import com.velbetix.fund.R;
import com.velbetix.lib.model.MainCoinListBean;
import com.velbetix.lib.widget.coin.HistoryCoinWidget;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WithdrawCoinHeaderDelegate implements ItemViewDelegate<Object> {

    /**
     * Holds the widget from the latest convert call. It stays null until a header has been bound,
     * and until then both public helpers do nothing.
     */
    private HistoryCoinWidget historyCoinWidget;
    private final List<MainCoinListBean.Coin> coins;

    public WithdrawCoinHeaderDelegate(List<MainCoinListBean.Coin> coins) {
        this.coins = coins;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof WithdrawCoinOptionActivity.HeaderItemBean;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_row_coin_header_withdraw;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        WithdrawCoinOptionActivity.HeaderItemBean bean = (WithdrawCoinOptionActivity.HeaderItemBean) item;
        historyCoinWidget = holder.getView(R.id.historyCoinWidget);
        historyCoinWidget.setVisibility(bean.isVisibility ? View.VISIBLE : View.GONE);
        // A hidden widget is never given the coin list or the listener, so it stays uninitialised
        // until a visible bean is bound.
        if (bean.isVisibility) {
            historyCoinWidget.setFundsCoinList(coins);
            historyCoinWidget.initView("WITHDRAW", bean.listener);
            historyCoinWidget.initData("WITHDRAW", false);
        }
    }

    public void refreshHistoryCoinWidget() {
        if (historyCoinWidget != null) {
            historyCoinWidget.initData("WITHDRAW");
        }
    }

    public void saveHistory(String address, String symbol) {
        if (null != historyCoinWidget) {
            historyCoinWidget.save(address, symbol);
        }
    }
}
