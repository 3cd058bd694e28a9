/*
 * A general deeplink that carries one ApplicationLinkType; equal types give equal instances.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

data class GeneralApplicationLinkDeeplink(
    val type: ApplicationLinkType
) : Deeplink(), GeneralDeeplink
