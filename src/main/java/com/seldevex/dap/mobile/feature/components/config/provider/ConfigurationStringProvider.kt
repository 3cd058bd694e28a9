/*
 * Supplies display strings for the configuration feature: the installed app version, read through
 * a Context extension, and a user's full name with leading and trailing whitespace removed.
 */
package com.seldevex.dap.mobile.feature.components.config.provider

import android.content.Context

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.helpers.extensions.currentVersion
import javax.inject.Inject

class ConfigurationStringProvider @Inject constructor(
    private val context: Context,
) {
    fun currentVersion(): String = context.currentVersion

    fun getUserName(name: UserData): String {
        return name.fullName.trim()
    }
}
