/*
 * Lists the user's commission invite links and lets them mark one as default, rename it, share it
 * or add a new one. It is started for result with a rate string, which initData stores before the
 * first load. Both the initial load and pull-to-refresh fetch the list, replace the adapter data,
 * update the remaining-count text and disable the add button when no links remain. Every edit goes
 * through requestChange, and after a successful change the list is fetched again rather than
 * patched locally.
 */
package com.velbetix.account.ui.invitefriend.v2

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbetix.account.R
import com.velbetix.account.databinding.ActivityAddInviteLinkBinding
import com.velbetix.account.model.CommissionLinkBean
import com.velbetix.account.ui.invitefriend.dialog.AddInviteLinkDialog
import com.velbetix.account.ui.invitefriend.model.InviteLinkDelegate
import com.velbetix.account.ui.sendred.RedNickNameDialog
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.velbetix.lib.widget.share.ShareUtils
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

/**
 * @describe 邀请链接列表
 */
class AddInviteLinkActivity : RxBaseActivity() {

    companion object {
        /**
         * Used with startActivityForResult so the caller can match the returning result.
         */
        val requestCode = 1000

        fun start(context: RxBaseActivity, rate: String) {
            val intent = Intent(context, AddInviteLinkActivity::class.java)
            // The rate travels under "intent_code" and is read back in initData.
            intent.putExtra("intent_code", rate)
            context.startActivityForResult(intent, requestCode)
        }
    }

    // Binds the layout from the activity's root view
    private val binding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityAddInviteLinkBinding.bind(findRootView(activity))
    }

    override fun initToolBar() {
        val colorRes = R.color.bg_gray
        setLightStutasBarStyle(colorRes)
        mTvNavTitle!!.setText(R.string.bac_invitation_links)
        binding!!.toolbar.root.setBackgroundResource(colorRes)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_invite_link
    }

    /**
     * The "0.5" default is replaced in initData; a missing extra turns it into "", not the
     * default.
     */
    private var mBackRate = "0.5"
    /**
     * Shared by getData and requestChange; each request shows it and doFinally dismisses it on
     * success or error.
     */
    val mProgress by lazy { ProgressDialog(mContext) }
    override fun initData() {
        mBackRate = intent.getStringExtra("intent_code") ?: ""
        getData()
    }

    /**
     * Starts empty and holds one delegate whose listener dispatches on the clicked view id.
     */
    val mAdapter: MultiItemTypeAdapter<Any> by lazy {
        val adapter: MultiItemTypeAdapter<Any> =
            MultiItemTypeAdapter(
                mContext,
                ArrayList()
            )

        adapter.addItemViewDelegate(InviteLinkDelegate(mContext, { v ->
            val tag = v.tag
            val id = v.id
            if (id == R.id.ll_check_mark) {
                val bean = tag as CommissionLinkBean
                // Only a non-default link sends is_default=1; tapping the current default does
                // nothing, so the default cannot be cleared from this screen.
                if (!bean.mIsDefault())
                    changeDesc(bean, true)
            } else if (id == R.id.bt_invite) {
                val bean = tag as CommissionLinkBean
                ShareUtils.instance
                    .shareUrl(
                        getString(R.string.bcm_share_slogan),
                        getString(R.string.bac_invite_friend_share_content),
                        bean.inviteLink
                    )

                // Tracking fires after the share call regardless of whether sharing completes.
                ShenCeUtils.trackInvite(this, false, "邀请返佣_邀请好友")
            } else if (id == R.id.tv_lab_title) {
                // The rename dialog's callback later sends the bean's tempDesc as the new
                // description.
                nickNameDialog.show(tag as CommissionLinkBean)
            }
        }));

        adapter
    }

    private val nickNameDialog by lazy {
        RedNickNameDialog(mContext, { bar: CommissionLinkBean? ->
            changeDesc(bar!!, bar.tempDesc)
        })
    }
    /**
     * The callback ignores the returned link and simply reloads the list.
     */
    private val mAddInviteLinkDialog by lazy {
        AddInviteLinkDialog(mContext, { link: String? -> //refresh
            getData()
        })
    }

    @SuppressLint("CheckResult")
    override fun initViews(savedInstanceState: Bundle?) {
        // The dialog receives the next ordinal: with 3 links shown it is given 4.
        binding!!.singleChoiceOk.setOnClickListener { v: View? ->
            mAddInviteLinkDialog.show(
                mBackRate,
                mAdapter.itemCount + 1
            )
        }

        binding!!.rlDetailRefresh.layoutManager = LinearLayoutManager(mContext)
        binding!!.rlDetailRefresh.setAdapter(mAdapter)
        // Pull-to-refresh skips the progress dialog; finishRefresh in doFinally stops the spinner
        // on both success and error.
        binding!!.srlRefresh.setOnRefreshListener { refreshLayout ->
            InviteFriendPresenter.getCommissionLinkList()
                .doFinally { binding!!.srlRefresh.finishRefresh() }
                .subscribe({ result ->
                    onInviteRecord(result?.rows)
                    binding!!.tvRemainCount.text = String.format(
                        mContext.getString(R.string.bac_remaining_invitation_links),
                        result?.remainCount
                    )
                    // Disabled only when a result arrives with remainCount 0; remainCount 2 or a
                    // null result leaves it enabled.
                    binding!!.singleChoiceOk.isEnabled =
                        !(result != null && result.remainCount == 0)
                }) { e -> onLoadMoreFailed(e) }
        }
    }

    @SuppressLint("CheckResult")
    private fun getData() {
        mProgress.show()
        InviteFriendPresenter.getCommissionLinkList()
            .doFinally { mProgress.dismiss() }
            .subscribe({ result ->
                onInviteRecord(result?.rows)
                binding!!.tvRemainCount.text = String.format(
                    mContext.getString(R.string.bac_remaining_invitation_links),
                    result?.remainCount
                )
                binding!!.singleChoiceOk.isEnabled =
                    !(result != null && result.remainCount == 0)
            }) {e-> onLoadMoreFailed(e) }
    }

    /**
     * The two overloads differ by second parameter type: a Boolean sends is_default as 1 or 0, a
     * String sends desc; both send id.
     */
    private fun changeDesc(bar: CommissionLinkBean, IsDefault: Boolean) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["id"] = bar.id
        params["is_default"] = if (IsDefault) 1 else 0
        requestChange(params);
    }
    private fun changeDesc(bar: CommissionLinkBean, des: String) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["id"] = bar.id
        params["desc"] = des
        requestChange(params);
    }

    private fun onInviteRecord(records: List<CommissionLinkBean>?) {
        // Null rows leave the current list untouched, while an empty list clears it.
        if (records == null) {
            return
        }
        mAdapter.datas.clear()
        mAdapter.datas.addAll(records)
        mAdapter.notifyDataSetChanged()
    }

    private fun onLoadMoreFailed(e: Throwable) {
        ErrorUtils.onFailure(e)
    }

    /**
     * On success the rename dialog is dismissed even when the change came from the check mark,
     * then the list reloads; on failure the list is left as it was.
     */
    private fun requestChange(param: Map<String, Any?>) {
        mProgress.show()
        InviteFriendPresenter.changeLinkDes(param)
            .doFinally { mProgress.dismiss() }
            .subscribe({ body ->
                nickNameDialog.dismiss()
                getData()
            }) { e -> onLoadMoreFailed(e) }
    }
}
