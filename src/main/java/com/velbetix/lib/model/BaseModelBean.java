/*
 * Envelope for responses that carry a command name and an optional Error. Error is an Exception
 * subclass holding the server message, code and order-limit details. It is either built from a
 * BaseModelBeanV3 result through getErrorByResult, which runs the code through NetErrorManager, or
 * taken as one shared fallback through getDefaultError. The fallback's message is read from
 * resources when Error is first loaded, so BaseApplication.instance must be set by then.
 */
package com.velbetix.lib.model;

import com.velbetix.lib.R;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.data.NetErrorManager;
import com.velbetix.lib.network.rx.ErrorUtils;

public class BaseModelBean {

    /**
     * cmd : sub
     * error : {"msg":"currency not suppported"}
     */

    private String cmd;
    private Error error;

    public String getCmd() {
        return cmd;
    }

    public Error getError() {
        return error;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setError(Error error) {
        this.error = error;
    }

    /**
     * No constructor passes msg to Exception, so getMessage() returns null and the text is only
     * reachable through getMsg().
     */
    public static class Error extends Exception {

        /**
         * msg : currency not suppported
         */

        private String msg;
        /**
         * Text, filled from the numeric state in getErrorByResult.
         */
        private String code;
        //拆分为品种
        private String symbol;
        private double min_amount;
        //订单可下单数量
        private int left;
        //限制类型的剩余数量
        private int limit;
        //限制当前指定的数量
        private String current;
        //订单限制数量
        private String max;

        /**
         * The throwable is ignored and the toast is the only side effect; the same gsDefaultError
         * instance is returned each time, so setting a field on it changes it for every later
         * caller.
         */
        public static Error getDefaultError(Throwable throwable, boolean isNeedToast) {
            if (isNeedToast) {
                ToastUtils.show(R.string.bcm_server_busy);
            }
            return gsDefaultError;
        }

        /**
         * Code "-1" marks this fallback; its message is the same server-busy string the toast
         * shows.
         */
        private final static Error gsDefaultError =new Error(BaseApplication.instance.getString(R.string.bcm_server_busy),"-1");

        public Error(String msg) {
            this.msg = msg;
        }

        public static Error getErrorByResult(BaseModelBeanV3<?> baseResultBean, boolean notify) {
            // Reports the raw result only when notify is set. A new Error is built every call, and
            // code is the state as text, e.g. -2408 gives "-2408"; the attempts left go with it.
            if (notify) {
                ErrorUtils.filterError(baseResultBean);
            }
            Error error = new Error();
            error.setMsg(NetErrorManager.INSTANCE.getErrMsg("" + baseResultBean.getState(), baseResultBean.getMsg(), baseResultBean));
            error.setCode("" + baseResultBean.getState());
            error.setLeft(baseResultBean.getLeft());
            return error;
        }

        /**
         * Private and used only for the shared fallback.
         */
        private Error(String msg, String code) {
            this.msg = msg;
            this.code = code;
        }

        public Error() {

        }

        public String getCode() {
            return code;
        }

        public String getCurrent() {
            return current;
        }

        public int getLeft() {
            return left;
        }

        public int getLimit() {
            return limit;
        }

        public String getMax() {
            return max;
        }

        public double getMin_amount() {
            return min_amount;
        }

        public String getMsg() {
            return msg;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public void setMin_amount(double min_amount) {
            this.min_amount = min_amount;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        /**
         * current and max are left out of this text.
         */
        @Override
        public String toString() {
            return "Error{" +
                    "code='" + code + '\'' +
                    ", msg='" + msg + '\'' +
                    ", min_amount=" + min_amount +
                    ", symbol='" + symbol + '\'' +
                    ", left=" + left +
                    ", limit=" + limit +
                    '}';
        }
    }
}
