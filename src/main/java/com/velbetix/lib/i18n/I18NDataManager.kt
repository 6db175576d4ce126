/*
 * Silently downloads the translated strings for the current language and installs them into
 * Restring, using the preview endpoint when the shared preview flag is set and the published one
 * otherwise. The version of the installed table is saved as one more string under a per-language
 * key, so each request sends that version and the response is ignored when the server returns the
 * same one. A new call disposes the subscription held in gDisposable, so only the latest request
 * can install strings.
 */
package com.velbetix.lib.i18n

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.network.rx.RetryStrategy
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.LanguageUtils
import dev.b3nedikt.restring.Restring
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.LinkedHashMap

object I18NDataManager {
    private var gDisposable: Disposable? = null
    /**
     * Joined with the language code to form the key under which the installed version is kept
     * among the translated strings.
     */
    private const val VERSION_KEY = "inner_key_i18n_version_"

    // 静默请求 国际化文件,做版本管控。 SharedStatusUtils.getIsShowPreviewI18n 为 true 时请求预览文件。
    // 1. 静默请求 i18n文件
    // 2. 线上通过版本号管控
    fun requestI18NData() {
        if (!SharedStatusUtils.getIsShowPreviewI18n()) {
            requestI18NData(false)
        } else {
            requestI18NData(true)
        }
    }

    /**
     * The body of the request carries fixed site, platform and key flags plus the current language
     * and the version stored for it.
     */
    private fun requestI18NData(isPreview: Boolean) {
        val lang: String = LanguageUtils.getLangForI18nDataManager()
        val locale = LanguageUtils.getLocale(BaseApplication.getInstance())
        val currentVersion: CharSequence =
                Restring.getString(locale!!, VERSION_KEY + lang) ?: ""
        val map: MutableMap<String?, Any?> = LinkedHashMap<String?, Any?>()
        map["site"] = "1"
        map["platform"] = "3"
        map["is_main_key"] = "1"
        map["version"] = currentVersion
        map["lang"] = lang
        // Cancels any earlier request so its late response cannot overwrite the table that this
        // one installs.
        RxJavaUtils.dispose(gDisposable)
        gDisposable = RxHttpV3.publicPost(
                if (isPreview) "i18n/getPreviewInfo" else "i18n/getInfo",
                map, JsonObject::class.java, null
        )
                .retryWhen { throwableObservable: Observable<Throwable> ->
                    RetryStrategy.binaryBackoff(
                            throwableObservable
                    )
                }.subscribe(
                Consumer { response ->
                    val bean = response as BaseModelBeanV3<*>
                    // A response that arrives but is not marked successful is dropped; only thrown
                    // errors pass through the backoff retry above.
                    if (!bean.isSucc) {
                        return@Consumer
                    }
                    val data: JsonObject = bean.getResult() as JsonObject
                    val version: String = data.get("version").asString
                    val sequence: CharSequence = currentVersion
                    // 版本一致，返回
                    if (version == sequence) {
                        return@Consumer
                    }
                    val json: JsonElement = data.get("data")
                    val gsonObject: Map<String, Map<String, String>>? = GsonUtils.getGson().fromJson(
                            json, object : TypeToken<Map<String, Map<String, String>>>() {}.type)
                    // Clears every string for the locale before refilling, so keys absent from the
                    // new table do not survive from the old one.
                    Restring.clearStrings(locale!!)
                    for (item in gsonObject!!.entries) {
                        val map = item.value as MutableMap<String, String>
                        // Each inner map is stamped with the new version before being put, so the
                        // next request sends it; for lang "en" the key is
                        // inner_key_i18n_version_en. The outer keys are not used, and all inner
                        // maps go into the same locale.
                        map[VERSION_KEY + lang] = version
                        Restring.putStrings(locale, map)
                    }
                }
        )
    }
}
