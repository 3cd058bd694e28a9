/*
 * Sealed base for resolved deeplinks; canOpenForUnauthorizedUser defaults to true.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

sealed class Deeplink(
    val canOpenForUnauthorizedUser: Boolean = true
)
