/*
 * Keeps the app's light or dark choice and whether it follows the system, saves both through
 * SharedStatusUtils, and applies the result through AppCompatDelegate.setDefaultNightMode. init
 * reads the saved values together with the current system uiMode.
 * updateUIModeWhenConfigurationChanged keeps the recorded system state current and switches the
 * mode only while following. setLightMode(Int) sends each choice to either the manual path or the
 * follow-system path. Every change sets isSwitching for its duration and clears it on exit.
 */
package com.velbetix.lib.manager

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.shared.SharedStatusUtils

object NightModeManager {
    private var isLightMode = false // 是否使用的是浅色模式
    private var isFollowSys = true // 是否跟随系统
    private var isSwitching = false // 是否正在切换模式
    /**
     * Last system state seen by init or a configuration change. It stays false, meaning dark,
     * until one of them sees UI_MODE_NIGHT_NO, and UNDEFINED leaves it unchanged.
     */
    private var systemIsLightMode = false

    const val model_light = 0
    const val model_night = 1
    const val model_follow_sys = 2

    /**
     * 跟随系统
     * @return true：需要切；false:浅色或者深色模式未发生改变，但是需要标记状态。
     */
    private fun setFollowSys(): Boolean {
        isSwitching = true
        isFollowSys = true
        SharedStatusUtils.setAutoMode(true)
        // When the system already matches the current mode, nothing is reapplied, but the follow
        // flag is still saved. For example, with the system light and the app light this returns
        // false.
        if (systemIsLightMode == isLightMode) {
            isSwitching = false
            return false
        }
        setLightModeOnly(systemIsLightMode)
        setModeOnly()
        isSwitching = false
        return true
    }

    private fun setLightModeOnly(isLightMode: Boolean) {
        this.isLightMode = isLightMode
        SharedStatusUtils.setLightMode(isLightMode)
    }

    private fun setModeOnly() {
        // Only NO or YES is ever passed here. Following the system is handled by tracking uiMode
        // in this object rather than by the delegate's follow mode.
        AppCompatDelegate.setDefaultNightMode(if (isLightMode) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES)
    }

    /**
     * 读取保存的模式并按系统当前的深浅色设置初始状态
     */
    fun init() {
        isSwitching = true
        isFollowSys = SharedStatusUtils.isAutoMode()
        isLightMode = SharedStatusUtils.isLightMode()
        val uiModel =
            BaseApplication.getInstance().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (uiModel) {
            Configuration.UI_MODE_NIGHT_NO -> {
                // When not following, the saved light flag is kept, and only the system state is
                // recorded.
                if (isFollowSys) {
                    setLightModeOnly(true)
                }
                systemIsLightMode = true
            }

            Configuration.UI_MODE_NIGHT_YES -> {
                if (isFollowSys) {
                    setLightModeOnly(false)
                }
                systemIsLightMode = false
            }

            // Neither field changes here; setModeOnly below still applies the saved mode.
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {}
        }
        // The mode is applied even when nothing changed, so the delegate matches the stored state
        // from start-up.
        setModeOnly()
        isSwitching = false
    }

    fun isFollowSystem() = isFollowSys

    fun isLightModel() = isLightMode

    fun isSwitching() = isSwitching

    /**
     * @param model 0:浅色，1：深色，2：跟随系统
     * @return true: 需要切，false:未发生改变，但是需要标记状态。
     */
    fun setLightMode(model: Int): Boolean {
        // Any other number returns false without touching state.
        return when (model) {
            model_light -> setLightMode(true)
            model_night -> setLightMode(false)
            model_follow_sys -> setFollowSys()
            else -> false
        }
    }

    fun setSwitching(isSwitching: Boolean) {
        this.isSwitching = isSwitching
    }

    /**
     * 系统深浅色配置变化时，若跟随系统则同步切换模式
     */
    fun updateUIModeWhenConfigurationChanged(newConfig: Configuration) {
        isSwitching = true
        var needChange = false
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                // needChange is true only when the system differs from the app mode, for example
                // when the system turns light while the app is dark.
                needChange = !isLightMode
                systemIsLightMode = true
            }

            Configuration.UI_MODE_NIGHT_YES -> {
                needChange = isLightMode
                systemIsLightMode = false
            }

            Configuration.UI_MODE_NIGHT_UNDEFINED -> {}
        }
        // systemIsLightMode is updated above even when not following, so a later setFollowSys
        // compares against the latest system state.
        if (isFollowSys) {
            if (needChange) {
                // Because needChange is set, flipping the flag gives the same value as the new
                // system state.
                setLightModeOnly(!isLightMode)
                setModeOnly()
            }
        }
        isSwitching = false
    }

    /**
     * 手动切换
     *
     * @param isLight     true：浅色；false：深色
     */
    fun setLightMode(isLight: Boolean): Boolean {
        isSwitching = true
        // A manual choice always turns following off and saves that, even when the mode itself
        // does not change.
        isFollowSys = false
        SharedStatusUtils.setAutoMode(false)
        if (isLightMode == isLight) {
            isSwitching = false
            return false
        }
        setLightModeOnly(isLight)
        setModeOnly()
        isSwitching = false
        return true
    }
}
