/*
 * Shows the user's recent coin picks for one area, stored as HistoryCoinDB rows through LitePal,
 * in a flexbox grid capped at two lines. Callers use initView to wire the clear button and row
 * clicks, and setFundsCoinList so that deposit and withdraw flags can be refreshed. They then call
 * initData to query the rows; save appends a new row. initData hides the whole widget when the
 * area has no history. Otherwise it reverses the rows and overwrites each row's flags from the
 * funds list before handing them to the recycler.
 */
package com.velbetix.lib.widget.coin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbetix.lib.R;
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;
import com.velbetix.lib.common.view.recyclerview.SuperViewHolder;
import com.velbetix.lib.db.HistoryCoinDB;
import com.velbetix.lib.model.MainCoinListBean;
import com.velbetix.lib.widget.view.recycleview.FlexboxLayoutManagerMaxLines;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public class HistoryCoinWidget extends FrameLayout {
    private final View iv_delete;
    private final SuperRecyclerView recyclerView;
    private final FlexboxLayoutManagerMaxLines layoutManager;
    /**
     * Read only in the constructor; changing it afterwards does not affect the layout manager.
     */
    private int maxLine = 2;
    /**
     * Lookup from symbol to coin. It is null until setFundsCoinList is called, and until then rows
     * keep their stored flags.
     */
    private HashMap<String, MainCoinListBean.Coin> fundsCoinMap;

    public HistoryCoinWidget(@NonNull Context context) {
        this(context, null);
    }

    public HistoryCoinWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_coin_history, this);
        iv_delete = findViewById(R.id.iv_delete);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new FlexboxLayoutManagerMaxLines(context);
        layoutManager.setMaxLine(maxLine);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Row factory. Each holder's click passes its bound symbol to consumer, or an empty string if
     * nothing is bound yet. With a null consumer, clicks do nothing.
     */
    public static SuperViewHolder createViewHolder(Consumer consumer, ViewGroup parent) {
        HistoryCoinHolder holder = new HistoryCoinHolder(parent);
        holder.itemView.setOnClickListener(v -> {
            if (consumer != null) {
                consumer.accept(holder.getSymbol());
            }
        });
        return holder;
    }

    /**
     * 按币种从最新的资金币列表中查找
     */
    public MainCoinListBean.Coin getFundsCoin(String symbol) {
        if (fundsCoinMap == null) {
            return null;
        }
        return fundsCoinMap.get(symbol);
    }

    public void initData(String area) {
        initData(area, true);
    }

    public void initView(String area, Consumer<String> consumer) {
        iv_delete.setOnClickListener(view -> {
            // Deletes only this area's rows. The callback reloads them, which hides the widget
            // once the area is empty.
            LitePal.deleteAllAsync(HistoryCoinDB.class, "area=?", area).listen(rowsAffected -> {
                // 无论删除成功与否，都重新加载一次数据
                initData(area);
            });
        });

        recyclerView.initView(new HistoryCoinViewFunction(consumer));
    }

    /**
     * Writes the row synchronously on the calling thread but does not refresh the list; call
     * initData afterwards to show it.
     */
    public void save(String symbol, String area) {
        HistoryCoinDB historyCoinDB = new HistoryCoinDB(symbol, area);
        historyCoinDB.save();
    }

    public void setFundsCoinList(List<MainCoinListBean.Coin> fundsCoinList) {
        // Rebuilt on every call and sized to the list. When symbols are duplicated, the later coin
        // replaces the earlier one.
        fundsCoinMap = new HashMap<>(fundsCoinList.size());
        for (MainCoinListBean.Coin coin : fundsCoinList) {
            fundsCoinMap.put(coin.getSymbol(), coin);
        }
    }


    /**
     * With postVisibility true, the visibility change is queued with post() and runs after the
     * current UI message. With false, it applies at once, so the call must come from the UI
     * thread.
     */
    public void initData(String area, boolean postVisibility) {
        List<HistoryCoinDB> list = LitePal.where("area=?", area).find(HistoryCoinDB.class);
        if (list == null || list.isEmpty()) {
            if (postVisibility) {
                post(() -> setVisibility(GONE));
            } else {
                setVisibility(GONE);
            }
        } else {
            if (postVisibility) {
                post(() -> setVisibility(VISIBLE));
            } else {
                setVisibility(VISIBLE);
            }
            // 倒序，最近保存的在前
            Collections.reverse(list);
            // 用最新的资金币数据更新充提币状态
            for (HistoryCoinDB coinDB : list) {
                // Flags are changed only on the in-memory objects; the stored rows are not
                // rewritten.
                MainCoinListBean.Coin fundsCoin = getFundsCoin(coinDB.symbol);
                if (fundsCoin != null) {
                    coinDB.enable_deposit = fundsCoin.getEnable_deposit();
                    coinDB.enable_withdraw = fundsCoin.getEnable_withdraw();
                }
            }
            recyclerView.initData(list);
        }
    }
}
