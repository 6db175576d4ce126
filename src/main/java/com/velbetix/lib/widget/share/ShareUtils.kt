/*
 * Sends text or a bitmap to the Android system share chooser through one lazily created,
 * synchronized singleton. Each public method passes the BaseApplication instance to a private
 * worker that builds a chooser and starts it. The worker adds FLAG_ACTIVITY_NEW_TASK whenever that
 * context is not an Activity, since a non-Activity context cannot otherwise start one. Bitmaps are
 * first written to a file by BitmapUtil and exposed as a URI. Any exception on either path shows a
 * share-failed toast instead of propagating.
 */
package com.velbetix.lib.widget.share

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.velbetix.lib.R
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.utils.BitmapUtil
import java.io.File

class ShareUtils private constructor() {
    companion object {

        @JvmStatic
        val instance: ShareUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ShareUtils()
        }

    }

    @SuppressLint("CheckResult")
    fun shareBitmap(bitmap: Bitmap){
        shareImageWithSystem(BaseApplication.getInstance(),bitmap)
    }
    /**
     * Joins the three parts with newlines, e.g. title "A", content "B" and url "u" give "A\nB\nu";
     * a null part is rendered as the text "null" by the string template.
     */
    fun shareUrl(title:String?,content: String?, url: String?){
        shareTextWithSystem(BaseApplication.getInstance(),"$title\n$content\n$url")
    }
    fun shareText(content: String?){
        shareTextWithSystem(BaseApplication.getInstance(),content)
    }
    private fun shareImageWithSystem(context: Context, bitmap: Bitmap) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            val fileName = BitmapUtil.saveBitmap(bitmap)
            val newFile = File(fileName)
            intent.type = "image/*"
            //由文件得到uri
            val contentUri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { ///api>=24
                val authority = context.packageName + ".fileprovider"
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                contentUri = FileProvider.getUriForFile(context, authority, newFile)
            } else {
                contentUri = Uri.fromFile(newFile)
            }
            val shareBuilder: ShareCompat.IntentBuilder =
                ShareCompat.IntentBuilder(context).setType("image/*").addStream(contentUri)
            val shareTitle: String = context.getString(R.string.bcm_share_to)
            val chooserIntent = shareBuilder.setChooserTitle(shareTitle).createChooserIntent()
            if (context !is Activity) {
                chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(chooserIntent)
        }catch (e:Exception){
            ToastUtils.show(R.string.bcm_share_fail)
        }
    }
    private fun shareTextWithSystem(context: Context, text: String?) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.type = "text/plain"
            val chooser = Intent.createChooser(intent, context.getString(R.string.bcm_share_to))
            if (context !is Activity) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(chooser)
        }catch (e:Exception){
            ToastUtils.show(R.string.bcm_share_fail)
        }
    }
}
