/*
 * Wraps Tencent Bugly crash reporting. initBugly starts the SDK and sets hasInit only when no
 * exception occurs, and every report and setUserID call returns at once without it. The network
 * report throttles repeats by an MD5 key of url and params kept in errorCach, and it posts how
 * many times the error occurred since the last post. The code-based report skips a code equal to
 * the one posted just before. Each method catches Exception inside its body and logs it instead of
 * throwing.
 */
package com.velbetix.lib.bugly

import android.text.TextUtils
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.cryptutils.Md5Utils
import com.velbetix.lib.common.utils.FunctionSwitchManager
import com.velbetix.lib.common.utils.MMKVManager
import com.velbetix.lib.common.utils.MyLog
import com.velbetix.lib.manager.AccountManager
import com.tencent.bugly.crashreport.CrashReport
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic

object CrashReportManager {
    /**
     * 同一错误5分钟内只上报一次
     */
    private const val periodTime = 1000 * 60 * 5

    //测试
    private val DEBUG_KEY: String = "YOUR_BUGLY_DEBUG_APP_ID"

    //正式
    private val RELEASE_KEY: String = "YOUR_BUGLY_RELEASE_APP_ID"
    private var hasInit = false
    /**
     * Maps the MD5 of url plus params to its throttling state. It is a concurrent map because the
     * network report, unlike the other two reports, is not synchronized.
     */
    private val errorCach = ConcurrentHashMap<String, ErrorModel>()

    //错误码错误缓存
    private var lastErrorCode: String = ""

    /**
     * 初始化腾讯监控
     *
     */
    @JvmStatic
    fun initBugly(isSubprocess: Boolean = false) {
        // Cleared first, so a switched-off or failed init leaves every report method inert.
        hasInit = false
        try {
            if (!FunctionSwitchManager.getInstance().isBuglyFunctionOpen) {
                return
            }
            val app: BaseApplication = BaseApplication.getInstance()
            val serverBuglyAppID: String? = MMKVManager.getInstance().getBuglyAppId()
            // The built-in release ID is the fallback when the server-supplied ID is missing or
            // shorter than 6 characters.
            val localAppID = RELEASE_KEY
            MyLog.info("ServiceInit==initBugly==serverBuglyAppID=$serverBuglyAppID,localAppID=$localAppID")
            if (TextUtils.isEmpty(serverBuglyAppID) || serverBuglyAppID!!.length < 6) {
                // For a subprocess, the strategy turns off uploading from this process. The main
                // process uses the default settings.
                if (isSubprocess) {
                    val strategy: CrashReport.UserStrategy = CrashReport.UserStrategy(app)
                    strategy.setUploadProcess(false)
                    CrashReport.initCrashReport(
                        app, localAppID, false, strategy
                    )
                } else {
                    CrashReport.initCrashReport(app, localAppID, false)
                }
            } else {
                if (isSubprocess) {
                    val strategy: CrashReport.UserStrategy = CrashReport.UserStrategy(app)
                    strategy.setUploadProcess(false)
                    CrashReport.initCrashReport(
                        app, serverBuglyAppID, false, strategy
                    )
                } else {
                    CrashReport.initCrashReport(app, serverBuglyAppID, false)
                }
            }
            hasInit = true
            // A user ID is attached only in the main process, and only when the account has one.
            if (!isSubprocess) {
                val userId = AccountManager.getInstance().accountUserID
                if (!TextUtils.isEmpty(userId)) {
                    // 设置用户ID
                    CrashReport.setUserId(userId)
                }
            }
        } catch (e: Exception) {
            MyLog.info("ServiceInit==initBugly==Exception=" + e.message)
        }
    }

    /**
     * 记录网络错误
     *
     * @param url    请求链接
     * @param error  错误
     * @param params 参数
     */
    @JvmStatic
    fun report(
        url: String,
        error: Throwable,
        params: Map<String, Any?>?,
        curThreadInfo: String? = "",
        allThreadInfo: String? = "",
        netInfo: String? = "",
    ) {
        if (!hasInit) {
            return
        }
        try {
            // With params {a=1}, the string url + "{a=1}" is hashed. With null params, only the
            // url is hashed.
            val cacheKey = Md5Utils.md5(if (params != null) "$url$params" else url)
            val errorMessage = error.toString()
            MyLog.info("testCrash==report==key=$cacheKey,url=$url,error=$errorMessage,errorCach=$errorCach")

            // A new model starts with time 0, so its first error is always posted.
            var errorModel = errorCach[cacheKey]
            if (errorModel == null) {
                errorModel = ErrorModel()
                errorModel.time = 0L
                errorModel.error = error
            }

            // The count runs since the last post. The first call counts 1 and posts "1", then
            // resets to 0. Two repeats within 5 minutes count 1 and 2 and are dropped. A third
            // after 5 minutes counts 3 and posts "3".
            val ErrorTimes = (errorModel.errorTimes ?: 0) + 1
            errorModel.errorTimes = ErrorTimes


            val catchTime = errorModel.time ?: 0L
            val errorString = if (errorModel.error == null) null else errorModel.error!!.message
            errorCach[cacheKey] = errorModel

            // The error is dropped only when the last post was under 5 minutes ago and its message
            // equals the stored one. A different message under the same key posts at once.
            if (catchTime > 0 && System.currentTimeMillis() - catchTime < periodTime && error.message == errorString) {
                return
            }
            errorModel.time = System.currentTimeMillis()
            errorModel.errorTimes = 0
            errorModel.error = error
            errorCach[cacheKey] = errorModel
            MyLog.info("testCrash==report==key=$cacheKey,userId=" +
                CrashReport.getUserId())

            CrashReport.putUserData(
                BaseApplication.getInstance(),
                "fiveMinutesErrorNum",
                ErrorTimes.toString()
            )
            if (!TextUtils.isEmpty(curThreadInfo)) {
                CrashReport.putUserData(BaseApplication.getInstance(), "curThreadInfo", curThreadInfo)
            }
            if (!TextUtils.isEmpty(allThreadInfo)) {
                CrashReport.putUserData(
                    BaseApplication.getInstance(),
                    "allThreadInfo",
                    allThreadInfo
                )
            }
            if (!TextUtils.isEmpty(netInfo)) {
                CrashReport.putUserData(BaseApplication.getInstance(), "netInfo", netInfo)
            }
            // The url, plus any params, goes into the message of a wrapping Throwable that has the
            // original error as its cause.
            if (params == null || params.isEmpty()) {
                CrashReport.postCatchedException(Throwable("url:$url", error))
            } else {
                CrashReport.postCatchedException(Throwable("url:$url,params:$params", error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置crash用户信息
     *
     * @param userId
     */
    @JvmStatic
    fun setUserID(userId: String?) {
        // Null or empty IDs are ignored, so this never clears a user ID that was set before.
        if (!hasInit) {
            return
        }
        try {
            if (!TextUtils.isEmpty(userId)) {
                CrashReport.setUserId(userId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**搜集自定义错误
     */
    @JvmStatic
    @Synchronized
    fun report(code: String, url: String?) {
        if (!hasInit) {
            return
        }
        try {
            // Only consecutive repeats are dropped: the codes A, A, B, A post A, B, A.
            if (!TextUtils.isEmpty(lastErrorCode) && lastErrorCode == code) {
                return
            }
            lastErrorCode = code
            CrashReport.postCatchedException(ErrorCodeException("code:$code,url:$url"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts directly with no throttling, but still requires a successful init first.
     */
    @JvmStatic
    @Synchronized
    fun report(throwable: Throwable) {
        if (!hasInit) {
            return
        }
        try {
            CrashReport.postCatchedException(throwable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
