/*
 * Declares an empty model type whose members all come from BaseModelBean.
 */
package com.velbetix.account.model;

import com.velbetix.lib.model.BaseModelBean;

public class AuthUpdateSecondBean  extends BaseModelBean {

}
