/*
 * Recycler row for one hot coin. It shows the logo and alias name, remembers the symbol for click
 * handling, and dims the row when the action for its page type is disabled for that coin.
 */
package com.velbetix.lib.widget.coin;

import android.view.ViewGroup;
import android.widget.TextView;

import com.velbetix.lib.R;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.bean.AppInfoBean;
import com.velbetix.lib.common.view.recyclerview.SuperViewHolder;
import com.velbetix.lib.component.fund.FundService;

public class HotCoinHolder extends SuperViewHolder<AppInfoBean.ResultBean.HotCoin> {
    CoinImageView coinImageView;
    TextView coinTextView;

    /**
     * Null until the first updateItem call, so a click on an unbound row passes null to the
     * consumer.
     */
    private String symbol;

    public HotCoinHolder(ViewGroup parent) {
        super(parent, R.layout.item_hot_coin);
        coinImageView = itemView.findViewById(R.id.coinImageView);
        coinTextView = itemView.findViewById(R.id.coinTextView);

    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    public void updateItem(AppInfoBean.ResultBean.HotCoin hotCoin) {
        symbol = hotCoin.coin_symbol;
        coinImageView.initView(symbol);
        String aliasSymbol = AliasManager.getAliasSymbol(hotCoin.coin_symbol);
        coinTextView.setText(aliasSymbol);
        // Both recharge page types check enable_deposit, and the withdraw type checks
        // enable_withdraw. Any other page type leaves the alpha unchanged, so a recycled row may
        // keep an earlier half opacity.
        if (hotCoin.page_type == FundService.TYPE_RECHARGE || hotCoin.page_type == FundService.TYPE_RECHARGE_RESELECT_COIN) { // 充币
            //不能充币，就置灰
            if (hotCoin.enable_deposit == 0) {
                itemView.setAlpha(0.5f);
            } else {
                itemView.setAlpha(1);
            }
        }

        if (hotCoin.page_type == FundService.TYPE_WITHDRAW) {
            // For example, enable_withdraw 0 gives alpha 0.5, while 1 gives full opacity.
            if (hotCoin.enable_withdraw == 0) {
                itemView.setAlpha(0.5f);
            } else {
                itemView.setAlpha(1);
            }
        }
    }
}
