/*
 * Describes how the app was launched: by a deep link, by a push notification payload, or normally,
 * which is UserSession's default.
 */
package com.seldevex.dap.mobile.shared.domain.entity

sealed class AppStartupType {
    data class DeepLink(val link: String) : AppStartupType()

    data class PushNotification(val data: String, private val clickUrl: String?, private val message: String?) : AppStartupType()

    data object Standard : AppStartupType()
}
