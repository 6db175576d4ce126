package com.velbetix.app.model;

/**
 * Price query result handed to {@code CommonConstract.View.queryPriceSuc} together with the coin it
 * was queried for. Callers read no fields of it.
 */
public class QueryPriceBean {
}
