/*
 * Holds the account-assets data: coin lists for the main and trade accounts, per-coin detail maps
 * keyed by symbol, equity totals and profit. The walletAssetsData and tradeAssetsData getters
 * change the Coin objects in main and trade in place and then return those same lists. They copy
 * name and icon from assetmap, and tradeAssetsData also copies margin and unrealized-profit
 * strings from posmap. The two USDT equity getters add the "USDT" entry's unprofit in posmap to an
 * equity value and floor the sum at zero. CoinDetail can be written to and rebuilt from a Parcel.
 */
package com.velbetix.lib.model

import android.os.Parcel
import android.os.Parcelable

import com.velbetix.lib.utils.BigDecimalUtils

import java.math.BigDecimal

class AccountAssetsBean {
    var arr: List<MainCoinListBean.Coin>? = null
    /**
     * Keyed by coin symbol, matched against Coin.symbol in both asset getters.
     */
    var assetmap: Map<String, CoinDetail>? = null
    /**
     * Keyed by coin symbol; its "USDT" entry also feeds both equity totals below.
     */
    var posmap: Map<String, MarginDetail>? = null
    var eq: Eq? = null
    var tradeEq: Eq? = null
    var mainEq: Eq? = null
    var trade: List<MainCoinListBean.Coin>? = null
    var main: List<MainCoinListBean.Coin>? = null
    var profit: Profit? = null

    val walletAssetsData: List<MainCoinListBean.Coin>
        get() {
            // With no assetmap there is nothing to merge, so main comes back unchanged; main must
            // be non-null on every path because both returns use !!.
            if (assetmap == null) {
                return main!!
            }
            main?.let {
                for (coin in it) {
                    // A coin with no matching entry keeps its current name and icon.
                    assetmap?. get(coin.symbol)?.let {
                        coin.name = it.name
                        coin.icon_url = it.icon_url
                    }
                }
            }
            return main!!
        }

    val tradeAssetsData: List<MainCoinListBean.Coin>
        get() {
            // The merge is skipped only when both maps are absent; either map alone still runs the
            // loop, and trade must be non-null for the !! returns.
            if (assetmap == null && posmap == null) {
                return trade!!
            }
            trade?.let {
                for (coin in it) {
                    val coinName = coin.symbol
                    assetmap?.get(coinName)?.let {
                        coin.name = it.name
                        coin.icon_url = it.icon_url
                    }


                    posmap?.get(coinName)?.let {
                        // A matching entry overwrites all five margin fields, and a null value
                        // becomes "0"; a coin with no entry keeps its previous values.
                        coin.posMargin = it.posMargin ?: "0"
                        coin.crossMargin = it.crossMargin ?: "0"
                        coin.orderMargin = it.orderMargin ?: "0"
                        coin.unprofit = it.unprofit ?: "0"
                        coin.crossUnprofit = it.crossUnprofit ?: "0"
                    }
                }
            }

            return trade!!
        }

    val totalEqUSDTWithUnProfit: BigDecimal
        get() {
            // Sums eq.equsdt and the USDT unprofit from posmap, each passed through
            // getBigDecimalSafe.
            val total = BigDecimalUtils.getBigDecimalSafe(eq?.equsdt).add(
                BigDecimalUtils.getBigDecimalSafe(posmap?.get("USDT")?.unprofit)
            )

            // Negative or zero sums are reported as zero, e.g. equsdt "100" and unprofit "-120"
            // give -20, returned as 0.
            if (total <= BigDecimal.ZERO) {
                return BigDecimal.ZERO
            }
            return total
        }

    val tradeEqUSDTWithUnProfit: BigDecimal
        get() {
            // Same sum as totalEqUSDTWithUnProfit but starting from tradeEq, with the same zero
            // floor.
            val total = BigDecimalUtils.getBigDecimalSafe(tradeEq?.equsdt).add(
                BigDecimalUtils.getBigDecimalSafe(posmap?.get("USDT")?.unprofit)
            )
            if (total <= BigDecimal.ZERO) {
                return BigDecimal.ZERO
            }
            return total
        }

    class Profit {
        var total: String? = null
        var trade: String? = null

    }

    class MarginDetail {
        var crossMargin: String? = null
        var crossUnprofit: String? = null
        var orderMargin: String? = null
        var posMargin: String? = null
        var unprofit: String? = null

    }

    class CoinDetail : Parcelable {
        var asset: String? = null
        var name: String? = null
        var icon_url: String? = null

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order asset, name, icon_url must match the read order in the Parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(asset)
            parcel.writeString(name)
            parcel.writeString(icon_url)
        }

        constructor() {}

        constructor(parcel: Parcel) : this() {
            asset = parcel.readString()
            name = parcel.readString()
            icon_url = parcel.readString()
        }

        /**
         * Named CREATOR so the Parcelable framework can find it to rebuild CoinDetail objects.
         */
        companion object CREATOR : Parcelable.Creator<CoinDetail> {
            override fun createFromParcel(parcel: Parcel): CoinDetail {
                return CoinDetail(parcel)
            }

            override fun newArray(size: Int): Array<CoinDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Eq {
        var equsdt: String? = null
        var eqcny: String? = null
        var eqbtc: String? = null
    }
}
