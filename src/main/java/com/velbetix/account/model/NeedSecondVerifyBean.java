/*
 * ResultBean declares no fields, so Gson fills nothing into it.
 */
package com.velbetix.account.model;

import com.velbetix.lib.model.BaseModelBean;

/**
 * Answer of userNeedSecondVerify.
 */
public class NeedSecondVerifyBean extends BaseModelBean {

    public static class ResultBean {
    }
}
