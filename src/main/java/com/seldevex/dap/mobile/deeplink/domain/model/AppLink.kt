/*
 * Holds a link string with inApp, inPush and authEnabled flags, all false by default.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

data class AppLink(
    val link: String,
    val inApp: Boolean = false,
    val inPush: Boolean = false,
    val authEnabled: Boolean = false,
)
