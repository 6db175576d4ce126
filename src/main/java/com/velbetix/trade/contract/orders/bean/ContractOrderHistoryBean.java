package com.velbetix.trade.contract.orders.bean;

import com.velbetix.lib.model.ListItemBean;

/**
 * USDT-margined contract fills history; its rows are read into ResultBeanX.ResultBean.ItemsBean.
 */
public class ContractOrderHistoryBean {

    public static class ResultBeanX {

        public static class ResultBean {

            public static class ItemsBean extends ListItemBean {
            }
        }
    }
}
