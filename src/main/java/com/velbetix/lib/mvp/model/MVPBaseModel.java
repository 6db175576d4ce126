/*
 * Base for the older MVP models; processException returns an empty description for any throwable.
 */
package com.velbetix.lib.mvp.model;

import com.velbetix.lib.base.IBaseModel;

public class MVPBaseModel implements IBaseModel {
    public static String processException(Throwable throwable){

        return "";
    }

}
