/*
 * Paged list model for the user's invitation records, drawn by InviteRecordDelegate. onRefresh
 * loads page 1 and onLoadMore loads the page after mPageBean.page. Each response updates mPageBean
 * and is pushed to mCallback, while errors mark it failed and go to ErrorUtils.
 */
package com.velbetix.account.ui.invitefriend.model

import android.content.Context
import com.velbetix.account.R
import com.velbetix.account.model.InviteRecordBean
import com.velbetix.account.ui.invitefriend.v2.InviteFriendPresenter
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.widget.fragment.BaseChildFragmengModel
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.functions.Consumer

/**
 *Desc 用户邀请数据
 */
class InvitationRecordModel(mContext: Context) : BaseChildFragmengModel<InviteRecordBean.ResultBeanX.ResultBean.InviteRecord>(mContext, mContext.getString(R.string.bac_invite_record)) {
    val TAG = "InvitationRecordModel"

    private fun onInviteRecord(records: InviteRecordBean.ResultBeanX.ResultBean?) {
        // A null result leaves mPageBean unchanged and sends no callback.
        if (records != null) {
            // Page 1 replaces the list; later pages are appended, e.g. after page 2 the next
            // load-more asks for page 3.
            if (records.page == 1) {
                mPageBean.mData.clear()
            }
            mPageBean.page = records.page
            mPageBean.count = records.count
            mPageBean.mData.addAll(records.rows)
            mPageBean.status = PageBean.status_suc

            mCallback.callback(mPageBean)
        }
    }

    private fun onLoadMoreFailed(e: Throwable) {
        // The failure status is set before the callback so listeners see the failed state. The
        // page number is left as it was, so a later load-more requests the same page again.
        mPageBean.status = PageBean.status_fail
        mCallback.callback(mPageBean)
        ErrorUtils.onFailure(e)
    }

    override fun initData(adapter: MultiItemTypeAdapter<Any>) {
        adapter.addItemViewDelegate(InviteRecordDelegate(mContext))
        mPageBean.emptyHint = mContext.getString(R.string.bac_record_empty)
        mPageBean.emptyIcon = R.drawable.bac_ic_record_empty
    }

    override fun onLoadMore() {
        requestData(mPageBean.page + 1)
    }

    override fun onRefresh() {
        requestData(1)
    }


    fun requestData(page: Int) {
        InviteFriendPresenter.getInviteRecord(page).subscribe(Consumer {
            onInviteRecord(it)
        }, Consumer {
            onLoadMoreFailed(it)
        })
    }

}
