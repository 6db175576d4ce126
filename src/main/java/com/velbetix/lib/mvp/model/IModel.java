/*
 * Contract for models that fetch data for a parameter map and deliver either a BaseModelBeanV3
 * result or a Throwable through ModelCallBack.
 */
package com.velbetix.lib.mvp.model;

import com.velbetix.lib.base.IBaseViewCallBack;
import com.velbetix.lib.model.BaseModelBeanV3;

import java.util.Map;

public interface IModel<T> {
    void getData(Map<String, Object> params, ModelCallBack<BaseModelBeanV3<T>> mCallBack);

    interface ModelCallBack<T> extends IBaseViewCallBack {
        void suc(T result);

        void failed(Throwable e);
    }
}
