package com.velbetix.account.ui.sendred

import android.content.Context
import com.velbetix.account.ui.sendred.bean.PacketLimitBean
import com.velbetix.lib.common.utils.GsonUtils

/**
 * Keeps the last red packet limits from the server, so the send screen can check input at once;
 * needUpdate says when to ask the server again.
 */
class RedLimitManager(context: Context) {
    private val sp = context.getSharedPreferences("red_packet_limit", Context.MODE_PRIVATE)
    private var mData: PacketLimitBean = read() ?: PacketLimitBean()

    private fun read(): PacketLimitBean? {
        val json = sp.getString(KEY_DATA, null) ?: return null
        return try {
            GsonUtils.getGson().fromJson(json, PacketLimitBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun getmData(): PacketLimitBean {
        return mData
    }

    fun setmData(data: PacketLimitBean) {
        mData = data
        sp.edit()
            .putString(KEY_DATA, GsonUtils.getGson().toJson(data))
            .putLong(KEY_TIME, System.currentTimeMillis())
            .apply()
    }

    /**
     * True when nothing is stored yet or the stored limits are older than an hour.
     */
    fun needUpdate(): Boolean {
        return !sp.contains(KEY_DATA) || System.currentTimeMillis() - sp.getLong(KEY_TIME, 0) > UPDATE_INTERVAL
    }

    companion object {
        private const val KEY_DATA = "data"
        private const val KEY_TIME = "time"
        private const val UPDATE_INTERVAL = 60 * 60 * 1000L
    }
}
