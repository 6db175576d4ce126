/*
 * Starts activities. One method opens an explicit screen with optional extras; the other two open
 * this app's page in a chosen app store and turn any launch failure into a toast.
 */
package com.velbetix.lib.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.velbetix.lib.R
import kotlin.jvm.JvmStatic

object IntentUtil {

    /**
     * A null bundle means no extras; exceptions from startActivity reach the caller here.
     */
    @JvmStatic
    fun activityForward(context: Context, cls: Class<*>, bundle: Bundle?) {
        val intent = Intent(context, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }

    /**
     * 打开谷歌市场展示应用
     * @param context: Context
     * @param url: String
     * @return Unit
     */
    @JvmStatic
    fun forwardGooglePlay(context: Context, url: String?) {
        // A null or empty url, or one not starting with "http", is replaced by the Play page for
        // this app's own package.
        val link = if (TextUtils.isEmpty(url) || url?.startsWith("http") != true) {
            "https://play.google.com/store/apps/details?id=" + context.packageName
        } else {
            url
        }

        val intent = Intent(Intent.ACTION_VIEW)
        try {
            intent.setData(Uri.parse(link!!.trim()))
            // Without the Play Store app startActivity throws, and the catch turns that into a
            // toast.
            intent.setPackage("com.android.vending")
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShort(context.getString(R.string.bcm_not_installed_the_google_play))
        }
    }

    /**
     * 打开华为应用市场展示应用
     * @param context: Context
     * @return Unit
     */
    @JvmStatic
    fun forwardHwStore(context: Context) {
        val packageNameStr = "com.huawei.appmarket" //packageName
        try {
            val marketUri: Uri? = Uri.parse("market://details?id=" + context.packageName)
            val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
            marketIntent.setPackage(packageNameStr)
            // NEW_TASK lets a non-Activity context start the store screen.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(marketIntent)
        } catch (e: Exception) {
            ToastUtils.showShort(context.getString(R.string.bcm_not_installed_the_huawei_store))
        }
    }
}
