/*
 * A LitePal row for one favourite trading pair: its coin and quote symbols, a favourite state, an
 * owning username and a sort order. getCoinModel looks a pair up by its symbols, and getLinePair
 * and getSlashPair format the pair for display or keys. setFavorities also copies the value into
 * localFavorite, but only while AccountManager reports no login. As a result, localFavorite keeps
 * the last state chosen while logged out.
 */
package com.velbetix.lib.db;

import androidx.annotation.NonNull;

import com.velbetix.lib.manager.AccountManager;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * 自选币种
 */
public class CoinModel extends LitePalSupport {

    /**
     * 主键ID
     */
    private long id;

    /**
     * 交易对ID
     */
    private String coin_id;
    /**
     * 币种
     */
    private String coin_symbol;
    /**
     * 计价币种
     */
    private String currency_symbol;
    /**
     * 自选状态
     */
    private String favorities;

    /**
     * 只有在未登录（本地）的情况下才更改这个值
     */
    private String localFavorite;
    /**
     * 保存所属用户的名字
     */
    private String username;
    /**
     * 排序
     */
    private int sort;

    /**
     * 搜索币种
     *
     * @param coin_symbol
     * @param currency_symbol
     */
    public static CoinModel getCoinModel(String coin_symbol, String currency_symbol) {
        // Filters by the two symbols only, not by username, so when several users stored the same
        // pair the first match is returned. LitePal's findFirst yields null when no row matches.
        return LitePal.where(
                " coin_symbol=? and currency_symbol=?"
                , coin_symbol, currency_symbol
        ).findFirst(CoinModel.class);
    }

    public String getCoin_id() {
        return coin_id;
    }

    public String getCoin_symbol() {
        return coin_symbol;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    /**
     * 获得最后的更改
     */
    public String getFavorities() {
        return favorities;
    }

    public long getId() {
        return id;
    }

    /**
     * 这个交易对
     */
    public String getLinePair() {
        // Joins the symbols with an underscore, for example "BTC" and "USDT" give "BTC_USDT". This
        // is the same shape that AlertModel's pair queries use.
        return coin_symbol + "_" + currency_symbol;
    }

    /**
     * 这个交易对
     */
    public String getSlashPair() {
        // Joins the symbols with a slash, for example "BTC/USDT".
        return coin_symbol + "/" + currency_symbol;
    }

    public int getSort() {
        return sort;
    }

    public String getUsername() {
        return username;
    }

    public void setCoin_id(String coin_id) {
        this.coin_id = coin_id;
    }

    public void setCoin_symbol(String coin_symbol) {
        this.coin_symbol = coin_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    /**
     * 只有是在未登录的状态下才同时改变本地自选字段
     *
     * @param favorities
     */
    public void setFavorities(String favorities) {
        this.favorities = favorities;
        // When logged in, only favorities changes and localFavorite keeps its earlier value. No
        // getter exposes localFavorite, so it is visible here only through toString.
        if (!AccountManager.getInstance().isLogin()) {
            this.localFavorite = favorities;
        }
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @NonNull
    @Override
    public String toString() {
        // Includes localFavorite, which makes this the one accessor that shows both the favourite
        // fields.
        return "CoinModel{" +
                "id=" + id +
                ", coin_id=" + coin_id +
                ", coin_symbol='" + coin_symbol + '\'' +
                ", currency_symbol='" + currency_symbol + '\'' +
                ", favorities=" + favorities +
                ", localFavorite=" + localFavorite +
                ", username='" + username + '\'' +
                ", sort=" + sort +
                '}';
    }
}
