/*
 * Turns error codes from network responses into localized messages. loadCode fills a shared
 * code-to-text map from the bundled i18n.json section for the locale. updateNetErr then overlays
 * server-fetched definitions held in a cached bean, so server text wins for the same code. The
 * getErrMsg overloads look a code up, fill placeholders from the error object's fields, and fall
 * back to an "Error: [code] msg" string. A miss also starts requestData, which fetches newer
 * definitions, caches them, re-overlays them and reports codes still unknown. Until loadCode or a
 * successful fetch fills the map, every lookup misses.
 */
package com.velbetix.lib.data

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.bean.NetErrorMessgeBean
import com.velbetix.lib.bugly.CrashReportManager
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.common.utils.FileUtils
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.common.utils.MyLog
import com.velbetix.lib.config.BoxLocale
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.network.NetCallbackSimple
import com.velbetix.lib.network.cache.CacheManager
import com.velbetix.lib.network.net.getErrorsMsg
import com.velbetix.lib.utils.BeanRefUtil
import com.velbetix.lib.utils.LanguageUtils
import com.trello.rxlifecycle3.LifecycleTransformer
import java.util.Locale

/**
 * 错误码管理类
 *
 */

object NetErrorManager {


    /**
     * Shared by all lookups. putAll lets a later source overwrite an earlier one for the same
     * code. Only loadCode clears it.
     */
    private var errorMap = mutableMapOf<String, String>() //所有语言合并

    /**
     * Language of the locale last passed to loadCode. updateNetErr uses it to choose the Russian
     * and Vietnamese server sections, which LanguageUtils does not decide.
     */
    private var loadedLanguage: String? = null


    /**
     * Built on first use from the "defines/errors" cache entry that requestData writes, so
     * definitions from an earlier fetch are available at startup. A missing entry or a null parse
     * gives an empty bean, whose updated value then becomes the fetch baseline.
     */
    val mNetErrorMessgeBean: NetErrorMessgeBean by lazy {
        val errorsCache = CacheManager.readCache("defines/errors")
        if(errorsCache != null){
            val value = GsonUtils.getGson().fromJson(errorsCache.json, NetErrorMessgeBean::class.java)
            if(value != null){
                return@lazy value
            }
        }
        return@lazy NetErrorMessgeBean()
    }

    /**
     * Builds the fallback text. Empty code and msg give an empty string; no code with msg
     * "Timeout" gives "Error: Timeout"; code "1001" with a null msg gives "Error: [1001]"; code
     * "1001" with "Bad" gives "Error: [1001] Bad". A msg already containing "Error: [1001]"
     * (case-sensitive) is returned unchanged, so the prefix is never added twice.
     */
    private fun getDefaultErrorMsg(code: String?, msg: String?): String {

        var errorMsg = msg ?: ""

        if (TextUtils.isEmpty(code) && TextUtils.isEmpty(msg)) {
            errorMsg = ""
        } else if (TextUtils.isEmpty(code)) {
            errorMsg = "Error: $msg"
        } else if (TextUtils.isEmpty(msg)) {
            errorMsg = "Error: [$code]"
        } else if (!errorMsg.contains("Error: [$code]", false)) {
            errorMsg = "Error: [$code] $msg"
        }

        return errorMsg
    }


    private fun processErrorMap(map: Map<String, String>) {
        errorMap.putAll(map)
    }

    /**
     * 1 while a fetch is in flight, 0 otherwise. Both callbacks reset it, so a later miss can
     * fetch again.
     */
    private var startReq = 0

    /**
     * Fills each token found by BeanRefUtil.findVariables with the matching value from err's field
     * map. The key is the token with braces removed and trimmed, so "{ amount }" looks up
     * "amount". Tokens with no matching field stay as written.
     */
    private fun replaceMsg(msg : String, err: Any?): String{
        var errnMsg = msg
        val fieldValueMap = BeanRefUtil.getFieldValueMap(err)
        val vars = BeanRefUtil.findVariables(errnMsg)
        for (key in vars) {
            val replaceAll = key.replace("{", "").replace("}", "").trim()
            fieldValueMap[replaceAll]?.let {
                errnMsg = errnMsg.replace(key, it)
            }
        }
        return errnMsg
    }

    @JvmStatic
    fun requestData(errorCode: String = "", serverMsg: String = "") {
        if (1 == startReq) {
            //避免请求多次
            return
        }
        // Set before the request is built, so lookups made while it runs return early instead of
        // fetching again.
        startReq = 1
        val req = getErrorsMsg.build(null, object : TypeToken<NetErrorMessgeBean?>() {}.type)
        val params = HashMap<String, Any>()
        params["updatedAt"] = mNetErrorMessgeBean.updated
        req.request(params, object : NetCallbackSimple<NetErrorMessgeBean> {
            override fun bindLifecycle(): LifecycleTransformer<*>? {
                return null
            }

            override fun onFail(err: ResponseError?): Boolean {
                startReq = 0
                if (!TextUtils.isEmpty(errorCode)) {
                }
                return true
            }

            override fun onSuc(r: BaseModelBeanV1.ResultBeanX<NetErrorMessgeBean>) {
                startReq = 0
                // A non-null but empty result leaves the bean, the cache entry and the map
                // untouched; a null result still goes on to the copy.
                if(r.result!=null&&r.result!!.isEmpty()){
                    return
                }
                // Updates the shared bean through its copy and then saves it under the key the
                // lazy loader reads, so the next start begins from this data.
                mNetErrorMessgeBean.copy(r.result)
                CacheManager.saveCache("defines/errors", GsonUtils.getGson().toJson(mNetErrorMessgeBean))
                // Re-overlays the current language's server section, so the code that triggered
                // the fetch can resolve on the next lookup.
                updateNetErr()
                if (!TextUtils.isEmpty(errorCode)) {

                    // If the fetched definitions now supply text for the triggering code, nothing
                    // is reported. Otherwise the code is reported with the "defines/errors" tag.
                    if (!TextUtils.isEmpty(errorMap[errorCode])) {
                        return
                    }
                    //上报信息
                    CrashReportManager.report(errorCode, "defines/errors")
                }

                if (!TextUtils.isEmpty(serverMsg)) {
                }

            }
        })
    }

    /**
     * A null error skips the map, starts a fetch for the code and returns the default text.
     * Otherwise a known code's stored text is returned, with placeholders filled from error's
     * fields only when the text contains both { and }.
     */
    fun getErrMsg(code: String? , msgContent: String? ,  error: Any?): String {
        if (error== null) {
            requestData(code?:"")
            return getDefaultErrorMsg(code, msgContent)
        }
        if (TextUtils.isEmpty(code)) {
            return getDefaultErrorMsg(code, msgContent)
        }
        val errorText = errorMap[code!!]
        if (TextUtils.isEmpty(errorText)) {
            requestData(code)
            return getDefaultErrorMsg(code, msgContent)
        }else{
            if (errorText!!.contains("{") && errorText.contains("}")) {
                return  replaceMsg(errorText,error)
            }else{
               return errorText
            }
        }

    }

    /**
     * Same lookup but without placeholder filling. On a miss, the code is passed to requestData as
     * both errorCode and serverMsg.
     */
    @Deprecated(message = "")
    fun getErrMsgByCode(error: String? ,  msgContent: String?): String {
        if (TextUtils.isEmpty(error)) {
            return getDefaultErrorMsg(error,msgContent)
        }
        val errorText = errorMap[error!!]
        if (TextUtils.isEmpty(errorText)) {
            requestData(error,error)
            return getDefaultErrorMsg(error,msgContent)
        }else{
            return errorText!!
        }

    }

    /**
     * Checks presence only: a code mapped to empty text counts as present here, while the
     * getErrMsg overloads treat it as missing.
     */
    fun hasErrMsg(error: String): Boolean {
        return errorMap.containsKey(error)
    }

    /**
     * Rebuilds errorMap for a locale by clearing it, loading one section of the bundled i18n.json,
     * then overlaying server text. Simplified Chinese needs both language and country to match.
     * The other branches compare language only, and unmatched locales load "en".
     */
    fun loadCode(local: Locale) {

        val language = local.language
        val country = local.country
        loadedLanguage = language

        errorMap.clear()

        val json =
            Gson().fromJson(FileUtils.readString(BaseApplication.instance, "i18n.json"), JsonObject::class.java)

        if (language == BoxLocale.SIMPLIFIED_CHINESE.language && country == BoxLocale.SIMPLIFIED_CHINESE.country) {
            val items = json["zh"].asJsonObject
            processErrorMap(items)
        } else if (language == BoxLocale.KOREAN.language) {
            val items = json["kr"].asJsonObject
            processErrorMap(items)
        } else if (language == BoxLocale.RUSSIAN.language) {
            val items = json["ru"].asJsonObject
            processErrorMap(items)
        } else if (language == BoxLocale.VIETNAMESE.language) {
            val items = json["vi"].asJsonObject
            processErrorMap(items)
        } else if (language == BoxLocale.JAPANESE.language) {
            val items = json["ja"].asJsonObject
            processErrorMap(items)
        } else if (language == BoxLocale.TRADITIONAL_CHINESE.language) {
            val items = json["zh-Hant"].asJsonObject
            processErrorMap(items)
        } else {
            val items = json["en"].asJsonObject
            processErrorMap(items)
        }
        updateNetErr()
    }


    /**
     * Adds one server section on top of errorMap without clearing it. The LanguageUtils checks run
     * first, in order: Chinese, Korean, Japanese, Traditional Chinese. Russian and Vietnamese come
     * from loadedLanguage, and anything else gets en.
     */
    fun updateNetErr(){
        if (LanguageUtils.isLangCn()) {
            processErrorMap(mNetErrorMessgeBean.zh)
        } else if (LanguageUtils.isLangKo()) {
            processErrorMap(mNetErrorMessgeBean.kr)
        } else if (LanguageUtils.isLangJA()) {
            processErrorMap(mNetErrorMessgeBean.ja)
        }
        else if (LanguageUtils.isLangCnHant()) {
            processErrorMap(mNetErrorMessgeBean.zh_Hant)
        } else if (loadedLanguage == BoxLocale.RUSSIAN.language) {
            processErrorMap(mNetErrorMessgeBean.ru)
        } else if (loadedLanguage == BoxLocale.VIETNAMESE.language) {
            processErrorMap(mNetErrorMessgeBean.vi)
        }else {
            processErrorMap(mNetErrorMessgeBean.en)
        }

    }

    /**
     * Round-trips the JSON object through a string into a String map. Its entries overwrite
     * existing codes, and the full key set is logged after each merge.
     */
    private fun processErrorMap(items: JsonObject) {

        val gson = Gson()
        val processedHashMap: Map<String, String> =
            gson.fromJson(
                items.toString(),
                object : TypeToken<Map<String?, String?>?>() {}.type
            )
        errorMap.putAll(processedHashMap)
        MyLog.info("processErrorMap", errorMap.keys)
    }


    /**
     * A null error yields an empty string without starting a fetch, unlike the three-argument
     * overload. Otherwise it follows the same lookup, using the error's own code and msg.
     */
    fun getErrMsg(error: ResponseError?): String {
        if (error== null) {


            return ""
        }
        val code = error.code
        if (TextUtils.isEmpty(code)) {
            return getDefaultErrorMsg(code, error.msg)
        }
        val errorText = errorMap[code!!]
        if (TextUtils.isEmpty(errorText)) {
            requestData(code,error.msg)
            return getDefaultErrorMsg(code, error.msg)
        }else{
            if (errorText!!.contains("{") && errorText.contains("}")) {
                return  replaceMsg(errorText,error)
            }else{
                return errorText
            }
        }


    }

    /**
     * Same flow as the ResponseError overload, reading code and msg from BaseModelBean.Error and
     * filling placeholders from its fields.
     */
    fun getErrMsg(error: BaseModelBean.Error?): String {
        if (error== null) {


            return ""
        }
        val code = error.code
        if (TextUtils.isEmpty(code)) {
            return getDefaultErrorMsg(code, error.msg)
        }
        val errorText = errorMap[code!!]
        if (TextUtils.isEmpty(errorText)) {
            requestData(code,error.msg)
            return getDefaultErrorMsg(code, error.msg)
        }else{
            if (errorText!!.contains("{") && errorText.contains("}")) {
                return  replaceMsg(errorText,error)
            }else{
                return errorText
            }
        }

    }
    /**
     * Uses the string form of state as the code, so a state of 401 looks up "401". Placeholders
     * are filled from the whole response object's fields.
     */
    fun getErrMsg(error: BaseModelBeanV3<*>): String {
        val code = "${error.state}"
        if (TextUtils.isEmpty(code)) {
            return getDefaultErrorMsg(code, error.msg)
        }
        val errorText = errorMap[code!!]
        if (TextUtils.isEmpty(errorText)) {
            requestData(code,error.msg)
            return getDefaultErrorMsg(code, error.msg)
        }else{
            if (errorText!!.contains("{") && errorText.contains("}")) {
                return  replaceMsg(errorText,error)
            }else{
                return errorText
            }
        }

    }


    //混合了HTTP请求 返回的错误码
    fun getErrMsg(code: String? , mg: String?): String {

        // Returns stored text as is, with no placeholder filling, since there is no error object
        // to read fields from. A miss passes mg, or an empty string if it is null, to the fetch.
        if (TextUtils.isEmpty(code)) {
            return getDefaultErrorMsg(code, mg)
        }
        val errorText = errorMap[code!!]
        if (TextUtils.isEmpty(errorText)) {
            requestData(code,mg?:"")
            return getDefaultErrorMsg(code, mg)
        }else{

            return errorText!!
        }

    }


}
