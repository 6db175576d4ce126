package com.velbetix.account.model;

import com.velbetix.lib.model.BaseModelBean;

/**
 * Answer of saveRealName; a set error means the submission failed.
 */
public class PostAllParamBackBean extends BaseModelBean {
}
