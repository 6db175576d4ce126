/*
 * Holds one push notification record and picks out its localized text. The content field stores a
 * JSON array of entries, one per language. content_ returns the entry whose lang equals the app's
 * current JSON language code. toString shows that entry's context text, or "--" if there is none.
 */
package com.velbetix.trade.bean

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.utils.LanguageUtils

data class ContractPushBean(
    var android: Int?,
    var push_type: Int?,
    var notice_type: Int?,
    var content: String?,
    var createdAt: String?,
    var id: String?,
    var alert_type_one: Long?,
    var alert_type_two: Long?,
    var lang: String?,
    var platform: Int?,
    var pushtime: String?,
    var status: Int?,
    var notice_scope: Int?,
    var is_operate: Int?,
    var updatedAt: String?,
    var push_time: String?,
    var del_sign: String?,
    var push_flag: String?,
    var read_status: Int?
) {

    // Entry of the JSON content list that matches the current app language
    val content_: PushItemContentBean?
        get() {
            // The JSON is parsed again on every read of content_, with nothing cached. Null or
            // unparsable content gives null.
            val contents = try {
                GsonUtils.getGson().fromJson<ArrayList<PushItemContentBean>?>(
                    content,
                    object : TypeToken<ArrayList<PushItemContentBean>>() {}.type
                )
            } catch (e: JsonParseException) {
                null
            } ?: return null
            val size = contents.size
            // The scan returns the first match, so if two entries share a language, the earlier
            // one wins.
            for (i in 0 until size) {
                val contentBean = contents[i]
                if (LanguageUtils.getLangForJson() == contentBean.lang) {
                    return contentBean
                }
            }
            return null
        }

    override fun toString(): String {
        // content_ is read once into a local, so each toString call parses the JSON only once.
        val contentBean = content_
        if (contentBean != null) {
            val title = contentBean.context
            if (title != null) {
                return title
            }
        }
        // Null content, unparsable content, no entry for the current language and a null context
        // all end here.
        return "--"
    }
}
