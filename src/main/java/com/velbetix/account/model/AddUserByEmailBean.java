package com.velbetix.account.model;

import com.velbetix.lib.model.BaseModelBean;

/**
 * Answer of registerUserByEmail: the session of the new account.
 */
public class AddUserByEmailBean extends BaseModelBean {

    public static class ResultBean {
        public String sessionId;
    }
}
