package com.velbetix.trade.bean;

import com.velbetix.lib.model.BaseModelBean;

/**
 * Reply to opening the credit (margin) account; only its error tells success from failure.
 */
public class OpenCridetBean extends BaseModelBean {
}
