package com.seldevex.dap.mobile.helpers

import android.content.Context

/**
 * Remembers which runtime permissions were already asked for, so a screen can tell a first
 * request from one the user has answered before.
 */
class PermissionHelper private constructor() {

    fun isFirstTimeAskingPermission(context: Context, permission: String): Boolean =
        preferences(context).getBoolean(permission, true)

    fun firstTimeAskingPermission(context: Context, permission: String, isFirstTime: Boolean) {
        preferences(context).edit().putBoolean(permission, isFirstTime).apply()
    }

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREFERENCES_NAME = "permission_helper"

        @get:JvmName("instanceValue")
        val instance: PermissionHelper by lazy { PermissionHelper() }

        fun getInstance(): PermissionHelper = instance
    }
}
