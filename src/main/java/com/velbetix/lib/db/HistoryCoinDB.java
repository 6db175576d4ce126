/*
 * A LitePal row recording a coin symbol in a history area such as search, recharge or withdraw.
 * The unique flag column joins area and symbol, so each pair is stored at most once.
 */
package com.velbetix.lib.db;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class HistoryCoinDB extends LitePalSupport {

    @Column(unique = true)
    private String flag;//area与symbol组成唯一
    /**
     * 搜索类型
     */
    @Column(defaultValue = SEARCH)
    public String area;

    public String symbol;

    /**
     * The ignore flag keeps these constants and the two deposit/withdraw ints out of the table.
     */
    @Column(ignore = true)
    public static final String SEARCH = "SEARCH";

    @Column(ignore = true)
    public static final String RECHARGE = "RECHARGE";

    @Column(ignore = true)
    public static final String WITHDRAW = "WITHDRAW";


    @Column(ignore = true)
    public int enable_deposit;

    @Column(ignore = true)
    public int enable_withdraw;

    public HistoryCoinDB(String type, String symbol) {
        this.area = type;
        this.symbol = symbol;
        // For example, ("SEARCH", "BTC") gives the flag "SEARCH_BTC". Saving a second row with the
        // same flag breaks the unique constraint.
        flag = type + "_" + symbol;
    }
}
