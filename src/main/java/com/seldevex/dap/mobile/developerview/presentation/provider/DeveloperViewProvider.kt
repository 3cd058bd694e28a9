/*
 * Builds display strings for the developer view from Android string resources and from the app's
 * own package info, using the injected Context for both. Each getter formats a resource template,
 * so the wording lives in the resources, not in this class.
 */
package com.seldevex.dap.mobile.developerview.presentation.provider

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.developerview.R
import com.seldevex.dap.mobile.uikit.utils.capitalize
import javax.inject.Inject

class DeveloperViewProvider @Inject constructor(val context: Context) {
    val environmentTitle: String
        get() = context.getString(R.string.developer_view_environment_title)

    /**
     * The role's value is lowercased and then passed through capitalize. The result is formatted
     * with the id as text and the phone.
     */
    fun getUserName(id: Int, phone: String, role: UserRole): String {
        val capitalizedRole = role.value.lowercase().capitalize()
        return context.getString(R.string.developer_view_user_name, capitalizedRole, id.toString(), phone)
    }

     fun getVersionName(): String {

        // Both fields start empty, so a NameNotFoundException leaves them blank and the template
        // is still formatted.
        var versionName = ""
        var versionCode = ""

        try {
            // longVersionCode exists from API 28 (P) onward. Older releases read the int
            // versionCode instead.
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
            }
        } catch (_: PackageManager.NameNotFoundException) {}

        // The name is looked up in its own try block, so a failure in the code lookup does not
        // skip it.
        try {
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.toString()
        } catch (_: PackageManager.NameNotFoundException) {}

        return context.getString(R.string.developer_view_app_name, versionName, versionCode)
    }
}
