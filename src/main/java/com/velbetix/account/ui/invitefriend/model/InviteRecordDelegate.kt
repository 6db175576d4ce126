/*
 * Binds one invite-record row: the friend's user id, the registration time through DateTextView,
 * and an activation status whose text and color are both chosen from status. Only the nested
 * InviteRecord type passes isForViewType, so this delegate can share a MultiItemTypeAdapter with
 * others.
 */
package com.velbetix.account.ui.invitefriend.model

import android.content.Context
import com.velbetix.account.R
import com.velbetix.account.model.InviteRecordBean
import com.velbetix.lib.common.view.DateTextView
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 邀请记录
 */
class InviteRecordDelegate(val mContext: Context) :
    ItemViewDelegate<Any> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.bac_item_invite_record
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is InviteRecordBean.ResultBeanX.ResultBean.InviteRecord
    }

    override fun convert(holder: ViewHolder, t: Any?, position: Int) {
        // Returns early for any other type, so the field reads below are safe to cast.
        if (t !is InviteRecordBean.ResultBeanX.ResultBean.InviteRecord) return

        val tv_user_id = R.id.friendNameTextView
        holder.setText(tv_user_id, t.user_id)

        val tv_register_time = holder.getView<DateTextView>(R.id.registerTimeTextView)
        tv_register_time.setDateText(t.register_time)

        val tv_status_str = R.id.inviteStatusTextView
        // Only status 1 gets the activated label; 0 or any other code shows to-be-activated.
        holder.setText(tv_status_str,
            mContext.getString(if (t.status == 1) R.string.bcm_activated else R.string.bac_to_be_activated)
        )
        // Color follows the same status test as the text, so an activated row is tc_primary and
        // every other row uses warning.
        holder.setTextColor(tv_status_str,
            mContext.getResources().getColor(if (t.status == 1) R.color.tc_primary
            else R.color.warning)
        )
    }
}
