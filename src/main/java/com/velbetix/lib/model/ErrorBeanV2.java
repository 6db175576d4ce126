package com.velbetix.lib.model;

/**
 * Error of a v2 request: the server's state as a code string (or "-1" for a local failure) and
 * its message.
 */
public class ErrorBeanV2 {

    private String code;
    private String msg;

    public ErrorBeanV2() {
    }

    public ErrorBeanV2(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The same code and message as a BaseModelBean.Error, the form ErrorUtils.handleError takes.
     */
    public BaseModelBean.Error getBaseError() {
        BaseModelBean.Error error = new BaseModelBean.Error(msg);
        error.setCode(code);
        return error;
    }
}
