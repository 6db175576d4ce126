/*
 * Wraps a list of entries that each hold one FollowRolesBean result.
 */
package com.velbetix.lib.model;

import java.util.List;

public  class TraderStateBean extends BaseModelBean {
    public  List<ResultBean> result;

    public static class ResultBean {

        public FollowRolesBean result;

    }
}
