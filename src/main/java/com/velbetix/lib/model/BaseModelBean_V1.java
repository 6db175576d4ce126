/*
 * Generic envelope holding a command name, a list of results of type R and an error of type E.
 */
package com.velbetix.lib.model;

import com.velbetix.lib.common.net.bean.ResponseError;

import java.util.List;

public class BaseModelBean_V1<R, E extends ResponseError> {

    /**
     * cmd : sub
     * error : {"msg":"currency not suppported"}
     */

    private String cmd;
    private E error;
    private List<R> result;

    public String getCmd() {
        return cmd;
    }

    public E getError() {
        return error;
    }

    public List<R> getResult() {
        return result;
    }

    /**
     * Only the presence of an error counts, so a bean with both an error and results still reports
     * an error.
     */
    public boolean isError(){
        return error != null;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setError(E error) {
        this.error = error;
    }

    public void setResult(List<R> result) {
        this.result = result;
    }
}
