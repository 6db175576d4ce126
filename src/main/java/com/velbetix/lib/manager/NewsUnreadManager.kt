package com.velbetix.lib.manager

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.JsonObject
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.helper.ActivityStackHelper
import com.velbetix.lib.network.CommandConstant
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.web.ZendeskJumpRouter
import rx.functions.Action0
import rx.functions.Action1
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The unread dot of the notices, and the in-app routing of notice and banner links. A notice
 * counts as unread while the server lists it in notice/unreadList and it was not opened here
 * (browseID); the opened ids are kept in the preferences file "news_unread".
 */
object NewsUnreadManager {
    private const val KEY_BROWSED = "browsed_ids"
    private val callbacks = CopyOnWriteArrayList<Action1<Boolean>>()
    private var unreadIds: List<String> = emptyList()
    private var mCallBackDialog: Action0? = null

    private val prefs: SharedPreferences
        get() = BaseApplication.instance.getSharedPreferences("news_unread", Context.MODE_PRIVATE)

    fun getLangForCookie(): String = LanguageUtils.getLangForCookie()

    /**
     * Opens the link's in-app page when it has one (see [ZendeskJumpRouter.route]); false means
     * the caller should show it as a web page.
     */
    fun checkUrlAndGo(context: Context, url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val activity = context as? Activity ?: ActivityStackHelper.getInstance().topActivity ?: return false
        return ZendeskJumpRouter.route(url, activity)
    }

    /**
     * The notices page that is open, refreshed whenever the unread notices were fetched.
     */
    fun setMCallBackDialog(callback: Action0?) {
        mCallBackDialog = callback
    }

    /**
     * The callback learns the dot's state at once and after every change.
     */
    fun addUnreadDotStatusCallback(callback: Action1<Boolean>) {
        callbacks.addIfAbsent(callback)
        callback.call(hasUnread())
    }

    fun removeUnreadDotStatusCallback(callback: Action1<Boolean>) {
        callbacks.remove(callback)
    }

    /**
     * Fetches the unread notices; a failed request keeps the dot as it was.
     */
    fun request() {
        val params = HashMap<String, Any>()
        params["lang"] = getLangForCookie()
        params["page"] = 1
        params["size"] = 50
        RxHttpV3.publicPostV3(CommandConstant.NOTICE_UNREAD_LIST, params).subscribe({ json: JsonObject ->
            if (json.get("state")?.asInt != 0) return@subscribe
            val rows = json.getAsJsonObject("result")?.getAsJsonArray("rows") ?: return@subscribe
            unreadIds = rows.mapNotNull { it.asJsonObject.get("id")?.asString }
            notifyDot()
            mCallBackDialog?.call()
        }, { it.printStackTrace() })
    }

    /**
     * Marks the notice as read here, so it no longer lights the dot.
     */
    fun browseID(noticeType: String?, id: Long) {
        browseID(id, null)
    }

    fun browseID(id: Long, callback: Action0?) {
        val browsed = browsedIds()
        browsed.add(id.toString())
        prefs.edit().putStringSet(KEY_BROWSED, browsed).apply()
        notifyDot()
        callback?.call()
    }

    private fun browsedIds(): MutableSet<String> = HashSet(prefs.getStringSet(KEY_BROWSED, emptySet())!!)

    private fun hasUnread(): Boolean {
        val browsed = browsedIds()
        return unreadIds.any { it !in browsed }
    }

    private fun notifyDot() {
        val unread = hasUnread()
        callbacks.forEach { it.call(unread) }
    }
}
