/*
 * Typed variant of BaseModelBean_V1 whose result list holds ResultBeanX items, each pairing its
 * own command name, read from the JSON key cmd, with a result of type R.
 */
package com.velbetix.lib.model;

import com.google.gson.annotations.SerializedName;
import com.velbetix.lib.common.net.bean.ResponseError;

public class BaseModelBeanV1<R, E extends ResponseError> extends BaseModelBean_V1<BaseModelBeanV1.ResultBeanX<R>, E>  {


    public static class ResultBeanX<T>{

        /**
         * cmd : sub
         * result : ["sub:currency",true]
         */

        @SerializedName("cmd")
        private String cmdX;
        private T result;

        public String getCmdX() {
            return cmdX;
        }

        public T getResult() {
            return result;
        }

        public void setCmdX(String cmdX) {
            this.cmdX = cmdX;
        }

        public void setResult(T result) {
            this.result = result;
        }
    }
}
