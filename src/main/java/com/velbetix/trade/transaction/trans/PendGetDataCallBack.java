/*
 * Receives a list request's outcome: rows with a boolean flag, or a failure.
 */
package com.velbetix.trade.transaction.trans;

import java.util.List;

public interface PendGetDataCallBack {
    void getDataSuc(List<Object> list, boolean isCuloFirst);
    void getDataFailed();
}
