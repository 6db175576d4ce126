/*
 * Declares the callbacks for the insurance-fund screen: one receives the query result, the other
 * the request's error.
 */
package com.velbetix.trade.contract.orders.constract;

import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.model.BaseModelBean;
import com.velbetix.trade.contract.orders.bean.ContractSafeMarginBean;

/**
 * Insurance-fund (safe margin) screen.
 */
public class ContractSafeMarginContract {
    public interface View extends IBaseView {
        void safeMarginSuc(ContractSafeMarginBean bean);

        void safeMarginFaile(BaseModelBean.Error error);
    }
}
