/*
 * Adds client headers and extra request parameters to each request an OkHttp chain passes through,
 * then forwards it. intercept computes the request's domain first, builds the header set from
 * device, account and session storage, and only then hands the built request to getDynamicRequest,
 * which rewrites query, form or JSON parameters. Any failure while proceeding is reported with
 * request, thread and network details and then rethrown. After login and registration calls, the
 * session_id from Set-Cookie is stored so later calls send it back as a cookie.
 */
package com.velbetix.lib.network.interceptor

import android.net.Uri
import android.text.TextUtils
import com.velbetix.lib.apm.api.ApiTrackUtil
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.bugly.CrashReportManager
import com.velbetix.lib.bugly.LogInfo
import com.velbetix.lib.bugly.NetStatusUtil
import com.velbetix.lib.common.config.AppConfig
import com.velbetix.lib.common.utils.AESUtil
import com.velbetix.lib.common.utils.MMKVManager
import com.velbetix.lib.common.utils.PairCorrectUtils
import com.velbetix.lib.common.utils.UrlUtil
import com.velbetix.lib.network.NetworkUtils
import com.velbetix.lib.shared.SharedUserUtils
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.utils.device.DeviceUtils
import java.io.IOException
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONArray

class HeaderInterceptor : Interceptor {

    /**
     * Overwritten at the start of every intercept call with the domain of that call.
     */
    var domain: String = ""

    /**
     * Stops at the first form value containing the text cmd and reads the cmd string of the first
     * object in that JSON array. For example, [{"cmd":"getUser"}] gives getUser. A value that is
     * not a JSON array, or whose first item is not an object, throws inside the try and gives null
     * without checking later values.
     */
    private fun getApiName(body: FormBody): String? {
        val bodySize = body.size
        var i = 0
        while (i < bodySize) {
            val value = body.value(i)
            val values = "cmd"
            if (value.contains(values)) {
                return try {
                    val jsonArray = JSONArray(value)
                    jsonArray.optJSONObject(0).optString(values, "")
                } catch (e: Exception) {
                    null
                }
            }
            i++
        }

        return null
    }

    /**
     * GET requests get a rebuilt query string, while POST form and JSON bodies get origin and
     * domain added. Multipart bodies, POSTs without a body and other methods pass through
     * unchanged.
     */
    private fun getDynamicRequest(request: Request): Request {
        var newRequest = request
        val httpUrl = request.url
        val originStr = httpUrl.toString()
        val domain = getDomain(httpUrl)

        if ("GET".equals(request.method, ignoreCase = true)) {
            val resultBean = UrlUtil.parse(originStr)
            val newUrl = resultBean.baseUrl
            val queryParamsMap = resultBean.params
            // The domain value is replaced only when the URL text contains "domain" anywhere, not
            // just as a query key.
            if (originStr.contains("domain") && queryParamsMap != null) {
                queryParamsMap["domain"] = domain
            }

            // 添加自己的参数
            if (queryParamsMap != null) {
                // Setting origin here overwrites any origin already in the query.
                queryParamsMap["origin"] = "4"
                val queryBuilder = StringBuilder()
                for ((key, value) in queryParamsMap.entries) {
                    val correctKey = PairCorrectUtils.correctRequestContractPair(key)
                    val correctValue = PairCorrectUtils.correctRequestContractPair(value)
                    val tempStr = correctKey + "=" + correctValue + "&"
                    queryBuilder.append(tempStr)
                }
                // The map holds at least origin at this point, so there is always a trailing & to
                // strip.
                queryBuilder.deleteCharAt(queryBuilder.lastIndexOf("&"))
                val urlString = "$newUrl?$queryBuilder"
                newRequest = newRequest.newBuilder().url(urlString).build()
            } else {
                val urlString = "$newUrl?origin=4"
                newRequest = newRequest.newBuilder().url(urlString).build()
            }
            return newRequest

        } else if ("POST".equals(request.method, ignoreCase = true)) {
            // 添加新的参数
            val originalRequestBody = request.body ?: return request
            // Each name and value is copied through the pair correction, then origin and domain
            // are appended after the copied fields.
            if (originalRequestBody is FormBody) {
                val newFormBody = FormBody.Builder()
                val oldFormBodySize = originalRequestBody.size
                var i = 0

                while (i < oldFormBodySize) {
                    newFormBody.add(
                        PairCorrectUtils.correctRequestContractPair(
                            originalRequestBody.name(
                                i
                            )
                        ),
                        PairCorrectUtils.correctRequestContractPair(
                            originalRequestBody.value(
                                i
                            )
                        )
                    )
                    i++
                }

                newFormBody.add("origin", "4")
                newFormBody.add("domain", domain)
                newRequest = newRequest.newBuilder().post(newFormBody.build()).build()
            } else if (originalRequestBody is MultipartBody) {
                // multipart 不处理
            } else if (isJsonRequest(request)) {
                // These keys are put after the original fields in mergeJsonBody, so they override
                // any origin or domain already in the JSON.
                val params = mapOf("origin" to "4", "domain" to domain)
                val newBody = mergeJsonBody(originalRequestBody, params)
                newRequest = newRequest.newBuilder().post(newBody).build()
            }
        }
        return newRequest
    }

    private fun isJsonRequest(request: Request): Boolean {
        // The body's own media type wins. Only when it has none does the Content-Type header
        // decide.
        val contentType = request.body?.contentType()?.toString() ?: request.header("Content-Type")
        return contentType != null && contentType.contains("application/json")
    }

    /**
     * Reads the whole body as UTF-8 text, corrects top-level keys and string values, adds the
     * given params and serializes the result again. A top-level JSON array or invalid JSON throws
     * from fromJson; that exception is reported and rethrown by intercept.
     */
    private fun mergeJsonBody(originalBody: RequestBody, domainParam: Map<String, String>): RequestBody {
        val originalJson = originalBody.let { requestBody ->
            val buffer = okio.Buffer()
            requestBody.writeTo(buffer)
            buffer.readString(Charsets.UTF_8)
        }
    
        // The lazily parsed number policy keeps numbers as they were written, so 10 is not turned
        // into 10.0 when the map is written back.
        val gson = com.google.gson.GsonBuilder()
            .setObjectToNumberStrategy(com.google.gson.ToNumberPolicy.LAZILY_PARSED_NUMBER)
            .create()
    
        val type = object : com.google.gson.reflect.TypeToken<MutableMap<String, Any?>>() {}.type
        // Gson returns null for an empty body, so an empty body becomes a JSON object holding only
        // the added params.
        val bodyMap = gson.fromJson<MutableMap<String, Any?>>(originalJson, type) ?: mutableMapOf()
        val correctedMap = mutableMapOf<String, Any?>()
        for ((key, value) in bodyMap) {
            val correctKey = PairCorrectUtils.correctRequestContractPair(key)
            // Only top-level strings are corrected. Nested objects, arrays and numbers are copied
            // as they are.
            val correctValue = if (value is String) {
                PairCorrectUtils.correctRequestContractPair(value)
            } else {
                value
            }
            correctedMap[correctKey] = correctValue
        }
        correctedMap.putAll(domainParam)
    
        val newJson = com.velbetix.lib.common.utils.GsonUtils.getGson().toJson(correctedMap)
        return RequestBody.create("application/json; charset=UTF-8".toMediaType(), newJson)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val context = BaseApplication.getInstance()
        val request = chain.request()
        // Must come first: the Origin and Referer headers read this value.
        val domain = getDomain(request.url)
        this.domain = domain
        val deviceId = DeviceUtils.getDeviceId()
        val eCode = MMKVManager.getInstance().getAccount()
        val eCodeAESUtil = AESUtil.encrypt(eCode)
        val httpUrl = request.url
        // The URL path is the default API name. For form bodies, a cmd value found by getApiName
        // replaces it.
        var apiName = "${Uri.parse(httpUrl.toString()).path}"
        val originalRequestBody = request.body
        if (originalRequestBody != null && originalRequestBody is FormBody) {
            val name = getApiName(originalRequestBody!!)
            if (!TextUtils.isEmpty(name)) {
                apiName = name!!
            }
        }

        // Origin/Referer 使用的 host：测试模式下为预生产 host，否则为请求域名
        var realHost = domain
        // Only Origin and Referer use this override; the domain header and parameters keep the
        // real request domain.
        if (AppConfig.TEST && AppConfig.TEST_MODE == 1) {
            realHost = "https://pre.api.example"
        }

        // 添加各种你需要添加的的参数
        var requestBuilder = request.newBuilder()
            .header("Origin", realHost)
            .header("Referer", realHost)
            .header("Content-Type", "application/json")
            .header("Connection", "keep-alive")
            .addHeader("lang", LanguageUtils.getLangForJson())
            .addHeader("device_id", deviceId)
            .addHeader("device-id", deviceId)
            .addHeader("uid", MMKVManager.getInstance().uID)
            .addHeader("account", eCodeAESUtil)
            .addHeader("api_name", apiName)
            .addHeader("reqstart", System.currentTimeMillis().toString())
            .addHeader("req_startTime", DateUtils.formatYmdHms(System.currentTimeMillis()))
            .addHeader("domain", domain)
            .addHeader("isClient", "4")
            .addHeader("clientId", "4")
            .addHeader("clientVersion", DeviceUtils.getAppVersionName(context))
            .method(request.method, request.body)
        // The HTTPS session id is preferred, and the other stored id is used only when the first
        // is empty. No cookie header is set when both are empty.
        var sessionId = SharedUserUtils.getSessionIdHTTPS(context)
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = SharedUserUtils.getSessionId(context)
        }
        if (!TextUtils.isEmpty(sessionId)) {
            requestBuilder.header(
                "cookie",
                "session_id=$sessionId${NetworkUtils.getLangCookie()}"
            )
        }
        var resp: Response
        try {
            // Parameters are rewritten after the headers are set, so the JSON check falls back to
            // the forced Content-Type when the body has no media type.
            resp = chain.proceed(getDynamicRequest(requestBuilder.build()))
            // This runs for every response that arrives, whatever its status code.
            ApiTrackUtil.trackApiError(apiName, resp.code, resp.message)
        } catch (e: Throwable) {
            val requestInfo = LogInfo.getRequestInfo(request)
            val allThreadInfo = LogInfo.getAllThreadInfo()
            val curThreadInfo = LogInfo.getCurrentThreadInfo()
            val netInfo = NetStatusUtil.getNetInfo()
            CrashReportManager.report(
                request.url.toString(),
                e,
                requestInfo,
                curThreadInfo,
                allThreadInfo,
                netInfo
            )
            // Rethrowing keeps the failure visible to the caller after it has been reported.
            throw e
        }

        // 处理cookie
        val reqUrl = request.url.toString()
        // This is a substring match on the full URL, so query text can also trigger it.
        if (reqUrl.contains("userLogin") || reqUrl.contains("registerUserByPhone")
            || reqUrl.contains("registerUserByEmail") || reqUrl.contains("thirdLogin")
        ) {
            val set = resp.headers("set-cookie")
            for (session in set) {
                if (session.contains("session_id")) {
                    // For example, a=b; session_id=xyz; Path=/ becomes session_id=xyz; Path=/,
                    // then session_id=xyz, then xyz. If several headers match, the last one stored
                    // wins.
                    var cookieString = session.substring(session.indexOf("session_id"))
                    if (cookieString.contains(";")) {
                        cookieString = cookieString.substring(0, cookieString.indexOf(";"))
                    }
                    cookieString = cookieString.replace("session_id=", "")
                    SharedUserUtils.setSessionIdHTTPS(context, cookieString)
                }
            }
        }
        return resp
    }

    private fun getDomain(httpUrl: HttpUrl): String {
        val port = httpUrl.port
        var domain = httpUrl.scheme + "://" + httpUrl.host
        if (port > 0 && HttpUrl.defaultPort(httpUrl.scheme) != port) {
            domain += ":" + port
        }
        return domain
    }

}
