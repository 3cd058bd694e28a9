/*
 * Successful outcome: the resolved Deeplink plus the inApp and authEnable flags taken from
 * parsing.
 */
package com.seldevex.dap.mobile.deeplink.domain

import com.seldevex.dap.mobile.deeplink.domain.model.Deeplink

data class GetDeeplinkSuccess(
    val deeplink: Deeplink,
    val inApp: Boolean,
    val authEnable: Boolean
) : GetDeeplinkState()
