/*
 * Shrinks an image file into a new JPEG in the app cache directory and returns the new path.
 * compressBitmap first reads only the image size. It then picks an integer sample size against an
 * 800-pixel target, decodes the reduced bitmap and passes it to saveBitmap. saveBitmap writes it
 * at JPEG quality 90 under a millisecond-timestamp name. An empty string is returned for a null
 * path, a failed decode or a failed write.
 */
package com.velbetix.lib.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.velbetix.lib.base.BaseApplication

import java.io.File
import java.io.FileOutputStream

object BitmapUtil {
    @JvmStatic
    fun compressBitmap(imgPath: String?): String {
        if (imgPath != null) {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true //只解析图片边沿，获取宽高
            // With inJustDecodeBounds set, this call fills outWidth and outHeight without
            // allocating pixels.
            BitmapFactory.decodeFile(imgPath, options)
            val w = options.outWidth
            val h = options.outHeight
            options.inSampleSize = getInSampleSize(w, h, 800) // 设置缩放比例
            options.inJustDecodeBounds = false //解析整个图片
            val cbitmap = BitmapFactory.decodeFile(imgPath, options) // 压缩好比例大小后再进行质量压缩
            return saveBitmap(cbitmap)
        }
        return ""
    }

    /**
     * Downsamples only when both sides are at least destW, dividing the longer side with integer
     * truncation. Example: 3000x2000 with 800 gives 3, while 1000x600 gives 1 because 600 < 800.
     */
    private fun getInSampleSize(oriW: Int, oriH: Int, destW: Int): Int {
        var inSampleSize = 1
        if (destW <= oriW && destW <= oriH) {
            inSampleSize = if (oriW > oriH) {
                oriW / destW
            } else {
                oriH / destW
            }
        }
        return inSampleSize
    }

    @JvmStatic
    fun saveBitmap(cbitmap: Bitmap?): String {
        if (cbitmap != null) {
            val cacheDir = BaseApplication.getInstance().cacheDir
            val file = File(cacheDir, System.currentTimeMillis().toString() + ".jpg")
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(file)
                cbitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos) //质量压缩为原来的90%
                fos.flush()
                fos.close()
                return file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closing again in finally covers the case where compress or flush throws before
                // the close in the try block.
                try {
                    fos?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return ""
    }
}
