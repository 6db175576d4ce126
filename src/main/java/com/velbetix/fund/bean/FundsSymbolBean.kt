package com.velbetix.fund.bean

import android.os.Parcel
import android.os.Parcelable
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.alias.IAliasSymbol
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.DataUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * One coin of a transfer account: its symbol, the amount that can move, and what that amount is
 * worth in the chosen fiat currency (money, a plain number).
 */
class FundsSymbolBean : Parcelable, IAliasSymbol {
    var symbol: String? = null
    var balance: String? = null
    var money: String? = null

    /**
     * money as shown in a row: "≈" + thousands-formatted value + " " + currency name.
     */
    val moneyShow: String
        get() = "≈" + DataUtils.formatThousand(money, 2, false) + " " + CurrencyUtils.getName()

    constructor(symbol: String?, balance: String?, money: String?) {
        this.symbol = symbol
        this.balance = balance
        this.money = money
    }

    constructor(parcel: Parcel) {
        symbol = parcel.readString()
        balance = parcel.readString()
        money = parcel.readString()
    }

    override fun getAliasSymbol(): String {
        return AliasManager.getAliasSymbol(symbol)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(symbol)
        parcel.writeString(balance)
        parcel.writeString(money)
    }

    companion object CREATOR : Parcelable.Creator<FundsSymbolBean> {
        override fun createFromParcel(parcel: Parcel): FundsSymbolBean {
            return FundsSymbolBean(parcel)
        }

        override fun newArray(size: Int): Array<FundsSymbolBean?> {
            return arrayOfNulls(size)
        }

        /**
         * Fiat value of amount, the given share of a coin whose whole totalBalance is worth
         * cnyValue (usdValue in USD). A zero or non-numeric total gives "0".
         */
        @JvmStatic
        fun calcuateMoney(amount: String?, totalBalance: String?, cnyValue: String?, usdValue: String?): String {
            return try {
                val total = BigDecimal(totalBalance)
                if (total.signum() == 0) return "0"
                val part = BigDecimal(amount).divide(total, 12, RoundingMode.DOWN)
                val cnyPart = BigDecimal(cnyValue).multiply(part).toPlainString()
                val usdPart = if (usdValue == null) null else BigDecimal(usdValue).multiply(part).toPlainString()
                CurrencyUtils.getRateMoney(cnyPart, usdPart)
            } catch (e: Exception) {
                "0"
            }
        }
    }
}
