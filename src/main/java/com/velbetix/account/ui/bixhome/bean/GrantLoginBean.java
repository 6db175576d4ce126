/*
 * V3 response with a String result, which HomePresenter2.editProfile parses and emits.
 */
package com.velbetix.account.ui.bixhome.bean;

import com.velbetix.lib.model.BaseModelBeanV3;

public class GrantLoginBean extends BaseModelBeanV3<String> {

    public static class ResultBean {

        public String result;
    }
}
