/*
 * Recycler row for one saved coin-history record. It shows the coin logo and alias name, dims the
 * row when the deposit or withdraw flag for the record's area is off, and keeps the bound record
 * so a click handler can read its symbol.
 */
package com.velbetix.lib.widget.coin;

import android.view.ViewGroup;
import android.widget.TextView;

import com.velbetix.lib.R;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.common.view.recyclerview.SuperViewHolder;
import com.velbetix.lib.db.HistoryCoinDB;

import java.util.Objects;

public class HistoryCoinHolder extends SuperViewHolder<HistoryCoinDB> {
    CoinImageView coinImageView;
    TextView coinTextView;
    /**
     * Set by updateItem and null until the first bind, which is why getSymbol falls back to an
     * empty string.
     */
    private HistoryCoinDB bean;

    public HistoryCoinHolder(ViewGroup parent) {
        super(parent, R.layout.item_hot_coin);
        coinImageView = itemView.findViewById(R.id.coinImageView);
        coinTextView = itemView.findViewById(R.id.coinTextView);
    }

    public String getSymbol() {
        if (bean == null) {
            return "";
        }
        return bean.symbol;
    }


    @Override
    public void updateItem(HistoryCoinDB model) {
        this.bean = model;
        coinImageView.initView(model.symbol);
        String aliasSymbol = AliasManager.getAliasSymbol(model.symbol);
        coinTextView.setText(aliasSymbol);

        // Alpha is set only for the RECHARGE and WITHDRAW areas. A recycled row bound to a record
        // of another area keeps the alpha from its previous record.
        if (Objects.equals(model.area, "RECHARGE")) {
            // A flag of 0 shows the row at half opacity; any other value restores full opacity.
            if (model.enable_deposit == 0) {
                itemView.setAlpha(0.5f);
            } else {
                itemView.setAlpha(1);
            }
        }
        if (Objects.equals(model.area, "WITHDRAW")) {
            if (model.enable_withdraw == 0) {
                itemView.setAlpha(0.5f);
            } else {
                itemView.setAlpha(1);
            }
        }
    }
}
