/*
 * Uses the same result-list-of-wrappers shape as the deposit and withdrawal lists; each page's
 * addrList holds address entries that declare no fields.
 */
package com.velbetix.fund.bean;

import com.velbetix.lib.model.BaseModelBean;

import java.util.List;

/**
 * Withdrawal info (tx/withdrawOutInfo), with the saved addresses.
 */
public class TransferInfoBean extends BaseModelBean {

    public List<ResultBeanX> result;

    public static class ResultBeanX {

        public ResultBean result;

        public static class ResultBean {

            public List<AddrListBean> addrList;

            public static class AddrListBean {
            }
        }
    }
}
