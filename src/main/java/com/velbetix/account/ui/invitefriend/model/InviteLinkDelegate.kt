/*
 * Binds one CommissionLinkBean row of a multi-type RecyclerView list: a default check mark, a
 * title, an invite button, the invite link and code, and two percent figures plus a registration
 * count. The check mark, title and invite button each carry the bean in their tag and send clicks
 * to the listener passed in by the host, which tells them apart by view id. Taps on the link or
 * code text are handled here instead and copy that text. isForViewType accepts only
 * CommissionLinkBean, so other item types fall to other delegates.
 */
package com.velbetix.account.ui.invitefriend.model

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velbetix.account.R
import com.velbetix.account.model.CommissionLinkBean
import com.velbetix.lib.common.utils.CopyUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.zendesk.WebUrl
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 邀请链接列表
 */
class InviteLinkDelegate(val mContext : Context, val oncl: View.OnClickListener) :
    ItemViewDelegate<Any> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.bac_item_invite_link
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is CommissionLinkBean
    }

    override fun convert(holder: ViewHolder, t: Any?, position: Int) {
        // Guards the casts below; items of any other type are left unbound.
        if (t !is CommissionLinkBean) return
        val ll_check_mark = holder.getView<LinearLayout>(R.id.ll_check_mark)
        // The tag is what the host listener reads back as the bean, so it must be set on every
        // bind because recycled views carry the previous row's tag.
        ll_check_mark.tag = t
        ll_check_mark.setOnClickListener(oncl)
        holder.setImageResource(R.id.img_check,
            if (t.mIsDefault()) R.drawable.bac_ic_checked else R.drawable.bac_ic_uncheck)

        val tv_lab_title = holder.getView<TextView>(R.id.tv_lab_title)
        // A null or empty desc falls back to the generic invitation-links label.
        if (TextUtils.isEmpty(t.desc))
            tv_lab_title.setText(R.string.bac_invitation_links)
        else
            tv_lab_title.text = t.desc
        tv_lab_title.tag = t
        tv_lab_title.setOnClickListener(oncl)

        val bt_invite = R.id.bt_invite
        holder.setTag(bt_invite, t)
        val btn = holder.getView<TextView>(bt_invite)
        btn.setVisibility(View.VISIBLE);
        holder.setOnClickListener(bt_invite, oncl)

        // The same value built from the code is both displayed and copied, so what the user sees
        // is what lands on copy.
        val inviteLinkTextView = WebUrl.getInviteLink(t.code)
        val id_link = R.id.inviteLinkTextView
        holder.setText(id_link, inviteLinkTextView);
        holder.setOnClickListener(id_link,
            View.OnClickListener { v -> copy(inviteLinkTextView!!) })
        val inviteCodeTextView = t.code
        val id_code = R.id.inviteCodeTextView
        holder.setText(id_code, inviteCodeTextView)
        holder.setOnClickListener(id_code,
            View.OnClickListener { v -> copy(t.code) })


        val tv_my_back = R.id.tv_my_back
        // Both share figures go through NumberFormatUtils.percent with the same second argument,
        // keeping the two rates formatted alike.
        holder.setText(tv_my_back, NumberFormatUtils.percent(t.lv1_self_part, 0))
        holder.setText(R.id.tv_back_rate, NumberFormatUtils.percent(t.lv1_other_part, 0))
        holder.setText(R.id.tv_invite_count, t.register_count)
    }

    /**
     * Passes the text and the held context to CopyUtils.copy.
     */
    private fun copy(txt: String) {
        CopyUtils.copy(mContext, txt)
    }
}
