/*
 * Shows an app-update dialog with two panels: a notice panel that offers the update and a download
 * panel that shows progress. Callers set it up through the setters (URL, platform code, callbacks,
 * lifecycle transformer) and through updateData, which fill views that initData looks up. Those
 * views are dereferenced with !!, so initData must have run first. Tapping begin update sends the
 * user to a store or to the ensure callback, chosen by the platform code. goDownload streams the
 * APK through DownloadManager, installs it and exits the app, unless the iscancel flag was set.
 */
package com.velbetix.account.ui.aboutus.checkupdate

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.velbetix.account.R
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.utils.AppUtil
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.download.DownloadManager
import com.velbetix.lib.utils.DownLoadUtils
import com.velbetix.lib.utils.IntentUtil
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.device.DeviceUtils
import com.trello.rxlifecycle3.LifecycleTransformer

class CheckUpdateDialog(context: Context) : BaseDialogUtils(context), View.OnClickListener {
    private var tv_bottom_cancel: View? = null
    private var btn_cancel: TextView? = null
    private var btn_go_web_page: TextView? = null
    private var tv_begin_loadapk: TextView? = null
    private var pb_download: ProgressBar? = null
    private var tv_version_code: TextView? = null
    private var tv_version_code_download: TextView? = null
    private var tv_download_mount: TextView? = null
    private var tv_download_total_mount: TextView? = null
    private var tv_version_des: TextView? = null

    private var update_notice: View? = null
    private var update_download_page: View? = null
    private var apkUrl: String? = null
    private var platform = 0 //2 跳转谷歌商店,    4 跳转华为商店, 其他走确定回调

    private var mOnEnsureCallBack: OnEnsureCallBack? = null
    private var downloadCallBack: OnDownloadCallBack? = null

    /**
     * Set by the cancel button or when the progress bar is gone; the download-completion callback
     * checks it so that a finished file is not installed after a cancel.
     */
    private var iscancel: Boolean = false

    private var mLifecycleTransformer: LifecycleTransformer<*>? = null

    interface OnDownloadCallBack {
        fun downloadCallBack()
    }

    /**
     * 确定后后续的对应处理
     */
    interface OnEnsureCallBack {
        fun EnsureCallBack()
    }



    init {
        setLayout(R.layout.dialog_check_update)
        initBuilder()
        // Dialog width is the smaller of 310dp and the screen width minus 40dp; for example, a
        // 1000px screen at density 3 gives min(930, 880) = 880px, while wider screens stop at
        // 930px.
        val measuredWidth = ScreenUtils.getScreenWidth(context)
        val dp2px = ScreenUtils.dp2px(context, 40f)
        val dp2px1 = ScreenUtils.dp2px(context, 310f).toDouble()
        val min = Math.min(
            dp2px1,
            (measuredWidth - dp2px).toDouble()
        )
        setWH(min.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Outside taps do not close the dialog; only the cancel controls, the update flow or
        // download completion dismiss it.
        mDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * 下载取消
     */
    private fun downloadCancel() {
        DownloadManager.getInstance().cancelDownload()
    }

    /**
     * 点击开始更新
     */
    private fun startUpdate() {
        if (2 == platform) { //跳转谷歌市场
            IntentUtil.forwardGooglePlay(mContext, apkUrl)
        } else if (4 == platform) { //跳转华为市场
            IntentUtil.forwardHwStore(mContext)
        } else {
            if (mOnEnsureCallBack != null) {
                mOnEnsureCallBack!!.EnsureCallBack()
            }
            // The bottom cancel is visible only for optional updates; once forceUpdateApk hides
            // it, the dialog stays open after the callback so the user cannot skip the update.
            if (tv_bottom_cancel?.visibility == View.VISIBLE) {
                dismiss()
            }
        }
    }

    fun chooseUpdateApk() {
        if ("ktx_website" == DeviceUtils.getChannel(BaseApplication.getInstance())) { //需要知道其是否是华为定制系统
            isHarmonyOs
        }
    }

    /**
     * Hides both cancel controls and passes false to setCancel, so the notice becomes a mandatory
     * update.
     */
    fun forceUpdateApk() {
        btn_cancel!!.visibility = View.GONE
        tv_bottom_cancel!!.visibility = View.GONE
        if ("ktx_website" == DeviceUtils.getChannel(BaseApplication.getInstance())) { //需要知道其是否是华为定制系统
            isHarmonyOs
        }
        setCancel(false)
    }

    @SuppressLint("SetTextI18n")
    fun goDownload() {
        // Swaps the notice panel for the download panel before the transfer starts.
        update_notice!!.visibility = View.GONE
        update_download_page!!.visibility = View.VISIBLE
        DownloadManager.getInstance().setProgressListener { bytesReaded, contentLength, done ->
            if (pb_download == null) {
                DownloadManager.getInstance().cancelDownload()
                iscancel = true
                dismiss()
                return@setProgressListener
            }
            // Percent is bytes so far over the total: 5242880 of 10485760 bytes gives 50. The
            // amounts below are shown in megabytes with two decimals, so 5242880 bytes reads
            // "5.00MB".
            pb_download!!.progress = (bytesReaded.toDouble() / contentLength * 100).toInt()
            tv_download_mount!!.text =
                NumberFormatUtils.stringNumberFormat("%.2f", bytesReaded / 1024 / 1024.0) + "MB"
            tv_download_total_mount!!.text =
                NumberFormatUtils.stringNumberFormat("%.2f", contentLength / 1024 / 1024.0) + "MB"
        }
        // On completion, the saved APK is installed and the app exits only when the download
        // succeeded and was not cancelled; the dialog is dismissed in every case.
        DownloadManager.getInstance().start(apkUrl, mLifecycleTransformer) { downloadInfo ->
            if (!this.iscancel && downloadInfo.isSuccess()) {
                DownLoadUtils.installAPK(mContext, downloadInfo.savePath)
                AppUtil.exitApp()
            }
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        tv_begin_loadapk = mRoot.findViewById(R.id.tv_begin_loadapk)
        update_notice = mRoot.findViewById(R.id.update_notice)
        btn_go_web_page = mRoot.findViewById(R.id.btn_go_web_page)
        update_download_page = mRoot.findViewById(R.id.update_download_page)
        tv_version_code_download = mRoot.findViewById(R.id.tv_version_code_download)
        btn_cancel = mRoot.findViewById(R.id.btn_cancel)
        tv_download_mount = mRoot.findViewById(R.id.tv_download_mount)
        tv_download_total_mount = mRoot.findViewById(R.id.tv_download_total_mount)
        pb_download = mRoot.findViewById(R.id.pb_download)
        btn_cancel!!.setOnClickListener(this)
        tv_begin_loadapk!!.setOnClickListener(this)
        btn_go_web_page!!.setOnClickListener(this)
        tv_version_code = mRoot.findViewById(R.id.tv_version_code)
        tv_version_des = mRoot.findViewById(R.id.tv_version_des)
        // Shows the installed app's version until updateData replaces it with the new version.
        tv_version_code!!.text = "V" + AppUtils.getAppVersionName()
        tv_version_code_download!!.text = "V" + AppUtils.getAppVersionName()
        tv_bottom_cancel = mRoot.findViewById(R.id.tv_bottom_cancel)
        tv_bottom_cancel!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (R.id.tv_bottom_cancel == v.id) {
            // Dismisses the underlying dialog directly without cancelling any download.
            mDialog.dismiss()
        } else if (v.id == R.id.tv_begin_loadapk) {
            startUpdate()
        } else if (v.id == R.id.btn_go_web_page) {
            // Unlike startUpdate, this button runs the ensure callback without dismissing the
            // dialog.
            if (mOnEnsureCallBack != null) {
                mOnEnsureCallBack!!.EnsureCallBack()
            }
        } else if (v.id == R.id.btn_cancel) {
            // Cancels the transfer first, then sets iscancel so the completion callback skips
            // installation, then closes the dialog.
            downloadCancel()
            iscancel = true
            dismiss()
        }
    }

    fun setApkUrl(apkUrl: String?) {
        this.apkUrl = apkUrl
    }

    fun setDownloadCallBack(downloadCallBack: OnDownloadCallBack?) {
        this.downloadCallBack = downloadCallBack
    }

    fun setLifecycleTransformer(lifecycleTransformer: LifecycleTransformer<*>?) {
        mLifecycleTransformer = lifecycleTransformer
    }

    fun setOnEnsureCallBack(onEnsureCallBack: OnEnsureCallBack?) {
        mOnEnsureCallBack = onEnsureCallBack
    }

    fun setPlatform(platform: Int) {
        this.platform = platform
    }

    @SuppressLint("SetTextI18n")
    fun updateData(content: String?, version: String) {
        // A null content leaves the description empty.
        tv_version_des!!.text = content
        // The notice panel shows the new version through a formatted string resource; the download
        // panel shows it with a "V" prefix.
        tv_version_code!!.text = mContext.getString(R.string.bac_find_new_version, version)
        tv_version_code_download!!.text = "V" + version
    }

    companion object {
        private val isHarmonyOs: Boolean
            get() {
                // Looks up the BuildEx class by reflection and compares its OS brand to "harmony",
                // ignoring case; a missing class or method, or any other throwable, yields false.
                try { //判断是否为华为系统
                    val buildExClass = Class.forName("com.huawei.system.BuildEx")
                    val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
                    return if (osBrand != null) "harmony".equals(
                        osBrand.toString(),
                        ignoreCase = true
                    ) else false
                } catch (throwable: Throwable) {
                }
                return false
            }
    }
}
