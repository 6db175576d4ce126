/*
 * Shows the app's configured hot coins as a flexbox grid capped at two lines, limited to coins
 * found in the funds coin list. Callers set the funds list and page type, wire row clicks with
 * initView, then call initData. initData hides the widget and subscribes to app info from cache
 * then server. For each emission it rebuilds the rows and shows the widget only if at least one
 * hot coin is in the funds list. The page type is copied into every row so the holder knows which
 * enable flag to check.
 */
package com.velbetix.lib.widget.coin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.velbetix.lib.R;
import com.velbetix.lib.bean.AppInfoBean;
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;
import com.velbetix.lib.common.view.recyclerview.SuperViewHolder;
import com.velbetix.lib.data.AppInfoService;
import com.velbetix.lib.model.MainCoinListBean;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.widget.view.recycleview.FlexboxLayoutManagerMaxLines;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("CheckResult")
public class HotCoinWidget extends FrameLayout {
    public enum Type {
        MARKET,
        ASSETS,
    }

    private final SuperRecyclerView recyclerView;
    private final FlexboxLayoutManager layoutManager;
    private int maxLine = 2;
    /**
     * Must be set before initData. While it is null every hot coin is dropped and the widget stays
     * hidden.
     */
    private List<MainCoinListBean.Coin> fundsCoinList;



    /**
     * Copied into each row, where HotCoinHolder compares it with the FundService page-type
     * constants; defaults to 0.
     */
    private int pageType;//使用哪个页面

    public HotCoinWidget(@NonNull Context context) {
        this(context, null);
    }

    public HotCoinWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_hot_coin, this);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new FlexboxLayoutManagerMaxLines(context);
        layoutManager.setMaxLine(maxLine);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Row factory. Each holder's click passes its last bound symbol to consumer, and a null
     * consumer makes clicks do nothing.
     */
    public static SuperViewHolder createViewHolder(Consumer consumer, ViewGroup parent) {
        HotCoinHolder holder = new HotCoinHolder(parent);
        holder.itemView.setOnClickListener(v -> {
            if (consumer != null) {
                consumer.accept(holder.getSymbol());
            }
        });
        return holder;
    }

    /**
     * 按币种从资金币列表中查找
     */
    public MainCoinListBean.Coin getFundsCoin(List<MainCoinListBean.Coin> list, String symbol) {
        if (list == null) {
            return null;
        }
        for (MainCoinListBean.Coin coin : list) {
            if (TextUtils.equals(coin.getSymbol(), symbol)) {
                return coin;
            }
        }
        return null;
    }

    public void initData(Type type) {


        // Hidden up front so no stale rows show while app info loads; it reappears only if a
        // callback builds at least one row.
        setVisibility(GONE);
        AppInfoService.getFromCacheThenServer().subscribe(appInfo -> {


            List<String> list = appInfo.hotCoins;
            if (list.isEmpty()) {
                setVisibility(GONE);
            } else {
                List<AppInfoBean.ResultBean.HotCoin> dataList = new ArrayList<>();
                for (String symbol : list) {
                    AppInfoBean.ResultBean.HotCoin hotCoin = new AppInfoBean.ResultBean.HotCoin();
                    // Symbols missing from the funds list are skipped. For example, hot coins A, B
                    // and C, with only A and C in the funds list, yield two rows in that order.
                    MainCoinListBean.Coin fundsCoin = getFundsCoin(fundsCoinList, symbol);
                    if (fundsCoin != null) {
                        hotCoin.coin_symbol = symbol;
                        hotCoin.page_type = pageType;
                        hotCoin.enable_deposit = fundsCoin.getEnable_deposit();
                        hotCoin.enable_withdraw = fundsCoin.getEnable_withdraw();
                        dataList.add(hotCoin);
                    }
                }

                if (dataList.isEmpty()) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                    recyclerView.initData(dataList);
                }
            }
        }, ErrorUtils::onFailure);
    }

    public void initView(Consumer<String> consumer) {
        recyclerView.initView(new HotCoinViewFunction(consumer));
    }


    public void setFundsCoinList(List<MainCoinListBean.Coin> fundsCoinList) {
        this.fundsCoinList = fundsCoinList;
    }

    /**
     * Takes effect on the next initData; rows already shown keep the old type.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
