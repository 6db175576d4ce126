/*
 * Checks and requests Android runtime permissions. Every check reports granted below API 23, where
 * permissions are granted at install. The camera, location and settings helpers return true when
 * the permission is already held. Otherwise they start the system request and return false, and
 * the answer comes back later through the activity's permission-result callback with the given
 * request code.
 */
package com.velbetix.lib.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {

    /**
     * Default request code used by every request helper, so results from all of them share one
     * code unless a caller passes its own.
     */
    const val PERMISSIONS_CODE = 0x1001
    /**
     * Throws IllegalArgumentException for a null or empty list, before any SDK or grant check.
     */
    private fun checkPerLisg(pers: Array<String>?) {
        if ((pers == null || pers.isEmpty())) {
            throwException("权限列表不能为空")
        }
    }

    private fun throwException(msg: String) {
        throw IllegalArgumentException(msg)
    }

    /**
     * Compares the grant state for the given context with PERMISSION_GRANTED.
     */
    fun checkPermission(context: Context, permission: String): Boolean {
        // 如果在Android6.0以下,就不用动态申请权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The list is validated before the SDK test, so an empty array throws even on old devices.
     * Otherwise it stops at the first permission that is not granted.
     */
    fun checkPermissions(context: Context, permissions: Array<String>): Boolean {
        checkPerLisg(permissions)
        // 如果在Android6.0以下,就不用动态申请权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        for (p in permissions) {
            if (!checkPermission(context, p)) {
                return false
            }
        }
        return true
    }

    /**
     * 摄像头权限
     */
    fun camera(activity: Activity, requestCode: Int = PERMISSIONS_CODE): Boolean {
        // A false result only means a request has been started, not that it was refused.
        val has = checkPermission(activity, Manifest.permission.CAMERA)
        if (has) {
            return true
        }
        requestPermission(activity, Manifest.permission.CAMERA, requestCode)
        return false
    }

    /**
     * 位置权限
     */
    fun location(activity: Activity, requestCode: Int = PERMISSIONS_CODE): Boolean {
        // Checks and requests only coarse location.
        val has = checkPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (has) {
            return true
        }
        requestPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION, requestCode)
        return false
    }

    /**
     * 系统设置权限
     */
    @SuppressLint("InlinedApi")
    fun setting(activity: Activity, requestCode: Int = PERMISSIONS_CODE): Boolean {
        // Uses the same check-then-request pattern for WRITE_SECURE_SETTINGS.
        val has = checkPermission(activity, Manifest.permission.WRITE_SECURE_SETTINGS)
        if (has) {
            return true
        }
        requestPermission(activity, Manifest.permission.WRITE_SECURE_SETTINGS, requestCode)
        return false
    }

    /**
     * 请求一个权限
     */
    fun requestPermission(activity: Activity, permission: String, requestCode: Int = PERMISSIONS_CODE) {
        // Wraps the single permission in an array so it goes through the same validation.
        requestPermissions(activity, arrayOf(permission), requestCode)
    }

    /**
     * 请求多个权限
     */
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int = PERMISSIONS_CODE) {
        // Validation runs first, so an empty array throws instead of reaching ActivityCompat.
        checkPerLisg(permissions)
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

}
