/*
 * Every ten seconds while the app is in the foreground, probes the configured web and share
 * domains and remembers the first one in each group that answers HTTP 200. executeTestSpeed
 * replaces any running loop with a new one, which starts one concurrent testDomainSpeed probe per
 * domain each round. The probes race, and under the instance lock the first success claims
 * fastWebDomain or fastShareDomain. Failed domains and their errors collect in two shared buffers,
 * which reportErrorInfo sends at the start of a later round. Share-domain outcomes also go to
 * updateShareDynamicDomainIfNeed, which decides which share domain is persisted.
 */
package com.velbetix.lib.network.domain

import android.text.TextUtils
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.config.AppConfig
import com.velbetix.lib.common.utils.MyLog
import com.velbetix.lib.network.OkHttpManager
import com.velbetix.lib.network.rx.RxHttp
import com.velbetix.lib.shared.SharedStatusUtils
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import okhttp3.Response

class DomainSpeedManager private constructor() {

    companion object {
        /**
         * The synchronized lazy delegate makes all threads get the same single instance.
         */
        val instance: DomainSpeedManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DomainSpeedManager()
        }
    }

    private val webApi = ""

    //最快的网页域名
    @Volatile
    var fastWebDomain = ""

    //最快的分享域名
    @Volatile
    var fastShareDomain = ""

    /**
     * Counts probes started in the current round, failed ones included; it is compared with
     * hostsSize plus sharesSize before being reset each round.
     */
    var i = 0

    /**
     * Kept so that a later executeTestSpeed call can cancel this loop before starting another.
     */
    private var sGlobalScopeLaunch: Job? = null

    /**
     * Serializes cancel-and-relaunch, so two overlapping calls cannot both leave a loop running.
     */
    private val launchMutex = Mutex()

    var hostsSize = 0

    var sharesSize = 0

    /**
     * 拼接url
     */
    private fun getUrl(url: String, web: String): String {
        if (url.endsWith("/")) {
            return url + web
        }
        return "$url/$web"
    }

    /**
     * Holds failing domains separated by semicolons, and urlErrorInfoSb holds the matching code or
     * message for each one in the same order.
     */
    val urlSb = StringBuffer()
    private val urlErrorInfoSb = StringBuffer()

    //上报测速结果
    private fun reportErrorInfo() {
        RxHttp.domainErrorReport(urlSb.toString(), urlErrorInfoSb.toString())
        // The buffers are cleared after sending, so the next report carries only new failures.
        urlSb.delete(0, urlSb.length)
        urlErrorInfoSb.delete(0, urlErrorInfoSb.length)
    }

    fun executeTestSpeed() {
        //只有生产环境才测速
        if (AppConfig.TEST) return
        GlobalScope.launch {
            launchMutex.withLock {
            // Waits until the previous loop has fully stopped before the field is replaced.
            sGlobalScopeLaunch?.cancelAndJoin()
            sGlobalScopeLaunch = GlobalScope.launch {
                for (k in 0 until Int.MAX_VALUE) {
                    // With 3 hosts and 2 shares, the report is sent only when i reached 5 in the
                    // previous round.
                    if (i == hostsSize + sharesSize) {
                        if (urlSb.length != 0) {
                            reportErrorInfo()
                        }
                    }
                    i = 0
                    if (BaseApplication.getInstance().isAppForeground) {
                        val hosts = DynamicDomain.getHosts()
                        hostsSize = hosts?.length() ?: 0
                        MyLog.info("DomainSpeedManager==testDomainSpeed()==hostsSize=$hostsSize")
                        if (hostsSize != 0) {
                            MyLog.info("DomainSpeedManager==testDomainSpeed()1111111==hosts=$hosts")
                            // Cleared so that only a success in this round can set the fastest web
                            // domain.
                            fastWebDomain = ""
                            for (j in 0 until hostsSize) {
                                // The async calls are not awaited, so probes run alongside the
                                // ten-second delay and can overlap the next round.
                                async {
                                    testDomainSpeed(hosts.optString(j), true)
                                }
                            }
                        }
                        val shares = DynamicDomain.getShares()
                        sharesSize = shares?.length() ?: 0
                        if (sharesSize != 0) {
                            fastShareDomain = ""
                            for (k in 0 until sharesSize) {
                                async {
                                    testDomainSpeed(shares.optString(k), false)
                                }
                            }
                        }
                    }
                    //固定10秒
                    delay(10000)
                }
            }
            }
        }
    }

    internal fun testDomainSpeed(domain: String, isWebDoomain: Boolean) {
        // Incremented before the request, so probes that throw are counted as well.
        i++
        val endTime: Long
        val startTime = System.currentTimeMillis()
        val client = OkHttpManager.getTestSpeedClient()
        val requestUrl = getUrl(domain, webApi)
        val request = Request.Builder()
            .url(requestUrl.toString())
            .build()
        var response: Response? = null
        try {
            // execute blocks this coroutine's thread until the response arrives or fails.
            response = client.newCall(request).execute()
            var code: Int
            code = response.code
            endTime = System.currentTimeMillis()
            val totalTime = endTime - startTime
            MyLog.info("DomainSpeedManager==testDomainSpeed()==code=$code,totalTime=$totalTime,requestUrl=$requestUrl")
            if (200 == code) {
                //如果是平台域名
                if (isWebDoomain) {
                    synchronized(this) {
                    if (TextUtils.isEmpty(fastWebDomain)) {
                        fastWebDomain = domain
                        if (fastWebDomain.endsWith("/")) {
                            fastWebDomain = fastWebDomain.substring(0, fastWebDomain.length - 1)
                        }
                        MyLog.info("DomainSpeedManager==testDomainSpeed()==fastWebDomain=$fastWebDomain")
                        DynamicDomain.saveDynamicDomain(fastWebDomain)
                    }
                    }
                } else {
                    //如果是分享域名
                    synchronized(this) {
                    if (TextUtils.isEmpty(fastShareDomain)) {
                        fastShareDomain = domain
                        if (fastShareDomain.endsWith("/")) {
                            fastShareDomain =
                                fastShareDomain.substring(0, fastShareDomain.length - 1)
                        }
                        MyLog.info("DomainSpeedManager==testDomainSpeed()==fastShareDomain=$fastShareDomain")
                        updateShareDynamicDomainIfNeed(domain, true)
                    }
                    }
                }
            } else {
                // A non-200 answer from a share domain may move the saved share domain elsewhere.
                if (!isWebDoomain) {
                    updateShareDynamicDomainIfNeed(domain, false)
                }
                urlSb.append("$domain;")
                urlErrorInfoSb.append("code=$code;")
            }
        } catch (e: Exception) {
            if (!isWebDoomain) {
                updateShareDynamicDomainIfNeed(domain, false)
            }
            MyLog.info("DomainSpeedManager==testDomainSpeed()==Exception=$e,requestUrl=$requestUrl")
            urlSb.append("$domain;")
            urlErrorInfoSb.append("${e.message};")
        } finally {
            // Closing releases the connection whether the call succeeded or failed.
            response?.close()
        }
    }


    /**
     * 防止并发
     */
    @Synchronized
    private fun updateShareDynamicDomainIfNeed(domain: String, isSuccess: Boolean) {
        if (isSuccess) {
            //当前保存的分享域名不在列表中时，改存最快的分享域名
            val dynamicShareDomain = SharedStatusUtils.getDynamicShareDomain()
            // On success, the saved share domain is replaced with the fastest one only when it is
            // no longer in the current list, while the fastest is always recorded.
            if (!DynamicDomain.getShareUrlList()
                    .contains(dynamicShareDomain)
            ) {
                DynamicDomain.saveDynamicShareDomain(fastShareDomain)
            }
            SharedStatusUtils.setFastShareDomain(fastShareDomain)
        } else {
            val dynamicShareDomain = DynamicDomain.getDynamicShareDomain()
            // On failure, this acts only when the failing domain contains the saved share domain,
            // and then switches to the recorded fastest domain or, if that is the failing one too,
            // to the fixed fallback.
            if (domain.contains(dynamicShareDomain)) {
                val fastShareDomain = SharedStatusUtils.getFastShareDomain()!!
                if (domain.contains(fastShareDomain)) {
                    //写死的
                    DynamicDomain.saveDynamicShareDomain("https://www.app.example")
                } else {
                    DynamicDomain.saveDynamicShareDomain(fastShareDomain)
                }
            }
        }
    }

}
