/*
 * Error bean for the box network layer: it keeps the server's code, message and order-limit
 * details as strings and implements ResponseError's code, message and handling hooks. getMsg
 * prefers a localized message looked up by code in BaseApplication and falls back to the server
 * text. handleErr shows a fixed dialog for code 2215 and hands every other code to ErrPath with a
 * message from NetErrorManager.
 */
package com.velbetix.lib.model;

import android.content.Context;
import android.text.TextUtils;

import com.velbetix.lib.R;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.net.BaseRequestModel;
import com.velbetix.lib.common.net.bean.ResponseError;
import com.velbetix.lib.data.NetErrorManager;
import com.velbetix.lib.mvp.ErrPath;
import com.velbetix.lib.utils.DialogUtils;

public class BoxNetErrBean extends ResponseError {

    private String msg;
    private String code;
    //拆分为品种
    private String symbol;
    private String min_amount;
    //订单可下单数量
    private String left;
    //限制类型的剩余数量
    private String limit;
    //限制当前指定的数量
    private String current;
    //订单限制数量
    private String max;

    public BoxNetErrBean(String msg) {
        this.msg = msg;
    }

    public BoxNetErrBean() {

    }

    @Override
    public String getCode() {
        return code;
    }

    public String getCurrent() {
        return current;
    }

    public String getLeft() {
        return left;
    }

    public String getLimit() {
        return limit;
    }

    public String getMax() {
        return max;
    }

    public String getMin_amount() {
        return min_amount;
    }

    @Override
    public String getMsg() {
        // The lookup runs first and a known translation for the code wins outright; otherwise a
        // null or empty result, or one that just echoes the code, such as "2215" for code "2215",
        // is replaced by the server msg.
        String errMsgByCode = BaseApplication.instance.getErrMsgByCode(code, this.msg);
        //先看翻译内没有有对应的msg
        if (BaseApplication.instance.hasErrMsg(code)) {
            return errMsgByCode;
        }
        if (TextUtils.isEmpty(errMsgByCode) || TextUtils.equals(code, errMsgByCode)) {
            errMsgByCode = this.msg;
        }
        return errMsgByCode;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * 具体处理
     *
     * @param mBaseModel
     */
    @Override
    public void handleErr(Context context, BaseRequestModel mBaseModel) {
        // A null code is taken as an empty string, so it takes the default path.
        String code = this.code == null ? "" : this.code;
        // Switching on a null String would throw NullPointerException, which is why the
        // empty-string default is needed.
        switch (code) {
            case "2215"://重复下单
                DialogUtils.cDialogOne(context,context.getString(R.string.bcm_err_2215),context.getString(R.string.bcm_do_not_repeat_notice),context.getString(R.string.bcm_got_it));
                break;
            default:
                // The message comes through NetErrorManager rather than getMsg() directly, and
                // ErrPath receives the code after the null-to-empty step.
                String errMsg = NetErrorManager.INSTANCE.getErrMsg(this);
                ErrPath.INSTANCE.handle(context, code, errMsg);
                break;
        }
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
