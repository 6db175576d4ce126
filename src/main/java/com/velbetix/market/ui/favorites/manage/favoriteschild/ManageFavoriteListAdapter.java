/*
 * Binds favorite trading pairs into rows of a manage list, each with a symbol, a currency, a
 * favorite star, a top icon and a selection checkbox. onMyBindViewHolder reads the row's bean from
 * totalList and stores the position as the tag of the row and its clickable views, so the shared
 * FavoritesViewHolder.onClick can report it to myListener. setIsInDeleteState switches a delete
 * mode that swaps the star for the checkbox and sets every bean's checked flag. Checkbox changes
 * are written back to the bean and then passed to an optional listener.
 */
package com.velbetix.market.ui.favorites.manage.favoriteschild;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.lib.common.widget.BaseRecyclerViewAdapter;
import com.velbetix.lib.model.MarketBean;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils;
import com.velbetix.market.R;

import java.util.List;

public class ManageFavoriteListAdapter extends BaseRecyclerViewAdapter<MarketBean.ResultBean> {
    /**
     * Read on every bind and changed only through setIsInDeleteState, which redraws all rows.
     */
    private boolean mIsInDeleteState = false;
    private CompoundButton.OnCheckedChangeListener mOnItemCheckedChangeListener;

    public ManageFavoriteListAdapter(Context context, List<MarketBean.ResultBean> list) {
        super(context, list);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MarketBean.ResultBean data = totalList.get(position);
        FavoritesViewHolder favoritesViewHolder = ((FavoritesViewHolder) holder);
        // Tags carry the position that onClick reads back; they are set again on each bind because
        // a recycled holder moves between positions.
        favoritesViewHolder.itemView.setTag(position);
        favoritesViewHolder.favorites.setTag(position);
        favoritesViewHolder.top_img.setTag(position);
        IProduct product = IProduct.Companion.getInstance(data.getPair_type());
        product.getCoinIconUrl(data.getSlashPair());
        favoritesViewHolder.coin.setText(product.getItemSymbol(data.getCoin_symbol(), data.getCurrency_symbol()));
        favoritesViewHolder.currency.setText(product.getItemCurrency(data.getCurrency_symbol()));
        // Row 0 hides its top icon as INVISIBLE rather than GONE, so the row keeps its layout and
        // the hidden icon receives no clicks.
        if (position != 0) {
            favoritesViewHolder.top_img.setVisibility(View.VISIBLE);
        } else {
            favoritesViewHolder.top_img.setVisibility(View.INVISIBLE);
        }
        // The star comes from FavoriteLocalUtils for this coin/currency pair, not from any field
        // of the bean.
        if (!FavoriteLocalUtils.getInstance().isFavorite(data.getCoin_symbol(), data.getCurrency_symbol())) {
            favoritesViewHolder.favorites.setImageResource(R.drawable.vector_unfavorite_big);
        } else {
            favoritesViewHolder.favorites.setImageResource(R.drawable.vector_favorite_big);
        }
        
        // 根据是否处于删除状态，显示或隐藏收藏按钮和选择框
        if (mIsInDeleteState) {
            favoritesViewHolder.favorites.setVisibility(View.GONE);
            favoritesViewHolder.cbSelect.setVisibility(View.VISIBLE);
        } else {
            favoritesViewHolder.favorites.setVisibility(View.VISIBLE);
            favoritesViewHolder.cbSelect.setVisibility(View.GONE);
        }
        
        // 设置选择框状态
        favoritesViewHolder.cbSelect.setOnCheckedChangeListener(null);
        favoritesViewHolder.cbSelect.setChecked(data.isChecked());
        // The lambda captures this row's bean. The bean is updated first so the state survives
        // recycling, and then the external listener gets the checkbox as its source.
        favoritesViewHolder.cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            data.setChecked(isChecked);
            if (mOnItemCheckedChangeListener != null) {
                mOnItemCheckedChangeListener.onCheckedChanged(favoritesViewHolder.cbSelect, isChecked);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_manage_favorite, parent, false);
        return new FavoritesViewHolder(view);
    }

    /**
     * One click handler serves the row, the star and the top icon; v tells which view was tapped
     * and its tag gives the position set in onMyBindViewHolder.
     */
    public class FavoritesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView logo;
        ImageView favorites;
        ImageView drag_img;
        TextView currency, coin;
        ImageView top_img;
        CheckBox cbSelect;

        public FavoritesViewHolder(View itemView) {
            super(itemView);
            favorites = itemView.findViewById(R.id.item_favorites_child_favorites_img);
            cbSelect = itemView.findViewById(R.id.cb_select);
            currency = itemView.findViewById(R.id.item_favorites_child_currency_tv);
            coin = itemView.findViewById(R.id.item_favorites_child_coin_tv);
            drag_img = itemView.findViewById(R.id.item_favorites_long);
            top_img = itemView.findViewById(R.id.item_favorites_top_iv);
            favorites.setOnClickListener(this);
            top_img.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The cast depends on the Integer tag set during bind, and myListener comes from the
            // base adapter.
            myListener.onItemClickListener(v, (Integer) v.getTag());
        }
    }

    /**
     * Entering delete mode marks every item checked, and leaving it unchecks all of them; for
     * example, three items all become checked on true. notifyDataSetChanged then rebinds the
     * visibility and the checkbox of each row.
     */
    public void setIsInDeleteState(boolean isInDeleteState) {
        this.mIsInDeleteState = isInDeleteState;
        // 重置所有项的选择状态
        for (MarketBean.ResultBean bean : totalList) {
            bean.setChecked(isInDeleteState);
        }
        notifyDataSetChanged();
    }

    public void setOnItemCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.mOnItemCheckedChangeListener = listener;
    }
}
