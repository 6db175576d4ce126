/*
 * Binds one coin row in a dialog list whose items are plain Objects, claiming only items that are
 * MainCoinListBean.Coin. The symbol cell shows the alias from AliasManager. The "all" entry,
 * recognised by its symbol matching the bcm_all string, hides its icon and name, while every other
 * coin gets its name and a Glide-loaded icon with a placeholder. A check mark shows on the row
 * chosen through the public isShowAll and chooseSymbol fields, which the owner sets before rows
 * are bound.
 */
package com.velbetix.lib.dialog.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velbetix.lib.R;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.model.MainCoinListBean;
import com.velbetix.lib.utils.UrlUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class DialogCoinOptionDelegate implements ItemViewDelegate<Object> {
    private Context mContext;

    /**
     * When true and nothing is chosen yet, the row at position 0 is drawn as selected.
     */
    public boolean isShowAll;

    /**
     * Symbol of the selected coin; it must stay non-null because convert calls equals on it.
     */
    public String chooseSymbol = "";

    public DialogCoinOptionDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dialog_row_coin_option;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof MainCoinListBean.Coin;
    }

    @Override
    public void convert(ViewHolder holder, Object object, final int position) {
        MainCoinListBean.Coin coin = (MainCoinListBean.Coin) object;
        final String symbolText = AliasManager.getAliasSymbol(coin.getSymbol());
        holder.setText(R.id.row_coin_symbol, symbolText);
        ImageView icon = holder.getView(R.id.coin_logo);
        TextView name = holder.getView(R.id.row_coin_name);
        ImageView iv_chosed = holder.getView(R.id.iv_chosed);
        if (BaseApplication.instance.getString(R.string.bcm_all).equals(coin.getSymbol())) {
            icon.setVisibility(View.GONE);
            name.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            name.setVisibility(View.VISIBLE);
            name.setText(coin.getName());
            Glide.with(BaseApplication.instance).load(UrlUtils.getSymbolIconUrl(coin.getSymbol()))
                    .placeholder(BaseApplication.instance.getResources().getDrawable(R.drawable.vector_token_placeholder)).into(icon);
        }
        // Because && binds tighter than ||, this reads (first row, nothing chosen, show-all on) or
        // (symbol matches the choice); with chooseSymbol "" and isShowAll true only row 0 is
        // checked.
        if (position == 0 && TextUtils.isEmpty(chooseSymbol) && isShowAll || chooseSymbol.equals(coin.getSymbol())) {
            iv_chosed.setVisibility(View.VISIBLE);

        } else {
            iv_chosed.setVisibility(View.GONE);
        }
        // The bound coin is stored on the row view so a click handler can read it back.
        holder.itemView.setTag(coin);

    }

}
