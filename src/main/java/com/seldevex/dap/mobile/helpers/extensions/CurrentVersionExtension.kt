package com.seldevex.dap.mobile.helpers.extensions

import android.content.Context

/**
 * Version name of the installed app, read from the package manager; empty when it has none.
 */
val Context.currentVersion: String
    get() = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
