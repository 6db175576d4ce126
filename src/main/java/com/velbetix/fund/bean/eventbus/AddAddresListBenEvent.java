/*
 * Event object that carries one address-list entry of TransferInfoBean through a plain getter and
 * setter.
 */
package com.velbetix.fund.bean.eventbus;

import com.velbetix.fund.bean.TransferInfoBean;

public class AddAddresListBenEvent {

    /**
     * Null until setBean is called.
     */
    private TransferInfoBean.ResultBeanX.ResultBean.AddrListBean bean;

    public TransferInfoBean.ResultBeanX.ResultBean.AddrListBean getBean() {
        return bean;
    }

    public void setBean(TransferInfoBean.ResultBeanX.ResultBean.AddrListBean bean) {
        this.bean = bean;
    }
}
