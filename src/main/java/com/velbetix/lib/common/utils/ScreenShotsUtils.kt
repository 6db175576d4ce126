/*
 * Detects screenshots by watching the internal and external MediaStore image tables with content
 * observers whose callbacks run on a background HandlerThread. On each change it reads the newest
 * image row. If that row's date_added is within 3 seconds of now and its path contains a
 * screenshot keyword, every registered listener is invoked on that thread. register must be called
 * before unregister, which tears down the thread so a later register builds a new one. It can also
 * copy the current activity's content view into a bitmap.
 */
package com.velbetix.lib.common.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import com.velbetix.lib.base.BaseApplication
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.abs

object ScreenShotsUtils {

    /**
     * Taken once when the object is first used; it supplies the content resolver for registering,
     * unregistering and querying.
     */
    private var mApplication: Application = BaseApplication.getInstance()

    /**
     * 读取媒体数据库时需要读取的列
     */
    private val MEDIA_PROJECTIONS = arrayOf(
        MediaStore.Images.ImageColumns.DATA,
        MediaStore.Images.ImageColumns.DATE_TAKEN,
        MediaStore.Images.ImageColumns.DATE_ADDED,
    )

    /**
     * 截屏依据中的路径判断关键字
     */
    private val KEYWORDS = arrayOf(
        "screenshot", "screen_shot", "screen-shot", "screen shot",
        "screencapture", "screen_capture", "screen-capture", "screen capture",
        "screencap", "screen_cap", "screen-cap", "screen cap", "weibo/img-"
    )

    /**
     * Copy-on-write allows safe iteration on the handler thread while other threads add or remove
     * listeners. Lambdas match by equality, so removal needs the same instance that was added.
     */
    private val observers = CopyOnWriteArraySet<() -> Unit>()

    // 内部存储器内容观察者
    private var mInternalObserver: ContentObserver? = null

    // 外部存储器内容观察者
    private var mExternalObserver: ContentObserver? = null

    // 运行在 HandlerThread 上的 Handler, 用于分发内容变化回调
    private var mHandler: Handler? = null
    private var mHandlerThread: HandlerThread? = null


    /**
     * Lowercases the path before substring matching, so ".../Screenshots/Screenshot_1.png" matches
     * "screenshot".
     */
    private fun checkScreenShot(data: String): Boolean {
        val lowerData = data.lowercase()
        KEYWORDS.forEach {
            if (lowerData.contains(it)) {
                return true
            }
        }
        return false
    }

    /**
     * The sort order has "limit 1" appended so only the newest row by date_added comes back. A
     * null or empty cursor returns quietly, exceptions are printed and swallowed, and the cursor
     * is always closed in finally.
     */
    private fun handleMediaContentChange(context: Context, contentUri: Uri) {
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                contentUri,
                MEDIA_PROJECTIONS,
                null,
                null,
                "${MediaStore.Images.Media.DATE_ADDED} desc limit 1"
            )
            if (cursor == null) {
                return
            }
            if (!cursor.moveToFirst()) {
                return
            }
            // 获取各列的索引
            val dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            val dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN)
            val dateAddedIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
            // 获取行数据
            val data = cursor.getString(dataIndex)
            val dateTaken = cursor.getLong(dateTakenIndex)
            val dateAdded = cursor.getLong(dateAddedIndex)
            // 处理获取到的第一行数据
            if (isTimeVaild(dateAdded)) {
                // A null DATA value throws here and ends in the catch block.
                handleMediaRowData(data!!, dateTaken)
            } else {
                LogUtils.e(TAG, "无效时间")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
    }

    /**
     * Listeners run on the calling thread, which is the observer HandlerThread when reached from
     * onChange.
     */
    private fun handleMediaRowData(data: String, dateTaken: Long) {
        if (checkScreenShot(data)) {
            Log.d(TAG, "$data $dateTaken ${Thread.currentThread().name}")
            observers.forEach {
                it.invoke()
            }
        } else {
            Log.d(TAG, "$data : Not screenshot event")
        }
    }

    /**
     * Returns early only when both observers and the thread exist. unregister nulls just the
     * thread, so the next call rebuilds all three. The thread is started before its looper is
     * read.
     */
    private fun initObserver() {
        if (mInternalObserver != null && mExternalObserver != null && mHandlerThread != null) {
            return
        }
        mHandlerThread = HandlerThread("Screenshot_Observer")
        mHandlerThread?.start()
        mHandler = Handler(mHandlerThread!!.looper)
        mInternalObserver = MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, mHandler!!)
        mExternalObserver = MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mHandler!!)
    }

    // date_added 以秒为单位，与当前时间相差 3 秒以内才算有效
    private fun isTimeVaild(time: Long): Boolean {
        // Whole seconds are compared: now 1000005 with added 1000003 gives 2 and is valid, while
        // added 1000002 gives 3 and is rejected.
        return abs(System.currentTimeMillis() / 1000 - time) < 3
    }

    /**
     * Each instance keeps its own table URI and re-queries only that table when notified.
     */
    class MediaContentObserver(contentUri: Uri, handler: Handler) : ContentObserver(handler) {

        private var mContentUri: Uri? = contentUri

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            LogUtils.d(TAG, "$mContentUri")
            mContentUri?.let {
                handleMediaContentChange(mApplication, it)
            }
        }
    }

    /**
     * With notifyForDescendants false, only changes reported on the table URI itself or its
     * ancestors reach the observers.
     */
    fun register() {
        initObserver()
        mApplication.contentResolver.registerContentObserver(
            MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, mInternalObserver!!
        )
        mApplication.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mExternalObserver!!
        )
    }

    /**
     * Must follow register, since the observers are dereferenced with !!. It also clears all
     * listeners, so callers must add theirs again after re-registering.
     */
    fun unregister() {
        observers.clear()
        mApplication.contentResolver.unregisterContentObserver(mInternalObserver!!)
        mApplication.contentResolver.unregisterContentObserver(mExternalObserver!!)
        mHandler?.removeCallbacksAndMessages(null)
        mHandlerThread?.quit()
        mHandlerThread = null
    }

    /**
     * Uses the drawing cache of the window's content view. It returns null if that view is
     * missing, the cache is null or either measured size is below 1. The cache is copied into a
     * new bitmap before it is destroyed.
     */
    fun getBitmapByCurrentWindow(activity: Activity): Bitmap? {
        var bitmap: Bitmap? = null
        activity.window?.decorView?.rootView?.findViewById<View?>(Window.ID_ANDROID_CONTENT)
            ?.let { rootView ->
                rootView.isDrawingCacheEnabled = true
                rootView.buildDrawingCache(false)
                if (rootView.drawingCache == null) {
                    return null
                }
                if (rootView.measuredWidth < 1 || rootView.measuredHeight < 1) {
                    return null
                }
                bitmap = Bitmap.createBitmap(
                    rootView.drawingCache,
                    0,
                    0,
                    rootView.measuredWidth,
                    rootView.measuredHeight
                )
                rootView.isDrawingCacheEnabled = false
                rootView.destroyDrawingCache()
            }
        return bitmap
    }

    /**
     * The set already ignores duplicates; an equal lambda is kept once.
     */
    fun addObserver(o: () -> Unit) {
        if (!observers.contains(o)) {
            observers.add(o)
        }
    }

    /**
     * Has no effect unless an equal lambda instance is present.
     */
    fun removeObserver(o: () -> Unit) {
        observers.remove(o)
    }

    /**
     * Log tag shared by the object and by MediaContentObserver.
     */
    val TAG = "ScreenShotsUtils"
}
