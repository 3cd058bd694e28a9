/*
 * Stateless singleton general deeplink, so comparison by identity or by type is enough.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

object GeneralReviewDeeplink : Deeplink(), GeneralDeeplink
