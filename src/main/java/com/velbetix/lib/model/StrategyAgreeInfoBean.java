/*
 * Wraps a list of entries that each carry one int result.
 */
package com.velbetix.lib.model;

import java.util.List;

public class StrategyAgreeInfoBean extends BaseModelBean {

    public List<ResultBean> result;

    public static class ResultBean {

        public int result;


    }


}
