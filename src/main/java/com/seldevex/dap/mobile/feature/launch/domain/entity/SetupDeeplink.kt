/*
 * SetupDeeplinkState variant carrying a deeplink string; equality depends only on that string.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data class SetupDeeplink(val deeplink: String) : SetupDeeplinkState()
