/*
 * Turns a pushed spot order message into the pending order model used by PendingWebBean. Fields
 * are filled from the message and read back through plain accessors. build then copies a subset
 * into a new PendingWebBean.DataBean.OrderpendingBean on each call. No state is shared between
 * calls.
 */
package com.velbetix.trade.bean;

/**
 * 现货 委托
 * Field names are the short keys of the push message.
 */
public class SpotStrategyOrderPushBean {
    private String a;
    private int at;
    private String cid;
    /**
     * Boxed Long, so it stays null when unset, whereas the int fields default to 0.
     */
    private Long ct;
    private String id;
    private String m;
    private int of;
    private int os;
    private int ot;
    private String p;
    private String pa;
    private String ra;
    private String rm;
    private int s;
    private String tp;
    private String tv;

    /**
     * Copies id and ten other values into a fresh pending order: at as account type, pa as pair, p
     * as price, tp as trigger price, a as amount, m as money, tv as trailing value, of as
     * order_from, and ct as createdAt. cid, os, ot, ra, rm and s are not copied. Each call returns
     * a new object.
     */
    public PendingWebBean.DataBean.OrderpendingBean build() {
        PendingWebBean.DataBean.OrderpendingBean orderPending = new PendingWebBean.DataBean.OrderpendingBean();
        orderPending.setId(this.id);
        orderPending.setAccount_type(this.at);
        orderPending.setPair(this.pa);
        orderPending.setPrice(this.p);
        orderPending.setTrigger_price(this.tp);
        orderPending.setAmount(this.a);
        orderPending.setMoney(this.m);
        orderPending.setTrailing_value(this.tv);
        orderPending.setOrder_from(this.of);
        // Side, order type and status are set to empty strings rather than taken from the message,
        // so any reader of the built object sees "" for them.
        orderPending.setSide("");
        orderPending.setOrder_type("");
        orderPending.setStatus("");
        orderPending.setCreatedAt(this.ct);
        return orderPending;
    }

    public String getA() {
        return a;
    }

    public int getAt() {
        return at;
    }

    public String getCid() {
        return cid;
    }

    public Long getCt() {
        return ct;
    }

    public String getId() {
        return id;
    }

    public String getM() {
        return m;
    }

    public int getOf() {
        return of;
    }

    public int getOs() {
        return os;
    }

    public int getOt() {
        return ot;
    }

    public String getP() {
        return p;
    }

    public String getPa() {
        return pa;
    }

    public String getRa() {
        return ra;
    }

    public String getRm() {
        return rm;
    }

    public int getS() {
        return s;
    }

    public String getTp() {
        return tp;
    }

    public String getTv() {
        return tv;
    }

    public void setA(String a) {
        this.a = a;
    }

    public void setAt(int at) {
        this.at = at;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCt(Long ct) {
        this.ct = ct;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setOf(int of) {
        this.of = of;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setOt(int ot) {
        this.ot = ot;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setPa(String pa) {
        this.pa = pa;
    }

    public void setRa(String ra) {
        this.ra = ra;
    }

    public void setRm(String rm) {
        this.rm = rm;
    }

    public void setS(int s) {
        this.s = s;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }
}
