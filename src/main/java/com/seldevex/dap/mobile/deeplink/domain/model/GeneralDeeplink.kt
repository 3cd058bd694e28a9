/*
 * Marks general deeplinks; being sealed, its implementers are fixed, so a when over them can be
 * exhaustive.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

sealed interface GeneralDeeplink
