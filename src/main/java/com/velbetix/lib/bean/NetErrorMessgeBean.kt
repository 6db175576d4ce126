/*
 * Holds error-message maps for each language plus an update stamp. copy merges another instance
 * into this one, and isEmpty is true only when all eight maps are empty.
 */
package com.velbetix.lib.bean

import com.google.gson.annotations.SerializedName

class NetErrorMessgeBean {
    //各地区的对应提示信息
    var zh: MutableMap<String, String> = LinkedHashMap()
    var en: MutableMap<String, String> = LinkedHashMap()
    var kr: MutableMap<String, String> = LinkedHashMap()
    var ja: MutableMap<String, String> = LinkedHashMap()
    var vi: MutableMap<String, String> = LinkedHashMap()
    var tr: MutableMap<String, String> = LinkedHashMap()
    var ru: MutableMap<String, String> = LinkedHashMap()

    /**
     * The JSON key contains a hyphen, so it is mapped onto this field explicitly.
     */
    @SerializedName("zh-Hant")
    var zh_Hant: MutableMap<String, String> = LinkedHashMap()
    var updated: Long = 0

    /**
     * Merges instead of replacing: keys from bean overwrite matching ones, keys missing from bean
     * stay, and updated is always taken from bean.
     */
    fun copy(bean: NetErrorMessgeBean) {
        zh.putAll(bean.zh)
        en.putAll(bean.en)
        kr.putAll(bean.kr)
        ja.putAll(bean.ja)
        vi.putAll(bean.vi)
        tr.putAll(bean.tr)
        ru.putAll(bean.ru)
        zh_Hant.putAll(bean.zh_Hant)
        updated = bean.updated
    }

    fun isEmpty(): Boolean {
        return (zh.isEmpty() and en.isEmpty() and kr.isEmpty() and ja.isEmpty() and vi.isEmpty() and tr.isEmpty() and ru.isEmpty() and zh_Hant.isEmpty())
    }
}
