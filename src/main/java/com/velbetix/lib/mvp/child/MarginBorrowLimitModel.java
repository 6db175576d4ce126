/*
 * Requests the coinBorrow/coinBorrowLimit command over the credit route and decodes the result as
 * LoanRatesAndLimitsBean.ResultBean.
 */
package com.velbetix.lib.mvp.child;

import com.velbetix.lib.model.LoanRatesAndLimitsBean;
import com.velbetix.lib.mvp.model.BaseCridetModel;

public class MarginBorrowLimitModel extends BaseCridetModel<LoanRatesAndLimitsBean.ResultBean> {
    @Override
    public String getCmd() {
        return "coinBorrow/coinBorrowLimit";
    }
}
