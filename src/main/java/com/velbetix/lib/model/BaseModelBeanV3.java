package com.velbetix.lib.model;

/**
 * Reply envelope of the v3 API: the status fields of BaseErrorBeanV3 (state 0 means success)
 * plus the payload parsed as T.
 */
public class BaseModelBeanV3<T> extends BaseErrorBeanV3 {

    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
