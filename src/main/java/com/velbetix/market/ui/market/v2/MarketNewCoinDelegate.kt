/*
 * Turns market entries flagged as new coins into recycler rows showing an icon, the pair name, a
 * 24h volume line, the listing time and a favorite marker. The multi-type adapter first asks
 * isForViewType whether a row belongs here, then calls convert to fill the row from
 * item_home_child_newcoin. The owner sets onTouch and inEditFavoriteStatusItemPosition, and each
 * later convert reads them, so it picks up changes on the next bind.
 */
package com.velbetix.market.ui.market.v2

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.velbetix.lib.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class MarketNewCoinDelegate public constructor(val mContext: Context) :
    ItemViewDelegate<Any> {
    /**
     * Row position drawn as selected; the default -1 matches no adapter position, so no row starts
     * selected.
     */
    var inEditFavoriteStatusItemPosition: Int = -1
    var onTouch: View.OnTouchListener? = null

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_home_child_newcoin
    }

    // Pair type 4 marks a contract pair
    internal fun isContract(pair_type: Int): Boolean {
        return 4 == pair_type
    }

    /**
     * Claims only MarketBean.ResultBean items whose isNewCoin is true; every other item type is
     * left to other delegates.
     */
    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is MarketBean.ResultBean &&
                item.isNewCoin
    }

    override fun convert(holder: ViewHolder, data: Any, position: Int) {
        if (data !is MarketBean.ResultBean) {
            return
        }
        // The bean is stored as the view tag, so the shared touch listener can tell which item was
        // touched.
        holder.getConvertView().setOnTouchListener(this.onTouch)
        holder.getConvertView().setTag(data)

        val child: MarketBean.ResultBean? = data
        // The product chosen by pair_type supplies the icon URL; the placeholder drawable shows
        // while the image loads.
        val product: IProduct = IProduct.getInstance(child!!.pair_type)
        val slashPair: String = data.slashPair!!
        val itemIconUrl: String? = product.getCoinIconUrl(slashPair)
        Glide.with(
            mContext
        ).load(
            itemIconUrl
        ).placeholder(
            mContext.getResources().getDrawable(R.drawable.vector_token_placeholder)
        ).into(
            holder.getView<View>(R.id.item_home_child_coin_logo) as ImageView
        )
        product.getItemSymbol(child.currency_symbol, child.currency_symbol)
        val coin: String? = AliasManager.getAliasSymbol(child.coin_symbol)
        // For a contract pair, every "4" is removed from the alias and the currency is appended
        // with an empty second line; otherwise, coin "BTC" with currency "USDT" shows "BTC" and
        // "/USDT".
        if (isContract(child.pair_type)) {
            holder.setText(
                R.id.item_home_child_coin_main,
                coin!!.replace("4", "") + child.currency_symbol
            )
            holder.setText(R.id.item_home_child_coin_vice, "")
        } else {
            holder.setText(R.id.item_home_child_coin_main, coin)
            holder.setText(R.id.item_home_child_coin_vice, "/" + child.currency_symbol)
        }
        // Map the currency code to its symbol; unknown codes are shown as they are
        val currencyName = CurrencyUtils.getName()
        var unit: String? = currencyName
        // CNY and JPY both end up as "¥", so the two cannot be told apart on screen.
        if (!TextUtils.equals("CNY", currencyName)) {
            if (TextUtils.equals("USD", currencyName)) {
                unit = "$"
            } else if (TextUtils.equals("KRW", currencyName)) {
                unit = "₩"
            } else if (TextUtils.equals("IDR", currencyName)) {
                unit = "Rp"
            } else if (TextUtils.equals("EUR", currencyName)) {
                unit = "€"
            } else if (TextUtils.equals("AED", currencyName)) {
                unit = "د.إ"
            } else if (TextUtils.equals("JPY", currencyName)) {
                unit = "¥"
            } else if (TextUtils.equals("TRY", currencyName)) {
                unit = "₺"
            }
        } else {
            unit = "¥"
        }
        // The text is the volume label, a space, the unit and then the literal digit 0.
        holder.setText(
            R.id.item_home_child_amount,
            (mContext.getString(R.string.bcm_vol_24h) + " " +
                    unit + 0)
        )
        // onLineTime is read as epoch milliseconds and shown in GMT+8, so a value of 0 would
        // display "01-01 08:00" followed by the UTC+8 label.
        val date = Date(child.onLineTime)
        @SuppressLint("SimpleDateFormat") val formatter: DateFormat =
            SimpleDateFormat("MM-dd HH:mm")
        formatter.timeZone = TimeZone.getTimeZone("GMT+8")
        holder.setText(
            R.id.item_home_child_price_coin,
            formatter.format(date) +
                    mContext.getString(R.string.bcm_utc8)
        )
        val isFavorite =
            FavoriteLocalUtils.getInstance().isFavorite(child.coin_symbol, child.currency_symbol)
        if (isFavorite) {
            holder.getView<View>(R.id.favorites_iv).setVisibility(View.VISIBLE)
        } else {
            // INVISIBLE keeps the star's space in the layout, so rows line up whether or not they
            // are favorites.
            holder.getView<View>(R.id.favorites_iv).setVisibility(View.INVISIBLE)
        }
        holder.getConvertView().setSelected(position == this.inEditFavoriteStatusItemPosition)
    }
}
