/*
 * Holds one grid order record as plain fields, each with a getter and a setter. Nothing is
 * computed or checked, so values come back exactly as set. Number-like values such as price,
 * amount, money and the deal_ fields are stored as Strings, so no parsing or rounding happens here
 * and callers must convert them. Until a setter runs, int fields read 0 and String and Object
 * fields read null.
 */
package com.velbetix.trade.spot.bean;

public class GridOrderChildBean {

    /**
     * Int codes and flags like this one have no named constants or range checks here. Any int is
     * accepted, and 0 is also the unset value, so a stored 0 cannot be told apart from one never
     * set.
     */
    private int account_type;

    private int order_from;

    private String order_id;

    private int order_side;

    private String pair;

    private String currency_symbol;

    private String coin_symbol;

    private String price;

    private String amount;

    private String money;

    private String deal_amount;

    /**
     * Typed as Object, so it holds whatever the setter is given, of any type; callers must check
     * and cast it before use.
     */
    private Object relay_id;

    /**
     * createdAt and updatedAt are kept as raw Strings; this class neither parses nor compares
     * them.
     */
    private String createdAt;

    /**
     * Any int is stored here; which status values are valid is decided outside this class.
     */
    private int status;

    private String updatedAt;

    private String user_id;

    private String deal_money;

    private String client_oid;

    private String deal_price;

    // 利润
    private String profit;

    /**
     * Returned unchanged by getFee, unlike CCoinGridOrderChildBean.getFee, which negates and signs
     * its fee.
     */
    private String fee;

    private int order_type;

    /**
     * Stored as an int with no boolean helper, unlike the is-methods of GridTestBean, so callers
     * compare the raw value themselves.
     */
    private int is_filled;

    private String parent_id;

    private int is_check;

    private int is_source;

    private int is_fee_collect;

    public int getAccount_type() {
        return account_type;
    }

    public String getAmount() {
        return amount;
    }

    public String getClient_oid() {
        return client_oid;
    }

    public String getCoin_symbol() {
        return coin_symbol;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getDeal_amount() {
        return deal_amount;
    }

    public String getDeal_money() {
        return deal_money;
    }

    public String getDeal_price() {
        return deal_price;
    }

    public String getFee() {
        return fee;
    }

    public int getIs_check() {
        return is_check;
    }

    public int getIs_fee_collect() {
        return is_fee_collect;
    }

    public int getIs_filled() {
        return is_filled;
    }

    public int getIs_source() {
        return is_source;
    }

    public String getMoney() {
        return money;
    }

    public int getOrder_from() {
        return order_from;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_side() {
        return order_side;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getPair() {
        return pair;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getPrice() {
        return price;
    }

    public String getProfit() {
        return profit;
    }

    public Object getRelay_id() {
        return relay_id;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setClient_oid(String client_oid) {
        this.client_oid = client_oid;
    }

    public void setCoin_symbol(String coin_symbol) {
        this.coin_symbol = coin_symbol;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public void setDeal_amount(String deal_amount) {
        this.deal_amount = deal_amount;
    }

    public void setDeal_money(String deal_money) {
        this.deal_money = deal_money;
    }

    public void setDeal_price(String deal_price) {
        this.deal_price = deal_price;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public void setIs_fee_collect(int is_fee_collect) {
        this.is_fee_collect = is_fee_collect;
    }

    public void setIs_filled(int is_filled) {
        this.is_filled = is_filled;
    }

    public void setIs_source(int is_source) {
        this.is_source = is_source;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_side(int order_side) {
        this.order_side = order_side;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    /**
     * Accepts any object, including null, with no type check.
     */
    public void setRelay_id(Object relay_id) {
        this.relay_id = relay_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Like every setter here, overwrites the field with no validation and stores null as given.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
