/*
 * Binds a list of saved accounts for switching, each row showing the name, its first-letter text,
 * an avatar loaded with Glide, a sub-account badge and a current tag. Row taps and confirmed
 * deletes are passed to the two lambda callbacks, which do nothing until the host assigns them.
 * The host reports an opened sliding menu through holdOpenMenu, and the adapter closes it through
 * closeOpenMenu after a delete is confirmed or refused. Deleting the row at position 0 is refused
 * with a toast.
 */
package com.velbetix.account.ui.accountdrawer.switching

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velbetix.account.R
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.dialog.TwoBtnDialog
import com.velbetix.lib.download.StringUtil
import com.velbetix.lib.model.SpUserBean
import com.velbetix.lib.widget.BaseHeaderRecyclerAdapter

class AccountSwitchListAdapter(val context: Context, val datas: ArrayList<SpUserBean>) :
    BaseHeaderRecyclerAdapter<SpUserBean>(context, datas) {
    var onItemClickListener: (item: SpUserBean) -> Unit = {}
    var onItemDeleteListener: (item: SpUserBean) -> Unit = {}
    var scrollingMenu: SwitchAccountSlidingMenu? = null

    /**
     * Holds only one menu at a time, and only the one last passed to holdOpenMenu, so calling
     * holdOpenMenu again replaces it.
     */
    private var mOpenMenu: SwitchAccountSlidingMenu? = null

    /**
     * Clears the reference only when the held menu is open, so a menu that is already closed stays
     * held until it is replaced.
     */
    fun closeOpenMenu() {
        if (mOpenMenu != null) {
            if (mOpenMenu!!.isOpen) {
                mOpenMenu!!.closeMenu()
                mOpenMenu = null
            }
        }
    }


    fun holdOpenMenu(slidingMenu: SwitchAccountSlidingMenu?) {
        mOpenMenu = slidingMenu
    }

    @SuppressLint("SetTextI18n")
    override fun onMyBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The cast relies on onMyCreateViewHolder always building this adapter's ViewHolder.
        holder as ViewHolder
        val bean = datas[position]
        holder.tv_user_name?.text = bean.userName
        holder.tv_user_icon?.text = StringUtil.getFirstText(bean.userName)
        // Throws if the layout lacks iv_user_icon, because the !! turns a missing view into a
        // crash.
        Glide.with(context)
            .load(bean.avatar)
            .into(holder.iv_user_icon!!)

        if (bean.isChild) {
            holder.iv_icon_sub_account?.visibility = View.VISIBLE
        } else {
            holder.iv_icon_sub_account?.visibility = View.GONE
        }

        // The first entry with a session is the account currently in use
        if (position == 0 && bean.sessionHttpsId.isNotEmpty()) {
            holder.tv_current_tag?.visibility = View.VISIBLE
        } else {
            holder.tv_current_tag?.visibility = View.GONE
        }


        holder.lyt_root?.setOnClickListener {
            onItemClickListener.invoke(bean)
        }


        // The click handler keeps the bean and position from this bind, so position 0, the row
        // that can show the current tag, is the one that cannot be deleted.
        holder.tv_delete?.setOnClickListener {
            if (position == 0) {
                ToastUtils.showShort(context.getString(R.string.account_cannot_be_deleted))
                closeOpenMenu()

            } else {
                val dialog = TwoBtnDialog(context)
                dialog.setTitle(context.getString(R.string.account_delete_dialog_title))
                dialog.setConfirmText(context.getString(R.string.bcm_delete))
                dialog.setContent(context.getString(R.string.account_delete_dialog_content, bean.userName))
                dialog.setCallBack(object : BaseDialogUtils.CallBack {
                    override fun cancel() {

                    }

                    // The adapter never removes the bean from datas itself; onItemDeleteListener
                    // must change the list and refresh the rows.
                    override fun ok() {
                        onItemDeleteListener.invoke(bean)
                        closeOpenMenu()

                    }

                })
                dialog.show()
            }

        }

    }

    override fun onMyCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Passing the parent with false gives the row its layout params without attaching it,
        // because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.bac_item_account_switch_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each view is nullable because findViewById returns null when the id is missing, and the
     * binding code uses safe calls on all views except the avatar.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var lyt_root: ConstraintLayout? = itemView.findViewById(R.id.lyt_root)

        var tv_user_icon: TextView? = itemView.findViewById(R.id.tv_user_icon)

        var iv_user_icon: ImageView? = itemView.findViewById(R.id.iv_user_icon)

        var tv_user_name: TextView? = itemView.findViewById(R.id.tv_user_name)

        var iv_icon_sub_account: ImageView? = itemView.findViewById(R.id.iv_icon_sub_account)

        var tv_current_tag: TextView? = itemView.findViewById(R.id.tv_current_tag)

        var tv_delete: TextView? = itemView.findViewById<TextView>(R.id.tv_delete)


    }
}
