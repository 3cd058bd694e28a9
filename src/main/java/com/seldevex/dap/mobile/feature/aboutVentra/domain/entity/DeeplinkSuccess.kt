/*
 * Deeplink state that holds a resolved link plus its inApp and authEnable flags.
 */
package com.seldevex.dap.mobile.feature.aboutVentra.domain.entity

import com.seldevex.dap.mobile.deeplink.domain.model.Deeplink

internal data class DeeplinkSuccess(
    val link: Deeplink,
    val inApp: Boolean,
    val authEnable: Boolean
) : DeeplinkState()
