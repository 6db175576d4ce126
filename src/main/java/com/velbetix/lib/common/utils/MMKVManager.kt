/*
 * Wraps one multi-process MMKV store with ID KTX and offers helpers for the Bugly app ID, user ID,
 * account name and cached IP addresses. The store opens in init, or otherwise on the first getMMKV
 * call using BaseApplication.instance, and the helpers go through getMMKV. IP lists are kept as
 * JSON arrays of address strings, with the host name as the key.
 */
package com.velbetix.lib.common.utils

import android.content.Context
import android.text.TextUtils
import com.velbetix.lib.base.BaseApplication
import com.tencent.mmkv.MMKV
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import org.json.JSONArray
import org.json.JSONException

class MMKVManager {
    /**
     * MMKV
     */
    private var mMMKV: MMKV? = null
    val buglyAppID = "buglyAppId"
    val uidKey = "uidKey"
     val accountKey = "accountKey"

    fun init(context: Context) {
        MMKV.initialize(context)
        mMMKV = MMKV.mmkvWithID("KTX", MMKV.MULTI_PROCESS_MODE)
    }

    fun getMMKV(): MMKV {
        // This fallback lets callers work even when init was never called; both paths open the
        // same store ID in the same mode.
        if (mMMKV == null) {
            MMKV.initialize(BaseApplication.instance)
            mMMKV = MMKV.mmkvWithID("KTX", MMKV.MULTI_PROCESS_MODE)
        }
        return mMMKV!!
    }

    /**
     *  缓存 BuglyAppid
     * @param appId
     */
    fun cachBuglyAppId(appId: String?) {
        getMMKV().encode(buglyAppID, appId)
    }

    fun getBuglyAppId(): String? {
        return getMMKV().decodeString(buglyAppID)
    }

    /**
     * 缓存ip
     *
     * @param hostName hostName
     * @param ips      list
     */
    fun cachIp(hostName: String, ips: List<InetAddress>?) {
        // A null or empty list stores an empty string, which getCachIPs reads back as null.
        if (ips == null || ips.isEmpty()) {
            encodeString(hostName, "")
        } else {
            val array = JSONArray()
            for (inetAddress in ips) {
                array.put(inetAddress.hostAddress)
            }
            // Stores a JSON array of host address strings, with the host name as the key.
            encodeString(hostName, array.toString())
        }
    }
    @Throws(UnknownHostException::class)
    fun getCachIPs(key: String): List<InetAddress>? {
        val inetAddrStr = decodeString(key)
        if (TextUtils.isEmpty(inetAddrStr)) {
            return null
        }
        try {
            val jsonArray = JSONArray(inetAddrStr)
            val dnsList: MutableList<InetAddress> = ArrayList()
            for (i in 0 until jsonArray.length()) {
                // Each entry written by cachIp is a literal address, which getByName parses
                // without a name lookup. An entry it cannot resolve throws UnknownHostException,
                // which this method declares rather than catches.
                val address = InetAddress.getByName(jsonArray.optString(i))
                dnsList.add(address)
            }
            return dnsList
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Malformed JSON also gives null.
        return null
    }
    /**
     * 获取String
     * @param key
     * @return
     */
    fun decodeString(key: String?): String {
        // An empty or null key, or a missing value, gives an empty string, never null.
        var str: String? = ""
        if (!TextUtils.isEmpty(key)) {
            str = getMMKV().decodeString(key)
        }
        return str ?: ""
    }

    /**
     * 存String
     * @param key
     * @param value
     */
    fun encodeString(key: String?, value: String?) {
        // Empty or null keys are ignored without storing anything.
        if (!TextUtils.isEmpty(key)) {
            getMMKV().encode(key, value)
        }
    }


    fun cachUID(uid: String) {
        getMMKV().encode(uidKey, uid)
    }

    /**
     * A missing UID reads as an empty string.
     */
    val uID: String
        get() = getMMKV().decodeString(uidKey, "")?:""

    /**
     * 账号缓存
     * @param account
     */
    fun cachAccount(account: String) {
        getMMKV().encode(accountKey, account)
    }

    /**
     * 获取账户名称
     * @return
     */
    fun getAccount(): String {
        return getMMKV().decodeString(accountKey)?:""
    }

    companion object {
        /** The instance, for callers that ask for it by getInstance(). */
        @JvmName("theInstance")
        fun getInstance() = instance

        /**
         * Created on first access under a lock, so all callers share one instance and one store.
         */
        val instance: MMKVManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MMKVManager()
        }
    }
}
