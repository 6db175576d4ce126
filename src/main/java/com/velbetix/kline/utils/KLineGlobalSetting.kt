/*
 * Stores the k-line chart preferences (a time interval value, a main indicator name and a
 * secondary indicator name) as one object, serialized to JSON with Gson into SharedPreferences
 * under a single key. One instance is loaded when the companion object is first used, and get()
 * returns it. Each setter ignores a value equal to the current one; otherwise it rewrites the
 * whole object through save(). If reading the stored JSON throws, a default instance is built and
 * written back.
 */
package com.velbetix.kline.utils

import android.content.Context
import android.content.SharedPreferences.Editor
import androidx.annotation.Keep
import com.google.gson.Gson
import com.velbetix.kline.R
import com.velbetix.lib.base.BaseApplication

class KLineGlobalSetting {
    /**
     * The setter saves only on a real change, so assigning the current value causes no preference
     * write.
     */
    @Keep
    var timeInterval:Int = 3
        set(value) {
            if (value==field){
                return
            }
            field = value
            save()
        }

    @Keep
    private var mainIndicatorName: String? = "MA"

    @Keep
    private var indicatorName: String? = "MACD"

    fun getMainIndicatorName(): String? {
        return mainIndicatorName
    }

    fun setMainIndicatorName(name: String) {
        if (name==mainIndicatorName){
            return
        }
        mainIndicatorName = name
        save()
    }

    fun getIndicatorName(): String? {
        return indicatorName
    }

    fun setIndicatorName(name: String) {
        if (name==indicatorName){
            return
        }
        indicatorName = name
        save()
    }

    fun save(){
        var editor: Editor = getContext().getSharedPreferences(SP_FILENAME, Context.MODE_PRIVATE).edit()
        var jsonString = Gson().toJson(this)
        editor.putString(dsName,jsonString)
        editor.apply()
    }

    companion object{
        /**
         * Builds a new list of localized interval labels on each call, always in the same
         * twelve-entry order.
         */
        fun getDefaultTimesOfKline(): ArrayList<String>{

            return arrayListOf(getContext().getString(R.string.bcm_minute),getContext().getString(R.string.bcm_1m),getContext().getString(R.string.bcm_5m),getContext().getString(R.string.bcm_15m),getContext().getString(R.string.bcm_30m),getContext().getString(R.string.bcm_1h),getContext().getString(R.string.bcm_2h),getContext().getString(R.string.bcm_4h),getContext().getString(R.string.bcm_6h),getContext().getString(R.string.bcm_12h),getContext().getString(R.string.bcm_1d),getContext().getString(R.string.bcm_1mon))
        }

        /**
         * Loaded once when the companion initializes, so every get() call returns this same shared
         * instance.
         */
        private val sKLineGlobalSetting = load()

        private const val SP_FILENAME = "kline_setting"
        private const val dsName="ds0"
        private fun getContext(): Context {
            return BaseApplication.getInstance()
        }

        fun get(): KLineGlobalSetting {
            return sKLineGlobalSetting
        }

        /**
         * If parsing throws, the stack trace is printed and defaults are saved, so the next load
         * reads valid JSON.
         */
        fun load(): KLineGlobalSetting{
            val sharedPreferences = getContext().getSharedPreferences(SP_FILENAME, Context.MODE_PRIVATE)
            val jsonString = sharedPreferences.getString(dsName, "")
            return try {
                Gson().fromJson(jsonString, KLineGlobalSetting::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                val setting = KLineGlobalSetting()
                setting.save()
                setting
            }
        }
    }

}
