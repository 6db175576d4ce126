/*
 * Shows one row per device record with its name, last login time, province, IP, an online status
 * label, a logout button for online devices only, and a trusted-device switch. Tapping logout
 * passes the row position to the adapter's item click listener. Flipping the switch first passes a
 * gate: an unchanged state does nothing, and a missing login password or a failed permission check
 * reverts the switch. Otherwise it opens a verification dialog, and on success posts
 * "setAuthNotVerify" and applies the result. Every holder callback finds its record through the
 * position kept in itemView.tag.
 */
package com.velbetix.account.ui.account_activity

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.velbetix.account.R
import com.velbetix.account.model.AuthWebManageBean
import com.velbetix.account.ui.changepwd.ChangeLoginPwdActivity
import com.velbetix.account.ui.commontwoverfy.CommonVerifyDialog
import com.velbetix.lib.account.AccountProxy
import com.velbetix.lib.apm.api.FuncTrackUtil
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.widget.BaseRecyclerViewAdapter
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.model.LoginParams
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.UsesPermissionUtils
import com.velbetix.lib.widget.switch_button.SwitchButton
import io.reactivex.functions.Consumer

class AccountActivityListAdapter(private val mActivity: Activity, datas: List<AuthWebManageBean.ResultBean>?) :
    BaseRecyclerViewAdapter<AuthWebManageBean.ResultBean?>(mActivity, datas) {
    override fun onMyBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val deviceHolder = holder as DeviceManageHolder
        // The holder's listeners are created once in init, so they read this tag to find the
        // record that a recycled view currently shows.
        deviceHolder.itemView.tag = position
        val data = totalList[position]

        deviceHolder.name.text = data!!.name
        // If setting isChecked fires the change listener, the listener returns at once, because
        // the new value equals isTrustedDevice.
        deviceHolder.trustedDeviceSwitch.isChecked = data.isTrustedDevice == 1
        deviceHolder.tv_login_time.text = DateUtils.formatDayMinSec(data.lastLogin)
        deviceHolder.place.text = data.ipProvince
        deviceHolder.ip_content.text = data.lastIp


        // Online and self shows the current-device label in the theme colour. Online but another
        // device shows the logged-in label in the strong colour. Offline shows the logged-out
        // label and hides logout. For example, online=1 and isSelf=0 gives bac_has_logined with
        // the logout button visible.
        if (data.online == 1) { //在线
            if (data.isSelf == 1) { //当前设备
                deviceHolder.login_status.text = mContext.getString(R.string.bac_current_device)
                deviceHolder.login_status.setTextColor(ContextCompat.getColor(mContext, R.color.theme))
            } else {
                deviceHolder.login_status.text = mContext.getString(R.string.bac_has_logined)
                deviceHolder.login_status.setTextColor(ContextCompat.getColor(mContext, R.color.strong))
            }
            deviceHolder.tv_logout.visibility = View.VISIBLE
        } else {
            deviceHolder.login_status.text = mContext.getString(R.string.bac_has_logout)
            deviceHolder.login_status.setTextColor(ContextCompat.getColor(mContext, R.color.normal))
            deviceHolder.tv_logout.visibility = View.GONE
        }
    }

    override fun onMyCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.bac_item_device_manage, parent, false)
        return DeviceManageHolder(view)
    }

    inner class DeviceManageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView
        var login_status: TextView
        var tv_login_time: TextView
        var ip_content: TextView
        var place: TextView
        var tv_logout: TextView
        var trustedDeviceSwitch:SwitchButton
        /**
         * Each holder keeps its own dialog and flags; isOk lets the dismiss listener tell a
         * dismissal after success from a cancel.
         */
        private var mVerifyDialog: CommonVerifyDialog? = null
        private var isOk = false
        /**
         * Set when the request starts and passed to every tracking call as the start time.
         */
        private var reqStartTime: Long = 0

        init {
            name = itemView.findViewById<View>(R.id.name) as TextView
            login_status = itemView.findViewById<View>(R.id.login_status) as TextView
            tv_login_time = itemView.findViewById<View>(R.id.tv_login_time) as TextView
            ip_content = itemView.findViewById<View>(R.id.ip_content) as TextView
            place = itemView.findViewById<View>(R.id.place) as TextView
            tv_logout = itemView.findViewById<View>(R.id.tv_logout) as TextView
            trustedDeviceSwitch = itemView.findViewById<View>(R.id.trustedDeviceSwitch) as SwitchButton

            tv_logout.setOnClickListener { v ->
                if (null != myListener) {
                    myListener?.onItemClickListener(v,itemView.tag as Int)
                }
            }
            trustedDeviceSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                val position = itemView.tag as Int
                val data: AuthWebManageBean.ResultBean? = totalList[position]
                // An equal state means the change came from binding or a revert, not from the
                // user, so nothing is sent. For example, isTrustedDevice=1 with isChecked=true
                // returns here.
                if ((if (isChecked) 1 else 0) == data!!.isTrustedDevice) {//状态没改变
                    return@setOnCheckedChangeListener
                }
                //设置可信设备需要先设置登录密码
                if (AccountManager.getInstance().account.noPwd()) {
                    trustedDeviceSwitch.isChecked = !isChecked
                    ChangeLoginPwdActivity.showDialogSetLoginPwd(mContext)
                    return@setOnCheckedChangeListener
                } else if (!UsesPermissionUtils.checkAccountPermission(itemView.context, 2)) {
                    trustedDeviceSwitch.isChecked = !isChecked
                    return@setOnCheckedChangeListener
                }
                // The switch stays in the user's new position until verification either succeeds
                // or is cancelled.
                twoVerify()
            }
        }


        /**
         * A new dialog is built on each toggle. A verification failure, or a dismissal without
         * success, runs cancel; success runs ok. The phone, email and country passed to the dialog
         * come from AccountProxy.
         */
        private fun twoVerify() {
            mVerifyDialog = CommonVerifyDialog(mActivity)
            mVerifyDialog!!.setParams(ShenCeUtils.LoginType.UNKNOWN_TYPE, "")
            mVerifyDialog!!.setVerifyFailureListener { cancel() }
            mVerifyDialog!!.setVerifySuccessListener { ok() }
            val account = AccountManager.getInstance().account
            val accountProxy = AccountProxy()
            val loginParams = LoginParams()
            loginParams.phone = accountProxy.phoneDisplay
            loginParams.email = accountProxy.emailDisplay
            loginParams.country = accountProxy.countryCode
            mVerifyDialog!!.setOnDismissListener(DialogInterface.OnDismissListener { dialog ->
                if (!isOk) {
                    cancel()
                }
            })

            // Reset before showing, so that a dismissal of this dialog counts as a cancel unless
            // ok runs first.
            isOk = false
            mVerifyDialog!!.show(CommonVerifyDialog.FROM_DEFAULT, account.isBindPhone, account.isBindGoogle, false,loginParams)
        }

        fun cancel() {
            // Undoes the user's toggle by restoring the stored trusted state.
            val data: AuthWebManageBean.ResultBean? = totalList[itemView.tag as Int]
            // Restoring the stored value re-enters the switch listener, which returns at its
            // equality check.
            trustedDeviceSwitch.isChecked = data!!.isTrustedDevice == 1
            mVerifyDialog!!.dismiss()
        }

        /**
         * The identity check skips the update if the holder has been rebound to another record
         * while the request ran. getOrNull also skips it when the tag is now past the end of the
         * list.
         */
        private fun setSwitchIfBound(data: AuthWebManageBean.ResultBean, checked: Boolean) {
            if (totalList.getOrNull(itemView.tag as Int) === data) {
                trustedDeviceSwitch.isChecked = checked
            }
        }

        fun ok() {
            val code = mVerifyDialog!!.code
            // A currentType of 1 sends type 1; any other value sends 2.
            val codeType = if (mVerifyDialog!!.currentType == 1) 1 else 2
            // Set before dismiss so the dismiss listener does not revert the switch.
            isOk = true
            val position = itemView.tag as Int
            val data: AuthWebManageBean.ResultBean? = totalList[position]
            // The target state is read from the switch, which still holds the position the user
            // chose.
            updateTrustedState(data!!, codeType, code, trustedDeviceSwitch.isChecked())
            mVerifyDialog!!.dismiss()
        }

        private fun updateTrustedState(data: AuthWebManageBean.ResultBean, codeType: Int, code: String, targetState: Boolean) {
            reqStartTime = System.currentTimeMillis()
            val mapData: MutableMap<String, Any?> = HashMap()
            mapData["device_id"] = data.deviceId
            // The chosen state is sent as 1 for on and 0 for off.
            mapData["is_open"] = if (targetState) 1 else 0
            mapData["type"] = codeType
            mapData["code"] = code
            RxHttpV3.userPost("setAuthNotVerify", mapData, JsonElement::class.java, null).subscribe(
                Consumer { result: BaseModelBeanV3<*> ->
                    if (result.isSucc) {
                        // The record is updated first, so later binds and equality checks use the
                        // new state.
                        data.isTrustedDevice = if (targetState) 1 else 0
                        setSwitchIfBound(data, targetState)
                        ToastUtils.showShort(R.string.bcm_operate_suc)
                        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 1, null, reqStartTime, "setAuthNotVerify")
                    } else {
                        // A rejected request puts the switch back to its previous state, but only
                        // if the row still shows this record.
                        setSwitchIfBound(data, !targetState)
                        ErrorUtils.filterError(result)
                        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 0, result.msg, reqStartTime, "setAuthNotVerify")
                    }
                }, Consumer { failed: Throwable ->
            setSwitchIfBound(data, !targetState)
            ToastUtils.showShort(R.string.bcm_operate_failed)
            FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 0, failed.message, reqStartTime, "setAuthNotVerify")
        })
        }
    }
}
