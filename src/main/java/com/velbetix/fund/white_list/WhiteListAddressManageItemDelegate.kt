/*
 * Binds one withdrawal-address row in a multi-type RecyclerView adapter, claiming only
 * WithdrawWhiteListBean.ResultBean.ItemsBean items. convert fills in the remark, creation time,
 * coin icon and name, chain, address and an optional memo. It picks one of two modes from
 * addr_type. Whitelist entries get a remove action behind a confirmation dialog, and every other
 * entry gets an add action that opens AddWithdrawWhiteListDialog with the bean. A remove posts
 * OnWithdrawWhiteListChangeEvent from the presenter's completion callback, and the manage screen
 * re-runs its search on that event.
 */
package com.velbetix.fund.white_list

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.velbetix.fund.R
import com.velbetix.fund.bean.WithdrawWhiteListBean
import com.velbetix.fund.bean.eventbus.OnWithdrawWhiteListChangeEvent
import com.velbetix.fund.withdraw.WithdrawPresenter
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.dialog.TwoBtnDialog
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.UrlUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * The context must be a FragmentActivity for the add action, because it is cast to one to reach
 * its fragment manager.
 */
class WhiteListAddressManageItemDelegate(private val context: Context) :
    ItemViewDelegate<Any> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_white_list_address_manage
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is WithdrawWhiteListBean.ResultBean.ItemsBean
    }

    override fun convert(viewHolder: ViewHolder, resultBean: Any, position: Int) {
        // This guard repeats the isForViewType check, so a mismatched item is left unbound instead
        // of failing a cast.
        if (resultBean !is WithdrawWhiteListBean.ResultBean.ItemsBean) return
        val bean = resultBean
        viewHolder.setText(R.id.tv_remark, bean.name)
        viewHolder.setText(
            R.id.tv_time, DateUtils.formatDateAndTime(
                bean.createdAt, "yyyy/MM/dd HH:mm:ss"
            )
        )
        // addr_type is compared as a string: only exactly "1" counts as whitelist, while null, "2"
        // or any other value falls into the common branch.
        if ("1" == bean.addr_type) {
            //白名单地址
            viewHolder.setText(R.id.tv_address_type, context.getString(R.string.bmf_white_list))
            viewHolder.setTextColorRes(R.id.tv_address_type, R.color.strong)

            viewHolder.setText(R.id.tv_operate, context.getString(R.string.bmf_remove))
            viewHolder.setTextColorRes(R.id.tv_operate, R.color.fall)

            // Both branches set a click listener on tv_operate, so a recycled row never keeps the
            // previous item's action.
            viewHolder.setOnClickListener(R.id.tv_operate) {
                TwoBtnDialog(context)
                    .setTitle(context.getString(R.string.bmf_prompt))
                    .setContent(context.getString(R.string.bmf_remove_white_list_address_notice))
                    .apply {
                        setCallBack(object : BaseDialogUtils.CallBack {
                            override fun cancel() {}
                            override fun ok() {
                                WithdrawPresenter
                                    .removeWithdrawWhiteListAddress(context, bean.id!!) {
                                        EventBus.getDefault()
                                            .post(OnWithdrawWhiteListChangeEvent())
                                    }
                            }
                        })
                    }.show()
            }
        } else {
            //普通地址
            viewHolder.setText(R.id.tv_address_type, context.getString(R.string.bmf_common))
            viewHolder.setTextColorRes(R.id.tv_address_type, R.color.normal)

            viewHolder.setText(R.id.tv_operate, context.getString(R.string.bmf_add))
            viewHolder.setTextColorRes(R.id.tv_operate, R.color.theme)

            viewHolder.setOnClickListener(R.id.tv_operate) {
                AddWithdrawWhiteListDialog(bean)
                    .show((context as FragmentActivity).supportFragmentManager, "")
            }
        }

        // The icon URL is built from general_symbol, and the vector placeholder is shown until the
        // image loads.
        Glide.with(context).load(UrlUtils.getSymbolIconUrl(bean.general_symbol))
            .placeholder(ContextCompat.getDrawable(context, R.drawable.vector_token_placeholder))
            .into(viewHolder.getView<ImageView>(R.id.iv_coin_logo))

        viewHolder.setText(R.id.tv_coin_name, AliasManager.getAliasSymbol(bean.general_symbol))
        viewHolder.setText(R.id.tv_chain_type, bean.chain_type)
        viewHolder.setText(R.id.tv_address, bean.address)
        // The memo title and value are shown or hidden together, and they are set both ways on
        // every bind because a recycled row may carry the previous item's visibility.
        if (!TextUtils.isEmpty(bean.address_tag)) {
            viewHolder.setVisible(R.id.tv_memo_title, true)
            viewHolder.setVisible(R.id.tv_memo, true)
            viewHolder.setText(R.id.tv_memo, bean.address_tag)
        } else {
            viewHolder.setVisible(R.id.tv_memo_title, false)
            viewHolder.setVisible(R.id.tv_memo, false)
        }
    }
}
