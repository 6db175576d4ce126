/*
 * Binds one coin row in the withdraw coin list: symbol alias, name, logo, value text and a balance
 * line. Rows whose coin has withdrawal disabled are drawn at half opacity, and the coin object is
 * stored as the row view's tag.
 */
package com.velbetix.fund.withdraw_choose;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.fund.R;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.config.UrlConstant;
import com.velbetix.lib.model.MainCoinListBean;
import com.velbetix.lib.utils.DataUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;

public class WithdrawCoinOptionDelegate implements ItemViewDelegate<Object> {

    private final Context mContext;
    /**
     * When false, both balance branches below show the hide-money string in place of the amount.
     */
    private boolean isShowMoney = true;

    public WithdrawCoinOptionDelegate(Context ctx) {
        mContext = ctx;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof MainCoinListBean.Coin;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_funds_asset_new;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        // Items that are not coins leave the row untouched, even though isForViewType already
        // routes only coins here.
        if (!(item instanceof MainCoinListBean.Coin)) {
            return;
        }
        MainCoinListBean.Coin coin = (MainCoinListBean.Coin) item;
        String symbol = coin.getSymbol();
        String symbolAlias = AliasManager.getAliasSymbol(symbol);
        holder.setText(R.id.funds_item_symbol, symbolAlias);
        holder.setText(R.id.funds_item_symbol_name, coin.getName());
        holder.itemView.setTag(coin);
        // The logo URL is built by formatting the icon path into a fixed template. Nothing is
        // cached on disk, and the placeholder drawable shows until the image arrives.
        Glide.with(mContext).load(String.format(UrlConstant.COIN_LOGO_FMT_Vote,
                coin.getIcon_url()))
                .placeholder(mContext.getResources().getDrawable(R.drawable.vector_token_placeholder))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView) holder.getView(R.id.funds_item_icon));
        holder.setText(R.id.tv_money, coin.calValuePriceForm());
        // coins that cannot be withdrawn are shown dimmed
        if (coin.getEnable_withdraw() == 0) {
            holder.itemView.setAlpha(0.5f);
        } else {
            // The alpha must be reset explicitly because recycled row views keep the opacity of
            // whatever coin was bound to them before.
            holder.itemView.setAlpha(1f);
        }
        // If the balance cannot be parsed, the exception is swallowed and the balance text is
        // cleared so the row does not keep the text from its previous bind.
        try {
            BigDecimal balance = new BigDecimal(coin.getBalance());
            // A zero balance skips number formatting and shows a fixed two-decimal zero, "0.00 "
            // followed by the alias; the hide setting still takes precedence.
            if (balance.doubleValue() == 0) {
                if (isShowMoney) {
                    holder.setText(R.id.funds_item_balance, "0.00 " + symbolAlias);
                } else {
                    holder.setText(R.id.funds_item_balance, mContext.getResources().getString(R.string.bcm_hide_money));
                }
            } else {
                if (isShowMoney) {
                    // DataUtils picks the number of decimal places from the value itself. The
                    // value is then formatted with thousand separators and followed by a space and
                    // the symbol alias.
                    int digits = DataUtils.getValueDigit(balance.doubleValue());
                    holder.setText(R.id.funds_item_balance, DataUtils.formatThousand(balance.doubleValue(), digits, false) + " " + symbolAlias);
                } else {
                    holder.setText(R.id.funds_item_balance, mContext.getResources().getString(R.string.bcm_hide_money));
                }
            }
        } catch (Exception ignore) {
            holder.setText(R.id.funds_item_balance, "");
        }
    }
}
