/*
 * Declares the callbacks through which the contract order history screen receives either the
 * loaded history or the request's error.
 */
package com.velbetix.trade.contract.orders.constract;

import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.model.BaseModelBean;
import com.velbetix.trade.contract.orders.bean.ContractOrderHistoryBean;

/**
 * Contract order history list screen.
 */
public class ContractOrderHistoryListContract {
    public interface View extends IBaseView {
        void success(ContractOrderHistoryBean bean);

        void fail(BaseModelBean.Error error);
    }
}
