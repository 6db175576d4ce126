/*
 * Trims raw K-line items in place before they are used. One named symbol loses its leading items
 * dated before a fixed date, and contract accounts lose every item at or before a fixed timestamp.
 * Null lists or types leave the input untouched.
 */
package com.velbetix.kline.utils;

import com.velbetix.kline.model.RawDataItem;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.DateUtils;

import java.util.Iterator;
import java.util.List;

public class KLineDataFilter {

    private KLineDataFilter() {
    }


    /**
     * The symbol name is compared ignoring case. Removal stops at the first item dated at or after
     * the target, so the trim assumes dates ascend; a later older item would stay.
     */
    public static void filter(List<RawDataItem> dataList, String mSymbolName) {
        if (dataList == null) {
            return;
        }
        if ("AMIX/USDT".equalsIgnoreCase(mSymbolName)) {
            Iterator<RawDataItem> itemIterator = dataList.iterator();
            long targetDate = DateUtils.toLong("2020-07-13 00:00", "yyyy-MM-dd HH:mm");
            while (itemIterator.hasNext()) {
                RawDataItem next = itemIterator.next();
                if (next.Date < targetDate) {
                    itemIterator.remove();
                } else {
                    break;
                }
            }

        }
    }

    public static void filterContractData(List<RawDataItem> dataList, TradeEnumType.AccountType type) {
        if (type == null || dataList == null) {
            return;
        }
        // Unlike filter, this scans the whole list, so an item at or before the timestamp is
        // removed wherever it sits.
        if (type == TradeEnumType.AccountType.CONTRACT) {

            Iterator<RawDataItem> itemIterator = dataList.iterator();
            long targetDate = 1611995400000l;
            while (itemIterator.hasNext()) {
                RawDataItem next = itemIterator.next();
                if (next.Date <= targetDate) {
                    itemIterator.remove();
                }
            }
        }
    }


}
