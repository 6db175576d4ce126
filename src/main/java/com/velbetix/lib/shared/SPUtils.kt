/*
 * Reads and writes typed values in the app's SharedPreferences files. Each call opens the named
 * file, or "config" when none is given, using the application context by default. Values are read
 * back with the same type they were stored with. Double is saved as a string, and any other object
 * is saved as Gson JSON.
 */
package com.velbetix.lib.shared

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.velbetix.lib.base.BaseApplication

object SPUtils {
    private const val defaultFileName = "config"
    /**
     * Reassigned on every call to whichever file that call opened, so it only holds the last file
     * used and carries no state between calls.
     */
    private var mPrefs: SharedPreferences? = null
    private val mContext: Context
        get() = BaseApplication.getInstance()

    @JvmOverloads
    fun getBoolean(key: String, value: Boolean, newFileName: String? = null, context: Context = mContext): Boolean {
        // A missing key returns the given default, because SharedPreferences falls back to it.
        mPrefs = context.getSharedPreferences(newFileName ?: defaultFileName, Context.MODE_PRIVATE)
        return mPrefs!!.getBoolean(key, value)
    }

    // Doubles are stored as strings
    @JvmOverloads
    fun getDouble(key: String, value: Double, newFileName: String? = null, context: Context = mContext): Double {
        mPrefs = context.getSharedPreferences(newFileName ?: defaultFileName, Context.MODE_PRIVATE)
        return mPrefs!!.getString(key, value.toString())!!.toDouble()
    }

    @JvmOverloads
    fun getFloat(key: String, value: Float, newFileName: String? = null, context: Context = mContext): Float {
        mPrefs = context.getSharedPreferences(newFileName ?: defaultFileName, Context.MODE_PRIVATE)
        return mPrefs!!.getFloat(key, value)
    }

    @JvmOverloads
    fun getInt(key: String, value: Int, newFileName: String? = null, context: Context = mContext): Int {
        mPrefs = context.getSharedPreferences(newFileName ?: defaultFileName, Context.MODE_PRIVATE)
        return mPrefs!!.getInt(key, value)
    }

    @JvmOverloads
    fun getLong(key: String, value: Long, newFileName: String? = null, context: Context = mContext): Long {
        mPrefs = context.getSharedPreferences(newFileName ?: defaultFileName, Context.MODE_PRIVATE)
        return mPrefs!!.getLong(key, value)
    }

    @JvmOverloads
    fun getString(key: String, value: String, newFileName: String? = null, context: Context = mContext): String {
        mPrefs = context.getSharedPreferences(newFileName ?: defaultFileName, Context.MODE_PRIVATE)
        // The non-null default is returned for a missing key, which is what the !! relies on.
        return mPrefs!!.getString(key, value)!!
    }

    /**
     * 存储
     */
    @JvmOverloads
    fun put(key: String, value: Any?, newFileName: String? = null, context: Context = mContext) {
        mPrefs = context.getSharedPreferences(newFileName ?: defaultFileName, Context.MODE_PRIVATE)
        // A null value deletes the key instead of storing anything.
        if (value == null) {
            remove(key, newFileName)
            return
        }
        when (value) {
            is Boolean -> {
                // apply() updates the in-memory map at once and writes to disk in the background.
                mPrefs!!.edit().putBoolean(key, value).apply()
            }
            is Int -> {
                mPrefs!!.edit().putInt(key, value).apply()
            }
            is Long -> {
                mPrefs!!.edit().putLong(key, value).apply()
            }
            is String -> {
                mPrefs!!.edit().putString(key, value).apply()
            }
            is Float -> {
                mPrefs!!.edit().putFloat(key, value).apply()
            }
            is Double -> {
                // Stored as text so that getDouble can parse it back.
                mPrefs!!.edit().putString(key, value.toString()).apply()
            }
            else -> {
                // Any other object becomes a Gson JSON string. Reading it back means calling
                // getString and parsing it yourself.
                mPrefs!!.edit().putString(key, Gson().toJson(value)).apply()
            }
        }
    }

    @JvmOverloads
    fun remove(name: String, newFileName: String? = null, context: Context = mContext) {
        mPrefs = context.getSharedPreferences(newFileName ?: defaultFileName, Context.MODE_PRIVATE)
        mPrefs!!.edit().remove(name).apply()
    }
}
