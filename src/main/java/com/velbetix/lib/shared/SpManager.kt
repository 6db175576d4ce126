/*
 * Keeps an in-memory list of per-user records, each with an avatar, a user type, session ids and a
 * last-access time. The list is backed by a JSON array that SPUtils stores in the
 * "global_user_setting" file, and a separate per-user-id cache holds SpUserSetting objects.
 * Lookups and updates search memory first. On a miss they merge in the file's entries and search
 * again, and a name still not found gets a new record at the front. Changes by name stay in memory
 * until saveSpUserJson runs; addSpUser and removeSpUser call it after their change.
 */
package com.velbetix.lib.shared

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.SpUserBean

object SpManager {
    const val SESSION_ID_LIST = "session_id_list"
    /**
     * Newest records sit at index 0, because every insertion uses add(0, ...).
     */
    private var spUserList: ArrayList<SpUserBean> = ArrayList()
    /**
     * Caches settings by user id, so each id is loaded from storage once per process.
     */
    private var userSettingMap = HashMap<String, SpUserSetting>()

    /**
     * Adds the file entries whose userName is not already in memory, so changes not yet saved
     * are kept. Entries with an empty userName are dropped.
     */
    private fun getUserListFromSpFile() {
        val spUserListJson = SPUtils.getString(
            SESSION_ID_LIST,
            "[]", "global_user_setting"
        )
        val type = object : TypeToken<ArrayList<SpUserBean>>() {}.type
        val list = Gson().fromJson<ArrayList<SpUserBean>>(spUserListJson, type)
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (TextUtils.isEmpty(next.userName)) {
                iterator.remove()
            }
        }
        // Example: memory holds "a" and the file holds "a" and "b", so only "b" is appended. The
        // in-memory "a" wins.
        val known = spUserList.map { it.userName }.toSet()
        list.filterTo(spUserList) { it.userName !in known }
    }

    /**
     * 存储头像信息
     */
    fun addAvatarUrlFromUserName(userName: String, avatar: String?, userType: Int?) {
        // A null avatar or user type leaves every record untouched.
        if (avatar == null) {
            return
        }
        if (userType == null) {
            return
        }
        val ret = spUserList.find {
            it.userName == userName
        }
        // A hit updates the existing record in place and refreshes its saveTime.
        if (ret != null) {
            ret.saveTime = System.currentTimeMillis()
            ret.avatar = avatar
            ret.userType = userType
        } else {
            // On a miss, the file is merged in first so an existing stored record is updated
            // rather than duplicated.
            getUserListFromSpFile()
            val temp: SpUserBean? = spUserList.find {
                it.userName == userName
            }
            if (temp != null) {
                temp.saveTime = System.currentTimeMillis()
                temp.avatar = avatar
                temp.userType = userType
            } else {
                val value = SpUserBean()
                value.avatar = avatar
                value.userType = userType
                value.userName = userName
                value.saveTime = System.currentTimeMillis()
                // A new record goes to the front of the list. It is not written to storage here.
                spUserList.add(0, value)
            }
        }
    }

    /**
     * 存储http session
     */
    fun addSessionHttpsIdFromUserName(userName: String?, sessionHttpsId: String) {
        // A null or empty name is ignored, matching how records with empty names are dropped when
        // loading.
        if (userName.isNullOrEmpty()) return
        val ret = spUserList.find {
            it.userName == userName
        }
        if (ret != null) {
            ret.saveTime = System.currentTimeMillis()
            ret.sessionHttpsId = sessionHttpsId
        } else {
            getUserListFromSpFile()
            val temp: SpUserBean? = spUserList.find {
                it.userName == userName
            }
            if (temp != null) {
                temp.saveTime = System.currentTimeMillis()
                temp.sessionHttpsId = sessionHttpsId
            } else {
                val spUser = SpUserBean()
                spUser.sessionHttpsId = sessionHttpsId
                spUser.userName = userName
                spUser.saveTime = System.currentTimeMillis()
                spUserList.add(0, spUser)
            }
        }
    }

    /**
     * 存储
     */
    fun addSessionIdFromUserName(userName: String, sessionId: String) {
        // Unlike the https variant, this method does no empty-name check.
        val ret = spUserList.find {
            it.userName == userName
        }
        if (ret != null) {
            ret.saveTime = System.currentTimeMillis()
            ret.sessionId = sessionId
        } else {
            getUserListFromSpFile()
            val temp: SpUserBean? = spUserList.find {
                it.userName == userName
            }
            if (temp != null) {
                temp.saveTime = System.currentTimeMillis()
                temp.sessionId = sessionId
            } else {
                val spUser = SpUserBean()
                spUser.sessionId = sessionId
                spUser.userName = userName
                spUser.saveTime = System.currentTimeMillis()
                spUserList.add(0, spUser)
            }
        }
    }

    fun addSpUser(spUser: SpUserBean) {
        // The record is inserted without checking for a duplicate name, and the whole list is then
        // saved.
        spUserList.add(0, spUser)
        saveSpUserJson()
    }

    /**
     * 获取httpsSessionid
     */
    fun getSessionHttpsIdFromUserName(userName: String?): String {
        // An empty result means either no name was given or no record exists. Reading also
        // refreshes saveTime in memory.
        if (userName.isNullOrEmpty()) return ""

        val ret = spUserList.find {
            it.userName == userName
        }
        if (ret != null) {
            ret.saveTime = System.currentTimeMillis()
            return ret.sessionHttpsId
        } else {
            getUserListFromSpFile()
            val temp: SpUserBean? = spUserList.find {
                it.userName == userName
            }
            if (temp != null) {
                temp.saveTime = System.currentTimeMillis()
                return temp.sessionHttpsId
            }
            return ""
        }
    }

    /**
     * 获取
     */
    fun getSessionIdFromUserName(userName: String): String {
        val ret = spUserList.find {
            it.userName == userName
        }
        if (ret != null) {
            ret.saveTime = System.currentTimeMillis()
            return ret.sessionId
        } else {
            getUserListFromSpFile()
            val temp: SpUserBean? = spUserList.find {
                it.userName == userName
            }
            if (temp != null) {
                temp.saveTime = System.currentTimeMillis()
                return temp.sessionId
            }
            return ""
        }
    }

    fun getSpUserList(): ArrayList<SpUserBean> {
        // The file is read only while the list is empty. The returned list is the live backing
        // list, not a copy.
        if (spUserList.size == 0) {
            getUserListFromSpFile()
        }
        return spUserList
    }

    fun getUserSetting(): SpUserSetting {
        // Signed-out callers get a fresh default object that is not cached.
        if (!AccountManager.getInstance().isLogin()) return SpUserSetting()
        val userId = AccountManager.getInstance().getAccount().user_id.toString()
        var userSetting = userSettingMap[userId]
        if (userSetting == null) {
            userSetting = SpUserSetting.load(userId)
            // The loaded settings are cached by user id, so a later call for the same account
            // returns this same instance.
            userSettingMap[userId] = userSetting
        }
        return userSetting
    }

    fun removeSpUser(spUser: SpUserBean) {
        spUserList.remove(spUser)
        saveSpUserJson()
    }

    fun saveSpUserJson() {
        // Serializes the entire in-memory list and overwrites the stored array, so entries that
        // were never merged into memory are lost from the file.
        val json = Gson().toJson(spUserList)
        SPUtils.put(
            SESSION_ID_LIST,
            json, "global_user_setting"
        )
    }
}
