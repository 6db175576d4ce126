/*
 * Defines the allowed market kind codes as an Int annotation kept only in source, so lint can flag
 * Int arguments that are not one of these constants, and map turns a code into a trading account
 * type.
 */
package com.velbetix.lib.manager

import androidx.annotation.IntDef
import com.velbetix.lib.type.TradeEnumType
import kotlin.annotation.AnnotationRetention

@IntDef(
    MarketKingdomType.TOKEN, MarketKingdomType.CONTRACT, MarketKingdomType.MARGIN, MarketKingdomType.FAVORITE, MarketKingdomType.CONTRACT_COIN
)
@Retention(AnnotationRetention.SOURCE)
annotation class MarketKingdomType{

    companion object {
        const val TOKEN = 0 //币币

        const val FAVORITE = -2 //收藏

        const val CONTRACT= 4 //U本位

        const val CONTRACT_COIN = 7 //币本位

        const val MARGIN = 5 //全仓杠杆


        /**
         * Any code outside the five constants also falls back to TradeEnumType.AccountType.TOKEN.
         */
        fun map(@MarketKingdomType type: Int):TradeEnumType.AccountType {
            return when(type){
                TOKEN->TradeEnumType.AccountType.TOKEN
                CONTRACT->TradeEnumType.AccountType.CONTRACT
                FAVORITE->TradeEnumType.AccountType.TOKEN //收藏需要单独处理 以币币为标准
                MARGIN->TradeEnumType.AccountType.MARGIN
                CONTRACT_COIN->TradeEnumType.AccountType.CONTRACT_COIN
                else->TradeEnumType.AccountType.TOKEN
            }
        }
    }


}
