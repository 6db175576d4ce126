/*
 * Maps an asset-change history reply into a public list of ResultBean entries.
 */
package com.velbetix.account.model;

import com.velbetix.lib.model.BaseModelBean;

import java.util.List;

public class ModifyAssetBean extends BaseModelBean {

    /**
     * result : [{"cmd":"hold:amount_change_history","method":1,"result":{"count":1,"page":1,"items":[{"history_id":1,"currency":"etc","change_time":"2018-07-04 16:21:52","order_id":"0","order_type":0,"user_id":1,"amount":500,"fee":0,"total":500,"balance":509,"fee_asset_amount":0,"balance_hold":0,"balance_forzen":0,"createdAt":"2018-07-04 16:21:52"}]}},{"cmd":"hold:amount_change_history","method":1,"result":{"count":1,"page":1,"items":[{"history_id":1,"currency":"etc","change_time":"2018-07-04 16:21:52","order_id":"0","order_type":0,"user_id":1,"amount":500,"fee":0,"total":500,"balance":509,"fee_asset_amount":0,"balance_hold":0,"balance_forzen":0,"createdAt":"2018-07-04 16:21:52"}]}}]
     */

    public List<ResultBean> result;

    /**
     * Declares no members, so an entry of this type holds none of the values shown in the sample
     * above.
     */
    public static class ResultBean {
    }
}
