/*
 * A push state that carries a deeplink string as its only payload.
 */
package com.seldevex.dap.mobile.push.domain.entity

internal data class PushDeeplinkState(
    val deeplink: String,
) : PushState()
