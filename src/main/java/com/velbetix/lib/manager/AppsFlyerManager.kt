/*
 * Offers attribution hooks whose bodies are all empty, so calling any of them does nothing.
 */
package com.velbetix.lib.manager

import android.content.Context
import kotlin.jvm.JvmStatic

object AppsFlyerManager {
    fun init() {
    }

    @JvmStatic
    fun signupEvent(context: Context) {
    }

    @JvmStatic
    fun setUserId(uid: String?) {
    }
}
