/*
 * A search-history entry for a coin and currency, stored through LitePal and sorted by ascending
 * sortId.
 */
package com.velbetix.lib.db

import org.litepal.crud.LitePalSupport

data class SearchHistoryDB(
    var sortId: Int,
    var coin: String,
    var currency: String,
    var coinId: String
) : LitePalSupport(), Comparable<SearchHistoryDB> {

    override fun compareTo(other: SearchHistoryDB): Int {
        return this.sortId.compareTo(other.sortId);
    }
}
