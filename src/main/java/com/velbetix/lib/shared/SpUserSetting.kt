/*
 * Keeps one settings object per user as Gson JSON in the private global_user_setting preferences,
 * with the user id as the key. load reads and deserializes that entry; when it is missing, empty
 * or has no user id, load creates a new object for the id, saves it and returns it. setSkipBot
 * writes back only on a real change.
 */
package com.velbetix.lib.shared

import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.Gson
import com.velbetix.lib.base.BaseApplication

class SpUserSetting {
    @Keep
    var userId: String? = null

    @Keep
    private var isSkipBot = false

    fun isSkipBot(): Boolean {
        // A true shared result is copied into the stored flag through setSkipBot, which saves only
        // when the flag was still false.
        val result = SharedUserUtils.shouldSkipFollowBotAgreement()
        if (result) {
            setSkipBot(true)
        }
        return result || isSkipBot
    }

    fun setSkipBot(skipBot: Boolean) {
        if (skipBot == isSkipBot) return
        isSkipBot = skipBot
        save()
    }

    fun save() {
        val sp = BaseApplication.getInstance().getSharedPreferences(SP_FILENAME, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString(userId, Gson().toJson(this))
        editor.apply()
    }

    companion object {
        const val SP_FILENAME = "global_user_setting"

        fun load(userId: String): SpUserSetting {
            val sp = BaseApplication.getInstance().getSharedPreferences(SP_FILENAME, Context.MODE_PRIVATE)
            var `object`: SpUserSetting? = null
            val json = sp.getString(userId, "")
            if (!TextUtils.isEmpty(json)) {
                `object` = Gson().fromJson(json, SpUserSetting::class.java)
            }
            if (`object` == null || `object`.userId == null) {
                `object` = SpUserSetting()
                `object`.userId = userId
                `object`.save()
            }
            return `object`
        }
    }
}
