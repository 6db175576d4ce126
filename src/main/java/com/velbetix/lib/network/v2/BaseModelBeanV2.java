/*
 * Response envelope holding an integer status, a generic result payload and an error detail, with
 * constants for the success (0) and fail (-1) status values; its members are plain accessors.
 */
package com.velbetix.lib.network.v2;

import com.velbetix.lib.model.ErrorBeanV2;

public class BaseModelBeanV2<T> {
    public static final int RESULT_FAIL = -1;
    public static final int RESULT_SUC = 0;
    private ErrorBeanV2 error;
    private T result;
    private int status;

    public ErrorBeanV2 getError() {
        return this.error;
    }

    public T getResult() {
        return this.result;
    }

    public int getStatus() {
        return this.status;
    }

    public void setError(ErrorBeanV2 error) {
        this.error = error;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
