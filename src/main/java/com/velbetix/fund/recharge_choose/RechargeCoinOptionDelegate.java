/*
 * Binds one coin row in the recharge coin list: symbol alias, name and logo, a dimmed state for
 * coins whose deposit is off, and, in selection mode, a highlight and check mark on the chosen
 * symbol. Callers configure it through the public flag, chooseSymbol and type fields.
 */
package com.velbetix.fund.recharge_choose;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.velbetix.fund.R;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.config.UrlConstant;
import com.velbetix.lib.model.MainCoinListBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class RechargeCoinOptionDelegate implements ItemViewDelegate<Object> {

    /**
     * Selection mode switch; when false, the highlight colour and check mark are not touched, and
     * the row matching the all label still shows its logo and name.
     */
    public boolean flag = false;
    /**
     * Localised all label, compared against raw coin symbols to find the row whose logo and name
     * are hidden.
     */
    private final String allStr = BaseApplication.instance.getString(R.string.bmf_all);
    /**
     * Defaults to the all label, so in selection mode that row is highlighted until another symbol
     * is chosen.
     */
    public String chooseSymbol = allStr;
    public int type;


    @Override
    public void convert(ViewHolder holder, Object object, int position) {
        Context mContext = holder.itemView.getContext();
        MainCoinListBean.Coin coin = (MainCoinListBean.Coin) object;
        holder.setText(R.id.row_coin_symbol, AliasManager.getAliasSymbol(coin.getSymbol()));
        ImageView coinLogoIv = holder.getView(R.id.coin_logo);
        TextView coinNameTv = holder.getView(R.id.row_coin_name);
        ImageView selectImageView = holder.getView(R.id.iv_chosed);
        if (allStr.equals(coin.getSymbol()) && flag) {
            coinLogoIv.setVisibility(View.GONE);
            coinNameTv.setVisibility(View.GONE);
        } else {
            coinLogoIv.setVisibility(View.VISIBLE);
            coinNameTv.setVisibility(View.VISIBLE);
            coinNameTv.setText(coin.getName());
            // The icon URL is inserted into the COIN_LOGO_FMT_Vote format, and a placeholder
            // drawable shows while it loads.
            Glide.with(mContext)
                    .load(String.format(UrlConstant.COIN_LOGO_FMT_Vote, coin.getIcon_url()))
                    .placeholder(ContextCompat.getDrawable(mContext, R.drawable.vector_token_placeholder))
                    .into(coinLogoIv);
        }

        // Rows with getEnable_deposit() == 0 are drawn at half opacity unless type is 1110; the
        // else branch resets alpha because row views are recycled.
        if (type != 1110 && coin.getEnable_deposit() == 0) {
            holder.itemView.setAlpha(0.5f);
        } else {
            holder.itemView.setAlpha(1f);
        }

        // In selection mode, highlight the chosen symbol
        if (flag) {
            if (chooseSymbol.equals(coin.getSymbol())) {
                holder.setTextColor(R.id.row_coin_symbol, ContextCompat.getColor(mContext, R.color.theme));
                selectImageView.setVisibility(View.VISIBLE);
            } else {
                holder.setTextColor(R.id.row_coin_symbol, ContextCompat.getColor(mContext, R.color.strong));
                selectImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_row_coin_option;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof MainCoinListBean.Coin;
    }
}
